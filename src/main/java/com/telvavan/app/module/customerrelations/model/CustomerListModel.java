/*
 * Sends customer list requests through ModelReply. The count and the paged list are read from the
 * reply's data node, creating a temporary customer returns the new CustomerBean, and following a
 * customer reports the server's msg text. The simple calls build a HashMap body, while the list
 * call sends its request object whole. Only the list load uses a CodedCallback, so only it lets
 * the caller see the server's error code; the other calls report just the message.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.ApiService;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.CustomerCount;
import com.telvavan.app.module.customerrelations.contract.CustomerListContract;
import com.telvavan.app.module.customerrelations.request.CustomerListReq;
import com.telvavan.app.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户列表：客户统计、分页列表、创建临时客户、关注/取消关注
 */
public class CustomerListModel implements CustomerListContract.Model {

    private Context context;

    public CustomerListModel(Context context) {
        this.context = context;
    }

    private ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    @Override
    public void loadCustomerCount(long staffId, DataCallback<CustomerCount> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", staffId);
        ModelReply.enqueue(api().countCustomers(ModelReply.json(map)), "CustomerListModel",
                (reply, text) -> GsonUtil.toObject(reply.getJSONObject("data").toString(), CustomerCount.class),
                ModelReply.of(callback));
    }

    @Override
    public void loadCustomers(CustomerListReq request, CodedCallback<List<CustomerBean>> callback) {
        // The data node must hold a list array. An empty array yields an empty list, while a
        // missing one becomes error code -1.
        ModelReply.enqueue(api().listCustomersV2(ModelReply.json(request)), "CustomerListModel",
                (reply, text) -> GsonUtil.<List<CustomerBean>>toObject(reply.getJSONObject("data").getJSONArray("list").toString(),
                        new TypeToken<List<CustomerBean>>() {
                        }.getType()),
                ModelReply.of(callback));
    }

    /**
     * 创建临时客户，返回新客户
     */
    @Override
    public void createTempCustomer(long staffId, long regionId, long bUnitId, DataCallback<CustomerBean> callback) {
        // The three ids are sent as numbers exactly as given, and zero is not filtered out.
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", staffId);
        map.put("regionId", regionId);
        map.put("bUnitId", bUnitId);
        ModelReply.enqueue(api().createTempCustomer(ModelReply.json(map)), "CustomerListModel",
                (reply, text) -> GsonUtil.toObject(reply.getJSONObject("data").toString(), CustomerBean.class),
                ModelReply.of(callback));
    }

    /**
     * 关注(1)/取消关注(2)客户
     */
    @Override
    public void followCustomer(long staffId, String customerId, int isFollow, DataCallback<String> callback) {
        // isFollow is forwarded unchecked, so a value other than 1 or 2 reaches the server as is.
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", staffId);
        map.put("customerId", customerId);
        map.put("isFollow", isFollow);
        ModelReply.enqueue(api().followCustomer(ModelReply.json(map)), "CustomerListModel",
                (reply, text) -> reply.optString("msg"), ModelReply.of(callback));
    }
}
