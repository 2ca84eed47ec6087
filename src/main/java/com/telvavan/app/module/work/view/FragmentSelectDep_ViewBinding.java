/*
 * Connects FragmentSelectDep's five view fields to the views found by id in the inflated layout,
 * and clears them again later. The constructor runs when ButterKnife.bind is called in
 * onCreateView, and each lookup throws if the id is absent or the view has another type. unbind,
 * called from onDestroyView, drops the fragment reference before nulling every field, so a second
 * call throws IllegalStateException instead of running twice.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class FragmentSelectDep_ViewBinding implements Unbinder {
  private FragmentSelectDep target;

  @UiThread
  public FragmentSelectDep_ViewBinding(FragmentSelectDep target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message raised when this lookup fails.
    target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", CheckBox.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSelectDep target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind call hits the check above.
    this.target = null;

    target.btnSelectAll = null;
    target.edtSearch = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutContent = null;
  }
}
