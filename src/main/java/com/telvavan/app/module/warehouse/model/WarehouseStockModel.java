/*
 * Fetches warehouse stock, either boutiques or accessories, and turns it into BoutiquesBase rows
 * for a CodedCallback. getBoutiquesBaseList serializes the request as JSON, picks the endpoint
 * from its query type and queues the call. The reply is decrypted when it carries a randomId and
 * checked for code 0. Its data.list array then goes to parseBoutiques, which copies four fields
 * per item.
 */
package com.telvavan.app.module.warehouse.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.warehouse.bean.BoutiquesBase;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.contract.BoutiquesBaseContract;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 库存查询
 */
public class WarehouseStockModel implements BoutiquesBaseContract.BoutiquesBaseModel {

    private Context mContext;

    public WarehouseStockModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void getBoutiquesBaseList(CommonListRequest request, final CodedCallback<List<BoutiquesBase>> callback) {
        // After the body is built, the query type picks the endpoint: any value other than
        // DATA_TYPE_BOUTIQUES goes to the accessories endpoint, so an unknown type lists
        // accessories without any error.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));

        // queryType 1 查询精品库存，否则查询配件库存
        (request.getQueryType() == WarehouseConstant.DATA_TYPE_BOUTIQUES ? ApiClient.getInstance().getApiService().listBoutiqueStock(requestBody) :
                ApiClient.getInstance().getApiService().listAccessoriesStock(requestBody)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("WarehouseStockModel", "onResponse   " + result);
                        JSONObject resultJson = new JSONObject(result);
                        if (resultJson.has("randomId")) {
                            String data = Aes.aesDecrypt(resultJson.getString("encryptData"), resultJson.getString("randomId"));
                            resultJson = new JSONObject(data);
                        }
                        if (resultJson.getInt("code") == 0) {
                            // getJSONObject throws if data is missing, which gives 104.
                            // optJSONArray instead returns null for a list that is missing or not
                            // an array; parseBoutiques then returns an empty list, so the caller
                            // sees success with no rows.
                            JSONArray array = resultJson.getJSONObject("data").optJSONArray("list");
                            // The same query type that picked the endpoint also picks the key
                            // names in parseBoutiques, so the boutique or accessory keys match the
                            // list that was fetched.
                            callback.onSuccess(parseBoutiques(array, request.getQueryType()));
                        } else {
                            callback.onError(resultJson.getInt("code"), resultJson.getString("msg"));
                        }
                    } else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                }
            }

            // A transport failure is logged and reported with code 104.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("WarehouseStockModel", "onFailure: " + t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }

    /**
     * Builds one BoutiquesBase per array element and fills only num, name, stockNum and
     * retailPrice. Any exception, including a null array or an element that is not an object,
     * stops the loop and returns the rows built so far; a bad third element, for example, yields
     * two rows.
     */
    private List<BoutiquesBase> parseBoutiques(JSONArray jsonArray, int queryType) {
        List<BoutiquesBase> list = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                BoutiquesBase base = new BoutiquesBase();
                // optString returns "" for a missing key, so a row that lacks the expected key
                // gets an empty num and name rather than failing.
                base.setNum(json.optString(queryType == WarehouseConstant.DATA_TYPE_BOUTIQUES ? "boutiqueNum" : "accessoriesNum"));
                base.setName(json.optString(queryType == WarehouseConstant.DATA_TYPE_BOUTIQUES ? "boutiqueName" : "accessoriesName"));
                // optDouble gives NaN when stockNum is missing, while optLong gives 0 for a
                // missing retailPrice.
                base.setStockNum(json.optDouble("stockNum"));
                base.setRetailPrice(json.optLong("retailPrice"));
                list.add(base);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
