/*
 * Loads a staff member's profile and replaces their avatar. getUserInfo posts the staffId,
 * decrypts the reply if needed and maps data.userInfo with parseUserInfo, reporting any error as a
 * numeric code plus a message. uploadAvatar runs three asynchronous steps in order: it asks the
 * server for an upload token and key, hands the file to the Qiniu UploadManager with them, and on
 * upload success calls updatePortrait to store the key as the portrait. A failure at any step ends
 * the chain and goes to the same UploadCallback's onFailure, so each later step runs only after
 * the one before it succeeds.
 */
package com.telvavan.app.module.user;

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
import com.telvavan.app.api.UploadConfig;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoApi implements UserInfoContract.UserInfoModel {
    private Context context;

    public UserInfoApi(Context context) {
        this.context = context;
    }

    @Override
    public void getUserInfo(String staffId, String yzm, CodedCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", staffId);
        JSONObject object = new JSONObject(params);
        String requestJson = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        ApiClient.getInstance().getApiService().getUserInfo(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()){
                        // The body can be read only once, so its text is kept for logging and
                        // parsing.
                        String result = response.body().string();
                        Log.e("UserInfoModel", "onResponse: " + result );
                        JSONObject object = new JSONObject(result);
                        // If randomId is present, the decrypted encryptData replaces the object,
                        // and code, msg and data are all read from it.
                        if (object.has("randomId")) {
                            object = new JSONObject(Aes.aesDecrypt(object.getString("encryptData"),object.getString("randomId")));
                        }
                        // Code 0 yields the parsed UserInfo. Code 401 is reported with the app's
                        // localized login-failure message instead of the server's text, while any
                        // other code keeps both the server's code and its msg. For example, a
                        // reply with code 401 reaches onError as 401 plus the
                        // R.string.msg_login_failure text.
                        if (object.getInt("code") == 0) {
                            callback.onSuccess(parseUserInfo(object.getJSONObject("data")));
                        } else if (object.getInt("code") == 401) {
                            callback.onError(object.getInt("code"), context.getString(R.string.msg_login_failure));
                        } else {
                            callback.onError(object.getInt("code"), object.getString("msg"));
                        }
                    } else {
                        // Non-2xx replies, parse errors and transport failures all use code 104,
                        // so callers cannot tell them apart by the code alone.
                        callback.onError(104, response.message());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                } catch (Exception e) {
                    // Also receives the IllegalStateException from parseUserInfo and reports its
                    // message under code 104.
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable tr) {
                Log.e("UserInfoModel", "onFailure: " + tr.getMessage());
                callback.onError(104, tr.getMessage());
            }
        });
    }

    /**
     * Throws if any required field is missing, so the caller's callback reports an error instead
     * of a success without user info.
     */
    private UserInfo parseUserInfo(JSONObject jsonObject) {
        try {
            UserInfo account = new UserInfo();
            JSONObject object = jsonObject.getJSONObject("userInfo");
            account.setId(object.getLong("id"));
            account.setRealName(object.getString("realName"));
            account.setSex(object.getInt("sex"));
            // An empty or whitespace-only birthday leaves the birthday unset instead of failing: "
            // " trims to "" and is skipped, while a numeric value is read again with getLong. A
            // missing birthday key still throws.
            if (!TextUtils.isEmpty(object.getString("birthday").trim())) {
                account.setBirthday(object.getLong("birthday"));
            }
            account.setBusinessNum(object.getString("businessNum"));
            account.setHobby(object.getString("hobby"));
            account.setSpecialty(object.getString("specialty"));
            account.setPortrait(object.getString("portrait"));
            account.setDepartmentName(object.getString("departmentName"));
            account.setBusinessUnitName(object.getString("businessUnitName"));
            account.setPosition(object.getString("position"));
            account.setRegionInfo(object.getString("regionInfo"));
            account.setPhoneNum1(object.getString("phoneNum1"));
            Log.e("UserInfoModel", "parseResult: " + account.toString());
            return account;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void uploadAvatar(long staffId, File file, UploadCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", staffId);
        JSONObject object = new JSONObject(params);
        String requestJson = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        // Step one of the avatar chain: the server supplies the upload token and the base key for
        // this staffId.
        ApiClient.getInstance().getApiService().getUploadToken(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()){
                        String result = response.body().string();
                        Log.e("UserInfoModel", "onResponse: " + result );
                        JSONObject object = new JSONObject(result);
                        if (object.has("randomId")) {
                            object = new JSONObject(Aes.aesDecrypt(object.getString("encryptData"),object.getString("randomId")));
                        }
                        if (object.getInt("code") == 0) {
                            JSONObject data = object.getJSONObject("data");
                            // The full key is the server's key followed by whatever
                            // FileUtil.getSuffix returns for the file. This same key is used for
                            // the upload and is later stored as the portrait value.
                            String key = data.getString("key") + FileUtil.getSuffix(file);
                            Log.e("UserInfoModel", "onResponse: key==" + key);
                            // The chain continues only from here; every other branch ends it with
                            // onFailure.
                            uploadToQiniu(staffId, file, data.getString("token"), key, callback);
                        } else {
                            callback.onFailure(object.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable tr) {
                Log.e("UserInfoModel", "onFailure: " + tr.getMessage());
                callback.onFailure(tr.getMessage());
            }
        });
    }

    /**
     * Uploads the file to Qiniu storage. A failed upload is logged and reported through the
     * callback's onFailure.
     */
    public void uploadToQiniu(long staffId, File file, String token, String key, UploadCallback callback) {
        // A new UploadManager is built from UploadConfig.build() for every upload; the final null
        // passes no extra upload options to put.
        UploadManager uploadManager = new UploadManager(UploadConfig.build());
        uploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    // The key parameter is the one the SDK reports back, and it shadows the
                    // method's own key argument; it is this value that updatePortrait stores.
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            // Step three runs only after a successful upload. Type 3 is passed
                            // unchanged to the same setUserInfo call that HobbySpecialtyApi uses.
                            updatePortrait(staffId, 3, key, callback);
                            Log.e("qiniu", "Upload Success");
                        } else {
                            Log.e("qiniu", "Upload Fail");
                            // info.error carries the SDK's error text for the failed upload, and
                            // the chain stops here.
                            callback.onFailure(info.error);
                        }
                        Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    /**
     * Saves content into the profile through setUserInfo. Unlike
     * HobbySpecialtyApi.saveHobbySpecialty, success reads the portrait field from the top-level
     * reply and hands it to onSuccess, where the presenter casts it to String for showAvatarUrl.
     */
    public void updatePortrait(long staffId,int type,String content, UploadCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", staffId);
        params.put("type", type);
        params.put("content", content);
        JSONObject object = new JSONObject(params);
        String requestJson = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        ApiClient.getInstance().getApiService().setUserInfo(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()){
                        String result = response.body().string();
                        Log.e("UserInfoModel", "onResponse: " + result );
                        JSONObject object = new JSONObject(result);
                        if (object.has("randomId")) {
                            object = new JSONObject(Aes.aesDecrypt(object.getString("encryptData"),object.getString("randomId")));
                        }
                        if (object.getInt("code") == 0) {
                            // A reply with code 0 but no portrait field throws JSONException and
                            // is reported through onFailure, even though the server accepted the
                            // update.
                            callback.onSuccess(object.getString("portrait"));
                        } else {
                            callback.onFailure(object.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable tr) {
                Log.e("UserInfoModel", "onFailure: " + tr.getMessage());
                callback.onFailure(tr.getMessage());
            }
        });
    }
}
