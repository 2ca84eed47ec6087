/*
 * Binds FragmentAddressBook to its root view. The two permission-controlled entries are stored in
 * the fragment's fields. All three entries, including the internal one that has no field, send
 * taps to onViewClicked. unbind clears the fields and listeners so a detached view no longer calls
 * back into the fragment.
 */
package com.telvavan.app.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentAddressBook_ViewBinding implements Unbinder {
  private FragmentAddressBook target;

  private View customerAddressBookView;

  private View repairedCustomerView;

  private View internalAddressBookView;

  @UiThread
  public FragmentAddressBook_ViewBinding(final FragmentAddressBook target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_customer_address_book, "field 'btnCustomerAddressBook' and method 'onViewClicked'");
    target.btnCustomerAddressBook = Utils.castView(view, R.id.btn_customer_address_book, "field 'btnCustomerAddressBook'", LinearLayout.class);
    customerAddressBookView = view;
    // Each debouncing listener filters rapid repeat taps, so one tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repaired_customer, "field 'btnRepairedCustomer' and method 'onViewClicked'");
    target.btnRepairedCustomer = Utils.castView(view, R.id.btn_repaired_customer, "field 'btnRepairedCustomer'", LinearLayout.class);
    repairedCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The internal entry is referenced only by this object, so unbind can still remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_internal_address_book, "method 'onViewClicked'");
    internalAddressBookView = view;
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
    FragmentAddressBook target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCustomerAddressBook = null;
    target.btnRepairedCustomer = null;

    // Listeners are detached before the view references are dropped; after that this object has no
    // way back to the views.
    customerAddressBookView.setOnClickListener(null);
    customerAddressBookView = null;
    repairedCustomerView.setOnClickListener(null);
    repairedCustomerView = null;
    internalAddressBookView.setOnClickListener(null);
    internalAddressBookView = null;
  }
}
