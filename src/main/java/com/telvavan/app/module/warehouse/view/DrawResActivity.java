/*
 * Shows a scanned pickup or return-to-stock record and sends the user's confirm or cancel decision
 * through a presenter. initView reads a QrCodeDataBean from the "QrCodeData" intent extra and
 * chooses the titles, button text and cancel prompt by code type. initData then builds one
 * DrawResReq from that bean and the cached user and creates the presenter, so initView must run
 * first. The action button sends businessType 1, while back asks for confirmation and sends 2;
 * code types 2, 4, 6 and 8 go to saveDrawRes, and 3, 5, 7 and 9 through 13 go to confirmDrawRes.
 * Presenter callbacks show a toast, and every callback except save success closes this screen and
 * the scanner.
 */
package com.telvavan.app.module.warehouse.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.common.bean.QrCodeDataBean;
import com.telvavan.app.module.message.view.ScanQrCodeActivity;
import com.telvavan.app.module.warehouse.bean.QR_DrawResBean;
import com.telvavan.app.module.warehouse.contract.DrawResContract;
import com.telvavan.app.module.warehouse.presenter.DrawResPresenter;
import com.telvavan.app.module.warehouse.request.DrawResReq;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.widget.CustomDialog;

public class DrawResActivity extends BaseMvpActivity implements DrawResContract.DrawResView {

	@BindView(R.id.tv_order_number)
	TextView tvOrderNumber;
	@BindView(R.id.tv_bar_title)
	TextView tvBarTitle;
	@BindView(R.id.btn_draw_res)
	Button btnDrawRes;
	@BindView(R.id.tv_content_title)
	TextView tvContentTitle;

