/*
 * Binds the search screen's views by id from the source view into the activity's fields and wires
 * the cancel button to onViewClicked through a debouncing click listener. unbind reverses this by
 * nulling every field and detaching that listener, and it may run only once.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class AddressBookSearchActivity_ViewBinding implements Unbinder {
  private AddressBookSearchActivity target;

  /**
   * Kept only so that unbind can detach the click listener later.
   */
  private View viewBtnCancel;

  @UiThread
  public AddressBookSearchActivity_ViewBinding(final AddressBookSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    // The cancel view is looked up once and serves both the field and the click method, which is
    // why the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewBtnCancel = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive in quick succession, so
    // a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    target.rvWorkGroup = Utils.findRequiredViewAsType(source, R.id.rv_work_group, "field 'rvWorkGroup'", RecyclerView.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'", LinearLayout.class);
    target.tvTitleGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_group, "field 'tvTitleGroup'", TextView.class);
    target.tvTitleContact = Utils.findRequiredViewAsType(source, R.id.tv_title_contact, "field 'tvTitleContact'", TextView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookSearchActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.btnCancel = null;
    target.layoutSearch = null;
    target.rvWorkGroup = null;
    target.rvContacts = null;
    target.layoutSearchResult = null;
    target.tvTitleGroup = null;
    target.tvTitleContact = null;
    target.tvNoResult = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // button.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
