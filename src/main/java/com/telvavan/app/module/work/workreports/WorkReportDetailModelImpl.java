/*
 * Loads a single work report in two forms and submits a reader's comment on one, each as an
 * asynchronous call through the shared ApiClient. All three reply handlers follow one pattern:
 * read the body as JSON, replace it with the decrypted encryptData when randomId is present, then
 * branch on code, where 0 is success. The by-id load and the staff load each have a parser that
 * copies the data object into a WorkReportBean with its images, receivers and optional work-type
 * labels. The staff parser builds its single receiver from the reply and the cached current user.
 * Transport failures and error statuses reach onFailure with the localized network-error string.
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
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.workreports.callback.WorkReportCallback;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.module.work.workreports.bean.ReceiverBean;
import com.telvavan.app.module.work.workreports.bean.WorkLabelBean;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;
import com.telvavan.app.session.CacheManager;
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

public class WorkReportDetailModelImpl implements WorkReportDetailContract.WorkReportDetailModel {

    /**
     * Used only to look up the network-error string.
     */
    private Context context;

    public WorkReportDetailModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadReportDetailById(String reportId, final WorkReportCallback<WorkReportBean> callback) {
        // The report id is passed straight to showWorkReport and no JSON body is built, unlike the
        // other two calls.
        ApiClient.getInstance().getApiService().showWorkReport(reportId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.isSuccessful()) {
                        // body() is not checked for null, so an empty successful reply throws here
                        // and the catch below reports it through onFailure.
                        String result = response.body().string();
                        Log.e("WorkReportDetailModel", "onResponse: " + result);
                        JSONObject object = new JSONObject(result);

                        // When randomId is present the decrypted encryptData replaces object, and
                        // code, msg and data are read from that inner JSON.
                        if (object.has("randomId")) {
                            String randomId = object.getString("randomId");
                            String content = object.getString("encryptData");
                            object = new JSONObject(Aes.aesDecrypt(content, randomId));
                        }

                        int code = object.getInt("code");
                        if (code == 0) {
                            // parseReportDetailById wraps JSON errors in IllegalStateException,
                            // and the general catch below turns that into onFailure with the
                            // network-error string.
                            callback.onSuccess(parseReportDetailById(object));
                        } else {
                            // This load never calls onError; a rejection arrives as onFailure with
                            // the server's msg.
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
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Parses the by-id reply. A JSON error fails the parse, so no partly filled bean is
     * returned.
     */
    private WorkReportBean parseReportDetailById(JSONObject object) {

        // The bean is filled field by field, and only the final return hands it out.
        WorkReportBean result = new WorkReportBean();
        try {
            //单个
            JSONObject dataObject = object.getJSONObject("data");
            // Each get call throws when its key is missing or of the wrong type, so all of these
            // fields are required; getInt also accepts a numeric string such as "1".
            result.setId(dataObject.getString("id"));
            result.setTitle(dataObject.getString("title"));
            result.setContent(dataObject.getString("content"));
            result.setIsCheck(dataObject.getInt("isCheck"));
            result.setIsNewCheck(dataObject.getInt("isNewCheck"));
            result.setIsModify(dataObject.getInt("isModify"));
            result.setCreateDate(dataObject.getLong("createDate"));
            //阅读数
            result.setCheckCount(dataObject.getInt("checkCount"));
            //接受人个数
            result.setReceiverTotal(dataObject.getInt("receiverTotal"));

            // imageList is required even when it is empty, so a reply without it fails the whole
            // parse.
            JSONArray imageArray = dataObject.getJSONArray("imageList");
            List<ImageBean> receivers = new ArrayList<>();
            for(int i = 0; i < imageArray.length(); i++) {
                JSONObject itemObject = imageArray.getJSONObject(i);
                ImageBean resultItem = new ImageBean();
                resultItem.setUrlKey(itemObject.getString("imgUrl"));
                // Every image gets the same prefix, read from the report's data object rather than
                // from the image item, so a missing imagePrefix fails the parse only when at least
                // one image exists.
                resultItem.setUrlPrefix(dataObject.getString("imagePrefix"));
                receivers.add(resultItem);
            }

            result.setImageList(receivers);

            // receiverList is required, and each receiver needs all six keys, including checkDate
            // and comment, or the parse fails.
            JSONArray receiverArray = dataObject.getJSONArray("receiverList");
            List<ReceiverBean> imgs = new ArrayList<>();
            for(int i = 0; i < receiverArray.length(); i++) {
                JSONObject itemObject = receiverArray.getJSONObject(i);
                ReceiverBean resultItem = new ReceiverBean();
                // The receiver's id comes from its staffId.
                resultItem.setId(itemObject.getLong("staffId"));
                resultItem.setName(itemObject.getString("name"));
                resultItem.setPortrait(itemObject.getString("portrait"));
                resultItem.setCheckDate(itemObject.getLong("checkDate"));
                resultItem.setIsCheck(itemObject.getInt("isCheck"));
                resultItem.setComment(itemObject.getString("comment"));

                imgs.add(resultItem);
            }

            result.setReceiverList(imgs);
            // workTypes is optional: optJSONArray gives null when it is absent or not an array,
            // and then, as for an empty array, setWorkTypes is never called and the bean keeps its
            // own default.
            JSONArray workTypeArray = dataObject.optJSONArray("workTypes");
            if (workTypeArray != null && workTypeArray.length() != 0) {

                List<WorkLabelBean> labelBeans = new ArrayList<>();
                for (int i = 0; i < workTypeArray.length(); i++) {
                    JSONObject itemObject = workTypeArray.getJSONObject(i);
                    WorkLabelBean labelBean = new WorkLabelBean();
                    labelBean.setId(itemObject.getString("id"));
                    labelBean.setName(itemObject.getString("name"));
                    labelBeans.add(labelBean);
                }
                result.setWorkTypes(labelBeans);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Rethrowing unchecked keeps this helper's signature plain, while the caller's general
            // catch still reports the failure.
            throw new IllegalStateException(e);
        }
        return result;
    }

    @Override
    public void loadReportDetail(long staffId, String reportId, final WorkReportCallback<WorkReportBean> callback) {
        // staffId goes into the JSON as a number and reportId as a string.
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", staffId);
        param.put("reportId", reportId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(param).toString());
        // showReceiveReport answers with a single report's data, which parseReportDetail reads
        // from the reader's side.
        ApiClient.getInstance().getApiService().showReceiveReport(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("WorkReportDetailModel", "onResponse: " + result);
                        JSONObject object = new JSONObject(result);

                        if (object.has("randomId")) {
                            String randomId = object.getString("randomId");
                            String content = object.getString("encryptData");
                            object = new JSONObject(Aes.aesDecrypt(content, randomId));
                        }

                        int code = object.getInt("code");
                        // Defaults type to 0 when absent, also for a rejection without a data
                        // object; a success without one throws and is reported through onFailure.
                        int type = code != 0 && object.optJSONObject("data") == null ? 0 : object.getJSONObject("data").optInt("type", 0);
                        // A success whose data has type 1 goes to onError like a rejection,
                        // carrying type rather than code: code 0 with type 1 gives onError(msg,
                        // 1), and code 0 with no type gives onSuccess.
                        if (code == 0 && type != 1) {
                            callback.onSuccess(parseReportDetail(object));
                        } else {
                            // A rejection passes its msg with the type read above, which is 0
                            // unless data carries a type; a missing msg throws and becomes the
                            // network error.
                            callback.onError(object.getString("msg"), type);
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
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Parses the staff-view reply. Core fields and images are read as in parseReportDetailById,
     * but without the check counts and modify flags. The receiver list always holds exactly one
     * entry, built from the reply's own checkDate, isCheck and comment plus the cached current
     * user's name and portrait.
     */
    private WorkReportBean parseReportDetail(JSONObject object) {
        // Stays null until the data object is found; a JSON error anywhere makes the method return
        // null instead of throwing, unlike parseReportDetailById.
        WorkReportBean result = null;
        try {
            JSONObject dataObject = object.getJSONObject("data");
            result = new WorkReportBean();
            result.setId(dataObject.getString("id"));
            result.setTitle(dataObject.getString("title"));
            result.setContent(dataObject.getString("content"));
            result.setIsCheck(dataObject.getInt("isCheck"));
            result.setCreateDate(dataObject.getLong("createDate"));

            JSONArray imageArray = dataObject.getJSONArray("imageList");
            List<ImageBean> receivers = new ArrayList<>();
            for(int i = 0; i < imageArray.length(); i++) {
                JSONObject itemObject = imageArray.getJSONObject(i);
                ImageBean resultItem = new ImageBean();
                resultItem.setUrlKey(itemObject.getString("imgUrl"));
                // Every image again takes the one imagePrefix from the data object.
                resultItem.setUrlPrefix(dataObject.getString("imagePrefix"));
                receivers.add(resultItem);
            }
            result.setImageList(receivers);
            List<ReceiverBean> imgs = new ArrayList<>();

            ReceiverBean resultItem = new ReceiverBean();
            // The single receiver shows the logged-in user from CacheManager and gets no id. If
            // getCurrentUser gives null, the NullPointerException passes this method's
            // JSONException catch and ends in the caller's general catch as onFailure.
            UserInfo info = CacheManager.getInstance().getCurrentUser();
            resultItem.setName(info.getRealName());
            resultItem.setPortrait(info.getPortrait());
            resultItem.setCheckDate(dataObject.getLong("checkDate"));
            // This is the same isCheck value already set on the report itself.
            resultItem.setIsCheck(dataObject.getInt("isCheck"));
            resultItem.setComment(dataObject.getString("comment"));

            imgs.add(resultItem);
            result.setReceiverList(imgs);

            // Optional work types are handled as in parseReportDetailById: absent or empty leaves
            // setWorkTypes uncalled.
            JSONArray workTypeArray = dataObject.optJSONArray("workTypes");
            if (workTypeArray != null && workTypeArray.length() != 0) {

                List<WorkLabelBean> labelBeans = new ArrayList<>();
                for (int i = 0; i < workTypeArray.length(); i++) {
                    JSONObject itemObject = workTypeArray.getJSONObject(i);
                    WorkLabelBean labelBean = new WorkLabelBean();
                    labelBean.setId(itemObject.getString("id"));
                    labelBean.setName(itemObject.getString("name"));
                    labelBeans.add(labelBean);
                }
                result.setWorkTypes(labelBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    @Override
    public void submitComment(long receiverId, String reportId, String comment, final DataCallback<String> callback) {
        // All three values go into one JSON object, and the comment text is escaped by JSONObject
        // when serialized.
        Map<String, Object> param = new HashMap<>();
        param.put("receiverId", receiverId);
        param.put("reportId", reportId);
        param.put("comment", comment);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(param).toString());
        ApiClient.getInstance().getApiService().saveWorkReportRecord(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("WorkReportDetailModel", "onResponse: " + result);
                        JSONObject object = new JSONObject(result);
                        if (object.has("randomId")) {
                            String randomId = object.getString("randomId");
                            String content = object.getString("encryptData");
                            object = new JSONObject(Aes.aesDecrypt(content, randomId));
                        }
                        int code = object.getInt("code");
                        if (code == 0) {
                            // On success the server's msg is passed on, not the comment text.
                            callback.onSuccess(object.getString("msg"));
                        } else {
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
}
