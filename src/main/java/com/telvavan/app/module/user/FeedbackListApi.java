/*
 * Fetches the feedback list from the server and turns it into FeedbackBean objects for a
 * DataCallback. loadFeedback serializes the request to JSON and posts it asynchronously. In
 * onResponse it unwraps an optional encrypted envelope, checks the body's code field and hands the
 * data.list array to parseFeedbackList. A success, a server error code, an HTTP error, a parse
 * failure and a transport failure all end in a call on the same callback.
 */
package com.telvavan.app.module.user;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.user.bean.FeedbackBean;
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

public class FeedbackListApi implements FeedbackContract.FeedbackModel {
    private Context context;

    public FeedbackListApi(Context context) {
        this.context = context;
    }

    @Override
    public void loadFeedback(CommonListRequest request, DataCallback<List<FeedbackBean>> callback) {
        String content = GsonUtil.toJsonWithNull(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
        // enqueue runs the call asynchronously, so loadFeedback returns before either callback
        // method fires.
        ApiClient.getInstance().getApiService().listSuggestions(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx HTTP status, and parse or decrypt errors caught below, report
                    // their message through onFailure.
                    if (response.isSuccessful()){
                        // The body can be read only once, so its text is kept in result and used
                        // for both the log and the parse.
                        String result = response.body().string();
                        Log.e("CollectionListModel", "onResponse: " + result );
                        JSONObject object = new JSONObject(result);
                        // When the reply carries randomId, the real payload is encryptData
                        // decrypted with that randomId, and it replaces object before code is
                        // read; replies without randomId are used as they are.
                        if (object.has("randomId")) {
                            object = new JSONObject(Aes.aesDecrypt(object.getString("encryptData"),object.getString("randomId")));
                        }
                        // Code 0 means success; any other code passes the server's msg to
                        // onFailure, and the list is not read at all.
                        if (object.getInt("code") == 0) {
                            JSONObject data = object.getJSONObject("data");
                            // The array sits under data.list, so a reply without data or list
                            // throws JSONException, which the catch below reports.
                            JSONArray array = data.getJSONArray("list");
                            callback.onSuccess(parseFeedbackList(array));
                        } else {
                            callback.onFailure(object.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    // Also receives the IllegalStateException thrown by parseFeedbackList, whose
                    // message is the text of the wrapped JSONException.
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            // Transport failures, such as no connection or a timeout, report the Throwable's
            // message, which may be null.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable tr) {
                Log.e("CollectionListModel", "onFailure: " + tr.getMessage());
                callback.onFailure(tr.getMessage());
            }
        });
    }

    /**
     * Builds beans in array order. On the first malformed element the loop stops and the whole
     * parse fails with an unchecked exception, so no partial list is returned.
     */
    private List<FeedbackBean> parseFeedbackList(JSONArray array) {
        List<FeedbackBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                FeedbackBean feedbackBean = new FeedbackBean();
                JSONObject obj = array.getJSONObject(i);
                feedbackBean.setId(obj.getString("id"));
                feedbackBean.setTitle(obj.getString("tittle"));
                feedbackBean.setContent(obj.getString("content"));
                feedbackBean.setCreateDate(obj.getLong("createDate"));
                feedbackBean.setReplyContent(obj.getString("replyContent"));
                feedbackBean.setAuitState(obj.getInt("auitState"));
                list.add(feedbackBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return list;
    }
}
