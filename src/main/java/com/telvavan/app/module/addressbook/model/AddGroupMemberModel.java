/*
 * Sends an add-members request for a group and turns the reply into a single DataCallback outcome.
 * The group number and staff ids are posted as a JSON object through ApiClient's service. The
 * reply may arrive wrapped with randomId and encryptData; in that case it is decrypted with Aes
 * and parsed again before the code field is checked. Code 0 passes the server msg to onSuccess,
 * and any other code passes msg to onFailure.
 */
package com.telvavan.app.module.addressbook.model;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.contract.GroupContract;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加成员
 *
 */
public class AddGroupMemberModel implements GroupContract.GroupLoader {

    private Context context;

    public AddGroupMemberModel(Context context) {
        this.context = context;
    }

    @Override
    public void addGroupMember(String groupNum, String member, final DataCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupNum", groupNum);
        // member is sent unchanged in the staffIds field. Any joining of several ids into this
        // string is done by the caller.
        params.put("staffIds", member);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("RemoveMemberModel", "addGroupMember: " + jsonObject);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());
        ApiClient.getInstance().getApiService().addGroupMember(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only a successful HTTP response is parsed. Otherwise a fixed failure text is
                    // reported.
                    if (response.isSuccessful()) {
                        // The body can be read only once, so it is kept as a string for both
                        // logging and parsing.
                        String string = response.body().string();
                        Log.e("RemoveMemberModel", "onResponse: " + string);
                        JSONObject obj = new JSONObject(string);
                        if (obj.has("randomId")) {
                            String randomId = obj.getString("randomId");
                            String encryptData = obj.getString("encryptData");

                            // The decrypted text replaces the outer object, so code and msg are
                            // read from the inner payload.
                            String decryptData = Aes.aesDecrypt(encryptData, randomId);
                            obj = new JSONObject(decryptData);
                        }
                        // A missing code or msg throws JSONException, which ends in the fixed
                        // failure text instead of a server message.
                        if (obj.getInt("code") == 0) {
                            String msg = obj.getString("msg");
                            callback.onSuccess(msg);
                        } else {
                            String msg = obj.getString("msg");
                            callback.onFailure(msg);
                        }
                    } else {
                        callback.onFailure("添加失败");
                    }
                } catch (IOException | JSONException e) {
                    callback.onFailure("添加失败");
                    e.printStackTrace();
                } catch (Exception e) {
                    // The callbacks run inside this try, so an exception thrown by the caller's
                    // onSuccess also lands here and is reported as onFailure.
                    callback.onFailure("添加失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures of the call itself pass the Throwable's message, which can be null.
                callback.onFailure(t.getMessage());
            }
        });

    }
}
