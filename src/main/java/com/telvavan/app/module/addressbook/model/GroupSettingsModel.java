/*
 * Serves group settings through three server calls: loading the member list, loading the group's
 * details, and saving a new name or image. Each call builds a UTF-8 JSON body and enqueues it on
 * the shared ApiClient service. It decrypts the reply when it carries randomId and then branches
 * on code. The member and detail loads report through CodedCallback, which carries a numeric code,
 * while the update reports through DataCallback, which carries text only. The parse helpers throw
 * on missing fields, and the catches in onResponse turn that into an error callback.
 */
package com.telvavan.app.module.addressbook.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.GroupMemberContract;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;
import com.telvavan.app.module.message.bean.GroupInfoBean;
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

public class GroupSettingsModel implements GroupMemberContract.GroupMemberLoader {
    private Context mContext;

    public GroupSettingsModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void fetchGroupMembers(GroupMemberListRequest request, CodedCallback<List<StaffBean>> callback) {
        // Plain toJson is used here, while the group list request uses toJsonWithNull.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJson(request));
        ApiClient.getInstance().getApiService().getGroupMemberList(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String data = response.body().string();
                                Log.e("GroupSettingsModel", "onResponse: " + data);
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.has("randomId")) {
                                    // 有加密信息，先解密
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(decryptData);
                                }
                                // On code 0, data is read as a JSON array, not as an object as in
                                // the group list. An object or a missing key there throws
                                // JSONException and ends in onError 104.
                                if (jsonObject.getInt("code") == 0) {
                                    JSONArray staffArray = jsonObject.getJSONArray("data");
                                    // parseStaffList wraps a JSONException in
                                    // IllegalStateException, which the general catch below reports
                                    // as 104. Java builds that message from the cause, so it reads
                                    // like "org.json.JSONException: No value for regStr".
                                    callback.onSuccess(parseStaffList(staffArray));
                                } else {
                                    callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                                }

                            } else {
                                // A non-2xx status passes the real HTTP code and reason phrase,
                                // not 104.
                                callback.onError(response.code(), response.message());
                            }
                        } catch (IOException | JSONException e) {
                            // IO and JSON failures and any other exception all end in onError 104
                            // with the exception's message.
                            e.printStackTrace();
                            callback.onError(104, e.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(104, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("GroupSettingsModel", "onFailure: " + t.getMessage());
                        // A transport failure is logged and reported as 104 with the Throwable's
                        // message.
                        callback.onError(104, t.getMessage());
                    }
                });
    }


    /**
     * Member items use the keys "id" and "posName", which differ from "staffId" and "positionName"
     * in the staff list. Every field is required here, including "regStr". On the first missing
     * field the partial list is logged and the parse fails.
     */
    private List<StaffBean> parseStaffList(JSONArray jsonArray) {
        // The list is created before the try so that the catch can still log the items parsed
        // before the failure.
        List<StaffBean> result = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                StaffBean staff = new StaffBean();
                JSONObject item = jsonArray.getJSONObject(i);
                staff.setStaffId(item.getLong("id"));
                staff.setRealName(item.getString("realName"));
                staff.setNickname(item.getString("nickname"));
                staff.setPortrait(item.getString("portrait"));
                staff.setPositionName(item.getString("posName"));
                staff.setMemberType(item.getInt("memberType"));
                staff.setRegStr(item.getString("regStr"));
                result.add(staff);
            }

        } catch (JSONException e) {
            Log.e("GroupSettingsModel", "parseResult: ---------" + result);
            e.printStackTrace();
            // Wrapping in the unchecked IllegalStateException keeps the method free of a throws
            // clause. The catch (Exception e) in onResponse then reports it as code 104.
            throw new IllegalStateException(e);
        }
        return result;
    }

    @Override
    public void fetchGroupInfo(String groupNum, long staffId, CodedCallback<GroupInfoBean> callback) {
        // The map holds only strings, so staffId is sent as a decimal string: 42 goes out as "42".
        // transferGroupOwner sends its id as a JSON number instead.
        Map<String, String> params = new HashMap<>();
        params.put("groupNum", groupNum);
        params.put("staffId", String.valueOf(staffId));

        // new JSONObject(params) turns each map entry into a top-level key, giving a body such as
        // {"groupNum":"g1","staffId":"42"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().showGroup(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The body is checked for null here. If the status is not 2xx or there
                            // is no body, the status goes to onError.
                            if (response.isSuccessful() && response.body() != null) {
                                String data = response.body().string();
                                Log.e("GroupSettingsModel", "getGroupInfo-onResponse: " + data);
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.has("randomId")) {
                                    // 有加密信息，先解密
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(decryptData);
                                }
                                // On success, data must be an object. parseGroupInfo reads it, and
                                // any missing required key throws JSONException into the catch
                                // below, giving onError 104.
                                if (jsonObject.getInt("code") == 0) {
                                    JSONObject groupData = jsonObject.getJSONObject("data");
                                    callback.onSuccess(parseGroupInfo(groupData));
                                } else {
                                    callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                                }

                            } else {
                                // This branch also covers a 2xx reply with no body, which passes
                                // that status code and reason phrase to onError.
                                callback.onError(response.code(), response.message());
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            callback.onError(104, e.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(104, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("GroupSettingsModel", "onFailure: " + t.getMessage());
                        callback.onError(104, t.getMessage());
                    }
                });
    }

    /**
     * The group fields come from the nested "groupInfoEntity" object, but "groupCount" and
     * "isOwner" sit one level up, directly in "data". "remark" is optional and defaults to "". A
     * JSONException from here reaches the catch in onResponse, which reports it through onError.
     */
    private GroupInfoBean parseGroupInfo(JSONObject jsonObject) throws JSONException {
        JSONObject groupInfoEntity = jsonObject.getJSONObject("groupInfoEntity");
        GroupInfoBean groupInfoBean = new GroupInfoBean();
        groupInfoBean.setGroupId(groupInfoEntity.getLong("groupId"));
        groupInfoBean.setGroupCreaterId(groupInfoEntity.getLong("groupCreaterId"));
        groupInfoBean.setGroupCreateDate(groupInfoEntity.getLong("groupCreateDate"));
        groupInfoBean.setGroupNum(groupInfoEntity.getString("groupNum"));
        groupInfoBean.setGroupName(groupInfoEntity.getString("groupName"));
        groupInfoBean.setImageUrl(groupInfoEntity.getString("imageUrl"));
        groupInfoBean.setRemark(groupInfoEntity.optString("remark"));
        groupInfoBean.setGroupCount(jsonObject.getInt("groupCount"));
        groupInfoBean.setIsOwner(jsonObject.getInt("isOwner"));

        return groupInfoBean;
    }

    @Override
    public void updateGroupInfo(String groupId, String groupName, String imageUrl, DataCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("groupNum", groupId);
        if (!TextUtils.isEmpty(groupName)) {
            params.put("groupName", groupName);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("imageUrl", imageUrl);
        }
        Log.e("GroupSettingsModel", "update: " + new JSONObject(params).toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());
        // This request goes to saveGroup, and its reply is read the same way as the detail load.
        ApiClient.getInstance().getApiService().saveGroup(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String data = response.body().string();
                                Log.e("GroupSettingsModel", "getGroupInfo-onResponse: " + data);
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.has("randomId")) {
                                    // 有加密信息，先解密
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(decryptData);
                                }
                                if (jsonObject.getInt("code") == 0) {
                                    // On success the callback gets data.imageUrl when data is
                                    // present, and the server's msg otherwise, so the result
                                    // string is either an image URL or a message. If data is
                                    // present but has no imageUrl, a JSONException follows and the
                                    // call ends in onFailure.
                                    if (jsonObject.has("data")) {
                                        callback.onSuccess(jsonObject.getJSONObject("data").getString("imageUrl"));
                                    } else {
                                        callback.onSuccess(jsonObject.getString("msg"));
                                    }

                                } else {
                                    // Every failure here carries text only: the server's msg, the
                                    // HTTP reason phrase, or the exception's message. No numeric
                                    // code is passed.
                                    callback.onFailure(jsonObject.getString("msg"));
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
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure passes only the Throwable's message and is not
                        // logged here.
                        callback.onFailure(t.getMessage());
                    }
                });
    }
}
