/*
 * Reads a customer's visit records and clears a temporary customer, all through ModelReply, with
 * failures reported as messages only. The in-progress list is read from data.list. The history
 * list instead maps the whole reply text to a response wrapper and returns its data. The clearing
 * call hits the same endpoint as TempCustomerQueryModel.deleteTempCustomer but sends a plain map
 * instead of a request object.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.ApiService;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.VisitFollowUpContract;
import com.telvavan.app.module.customerrelations.response.AccessRecordListResponse;
import com.telvavan.app.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 临时客户的接访记录：历史记录、正在进行的接待、移除临时客户
 */
public class VisitRecordModel implements VisitFollowUpContract.Model {

    private Context context;

    public VisitRecordModel(Context context) {
        this.context = context;
    }

    private ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    /**
     * 客户正在进行的接待（销售接待/试乘试驾）
     */
    @Override
    public void loadCustomerVisitRecords(String customerId, long staffId, DataCallback<List<VisitRecordBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("staffId", staffId);
        // An empty data.list gives an empty list, and a missing one becomes error -1.
        ModelReply.enqueue(api().getBeingAccessCustomers(ModelReply.json(map)), "VisitRecordModel",
                (reply, text) -> GsonUtil.<List<VisitRecordBean>>toObject(reply.getJSONObject("data").getJSONArray("list").toString(),
                        new TypeToken<List<VisitRecordBean>>() {
                        }.getType()),
                ModelReply.of(callback));
    }

    /**
     * 历史接访记录
     */
    @Override
    public void loadVisitRecords(long consultantInfoId, DataCallback<List<VisitRecordBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("consultantInfoId", consultantInfoId);
        // The history is keyed by consultantInfoId alone, with no staff or unit id in the body.
        ModelReply.enqueue(api().listAccessCustomerRecords(ModelReply.json(map)), "VisitRecordModel",
                (reply, text) -> GsonUtil.<AccessRecordListResponse>toObject(text, AccessRecordListResponse.class).getData(),
                ModelReply.of(callback));
    }

    /**
     * 移除临时客户
     */
    @Override
    public void submitVisitRecord(String staffName, String customerTempId, long staffId, long bUnitId, DataCallback<String> callback) {
        // All four values go into the body as given. On success the callback gets the envelope's
        // msg text, or an empty string when it has none.
        Map<String, Object> map = new HashMap<>();
        map.put("staffName", staffName);
        map.put("customerTempId", customerTempId);
        map.put("staffId", staffId);
        map.put("bUnitId", bUnitId);
        ModelReply.enqueue(api().clearTempCustomer(ModelReply.json(map)), "VisitRecordModel",
                (reply, text) -> reply.optString("msg"), ModelReply.of(callback));
    }
}
