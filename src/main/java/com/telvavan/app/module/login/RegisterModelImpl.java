/*
 * Registers a new account and, on success, stores the result as a logged-in session. The request
 * posts the four form values as JSON, and the reply is decrypted when it carries randomId. Code 0
 * leads to saving login info through LoginHelper and a UserInfo snapshot in ACache before the user
 * object is passed to the callback. Every failure reaches the callback as a single message string.
 */
package com.telvavan.app.module.login;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.base.SwsApplication;
import com.telvavan.app.module.login.bean.LoginInfo;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.ACache;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterModelImpl implements RegisterContract.RegisterModel{
    private Context context;

    public RegisterModelImpl(Context context) {
        this.context = context;
    }

    /**
     * Failure messages come from three sources: the server's msg for a nonzero code, the HTTP
     * status message for a non-2xx reply, and the exception's own message for parse or I/O errors.
     * That last one can be null.
     */
    @Override
    public void register(final String phoneNum, String realName, final String password, int registerFrom, final DataCallback callback) {
        Map<String,Object> map = new HashMap<>();
        map.put("phoneNum",phoneNum);
        map.put("realName",realName);
        map.put("password",password);
        map.put("registerFrom",registerFrom);

        // registerFrom is serialized as a number and the other three values as strings.
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        ApiClient.getInstance().getApiService().registerAccount(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.isSuccessful()){
                        String encryptData = response.body().string();
                        Log.e("LoginModel", "onResponse: "+encryptData);
                        final JSONObject data = new JSONObject(encryptData);
                        // Uses the same envelope as login: randomId marks an encrypted reply whose
                        // encryptData goes through Aes.aesDecrypt, and any other reply is used
                        // directly.
                        final JSONObject plainData = data.has("randomId")?new JSONObject(Aes.aesDecrypt(data.getString("encryptData"),data.getString("randomId"))):data;
                        if (plainData.getInt("code") == 0) {
                            JSONObject realData = plainData.getJSONObject("data");
                            JSONObject userJson = realData.getJSONObject("user");
                            LoginInfo info = new LoginInfo();
                            // The stored login number is the registration phone number, and the
                            // stored password is the one just submitted.
                            info.setLoginNum(phoneNum);
                            info.setPassword(password);
                            info.setLoginStatus(true);
                            info.setUserPortrait(userJson.getString("portrait"));
                            info.setStaffId(userJson.getLong("id"));
                            info.setToken(realData.getString("token"));
                            int isFirstLogin = userJson.getInt("isFirstLogin");
                            // Here isFirstLogin 1 gives firstLogin true, and 0 gives false.
                            info.setFirstLogin(isFirstLogin == 1);

                            // saveLoginInfo runs first. A user field missing from the reply is
                            // swallowed inside saveUserInfo, so registration still succeeds
                            // without a fresh cached UserInfo.
                            saveLoginInfo(info);
                            //保存用户信息至本地
                            saveUserInfo(realData);


                            // The presenter ignores this payload.
                            callback.onSuccess(userJson);
                        } else {
                            callback.onFailure(plainData.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("LoginModel", "onFailure: "+t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Uses the application context from SwsApplication rather than the context this model was
     * built with.
     */
    public void saveLoginInfo(LoginInfo info) {
        LoginHelper.getInstance(SwsApplication.getInstance().getApplicationContext()).saveLoginInfo(info);
    }


    /**
     * Reads no phoneNum1. A missing field is only logged, and the previous SIMPLE_USER_INFO entry
     * is then left in place, because removal happens after all fields are read.
     */
    public void saveUserInfo(JSONObject data){

        UserInfo info = new UserInfo();
        // The cache is opened even when data is null, though nothing is written in that case.
        ACache aCache = ACache.get(context.getFilesDir());
        if(data!=null){
            try{
                JSONObject userJson = data.getJSONObject("user");

                info.setId(userJson.getLong("id"));
                info.setRealName(userJson.getString("realName"));
                info.setPortrait(userJson.getString("portrait"));
                info.setPosition(userJson.getString("position"));
                info.setDepartmentName(userJson.getString("departmentName"));
                info.setBusinessUnitName(userJson.getString("businessUnitName"));
                info.setBlocName(userJson.getString("blocName"));
                info.setRegionInfo(userJson.getString("regionInfo"));
                info.setDepIcon(userJson.getString("depIcon"));
                info.setBusIcon(userJson.getString("busIcon"));
                info.setBlocIcon(userJson.getString("blocIcon"));

                JSONObject userWorkJson = data.getJSONObject("staffWorkDossier");
                info.setRegionInfoId(userWorkJson.getLong("regionInfoId"));
                info.setBusinessUnitId(userWorkJson.getLong("businessUnitId"));
                info.setDepartmentId(userWorkJson.getLong("departmentId"));
                aCache.remove("SIMPLE_USER_INFO");
                aCache.put("SIMPLE_USER_INFO", info);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }
}
