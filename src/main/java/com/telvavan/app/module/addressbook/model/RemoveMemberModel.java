/*
 * Lists a group's members for selection and removes the chosen ones in a single request.
 * fetchRemovableMembers posts to the member-list endpoint, decrypts an enveloped reply, and parses
 * the data array into StaffBeans. removeMembers posts groupNum and the staff ids, joined in one
 * string, to the delete endpoint. Both use DataCallback, which receives the server's msg on a
 * coded reply, a fixed text on a non-2xx status or exception, and the Throwable's message on a
 * transport failure. The ids given to removeMembers are not checked here against any fetched list.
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
import com.telvavan.app.module.addressbook.contract.StaffSelectContract;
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

public class RemoveMemberModel implements StaffSelectContract.StaffSelectLoader {
    private Context mContext;

    public RemoveMemberModel(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void fetchRemovableMembers(GroupMemberListRequest request, DataCallback<List<StaffBean>> callback) {
        // The request is serialized with plain GsonUtil.toJson, so the body matches what the
        // transfer model sends for the same endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJson(request));
        ApiClient.getInstance().getApiService().getGroupMemberList(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String data = response.body().string();
                                Log.e("RemoveMemberModel", "onResponse: " + data);
                                JSONObject jsonObject = new JSONObject(data);
                                // The decrypted text replaces the envelope, so the code check
                                // below always reads the inner reply.
                                if (jsonObject.has("randomId")) {
                                    // 有加密信息，先解密
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(decryptData);
                                }
                                // On code 0, "data" must be an array. Otherwise a JSONException is
                                // thrown, logged, and reported to the callback as a failure.
                                if (jsonObject.getInt("code") == 0) {
                                    JSONArray staffArray = jsonObject.getJSONArray("data");
                                    // An IllegalStateException from parseStaffList is caught by
                                    // the general catch below and reported with the fixed failure
                                    // text.
                                    callback.onSuccess(parseStaffList(staffArray));
                                } else {
                                    callback.onFailure(jsonObject.getString("msg"));
                                }

                            } else {
                                // A non-2xx status reports a fixed text, not the status code or
                                // reason phrase.
                                callback.onFailure("获取失败");
                            }
                        } catch (IOException | JSONException e) {
                            // IO and JSON errors and any other exception report the same fixed
                            // text. The exception's own message is only printed, never passed on.
                            callback.onFailure("获取失败");
                            e.printStackTrace();
                        } catch (Exception e) {
                            callback.onFailure("获取失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("RemoveMemberModel", "onFailure: " + t.getMessage());
                        // Only a transport failure passes a non-fixed message, which is the
                        // Throwable's text.
                        callback.onFailure(t.getMessage());
                    }
                });
    }


    /**
     * This matches the member parsing in the transfer model: a missing "id" becomes 0, and a
     * missing required field fails the whole parse, so no partial list is returned.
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
            // The unchecked wrap carries the JSON error up to onResponse, whose catch-all turns it
            // into the fixed failure text.
            throw new IllegalStateException(e);

        }
        return list;
    }

    @Override
    public void removeMembers(String groupNum, String staffIds, DataCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("groupNum", groupNum);
        // staffIds is sent unchanged as one string value, so whatever list format the caller built
        // reaches the server as is.
        params.put("staffIds", staffIds);
        // A single JSONObject serves both the log line and the body, so what is logged is exactly
        // what is sent.
        JSONObject jsonObject = new JSONObject(params);
        Log.e("RemoveMemberModel", "removeMember: " + jsonObject.toString());


        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());
        ApiClient.getInstance().getApiService().deleteGroupMember(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String data = response.body().string();
                                Log.e("RemoveMemberModel", "onResponse: " + data);
                                // This local shadows the outer request object, and from here on
                                // jsonObject means the reply.
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.has("randomId")) {
                                    // 有加密信息，先解密
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(decryptData);
                                }
                                if (jsonObject.getInt("code") == 0) {
                                    // On code 0 the server's msg is the success result.
                                    callback.onSuccess(jsonObject.getString("msg"));
                                } else {
                                    callback.onFailure(jsonObject.getString("msg"));
                                }

                            } else {
                                // A non-2xx status, and each exception below, give a fixed text.
                                callback.onFailure("删除失败");
                            }
                        } catch (IOException | JSONException e) {
                            callback.onFailure("删除失败");
                            e.printStackTrace();
                        } catch (Exception e) {
                            callback.onFailure("删除失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure passes the Throwable's message and is not logged.
                        callback.onFailure(t.getMessage());
                    }
                });
    }
}
