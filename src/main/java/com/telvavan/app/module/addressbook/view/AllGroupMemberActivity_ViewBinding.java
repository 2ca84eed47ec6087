/*
 * Connects AllGroupMemberActivity to its layout with ButterKnife. The constructor looks up the
 * views by id and stores them in the activity's fields. It routes taps on the right-hand title
 * text, the back-to-top button and the back button to the one onViewClicked method, which has to
 * tell them apart by view id. unbind reverses all of this and may be called only once.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class AllGroupMemberActivity_ViewBinding implements Unbinder {
  private AllGroupMemberActivity target;

  /**
   * Views with click listeners are kept here so unbind can remove those listeners; btn_back has no
   * activity field, so viewBtnBack is the only reference to it.
   */
  private View viewTvRight;

  private View viewBtnBack2top;

  private View viewBtnBack;

  @UiThread
  public AllGroupMemberActivity_ViewBinding(final AllGroupMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener collapses quick repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2top' and method 'onViewClicked'");
    target.btnBack2top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2top'", ImageButton.class);
    viewBtnBack2top = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGroupMemberActivity target = this.target;
    // Reading target and clearing it before anything else makes a second unbind fail here, instead
    // of working on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.rvGroupMember = null;
    target.scrollView = null;
    target.btnBack2top = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnBack2top.setOnClickListener(null);
    viewBtnBack2top = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
