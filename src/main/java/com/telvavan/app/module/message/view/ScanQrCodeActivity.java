/*
 * Scans a QR code with the CaptureActivity scanner and parses the text as JSON. For code types 2
 * through 13 it posts the code's item id or order number, key, type and the current staff id to
 * updateQrCodeState. handleDecode passes the text to handleQrJson, which validates it and calls
 * submitQrCode. The server's answer decides between opening DrawResActivity with the scanned data
 * and resuming the scanner. Every failure path shows a toast and calls onResume so that scanning
 * continues.
 */
package com.telvavan.app.module.message.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.google.zxing.Result;
import com.google.gson.reflect.TypeToken;
import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.module.common.bean.QrCodeDataBean;
import com.telvavan.app.module.warehouse.bean.QR_DrawResBean;
import com.telvavan.app.module.warehouse.view.DrawResActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.ToastUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 申请出入库扫描二维码
 */
public class ScanQrCodeActivity extends CaptureActivity {

    private ProgressDialog progressDialog;
    /**
     * Overwritten by each scanned code's codeType before the switch reads it.
     */
    private int codeType = 2; //二维码类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("扫码");
        // bottomLayout and setTitleText(...) are members of CaptureActivity.
        bottomLayout.setVisibility(View.GONE); //隐藏布局
        findViewById(R.id.tv_scan_msg).setVisibility(View.GONE);
    }

    @Override
    public void handleDecode(Result result) { //二维码扫描结果
        super.handleDecode(result);
        String resultString = result.getText();
        Log.e("ScanQrCodeActivity", "二维码扫描结果----------" + resultString);
        handleQrJson(resultString);
    }

    private void handleQrJson(String json) {
        try {
            // Text that is not a JSON object, or that lacks an integer codeType, throws and
            // reaches the catch below as an invalid code.
            JSONObject jsonObject = new JSONObject(json);
            codeType = jsonObject.getInt("codeType");
            // Only types 2 to 13 are handled; any other type is reported as invalid and scanning
            // resumes.
            switch (codeType) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    // Parses the whole text again into the typed bean; a missing data section
                    // leaves getData null and is treated as invalid.
                    QrCodeDataBean<QR_DrawResBean> qrCodeData = GsonUtil.toObject(json, new TypeToken<QrCodeDataBean<QR_DrawResBean>>() {
                    }.getType());
                    Log.e("ScanQrCodeActivity", "handleRawResult: " + GsonUtil.toJsonWithNull(qrCodeData));
                    if (qrCodeData == null || qrCodeData.getData() == null) {
                        ToastUtil.showShort(getApplicationContext(), "二维码无效", Gravity.CENTER);
                        onResume();
                        return;
                    }
                    submitQrCode(qrCodeData);
                    break;
                default:
                    ToastUtil.showShort(getApplicationContext(), "二维码无效", Gravity.CENTER);
                    onResume();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(getApplicationContext(), "二维码无效", Gravity.CENTER);
            onResume();
        }
    }

    public void submitQrCode(QrCodeDataBean<QR_DrawResBean> qrCodeData) {
        Map<String, Object> params = new HashMap<>();
        // Types 10 to 13 identify the item by the data's id and the others by its order number.
        // For example, codeType 11 sends getId() and codeType 4 sends getOrderNum() as
        // itemFlagStr.
        if (qrCodeData.getCodeType() == 10 || qrCodeData.getCodeType() == 11 || qrCodeData.getCodeType() == 12 || qrCodeData.getCodeType() == 13) {
            params.put("itemFlagStr", qrCodeData.getData().getId());
        } else {
            params.put("itemFlagStr", qrCodeData.getData().getOrderNum());
        }
        params.put("qrKey", qrCodeData.getKey());
        params.put("type", qrCodeData.getCodeType());
        params.put("curStaffId", CacheManager.getInstance().getCurrentUserId());
        Log.e("ScanQrCodeActivity", "二维码状态更新: " + new JSONObject(params).toString());
        // The map goes out as a UTF-8 JSON body. Retrofit's enqueue runs the call in the
        // background and on Android delivers onResponse or onFailure on the main thread.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().updateQrCodeState(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String jsonResult = new String(response.body().bytes(), "UTF-8");
                        JSONObject resultObj = new JSONObject(jsonResult);
                        // When randomId is present, the real result is encryptData decrypted with
                        // randomId as the key, and that replaces resultObj; otherwise the body is
                        // used as it is.
                        if (resultObj.has("randomId"))
                            resultObj = new JSONObject(Aes.aesDecrypt(resultObj.getString("encryptData"),
                                    resultObj.getString("randomId")));
                        // A code of 0 opens DrawResActivity with the scanned bean as an extra, so
                        // the bean must be serializable or parcelable for the intent.
                        if (resultObj.getInt("code") == 0) {
                            //跳转页面
                            startActivity(new Intent(getApplicationContext(), DrawResActivity.class)
                                    .putExtra("QrCodeData", qrCodeData));
                        } else {
                            ToastUtil.showShort(getApplicationContext(), resultObj.getString("msg"), Gravity.CENTER);
                            onResume(); //继续扫码
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showShort(getApplicationContext(), "网络错误", Gravity.CENTER);
                        onResume(); //继续扫码
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShort(getApplicationContext(), "网络错误", Gravity.CENTER);
                        onResume(); //继续扫码
                    }
                } else {
                    ToastUtil.showShort(getApplicationContext(), "网络错误", Gravity.CENTER);
                    onResume(); //继续扫码
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows a toast and resumes scanning.
                ToastUtil.showShort(getApplicationContext(), "网络错误", Gravity.CENTER);
                onResume(); //继续扫码
            }
        });
    }

    /**
     * 隐藏dialog
     */
    public void dismissProgress() {
        // Covers both a dialog that was never created and one already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before the window goes away avoids a leaked dialog window.
        dismissProgress();
        progressDialog = null;
    }
}
