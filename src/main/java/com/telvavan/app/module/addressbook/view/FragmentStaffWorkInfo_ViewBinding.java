/*
 * Binds a FragmentStaffWorkInfo's text views to a root view and routes clicks on its two call
 * buttons to the fragment's onViewClicked. The constructor fills the target's fields. It also
 * keeps its own references to the two clickable views. unbind later nulls both sets of references
 * and detaches the listeners, and it may run only once per binding.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentStaffWorkInfo_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there is what marks the binding as cleared, which the
   * guard in unbind checks.
   */
  private FragmentStaffWorkInfo target;

  /**
   * Kept apart from the target's button field so the listener can still be removed in unbind after
   * that field is nulled.
   */
  private View btnCallContactInfoView;

  private View btnCallBusinessNumberView;

  @UiThread
  public FragmentStaffWorkInfo_ViewBinding(final FragmentStaffWorkInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted description only feeds that error message.
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvContactInfo = Utils.findRequiredViewAsType(source, R.id.tv_contact_info, "field 'tvContactInfo'", TextView.class);
    target.tvBusinessPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_business_phone_number, "field 'tvBusinessPhoneNumber'", TextView.class);
    // This view backs both a field and a click handler, so it is looked up once here and then
    // cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.btn_call_contact_info, "field 'btnCallContactInfo' and method 'onViewClicked'");
    target.btnCallContactInfo = Utils.castView(view, R.id.btn_call_contact_info, "field 'btnCallContactInfo'", TextView.class);
    btnCallContactInfoView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not start two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share this handler; the fragment tells them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_business_number, "field 'btnCallBusinessNumber' and method 'onViewClicked'");
    target.btnCallBusinessNumber = Utils.castView(view, R.id.btn_call_business_number, "field 'btnCallBusinessNumber'", TextView.class);
    btnCallBusinessNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStaffWorkInfo target = this.target;
    // A second unbind throws instead of passing silently, because the fields it would clear are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDept = null;
    target.tvUnit = null;
    target.tvRegion = null;
    target.tvContactInfo = null;
    target.tvBusinessPhoneNumber = null;
    target.btnCallContactInfo = null;
    target.btnCallBusinessNumber = null;

    // The anonymous listener captures target, so leaving it attached would keep the fragment
    // reachable through the view.
    btnCallContactInfoView.setOnClickListener(null);
    btnCallContactInfoView = null;
    btnCallBusinessNumberView.setOnClickListener(null);
    btnCallBusinessNumberView = null;
  }
}
