/*
 * Loads a sales consultant's customers from the server and hands them to the view. Both presenter
 * entry points share one request path, so listing and searching differ only in the keyword passed.
 * A reply may arrive encrypted; it is decrypted first, and then its code decides between showing
 * the customers and showing the server's message.
 */
package com.telvavan.app.module.customerrelations;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.request.CustomerListReq;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import org.json.JSONObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 客户通讯录：按销售顾问加载全部客户，或按关键字搜索
 */
public class AddressBookPresenter implements CustomerAddressBookContract.CustomerAddressBookPresenter {

    private CustomerAddressBookContract.CustomerAddressBookView view;
    private Context context;

    public AddressBookPresenter(CustomerAddressBookContract.CustomerAddressBookView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Identical to searchCustomers; both go straight to load.
     */
    @Override
    public void getCustomers(long staffId, String keyWord, int max, int offset) {
        load(staffId, keyWord, max, offset);
    }

    @Override
    public void searchCustomers(long staffId, String keyWord, int max, int offset) {
        load(staffId, keyWord, max, offset);
    }

    /**
     * staffId fills both the staffId and the curStaffId fields; keyword, max and offset pass
     * through unchanged, and dataType is always 3.
     */
    private void load(long staffId, String keyWord, int max, int offset) {
        CustomerListReq request = new CustomerListReq();
        request.setStaffId(staffId);
        request.setCurStaffId(staffId);
        request.setKeyWord(keyWord);
        request.setMax(max);
        request.setOffset(offset);
        request.setDataType(3);
        // Serialised with nulls kept, so fields left null still appear in the body as null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().listCustomersV2(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx HTTP status shows the status message and stops before the body is
                    // read.
                    if (!response.isSuccessful()) {
                        view.showMessage(response.message());
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // When the reply carries randomId, the real payload is the encryptData string
                    // decrypted with randomId as the key, and that decrypted JSON replaces the
                    // outer object before code is read.
                    if (jsonObject.has("randomId")) {
                        jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                    }
                    if (jsonObject.getInt("code") == 0) {
                        // Expects data.list to be a JSON array; if data or list is missing, this
                        // throws, and the error is reported through the catch below.
                        List<CustomerBean> customers = GsonUtil.toObject(jsonObject.getJSONObject("data").getJSONArray("list").toString(),
                                new TypeToken<List<CustomerBean>>() {
                                }.getType());
                        // A keyword search that finds no one hands none (null): the search screen shows 无结果.
                        view.showCustomers(customers.isEmpty() && !keyWord.isEmpty() ? null : customers);
                    } else {
                        view.showMessage(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any parsing or decryption error ends here and is shown as its message text.
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("AddressBookPresenter", "onFailure: " + t.getMessage());
                view.showMessage(t.getMessage());
            }
        });
    }
}
