/*
 * Performs the network side of login and captcha fetching, and stores what a successful login
 * returns. Each request posts a JSON body through ApiClient's service and parses the reply the
 * same way: a reply carrying randomId is decrypted from encryptData, any other reply is used as it
 * is, and then code 0 means success. A successful login fans out in a fixed order. It saves the
 * credentials, user info and permissions to local stores, starts the EMClient login on a
 * background thread and registers the device's push ids with the server, and only then calls the
 * caller's callback.
 */
package com.telvavan.app.module.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.common.bean.UserAuth;
import com.telvavan.app.module.login.bean.LoginInfo;
import com.telvavan.app.module.login.bean.LoginReq;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.push.PushIdProvider;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.ACache;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.FileUtil;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.SystemUtil;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginModelImpl implements LoginContract.LoginModel{
    /**
     * Supplies the string resources, the files directory behind ACache, and the argument the push
     * SDK lookups need.
     */
    private Context context;

    public LoginModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void login(LoginReq loginReq, CodedCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(loginReq));
        Log.e("LoginModel", "callLogin: "+loginReq.getLoginNum());
        ApiClient.getInstance().getApiService().login(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.isSuccessful()){
                        // Reads the whole reply body as text before any parsing.
                        String encryptData = response.body().string();
                        Log.e("LoginModel", "onResponse: "+encryptData);
                        final JSONObject data = new JSONObject(encryptData);
                        // An encrypted reply holds randomId and encryptData, and randomId is
                        // passed as the second argument to Aes.aesDecrypt. A reply without
                        // randomId, such as {code:0, data:{...}}, is parsed directly.
                        final JSONObject plainData = data.has("randomId")?new JSONObject(Aes.aesDecrypt(data.getString("encryptData"),data.getString("randomId"))):data;
                        // A missing code field throws JSONException, which the catch below turns
                        // into error 104, the same as a transport failure.
                        if (plainData.getInt("code") == 0) {
                            JSONObject realData = plainData.getJSONObject("data");
                            JSONObject userJson = realData.getJSONObject("user");
                            // LoginInfo combines the submitted login number and password with the
                            // token and staff id from the server.
                            LoginInfo info = new LoginInfo();
                            info.setLoginNum(loginReq.getLoginNum());
                            info.setPassword(loginReq.getPassword());
                            info.setLoginStatus(true);
                            info.setToken(realData.getString("token"));

                            info.setUserPortrait(userJson.getString("portrait"));
                            info.setStaffId(userJson.getLong("id"));
                            int isFirstLogin = userJson.getInt("isFirstLogin");
                            // isFirstLogin 0 maps to firstLogin true, and any other value maps to
                            // false. The presenter applies the same rule when it calls
                            // showFirstLogin.
                            info.setFirstLogin(isFirstLogin == 0);

                            // These steps run in order and none is rolled back. If a later step
                            // throws, for example on a reply without auth or huanxin, the earlier
                            // saves stay, yet the caller receives error 104 instead of success.
                            saveLoginInfo(info);
                            //保存用户信息至本地
                            saveUserInfo(realData);
                            saveUserAuth(realData.getJSONObject("auth")); // 保存用户权限信息
                            JSONObject im = realData.getJSONObject("huanxin");
                            // The huanxin account and password are cached under EM_ACCOUNT and
                            // EM_PASSWORD in the files-dir ACache before the IM login starts.
                            ACache.get(context.getFilesDir()).put("EM_ACCOUNT", im.getString("huanxinAccount"));
                            ACache.get(context.getFilesDir()).put("EM_PASSWORD", im.getString("huanxinPassword"));
                            // loginIm only starts a thread, so its outcome never reaches callback:
                            // success is reported even if the IM login later fails.
                            loginIm(im.getString("huanxinAccount"), im.getString("huanxinPassword"));
                            //上传deviceId至服务端
                            String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
                            // Registers the cloud push device id and the brand push id for this
                            // staff id, with 1 passed as deviceSysType. This step does not wait
                            // for the server's answer.
                            saveDeviceId(info.getStaffId(),1,deviceId);

                            // Hands back only the user object, not the whole data object; the
                            // presenter reads isFirstLogin from it.
                            callback.onSuccess(userJson);
                        } else {
                            callback.onError(plainData.getInt("code"), plainData.getString("msg"));
                        }
                    } else {
                        // A non-2xx status, a parse failure and a transport failure all reach the
                        // caller as code 104 with the same network error string.
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("LoginModel", "onFailure: "+t.getMessage());
                callback.onError(104, context.getString(R.string.error_network_request));
            }
        });


    }

    /**
     * Posts staffId, deviceSysType, deviceId, phoneBrand and a brand-specific pushId without
     * waiting for the result: the reply is only logged, and onFailure does nothing.
     */
    public void saveDeviceId(long userId,int deviceSysType,String deviceId){
        Map<String,Object> map = new HashMap<>();
        map.put("staffId",userId);
        map.put("deviceSysType",deviceSysType);
        map.put("deviceId",deviceId);
        //获取厂商
        String phoneBrand = SystemUtil.getDeviceBrand();
        map.put("phoneBrand", SystemUtil.getDeviceBrand());
        String pushId = null;
        // Brand matching ignores case. For any brand not listed, pushId stays null and is still
        // put into the map.
        if ("Huawei".equalsIgnoreCase(phoneBrand)) {
            pushId = PushIdProvider.getInstance(context).getToken();
        }else if ("Xiaomi".equalsIgnoreCase(phoneBrand)) {
            pushId = MiPushClient.getRegId(context);
        }else if ("vivo".equalsIgnoreCase(phoneBrand)) {
            pushId = PushClient.getInstance(context).getRegId();
        }else if ("Meizu".equalsIgnoreCase(phoneBrand)) {
            pushId = MzSystemUtils.getDeviceId(context);
        }else if ("Oppo".equalsIgnoreCase(phoneBrand)) {
            pushId = com.coloros.mcssdk.PushManager.getInstance().getRegisterID();
        }

        map.put("pushId",pushId);
        Log.e("LoginModel", "saveDeviceId: "+new JSONObject(map).toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(map).toString());
        ApiClient.getInstance().getApiService().saveDeviceId(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.isSuccessful()){
                        Log.e("LoginModel", "onResponse: saveDeviceId"+response.body().string());

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Delegates to the LoginHelper obtained with this model's context.
     */
    public void saveLoginInfo(LoginInfo info) {
        LoginHelper.getInstance(context).saveLoginInfo(info);
    }

    /**
     * Builds one UserAuth from the auth object's per-module arrays and installs it in AuthManager
     * on both paths. If an exception interrupts the building, the fields filled in so far are
     * kept.
     */
    private void saveUserAuth(JSONObject auth){
        Log.e("LoginModel","用户权限列表========="+auth.toString());
        UserAuth userAuth = new UserAuth();
        try {
            // optJSONArray yields null for a missing key, so that module's list is stored as null
            // rather than as an empty list.
            userAuth.setAddressBookAuth(parseAuthList(auth.optJSONArray("addressBookAuth")));
            userAuth.setRepairAuth(parseAuthList(auth.optJSONArray("repairAuth")));
            userAuth.setBoutiqueAuth(parseAuthList(auth.optJSONArray("boutiqueAuth")));
            userAuth.setAccessoriesAuth(parseAuthList(auth.optJSONArray("accessoriesAuth")));
            userAuth.setMessageAuth(parseAuthList(auth.optJSONArray("messageAuth")));
            userAuth.setContractAuth(parseAuthList(auth.optJSONArray("contractAuth")));
            userAuth.setSearchCarInfoAuth(parseAuthList(auth.optJSONArray("searchCarInfoAuth")));
            userAuth.setTodoAuth(parseAuthList(auth.optJSONArray("logbackAuth"))); // 待办管理
            userAuth.setCarStockAuth(parseAuthList(auth.optJSONArray("carStockAuth")));
            userAuth.setStatisticsAuth(parseAuthList(auth.optJSONArray("statisticsAuth"))); // 数据统计
            AuthManager.getInstance().setAuth(userAuth);
        } catch (Exception e) {
            e.printStackTrace();
            AuthManager.getInstance().setAuth(userAuth);
        }
    }

    /**
     * Turns each array entry into a ModuleAuthBean with its details. A null array gives null. If
     * an entry lacks a required field, the loop stops and returns the entries parsed before it;
     * for example, [{type:1,name:A},{name:B}] yields a one-item list holding A.
     */
    private List<ModuleAuthBean> parseAuthList(JSONArray moduleAuthsJsonArr) {
        if(moduleAuthsJsonArr == null){
            return null;
        }
        List<ModuleAuthBean> list = new ArrayList<>();
        try {
            for(int i=0;i<moduleAuthsJsonArr.length();i++){
                JSONObject jsonObj = moduleAuthsJsonArr.getJSONObject(i);
                // type and name are required and throw JSONException when absent. Detail fields
                // use the opt getters, so missing ones become an empty string and 0.
                int type = jsonObj.getInt("type");
                ModuleAuthBean moduleAuthBean = new ModuleAuthBean();
                moduleAuthBean.setName(jsonObj.getString("name"));
                moduleAuthBean.setType(type);

                JSONArray jsonArray = jsonObj.optJSONArray("authDetails");
                List<ModuleAuthBean.AuthDetail> details = new ArrayList<>();
                // A missing authDetails array leaves an empty but non-null details list.
                for(int j=0;jsonArray != null && j<jsonArray.length();j++){
                    JSONObject object = jsonArray.getJSONObject(j);
                    // AuthDetail is an inner class, so each detail is created through the
                    // ModuleAuthBean that owns it.
                    ModuleAuthBean.AuthDetail authDetail = moduleAuthBean.new AuthDetail();
                    authDetail.setName(object.optString("name"));
                    authDetail.setType(object.optInt("type"));
                    details.add(authDetail);
                }
                moduleAuthBean.setAuthDetails(details);

                list.add(moduleAuthBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Copies the user fields and the staffWorkDossier ids into a UserInfo and replaces
     * SIMPLE_USER_INFO in the files-dir ACache. Null data is ignored.
     */
    public void saveUserInfo(JSONObject data){
        if(data!=null){
            try{
                JSONObject userJson = data.getJSONObject("user");

                UserInfo info = new UserInfo();
                info.setId(userJson.getLong("id"));
                info.setRealName(userJson.getString("realName"));
                info.setPortrait(userJson.getString("portrait"));
                info.setPosition(userJson.getString("position"));
                // phoneNum1 is the only optional user field here and becomes an empty string when
                // missing; every other field must be present.
                info.setPhoneNum1(userJson.optString("phoneNum1"));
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

                ACache aCache = ACache.get(context.getFilesDir());
                // The old entry is removed before the new one is written.
                aCache.remove("SIMPLE_USER_INFO");
                aCache.put("SIMPLE_USER_INFO", info);
            }catch (JSONException e){
                e.printStackTrace();
                // A missing field aborts before the cache is touched and escapes as an unchecked
                // exception, which the catch in login reports as error 104.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Waits two seconds on a new thread, then signs in to EMClient. Results are only logged. On
     * success it loads groups and conversations, sets the push nickname and posts a refresh event.
     */
    public void loginIm(final String username, final String password) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    EMClient.getInstance().login(username, password, new EMCallBack() {//回调
                        @Override
                        public void onSuccess() {
                            Log.e("LoginModel", "EMClient Login Success");

                            EMClient.getInstance().groupManager().loadAllGroups(); //刷新群组列表
                            EMClient.getInstance().chatManager().loadAllConversations();

                            //更新推送昵称
                            boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                                    CacheManager.getInstance().getCurrentUser().getRealName());
                            // The nickname is the real name of CacheManager's current user; a
                            // false result is only logged.
                            if (!updatenick) {
                                Log.e("LoginActivity", "update current user nick fail");
                            }

                            //刷新会话列表
                            DataMap map = new DataMap("ACTION_REFRESH_CONVERSATION");
                            // Subscribers on the default EventBus receive a DataMap tagged
                            // ACTION_REFRESH_CONVERSATION.
                            EventBus.getDefault().post(map);
                        }

                        @Override
                        public void onError(int code, String message) {
                            // A failed IM login is logged with the account name and is neither
                            // retried nor reported.
                            Log.e("LoginModel", "EMClient Login Error: " + message+"==========" + username);
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                            Log.e("LoginModel", "EMClient Login Progress: " + status);
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupted sleep skips the IM login entirely.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Requests a captcha for the login number and, on code 0, decodes the data.img base64 string
     * into a Bitmap. A server error passes the server's code and msg through; every other failure
     * reports code 104.
     */
    @Override
    public void getCaptcha(String loginNum, final CodedCallback<Bitmap> callback) {
        Map<String,Object> map = new HashMap<>();
        map.put("loginNum",loginNum);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(map).toString());
        ApiClient.getInstance().getApiService().getCaptcha(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.isSuccessful()){
                        String encryptData = response.body().string();
                        Log.e("LoginModel", "getCaptcha onResponse: "+encryptData);
                        final JSONObject data = new JSONObject(encryptData);
                        final JSONObject plainData = data.has("randomId")?new JSONObject(Aes.aesDecrypt(data.getString("encryptData"),data.getString("randomId"))):data;
                        if (plainData.getInt("code") == 0) {
                            JSONObject realData = plainData.getJSONObject("data");
                            String base64String = realData.getString("img");
                            Bitmap bitmap = FileUtil.base64ToBitmap(base64String);
                            callback.onSuccess(bitmap);
                        } else {
                            callback.onError(plainData.getInt("code"),plainData.getString("msg"));
                        }
                    } else {
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("LoginModel", "getCaptcha onFailure: "+t.getMessage());
                callback.onError(104, context.getString(R.string.error_network_request));
            }
        });
    }
}
