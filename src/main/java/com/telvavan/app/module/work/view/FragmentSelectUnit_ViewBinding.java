/*
 * Wires the views of the unit-selection layout into a FragmentSelectUnit and later detaches them.
 * The constructor finds each view by id in the inflated source and assigns it to the fragment's
 * field. unbind may run only once and leaves the fragment with no view references.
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

public class FragmentSelectUnit_ViewBinding implements Unbinder {
  private FragmentSelectUnit target;

  @UiThread
  public FragmentSelectUnit_ViewBinding(FragmentSelectUnit target, View source) {
    this.target = target;

    // Required lookups: ButterKnife's Utils throws, naming the field, if an id is absent or the
    // view is of the wrong type.
    target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", CheckBox.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSelectUnit target = this.target;
    // Calling unbind twice fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelectAll = null;
    target.edtSearch = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutContent = null;
  }
}
