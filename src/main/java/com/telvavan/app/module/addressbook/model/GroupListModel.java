/*
 * Fetches the address-book group list from the server and turns the JSON reply into GroupBean
 * objects. fetchGroupList serializes the request with null fields kept and posts it. When the
 * Retrofit callback fires it decrypts an enveloped reply, then routes the result. On code 0, data
 * goes through parseGroupList to onSuccess. Any other server code, a non-2xx status, an exception
 * or a transport failure ends in onError.
 */
package com.telvavan.app.module.addressbook.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.contract.GroupListContract;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupListModel implements GroupListContract.GroupListLoader {
    private Context mContext;

    public GroupListModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void fetchGroupList(AddressBookRequest request, CodedCallback<List<GroupBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        // enqueue runs the call asynchronously, so fetchGroupList returns at once and the result
        // arrives only through the callback, which Retrofit delivers on the Android main thread by
        // default.
        ApiClient.getInstance().getApiService().listGroups(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                // OkHttp lets a response body be read only once, and string()
                                // consumes it, so every later step works on the data copy.
                                String data = response.body().string();
                                Log.e("GroupListModel", "onResponse: " + data);
                                JSONObject jsonObject = new JSONObject(data);
                                // When randomId is present the reply is only an envelope, and the
                                // decrypted text replaces jsonObject entirely, so the code and
                                // data checks below read the inner object. Without randomId the
                                // outer reply is used unchanged.
                                if (jsonObject.has("randomId")) {
                                    // 有加密信息，先解密
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(decryptData);
                                }
                                // Code 0 means success, and its data must be an object holding
                                // groupList. Any other code is forwarded with the server's msg, so
                                // a reply of code 5 with msg "x" becomes onError(5, "x").
                                if (jsonObject.getInt("code") == 0) {
                                    callback.onSuccess(parseGroupList(jsonObject.getJSONObject("data")));
                                } else {
                                    callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                                }
                            } else {
                                // An HTTP failure reports the real status and reason phrase, for
                                // example 500 with its message, rather than 104.
                                callback.onError(response.code(), response.message());
                            }
                        } catch (IOException e) {
                            // Read, parse and decryption errors all end the same way in each of
                            // the three catches: onError with code 104 and the exception's
                            // message.
                            e.printStackTrace();
                            callback.onError(104, e.getMessage());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError(104, e.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(104, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("GroupListModel", "onFailure: " + t.getMessage());
                        // Transport failures such as a timeout or no connection are also reported
                        // as code 104, with the Throwable's message.
                        callback.onError(104, t.getMessage());
                    }
                });

    }

    /**
     * Walks data.groupList in array order and builds one GroupBean per item. groupState is read
     * with optInt, so an absent value becomes 0. Every other field is required. A missing required
     * key stops the loop, and the method returns null rather than a partial list. An empty array
     * gives an empty list.
     */
    public List<GroupBean> parseGroupList(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("groupList");
            List<GroupBean> result = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                GroupBean group = new GroupBean();
                JSONObject item = jsonArray.getJSONObject(i);
                group.setGroupId(item.getLong("groupId"));
                group.setGroupName(item.getString("groupName"));
                group.setGroupCreateDate(item.getLong("groupCreateDate"));
                // The server key is spelled groupCreaterId while the setter is setGroupCreateId;
                // the key must stay as the server sends it.
                group.setGroupCreateId(item.getString("groupCreaterId"));
                group.setGroupNum(item.getString("groupNum"));
                group.setImageUrl(item.getString("imageUrl"));
                group.setGroupState(item.optInt("groupState"));
                result.add(group);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
