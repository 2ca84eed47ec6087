/*
 * Talks to the server for the hobby and specialty screen: it saves one profile field for a staff
 * member and fetches the two label catalogs. Each method sends its request through ApiClient and,
 * on reply, applies the same steps: read the body, decrypt it if it carries randomId, treat code 0
 * as success and otherwise pass msg on. A save hands the callback the server's msg string, and a
 * label lookup hands it a List<LabelBean> with every label unchecked. Because the callback is a
 * raw DataCallback, callers cast the result back to those types.
 */
package com.telvavan.app.module.user;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.user.bean.LabelBean;
import com.telvavan.app.utils.Aes;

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

public class HobbySpecialtyApi implements HobbySpecialtyContract.HobbySpecialtyModel {
    private Context context;

    public HobbySpecialtyApi(Context context) {
        this.context = context;
    }

    /**
     * staffId, type and content travel as a flat JSON object to the same setUserInfo endpoint that
     * UserInfoApi.updatePortrait uses; type and content are passed through unchanged.
     */
    @Override
    public void saveHobbySpecialty(long staffId,int type,String content, DataCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", staffId);
        params.put("type", type);
        params.put("content", content);
        JSONObject object = new JSONObject(params);
        String requestJson = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        ApiClient.getInstance().getApiService().setUserInfo(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Logs the status code and message before the body is read, for both
                    // successful and failed replies.
                    Log.e("HobbySpecialtyModel", "callGetUserInfo: " + response.code() + response.message());
                    // An unsuccessful HTTP status, and any exception caught below, reports its
                    // message through onFailure.
                    if (response.isSuccessful()){
                        // The body can be read only once, so its text is kept here for both
                        // logging and parsing.
                        String result = response.body().string();
                        Log.e("HobbySpecialtyModel", "onResponse: " + result );
                        JSONObject object = new JSONObject(result);
                        // If randomId is present, the decrypted encryptData replaces the whole
                        // object, so code and msg are read from the decrypted payload.
                        if (object.has("randomId")) {
                            object = new JSONObject(Aes.aesDecrypt(object.getString("encryptData"),object.getString("randomId")));
                        }
                        // On success the callback receives the server's msg text rather than any
                        // data; HobbySpecialtyPresenterImpl casts it to String for
                        // showSaveSuccess.
                        if (object.getInt("code") == 0) {
                            callback.onSuccess(object.getString("msg"));
                        } else {
                            callback.onFailure(object.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    // Each of the three catch blocks behaves the same way: it prints the stack
                    // trace and passes the exception message, which may be null, to onFailure.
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
            // A transport failure, such as no connection or a timeout, reports the Throwable's
            // message.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable tr) {
                Log.e("HobbySpecialtyModel", "onFailure: " + tr.getMessage());
                callback.onFailure(tr.getMessage());
            }
        });
    }

    @Override
    public void getHobbyLabelList(DataCallback callback) {
        // A GET with no body; the reply's data field is the label array itself, not an object
        // wrapping a list.
        ApiClient.getInstance().getApiService().getHobbyLabelList().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.e("HobbySpecialtyModel", "onGetHobbyLabelList: " + response.code() + response.message());
                    if (response.isSuccessful()){
                        String result = response.body().string();
                        Log.e("HobbySpecialtyModel", "onResponse: " + result );
                        JSONObject object = new JSONObject(result);
                        if (object.has("randomId")) {
                            object = new JSONObject(Aes.aesDecrypt(object.getString("encryptData"),object.getString("randomId")));
                        }
                        if (object.getInt("code") == 0) {
                            // data must be an array here; an object or a missing field throws
                            // JSONException and becomes a failure.
                            JSONArray data = object.getJSONArray("data");
                            List<LabelBean> list = new ArrayList<>();
                            // Builds the labels in array order, and an empty array yields an empty
                            // list passed to onSuccess. Every label starts unchecked, so any
                            // selection state is set by later code.
                            for (int i = 0; i < data.length(); i ++) {
                                JSONObject obj = data.getJSONObject(i);
                                LabelBean labelBean = new LabelBean();
                                // id is read as an int; an element with a non-numeric id or no
                                // name throws, and the whole list fails.
                                labelBean.setId(obj.getInt("id"));
                                labelBean.setName(obj.getString("name"));
                                labelBean.setChecked(false);
                                list.add(labelBean);
                            }
                            callback.onSuccess(list);
                        } else {
                            callback.onFailure(object.getString("msg"));
                        }
                    } else {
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
            public void onFailure(Call<ResponseBody> call, Throwable tr) {
                Log.e("HobbySpecialtyModel", "onFailure: " + tr.getMessage());
                callback.onFailure(tr.getMessage());
            }
        });
    }

    @Override
    public void getSpecialtyLabelList(DataCallback callback) {
        // Mirrors getHobbyLabelList against the specialties endpoint. The parsing loop is
        // duplicated line for line, so a change to one loop does not carry over to the other.
        ApiClient.getInstance().getApiService().getSpecialtiesLabelList().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.e("HobbySpecialtyModel", "callSpecialtyLabelList: " + response.code() + response.message());
                    if (response.isSuccessful()){
                        String result = response.body().string();
                        Log.e("HobbySpecialtyModel", "onResponse: " + result );
                        JSONObject object = new JSONObject(result);
                        if (object.has("randomId")) {
                            object = new JSONObject(Aes.aesDecrypt(object.getString("encryptData"),object.getString("randomId")));
                        }
                        if (object.getInt("code") == 0) {
                            JSONArray data = object.getJSONArray("data");
                            List<LabelBean> list = new ArrayList<>();
                            for (int i = 0; i < data.length(); i ++) {
                                JSONObject obj = data.getJSONObject(i);
                                LabelBean labelBean = new LabelBean();
                                labelBean.setId(obj.getInt("id"));
                                labelBean.setName(obj.getString("name"));
                                labelBean.setChecked(false);
                                list.add(labelBean);
                            }
                            callback.onSuccess(list);
                        } else {
                            callback.onFailure(object.getString("msg"));
                        }
                    } else {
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
            public void onFailure(Call<ResponseBody> call, Throwable tr) {
                Log.e("HobbySpecialtyModel", "onFailure: " + tr.getMessage());
                callback.onFailure(tr.getMessage());
            }
        });
    }
}
