/*
 * Connects AppVersionUpdateActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and routes taps on the skip text and the update button to
 * onViewClicked. unbind reverses all of this.
 */
package com.telvavan.app.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class AppVersionUpdateActivity_ViewBinding implements Unbinder {
  private AppVersionUpdateActivity target;

  private View tvPassView;

  private View btnUpdateView;

  @UiThread
  public AppVersionUpdateActivity_ViewBinding(final AppVersionUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    // The debouncing listener filters rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvVersionContent = Utils.findRequiredViewAsType(source, R.id.tv_version_content, "field 'tvVersionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    btnUpdateView = view;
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
    AppVersionUpdateActivity target = this.target;
    // A second unbind throws because the first one nulls target; removing the listeners stops the
    // views from calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPass = null;
    target.tvVersion = null;
    target.tvVersionContent = null;

    tvPassView.setOnClickListener(null);
    tvPassView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
