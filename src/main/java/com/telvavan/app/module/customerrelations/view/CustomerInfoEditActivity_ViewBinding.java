/*
 * Connects a CustomerInfoEditActivity to the views of its inflated layout and routes their clicks
 * back into it. The constructor looks up every required view under the given root, stores each in
 * a field of the activity, and attaches debounced click listeners that call the activity's
 * onViewClicked, submit or onErrorViewClose. Views that carry a listener are also kept in this
 * object's own fields so unbind can detach them later. The constructor must run first. unbind may
 * then be called exactly once, which clears both the activity's fields and the listeners.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.SwsEditTextView;

/**
 * Holds the bound activity and every clickable view until unbind releases them. A non-null target
 * means the bindings are live.
 */
public class CustomerInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. unbind uses a null value to detect
   * a second call.
   */
  private CustomerInfoEditActivity target;

  /**
   * Each of these View fields remembers a view whose click listener was installed here, so unbind
   * can remove it even when the activity keeps no field for that view.
   */
  private View btnCancelView;

  private View tvRightView;

  private View tvCustomerSourceView;

  private View tvWebsiteView;

  private View tvAreaView;

  private View tvLikeCarModelView;

  private View tvContrastCarModelView;

  private View tvBuyCarDateView;

  private View tvMainUsesView;

  private View tvHaveCarModelView;

  private View tvReplaceCarModelView;

  private View tvLikeCarColorView;

  private View tvInteriorColorView;

  private View btnCloseView;

  /**
   * Must run on the main thread, and the layout must already be inflated under source. A missing
   * id or a wrong widget type makes the lookup throw, and the message names the field and method
   * given in the description string.
   */
  @UiThread
  public CustomerInfoEditActivity_ViewBinding(CustomerInfoEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup with a type-checked cast, so tvTitle is
    // guaranteed to be a non-null TextView after this line.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The lookup and the cast are split here because the same View object is needed three times:
    // cast into the activity field, saved in btnCancelView, and given a listener. The layout id
    // btn_left is bound to the field btnCancel.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_left, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap dispatches one call. The anonymous class captures target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Many views share onViewClicked and all pass the clicked View, so that handler has to
        // tell its sources apart itself.
        target.onViewClicked(v);
      }
    });
    // The save button calls submit() with no argument, unlike the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'submit'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    // Radio groups, counters and text inputs only get a field and no listener. Any reaction to
    // their input must be wired up by the activity itself.
    target.rgCustomerLevel = Utils.findRequiredViewAsType(source, R.id.rg_customer_level, "field 'rgCustomerLevel'", RadioGroup.class);
    target.tvMsgLevel = Utils.findRequiredViewAsType(source, R.id.tv_msg_level, "field 'tvMsgLevel'", TextView.class);
    // Customer source, website, area, car models, date, uses and colors are all picker-style text
    // views that follow the same find, cast, store, listen pattern and feed the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_customer_source, "field 'tvCustomerSource' and method 'onViewClicked'");
    target.tvCustomerSource = Utils.castView(view, R.id.tv_customer_source, "field 'tvCustomerSource'", TextView.class);
    tvCustomerSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_website, "field 'tvWebsite' and method 'onViewClicked'");
    target.tvWebsite = Utils.castView(view, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    tvWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_customer_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_car_model, "field 'tvLikeCarModel' and method 'onViewClicked'");
    target.tvLikeCarModel = Utils.castView(view, R.id.tv_like_car_model, "field 'tvLikeCarModel'", TextView.class);
    tvLikeCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The key-problem editor is the custom SwsEditTextView, while the budget, count and user
    // inputs below use ClearEditText. A layout change to another class makes castView throw here.
    target.edtKeyProblem = Utils.findRequiredViewAsType(source, R.id.edt_key_problem_content, "field 'edtKeyProblem'", SwsEditTextView.class);
    target.tvKeyProblemCount = Utils.findRequiredViewAsType(source, R.id.tv_key_problem_count, "field 'tvKeyProblemCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contrast_car_model, "field 'tvContrastCarModel' and method 'onViewClicked'");
    target.tvContrastCarModel = Utils.castView(view, R.id.tv_contrast_car_model, "field 'tvContrastCarModel'", TextView.class);
    tvContrastCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_car_date, "field 'tvBuyCarDate' and method 'onViewClicked'");
    target.tvBuyCarDate = Utils.castView(view, R.id.tv_buy_car_date, "field 'tvBuyCarDate'", TextView.class);
    tvBuyCarDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The budget and count inputs are two separate required views, so both ids must exist in the
    // layout.
    target.edtBuyCarBudget = Utils.findRequiredViewAsType(source, R.id.edt_buy_car_budget, "field 'edtBuyCarBudget'", ClearEditText.class);
    target.edtBuyCarCount = Utils.findRequiredViewAsType(source, R.id.edt_buy_car_count, "field 'edtBuyCarCount'", ClearEditText.class);
    target.rbMortgage = Utils.findRequiredViewAsType(source, R.id.rb_mortgage, "field 'rbMortgage'", RadioButton.class);
    target.rbFullPayment = Utils.findRequiredViewAsType(source, R.id.rb_full_payment, "field 'rbFullPayment'", RadioButton.class);
    target.rgBuyCarWay = Utils.findRequiredViewAsType(source, R.id.rg_buy_car_way, "field 'rgBuyCarWay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_main_uses, "field 'tvMainUses' and method 'onViewClicked'");
    target.tvMainUses = Utils.castView(view, R.id.tv_main_uses, "field 'tvMainUses'", TextView.class);
    tvMainUsesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_user, "field 'edtUser'", ClearEditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_have_car_model, "field 'tvHaveCarModel' and method 'onViewClicked'");
    target.tvHaveCarModel = Utils.castView(view, R.id.tv_have_car_model, "field 'tvHaveCarModel'", TextView.class);
    tvHaveCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbFirstPurchase = Utils.findRequiredViewAsType(source, R.id.rb_first_purchase, "field 'rbFirstPurchase'", RadioButton.class);
    target.rbAddPurchase = Utils.findRequiredViewAsType(source, R.id.rb_add_purchase, "field 'rbAddPurchase'", RadioButton.class);
    target.rbRedemption = Utils.findRequiredViewAsType(source, R.id.rb_redemption, "field 'rbRedemption'", RadioButton.class);
    target.rgBuyCarType = Utils.findRequiredViewAsType(source, R.id.rg_buy_car_type, "field 'rgBuyCarType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_replace_car_model, "field 'tvReplaceCarModel' and method 'onViewClicked'");
    target.tvReplaceCarModel = Utils.castView(view, R.id.tv_replace_car_model, "field 'tvReplaceCarModel'", TextView.class);
    tvReplaceCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_car_color, "field 'tvLikeCarColor' and method 'onViewClicked'");
    target.tvLikeCarColor = Utils.castView(view, R.id.tv_like_car_color, "field 'tvLikeCarColor'", TextView.class);
    tvLikeCarColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_interior_color, "field 'tvInteriorColor' and method 'onViewClicked'");
    target.tvInteriorColor = Utils.castView(view, R.id.tv_interior_color, "field 'tvInteriorColor'", TextView.class);
    tvInteriorColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The replacement-model container, progress bar, progress text and error panel are bound for
    // display only. The activity decides their visibility and content.
    target.layoutReplaceCarModel = Utils.findRequiredViewAsType(source, R.id.layout_replace_car_model, "field 'layoutReplaceCarModel'", LinearLayout.class);
    target.pdCustomerInfo = Utils.findRequiredViewAsType(source, R.id.pd_customer_info, "field 'pdCustomerInfo'", ProgressBar.class);
    target.tvProgressValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'tvProgressValue'", TextView.class);
    target.tvErrorType = Utils.findRequiredViewAsType(source, R.id.tv_error_type, "field 'tvErrorType'", TextView.class);
    target.tvErrorContent = Utils.findRequiredViewAsType(source, R.id.tv_error_content, "field 'tvErrorContent'", TextView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    // The close button has no activity field, only a listener. btnCloseView is therefore the only
    // reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onErrorViewClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onErrorViewClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoEditActivity target = this.target;
    // A second call fails fast here instead of dereferencing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work starts, so even if a later line throws, a repeat call
    // is still rejected.
    this.target = null;

    // Nulling each view field stops the activity from holding views after unbinding. Any later
    // access to these fields in the activity yields a NullPointerException.
    target.tvTitle = null;
    target.btnCancel = null;
    target.tvRight = null;
    target.rgCustomerLevel = null;
    target.tvMsgLevel = null;
    target.tvCustomerSource = null;
    target.tvWebsite = null;
    target.tvArea = null;
    target.tvLikeCarModel = null;
    target.edtKeyProblem = null;
    target.tvKeyProblemCount = null;
    target.tvContrastCarModel = null;
    target.tvBuyCarDate = null;
    target.edtBuyCarBudget = null;
    target.edtBuyCarCount = null;
    target.rbMortgage = null;
    target.rbFullPayment = null;
    target.rgBuyCarWay = null;
    target.tvMainUses = null;
    target.edtUser = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgGender = null;
    target.tvHaveCarModel = null;
    target.rbFirstPurchase = null;
    target.rbAddPurchase = null;
    target.rbRedemption = null;
    target.rgBuyCarType = null;
    target.tvReplaceCarModel = null;
    target.tvLikeCarColor = null;
    target.tvInteriorColor = null;
    target.layoutReplaceCarModel = null;
    target.pdCustomerInfo = null;
    target.tvProgressValue = null;
    target.tvErrorType = null;
    target.tvErrorContent = null;
    target.layoutError = null;

    // Removing each listener drops the anonymous listener and the captured activity reference it
    // holds, so the views no longer keep the activity reachable.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCustomerSourceView.setOnClickListener(null);
    tvCustomerSourceView = null;
    tvWebsiteView.setOnClickListener(null);
    tvWebsiteView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvLikeCarModelView.setOnClickListener(null);
    tvLikeCarModelView = null;
    tvContrastCarModelView.setOnClickListener(null);
    tvContrastCarModelView = null;
    tvBuyCarDateView.setOnClickListener(null);
    tvBuyCarDateView = null;
    tvMainUsesView.setOnClickListener(null);
    tvMainUsesView = null;
    tvHaveCarModelView.setOnClickListener(null);
    tvHaveCarModelView = null;
    tvReplaceCarModelView.setOnClickListener(null);
    tvReplaceCarModelView = null;
    tvLikeCarColorView.setOnClickListener(null);
    tvLikeCarColorView = null;
    tvInteriorColorView.setOnClickListener(null);
    tvInteriorColorView = null;
    // The close button is detached last, and this is its only release point, because the activity
    // never stored it.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
