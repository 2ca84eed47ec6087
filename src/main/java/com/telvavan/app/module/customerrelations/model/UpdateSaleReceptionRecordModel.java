/*
 * Sends an update for a sale reception record and reports the endDate from the server's reply.
 * updateSaleReceptionRecord serializes the request with GsonUtil.toJsonWithNull, posts it through
 * updateAccessReception, then decrypts the reply if it arrives as an encrypted envelope and checks
 * its code. A zero code yields data.endDate, a nonzero code passes the server's msg, and HTTP,
 * parse and transport errors all become the localized error_network_request string.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.contract.UpdateSaleReceptionRecordContract;
import com.telvavan.app.module.customerrelations.request.UpdateSaleReceptionRecordRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateSaleReceptionRecordModel implements UpdateSaleReceptionRecordContract.Model {

    private Context context;

    public UpdateSaleReceptionRecordModel(Context context) {
        this.context = context;
    }

    @Override
    public void updateSaleReceptionRecord(@NonNull UpdateSaleReceptionRecordRequest request, DataCallback<Long> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));

        Log.e("UpdateSaleReception", "updateSaleReceptionRecord: " + GsonUtil.toJsonWithNull(request));

        ApiClient.getInstance().getApiService().updateAccessReception(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("UpdateSaleReception", "onResponse " + result);

                        JSONObject jsonObject = new JSONObject(result);
                        // randomId marks an encrypted envelope: encryptData is decrypted and
                        // replaces jsonObject, so the code and data lookups below read the
                        // plaintext.
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String randomId = jsonObject.getString("randomId");
                            String originalResult = Aes.aesDecrypt(encryptData, randomId);
                            jsonObject = new JSONObject(originalResult);
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // optLong yields 0 when endDate is absent or not numeric, so a reply
                            // of {"code":0,"data":{}} succeeds with 0; a missing data object
                            // instead throws and becomes the generic error.
                            callback.onSuccess(dataObj.optLong("endDate"));
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        // Non-2xx status codes are not passed on; the caller only sees the generic
                        // message.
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
                Log.e("UpdateSaleReception", "onFailure: " + t.getMessage());
                // Network-level failures are logged with the throwable's message and reported with
                // the same generic text as HTTP and parse errors.
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }
}
