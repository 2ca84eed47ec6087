/*
 * Fetches one page of announcements: loadAnnouncements builds a JSON body from the list request,
 * posts it through the shared ApiClient service and answers asynchronously on a CodedCallback. A
 * response that carries randomId is an encrypted envelope, and it is decrypted with Aes before its
 * code is read. Code 0 hands the parsed list to onSuccess. Any other server code reaches onError
 * with the server's msg, while local parse, HTTP or transport failures reach onError with code -1
 * and the localized network error text.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.work.bean.AnnouncementBean;
import com.telvavan.app.module.work.contract.AnnouncementContract;
import com.telvavan.app.module.work.request.AnnouncementListRequest;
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

public class AnnouncementModel implements AnnouncementContract.AnnouncementModel {

    /**
     * Used only to resolve the localized error string inside the asynchronous callbacks.
     */
    private Context context;

    public AnnouncementModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadAnnouncements(AnnouncementListRequest request, final CodedCallback<List<AnnouncementBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // msgTypeId is sent as a string (for example 3 becomes "3"), while the other ids keep
        // their numeric type.
        params.put("msgTypeId", request.getMsgTypeId() + "");
        params.put("staffId", request.getStaffId());
        // A zero business unit or department id means no filter: the key is left out of the body,
        // so a request with departmentId 0 carries no departmentId field at all.
        if (request.getBusinessUnitId() != 0) {
            params.put("businessUnitId", request.getBusinessUnitId());
        }
        if (request.getDepartmentId() != 0) {
            params.put("departmentId", request.getDepartmentId());
        }
        params.put("keyWord", request.getKeyWord());
        params.put("max", request.getMax());
        params.put("offset", request.getOffset());

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), (new JSONObject(params)).toString());
        Log.e("GetAnnouncementModel", "callAnnouncementList: " + (new JSONObject(params)).toString());
        Call<ResponseBody> callRequest = ApiClient.getInstance().getApiService().listMessages(body);
        callRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once; it is taken as bytes and decoded
                        // explicitly as UTF-8.
                        String rawData = new String(response.body().bytes(), "UTF-8");
                        Log.e("GetAnnouncementModel", "onResponse: " + rawData);

                        JSONObject jsonObject = new JSONObject(rawData);
                        // The decrypted object replaces the outer one, so code, msg and data are
                        // all read from the decrypted JSON.
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            callback.onSuccess(parseAnnouncements(jsonObject));
                        } else {
                            // Server codes are passed through unchanged, which keeps them apart
                            // from the -1 used for local failures.
                            callback.onError(code, jsonObject.getString("msg"));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        callback.onError(-1, context.getString(R.string.error_network_request));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(-1, context.getString(R.string.error_network_request));
                    }
                } else {
                    callback.onError(-1, context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure is reported with code -1 and the localized network error
                // text; 401 stays reserved for a login lost on the server.
                callback.onError(-1, context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Builds beans from data.list. A JSONException stops the loop and is swallowed, so the caller
     * still gets onSuccess with the entries parsed before the bad one. If data or list is missing,
     * the list is empty.
     */
    private List<AnnouncementBean> parseAnnouncements(JSONObject json) {
        List<AnnouncementBean> announcements = new ArrayList<>();
        try {
            JSONObject data = json.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                AnnouncementBean announcement = new AnnouncementBean();
                JSONObject obj = jsonArray.getJSONObject(i);
                announcement.setId(obj.getLong("id"));
                announcement.setPublishDate(obj.getLong("publishDate"));
                announcement.setTitle(obj.getString("title"));
                announcement.setShowUrl(obj.getString("showUrl"));
                announcement.setContent(obj.getString("content"));
                announcement.setCoverImg(obj.getString("coverImg"));
                // msgTypeId must be present. An empty string leaves the bean's type unset, and a
                // non-numeric value throws and ends the parse early.
                if (!TextUtils.isEmpty(obj.getString("msgTypeId"))) {
                    announcement.setMsgTypeId(obj.getInt("msgTypeId"));
                }
                announcements.add(announcement);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return announcements;
    }

}
