/*
 * Connects AddressBookDepartmentActivity to its layout. The constructor looks up the title text,
 * the department list and the back and search buttons in the source view. It assigns the first two
 * into the activity's fields and routes button clicks to onViewClicked and onToSearch through
 * debouncing listeners. unbind reverses all of this exactly once.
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

public class AddressBookDepartmentActivity_ViewBinding implements Unbinder {
    private AddressBookDepartmentActivity target;

    private View viewBtnBack;
    private View viewBtnSearch;

    @UiThread
    public AddressBookDepartmentActivity_ViewBinding(final AddressBookDepartmentActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, fails here with an exception naming the field
        // rather than later as a null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // Button views are kept so unbind can detach their listeners.
        viewBtnBack = view;
        // The debouncing listener ignores further taps until the current one has been handled, so
        // a quick double tap does not trigger the action twice.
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
        AddressBookDepartmentActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvDepartment = null;

        // Removing the listeners drops the anonymous classes that hold target, so the buttons no
        // longer keep the activity reachable.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
    }
}
