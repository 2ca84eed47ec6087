/*
 * Queries, saves, changes and clears temporary customer records through ModelReply. The lookup
 * posts a small map and returns the data object as a CustomerBean. The other three methods send
 * the same request type to different endpoints and report the server's msg text on success. Each
 * method uses a DataCallback, so every failure reaches the caller as a message only.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.ApiService;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.contract.TempCustomerContract;
import com.telvavan.app.module.customerrelations.request.TempCustomerRequest;
import com.telvavan.app.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 临时客户建档：查询、建档（转为正式客户）、申请转交、清除
 */
public class TempCustomerQueryModel implements TempCustomerContract.Model {

    private Context context;

    public TempCustomerQueryModel(Context context) {
        this.context = context;
    }

    private ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    @Override
    public void loadTempCustomer(long staffId, long bUnitId, String customerTempId, DataCallback<CustomerBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", staffId);
        map.put("bUnitId", bUnitId);
        map.put("customerTempId", customerTempId);
        // A code-0 reply without a data object becomes error -1 rather than a null bean.
        ModelReply.enqueue(api().queryCustomer(ModelReply.json(map)), "TempCustomerQueryModel",
                (reply, text) -> GsonUtil.toObject(reply.getJSONObject("data").toString(), CustomerBean.class),
                ModelReply.of(callback));
    }

    @Override
    public void saveTempCustomer(TempCustomerRequest req, DataCallback<String> callback) {
        // saveTempCustomer, updateTempCustomer and deleteTempCustomer differ only in endpoint. The
        // request object is serialized whole, so the caller must set the fields each endpoint
        // needs.
        ModelReply.enqueue(api().createCustomer(ModelReply.json(req)), "TempCustomerQueryModel",
                (reply, text) -> reply.optString("msg"), ModelReply.of(callback));
    }

    @Override
    public void updateTempCustomer(TempCustomerRequest req, DataCallback<String> callback) {
        ModelReply.enqueue(api().saveCustomerChangeApply(ModelReply.json(req)), "TempCustomerQueryModel",
                (reply, text) -> reply.optString("msg"), ModelReply.of(callback));
    }

    @Override
    public void deleteTempCustomer(TempCustomerRequest req, DataCallback<String> callback) {
        ModelReply.enqueue(api().clearTempCustomer(ModelReply.json(req)), "TempCustomerQueryModel",
                (reply, text) -> reply.optString("msg"), ModelReply.of(callback));
    }
}
