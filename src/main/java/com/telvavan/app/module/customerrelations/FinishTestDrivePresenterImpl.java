/*
 * Builds the car and service rating items locally from string-array resources and posts the
 * finished rating to the server. loadCommentItems needs no network and answers synchronously,
 * while submitComment answers later through the Retrofit callback with either the test-drive end
 * time or a message. A reply may be encrypted and is decrypted before its code is checked.
 */
package com.telvavan.app.module.customerrelations;

import android.content.Context;
import android.util.Log;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.module.customerrelations.bean.CommentItemBean;
import com.telvavan.app.module.customerrelations.request.TestDriveCommentRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 试驾评价：评价项来自资源数组，评价与试驾内容一起保存到接待记录
 */
public class FinishTestDrivePresenterImpl implements FinishTestDriveContract.FinishTestDrivePresenter {

    private FinishTestDriveContract.FinishTestDriveView view;
    private Context context;

    public FinishTestDrivePresenterImpl(FinishTestDriveContract.FinishTestDriveView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void loadCommentItems() {
        // Car items are reported before service items, as type 1 and type 2, and both are
        // delivered before this method returns.
        view.onCommentsLoaded(1, toItems(context.getResources().getStringArray(R.array.test_drive_car_items)));
        view.onCommentsLoaded(2, toItems(context.getResources().getStringArray(R.array.test_drive_service_items)));
    }

    /**
     * Each resource string becomes one item with that name and a score of 0; an empty array gives
     * an empty list.
     */
    private List<CommentItemBean> toItems(String[] names) {
        List<CommentItemBean> items = new ArrayList<>();
        for (String name : names) {
            CommentItemBean item = new CommentItemBean();
            item.setName(name);
            items.add(item);
        }
        return items;
    }

    @Override
    public void submitComment(TestDriveCommentRequest request) {
        // Nulls are kept in the JSON, so unset request fields are sent explicitly as null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().saveTestDriveContent(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful()) {
                        view.showMessage(response.message());
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Handles encrypted replies the same way as the address-book presenter:
                    // encryptData is decrypted using randomId, and code is then read from the
                    // result.
                    if (jsonObject.has("randomId")) {
                        jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                    }
                    if (jsonObject.getInt("code") == 0) {
                        // optLong gives 0 when endDate is absent, but a missing data object throws
                        // and ends in the catch below with its message.
                        view.navigateToSuccess(jsonObject.getJSONObject("data").optLong("endDate"));
                    } else {
                        view.showMessage(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures skip parsing and show only the throwable's message.
                Log.e("FinishTestDrivePresenter", "onFailure: " + t.getMessage());
                view.showMessage(t.getMessage());
            }
        });
    }
}
