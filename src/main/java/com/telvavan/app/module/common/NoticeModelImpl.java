/*
 * Fetches the current user's notice flags from the server, turns them into a NoticeBean, caches it
 * and reports it through a DataCallback. fetchNotices asks for the notices of the user id held by
 * CacheManager, decrypts the reply when it carries randomId and, on code 0, hands the data object
 * to parseNotice. parseNotice builds the work notice with its two report notices and an optional
 * repair-order notice. It then saves the bean to CacheManager and returns it, or throws when
 * required fields are missing.
 */
package com.telvavan.app.module.common;

import android.util.Log;

import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.NoticeBean;
import com.telvavan.app.module.common.bean.RepairOrderNotice;
import com.telvavan.app.module.common.bean.WorkNotice;
import com.telvavan.app.module.common.bean.WorkReportNotice;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.Aes;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeModelImpl implements NoticeContract.NoticeModel {
    @Override
    public void fetchNotices(final DataCallback<NoticeBean> callback) {
        // The user id is read from CacheManager when the call is made, so the request follows
        // whoever is the cached current user at that moment.
        ApiClient.getInstance().getApiService().getNewNotice(CacheManager.getInstance().getCurrentUserId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        Log.e("NoticeModel", "onResponse: " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.has("randomId")) {
                            String randomId = jsonObject.getString("randomId");
                            // Encrypted replies carry randomId and encryptData, and the decrypted
                            // text replaces the outer object before code is read.
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), randomId));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            NoticeBean noticeBean = parseNotice(data);
                            callback.onSuccess(noticeBean);
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        // Both the status code and the message are reported; a 404 reply with
                        // message Not Found becomes "HTTP 404 Not Found".
                        callback.onFailure("HTTP " + response.code() + " " + response.message());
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
                Log.e("NoticeModel", "onFailure: "+t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });

    }

    private NoticeBean parseNotice(JSONObject jsonObject) {
        NoticeBean noticeBean = new NoticeBean();
        try {
            WorkNotice workNotice = new WorkNotice();
            // workNotice is required and needs an integer isNewNotice. Its myWorkNotice and
            // receiveWorkNotice objects are required too, each with integer isNewNotice, day,
            // month and year. Any missing one throws JSONException.
            JSONObject work = jsonObject.getJSONObject("workNotice");
            workNotice.setIsNewNotice(work.getInt("isNewNotice"));

            WorkReportNotice myWorkNotice = new WorkReportNotice();
            JSONObject my = work.getJSONObject("myWorkNotice");
            myWorkNotice.setIsNewNotice(my.getInt("isNewNotice"));
            myWorkNotice.setDay(my.getInt("day"));
            myWorkNotice.setMonth(my.getInt("month"));
            myWorkNotice.setYear(my.getInt("year"));
            workNotice.setMyWorkNotice(myWorkNotice);

            WorkReportNotice receiveWorkNotice = new WorkReportNotice();
            JSONObject receive = work.getJSONObject("receiveWorkNotice");
            receiveWorkNotice.setIsNewNotice(receive.getInt("isNewNotice"));
            receiveWorkNotice.setDay(receive.getInt("day"));
            receiveWorkNotice.setMonth(receive.getInt("month"));
            receiveWorkNotice.setYear(receive.getInt("year"));
            workNotice.setReceiveWorkNotice(receiveWorkNotice);

            noticeBean.setWorkNotice(workNotice);

            // repairOrderNotice is optional. When present, all three booleans are required; when
            // absent, the bean's repair-order notice is left unset.
            if (jsonObject.has("repairOrderNotice")) {
                JSONObject repairOrder = jsonObject
                        .getJSONObject("repairOrderNotice");
                RepairOrderNotice repairOrderNotice = new RepairOrderNotice();
                repairOrderNotice.setRepairNotice(repairOrder.getBoolean("repairNotice"));
                repairOrderNotice.setConstructionNotice(repairOrder.getBoolean("constructionNotice"));
                repairOrderNotice.setQualityNotice(repairOrder.getBoolean("qualityNotice"));
                noticeBean.setRepairOrderNotice(repairOrderNotice);
            }

            // 存储到本地
            CacheManager.getInstance().saveNotice(noticeBean);

            // saveNotice runs only after every required field has been read, so a failed parse
            // never reaches the cache.
            return noticeBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This line is reached only after a JSONException was caught above. fetchNotices' catch
        // (Exception) turns it into onFailure("Incomplete notice data").
        throw new IllegalStateException("Incomplete notice data");
    }
}
