/*
 * Loads the two lists behind the revenue report screen through FinanceClient: sale orders with
 * loadRevenueReports and flow sheets with loadRevenueReportTotals. Both methods serialize the same
 * RevenueReportListRequest with GsonUtil, post it, unwrap an Aes envelope when randomId is
 * present, and treat code 0 as success. Both lists map into RevenueReportBean, so flow sheet
 * numbers and dates land in the order fields and the caller can show both kinds alike. A nonzero
 * code fails with the server's msg; every other failure, including a parse error thrown as
 * IllegalStateException, fails with the localized network error text.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.api.FinanceClient;
import com.telvavan.app.module.work.bean.RevenueReportBean;
import com.telvavan.app.module.work.contract.RevenueReportContract;
import com.telvavan.app.module.work.request.RevenueReportListRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RevenueReportModel implements RevenueReportContract.RevenueReportModel {
    /**
     * Used only to fetch the localized network error text for failures.
     */
    private Context context;

    public RevenueReportModel(Context context){
        this.context = context;
    }

    @Override
    public void loadRevenueReports(RevenueReportListRequest request, final DataCallback<List<RevenueReportBean>> callback) {
        // The request is serialized twice, once for the log and once for the body, by the same
        // call, so the two match.
        Log.e("GetRevenueReportsModel" , "dailyOrderList: " + GsonUtil.toJsonWithNull(request));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8") , GsonUtil.toJsonWithNull(request));
        // Sale orders come from listSaleOrders; the totals method posts the same body shape to
        // listFlowSheets.
        Call<ResponseBody> requestCall = FinanceClient.getInstance().getApiService().listSaleOrders(body);
        requestCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    if (response.isSuccessful()){
                        String rawData = response.body().string();
                        JSONObject json = new JSONObject(rawData);
                        if (json.has("randomId")){
                            json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData") , json.getString("randomId")));
                        }
                        int code = json.getInt("code");
                        if (code == 0){
                            // parseDailyRevenueReports throws IllegalStateException on a bad
                            // entry, and the catch (Exception) below turns it into the localized
                            // error rather than a partial list.
                            callback.onSuccess(parseDailyRevenueReports(json));
                        }else {
                            callback.onFailure(json.getString("msg"));
                        }
                    } else {
                        // Any unsuccessful HTTP status is reported with the localized text, not
                        // the HTTP message.
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                }catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }catch (Exception e){
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }
    /**
     * Maps data.list entries from the order list. Every field is required, and the first missing
     * one fails the parse, so no partial list is returned.
     */
    private List<RevenueReportBean> parseDailyRevenueReports(JSONObject json){
        List<RevenueReportBean> revenueReports = new ArrayList<>();
        try{
            JSONObject data = json.getJSONObject("data");
            JSONArray detail = data.getJSONArray("list");
            for (int i=0 ; i<detail.length() ; i++){
                RevenueReportBean revenueReport = new RevenueReportBean();
                JSONObject obj = detail.getJSONObject(i);
                revenueReport.setId(obj.getString("id"));
                revenueReport.setOrderNo(obj.getString("orderNo"));
                revenueReport.setFromDeptName(obj.getString("fromDeptName"));
                // orderDate and orderCreateDate are read as longs, and a non-numeric value fails
                // the whole parse.
                revenueReport.setOrderDate(obj.getLong("orderDate"));
                revenueReport.setOrderCreateDate(obj.getLong("orderCreateDate"));
                revenueReports.add(revenueReport);
            }
        }catch (JSONException e){
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return revenueReports;
    }

    /**
     * Loads the flow sheet list with the same request and response handling as loadRevenueReports;
     * only the endpoint and the parser differ.
     */
    @Override
    public void loadRevenueReportTotals(RevenueReportListRequest request, final DataCallback<List<RevenueReportBean>> callback) {
        Log.e("GetRevenueReportsModel", "nonOrderList: " + GsonUtil.toJsonWithNull(request));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));

        Call<ResponseBody> req = FinanceClient.getInstance().getApiService().listFlowSheets(body);
        req.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String rawData = response.body().string();
                        JSONObject json = new JSONObject(rawData);
                        if (json.has("randomId")){
                            json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData") , json.getString("randomId")));
                        }
                        int code = json.getInt("code");
                        if (code == 0) {
                            callback.onSuccess(parseNonOrderRevenueReports(json));
                        } else {
                            callback.onFailure(json.getString("msg"));
                        }
                    } else {
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e){
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }
    /**
     * Maps flow sheets into the same bean: flowNo becomes the order number and flowDate the order
     * date. fromDeptName may be absent; every other field is required, and a missing one throws
     * IllegalStateException.
     */
    private List<RevenueReportBean> parseNonOrderRevenueReports(JSONObject json){
        List<RevenueReportBean> revenueReports = new ArrayList<>();
        try{
            JSONObject data = json.getJSONObject("data");
            JSONArray detail = data.getJSONArray("list");
            for (int i=0 ; i<detail.length() ; i++){
                RevenueReportBean revenueReport = new RevenueReportBean();
                JSONObject obj = detail.getJSONObject(i);
                revenueReport.setId(obj.getString("id"));
                revenueReport.setOrderNo(obj.getString("flowNo"));
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case skips the setter and leaves the department name unset.
                if (!obj.isNull("fromDeptName")){
                    revenueReport.setFromDeptName(obj.getString("fromDeptName"));
                }
                revenueReport.setOrderDate(obj.getLong("flowDate"));
                // orderCreateDate is read under the same key as in the sale-order list and is
                // required here too.
                revenueReport.setOrderCreateDate(obj.getLong("orderCreateDate"));
                revenueReports.add(revenueReport);
            }
        }catch (JSONException e){
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return revenueReports;
    }
}
