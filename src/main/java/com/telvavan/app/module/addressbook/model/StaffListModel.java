/*
 * Fetches the address-book staff list together with a total count and returns both in one
 * StaffListResponse. The request is serialized with null fields kept and posted. The reply is
 * decrypted when it is enveloped. On code 0, data.count and data.list fill the response. A server
 * error code passes the server's msg. Every other failure uses the error_network_request string
 * read from the stored Context, so that Context must still be usable when the callback runs.
 */
package com.telvavan.app.module.addressbook.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.StaffContract;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.addressbook.response.StaffListResponse;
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

public class StaffListModel implements StaffContract.StaffLoader {
    private Context mContext;

    public StaffListModel(Context context) {
        mContext = context;
    }


    @Override
    public void fetchStaffList(AddressBookRequest request, CodedCallback<StaffListResponse> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        Log.e("AddressBookStaffModel", "callGetStaffList: " + GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().listAddressBookStaff(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String data = response.body().string();
                                Log.e("AddressBookStaffModel", "onResponse: " + data);
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.has("randomId")) {
                                    // 有加密信息，先解密
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(decryptData);
                                }
                                if (jsonObject.getInt("code") == 0) {
                                    StaffListResponse staffListResponse = new StaffListResponse();
                                    // data must be an object holding both count and list. count is
                                    // taken as given and is never checked against the number of
                                    // list items.
                                    staffListResponse.setTotalCount(jsonObject.getJSONObject("data").getInt("count"));
                                    // A missing key in any list item makes parseStaffList throw
                                    // IllegalStateException, which the general catch reports as
                                    // 104 with the network error text.
                                    staffListResponse.setStaffList(parseStaffList(jsonObject.getJSONObject("data").getJSONArray("list")));
                                    callback.onSuccess(staffListResponse);
                                } else {
                                    callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                                }

                            } else {
                                // A non-2xx status keeps the real HTTP code but replaces the
                                // reason phrase with the localized network error text.
                                callback.onError(response.code(), mContext.getString(R.string.error_network_request));
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            // Parse, IO and other exceptions become code 104 with that same
                            // localized text, so the exception message never reaches the caller.
                            callback.onError(104, mContext.getString(R.string.error_network_request));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(104, mContext.getString(R.string.error_network_request));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("AddressBookStaffModel", "onFailure: " + t.getMessage());
                        // A transport failure is reported the same way, as 104 with the localized
                        // text, after logging the Throwable's message.
                        callback.onError(104, mContext.getString(R.string.error_network_request));
                    }
                });
    }



    /**
     * Builds one StaffBean per array item. "regStr" is optional and becomes "" when it is absent.
     * A missing required field fails the whole parse, so no partial list is returned.
     */
    public List<StaffBean> parseStaffList(JSONArray jsonArray) {
        List<StaffBean> result = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                StaffBean staff = new StaffBean();
                JSONObject item = jsonArray.getJSONObject(i);
                // This list uses the keys staffId and positionName. nickname and memberType are
                // not set here, unlike in the group member parsers.
                staff.setStaffId(item.getLong("staffId"));
                staff.setRealName(item.getString("realName"));
                staff.setPositionName(item.getString("positionName"));
                staff.setPortrait(item.getString("portrait"));
                staff.setRegStr(item.optString("regStr"));
                result.add(staff);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The unchecked wrap lets the error rise to onResponse, whose catch-all reports it.
            throw new IllegalStateException(e);
        }
        return result;
    }
}
