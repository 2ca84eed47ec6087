/*
 * Binds views from an inflated layout to the fields of a WebViewArticleActivity, wires its click
 * handling, and clears those references again on unbind. The constructor looks up each required
 * view by id and casts it to the field's type. It attaches click listeners to the collection icon
 * and the back button, and both forward the clicked view to the same target.onViewClicked.
 * References to those two clickable views are kept only so that unbind can detach their listeners.
 * unbind is meant to run once after construction, and a second call throws.
 */
package com.telvavan.app.module.shareddata.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.HProgressBarLoading;

public class WebViewArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also the marker that makes a second unbind fail.
   */
  private WebViewArticleActivity target;

  /**
   * Kept only so unbind can remove the click listener from the collection icon.
   */
  private View collectionView;

  private View backButtonView;

  @UiThread
  public WebViewArticleActivity_ViewBinding(WebViewArticleActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails fast with an exception naming the field if the id is
    // missing from the layout, so every id here must exist in the activity's layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mTopProgress = Utils.findRequiredViewAsType(source, R.id.top_progress, "field 'mTopProgress'", HProgressBarLoading.class);
    View view;
    // The collection icon is looked up once as a plain View and then cast, so the same reference
    // serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    collectionView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and the clicked view is passed on so
    // that onViewClicked can tell the icon from the back button by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumberOfRead = Utils.findRequiredViewAsType(source, R.id.tv_number_of_read, "field 'tvNumberOfRead'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvPublisherName = Utils.findRequiredViewAsType(source, R.id.tv_publisher_name, "field 'tvPublisherName'", TextView.class);
    target.layoutPublisherInfo = Utils.findRequiredViewAsType(source, R.id.layout_publisher_info, "field 'layoutPublisherInfo'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'titleBar'", RelativeLayout.class);
    // The back button has no field on the activity and is looked up only so a click handler can be
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above instead of
    // touching the activity again.
    this.target = null;

    target.webView = null;
    target.mTopProgress = null;
    target.ivCollection = null;
    target.tvNumberOfRead = null;
    target.ivPortrait = null;
    target.tvPublisherName = null;
    target.layoutPublisherInfo = null;
    target.titleBar = null;

    // Removing the listeners drops the anonymous handlers that still reference the activity.
    collectionView.setOnClickListener(null);
    collectionView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
