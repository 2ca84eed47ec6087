/*
 * Posts a list request as JSON to the repair board service and turns the reply into
 * RepairBoardBean objects, each with its after-sale groups. A reply that carries randomId is first
 * decrypted from encryptData with that value and parsed again. Then code 0 hands data.list to
 * parseRepairBoard, and any other code goes to onError with the server's code and msg. Non-2xx
 * replies, exceptions and network failures all reach onError with code 104.
 */
package com.telvavan.app.module.repaircustomer.model;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.repaircustomer.api.RepairBoardContract;
import com.telvavan.app.module.repaircustomer.bean.RepairBoardBean;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairBoardModel implements RepairBoardContract.RepairBoardModel {

    private Context context;

    public RepairBoardModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadRepairBoards(CommonListRequest request, CodedCallback<List<RepairBoardBean>> codedCallback) {
        // The request object is serialized by GsonUtil and sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));

        ApiClient.getInstance().getApiService().getRepairBoard(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // An OkHttp body can be read only once, so its text is kept in res and
                        // reused below.
                        String res = response.body().string();
                        Log.e("RepairBoardModel", "  onResponse " + res);
                        // The reply must parse as a JSON object even when encrypted, because
                        // randomId and encryptData are read from it.
                        JSONObject jsonObject = new JSONObject(res);
                        // encrypted responses carry the payload in encryptData
                        if (jsonObject.has("randomId")) {
                            res = Aes.aesDecrypt(
                                    jsonObject.getString("encryptData"), jsonObject.getString("randomId"));
                            jsonObject = new JSONObject(res);
                        }
                        // The code check runs on the decrypted object when randomId was present,
                        // and otherwise on the raw reply.
                        if (jsonObject.getInt("code") == 0) {
                            codedCallback.onSuccess(parseRepairBoard(jsonObject.getJSONObject("data").getJSONArray("list")));
                        } else {
                            codedCallback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }

                    } else {
                        // The same code 104 is used for HTTP, parse and network failures, so only
                        // the message tells them apart.
                        codedCallback.onError(104, response.message());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    codedCallback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairBoardModel", "onFailure: " + t.getMessage());
                codedCallback.onError(104, t.getMessage());
            }
        });

    }

    /**
     * A failure in any order or group ends parsing and is passed on to the caller instead of the
     * orders built before it.
     */
    private List<RepairBoardBean> parseRepairBoard(JSONArray jsonArray) {
        List<RepairBoardBean> beanList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                RepairBoardBean bean = new RepairBoardBean();
                // The getString fields are required and throw when missing, while the optLong
                // dates fall back to 0.
                bean.setRepairOrderNum(jsonObject.getString("repairOrderNum"));
                bean.setRepairOrderId(jsonObject.getString("repairOrderId"));
                bean.setNumberPlate(jsonObject.getString("numberPlate"));
                bean.setVin(jsonObject.getString("vin"));
                bean.setInStockDate(jsonObject.optLong("inStockDate"));
                bean.setPredictDate(jsonObject.optLong("predictDate"));
                JSONArray groupArray = jsonObject.getJSONArray("afterSaleGroupList");
                List<RepairBoardBean.SaleGroupBean> groupBeanList = new ArrayList<>();
                for (int j = 0; j < groupArray.length(); j++) {
                    JSONObject groupObject = groupArray.getJSONObject(j);
                    // SaleGroupBean is an inner class, so each group is created through its parent
                    // bean.
                    RepairBoardBean.SaleGroupBean groupBean = bean.new SaleGroupBean();
                    groupBean.setId(groupObject.getString("id"));
                    groupBean.setName(groupObject.getString("name"));
                    // optDouble gives NaN for a missing value, and the cast keeps it as NaN.
                    groupBean.setBalanceWorkingHours((float) groupObject.optDouble("balanceWorkingHours"));
                    groupBean.setWorkingHoursTotal((float) groupObject.optDouble("workingHoursTotal"));
                    groupBeanList.add(groupBean);
                }
                bean.setAfterSaleGroupList(groupBeanList);
                beanList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return beanList;
    }

}
