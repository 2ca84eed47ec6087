/*
 * Connects AddressBookUnitActivity to its layout. The constructor fills the title and unit list
 * fields from the source view and wires the back and search buttons to onViewClicked and
 * onToSearch with debouncing listeners. unbind clears those fields and listeners and may run only
 * once per binding.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class AddressBookUnitActivity_ViewBinding implements Unbinder {
    private AddressBookUnitActivity target;

    private View viewBtnBack;
    private View viewBtnSearch;

    @UiThread
    public AddressBookUnitActivity_ViewBinding(final AddressBookUnitActivity target, View source) {
        this.target = target;

        View view;
        // Fails at once with an exception naming the field if the layout lacks the view or it has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // Kept so unbind can remove its listener.
        viewBtnBack = view;
        // The debouncing listener ignores repeat taps until the first has been handled, so a
        // double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onToSearch'");
        viewBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBookUnitActivity target = this.target;
        // target being null means unbind already ran; a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvUnit = null;

        // Detaching the listeners releases the anonymous classes that refer to target, so the
        // button views stop keeping the activity alive.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
    }
}
