/*
 * Fetches the work labels of one department from the server and delivers them as WorkLabelBean
 * objects through a DataCallback. The request posts the department id with a fixed large max
 * value. The reply is parsed as JSON, replaced by its decrypted form when it carries randomId, and
 * checked for code 0 before parseLabels builds the list. Every other outcome, including a server
 * rejection with its msg, reaches onFailure as a single message string.
 */
package com.telvavan.app.module.work.workreports;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.workreports.bean.WorkLabelBean;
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

public class WorkLabelModelImpl implements WorkLabelContract.WorkLabelModel {

    /**
     * Used only for the network-error string resource.
     */
    private Context context;

    public WorkLabelModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadLabels(long deptId, final DataCallback<List<WorkLabelBean>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("deptId", deptId);
        // max is sent as 9999 and no further page is ever requested, so the result is whatever
        // that one reply holds.
        param.put("max", 9999);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(param).toString());
        ApiClient.getInstance().getApiService().listWorkTypes(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // response.body() is not null-checked, so an empty successful body throws and
                    // is reported below through onFailure.
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("WorkReportsModel", "onResponse: " + result);
                        JSONObject object = new JSONObject(result);
                        if (object.has("randomId")) {
                            String randomId = object.getString("randomId");
                            String content = object.getString("encryptData");
                            object = new JSONObject(Aes.aesDecrypt(content, randomId));
                        }
                        int code = object.getInt("code");
                        if (code == 0) {
                            // parseLabels runs inside the try, so a malformed data or list section
                            // throws JSONException and ends in onFailure with the network-error
                            // string rather than in onSuccess.
                            callback.onSuccess(parseLabels(object));
                        } else {
                            // A rejection passes the server's msg; a missing msg throws and
                            // becomes the network error.
                            callback.onFailure(object.getString("msg"));
                        }
                    } else {
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The throwable is dropped; only the generic string is reported.
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Reads data.list and maps each entry's name and id into a new bean, keeping the server's
     * order. An empty list gives an empty result, while a missing data, list, name or id throws,
     * so no partial list is returned. getString also accepts a numeric id and returns its text, so
     * 12 becomes "12".
     */
    private List<WorkLabelBean> parseLabels(JSONObject object) throws JSONException {
        JSONObject dataObject = object.getJSONObject("data");
        JSONArray listArray = dataObject.getJSONArray("list");

        List<WorkLabelBean> results = new ArrayList<>();
        for (int i = 0; i < listArray.length(); i++) {
            JSONObject itemObject = listArray.getJSONObject(i);
            WorkLabelBean result = new WorkLabelBean();
            result.setName(itemObject.getString("name"));
            result.setId(itemObject.getString("id"));
            results.add(result);
        }

        return results;
    }
}
