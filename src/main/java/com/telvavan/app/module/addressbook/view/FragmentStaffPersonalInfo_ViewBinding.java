/*
 * Connects FragmentStaffPersonalInfo to its layout with ButterKnife, writing its four text views
 * into the fragment's fields and clearing them in unbind. No click listeners are attached, and a
 * second unbind throws IllegalStateException.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentStaffPersonalInfo_ViewBinding implements Unbinder {
  private FragmentStaffPersonalInfo target;

  @UiThread
  public FragmentStaffPersonalInfo_ViewBinding(FragmentStaffPersonalInfo target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvHobbies = Utils.findRequiredViewAsType(source, R.id.tv_hobbies, "field 'tvHobbies'", TextView.class);
    target.tvSpecialties = Utils.findRequiredViewAsType(source, R.id.tv_specialties, "field 'tvSpecialties'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStaffPersonalInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGender = null;
    target.tvBirthday = null;
    target.tvHobbies = null;
    target.tvSpecialties = null;
  }
}
