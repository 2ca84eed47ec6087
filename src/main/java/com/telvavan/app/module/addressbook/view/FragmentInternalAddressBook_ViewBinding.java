/*
 * Connects FragmentInternalAddressBook to its inflated view. The constructor puts the region list
 * into rvSubarea and routes debounced clicks on the work group button to onViewClicked. The
 * fragment binds again on each onCreateView, and unbind, called from onDestroyView, clears the
 * field and the listener and throws if run twice on the same binding.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentInternalAddressBook_ViewBinding implements Unbinder {
    private FragmentInternalAddressBook target;

    private View viewBtnWorkGroup;

    @UiThread
    public FragmentInternalAddressBook_ViewBinding(final FragmentInternalAddressBook target, View source) {
        this.target = target;

        View view;
        // A missing or mistyped list view fails here with an exception naming the field.
        target.rvSubarea = Utils.findRequiredViewAsType(source, R.id.rv_subarea, "field 'rvSubarea'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_work_group, "method 'onViewClicked'");
        // Kept so unbind can remove the listener it is about to receive.
        viewBtnWorkGroup = view;
        // Repeat taps are ignored until the first is handled, so one burst of taps opens the work
        // group screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentInternalAddressBook target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSubarea = null;

        // Removing the listener lets the reused root view drop its reference to the fragment.
        viewBtnWorkGroup.setOnClickListener(null);
        viewBtnWorkGroup = null;
    }
}
