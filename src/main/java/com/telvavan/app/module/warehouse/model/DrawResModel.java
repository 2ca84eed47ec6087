/*
 * Sends draw requests for warehouse stock to the server. Each of the two methods turns a
 * DrawResReq into a JSON body, picks a Retrofit endpoint from the request's codeType, and enqueues
 * the call. The reply body is read as UTF-8 JSON. If it carries a randomId envelope it is
 * decrypted first, and then its code decides between DataCallback.onSuccess and onFailure, both
 * given the msg text. The methods share no state and differ only in which codeType values they
 * accept. A codeType that neither one matches sends nothing.
 */
package com.telvavan.app.module.warehouse.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.warehouse.contract.DrawResContract;
import com.telvavan.app.module.warehouse.request.DrawResReq;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the draw model of DrawResContract; it keeps only the Context given to the constructor
 * and holds no state between requests.
 */
public class DrawResModel implements DrawResContract.DrawResModel {

    private Context context;


    public DrawResModel(Context context) {
        this.context = context;
    }

    /**
     * 领配件
     */
    @Override
    public void saveDrawRes(DrawResReq req, final DataCallback<String> dataCallback) {
        // The charset parameter in the media type tells the server the JSON body is UTF-8.
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

        // GsonUtil.toJsonWithNull produces the JSON text that becomes the request body and is also
        // logged below.
        String str = GsonUtil.toJsonWithNull(req);
        RequestBody requestBody = RequestBody.create(mediaType, str);

        Call<ResponseBody> call = null;
        // The payload is logged before the endpoint is chosen, so it appears even when codeType
        // matches no case.
        Log.e("DrawResModel", "accessoriesReceiveOrder: " + str);
        // Only 2, 4, 6 and 8 are handled here; 3, 5, 7 and 9 through 13 belong to confirmDrawRes.
        int codeType = req.getCodeType();
        // 根据codeType选择接口，其他值不发请求
        switch (codeType) {
            case 2:
                call = ApiClient.getInstance().getApiService().outStockAccessoriesReceive(requestBody);
                break;
            case 4:
                call = ApiClient.getInstance().getApiService().backStockAccessoriesReceive(requestBody);
                break;
            case 6:
                call = ApiClient.getInstance().getApiService().outStockAccessories(requestBody);
                break;
            case 8:
                call = ApiClient.getInstance().getApiService().backStockAccessories(requestBody);
                break;
        }
        // For an unmatched codeType the method returns without calling either DataCallback method,
        // so a caller waiting on the callback never gets a result.
        if (call == null) return;
        // enqueue sends the request asynchronously and returns at once; the outcome arrives only
        // through this Callback.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx HTTP status is reported with its status message through onFailure.
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    try {
                        // Reads the whole body into memory and decodes it as UTF-8; a null body
                        // throws here and is reported by the general catch below.
                        String s = new String(body.bytes(), "UTF-8");
                        JSONObject dataJsonObject = new JSONObject(s);
                        // An encrypted reply holds randomId and encryptData: encryptData is
                        // decrypted with randomId as the key, and the decrypted text replaces the
                        // outer object, so the code and msg reads below work for both shapes. A
                        // randomId without encryptData throws JSONException.
                        if (dataJsonObject.has("randomId")) {
                            String encryptData = dataJsonObject.getString("encryptData");
                            String key = dataJsonObject.getString("randomId");
                            String dData = Aes.aesDecrypt(encryptData, key);
                            dataJsonObject = new JSONObject(dData);
                        }
                        // For example {"code":0,"msg":"ok"} calls onSuccess("ok"), while
                        // {"code":1,"msg":"x"} calls onFailure("x"); a reply missing code or msg
                        // throws and reaches the catch instead.
                        int code = dataJsonObject.getInt("code");
                        if (code == 0) {
                            dataCallback.onSuccess(dataJsonObject.getString("msg"));
                        } else {
                            dataCallback.onFailure(dataJsonObject.getString("msg"));
                        }
                    } catch (IOException | JSONException e) {
                        // A parse or decrypt error is printed and reported through onFailure.
                        e.printStackTrace();
                        dataCallback.onFailure(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataCallback.onFailure(e.getMessage());
                    }
                } else {
                    dataCallback.onFailure(response.message());
                }
            }

            // Network failures reach the DataCallback's onFailure.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
dataCallback.onFailure(t.getMessage());

            }
        });
    }

    /**
     * 领精品
     */
    @Override
    public void confirmDrawRes(DrawResReq req, final DataCallback<String> dataCallback) {
        // Builds the body the same way as saveDrawRes; only the accepted codeType values and their
        // endpoints differ.
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

        String str = GsonUtil.toJsonWithNull(req);
        RequestBody requestBody = RequestBody.create(mediaType, str);
        Log.e("DrawResModel", "boutiqueReceiveOrder: " + str);
        Call<ResponseBody> call = null;
        // Values 3, 5, 7 and 9 through 13 each map to one endpoint; 2, 4, 6 and 8 are left to
        // saveDrawRes.
        int codeType = req.getCodeType();
        // 根据codeType选择接口，其他值不发请求
        switch (codeType) {
            case 3:
                call = ApiClient.getInstance().getApiService().outStockBoutiqueReceive(requestBody);
                break;
            case 5:
                call = ApiClient.getInstance().getApiService().backStockBoutiqueReceive(requestBody);
                break;
            case 7:
                call = ApiClient.getInstance().getApiService().outStockRepairOrderBoutique(requestBody);
                break;
            case 9:
                call = ApiClient.getInstance().getApiService().backStockRepairOrderBoutique(requestBody);
                break;
            case 10:
                call = ApiClient.getInstance().getApiService().outStockPlayCarBoutique(requestBody);
                break;
            case 11:
                call = ApiClient.getInstance().getApiService().backStockPlayCarBoutique(requestBody);
                break;
            case 12:
                call = ApiClient.getInstance().getApiService().outStockBoutiqueContract(requestBody);
                break;
            case 13:
                call = ApiClient.getInstance().getApiService().backStockBoutiqueContract(requestBody);
                break;
        }
        // As in saveDrawRes, an unmatched codeType returns here and the callback is never called.
        if (call == null) return;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    try {
                        String s = new String(body.bytes(), "UTF-8");
                        JSONObject dataJsonObject = new JSONObject(s);
                        // Encrypted replies are unwrapped the same way as in saveDrawRes before
                        // code and msg are read.
                        if (dataJsonObject.has("randomId")) {
                            String encryptData = dataJsonObject.getString("encryptData");
                            String key = dataJsonObject.getString("randomId");
                            String dData = Aes.aesDecrypt(encryptData, key);
                            dataJsonObject = new JSONObject(dData);
                        }
                        int code = dataJsonObject.getInt("code");
                        if (code == 0) {
                            dataCallback.onSuccess(dataJsonObject.getString("msg"));
                        } else {
                            dataCallback.onFailure(dataJsonObject.getString("msg"));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        dataCallback.onFailure(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataCallback.onFailure(e.getMessage());
                    }
                } else {
                    // An HTTP error status passes the response's status message, not any body
                    // text, to onFailure.
                    dataCallback.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
dataCallback.onFailure(t.getMessage());

            }
        });
    }
}
