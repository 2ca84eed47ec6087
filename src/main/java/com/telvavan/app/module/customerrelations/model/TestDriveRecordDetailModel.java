/*
 * Loads one test-drive record by id and delivers it as a TestDriveRecordBean.
 * showAccessCustomerRecord is called asynchronously; the reply is decrypted when it is an
 * encrypted envelope, its code is checked through org.json, and on success the whole plaintext is
 * mapped with Gson into TestDriveRecordDetailResponse, whose getData() is passed on. Every failure
 * except a nonzero server code is reported as the error_network_request string.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.TestDriveRecordBean;
import com.telvavan.app.module.customerrelations.contract.TestDriveRecordContract;
import com.telvavan.app.module.customerrelations.response.TestDriveRecordDetailResponse;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestDriveRecordDetailModel implements TestDriveRecordContract.Model {
    private Context context;

    public TestDriveRecordDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadTestDriveRecord(String recordId, DataCallback<TestDriveRecordBean> callback) {
        ApiClient.getInstance().getApiService().showAccessCustomerRecord(recordId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("SaleReceptionModel", "onResponse " + result);

                        JSONObject jsonObject = new JSONObject(result);
                        // Stays null unless the reply was encrypted, so after the code check it
                        // tells whether the decrypted text or the raw body must be handed to Gson.
                        String originalResult = null;
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String randomId = jsonObject.getString("randomId");
                            originalResult = Aes.aesDecrypt(encryptData, randomId);
                            jsonObject = new JSONObject(originalResult);
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // Only the null case can arrive here, since an empty decrypted string
                            // would already have failed in new JSONObject; the raw body is then
                            // the plaintext.
                            if (TextUtils.isEmpty(originalResult)) {
                                originalResult = result;
                            }
                            // Gson parses the full text again rather than reusing jsonObject, and
                            // getData() is passed on as returned, null included.
                            TestDriveRecordDetailResponse detailResponse = GsonUtil.toObject(originalResult, TestDriveRecordDetailResponse.class);
                            callback.onSuccess(detailResponse.getData());
                        } else {
                            // A reply without msg throws here and falls back to the generic
                            // network error.
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures are logged with their message but reported to the caller only
                // as the localized generic error.
                Log.e("SaleReceptionModel", "onFailure: " + t.getMessage());
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }
}
