/*
 * Loads the paged car stock list and the per-state stock counts for a business unit. Each request
 * is sent as a UTF-8 JSON body, and the reply goes through JsonCallback, which decrypts it when
 * needed and checks its code. Only code 0 reaches onData, which maps the data to beans. Every
 * failure reaches the CodedCallback as onError with a code and message.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.bean.CarInfoBean;
import com.telvavan.app.module.work.bean.CarStockCount;
import com.telvavan.app.module.work.contract.CarStockContract;
import com.telvavan.app.module.work.request.CarStockListRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车辆库存：分页车辆列表与各状态数量
 */
public class CarInventoryModel implements CarStockContract.CarStockModel {

    /**
     * Used only to look up the shared network error text.
     */
    private Context context;

    public CarInventoryModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadCarList(CarStockListRequest request, final CodedCallback<List<CarInfoBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().listCarStock(body).enqueue(new JsonCallback(callback) {
            @Override
            void onData(JSONObject json) throws Exception {
                // The cars sit under data.list; a missing key throws and is reported as a network
                // error.
                String list = json.getJSONObject("data").getJSONArray("list").toString();
                // The TypeToken keeps the element type, which a plain List class would lose to
                // erasure.
                List<CarInfoBean> cars = new Gson().fromJson(list, new TypeToken<List<CarInfoBean>>() {
                }.getType());
                callback.onSuccess(cars);
            }
        });
    }

    @Override
    public void loadStockCount(long companyId, final CodedCallback<CarStockCount> countCallback) {
        HashMap<String, Object> params = new HashMap<>();
        // The server expects the company id under the key bUnitId.
        params.put("bUnitId", companyId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().countCarStock(body).enqueue(new JsonCallback(countCallback) {
            @Override
            void onData(JSONObject json) throws Exception {
                // The whole data object maps straight onto CarStockCount.
                countCallback.onSuccess(new Gson().fromJson(json.getJSONObject("data").toString(), CarStockCount.class));
            }
        });
    }

    /**
     * Decrypts the reply when needed; code 0 goes to onData, any other code with its msg to onError.
     */
    private abstract class JsonCallback implements Callback<ResponseBody> {
        /**
         * A wildcard type, so one callback class can serve both the list and the count requests.
         */
        private final CodedCallback<?> callback;

        JsonCallback(CodedCallback<?> callback) {
            this.callback = callback;
        }

        abstract void onData(JSONObject json) throws Exception;

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // An HTTP error status or an empty body is reported as code -1 with the network error
            // text.
            if (!response.isSuccessful() || response.body() == null) {
                callback.onError(-1, context.getString(R.string.error_network_request));
                return;
            }
            try {
                // The body is read as bytes and decoded as UTF-8, whatever charset the response
                // declares.
                String rawData = new String(response.body().bytes(), "UTF-8");
                Log.e("CarInventoryModel", "onResponse: " + rawData);
                JSONObject json = new JSONObject(rawData);
                // A reply with randomId is an envelope: encryptData is decrypted with randomId and
                // parsed again, so the code checks below always see the plain form.
                if (json.has("randomId")) {
                    json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData"), json.getString("randomId")));
                }
                int code = json.getInt("code");
                // Only code 0 counts as success; any other code is passed on with the server's
                // msg.
                if (code == 0) {
                    onData(json);
                } else {
                    callback.onError(code, json.getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, context.getString(R.string.error_network_request));
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Transport failures, such as no connection or a timeout, also use -1.
            callback.onError(-1, context.getString(R.string.error_network_request));
        }
    }
}
