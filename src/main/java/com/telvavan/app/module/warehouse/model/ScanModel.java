/*
 * Looks up one boutique or accessory by barcode, under an order id (the ByNum methods) or under a
 * record id (the ByBarcode methods), and reports to a CodedCallback. Each method posts a two-key
 * JSON body through ApiClient and returns at once; results arrive only through the callback. Each
 * response is read and decrypted with Aes when it carries a randomId. It must then have code 0 and
 * a non-empty data object, and is mapped onto a response wrapper whose data is passed on. HTTP,
 * parse and transport failures end in onError with code 104.
 */
package com.telvavan.app.module.warehouse.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.module.warehouse.contract.BoutiqueContract;
import com.telvavan.app.module.warehouse.response.AccessoriesInfoResponse;
import com.telvavan.app.module.warehouse.response.BoutiquesInfoResponse;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanModel implements BoutiqueContract.BoutiqueModel {

    private Context mContext;

    public ScanModel(Context context) {
        this.mContext = context;
    }

    /**
     * 根据订单id和精品条码获取精品信息
     *
     * @param orderId
     * @param boutiqueCode
     * @param callback
     */
    @Override
    public void getBoutiqueByNum(String orderId, String boutiqueCode, final CodedCallback<BoutiqueBean> callback) {
        // 上传的参数
        Map<String, Object> params = new HashMap<>();
        // The order is sent under orderId, while the ByBarcode methods send their id under the key
        // id. The two pairs of methods differ in this key, the endpoint called and the logging.
        params.put("orderId", orderId);
        params.put("boutiqueCode", boutiqueCode);

        // The map becomes a JSON object such as {"orderId":"A1","boutiqueCode":"B2"}. A HashMap
        // keeps no key order, so the order of keys in the body may vary.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                (new JSONObject(params)).toString());
        // Logs the outgoing parameters before the call is queued; this is the only one of the four
        // lookups that logs them.
        Log.e("ScanModel", "boutiqueInfoByCode: ========== " + params.toString());

        // enqueue runs the call asynchronously, so this method returns before any callback fires
        // and callers cannot expect the bean on return.
        ApiClient.getInstance().getApiService().showBoutique(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx HTTP status is reported through onError with the code 104, as a
                    // transport failure is.
                    if (response.isSuccessful()) {
                        // string() reads and closes the body, so it can be read only once; the
                        // text is kept in result for both parsing paths below.
                        String result = response.body().string();
                        Log.e("ScanModel", "onResponse " + result);
                        // Stays null for a plain response and holds the decrypted text for an
                        // encrypted one; the mapping step below uses this to choose what to parse.
                        String data = null;
                        JSONObject resultJson = new JSONObject(result);
                        if (resultJson.has("randomId")) {
                            // An encrypted envelope must carry encryptData next to randomId. If
                            // encryptData is missing, getString throws and the catch reports 104.
                            data = Aes.aesDecrypt(resultJson.getString("encryptData"), resultJson.getString("randomId"));
                            resultJson = new JSONObject(data);
                        }
                        // getInt throws when code is absent or not numeric, which ends in onError
                        // 104 rather than a server code.
                        int code = resultJson.getInt("code");
                        // Success needs all three checks. For example, code 0 with data {} reports
                        // onError(0, msg), and a data value that is null or not an object makes
                        // getJSONObject throw, which gives onError 104.
                        if (code == 0 && resultJson.has("data") && resultJson.getJSONObject("data").length() > 0) {
                            // Maps the decrypted text when there is one and the raw body
                            // otherwise, so the wrapper sees the plain envelope rather than the
                            // encryptData form.
                            BoutiquesInfoResponse res = (BoutiquesInfoResponse) GsonUtil.toObject(!TextUtils.isEmpty(data) ? data : result, BoutiquesInfoResponse.class);
                            Log.e("ScanModel", "onResponse: ========" + GsonUtil.toJsonWithNull(res));
                            // An exception thrown by the callback inside onSuccess or onError is
                            // also caught below. A callback that throws on success therefore also
                            // receives onError 104.
                            callback.onSuccess(res.getData());
                        } else {
                            // Passes on the server's own code and message. If msg is absent,
                            // getString throws and the caller gets 104 instead.
                            callback.onError(code, resultJson.getString("msg"));
                        }
                    } else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // e.getMessage() may be null, so callers can receive code 104 with a null
                    // message.
                    callback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("ScanModel", "onFailure: " + t.getMessage());
                // Transport failures, such as no network or a timeout, use the same code 104 as
                // HTTP errors, so a caller cannot tell them apart by code.
                callback.onError(104, t.getMessage());
            }
        });
    }

    @Override
    public void getAccessoriesByNum(String orderId, String accessoriesCode, final CodedCallback<AccessoriesBean> callback) {
        // 上传的参数
        Map<String, Object> params = new HashMap<>();
        // Same keys as getBoutiqueByNum except accessoriesCode, and the body goes to the
        // accessories endpoint.
        params.put("orderId", orderId);
        params.put("accessoriesCode", accessoriesCode);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                (new JSONObject(params)).toString());

        // Uses the same response handling as above: decrypt when randomId is present, require code
        // 0 and a non-empty data object, and report HTTP errors and exceptions with code 104.
        ApiClient.getInstance().getApiService().showAccessories(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("ScanModel", "onResponse " + result);
                        String data = null;
                        JSONObject resultJson = new JSONObject(result);
                        if (resultJson.has("randomId")) {
                            data = Aes.aesDecrypt(resultJson.getString("encryptData"), resultJson.getString("randomId"));
                            resultJson = new JSONObject(data);
                        }
                        int code = resultJson.getInt("code");
                        if (code == 0 && resultJson.has("data") && resultJson.getJSONObject("data").length() > 0) {
                            AccessoriesInfoResponse res = (AccessoriesInfoResponse) GsonUtil.toObject(!TextUtils.isEmpty(data) ? data : result, AccessoriesInfoResponse.class);
                            // Unlike the boutique lookups, the mapped object is not logged here;
                            // the AccessoriesInfoResponse data is passed on as it is.
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(code, resultJson.getString("msg"));
                        }
                    } else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("ScanModel", "onFailure: " + t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }

    /**
     * 根据id和精品条码获取精品信息
     *
     * @param id
     * @param boutiqueCode
     * @param callback
     */
    @Override
    public void getBoutiqueByBarcode(String id, String boutiqueCode, final CodedCallback<BoutiqueBean> callback) {
        // 上传的参数
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("boutiqueCode", boutiqueCode);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                (new JSONObject(params)).toString());

        // scanBoutique is the endpoint for this id-keyed lookup. The reply is handled exactly as
        // in getBoutiqueByNum, including the log of the mapped object.
        ApiClient.getInstance().getApiService().scanBoutique(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("ScanModel", "onResponse " + result);
                        String data = null;
                        JSONObject resultJson = new JSONObject(result);
                        if (resultJson.has("randomId")) {
                            data = Aes.aesDecrypt(resultJson.getString("encryptData"), resultJson.getString("randomId"));
                            resultJson = new JSONObject(data);
                        }
                        int code = resultJson.getInt("code");
                        if (code == 0 && resultJson.has("data") && resultJson.getJSONObject("data").length() > 0) {
                            BoutiquesInfoResponse res = (BoutiquesInfoResponse) GsonUtil.toObject(!TextUtils.isEmpty(data) ? data : result, BoutiquesInfoResponse.class);
                            Log.e("ScanModel", "onResponse: ========" + GsonUtil.toJsonWithNull(res));
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(code, resultJson.getString("msg"));
                        }
                    } else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("ScanModel", "onFailure: " + t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }

    @Override
    public void getAccessoriesByBarcode(String id, String accessoriesCode, final CodedCallback<AccessoriesBean> callback) {
        // 上传的参数
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("accessoriesCode", accessoriesCode);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                (new JSONObject(params)).toString());

        // Posts to scanAccessories and handles the reply as getAccessoriesByNum does, with code
        // 104 for HTTP errors, exceptions and transport failures.
        ApiClient.getInstance().getApiService().scanAccessories(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("ScanModel", "onResponse " + result);
                        String data = null;
                        JSONObject resultJson = new JSONObject(result);
                        if (resultJson.has("randomId")) {
                            data = Aes.aesDecrypt(resultJson.getString("encryptData"), resultJson.getString("randomId"));
                            resultJson = new JSONObject(data);
                        }
                        int code = resultJson.getInt("code");
                        if (code == 0 && resultJson.has("data") && resultJson.getJSONObject("data").length() > 0) {
                            AccessoriesInfoResponse res = (AccessoriesInfoResponse) GsonUtil.toObject(!TextUtils.isEmpty(data) ? data : result, AccessoriesInfoResponse.class);
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(code, resultJson.getString("msg"));
                        }
                    } else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("ScanModel", "onFailure: " + t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }

}
