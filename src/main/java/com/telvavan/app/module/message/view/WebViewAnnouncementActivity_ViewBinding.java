/*
 * Connects a WebViewAnnouncementActivity to the views of its layout and routes clicks on the
 * collection icon, the back button and the read record button to its single onViewClicked method.
 * It passes the clicked view, so that method can switch on the view's id. Views needed only for
 * clicks are kept here, not in the activity, so unbind can detach their listeners after clearing
 * the activity's fields. unbind throws if it is called a second time.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.HProgressBarLoading;

public class WebViewAnnouncementActivity_ViewBinding implements Unbinder {
  private WebViewAnnouncementActivity target;

  private View ivCollectionView;
  private View btnBackView;
  private View btnReadRecordView;

  @UiThread
  public WebViewAnnouncementActivity_ViewBinding(WebViewAnnouncementActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mTopProgress = Utils.findRequiredViewAsType(source, R.id.top_progress, "field 'mTopProgress'", HProgressBarLoading.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    // The collection icon is both a field and a click source, so it is found once, cast to
    // ImageView for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumberOfRead = Utils.findRequiredViewAsType(source, R.id.tv_number_of_read, "field 'tvNumberOfRead'", TextView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // Back and read record have no activity field; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_record, "method 'onViewClicked'");
    btnReadRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes a repeat call fail, and removing the listeners releases the
   * anonymous classes, which capture the activity.
   */
  @Override
  @CallSuper public void unbind() {
    WebViewAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mTopProgress = null;
    target.layoutBottom = null;
    target.ivCollection = null;
    target.tvNumberOfRead = null;
    target.tvBarTitle = null;

    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnReadRecordView.setOnClickListener(null);
    btnReadRecordView = null;
  }
}
