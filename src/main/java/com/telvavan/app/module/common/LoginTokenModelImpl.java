/*
 * Checks a login token with the server and, when it is accepted, refreshes the locally cached
 * session. checkLoginToken posts the token and user id. The asynchronous reply is decrypted when
 * needed and marked as checked in LoginHelper; on code 0 its data feeds saveUserInfo, saveUserAuth
 * and saveDeviceId before the callback gets onSuccess. saveUserAuth builds a UserAuth from
 * per-module permission arrays through parseModuleAuths and hands it to AuthManager. saveDeviceId
 * registers the push device and a brand-specific push id in a separate request whose reply is only
 * logged.
 */
package com.telvavan.app.module.common;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.common.bean.UserAuth;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.push.PushIdProvider;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.SystemUtil;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 校验登录token model实现类
 */
public class LoginTokenModelImpl implements LoginTokenContract.LoginTokenModel {

    private Context context;

    public LoginTokenModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void checkLoginToken(String loginToken, long userId, final CodedCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // The same userId is sent as both staffId and curStaffId; token "abc" with userId 42 gives
        // a body holding token "abc", staffId 42 and curStaffId 42.
        params.put("token", loginToken);
        params.put("staffId", userId);
        params.put("curStaffId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().checkLoginToken(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                // The body bytes are decoded as UTF-8 explicitly, whatever charset
                                // the response headers name.
                                String json = new String(response.body()
                                        .bytes(), "UTF-8");
                                Log.e("CheckLoginTokenModel", "onResponse: "+json);
                                JSONObject jsonObject = new JSONObject(json);
                                if (jsonObject.has("randomId")) {
                                    String randomId = jsonObject
                                            .getString("randomId");
                                    jsonObject = new JSONObject(Aes
                                            .aesDecrypt(
                                                    jsonObject.getString("encryptData"),
                                                    randomId));
                                }
                                // The flag is set once the reply is parsed and decrypted but
                                // before code is checked, so it is also true after a rejected
                                // token. It stays unset on HTTP errors, parse or decryption
                                // failures and transport errors.
                                LoginHelper.getInstance(context).setCheckLoginToken(true);
                                if (jsonObject.getInt("code") == 0) {
                                    JSONObject data = jsonObject
                                            .getJSONObject("data");
                                    // saveUserInfo and saveUserAuth both run before onSuccess is
                                    // called; saveUserAuth gets null when data has no auth object.
                                    saveUserInfo(data);
                                    saveUserAuth(data.optJSONObject("auth"));

                                    // saveDeviceId only enqueues its request, so onSuccess does
                                    // not wait for the device registration, and its outcome never
                                    // reaches the callback.
                                    String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
                                    // 程序登陆成功，保存手机推送设备id到服务端服务器
                                    saveDeviceId(userId, 1, deviceId);

                                    callback.onSuccess(null);
                                } else {
                                    // A rejection forwards the server's own code and msg
                                    // unchanged.
                                    callback.onError(jsonObject.getInt("code"),jsonObject.getString("msg"));
                                }

                            } else {
                                callback.onError(response.code(), response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception here, including one thrown while saving the session,
                            // is reported with the HTTP status code; for example, unreadable JSON
                            // in a 200 reply reaches the view as onLoginFailed(200, message).
                            callback.onError(response.code(), e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure has no HTTP status, so the fixed code 104 is
                        // reported together with the throwable's message.
                        callback.onError(104, t.getMessage());
                    }
                });
    }

