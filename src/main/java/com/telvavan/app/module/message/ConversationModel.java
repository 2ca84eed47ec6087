/*
 * Fetches single and group conversations for the given group and huanxin number strings and parses
 * them into a ConversationListResult. The request path matches the other message models: a JSON
 * body goes out, and the reply, decrypted when wrapped, is checked by its code. Failures go to a
 * CodedCallback as a numeric code with either the server's msg or a fixed text.
 */
package com.telvavan.app.module.message;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.bean.GroupConversationBean;
import com.telvavan.app.module.message.bean.SingleConversationBean;
import com.telvavan.app.module.message.result.ConversationListResult;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationModel implements ConversationContract.Model {

    private Context context;

    public ConversationModel(Context context) {
        this.context = context;
    }

    @Override
    public void requestConversationList(String groupNumStr, String huanxinNumStr, CodedCallback<ConversationListResult> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupNumStr", groupNumStr);
        params.put("huanxinNumStr", huanxinNumStr);
        JSONObject json = new JSONObject(params);
        Log.e("ConversationModel", "callGetConversationList: " + json);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        ApiClient.getInstance().getApiService().getConversationList(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String jsonStr = response.body().string();
                                Log.e("ConversationModel", "onResponse: " + jsonStr);
                                JSONObject obj = new JSONObject(jsonStr);
                                // 拿到加密数据
                                if (obj.has("randomId")) {
                                    String data = obj.getString("encryptData");
                                    String randomId = obj.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(data, randomId);
                                    obj = new JSONObject(decryptData);
                                }
                                int code = obj.getInt("code");
                                if (code == 0) {
                                    JSONObject data = obj.getJSONObject("data");
                                    callback.onSuccess(parseConversationList(data));
                                } else if (code != 401) {
                                    callback.onError(obj.getInt("code"), obj.getString("msg"));
                                }
                            } else {
                                // For a non-2xx status, the HTTP code, such as 500, is reported
                                // with a fixed message.
                                callback.onError(response.code(), "获取消息列表失败");
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            callback.onError(response.code(), "获取消息列表失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(response.code(), "获取消息列表失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures use the code 104 with a network-error message, since
                        // there is no response to take a code from.
                        Log.e("ConversationModel", "onFailure: " + t.getMessage());
                        callback.onError(104, "网络错误，获取消息列表失败");
                    }
                });
    }

    /**
     * Builds both lists from data. HuanxinUserList and GroupInfoList must both be arrays, or
     * getJSONArray throws and the caller reports failure; an empty array yields an empty list.
     */
    private ConversationListResult parseConversationList(JSONObject data) throws JSONException {
        JSONArray userList = data.getJSONArray("HuanxinUserList");
        List<SingleConversationBean> singleList = new ArrayList<>();
        if (userList != null && userList.length() != 0) {
            for (int i = 0; i < userList.length(); i++) {
                JSONObject obj = userList.getJSONObject(i);
                SingleConversationBean bean = new SingleConversationBean();
                // Each user entry must have all six fields (realName, huanxinNum, posName,
                // portrait, regionStr and staffId), and one missing field fails the whole parse.
                bean.setRealName(obj.getString("realName"));
                bean.setHuanxinNum(obj.getString("huanxinNum"));
                bean.setPosName(obj.getString("posName"));
                bean.setPortrait(obj.getString("portrait"));
                bean.setRegionStr(obj.getString("regionStr"));
                bean.setStaffId(obj.getLong("staffId"));
                singleList.add(bean);
            }
        }
        JSONArray groupList = data.getJSONArray("GroupInfoList");
        List<GroupConversationBean> groupConversationList = new ArrayList<>();
        if (groupList != null && groupList.length() != 0) {
            for (int i = 0; i < groupList.length(); i++) {
                JSONObject obj = groupList.getJSONObject(i);
                GroupConversationBean bean = new GroupConversationBean();
                bean.setGroupNum(obj.getString("groupNum"));
                bean.setImageUrl(obj.getString("imageUrl"));
                bean.setGroupName(obj.getString("groupName"));
                // groupState alone is optional and becomes 0 when absent, while the other three
                // group fields are required.
                bean.setGroupState(obj.optInt("groupState"));
                groupConversationList.add(bean);
            }
        }
        // For example, one user and no groups gives a result with a one-item single list and an
        // empty group list.
        ConversationListResult result = new ConversationListResult();
        result.setSingleConversationList(singleList);
        result.setGroupConversationList(groupConversationList);
        return result;
    }
}
