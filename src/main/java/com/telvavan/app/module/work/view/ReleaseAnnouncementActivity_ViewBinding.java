/*
 * Binds nine view fields of ReleaseAnnouncementActivity by id and attaches click listeners to five
 * views. All five call the same onViewClicked(View) with the clicked view, and the activity's
 * switch on the view id picks the action. unbind clears the fields and detaches those listeners,
 * and it can run only once.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class ReleaseAnnouncementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ReleaseAnnouncementActivity target;

  /**
   * Each of these fields holds a clicked view so unbind can remove its listener. btn_back and
   * btn_select_type have no field on the activity, so these fields are the only references to
   * them.
   */
  private View viewBtnBack;

  private View viewBtnSelectType;

  private View viewIvCover;

  private View viewBtnSelectRange;

  private View viewTvRight;

  @UiThread
  public ReleaseAnnouncementActivity_ViewBinding(final ReleaseAnnouncementActivity target,
      View source) {
    this.target = target;

    // Holds each view looked up for a click binding across its find, cast and listener steps.
    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch surfaces at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtAbstract = Utils.findRequiredViewAsType(source, R.id.edt_abstract, "field 'edtAbstract'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    viewIvCover = view;
    // Debounced listeners drop a second click that arrives before the first one is handled, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.tvSelectRange = Utils.findRequiredViewAsType(source, R.id.tv_select_range, "field 'tvSelectRange'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutSelectRange = Utils.findRequiredViewAsType(source, R.id.layout_select_range, "field 'layoutSelectRange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_select_range, "field 'btnSelectRange' and method 'onViewClicked'");
    target.btnSelectRange = Utils.castView(view, R.id.btn_select_range, "field 'btnSelectRange'", RelativeLayout.class);
    viewBtnSelectRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_back and btn_select_type are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_type, "method 'onViewClicked'");
    viewBtnSelectType = view;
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
    ReleaseAnnouncementActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtAbstract = null;
    target.ivCover = null;
    target.tvSelectType = null;
    target.tvSelectRange = null;
    target.recyclerView = null;
    target.layoutSelectRange = null;
    target.btnSelectRange = null;
    target.tvRight = null;

    // Listeners are removed through the saved views, since the activity's fields were cleared
    // above and two of these views never had fields.
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewBtnSelectRange.setOnClickListener(null);
    viewBtnSelectRange = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSelectType.setOnClickListener(null);
    viewBtnSelectType = null;
  }
}
