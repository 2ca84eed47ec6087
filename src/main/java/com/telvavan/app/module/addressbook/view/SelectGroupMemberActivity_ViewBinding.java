/*
 * Connects SelectGroupMemberActivity's annotated fields to views found by id in the source view,
 * and routes clicks on tv_right and btn_back to its onViewClicked. Both click handlers go through
 * DebouncingOnClickListener, so rapid repeat clicks are suppressed. unbind clears the fields and
 * removes both listeners, and it can succeed only once.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.module.addressbook.widget.SelectGroupMemberMenuView;
import com.telvavan.app.widget.ClearEditText;

public class SelectGroupMemberActivity_ViewBinding implements Unbinder {
  private SelectGroupMemberActivity target;

  private View rightClickView;
  private View backClickView;

  @UiThread
  public SelectGroupMemberActivity_ViewBinding(SelectGroupMemberActivity target,
      View source) {
    this.target = target;

    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // tv_right serves as both a field and a click target, so it is looked up once, cast to
    // TextView, and kept for unbind.
    View rightClickView = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(rightClickView, R.id.tv_right, "field 'tvRight'", TextView.class);
    this.rightClickView = rightClickView;
    rightClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'menuView'", SelectGroupMemberMenuView.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
    target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", CheckBox.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    // btn_back has no field and is kept only so unbind can remove its listener.
    View backClickView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    this.backClickView = backClickView;
    backClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupMemberActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.tvRight = null;
    target.menuView = null;
    target.rvContacts = null;
    target.tvSelectedCount = null;
    target.btnSelectAll = null;
    target.edtSearch = null;

    rightClickView.setOnClickListener(null);
    rightClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
