/*
 * Server access for the customer detail screen. Each request method puts its parameters into a
 * map, turns the map into a body with ModelReply.json, and passes the call to ModelReply.enqueue
 * together with a lambda that turns the reply into the callback's value; the lambda receives the
 * reply both as a JSON object and as raw text. Changing a portrait takes three steps in order:
 * requestUploadToken for a key and token, uploadFile with them, then saveCustomerPortrait with the
 * key the upload reports back. Apart from the context, the lazily built upload manager is the only
 * state kept.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.qiniu.android.storage.UploadManager;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.ApiService;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.api.UploadConfig;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.CustomerManagementContract;
import com.telvavan.app.module.customerrelations.response.AccessRecordListResponse;
import com.telvavan.app.utils.GsonUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户详情：客户信息、接访记录、正在进行的接待、销售顾问列表、转交、关注、客户肖像上传
 */
public class CustomerDetailModel implements CustomerManagementContract.Model {

    private Context context;
    /**
     * Created on the first uploadFile call and reused for later uploads.
     */
    private UploadManager uploadManager;

    public CustomerDetailModel(Context context) {
        this.context = context;
    }

    /**
     * Looked up again on every call rather than cached here.
     */
    private ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    @Override
    public void loadCustomerDetail(String customerId, long staffId, CodedCallback<CustomerBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", customerId);
        map.put("staffId", staffId);
        // This is the only method here that reports through a CodedCallback; the others pass a
        // DataCallback to ModelReply.of.
        ModelReply.enqueue(api().showCustomer(ModelReply.json(map)), "CustomerDetailModel",
                (reply, text) -> GsonUtil.toObject(reply.getJSONObject("data").toString(), CustomerBean.class),
                ModelReply.of(callback));
    }

    /**
     * 历史接访记录
     */
    @Override
    public void loadVisitRecords(long consultantInfoId, DataCallback<List<VisitRecordBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("consultantInfoId", consultantInfoId);
        // Unlike the other loads, this parser reads the whole reply text into
        // AccessRecordListResponse and takes its data, instead of picking fields out of the JSON
        // object.
        ModelReply.enqueue(api().listAccessCustomerRecords(ModelReply.json(map)), "CustomerDetailModel",
                (reply, text) -> GsonUtil.<AccessRecordListResponse>toObject(text, AccessRecordListResponse.class).getData(),
                ModelReply.of(callback));
    }

    /**
     * 可转交的销售顾问
     */
    @Override
    public void loadStaffs(long bUnitId, long staffId, DataCallback<List<StaffBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("bUnitId", bUnitId);
        map.put("staffId", staffId);
        // Staff come from data.list; a reply without that array throws inside the parser.
        ModelReply.enqueue(api().getSellerList(ModelReply.json(map)), "CustomerDetailModel",
                (reply, text) -> GsonUtil.<List<StaffBean>>toObject(reply.getJSONObject("data").getJSONArray("list").toString(),
                        new TypeToken<List<StaffBean>>() {
                        }.getType()),
                ModelReply.of(callback));
    }

    /**
     * 客户正在进行的接待
     */
    @Override
    public void loadCustomerVisitRecords(String customerId, long staffId, DataCallback<List<VisitRecordBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("staffId", staffId);
        // Uses the same data.list shape as loadStaffs, parsed into VisitRecordBean items.
        ModelReply.enqueue(api().getBeingAccessCustomers(ModelReply.json(map)), "CustomerDetailModel",
                (reply, text) -> GsonUtil.<List<VisitRecordBean>>toObject(reply.getJSONObject("data").getJSONArray("list").toString(),
                        new TypeToken<List<VisitRecordBean>>() {
                        }.getType()),
                ModelReply.of(callback));
    }

    /**
     * 转交客户给另一位销售顾问
     */
    @Override
    public void transferCustomer(String customerId, String curStaffName, long toStaffId, DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("curStaffName", curStaffName);
        // toStaffId is sent under the key staffId; on success the callback gets the reply's msg
        // text, or an empty string if there is none.
        map.put("staffId", toStaffId);
        ModelReply.enqueue(api().changeCustomerStaff(ModelReply.json(map)), "CustomerDetailModel",
                (reply, text) -> reply.optString("msg"), ModelReply.of(callback));
    }

    @Override
    public void requestUploadToken(String customerId, DataCallback<GetUpTokenResult> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        // Only the customer id is sent, and the parser builds the result by hand instead of
        // through Gson.
        ModelReply.enqueue(api().getCustomerPortraitUploadToken(ModelReply.json(map)), "CustomerDetailModel",
                (reply, text) -> {
                    JSONObject data = reply.getJSONObject("data");
                    GetUpTokenResult result = new GetUpTokenResult();
                    // key and token are read with getString, so a reply missing either throws;
                    // imagePrefix is read with optString and becomes an empty string when absent.
                    result.setKey(data.getString("key"));
                    result.setToken(data.getString("token"));
                    result.setImagePrefix(data.optString("imagePrefix"));
                    return result;
                },
                ModelReply.of(callback));
    }

    /**
     * 保存客户肖像（上传后的文件key）
     */
    @Override
    public void saveCustomerPortrait(String customerId, String portrait, DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        // portrait is expected to be the key that uploadFile passed back on success.
        map.put("portrait", portrait);
        ModelReply.enqueue(api().saveCustomerPortrait(ModelReply.json(map)), "CustomerDetailModel",
                (reply, text) -> reply.optString("msg"), ModelReply.of(callback));
    }

    /**
     * 上传到七牛，成功时回传文件key
     */
    @Override
    public void uploadFile(File file, String key, String token, DataCallback<String> callback) {
        if (uploadManager == null) {
            uploadManager = new UploadManager(UploadConfig.build());
        }
        // On success the callback receives upKey, the key the upload reports; otherwise it
        // receives the error text from the result info.
        uploadManager.put(file, key, token, (upKey, info, res) -> {
            if (info.isOK()) {
                callback.onSuccess(upKey);
            } else {
                callback.onFailure(info.error);
            }
        }, null);
    }

    /**
     * 关注(1)/取消关注(2)客户
     */
    @Override
    public void followCustomer(long staffId, String customerId, int isFollow, DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", staffId);
        map.put("customerId", customerId);
        // isFollow is sent as given, so its value alone decides follow or unfollow; the callback
        // gets the msg text.
        map.put("isFollow", isFollow);
        ModelReply.enqueue(api().followCustomer(ModelReply.json(map)), "CustomerDetailModel",
                (reply, text) -> reply.optString("msg"), ModelReply.of(callback));
    }
}
