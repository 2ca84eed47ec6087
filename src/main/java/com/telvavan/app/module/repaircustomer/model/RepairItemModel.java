/*
 * Wraps four repair order calls: listing repair items, listing accessory stock, appending a repair
 * item and appending accessories. Each call posts its request, serialized by GsonUtil, as a UTF-8
 * JSON body. Every reply goes through the same steps: a randomId field means encryptData is
 * decrypted with it and parsed again, code 0 counts as success, and any other code passes msg to
 * onFailure. The two list calls build beans from data.list through their parse methods, and the
 * two append calls hand the server's msg to onSuccess. HTTP errors, exceptions and network
 * failures all reach onFailure with only a message.
 */
package com.telvavan.app.module.repaircustomer.model;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.api.RepairItemContract;
import com.telvavan.app.module.repaircustomer.bean.RepairItem;
import com.telvavan.app.module.repaircustomer.request.AddRepairAccessoriesReq;
import com.telvavan.app.module.repaircustomer.request.AddRepairItemReq;
import com.telvavan.app.module.repaircustomer.request.RepairItemListReq;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairItemModel implements RepairItemContract.RepairItemModel {

    private Context context;

    public RepairItemModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadRepairItems(RepairItemListReq request, DataCallback<List<RepairItem>> dataCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        // The endpoint and parser differ between the four calls, but the envelope handling below
        // is repeated in each.
        ApiClient.getInstance().getApiService().listRepairItems(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String res = response.body().string();
                        // All four calls log under the same tag, so log lines do not show which
                        // call they came from.
                        Log.e("RepairAddItemModel", "onResponse " + res);
                        // The reply is first parsed as plain JSON, so an encrypted reply must
                        // still be a JSON object holding randomId and encryptData.
                        JSONObject jsonObject = new JSONObject(res);
                        // encrypted responses carry the payload in encryptData
                        if (jsonObject.has("randomId")) {
                            res = Aes.aesDecrypt(
                                    jsonObject.getString("encryptData"), jsonObject.getString("randomId"));
                            jsonObject = new JSONObject(res);
                        }
                        if (jsonObject.getInt("code") == 0) {
                            // A missing data or list field throws, and the catch turns it into
                            // onFailure with the JSON error text.
                            dataCallback.onSuccess(parseRepairItems(jsonObject.getJSONObject("data").getJSONArray("list")));
                        } else {
                            dataCallback.onFailure(jsonObject.getString("msg"));
                        }

                    } else {
                        // A non-2xx status passes OkHttp's reason phrase, not the response body.
                        dataCallback.onFailure(response.message());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairAddItemModel", "onFailure: " + t.getMessage());
                dataCallback.onFailure(t.getMessage());

            }
        });

    }

    /**
     * A parse error stops the loop and is passed on to the caller instead of a partial list.
     */
    private List<RepairItem> parseRepairItems(JSONArray jsonArray) {
        List<RepairItem> itemList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                RepairItem repairItem = new RepairItem();
                // The string fields are required; a missing one throws, and the whole list is
                // dropped.
                repairItem.setRepairItemNum(jsonObject.getString("repairItemNum"));
                repairItem.setRepairItemName(jsonObject.getString("repairItemName"));
                // Both the item name and the order item name come from repairItemName, so they
                // start out equal.
                repairItem.setRepairOrderItemName(jsonObject.getString("repairItemName"));
                repairItem.setRepairItemId(jsonObject.getString("repairItemId"));
                // A missing workingHours becomes NaN after the float cast.
                repairItem.setWorkingHours((float) jsonObject.optDouble("workingHours"));
                itemList.add(repairItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return itemList;
    }

    /**
     * Uses the same request type as the item list but a stock endpoint, with the same envelope
     * handling.
     */
    @Override
    public void loadAccessories(RepairItemListReq request, DataCallback<List<AccessoriesBean>> dataCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().listAccessoriesStockItems(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String res = response.body().string();
                        Log.e("RepairAddItemModel", "onResponse " + res);
                        JSONObject jsonObject = new JSONObject(res);
                        // Decryption happens before the code is read, as in the other calls.
                        if (jsonObject.has("randomId")) {
                            res = Aes.aesDecrypt(
                                    jsonObject.getString("encryptData"), jsonObject.getString("randomId"));
                            jsonObject = new JSONObject(res);
                        }
                        if (jsonObject.getInt("code") == 0) {
                            // A parse failure comes back as IllegalStateException and is turned
                            // into onFailure by the catch below.
                            dataCallback.onSuccess(parseAccessories(jsonObject.getJSONObject("data").getJSONArray("list")));
                        } else {
                            dataCallback.onFailure(jsonObject.getString("msg"));
                        }

                    } else {
                        dataCallback.onFailure(response.message());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The throwable's message is passed on as it is, even when it is null.
                Log.e("RepairAddItemModel", "onFailure: " + t.getMessage());
                dataCallback.onFailure(t.getMessage());

            }
        });

    }

    /**
     * Builds one AccessoriesBean per entry. Id, number and name are required, and the other fields
     * fall back to defaults. Any failure is rethrown as IllegalStateException, so no partial list
     * is returned.
     */
    private List<AccessoriesBean> parseAccessories(JSONArray jsonArray) {
        List<AccessoriesBean> itemList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AccessoriesBean accessoriesBean = new AccessoriesBean();
                accessoriesBean.setAccessoriesId(jsonObject.getString("accessoriesId"));
                accessoriesBean.setAccessoriesNum(jsonObject.getString("accessoriesNum"));
                accessoriesBean.setAccessoriesName(jsonObject.getString("accessoriesName"));
                // A missing stockNum becomes NaN.
                accessoriesBean.setStockNum(jsonObject.optDouble("stockNum"));
                // optLong truncates a decimal price, so 12.5 becomes 12, and a missing price
                // becomes 0.
                accessoriesBean.setRetailPrice(jsonObject.optLong("retailPrice"));
                // A missing stock id or unit gives an empty string instead of an exception.
                accessoriesBean.setAccessoriesStockId(jsonObject.optString("accessoriesStockId"));
                accessoriesBean.setUnit(jsonObject.optString("unit"));
                itemList.add(accessoriesBean);

            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return itemList;
    }

    /**
     * Succeeds with the server's msg text rather than any data, so the caller gets only a
     * confirmation message.
     */
    @Override
    public void addRepairItem(AddRepairItemReq request, DataCallback<String> dataCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().appendRepairItem(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String res = response.body().string();
                        Log.e("RepairAddItemModel", "onResponse " + res);
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.has("randomId")) {
                            res = Aes.aesDecrypt(
                                    jsonObject.getString("encryptData"), jsonObject.getString("randomId"));
                            jsonObject = new JSONObject(res);
                        }
                        if (jsonObject.getInt("code") == 0) {
                            // msg must be present even on success; if it is absent, getString
                            // throws and the catch reports failure.
                            dataCallback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            dataCallback.onFailure(jsonObject.getString("msg"));
                        }

                    } else {
                        // An HTTP error here does not say whether the item was appended; only the
                        // reason phrase is passed on.
                        dataCallback.onFailure(response.message());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairAddItemModel", "onFailure: " + t.getMessage());
                dataCallback.onFailure(t.getMessage());

            }
        });
    }

    /**
     * Follows the same flow as addRepairItem against the accessories endpoint, and success again
     * carries only msg.
     */
    @Override
    public void addRepairAccessories(AddRepairAccessoriesReq request, DataCallback<String> dataCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().appendRepairOrderAccessories(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String res = response.body().string();
                        Log.e("RepairAddItemModel", "onResponse " + res);
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.has("randomId")) {
                            res = Aes.aesDecrypt(
                                    jsonObject.getString("encryptData"), jsonObject.getString("randomId"));
                            jsonObject = new JSONObject(res);
                        }
                        // As in addRepairItem, only code 0 counts as success.
                        if (jsonObject.getInt("code") == 0) {
                            dataCallback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            dataCallback.onFailure(jsonObject.getString("msg"));
                        }

                    } else {
                        dataCallback.onFailure(response.message());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairAddItemModel", "onFailure: " + t.getMessage());
                dataCallback.onFailure(t.getMessage());

            }
        });
    }
}
