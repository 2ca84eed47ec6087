/*
 * Submits a test-drive feedback request and reports the endDate the server returns for it. The
 * request is serialized with GsonUtil.toJsonWithNull and posted through saveTestDriveContent; the
 * asynchronous reply is unwrapped from an optionally encrypted envelope and its code checked. Only
 * a nonzero server code passes the server's msg to the caller; HTTP errors, parse errors and
 * transport failures all become the same localized error_network_request text.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.contract.TestDriveFeedbackContract;
import com.telvavan.app.module.customerrelations.request.TestDriveFeedbackRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestDriveFeedbackModel implements TestDriveFeedbackContract.Model {

    private Context context;

    public TestDriveFeedbackModel(Context context) {
        this.context = context;
    }

    @Override
    public void submitFeedback(TestDriveFeedbackRequest request, DataCallback<Long> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));

        Log.e("TestDriveFeedbackModel", "testDriveCommentSave: " + GsonUtil.toJsonWithNull(request));

        ApiClient.getInstance().getApiService().saveTestDriveContent(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("TestDriveFeedbackModel", "onResponse: " + result);

                        JSONObject jsonObject = new JSONObject(result);
                        // When randomId is present the payload is decrypted from encryptData and
                        // replaces jsonObject; otherwise the body is used as is.
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String randomId = jsonObject.getString("randomId");
                            String originalResult = Aes.aesDecrypt(encryptData, randomId);
                            jsonObject = new JSONObject(originalResult);
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // data is required, since getJSONObject throws and leads to the
                            // generic error, but endDate is not: optLong returns 0 when it is
                            // missing or not a number, so a caller sees 0 as a successful result.
                            callback.onSuccess(dataObj.optLong("endDate"));
                        } else {
                            String msg = jsonObject.getString("msg");
                            callback.onFailure(msg);
                        }
                    } else {
                        // Unlike TestCarListModel, the HTTP status is not surfaced; a 500 reply
                        // and a malformed body look identical to the caller.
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
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }
}
