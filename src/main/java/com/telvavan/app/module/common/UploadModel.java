/*
 * Handles file uploads through the backend and the Qiniu SDK. requestUploadToken posts the staff
 * id to one of four token endpoints picked by type, unwraps an optionally encrypted JSON reply,
 * and passes a GetUpTokenResult with key, token and image prefix to the callback. uploadFile sends
 * a file under a given key and token through the shared UploadManager. When the reply's code is
 * non-zero, the server's msg is passed to callback.onFailure; other failures pass the localized
 * error_request string, and a cancelled upload is only logged.
 */
package com.telvavan.app.module.common;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.UploadConfig;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.utils.Aes;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Class: UploadModel
 * @Description: 文件上传
 */
public class UploadModel implements UploadContract.UploadModelApi {
    /**
     * Used only to resolve the error_request string for failure callbacks.
     */
    private Context context;
    /**
     * One UploadManager per model, configured by UploadConfig.build() and reused for every
     * uploadFile call.
     */
    private UploadManager uploadManager;

    public UploadModel(Context context) {
        this.context=context;
        uploadManager=new UploadManager(UploadConfig.build());
    }

    @Override
    public void requestUploadToken(int type,final long id, final DataCallback<GetUpTokenResult> callback) {
        // The request body is the JSON object {"staffId": id}, sent as UTF-8 application/json;
        // type only chooses the endpoint and is not sent.
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", id);

        JSONObject jsonObject=new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        Call<ResponseBody> call=null;
        // Type 1 uses getUploadToken, 2 getTestDriveUploadToken, 3 getWorkReportUploadToken and 4
        // getAttachmentContractUploadToken; all share the same body and reply handling.
        switch (type){
            case 1:
             call =ApiClient.getInstance().getApiService().getUploadToken(body);
                break;
            case 2:
            call =ApiClient.getInstance().getApiService().getTestDriveUploadToken(body);
                break;
            case 3:
                call =ApiClient.getInstance().getApiService().getWorkReportUploadToken(body);

                break;
            case 4:
                call =ApiClient.getInstance().getApiService().getAttachmentContractUploadToken(body);

                break;

                default:

                    break;

        }


        // Retrofit runs the call asynchronously: onResponse handles any HTTP reply and onFailure
        // handles transport errors.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx response reports a generic localized failure.
                    if (response.isSuccessful()) {
                        // The body is read into a string once, since an OkHttp ResponseBody can be
                        // consumed only once.
                        String result = response.body().string();
                        Log.e("UploadPhotoModel", "onResponse: " + response.code());
                        JSONObject root = new JSONObject(result);
                        // An encrypted reply carries randomId and encryptData. The result of
                        // Aes.aesDecrypt on those two fields is parsed and replaces root, and
                        // code, msg and data are then read from it as from a plain reply.
                        if (root.has("randomId")){
                            root =new JSONObject(Aes.aesDecrypt(root.getString("encryptData"),root.getString("randomId")));
                        }
                        int ret = root.getInt("code");
                        // code 0 means success. "key" and "token" are required; a missing one
                        // throws and is reported as a failure. "imagePrefix" is optional and defaults to an
                        // empty string.
                        if (ret == 0) {
                            JSONObject data = root.getJSONObject("data");
                            GetUpTokenResult getUpTokenResult = new GetUpTokenResult();
                            getUpTokenResult.setKey(data.getString("key"));
                            getUpTokenResult.setToken(data.getString("token"));
                            getUpTokenResult.setImagePrefix(data.optString("imagePrefix"));

                            callback.onSuccess(getUpTokenResult);
                        } else {
                            callback.onFailure(root.getString("msg"));
                        }
                    } else {
                        callback.onFailure(context.getString(R.string.error_request));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_request));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_request));
                }catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure logs the throwable's message but reports the generic
                // error_request string, not that message.
                Log.e("UploadPhotoModel", "onFailure: " + t.getMessage());
                callback.onFailure(context.getString(R.string.error_request));
            }
        });

    }

    @Override
    public void uploadFile(final long id, File file, String uploadToken, final String key, UploadOptions
            options, final DataCallback<String> callback) {
        // Hands the file to UploadManager. Only an OK result calls onSuccess; a failed upload is
        // logged and reported to the callback through onFailure, a cancelled one only logged.
        uploadManager.put(file, key, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {


                        // info.isOK decides success; onSuccess receives the key handed to the
                        // completion handler.
                        if (info.isOK()) {
                            callback.onSuccess(key);
                            Log.e("qiniu", "Upload Success");
                        } else {
                            Log.e("qiniu", "Upload Fail");
                            if (!info.isCancelled()) {
                                callback.onFailure(context.getString(R.string.error_request));
                            }
                        }
                        // Logs the key, response info and response JSON after every completion,
                        // whatever the outcome.
                        Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, options);
    }
}
