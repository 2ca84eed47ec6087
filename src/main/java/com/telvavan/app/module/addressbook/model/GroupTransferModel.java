/*
 * Lists a group's members and hands group ownership to one of them. fetchTransferMembers posts the
 * request to the same getGroupMemberList endpoint as the settings model, decrypts an enveloped
 * reply, and delivers the parsed StaffBeans. transferGroupOwner posts groupNum and the new owner's
 * id and passes on the server's msg. Both report through DataCallback, which carries only text.
 * That text is the server's msg when the server answered with a code, a fixed failure text for
 * HTTP errors and exceptions, and the Throwable's message for transport failures.
 */
package com.telvavan.app.module.addressbook.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.GroupStaffContract;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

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

public class GroupTransferModel implements GroupStaffContract.GroupStaffLoader {
    private Context mContext;

    public GroupTransferModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void fetchTransferMembers(GroupMemberListRequest request, DataCallback<List<StaffBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJson(request));
        ApiClient.getInstance().getApiService().getGroupMemberList(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String data = response.body().string();
                                Log.e("GroupTransferModel", "onResponse: " + data);
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.has("randomId")) {
                                    // 有加密信息，先解密
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(decryptData);
                                }
                                // On code 0, data must be a JSON array of member items. Otherwise
                                // a JSONException is thrown and the catch below sends the fixed
                                // failure text.
                                if (jsonObject.getInt("code") == 0) {
                                    JSONArray staffArray = jsonObject.getJSONArray("data");
                                    // An IllegalStateException from parseStaffList falls into the
                                    // general catch and becomes the same fixed text, so the caller
                                    // cannot tell which field was missing.
                                    callback.onSuccess(parseStaffList(staffArray));
                                } else {
                                    // An error from the server passes only "msg" to the callback.
                                    // A parse error, just below, is logged and reported to the
                                    // callback.
                                    callback.onFailure(jsonObject.getString("msg"));
                                }

                            } else {
                                // A non-2xx status gives a fixed text instead of the status or
                                // reason, so different HTTP errors look the same to the caller.
                                callback.onFailure("获取成员失败");
                            }
                        } catch (IOException | JSONException e) {
                            // The callback receives the fixed text rather than the exception's own
                            // message, and the stack trace is printed only afterwards.
                            callback.onFailure("获取成员失败");
                            e.printStackTrace();
                        } catch (Exception e) {
                            callback.onFailure("获取成员失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("GroupTransferModel", "onFailure: " + t.getMessage());
                        // Only transport failures pass the Throwable's own message through.
                        callback.onFailure(t.getMessage());
                    }
                });
    }

    /**
     * The member id is read with optLong, so a missing id becomes 0 and does not abort the parse.
     * Every other field is required, and a missing one fails the whole parse, so no partial list
     * is returned.
     */
    private List<StaffBean> parseStaffList(JSONArray staffArray) {
        List<StaffBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < staffArray.length(); i++) {
                StaffBean staff = new StaffBean();
                JSONObject item = staffArray.getJSONObject(i);
                staff.setStaffId(item.optLong("id"));
                staff.setRealName(item.getString("realName"));
                staff.setNickname(item.getString("nickname"));
                staff.setPortrait(item.getString("portrait"));
                staff.setPositionName(item.getString("posName"));
                staff.setMemberType(item.getInt("memberType"));
                staff.setRegStr(item.getString("regStr"));
                list.add(staff);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The unchecked wrap lets the failure escape to onResponse, whose catch-all reports
            // the fixed text.
            throw new IllegalStateException(e);

        }
        return list;
    }

    @Override
    public void transferGroupOwner(String groupNum, long staffId, DataCallback<String> callback) {
        // The map holds Object values, so ownerId goes out as a JSON number, for example 42 rather
        // than "42", while groupNum stays a string.
        Map<String, Object> params = new HashMap<>();
        params.put("groupNum", groupNum);
        // The new owner's staffId is sent under the key ownerId.
        params.put("ownerId", staffId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().transferGroupOwner(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String data = response.body().string();
                                Log.e("GroupTransferModel", "onResponse: " + data);
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.has("randomId")) {
                                    // 有加密信息，先解密
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(decryptData);
                                }
                                if (jsonObject.getInt("code") == 0) {
                                    // On code 0 the server's msg becomes the success text, so both
                                    // outcomes deliver a server string and only the method called
                                    // tells them apart.
                                    callback.onSuccess(jsonObject.getString("msg"));
                                } else {
                                    callback.onFailure(jsonObject.getString("msg"));
                                }

                            } else {
                                // A non-2xx status, and each exception below, report a fixed text
                                // instead of the status or the exception message.
                                callback.onFailure("转让失败");
                            }
                        } catch (IOException | JSONException e) {
                            callback.onFailure("转让失败");
                            e.printStackTrace();
                        } catch (Exception e) {
                            callback.onFailure("转让失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("GroupTransferModel", "onFailure: " + t.getMessage());
                        // A transport failure is logged and passes the Throwable's message.
                        callback.onFailure(t.getMessage());
                    }
                });
    }
}
