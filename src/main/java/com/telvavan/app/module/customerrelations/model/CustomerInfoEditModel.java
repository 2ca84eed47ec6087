/*
 * Builds JSON request bodies for the customer intention screen and passes each call to ModelReply,
 * which checks the reply envelope and hands either a parsed value or an error to the caller's
 * callback. Saving reports the envelope's msg text on success, and loading a customer maps its
 * data object to CustomerBean. Both color lookups share one parameter map and one list parser, and
 * differ only in the endpoint they call.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.ApiService;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.contract.CustomerEditContract;
import com.telvavan.app.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 客户意向编辑：读取客户、保存意向、车身颜色与内饰颜色
 */
public class CustomerInfoEditModel implements CustomerEditContract.Model {

    private Context context;

    public CustomerInfoEditModel(Context context) {
        this.context = context;
    }

    /**
     * Fetched from the ApiClient singleton on every call rather than cached in a field.
     */
    private ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    @Override
    public void saveCustomer(CustomerBean bean, DataCallback<String> callback) {
        // On success the callback gets the envelope's msg, or an empty string when msg is absent,
        // because optString does not throw.
        ModelReply.enqueue(api().saveCustomerIntention(ModelReply.json(bean)), "CustomerInfoEditModel",
                (reply, text) -> reply.optString("msg"), ModelReply.of(callback));
    }

    @Override
    public void loadCustomer(String customerId, long staffId, CodedCallback<CustomerBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", customerId);
        map.put("staffId", staffId);
        // A reply with code 0 but no data object makes getJSONObject throw, which ModelReply
        // reports as code -1; the CodedCallback sink passes that code on.
        ModelReply.enqueue(api().showCustomer(ModelReply.json(map)), "CustomerInfoEditModel",
                (reply, text) -> GsonUtil.toObject(reply.getJSONObject("data").toString(), CustomerBean.class),
                ModelReply.of(callback));
    }

    @Override
    public void loadCarColors(String brandId, DataCallback<List<CarColorBean>> callback) {
        loadColors(api().listCarProValues(ModelReply.json(colorParams(brandId))), callback);
    }

    @Override
    public void loadColorOptions(String brandId, DataCallback<List<CarColorBean>> callback) {
        loadColors(api().listCarUpholsteryValues(ModelReply.json(colorParams(brandId))), callback);
    }

    private Map<String, Object> colorParams(String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("carBrandId", brandId);
        map.put("max", 99999);
        return map;
    }

    /**
     * The TypeToken subclass keeps List<CarColorBean> available at runtime, which a plain class
     * literal cannot do for a generic type. Both color endpoints must therefore return their items
     * under data.list.
     */
    private void loadColors(Call<ResponseBody> call, DataCallback<List<CarColorBean>> callback) {
        ModelReply.enqueue(call, "CustomerInfoEditModel",
                (reply, text) -> GsonUtil.<List<CarColorBean>>toObject(reply.getJSONObject("data").getJSONArray("list").toString(),
                        new TypeToken<List<CarColorBean>>() {
                        }.getType()),
                ModelReply.of(callback));
    }
}
