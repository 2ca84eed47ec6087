/*
 * Fetches one staff member's profile from the server and turns it into a UserInfo for a
 * DataCallback. getStaffInfo posts the staff id as a JSON body through ApiClient's service and
 * handles the reply in a Retrofit callback. That callback reads the body, decrypts it with Aes
 * when the reply is an encrypted envelope, and checks the "code" field. On success it hands the
 * "data" object to parseStaffInfo. HTTP errors, server error codes, parse failures and transport
 * failures all end in callback.onFailure with a message.
 */
package com.telvavan.app.module.addressbook.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.contract.UserContract.UserLoader;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffInfoModel implements UserLoader {

    private Context context;

    public StaffInfoModel(Context context) {
        this.context = context;
    }

    @Override
    public void getStaffInfo(long id, final DataCallback<UserInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        // The body is a one-key JSON object: an id of 42 is sent as {"staffId":42}.
        params.put("staffId", id);
        JSONObject object = new JSONObject(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        // enqueue returns at once, so getStaffInfo itself never calls the callback; results arrive
        // later through onResponse or onFailure below.
        ApiClient.getInstance().getApiService().getAddressBookStaffInfo(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A parse or read exception is printed and its message passed to onFailure.
                try {
                    // When the HTTP status is not successful, the status message goes to onFailure.
                    if (response.isSuccessful()) {
                        // string() reads and consumes the whole body, so it can be called only
                        // once; everything after works on this copy.
                        String dataString = response.body().string();
                        // Logs the raw body, which may still be encrypted at this point, at error
                        // level.
                        Log.e("StaffInfoModel", "onResponse: " + dataString);

                        // 解析数据
                        JSONObject res = new JSONObject(dataString);
                        // An encrypted reply carries "randomId" and "encryptData". The plaintext
                        // from Aes replaces res, so the code, data and msg reads below see the
                        // same fields whether or not the reply was encrypted. A reply without
                        // "randomId" is used as is.
                        if (res.has("randomId")) {
                            String encryptData = res.getString("encryptData");
                            String decodeRandomId = res.getString("randomId");
                            String decryptData = Aes.aesDecrypt(encryptData, decodeRandomId);
                            res = new JSONObject(decryptData);
                        }

                        // getInt throws JSONException when "code" is missing, which the catch
                        // below turns into onFailure. Only 0 counts as success; any other value
                        // sends "msg" to onFailure.
                        int code = res.getInt("code");
                        if (code == 0) {
                            JSONObject data = res.getJSONObject("data");
                            // parseStaffInfo reports a missing field as IllegalStateException,
                            // which only the generic Exception catch handles. onSuccess is
                            // therefore reached only with a fully parsed UserInfo.
                            UserInfo info = parseStaffInfo(data);
                            callback.onSuccess(info);
                        } else {
                            String msg = res.getString("msg");
                            callback.onFailure(msg);
                        }
                    } else {
                        // The HTTP reason phrase, not the response body, is what the caller sees
                        // for a non-2xx status.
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Retrofit calls this when no HTTP response was obtained, for example on a network
                // error; the throwable's message may be null.
                Log.e("StaffInfoModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Expects an object with "userInfo" and "huanxin" children. A missing key fails the parse,
     * so no partly filled UserInfo is returned.
     */
    public UserInfo parseStaffInfo(JSONObject res) {
        UserInfo info = new UserInfo();
        try {
            JSONObject userInfo = res.getJSONObject("userInfo");
            info.setId(userInfo.getLong("id"));
            info.setRealName(userInfo.getString("realName"));
            info.setSex(userInfo.getInt("sex"));
            // birthday is read as a string first so that an empty value can be skipped. For "" the
            // field keeps UserInfo's default. For "123456" getLong parses it to 123456. A
            // non-numeric, non-empty string makes getLong throw.
            String birthday = userInfo.getString("birthday");
            if (!TextUtils.isEmpty(birthday)) {
                info.setBirthday(userInfo.getLong("birthday"));
            }
            info.setBusinessNum(userInfo.getString("businessNum"));
            info.setBlocName(userInfo.getString("blocName"));
            info.setPhoneNum1(userInfo.getString("phoneNum1"));
            info.setHobby(userInfo.getString("hobby"));
            info.setSpecialty(userInfo.getString("specialty"));
            info.setPortrait(userInfo.getString("portrait"));
            info.setDepartmentName(userInfo.getString("departmentName"));
            info.setBusinessUnitName(userInfo.getString("businessUnitName"));
            info.setPosition(userInfo.getString("position"));
            info.setRegionInfo(userInfo.getString("regionInfo"));

            // The second child object supplies only the account name; it is read after userInfo,
            // so a failure there still discards everything set above.
            JSONObject huanxin = res.getJSONObject("huanxin");
            info.setHuanxinAccount(huanxin.getString("huanxinAccount"));

            Log.e("StaffInfoModel", "parseResult: " + info.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // Wrapping in an unchecked exception lets the method keep a plain signature while
            // getStaffInfo's generic catch still turns the failure into onFailure.
            throw new IllegalStateException(e);
        }
        return info;
    }


}
