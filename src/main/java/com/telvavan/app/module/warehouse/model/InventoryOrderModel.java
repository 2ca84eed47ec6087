/*
 * Fetches inventory order lists and single inventory orders from the server. Each public method
 * builds a JSON body, compares a data type with WarehouseConstant.DATA_TYPE_BOUTIQUES to choose
 * the boutique or the accessories endpoint, and enqueues the call. The reply is unwrapped from its
 * randomId envelope when present and its code is checked. Its data is then turned into
 * InventoryOrderBean objects by the two private parsers. Results go to a CodedCallback: onSuccess
 * gets the beans, and onError gets either the server's code and msg or the code 104 for HTTP,
 * transport and parse errors. Parser errors come out as IllegalStateException and are caught by
 * the response handlers.
 */
package com.telvavan.app.module.warehouse.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.bean.InventoryOrderBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.contract.InventoryContract;
import com.telvavan.app.module.warehouse.request.InventoryListRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryOrderModel implements InventoryContract.InventoryModel {
    private Context context;

    public InventoryOrderModel(Context context) {
        this.context = context;
    }

    @Override
    public void getInventoryList(InventoryListRequest request, final CodedCallback<List<InventoryOrderBean>> codedCallback) {
        //根据request.getDataType()的值，调用不同的接口
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // The whole InventoryListRequest is sent as the body; only its data type is read here, to
        // choose the endpoint.
        String json = GsonUtil.toJsonWithNull(request);
        RequestBody requestBody = RequestBody.create(mediaType, json);
        Call<ResponseBody> call;
        // Any data type other than DATA_TYPE_BOUTIQUES, including values no constant names, goes
        // to the accessories list endpoint.
        if (request.getDataType() == WarehouseConstant.DATA_TYPE_BOUTIQUES) {
            call = ApiClient.getInstance().getApiService().listBoutiqueInventoryOrders(requestBody);
        } else {
            call = ApiClient.getInstance().getApiService().listAccessoriesInventoryOrders(requestBody);
        }
        // An HTTP error or an exception during parsing is reported through codedCallback.onError
        // with the code 104.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body at once; a null body throws here and the
                        // outer catch reports it as onError(104, ...).
                        String s = response.body().string();
                        Log.e("InventoryOrderModel", "onResponse " + s);
                        JSONObject jsonObject = new JSONObject(s);
                        // An encrypted reply carries randomId and encryptData; the decrypted text
                        // replaces the outer object, so the checks below see the same code, msg
                        // and data layout either way.
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String key = jsonObject.getString("randomId");
                            String dData = Aes.aesDecrypt(encryptData, key);
                            jsonObject = new JSONObject(dData);
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // A successful reply must hold data.list. A missing data or list
                            // throws and is reported with 104, not as an empty result, while an
                            // empty list gives onSuccess with an empty List.
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            List<InventoryOrderBean> inventoryOrderBeans = parseInventoryOrders(list);
                            codedCallback.onSuccess(inventoryOrderBeans);
                        } else {
                            // The server's own nonzero code is passed through, so callers can tell
                            // server errors apart from the 104 used for local failures.
                            codedCallback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }
                    } else {
                        codedCallback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    codedCallback.onError(104, e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures are logged and reported with code 104.
                Log.e("InventoryOrderModel", "onFailure: " + t.getMessage());
                codedCallback.onError(104, t.getMessage());
            }
        });
    }

    /**
     * Builds one bean per array entry, in array order, copying seven fields each; remark is not
     * read for list entries.
     */
    private List<InventoryOrderBean> parseInventoryOrders(JSONArray list) {
        //解析JSONArray,添加返回结果到List
        List<InventoryOrderBean> result = new ArrayList<>();
        // The try wraps the whole loop, so a missing field stops parsing there and the error is
        // passed on to the caller instead of returning a partial list.
        try {
            for (int i = 0; i < list.length(); i++) {
                JSONObject jsonObject = list.getJSONObject(i);
                InventoryOrderBean inventoryOrderBean = new InventoryOrderBean();
                inventoryOrderBean.setId(jsonObject.getString("id"));
                inventoryOrderBean.setAreaNums(jsonObject.getString("areaNums"));
                inventoryOrderBean.setStaffName(jsonObject.getString("staffName"));
                inventoryOrderBean.setbUnitName(jsonObject.getString("bUnitName"));
                // createDate is read as a long; a missing or non-numeric value throws and stops
                // the loop.
                inventoryOrderBean.setCreateDate(jsonObject.getLong("createDate"));
                inventoryOrderBean.setOrderNo(jsonObject.getString("orderNo"));
                inventoryOrderBean.setWarehouseName(jsonObject.getString("warehouseName"));
                result.add(inventoryOrderBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping the error in IllegalStateException lets it leave this method unchecked; the
            // catch(Exception) in onResponse then reports it with code 104.
            throw new IllegalStateException(e);
        }
        return result;
    }

    @Override
    public void getInventoryOrder(int dataType, String inventoryId, CodedCallback<InventoryOrderBean> codedCallback) {
        //按id获取盘点单详情，根据dataType的值调用不同的接口
        HashMap<String, String> map = new HashMap<>();
        // The detail request body holds only the id, e.g. inventoryId "A1" gives the body
        // {"id":"A1"}.
        map.put("id", inventoryId);
        JSONObject jsonObject = new JSONObject(map);
        String json = jsonObject.toString();
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        Call<ResponseBody> call;
        // dataType chooses the endpoint the same way getInventoryList does: DATA_TYPE_BOUTIQUES
        // gives the boutique endpoint and any other value gives the accessories endpoint.
        if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES) {
            call = ApiClient.getInstance().getApiService().showBoutiqueInventoryOrder(requestBody);
        } else {
            call = ApiClient.getInstance().getApiService().showAccessoriesInventoryOrder(requestBody);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String s = response.body().string();
                        Log.e("InventoryOrderModel", "onResponse " + s);
                        JSONObject resultJson = new JSONObject(s);
                        // The same envelope unwrapping as the list call, applied before code is
                        // read.
                        if (resultJson.has("randomId")) {
                            String encryptData = resultJson.getString("encryptData");
                            String key = resultJson.getString("randomId");
                            String dData = Aes.aesDecrypt(encryptData, key);
                            resultJson = new JSONObject(dData);
                        }
                        int code = resultJson.getInt("code");
                        if (code == 0) {
                            // The detail reply holds the order directly in data, not inside a
                            // list.
                            JSONObject data = resultJson.getJSONObject("data");
                            InventoryOrderBean inventoryOrderBean = parseInventoryOrder(data);
                            codedCallback.onSuccess(inventoryOrderBean);
                        } else {
                            // A nonzero server code and its msg go to onError unchanged.
                            codedCallback.onError(resultJson.getInt("code"), resultJson.getString("msg"));
                        }
                    } else {
                        codedCallback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    codedCallback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("InventoryOrderModel", "onFailure: " + t.getMessage());
                codedCallback.onError(104, t.getMessage());
            }
        });
    }

    /**
     * Unlike the list parser this also reads remark; any missing field makes it throw instead of
     * returning a half-filled bean.
     */
    private InventoryOrderBean parseInventoryOrder(JSONObject jsonObject) {
        //解析JSONObject，得到InventoryOrderBean
        InventoryOrderBean inventoryOrderBean = new InventoryOrderBean();
        try {
            inventoryOrderBean.setId(jsonObject.getString("id"));
            inventoryOrderBean.setAreaNums(jsonObject.getString("areaNums"));
            inventoryOrderBean.setStaffName(jsonObject.getString("staffName"));
            inventoryOrderBean.setbUnitName(jsonObject.getString("bUnitName"));
            inventoryOrderBean.setCreateDate(jsonObject.getLong("createDate"));
            // remark is required in the detail; a reply without it fails the whole call with 104.
            inventoryOrderBean.setRemark(jsonObject.getString("remark"));
            inventoryOrderBean.setOrderNo(jsonObject.getString("orderNo"));
            inventoryOrderBean.setWarehouseName(jsonObject.getString("warehouseName"));
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return inventoryOrderBean;
    }
}
