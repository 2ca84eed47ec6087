/*
 * Binds the two title texts and the staff list into the activity, and wires the back and search
 * buttons to onViewClicked and onToSearch through debouncing listeners. unbind nulls the fields
 * and detaches both listeners, and it throws if called twice.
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

public class AddressBookStaffActivity_ViewBinding implements Unbinder {
  private AddressBookStaffActivity target;

  /**
   * The activity has no fields for these buttons, so their views are kept here only for unbind.
   */
  private View viewBtnBack;

  private View viewBtnSearch;

  @UiThread
  public AddressBookStaffActivity_ViewBinding(final AddressBookStaffActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleDepartment = Utils.findRequiredViewAsType(source, R.id.tv_title_department, "field 'tvTitleDepartment'", TextView.class);
    target.tvTitleUnit = Utils.findRequiredViewAsType(source, R.id.tv_title_unit, "field 'tvTitleUnit'", TextView.class);
    target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rv_staff, "field 'rvStaff'", RecyclerView.class);
    // No field is assigned for this button, so the error text names only the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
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
    AddressBookStaffActivity target = this.target;
    // A second call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDepartment = null;
    target.tvTitleUnit = null;
    target.rvStaff = null;

    // Removing both listeners drops their references to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
