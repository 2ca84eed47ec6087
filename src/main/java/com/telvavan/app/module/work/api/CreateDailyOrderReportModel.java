/*
 * Loads the options for the order daily report, saves an order and checks whether an existing one
 * may be changed. Order types and insurance categories come from ApiClient. Saving and the change
 * check go to FinanceClient. Brands, series, models and colours are passed on to CarInfoModel.
 * Each call builds a JSON body or path argument, and the reply goes through JsonCallback, which
 * decrypts it when needed and hands either the parsed result or a message to the DataCallback.
 * Departments, staff, income and cost types come from NonOrderModel.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.api.FinanceClient;
import com.telvavan.app.module.common.bean.CarBrandBean;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CarSeriesBean;
import com.telvavan.app.module.customerrelations.model.CarInfoModel;
import com.telvavan.app.module.work.bean.CheckOrderBean;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.InsuranceCategoryBean;
import com.telvavan.app.module.work.bean.OrderBean;
import com.telvavan.app.module.work.bean.OrderTypeBean;
import com.telvavan.app.module.work.contract.OrderOptionContract;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.Aes;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单日报：订单类型、部门、人员、车型级联、保险项目、收入成本项，保存与修改检查。
 * Departments, staff, income and cost types are loaded as for the non-order reports; the car
 * cascade goes through the car selection model.
 */
public class CreateDailyOrderReportModel extends NonOrderModel implements OrderOptionContract.OrderOptionModel {

    /**
     * Kept here so JsonCallback can look up the network error text.
     */
    private Context context;
    /**
     * Created once in the constructor and used for every step of the car cascade.
     */
    private CarInfoModel carInfoModel;

    public CreateDailyOrderReportModel(Context context) {
        super(context);
        this.context = context;
        carInfoModel = new CarInfoModel(context);
    }

