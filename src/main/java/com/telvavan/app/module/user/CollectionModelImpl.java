/*
 * Fetches the user's two collection lists from the API and turns the JSON replies into bean lists.
 * Each load serializes its request with GsonUtil, posts it as a JSON body through Retrofit's
 * asynchronous enqueue, and in onResponse unwraps an optional encrypted envelope before reading
 * code. Code 0 parses the list and calls onSuccess; 401 opens the already-logged-in screen and
 * calls neither callback method; any other code reports msg. loadCollections passes raw HTTP and
 * exception messages to onFailure, while loadArticles replaces every failure with one fixed
 * network-error string. The parsers throw IllegalStateException on malformed JSON, and the catch
 * blocks turn it into a failure.
 */
package com.telvavan.app.module.user;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.shareddata.request.ArticleRequest;
import com.telvavan.app.module.user.bean.CollectionBean;
import com.telvavan.app.session.AlreadyLoggedInNavigator;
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

public class CollectionModelImpl implements CollectionContract.CollectionModel {

    /**
     * Used to reach the already-logged-in navigator and, in loadArticles, the error string
     * resource.
     */
    private Context context;

    public CollectionModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadCollections(CommonListRequest request, final DataCallback<List<CollectionBean>> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listMessageCollects(requestBody);
        // enqueue returns at once, and the callback's methods run later when the reply or the
        // network error arrives.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Non-2xx responses and parse errors report their message through onFailure.
                    if (response.isSuccessful()) {
                        // The body can be read only once, so the string is kept and everything
                        // below parses from it.
                        String responseStr = response.body().string();
                        Log.e("CollectionListModel", "onResponse: " + responseStr);
                        JSONObject jsonObject = new JSONObject(responseStr);
                        //返回信息被加密时,解密并引用解密后的数据
                        if(jsonObject.has("randomId")){
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            callback.onSuccess(parseCollections(object));  //解析JSON
                        }
                        else if (jsonObject.getInt("code") == 401) {
                            AlreadyLoggedInNavigator.getInstance(context).navigateToAlreadyLoggedIn();
                        }
                        else {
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
                Log.e("CollectionListModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * A parse error partway through fails the whole parse, so no partial list is returned; summary
     * may be missing, the other fields may not.
     */
    private List<CollectionBean> parseCollections(JSONObject data){
        List<CollectionBean> masterBeans = new ArrayList<>();
        try {
            // A missing list key throws, so an empty result means only that the list array was
            // empty.
            JSONArray jsonArray = data.getJSONArray("list");
            for(int i = 0; i< jsonArray.length(); i++){
                CollectionBean masterBean = new CollectionBean();
                JSONObject jsonBean = jsonArray.getJSONObject(i);
                masterBean.setId(jsonBean.getLong("id"));
                masterBean.setTitle(jsonBean.getString("title"));
                // optString gives an empty string when summary is absent.
                masterBean.setSummary(jsonBean.optString("summary"));
                masterBean.setContent(jsonBean.getString("content"));
                masterBean.setPublishDate(jsonBean.getLong("publishDate"));
                masterBean.setShowUrl(jsonBean.getString("showUrl"));
                masterBean.setCoverImg(jsonBean.getString("coverImg"));
                masterBean.setMsgCollectDate(jsonBean.getLong("msgCollectDate"));
                // optInt gives 0 when msgTypeId is absent, so that field is optional too.
                masterBean.setMsgTypeId(jsonBean.optInt("msgTypeId"));
                masterBeans.add(masterBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Rethrown unchecked so the caller's catch (Exception) turns the bad item into a
            // single onFailure.
            throw new IllegalStateException(e);
        }
        return masterBeans;
    }

    @Override
    public void loadArticles(ArticleRequest request, DataCallback<List<ArticleBean>> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listArticleCollects(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Decodes the raw bytes explicitly as UTF-8.
                        String responseStr = new String(response.body().bytes(),"UTF-8");
                        JSONObject jsonObject = new JSONObject(responseStr);
                        //返回信息被加密时,解密并引用解密后的数据
                        if(jsonObject.has("randomId")){
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            // parseArticles takes the whole reply and reads data itself, unlike
                            // loadCollections, which extracts data first.
                            callback.onSuccess(parseArticles(jsonObject));
                        }
                        else if (jsonObject.getInt("code") == 401) {
                            // As in loadCollections, neither callback method is called for 401.
                            AlreadyLoggedInNavigator.getInstance(context).navigateToAlreadyLoggedIn();
                        }
                        else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // The exception text is dropped, and the user sees only the generic
                        // network error string.
                        callback.onFailure(context.getString(R.string.error_network_request));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } else {
                    // A non-2xx status gets the same fixed message as a parse or network failure.
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }

    private List<ArticleBean> parseArticles(JSONObject jsonObject){
        List<ArticleBean> beans = new ArrayList<>();
        try{
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("list");
            for(int i =0; i< jsonArray.length();i++){
                ArticleBean bean = new ArticleBean();
                JSONObject object = jsonArray.getJSONObject(i);
                // Article ids are read as strings, whereas collection ids are read as longs.
                bean.setId(object.getString("id"));
                bean.setPublishDate(object.getLong("publishDate"));
                bean.setPublisher(object.getString("publisher"));
                // The publisher portrait and showUrl may be absent and become empty strings, but
                // title, content, summary, cover and type fields are required.
                bean.setPublisherPortrait(object.optString("publisherPortrait"));
                bean.setTitle(object.getString("title"));
                bean.setShowUrl(object.has("showUrl")? object.getString("showUrl") : "");
                bean.setContent(object.getString("content"));
                bean.setSummary(object.getString("summary"));
                bean.setCoverImg(object.getString("coverImg"));
                bean.setArticleTypeId(object.getString("articleTypeId"));
                bean.setArticleTypeName(object.getString("articleTypeName"));
                // Missing counts default to 0.
                bean.setCollectCount(object.optLong("collectCount"));
                bean.setReadedCount(object.optLong("readedCount"));
                // Every item from this endpoint is marked as collected, because the list comes
                // from the user's collections.
                bean.setCollect(true);
                beans.add(bean);
            }
        }catch (JSONException e){
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return beans;
    }
}
