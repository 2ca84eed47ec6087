/*
 * Fetches the customer list for repair orders and hands it to a CodedCallback as
 * RepairCustomerBean objects. loadCustomers serialises the request to a JSON body and posts it
 * asynchronously. The reply handler reads the body, swaps in the decrypted payload when the
 * envelope carries randomId, and then checks code. Code 0 sends data.list through
 * parseCustomerList to onSuccess, while a nonzero code reaches onError together with the server's
 * msg.
 */
package com.telvavan.app.module.repaircustomer.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.repaircustomer.api.RepairCustomerListContract;
import com.telvavan.app.module.repaircustomer.bean.RepairCustomerBean;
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

public class RepairCustomerListModel implements RepairCustomerListContract.RepairCustomerListModel {
    private Context context;

    public RepairCustomerListModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadCustomers(AddressBookRequest request, final CodedCallback<List<RepairCustomerBean>> callback) {
        // The whole request object is turned into JSON by GsonUtil.toJsonWithNull and sent with a
        // UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        // The call runs asynchronously. A non-2xx reply, a parse failure or a transport failure
        // reaches onError with the code 104.
        ApiClient.getInstance().getApiService().listCustomerRepairOrders(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // body().string() consumes the response body, so it is read into s once
                        // and all later parsing works from that string.
                        String s = response.body().string();
                        Log.e("CustomerListModel", "getCustomerList: " + s);
                        JSONObject json = new JSONObject(s);
                        // an encrypted response wraps the real payload in encryptData
                        if (json.has("randomId")) {
                            String encryptData = json.getString("encryptData");
                            String rand = json.getString("randomId");
                            // Once randomId is present, encryptData is required as well, and the
                            // decrypted text must itself be a JSON object holding code, msg and
                            // data, because the reads below are the same for plain and encrypted
                            // replies.
                            json = new JSONObject(Aes.aesDecrypt(encryptData, rand));
                        }
                        int code = json.getInt("code");
                        if (code == 0) {
                            // On code 0, both data and data.list are required; if either is
                            // absent, the JSONException skips onSuccess.
                            json = json.getJSONObject("data");
                            JSONArray array = json.getJSONArray("list");
                            List<RepairCustomerBean> customers = parseCustomerList(array);
                            callback.onSuccess(customers);
                        } else {
                            // Nonzero server codes are forwarded unchanged with msg, so a caller
                            // can tell them apart from the local 104 used for the other failures.
                            callback.onError(code, json.getString("msg"));
                        }
                    } else {
                        callback.onError(104, response.message());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("CustomerListModel", "onFailure: " + t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }

    /**
     * Keys read with getString or getLong are required. If one is missing, a JSONException ends
     * the loop and is passed on to the caller instead of a shorter list.
     */
    private List<RepairCustomerBean> parseCustomerList(JSONArray array) {
        List<RepairCustomerBean> customers = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                RepairCustomerBean customer = new RepairCustomerBean();
                JSONObject object = array.getJSONObject(i);
                customer.setRepairOrderId(object.getString("repairOrderId"));
                customer.setVin(object.getString("vin"));
                // numberPlate is optional here: an absent key gives an empty string instead of
                // stopping the parse.
                customer.setNumberPlate(object.optString("numberPlate"));
                customer.setCustomerId(object.getString("customerId"));
                customer.setCustomerName(object.getString("customerName"));
                // customerLevel, customerSex, lastVisitDate and isHandle use opt reads, so an
                // entry without them gets 0; for example, a customer with no recorded visit has
                // lastVisitDate 0.
                customer.setCustomerLevel(object.optInt("customerLevel"));
                customer.setCustomerPortrait(object.getString("customerPortrait"));
                customer.setCustomerSex(object.optInt("customerSex"));
                customer.setbUnitId(object.getLong("bUnitId"));
                customer.setCarBrand(object.getString("carBrand"));
                customer.setCarSeries(object.getString("carSeries"));
                customer.setCarModel(object.getString("carModel"));
                customer.setCarColor(object.getString("carColor"));
                customer.setLastVisitDate(object.optLong("lastVisitDate"));
                customer.setIsHandle(object.optInt("isHandle"));
                customers.add(customer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return customers;
    }
}