    @Override
    public void loadOrderTypes(final DataCallback<List<OrderTypeBean>> callback) {
        // An empty map sends the body {}, so the request has no filters.
        ApiClient.getInstance().getApiService().getOrderType(jsonBody(new HashMap<String, Object>())).enqueue(new JsonCallback<List<OrderTypeBean>>(callback) {
            @Override
            List<OrderTypeBean> parse(JSONObject json) throws Exception {
                // Here data is itself the array, unlike the insurance list, where it is under
                // data.list.
                JSONArray array = json.getJSONArray("data");
                List<OrderTypeBean> types = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    OrderTypeBean type = new OrderTypeBean();
                    // getInt and getString throw when a key is missing, so one bad entry fails the
                    // whole list and no partial list is returned.
                    type.setValue(obj.getInt("value"));
                    type.setName(obj.getString("name"));
                    types.add(type);
                }
                return types;
            }
        });
    }

    @Override
    public void loadCarBrands(int brandType, long businessUnitId, DataCallback<List<CarBrandBean>> callback) {
        // brandType and businessUnitId are passed through unchanged.
        carInfoModel.loadCarBrands(brandType, businessUnitId, callback);
    }

    @Override
    public void loadCarSeries(String brandId, DataCallback<List<CarSeriesBean>> callback) {
        carInfoModel.loadCarSeries(brandId, callback);
    }

    @Override
    public void loadCarModels(String seriesId, DataCallback<List<CarModelBean>> callback) {
        // The business unit comes from the cached current user, not from the caller, so this step
        // needs a logged-in session.
        carInfoModel.loadCarModels(seriesId, CacheManager.getInstance().getCurrentUser().getBusinessUnitId(), callback);
    }

    @Override
    public void loadCarColors(String modelId, DataCallback<List<CarColorBean>> callback) {
        carInfoModel.loadCarColors(modelId, callback);
    }

    @Override
    public void loadInsuranceCategories(String insuranceCompanyId, final DataCallback<List<InsuranceCategoryBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("insuranceCompanyId", insuranceCompanyId);
        params.put("max", 99999);
        // The request goes through ApiClient, while saving and the change check use FinanceClient.
        ApiClient.getInstance().getApiService().listInsuranceTypes(jsonBody(params)).enqueue(new JsonCallback<List<InsuranceCategoryBean>>(callback) {
            @Override
            List<InsuranceCategoryBean> parse(JSONObject json) throws Exception {
                // Categories are read from data.list; only id and name are taken, so limitDate
                // stays unset on the loaded beans.
                JSONArray array = json.getJSONObject("data").getJSONArray("list");
                List<InsuranceCategoryBean> categories = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    InsuranceCategoryBean category = new InsuranceCategoryBean();
                    category.setId(obj.getString("id"));
                    category.setName(obj.getString("name"));
                    categories.add(category);
                }
                return categories;
            }
        });
    }

    @Override
    public void saveOrder(OrderBean bean, DataCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent only when the bean has one; an empty or null id leaves the key out of the
        // body entirely.
        if (!TextUtils.isEmpty(bean.getId())) {
            params.put("id", bean.getId());
        }
        params.put("orderNo", bean.getOrderNo());
        params.put("orderDate", bean.getOrderDate());
        params.put("orderTypeKey", bean.getOrderTypeKey());
        params.put("orderTypeName", bean.getOrderTypeName());
        // Several JSON keys differ from the getter names (recoderId from getRecordId,
        // insuranceCompanyKey from getInsuranceCompanyId); the keys must stay as written when the
        // getters are renamed.
        params.put("recoderId", bean.getRecordId());
        params.put("recoder", bean.getRecorder());
        params.put("customerName", bean.getCustomerName());
        params.put("fromDeptId", bean.getFromDeptId());
        params.put("fromDeptName", bean.getFromDeptName());
        // The salesman is always sent as a string, empty when the bean has none.
        params.put("salesman", bean.getSalesman() != null ? bean.getSalesman() : "");
        params.put("salesmanId", bean.getSalesmanId());
        params.put("insuranceCompanyKey", bean.getInsuranceCompanyId());
        params.put("insuranceCompanyName", bean.getInsuranceCompanyName());
        params.put("carBrand", bean.getCarBrand());
        params.put("carBrandId", bean.getCarBrandId());
        params.put("carSerie", bean.getCarSerie());
        params.put("carSerieId", bean.getCarSerieId());
        params.put("carModel", bean.getCarModel());
        params.put("carModelId", bean.getCarModelId());
        params.put("carColor", bean.getCarColor());
        params.put("carColorId", bean.getCarColorId());
        // Each list is added only when it is non-null; an empty list is still sent, as an empty
        // array.
        if (bean.getInsuranceTypes() != null) {
            List<Map<String, Object>> insuranceParams = new ArrayList<>();
            for (InsuranceCategoryBean category : bean.getInsuranceTypes()) {
                Map<String, Object> map = new HashMap<>();
                // Each insurance row sends its id, name and limitDate; limitDate comes from the
                // bean, since loadInsuranceCategories does not fill it.
                map.put("insuranceTypeId", category.getId());
                map.put("insuranceTypeName", category.getName());
                map.put("limitDate", category.getLimitDate());
                insuranceParams.add(map);
            }
            // The key is capitalised, unlike costList and revenueList, and must keep that
            // spelling.
            params.put("InsuranceIncomeList", insuranceParams);
        }
        if (bean.getCostList() != null) {
            List<Map<String, Object>> costParams = new ArrayList<>();
            for (CostTypeBean costType : bean.getCostList()) {
                Map<String, Object> map = new HashMap<>();
                // Cost and revenue rows are mapped the same way, id to typeId and name to
                // typeName, with the amount passed as the bean holds it.
                map.put("typeId", costType.getId());
                map.put("typeName", costType.getName());
                map.put("amount", costType.getAmount());
                costParams.add(map);
            }
            params.put("costList", costParams);
        }
        if (bean.getRevenueList() != null) {
            List<Map<String, Object>> revenueParams = new ArrayList<>();
            for (IncomeTypeBean incomeType : bean.getRevenueList()) {
                Map<String, Object> map = new HashMap<>();
                map.put("typeId", incomeType.getId());
                map.put("typeName", incomeType.getName());
                map.put("amount", incomeType.getAmount());
                revenueParams.add(map);
            }
            params.put("revenueList", revenueParams);
        }
        Log.e("CreateDailyOrderModel", "saveOrder: " + new JSONObject(params).toString());
        // Saving goes through FinanceClient; the success value is the server's msg text, not a
        // saved record.
        FinanceClient.getInstance().getApiService().saveSaleOrder(jsonBody(params)).enqueue(new JsonCallback<String>(callback) {
            @Override
            String parse(JSONObject json) throws Exception {
                return json.getString("msg");
            }
        });
    }

    @Override
    public void loadCheckOrder(String orderCode, DataCallback<CheckOrderBean> callback) {
        // The order code is passed straight to the service call, with no JSON body.
        FinanceClient.getInstance().getApiService().checkSaleOrder(orderCode).enqueue(new JsonCallback<CheckOrderBean>(callback) {
            @Override
            CheckOrderBean parse(JSONObject json) throws Exception {
                JSONObject obj = json.getJSONObject("data");
                CheckOrderBean checkOrder = new CheckOrderBean();
                // All three fields are required; a missing one throws inside parse and is reported
                // with the network error text.
                checkOrder.setModifyType(obj.getInt("modifyType"));
                checkOrder.setModifyDate(obj.getLong("modifyDate"));
                checkOrder.setModifyCount(obj.getInt("modifyCount"));
                return checkOrder;
            }
        });
    }

    /**
     * Turns a map into a UTF-8 JSON request body; every JSON body in this class is built here.
     */
    private RequestBody jsonBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(params).toString());
    }

    /**
     * Decrypts the reply when needed; code 0 hands the parsed data to onSuccess, any other code
     * its msg to onFailure.
     */
    private abstract class JsonCallback<T> implements Callback<ResponseBody> {
        /**
         * Typed per request, so parse returns exactly what the caller's DataCallback expects.
         */
        private final DataCallback<T> callback;

        JsonCallback(DataCallback<T> callback) {
            this.callback = callback;
        }

        abstract T parse(JSONObject json) throws Exception;

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // An HTTP error or empty body gives the network error text.
            if (!response.isSuccessful() || response.body() == null) {
                callback.onFailure(context.getString(R.string.error_network_request));
                return;
            }
            try {
                // string() reads the whole body in one go, so the response can be used only once.
                String rawData = response.body().string();
                Log.e("CreateDailyOrderModel", "onResponse: " + rawData);
                JSONObject json = new JSONObject(rawData);
                // An encrypted reply is decrypted from encryptData with randomId and parsed again
                // before its code is read.
                if (json.has("randomId")) {
                    json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData"), json.getString("randomId")));
                }
                // Code 0 runs parse and passes its result on; any other code passes the server's
                // msg, for example a save that the server rejects.
                if (json.getInt("code") == 0) {
                    callback.onSuccess(parse(json));
                } else {
                    callback.onFailure(json.getString("msg"));
                }
            } catch (Exception e) {
                // Exceptions from parse, decryption or JSON access all end here and give the
                // generic network error text.
                e.printStackTrace();
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Transport failures give the same message as a bad HTTP status.
            callback.onFailure(context.getString(R.string.error_network_request));
        }
    }
}