    /**
     * Sends the staff id, the given deviceSysType, the cloud push device id, the phone brand and a
     * brand-specific pushId. Brands are compared without regard to case, so "HUAWEI" and "huawei"
     * both read the token from PushIdProvider. A brand not listed leaves pushId null.
     */
    private void saveDeviceId(long staffId, int deviceSysType, String deviceId) {
        // 添加该用户推送设备id
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", staffId);
        params.put("deviceSysType", deviceSysType);
        params.put("deviceId", deviceId);
        String brand = SystemUtil.getDeviceBrand();
        params.put("phoneBrand", brand);
        String pushId = null;
        if ("Huawei".equalsIgnoreCase(brand)) {
            pushId = PushIdProvider
                    .getInstance(context)
                    .getToken();
        } else if ("Xiaomi".equalsIgnoreCase(brand)) {
            pushId = MiPushClient.getRegId(context);
        } else if ("vivo".equalsIgnoreCase(brand)) {
            pushId = PushClient.getInstance(context).getRegId();
        } else if ("Meizu".equalsIgnoreCase(brand)) {
            pushId = MzSystemUtils.getDeviceId(context);
        } else if ("Oppo".equalsIgnoreCase(brand)) {
            pushId = com.coloros.mcssdk.PushManager.getInstance().getRegisterID();
        }
        params.put("pushId", pushId);
        Log.e("CheckLoginTokenModel", "saveDeviceId: " + new JSONObject(params).toString());
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().saveDeviceId(body)
                .enqueue(new Callback<ResponseBody>() {
                    // Only a successful reply is read, and only for the log; nothing is passed
                    // back to checkLoginToken's caller.
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                Log.e("CheckLoginTokenModel", "onResponse: saveDeviceId" + response.body().string());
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
     * Copies id, realName, portrait and phoneNum1 from data.userInfo onto the cached current user
     * and saves it. A null argument does nothing. A missing userInfo object or field throws
     * JSONException, which is caught here: saveCurrentUser is skipped and checkLoginToken carries
     * on.
     */
    public void saveUserInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                JSONObject info = jsonObject.getJSONObject("userInfo");
                UserInfo staff = CacheManager.getInstance().getCurrentUser();
                staff.setId(info.getLong("id"));
                staff.setRealName(info.getString("realName"));
                staff.setPortrait(info.getString("portrait"));
                staff.setPhoneNum1(info.getString("phoneNum1"));
                CacheManager.getInstance().saveCurrentUser(staff);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a UserAuth holding one ModuleAuthBean list per permission key and stores it in
     * AuthManager both after parsing and in the catch, so a parse error still replaces the stored
     * permissions.
     */
    private void saveUserAuth(JSONObject jsonObject) {
        // A null auth object fails inside the try, so an empty UserAuth is stored.
        Log.e("CheckLoginTokenModel", "用户权限列表=========" + jsonObject);
        UserAuth userAuth = new UserAuth();
        try {
            // addressBookAuth is the only key read with getJSONArray. If it is missing, the
            // JSONException skips every later key, and the catch stores a UserAuth with no lists
            // set. The other keys use optJSONArray, and an absent one yields an empty list through
            // parseModuleAuths.
            List<ModuleAuthBean> addressBookAuth = parseModuleAuths(jsonObject
                    .getJSONArray("addressBookAuth"));
            userAuth.setAddressBookAuth(addressBookAuth);

            List<ModuleAuthBean> repairAuth = parseModuleAuths(jsonObject
                    .optJSONArray("repairAuth"));
            userAuth.setRepairAuth(repairAuth);

            List<ModuleAuthBean> boutiqueAuth = parseModuleAuths(jsonObject
                    .optJSONArray("boutiqueAuth"));
            userAuth.setBoutiqueAuth(boutiqueAuth);

            List<ModuleAuthBean> accessoriesAuth = parseModuleAuths(jsonObject
                    .optJSONArray("accessoriesAuth"));
            userAuth.setAccessoriesAuth(accessoriesAuth);

            List<ModuleAuthBean> messageAuth = parseModuleAuths(jsonObject
                    .optJSONArray("messageAuth"));
            userAuth.setMessageAuth(messageAuth);

            List<ModuleAuthBean> contractAuth = parseModuleAuths(jsonObject
                    .optJSONArray("contractAuth"));
            userAuth.setContractAuth(contractAuth);

            List<ModuleAuthBean> searchCarInfoAuth = parseModuleAuths(jsonObject
                    .optJSONArray("searchCarInfoAuth"));
            userAuth.setSearchCarInfoAuth(searchCarInfoAuth);

            List<ModuleAuthBean> todoAuth = parseModuleAuths(jsonObject
                    .optJSONArray("logbackAuth"));
            userAuth.setTodoAuth(todoAuth);

            List<ModuleAuthBean> carStockAuth = parseModuleAuths(jsonObject
                    .optJSONArray("carStockAuth"));
            userAuth.setCarStockAuth(carStockAuth);

            userAuth.setStatisticsAuth(parseModuleAuths(jsonObject
                    .optJSONArray("statisticsAuth")));

            AuthManager.getInstance().setAuth(userAuth);
        } catch (Exception e) {
            e.printStackTrace();
            AuthManager.getInstance().setAuth(userAuth);
        }
    }

    /**
     * A null array gives an empty list; parse errors keep only the modules read before them.
     */
    private List<ModuleAuthBean> parseModuleAuths(JSONArray array) {
        List<ModuleAuthBean> moduleAuthBeanList = new ArrayList<>();
        try {
            // Each module needs an integer type and a string name. For example,
            // [{"type":3,"name":"A"},{"name":"B"}] yields one bean for A, because B's missing type
            // throws and ends the loop.
            for (int i = 0; i < array.length(); i++) {
                JSONObject moduleAuthJson = array.getJSONObject(i);
                int moduleType = moduleAuthJson.getInt("type");
                ModuleAuthBean bean = new ModuleAuthBean();
                bean.setName(moduleAuthJson.getString("name"));
                bean.setType(moduleType);

                JSONArray authDetail = moduleAuthJson
                        .optJSONArray("authDetails");
                List<ModuleAuthBean.AuthDetail> authDetails = new ArrayList<>();
                // A module without authDetails makes authDetail null and gets an empty detail list.
                for (int j = 0; authDetail != null && j < authDetail.length(); j++) {
                    JSONObject object = authDetail.getJSONObject(j);
                    // AuthDetail is an inner class, so each detail is created through its owning
                    // bean. Detail name and type are optional and fall back to the empty string
                    // and 0.
                    ModuleAuthBean.AuthDetail detail = bean.new AuthDetail();
                    detail.setName(object.optString("name"));
                    detail.setType(object.optInt("type"));
                    authDetails.add(detail);
                }
                bean.setAuthDetails(authDetails);

                moduleAuthBeanList.add(bean);
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return moduleAuthBeanList;
    }
}
