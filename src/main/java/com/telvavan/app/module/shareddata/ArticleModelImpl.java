/*
 * Fetches article lists and article categories from the API service and turns each JSON response
 * into bean lists for a callback. Each request is enqueued asynchronously. Its handler reads the
 * body, unwraps it when the server sends an encrypted envelope, and checks "code". Code 0 hands
 * the parsed list to onSuccess, and any other code passes the server's message to the error path.
 * Network failures, non-2xx replies and parse failures all reach the caller as the same localized
 * network-error string, with code 104 for article lists. The stored Context is used only to look
 * up that string.
 */
package com.telvavan.app.module.shareddata;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.shareddata.bean.ArticleTypeBean;
import com.telvavan.app.module.shareddata.request.ArticleRequest;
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

public class ArticleModelImpl implements ArticleContract.ArticleModel {
    /**
     * Used only to resolve R.string.error_network_request.
     */
    private Context context;

    public ArticleModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getArticleList(ArticleRequest request, final CodedCallback<List<ArticleBean>> codedCallback) {
        // Serializes the request with GsonUtil and sends it as a JSON body with an explicit UTF-8
        // media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        Log.e("ArticleModel", "getArticleList: " + GsonUtil.toJsonWithNull(request));

        // enqueue returns at once, and exactly one of onResponse or onFailure later calls
        // codedCallback.
        ApiClient.getInstance().getApiService().listArticles(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Reads the raw bytes and decodes them as UTF-8 rather than relying on the
                        // response's declared charset.
                        String json = new String(response.body().bytes(), "UTF-8");
                        Log.e("ArticleModel", "onResponse: " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        // An envelope carrying randomId holds the real payload in encryptData. It
                        // is decrypted with that value and reparsed, so the code and data checks
                        // below see the inner object.
                        if (jsonObject.has("randomId")) {
                            String randomKey = jsonObject.getString("randomId");
                            String encryptData = jsonObject.getString("encryptData");
                            json = Aes.aesDecrypt(encryptData, randomKey);
                            jsonObject = new JSONObject(json);
                        }
                        // If "code" is missing, getInt throws JSONException and the request ends
                        // as error 104, not as a server error.
                        if (jsonObject.getInt("code") == 0) {
                            codedCallback.onSuccess(parseArticles(jsonObject));
                        } else {
                            // A server error keeps its own code. For example, {"code":3,"msg":"x"}
                            // yields onError(3, "x").
                            codedCallback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        codedCallback.onError(104, context.getString(R.string.error_network_request));
                    } catch (Exception e) {
                        e.printStackTrace();
                        codedCallback.onError(104, context.getString(R.string.error_network_request));
                    }

                } else {
                    // A non-2xx reply is not read, so the server's message is dropped in favour of
                    // the generic string.
                    codedCallback.onError(104, context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport-level failures, such as no connection, carry no server code.
                codedCallback.onError(104, context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Reads data.list into beans. A missing required field stops parsing and fails the whole parse
     * with an unchecked exception, so no partial list is returned.
     */
    private List<ArticleBean> parseArticles(JSONObject jsonObject) {
        List<ArticleBean> list = new ArrayList<>();
        try {
            JSONObject object = jsonObject.getJSONObject("data");
            JSONArray jsonArray = object.getJSONArray("list");
            ArticleBean articleBean;

            // A "list" that is present but empty gives an empty list, not an error.
            for (int i = 0; i < jsonArray.length(); i++) {
                articleBean = new ArticleBean();
                object = jsonArray.getJSONObject(i);
                articleBean.setId(object.getString("id"));
                articleBean.setPublishDate(object.getLong("publishDate"));
                articleBean.setPublisher(object.getString("publisher"));
                // optString yields "" when publisherPortrait is absent, so a missing portrait does
                // not fail the entry.
                articleBean.setPublisherPortrait(object.optString("publisherPortrait"));
                articleBean.setTitle(object.getString("title"));
                // showUrl is optional as well and defaults to "" when the key is absent.
                articleBean.setShowUrl(object.has("showUrl") ? object.getString("showUrl") : "");
                articleBean.setContent(object.getString("content"));
                articleBean.setSummary(object.getString("summary"));
                articleBean.setCoverImg(object.getString("coverImg"));
                articleBean.setArticleTypeId(object.getString("articleTypeId"));
                articleBean.setArticleTypeName(object.getString("articleTypeName"));
                // Counts default to 0 and isCollect to false when absent, so these three fields
                // never fail the parse.
                articleBean.setCollectCount(object.optLong("collectCount"));
                articleBean.setReadedCount(object.optLong("readedCount"));
                articleBean.setCollect(object.optBoolean("isCollect"));
                list.add(articleBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return list;
    }

    @Override
    public void getArticleTypes(final DataCallback<List<ArticleTypeBean>> callback) {
        ApiClient.getInstance().getApiService().listArticleTypes().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String json = new String(response.body().bytes(), "UTF-8");
                        Log.e("ArticleModel", "onResponse: " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.has("randomId")) {
                            String randomKey = jsonObject.getString("randomId");
                            String encryptData = jsonObject.getString("encryptData");
                            json = Aes.aesDecrypt(encryptData, randomKey);
                            jsonObject = new JSONObject(json);
                        }
                        if (jsonObject.getInt("code") == 0) {
                            callback.onSuccess(parseArticleTypes(jsonObject));
                        } else {
                            // Only the message reaches the caller. DataCallback has no code, so
                            // the presenter later reports these failures as -1.
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_network_request));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } else {
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Reads data.list into category beans with checked set to false. A malformed entry fails the
     * whole parse, so no partial list is returned.
     */
    private List<ArticleTypeBean> parseArticleTypes(JSONObject jsonObject) {
        List<ArticleTypeBean> list = new ArrayList<>();
        try {
            // A missing data or data.list object throws here and fails the whole parse.
            JSONObject object = jsonObject.getJSONObject("data");
            JSONArray jsonArray = object.getJSONArray("list");
            ArticleTypeBean typeBean;

            for (int i = 0; i < jsonArray.length(); i++) {
                typeBean = new ArticleTypeBean();
                object = jsonArray.getJSONObject(i);
                typeBean.setId(object.getString("id"));
                typeBean.setIconUrl(object.getString("iconUrl"));
                typeBean.setName(object.getString("name"));
                // Each category starts unchecked, leaving selection state to the view.
                typeBean.setChecked(false);
                list.add(typeBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return list;
    }
}
