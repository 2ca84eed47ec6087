/*
 * Talks to the server for group creation and file upload. saveGroup posts the group name, member
 * ids and an optional image URL, then reports the server's msg. uploadFile first asks the server
 * for an upload token and key, then hands the file to putToQiniu, which uploads it with the Qiniu
 * SDK and reports the final key. Every result reaches the caller's DataCallback asynchronously,
 * and saveGroup reports each failure other than a non-zero code with the localized
 * error_network_request string.
 */
package com.telvavan.app.module.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.api.UploadConfig;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileUploadModel implements FileUploadContract.Model {

    private Context context;
    public FileUploadModel(Context context){
        this.context = context;
    }

    @Override
    public void saveGroup(long staffId, String groupName, String idStr, String url,
                                   final DataCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffId", staffId);
        params.put("groupName", groupName);
        // idStr is sent under the key staffIds.
        params.put("staffIds", idStr);
        if (!TextUtils.isEmpty(url)) {
            params.put("imageUrl", url);
        }
        JSONObject json = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        ApiClient.getInstance().getApiService().saveGroup(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()){
                    try {
                        // The body bytes are decoded explicitly as UTF-8 here, while the other
                        // calls use ResponseBody.string().
                        String responseStr = new String(response.body().bytes(), "UTF-8");
                        Log.e("CreateGroupModel", "callCreateGroup--onResponse: " + responseStr );
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // Encrypted envelopes are unwrapped with Aes.aesDecrypt the same way as in
                        // the contacts request, before code is read.
                        if (jsonObject.has("randomId")){
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }

                        int code = jsonObject.getInt("code");
                        if (code == 0){
                            // Success hands the caller the server's msg text as the result, not
                            // group data.
                            callback.onSuccess(jsonObject.getString("msg"));
                        }else {
                            String msg = jsonObject.getString("msg");
                            callback.onFailure(msg);
                        }

                    }  catch (IOException | JSONException e){
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                }else {
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure also reports only the generic string, while uploadFile
                // passes on the throwable's message.
                callback.onFailure(context.getString(R.string.error_network_request));


            }
        });

    }

    @Override
    public void uploadFile(long staffId, File file,  final DataCallback callback) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("staffId", staffId);
        JSONObject json = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        ApiClient.getInstance().getApiService().getUploadToken(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()){
                        String result = response.body().string();
                        Log.e("CreateGroupModel", "onResponse: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("randomId")){
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The storage key is the server key plus a dot and
                            // FileUtil.getSuffix(file); if the server returns key abc and the
                            // suffix is jpg, the file is stored as abc.jpg.
                            String key = data.getString("key") +
                                    "." + FileUtil.getSuffix(file);
                            Log.e("CreateGroupModel", "onResponse: key==" + key);
                            // putToQiniu then receives the same callback, so the outcome of
                            // uploadFile is reported later from the upload handler rather than
                            // here.
                            String token = data.getString("token");
                            // 七牛上传图片
                            putToQiniu(staffId,  file,  token, key, callback);

                        } else {

                            String msg = jsonObject.getString("msg");
                            callback.onFailure(msg);
                        }
                    } else {
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e){
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                Log.e("CreateGroupModel", "onFailure: " + t.getMessage());
                // A transport failure on the token request passes on the throwable's message,
                // which may be null.
                callback.onFailure(t.getMessage());
            }
        });
    }


    /**
     * Uploads file under key with the given token, building a new UploadManager from
     * UploadConfig.build() on each call. complete runs when the Qiniu SDK finishes: an OK
     * ResponseInfo hands the key to onSuccess, and any other outcome gives the fixed text Upload
     * Fail.
     */
    public void putToQiniu(long staffId, File file, String uploadToken, String key, final DataCallback<String> callback){
        UploadManager  uploadManager =  new  UploadManager(UploadConfig.build());
        // The trailing null leaves the upload options at the SDK defaults.
        uploadManager.put(file, key, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()){
                    // The key parameter of complete shadows the method's key, so onSuccess
                    // receives the key the SDK reports.
                    callback.onSuccess(key);
                    Log.e("qiniu", "Upload Success");
                }else {
                    Log.e("qiniu", "Upload Fail");
                    callback.onFailure("Upload Fail");
                }
                Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);


            }
        }, null);
    }

}
