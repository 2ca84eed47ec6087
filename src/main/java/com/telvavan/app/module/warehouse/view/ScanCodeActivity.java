/*
 * Scans a code with the camera and, after a server lookup, either sends the user on to a
 * confirmation screen or an entry screen for a new item, or keeps them scanning with a prompt.
 * handleDecode stores the decoded text, shows a progress dialog and asks a WarehouseItemPresenter
 * to look the code up, choosing the call by dataType. The presenter answers through the show*
 * callbacks, and each callback dismisses the progress dialog first. dataType, purchaseOrderId and
 * the supplier extras come from the launching intent and are passed on to whichever screen opens
 * next. Paths that stay on this screen resume scanning through handler.restartPreviewAndDecode,
 * either directly or when the prompt dialog closes.
 */
package com.telvavan.app.module.warehouse.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.zxing.Result;
import com.telvavan.app.R;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.contract.BoutiqueContract;
import com.telvavan.app.module.warehouse.presenter.WarehouseItemPresenter;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.ScreenUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class ScanCodeActivity extends CaptureActivity
    implements BoutiqueContract.BoutiqueView {

  private static final String TAG = "ScanCodeActivity";

  /**
   * One dialog is reused across scans; onDestroy dismisses it and drops the reference.
   */
  private ProgressDialog progressDialog;

  private String code;                    //扫描成功后获得的编码
  private int dataType = WarehouseConstant.DATA_TYPE_BOUTIQUES;               //请求类型
  private String purchaseOrderId;         //采购单id

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing extra falls back to boutique entry. The title switch has no default, so any other
    // type leaves the title untouched.
    dataType = getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES);
    purchaseOrderId = getIntent().getStringExtra("purchaseOrderId");
    switch (dataType) {
      case WarehouseConstant.DATA_TYPE_BOUTIQUES:
        setTitleText("录入精品");
        break;
      case WarehouseConstant.DATA_TYPE_ACCESSORIES:
        setTitleText("录入配件");
        break;
      case WarehouseConstant.DATA_TYPE_BOUTIQUES_INVENTORY:
        setTitleText("盘点精品");
        break;
      case WarehouseConstant.DATA_TYPE_ACCESSORIES_INVENTORY:
        setTitleText("盘点配件");
        break;
    }
  }

  @Override public void handleDecode(Result mResult) {
    super.handleDecode(mResult);
    // The decoded text replaces code from any earlier scan, and every later callback and every
    // next screen reads it from this field.
    code = mResult.getText();
    Log.e(TAG, "handleDecode: 扫描结果----------" + code);
    showProgress("扫描成功...");
    startDecodeRequest();
  }

  //请求后台处理编码
  private void startDecodeRequest() {
    // A new presenter is made for each decode. The two entry types look the code up through the
    // Num calls and the two inventory types through the Barcode calls, each with the purchase
    // order id. Any other dataType sends no request.
    BoutiqueContract.BoutiquePresenter presenter = new WarehouseItemPresenter(this, this);
    //按请求类型查询编码对应的数据
    if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES) {
      presenter.loadBoutiqueByNum(purchaseOrderId, code);
    }
    else if (dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES) {
      presenter.loadAccessoriesByNum(purchaseOrderId, code);
    }
    else if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES_INVENTORY) {
      presenter.loadBoutiqueByBarcode(purchaseOrderId, code);
    }
    else if (dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES_INVENTORY) {
      presenter.loadAccessoriesByBarcode(purchaseOrderId, code);
    }
  }

  //手动输入编码
  @Override public void onManualInput() {
    super.onManualInput();
    // Manual entry forwards the same order, supplier and type extras but no code, since nothing
    // was scanned.
    startActivity(new Intent(getApplicationContext(), ManualInputBoutiquesCodeActivity.class)
        .putExtra("purchaseOrderId", purchaseOrderId)
        .putExtra("supplierId", getIntent().getStringExtra("supplierId"))
        .putExtra("supplierName", getIntent().getStringExtra("supplierName"))
        .putExtra("data_type", dataType)  //请求类型
    );
  }

  //跳转到精品/配件录入页面
  private void startParamsActivity() {
    //精品录入
    if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES) {
      // Only DATA_TYPE_BOUTIQUES opens the boutique entry screen; every other type, including
      // boutique inventory, opens the accessories entry screen.
      startActivity(new Intent(getApplicationContext(), AddBoutiquesParamsActivity.class)
          .putExtra("purchaseOrderId", purchaseOrderId)
          .putExtra("supplierId", getIntent().getStringExtra("supplierId"))
          .putExtra("supplierName", getIntent().getStringExtra("supplierName"))
          .putExtra("code", code)
          .putExtra("data_type", dataType)  //请求类型
      );
    }
    //配件录入
    else {
      startActivity(new Intent(getApplicationContext(), AddAccessoriesParamsActivity.class)
          .putExtra("purchaseOrderId", purchaseOrderId)
          .putExtra("supplierId", getIntent().getStringExtra("supplierId"))
          .putExtra("supplierName", getIntent().getStringExtra("supplierName"))
          .putExtra("code", code)
          .putExtra("data_type", dataType)  //请求类型
      );
    }
  }

  //显示错误提示框
  private void showPromptDialog(String msg) {
    final AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this, R.style.dialogStyle).create();
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt_without_button, null);
    TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
    tvMessage.setText(msg);
    alertDialog.setView(view);
    // The inflated view is also set as the window's content, so the dialog shows only this layout.
    alertDialog.getWindow().setContentView(view);
    alertDialog.show();
    Window window = alertDialog.getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
      params.gravity = Gravity.CENTER;
      // The size is applied after show(). For example, with a 1080 px wide screen and dp2px
      // scaling by 3, the dialog is 1080 - 90 = 990 px wide and 435 px tall, centred.
      params.width = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 30);
      params.height = DensityUtils.dp2px(this, 145);
      window.setAttributes(params);
    }

    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override public void onDismiss(DialogInterface dialog) {
        // Closing the prompt restarts decoding, as the NullPointerException and code 104 paths also do.
        handler.restartPreviewAndDecode();
      }
    });
  }


  //获取精品数据
  @Override public void showBoutique(BoutiqueBean bean) {
    //1、bean是否为空     2、判断精品的供应商是否为该采购单的供应商
    try {
      // A null bean, or one without a supplier id, counts as an unknown item and opens the entry
      // screen. A supplier that differs from the order's supplier shows a prompt and keeps the
      // user on the scanner. A matching supplier opens the confirmation screen with the bean under
      // boutiquesBean.
      dismissProgress();
      if (bean == null || TextUtils.isEmpty(bean.getSupplierId())) {
        startParamsActivity();
      } else {
        if (!bean.getSupplierId().equals(bean.getOrderSupplierId())) {
          showPromptDialog("该精品/配件不属于该供应商");
        } else {
          startActivity(new Intent(ScanCodeActivity.this, PurchaseOrderConfirmActivity.class)
                  .putExtra("purchaseOrderId", purchaseOrderId)
                  .putExtra("code", code)
                  .putExtra("boutiquesBean", bean)
                  .putExtra("data_type", dataType)
          );
        }
      }
    } catch (NullPointerException e) {
      // Any NullPointerException inside the block is caught, and scanning resumes instead of the
      // activity crashing.
      e.printStackTrace();
      handler.restartPreviewAndDecode();
    }
  }

  //获取配件数据
  @Override public void showAccessories(AccessoriesBean bean) {
    //1、bean是否为空     2、判断配件的供应商是否为该采购单的供应商
    try {
      // Same decision as showBoutique, except that the bean travels under accessoriesBean.
      dismissProgress();
      if (bean == null || TextUtils.isEmpty(bean.getSupplierId())) {
        startParamsActivity();
      } else {
        if (!bean.getSupplierId().equals(bean.getOrderSupplierId())) {
          showPromptDialog("该精品/配件不属于该供应商");
        } else {
          startActivity(new Intent(ScanCodeActivity.this, PurchaseOrderConfirmActivity.class)
                  .putExtra("purchaseOrderId", purchaseOrderId)
                  .putExtra("code", code)
                  .putExtra("accessoriesBean", bean)
                  .putExtra("data_type", dataType)
          );
        }
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
      handler.restartPreviewAndDecode();
    }
  }

  //获取数据出错
  @Override public void showAccessoriesError(int code, String msg) {
    dismissProgress();
    // Code 104 only calls handler.restartPreviewAndDecode(); code 2 shows the server message; any other error is treated like
    // a missing item and opens the entry screen.
    if (code == 104) {
      handler.restartPreviewAndDecode();
    }
    //code == 2 时提示错误信息
    else if (code == 2) {
      showPromptDialog(msg);
    }
    //其余错误跳转到录入页面
    else {
      startParamsActivity();
    }
  }

  //获取精品数据
  @Override public void showBoutiqueDetail(BoutiqueBean bean) {
    // No supplier check is made here. A null bean only dismisses the progress dialog; it neither
    // opens a screen nor restarts decoding.
    dismissProgress();
    if (bean != null) {
      startActivity(new Intent(ScanCodeActivity.this, PurchaseOrderConfirmActivity.class)
              .putExtra("purchaseOrderId", purchaseOrderId)
              .putExtra("code", code)
              .putExtra("boutiquesBean", bean)
              .putExtra("data_type", dataType)
      );
    }
  }

  //获取配件数据
  @Override public void showAccessoriesDetail(AccessoriesBean bean) {
    dismissProgress();
    // Same as showBoutiqueDetail, with the bean passed under accessoriesBean.
    if (bean != null) {
      startActivity(new Intent(ScanCodeActivity.this, PurchaseOrderConfirmActivity.class)
              .putExtra("purchaseOrderId", purchaseOrderId)
              .putExtra("code", code)
              .putExtra("accessoriesBean", bean)
              .putExtra("data_type", dataType)
      );
    }
  }

  //精品/配件数据获取出错
  @Override public void showBoutiqueError(int code, String msg) {
    dismissProgress();
    // Unlike showAccessoriesError, every code other than 104 shows the message, and no error path
    // opens the entry screen.
    if (code == 104) {
      handler.restartPreviewAndDecode();
    } else {
      showPromptDialog(msg);
    }
  }

  //关闭进度条
  public void dismissProgress() {
    // Does nothing when no dialog was created or it is already hidden, so each callback can call
    // it unconditionally.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  //显示加载进度条
  public void showProgress(String message) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
    }

    // The back key can cancel the dialog, but a tap outside it cannot.
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setCancelable(true);
    progressDialog.setMessage(message);
    progressDialog.show();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Dismissing before dropping the reference keeps a showing dialog from outliving the destroyed
    // activity.
    dismissProgress();
    progressDialog = null;
  }
}