	private DrawResContract.DrawResPresenter presenter;
	/**
	 * This is the scanned payload; it is set in initView and read by every later step, including
	 * the click and dialog handlers.
	 */
	private QrCodeDataBean<QR_DrawResBean> qrCodeData;
	private DrawResReq drawResReq;
	/**
	 * The prompt for the back-confirmation dialog, chosen per code type in initView.
	 */
	private String cancelMessage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_act_get_article);

		ButterKnife.bind(this);

		// initView must run before initData, because initData reads qrCodeData.
		initView();

		initData();
	}

	@Override
	protected void initView() {
		super.initView();
		tvBarTitle.setVisibility(View.VISIBLE);
		// Code types come in pairs: 2/3 pickup, 4/5 return, 6/7 repair pickup and 8/9 repair
		// return, and the even code picks the first title of each pair. Codes 10 to 13 each have
		// their own branch and relabel the number field. For codes 2 to 5, tvContentTitle keeps
		// its label from the layout.
		qrCodeData = (QrCodeDataBean<QR_DrawResBean>) getIntent().getSerializableExtra("QrCodeData");
		if (qrCodeData.getCodeType() == 2 || qrCodeData.getCodeType() == 3) {
			tvBarTitle.setText(qrCodeData.getCodeType() == 2 ? "配件领件" : "精品领件");
			btnDrawRes.setText("确认领件");
			cancelMessage = "确认取消领件？";
		} else if (qrCodeData.getCodeType() == 4 || qrCodeData.getCodeType() == 5) {
			tvBarTitle.setText(qrCodeData.getCodeType() == 4 ? "配件领件返库" : "精品领件返库");
			btnDrawRes.setText("确认返库");
			cancelMessage = "确认取消返库？";
		} else if (qrCodeData.getCodeType() == 6 || qrCodeData.getCodeType() == 7) {
			tvContentTitle.setText("维修单号");
			tvBarTitle.setText(qrCodeData.getCodeType() == 6 ? "维修配件领件" : "维修精品领件");
			btnDrawRes.setText("确认领件");
			cancelMessage = "确认取消领件？";
		} else if (qrCodeData.getCodeType() == 8 || qrCodeData.getCodeType() == 9) {
			tvContentTitle.setText("维修单号");
			tvBarTitle.setText(qrCodeData.getCodeType() == 8 ? "维修配件返库" : "维修精品返库");
			btnDrawRes.setText("确认返库");
			cancelMessage = "确认取消返库？";
		}else if (qrCodeData.getCodeType() == 10) {
			tvContentTitle.setText("车架号");
			tvBarTitle.setText("展车精品领件");
			btnDrawRes.setText("确认领件");
			cancelMessage = "确认取消领件？";
		}else if (qrCodeData.getCodeType() == 11) {
			tvContentTitle.setText("车架号");
			tvBarTitle.setText("展车精品返库");
			btnDrawRes.setText("确认返库");
			cancelMessage = "确认取消返库？";
		}else if (qrCodeData.getCodeType() == 12) {
			tvContentTitle.setText("合同编号");
			tvBarTitle.setText("合同精品领件");
			btnDrawRes.setText("确认领件");
			cancelMessage = "确认取消领件？";
		}else if (qrCodeData.getCodeType() == 13) {
			tvContentTitle.setText("合同编号");
			tvBarTitle.setText("合同精品返库");
			btnDrawRes.setText("确认返库");
			cancelMessage = "确认取消返库？";
		}

		// The order number is shown whichever branch was taken.
		tvOrderNumber.setText(qrCodeData.getData().getOrderNum());
	}

	@Override
	protected void initData() {
		super.initData();
		// A NullPointerException, for example from a missing data object or no cached user, is
		// only logged; the setters after the failing one do not run, and presenter is not
		// assigned.
		try {
			drawResReq = new DrawResReq();
			drawResReq.setId(qrCodeData.getData().getId());
			// Several request fields copy one value. For example, id 7 and staff id 42 give
			// repairOrderId 7, and outStockId, backStockId and curStaffId all 42.
			drawResReq.setRepairOrderId(drawResReq.getId());
			drawResReq.setOrderNum(qrCodeData.getData().getOrderNum());
			drawResReq.setQrKey(qrCodeData.getKey());
			drawResReq.setStaffId(CacheManager.getInstance().getCurrentUserId());
			drawResReq.setbUnitId(CacheManager.getInstance().getCurrentUser().getBusinessUnitId());
			drawResReq.setOutStockId(drawResReq.getStaffId());
			drawResReq.setBackStockId(drawResReq.getStaffId());
			drawResReq.setCurStaffId(drawResReq.getStaffId());
			drawResReq.setOperatorId(qrCodeData.getOperatorId());
			drawResReq.setCodeType(qrCodeData.getCodeType());

			presenter = new DrawResPresenter(this, mContext);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@OnClick({R.id.btn_back, R.id.btn_draw_res})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				showCancelDialog();
				break;
			case R.id.btn_draw_res:
				// businessType 1 marks confirmation; the cancel dialog sends 2. For example,
				// codeType 4 goes to saveDrawRes and 11 goes to confirmDrawRes, while any code
				// outside 2 to 13 sends nothing.
				drawResReq.setBusinessType(1);
				if (qrCodeData.getCodeType() == 2 || qrCodeData.getCodeType() == 4
						|| qrCodeData.getCodeType() == 6 || qrCodeData.getCodeType() == 8) {
					presenter.saveDrawRes(drawResReq);
				} else if (qrCodeData.getCodeType() == 3 || qrCodeData.getCodeType() == 5
						|| qrCodeData.getCodeType() == 7 || qrCodeData.getCodeType() == 9||
						qrCodeData.getCodeType() == 10|| qrCodeData.getCodeType() == 11
						|| qrCodeData.getCodeType() == 12|| qrCodeData.getCodeType() == 13) {
					presenter.confirmDrawRes(drawResReq);
				}
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down event of a press is handled, so holding back opens a single
		// dialog. Returning true stops the default back behaviour from finishing the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			showCancelDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showCancelDialog() {
		new CustomDialog.Builder(mContext)
				.setMessage(cancelMessage)
				.setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// This uses the same routing as the confirm button but with businessType
						// 2. closeScanFlow runs right after the request is dispatched, without
						// waiting for the presenter's callback.
						drawResReq.setBusinessType(2);
						if (qrCodeData.getCodeType() == 2 || qrCodeData.getCodeType() == 4
								|| qrCodeData.getCodeType() == 6 || qrCodeData.getCodeType() == 8) {
							presenter.saveDrawRes(drawResReq);
						} else if (qrCodeData.getCodeType() == 3 || qrCodeData.getCodeType() == 5
								|| qrCodeData.getCodeType() == 7 || qrCodeData.getCodeType() == 9||
								qrCodeData.getCodeType() == 10|| qrCodeData.getCodeType() == 11
								|| qrCodeData.getCodeType() == 12|| qrCodeData.getCodeType() == 13)  {
							presenter.confirmDrawRes(drawResReq);
						}
						closeScanFlow();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}

	private void closeScanFlow() {
		// The scanner screen is finished only if AppManager still tracks it, so closing returns
		// past it instead of back to scanning.
		if (AppManager.getInstance().isActivityExist(ScanQrCodeActivity.class)) {
			AppManager.getInstance().finishActivity(ScanQrCodeActivity.class);
		}
		finish();
	}

	@Override
	public void showSaveSuccess(String msg) {
		// A successful save only shows a toast; the screen stays open so the user can still
		// confirm or cancel.
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showConfirmSuccess(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		closeScanFlow();
	}

	@Override
	public void showError(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		// Errors also close the flow, so a failed request returns the user past the scanner.
		closeScanFlow();
	}
}
