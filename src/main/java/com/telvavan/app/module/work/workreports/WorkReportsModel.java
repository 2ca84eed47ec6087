/*
 * Fetches three lists from the app's API service: the current user's own work reports, reports
 * received from staff, and the staff who sent reports. Each loader serializes the request, logs
 * it, posts it as a JSON body and handles the reply asynchronously. If the reply envelope has a
 * randomId, the payload is AES-decrypted with that key before the code field is read. Code 0 goes
 * to a private parser that builds beans from data.list, and other codes go to the callback's error
 * path with the server's message. HTTP errors, transport failures, decryption errors and parse
 * errors all end as a generic network error, which carries code 104 where the callback type takes
 * a code.
 */
package com.telvavan.app.module.work.workreports;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.request.WorkReportListRequest;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;
import com.telvavan.app.session.CacheManager;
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

/**
 * Model half of the work report list contract; it has no state apart from the context, so one
 * instance can serve any number of overlapping requests.
 */
public class WorkReportsModel implements WorkReportListContract.WorkReportListModel {

    /**
     * Read only for localized strings: the network error message and the "me" reporter name, so it
     * must stay usable until every pending callback has run.
     */
    private Context context;

    public WorkReportsModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadReports(final WorkReportListRequest params, final CodedCallback<List<WorkReportBean>> callback) {
        // Logs the full serialized request at error level before sending.
        Log.e("WorkReportsModel", "myWorkReports: " + GsonUtil.toJsonWithNull(params));
        // The body is the same serialization that was logged, sent with a JSON UTF-8 media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(params));


        // The call is enqueued, so this method returns at once and the callback fires later from
        // Retrofit's response handling.
        ApiClient.getInstance().getApiService().listWorkReports(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                // string() reads the whole body into memory; if body() returned
                                // null, the NullPointerException is caught by the generic handler
                                // below and reported as 104.
                                String body = response.body().string();
                                Log.e("WorkReportsModel", "onResponse: " + body);
                                JSONObject jsonObject = new JSONObject(body);
                                // Encrypted responses are decrypted with the key sent in randomId
                                if (jsonObject.has("randomId")) {
                                    // The decrypted text replaces the envelope and must itself be
                                    // JSON with code, msg and data fields, or a JSONException
                                    // leads to error 104.
                                    jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                                }
                                // A missing code field throws JSONException, which also ends as
                                // error 104 rather than as a server error.
                                if (jsonObject.getInt("code") == 0) {
                                    // The parser rethrows JSON problems as IllegalStateException,
                                    // which the generic catch turns into error 104; the callback
                                    // therefore never receives a partial list.
                                    callback.onSuccess(parseWorkReports(jsonObject));
                                } else {
                                    // Non-zero server codes and their msg are passed through
                                    // unchanged, so the view can tell them from the 104 used for
                                    // local failures.
                                    callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                                }
                            } else {
                                // Any non-2xx HTTP status is reported with the same 104 code and
                                // message as a transport failure.
                                callback.onError(104, context.getString(R.string.error_network_request));
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            callback.onError(104, context.getString(R.string.error_network_request));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(104, context.getString(R.string.error_network_request));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures such as timeouts or no connection share code 104 with
                        // the other local failures.
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                });
    }

    /**
     * Builds one bean per entry of data.list; id, title, content, createDate, isCheck, isNewCheck,
     * checkCount and receiverTotal are required, and workTypeStr falls back to optString's empty
     * default when absent. An empty list yields an empty result, but one bad item aborts the whole
     * parse.
     */
    private List<WorkReportBean> parseWorkReports(JSONObject data) {
        List<WorkReportBean> list = new ArrayList<>();
        try {
            JSONArray reportArr = data.getJSONObject("data").getJSONArray("list");
            // The cached user is read once for the loop; every report here is the user's own, so
            // portrait and name come from the session instead of each item.
            UserInfo mine = CacheManager.getInstance().getCurrentUser();
            for (int i = 0; i < reportArr.length(); i++) {
                WorkReportBean reportBean = new WorkReportBean();
                JSONObject item = reportArr.getJSONObject(i);
                reportBean.setId(item.getString("id"));
                reportBean.setTitle(item.getString("title"));
                reportBean.setContent(item.getString("content"));
                reportBean.setWorkTypeStr(item.optString("workTypeStr"));
                reportBean.setCreateDate(item.getLong("createDate"));
                reportBean.setIsCheck(item.getInt("isCheck"));
                reportBean.setIsNewCheck(item.getInt("isNewCheck"));
                reportBean.setCheckCount(item.getInt("checkCount"));
                reportBean.setReceiverTotal(item.getInt("receiverTotal"));

                reportBean.setPortrait(mine.getPortrait());
                // The reporter name is the localized "me" string, not the user's real name.
                reportBean.setReporterName(context.getString(R.string.me));
                list.add(reportBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Wrapping as an unchecked exception lets the reply handler's generic catch report the
            // failure as error 104.
            throw new IllegalStateException(e);
        }
        return list;
    }

    @Override
    public void loadReportsForStaff(WorkReportListRequest params, final CodedCallback<List<WorkReportBean>> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(params));
        Log.e("WorkReportsModel", "receivedReports: " + GsonUtil.toJsonWithNull(params));

        ApiClient.getInstance().getApiService().listReceiveReports(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String body = response.body().string();
                                Log.e("WorkReportsModel", "onResponse: " + body);
                                JSONObject jsonObject = new JSONObject(body);
                                if (jsonObject.has("randomId")) {
                                    jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                                }
                                if (jsonObject.getInt("code") == 0) {
                                    callback.onSuccess(parseReceivedReports(jsonObject));
                                } else {
                                    callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                                }
                            } else {
                                callback.onError(104, context.getString(R.string.error_network_request));
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            callback.onError(104, context.getString(R.string.error_network_request));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(104, context.getString(R.string.error_network_request));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                });
    }

    /**
     * Unlike parseWorkReports, each item brings its own reporter id, name and portrait;
     * isNewCheck, checkCount and receiverTotal are not read, so they keep whatever WorkReportBean
     * gives them by default.
     */
    private List<WorkReportBean> parseReceivedReports(JSONObject data) {
        List<WorkReportBean> list = new ArrayList<>();
        try {
            JSONArray reportArr = data.getJSONObject("data").getJSONArray("list");
            for (int i = 0; i < reportArr.length(); i++) {
                WorkReportBean reportBean = new WorkReportBean();
                JSONObject item = reportArr.getJSONObject(i);
                reportBean.setId(item.getString("id"));
                reportBean.setTitle(item.getString("title"));
                reportBean.setContent(item.getString("content"));
                reportBean.setCreateDate(item.getLong("createDate"));
                reportBean.setIsCheck(item.getInt("isCheck"));
                reportBean.setPortrait(item.getString("portrait"));
                reportBean.setReporterId(item.getLong("reporterId"));
                reportBean.setReporterName(item.getString("reporterName"));
                reportBean.setWorkTypeStr(item.optString("workTypeStr"));
                list.add(reportBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return list;
    }

    @Override
    public void loadStaffList(WorkReportListRequest params, final DataCallback<List<StaffBean>> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(params));
        Log.e("WorkReportsModel", "receiveReportStaffList: " + GsonUtil.toJsonWithNull(params));

        ApiClient.getInstance().getApiService().listReceiveReportStaff(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String body = response.body().string();
                                Log.e("WorkReportsModel", "onResponse: " + body);
                                JSONObject jsonObject = new JSONObject(body);
                                if (jsonObject.has("randomId")) {
                                    jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                                }
                                if (jsonObject.getInt("code") == 0) {
                                    callback.onSuccess(parseStaffList(jsonObject));
                                } else {
                                    // Only msg is forwarded; the non-zero code itself is discarded
                                    // here.
                                    callback.onFailure(jsonObject.getString("msg"));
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
     * Requires realName, staffId and portrait on every staff entry; a missing field fails the
     * whole list through the rethrow below.
     */
    private List<StaffBean> parseStaffList(JSONObject data) {
        List<StaffBean> list = new ArrayList<>();
        try {
            JSONArray staffArr = data.getJSONObject("data").getJSONArray("list");
            for (int i = 0; i < staffArr.length(); i++) {
                StaffBean staffBean = new StaffBean();
                JSONObject item = staffArr.getJSONObject(i);
                staffBean.setRealName(item.getString("realName"));
                staffBean.setStaffId(item.getLong("staffId"));
                staffBean.setPortrait(item.getString("portrait"));
                list.add(staffBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return list;
    }
}
