/*
 * Binds GroupDescActivity's title, owner and read-only layouts to a root view. It wires clicks on
 * tv_right and btn_back to the activity's onViewClicked. btn_back has no field in the activity, so
 * only its view is kept, for listener removal. unbind nulls the seven fields and detaches both
 * listeners, and it may run only once.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class GroupDescActivity_ViewBinding implements Unbinder {
  private GroupDescActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's tvRight field is cleared.
   */
  private View tvRightView;

  private View btnBackView;

  @UiThread
  public GroupDescActivity_ViewBinding(final GroupDescActivity target, View source) {
    this.target = target;

    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // tv_right is both a field and a click source, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.edtGroupDesc = Utils.findRequiredViewAsType(source, R.id.edt_group_desc, "field 'edtGroupDesc'", SwsEditTextView.class);
    target.tvGroupDescCount = Utils.findRequiredViewAsType(source, R.id.tv_group_desc_count, "field 'tvGroupDescCount'", TextView.class);
    target.llGroupOwner = Utils.findRequiredViewAsType(source, R.id.ll_group_owner, "field 'llGroupOwner'", LinearLayout.class);
    // btn_back is bound only for its click; the description names just the method, so a missing id
    // reports the handler rather than a field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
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
    GroupDescActivity target = this.target;
    // Calling unbind twice throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.tvRight = null;
    target.tvGroupDesc = null;
    target.llNormal = null;
    target.edtGroupDesc = null;
    target.tvGroupDescCount = null;
    target.llGroupOwner = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners hold.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
