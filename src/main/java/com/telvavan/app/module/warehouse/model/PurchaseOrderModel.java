/*
 * Fetches lists of in-orders and single in-order details from the server. Each public method
 * builds a JSON body, chooses the boutique or the accessories endpoint by comparing a type value
 * with DATA_TYPE_BOUTIQUES, and enqueues the call. The reply is unwrapped from its randomId
 * envelope when present. On code 0 its data is turned into PurchaseOrderBean objects by the
 * matching private parser. Results reach a CodedCallback: onSuccess gets the beans, and onError
 * gets the server code and msg, or 104 for HTTP, transport and parse errors. The parsers throw
 * IllegalStateException on a missing required field, and the response handlers catch it.
 */
package com.telvavan.app.module.warehouse.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.bean.PurchaseOrderBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.contract.PurchaseOrderContract;
import com.telvavan.app.module.warehouse.request.PurchaseOrderListRequest;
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

public class PurchaseOrderModel implements PurchaseOrderContract.PurchaseOrderModel {
    private Context context;

    public PurchaseOrderModel(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void getPurchaseOrderList(PurchaseOrderListRequest request, final CodedCallback<List<PurchaseOrderBean>> codedCallback) {
        //根据request.getDateType()的值，调用不同的接口
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // The whole list request is sent as the body; only getDateType is read here, to choose the
        // endpoint.
        String json = GsonUtil.toJsonWithNull(request);
        RequestBody requestBody = RequestBody.create(mediaType, json);
        Call<ResponseBody> call;
        // Any getDateType value other than DATA_TYPE_BOUTIQUES selects the accessories list
        // endpoint.
        if (request.getDateType() == WarehouseConstant.DATA_TYPE_BOUTIQUES) {
            call = ApiClient.getInstance().getApiService().listBoutiqueInOrders(requestBody);
        } else {
            call = ApiClient.getInstance().getApiService().listAccessoriesInOrders(requestBody);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String s = response.body().string();
                        Log.e("PurchaseOrderModel", "onResponse " + s);
                        JSONObject jsonObject = new JSONObject(s);
                        // An encrypted reply's encryptData is decrypted with randomId as the key,
                        // and the result replaces the outer object.
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String key = jsonObject.getString("randomId");
                            String dData = Aes.aesDecrypt(encryptData, key);
                            jsonObject = new JSONObject(dData);
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // A successful reply must hold data.list; an empty list gives
                            // onSuccess with an empty List, while a missing list is reported with
                            // 104.
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            List<PurchaseOrderBean> purchaseOrderBeans = parsePurchaseOrders(list);
                            codedCallback.onSuccess(purchaseOrderBeans);
                        } else {
                            // A nonzero server code and its msg go to onError unchanged.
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
                Log.e("PurchaseOrderModel", "onFailure: " + t.getMessage());
                codedCallback.onError(104, t.getMessage());
            }
        });
    }

    /**
     * One bean per entry in order; a missing required field ends the loop and the error is passed
     * on instead of the entries already parsed.
     */
    private List<PurchaseOrderBean> parsePurchaseOrders(JSONArray list) {
        //解析JSONArray,添加返回结果到List
        List<PurchaseOrderBean> result = new ArrayList<>();
        try {
            for (int i = 0; i < list.length(); i++) {
                JSONObject jsonObject = list.getJSONObject(i);
                PurchaseOrderBean purchaseOrderBean = new PurchaseOrderBean();
                purchaseOrderBean.setId(jsonObject.getString("id"));
                // id, orderNo and supplierName are required; getString throws when any of them is
                // absent.
                purchaseOrderBean.setOrderNo(jsonObject.getString("orderNo"));
                // optLong gives 0 when purchaseDate is absent or not a number, so an entry without
                // a date still becomes a bean, with purchaseDate 0.
                purchaseOrderBean.setPurchaseDate(jsonObject.optLong("purchaseDate"));
                purchaseOrderBean.setSupplierName(jsonObject.getString("supplierName"));
                result.add(purchaseOrderBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The wrapped error leaves the method unchecked and is reported with code 104 by the
            // catch in onResponse.
            throw new IllegalStateException(e);
        }
        return result;
    }

    @Override
    public void getPurchaseOrder(int dataType, String orderId, CodedCallback<PurchaseOrderBean> codedCallback) {
        //按id获取采购单详情
        //根据dataType的值，调用不同的接口
        HashMap<String, String> map = new HashMap<>();
        // The detail request body holds only the id, e.g. orderId "P7" gives the body {"id":"P7"}.
        map.put("id", orderId);
        JSONObject jsonObject = new JSONObject(map);
        String json = jsonObject.toString();
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        Call<ResponseBody> call;
        // DATA_TYPE_BOUTIQUES chooses the boutique detail endpoint; every other dataType chooses
        // the accessories one.
        if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES) {
            call = ApiClient.getInstance().getApiService().showBoutiqueInOrder(requestBody);
        } else {
            call = ApiClient.getInstance().getApiService().showAccessoriesInOrder(requestBody);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String s = response.body().string();
                        Log.e("PurchaseOrderModel", "onResponse " + s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String key = jsonObject.getString("randomId");
                            String dData = Aes.aesDecrypt(encryptData, key);
                            jsonObject = new JSONObject(dData);
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // The detail reply holds the order directly in data, not inside a
                            // list.
                            JSONObject data = jsonObject.getJSONObject("data");
                            PurchaseOrderBean purchaseOrderBean = parsePurchaseOrder(data);
                            codedCallback.onSuccess(purchaseOrderBean);
                        } else {
                            codedCallback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }
                    } else {
                        // For a non-2xx status only the HTTP status message reaches the callback.
                        codedCallback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    codedCallback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("PurchaseOrderModel", "onFailure: " + t.getMessage());
                codedCallback.onError(104, t.getMessage());
            }
        });
    }

    /**
     * Fills the detail bean field by field; the first missing required field stops the rest and the
     * error is passed on instead of a partly filled bean.
     */
    private PurchaseOrderBean parsePurchaseOrder(JSONObject jsonObject) {
        //解析JSONObject，得到PurchaseOrderBean
        PurchaseOrderBean purchaseOrderBean = new PurchaseOrderBean();
        try {
            // Fields are read in order, so the first missing required key ends the parse and the
            // later setters are not run.
            purchaseOrderBean.setId(jsonObject.getString("id"));
            purchaseOrderBean.setOrderNo(jsonObject.getString("orderNo"));
            purchaseOrderBean.setPurchaser(jsonObject.getString("purchaser"));
            // As in the list parser, a missing purchaseDate becomes 0 instead of stopping the
            // parse.
            purchaseOrderBean.setPurchaseDate(jsonObject.optLong("purchaseDate"));
            purchaseOrderBean.setSupplierName(jsonObject.getString("supplierName"));
            // bUnitId must be present and numeric, and bUnitName must be present as well.
            purchaseOrderBean.setbUnitId(jsonObject.getLong("bUnitId"));
            purchaseOrderBean.setbUnitName(jsonObject.getString("bUnitName"));
            purchaseOrderBean.setSupplierId(jsonObject.getString("purchaserId"));
            // fromType, payType and invoiceType must each be present and readable as an int;
            // taxRate is kept as text.
            purchaseOrderBean.setFromType(jsonObject.getInt("fromType"));
            purchaseOrderBean.setPayType(jsonObject.getInt("payType"));
            purchaseOrderBean.setInvoiceType(jsonObject.getInt("invoiceType"));
            purchaseOrderBean.setTaxRate(jsonObject.getString("taxRate"));
            // remark is required here; a detail reply without it fails the whole call with 104.
            purchaseOrderBean.setRemark(jsonObject.getString("remark"));
            // optString returns an empty string instead of throwing when supplierId is absent, so
            // this read never stops the parse.
            purchaseOrderBean.setSupplierId(jsonObject.optString("supplierId"));
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return purchaseOrderBean;
    }
}
