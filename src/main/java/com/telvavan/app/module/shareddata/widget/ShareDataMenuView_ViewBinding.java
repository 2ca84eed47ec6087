/*
 * Binds the filter bar's child views to the fields of a ShareDataMenuView and sends clicks on the
 * select-type button to its onViewClicked. Only the button's reference is kept, because unbind
 * must remove its listener. unbind clears every bound field and throws if it is called a second
 * time.
 */
package com.telvavan.app.module.shareddata.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class ShareDataMenuView_ViewBinding implements Unbinder {
  private ShareDataMenuView target;

  private View btnSelectTypeView;

  @UiThread
  public ShareDataMenuView_ViewBinding(final ShareDataMenuView target, View source) {
    this.target = target;

    View view;
    // The divider is bound as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Looked up once and then cast, so the same reference is the field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_select_type, "field 'btnSelectType' and method 'onViewClicked'");
    target.btnSelectType = Utils.castView(view, R.id.btn_select_type, "field 'btnSelectType'", LinearLayout.class);
    btnSelectTypeView = view;
    // Debounced clicks call the no-argument onViewClicked, which toggles the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutSelectType = Utils.findRequiredViewAsType(source, R.id.layout_select_type, "field 'layoutSelectType'", LinearLayout.class);
    target.layoutMenuView = Utils.findRequiredViewAsType(source, R.id.layout_menu_view, "field 'layoutMenuView'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDataMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.viewLine = null;
    target.btnSelectType = null;
    target.layoutSelectType = null;
    target.layoutMenuView = null;
    target.tvType = null;
    target.ivIcon = null;

    // Detaching the listener drops the anonymous handler that references the menu view.
    btnSelectTypeView.setOnClickListener(null);
    btnSelectTypeView = null;
  }
}
