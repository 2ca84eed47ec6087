/*
 * Sends three kinds of sale-contract audit decisions to the server and reports each outcome to a
 * CodedCallback. Each method serializes the same AuditReq to a JSON body and enqueues it on a
 * different ApiService endpoint. All three parse the reply the same way. An optional encrypted
 * envelope is unwrapped first. A "code" of 0 then passes the server's "msg" to onSuccess, and any
 * other code is passed on with its "msg" to onError. Calls are asynchronous, so the callback fires
 * after the method has returned.
 */
package com.telvavan.app.module.message.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.callback.AuditContract;
import com.telvavan.app.module.message.request.AuditReq;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaleContractAuditModel implements AuditContract.Model {
    /**
     * Used only to resolve R.string.error_network_request, the message that goes with every local
     * error code 104.
     */
    private Context context;

    public SaleContractAuditModel(Context context) {
        this.context = context;
    }

    /**
     * Submits a sale-contract audit and returns at once. The result arrives later in one of two
     * ways: callback.onSuccess with the server's "msg" text, or callback.onError with either the
     * server's own code and "msg" or the local code 104.
     */
    @Override
    public void auditSaleContract(AuditReq auditReq, CodedCallback<String> callback) {
        // The body is the AuditReq as produced by GsonUtil.toJsonWithNull, sent with a UTF-8 JSON
        // media type. The other two audit methods build it the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(auditReq));
        //请求access json方式
        ApiClient.getInstance().getApiService().auditCarSalesContract(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx HTTP status, or a body that fails to parse or decrypt, is reported
                // through onError with code 104, as a transport failure is.
                try {
                    if (response.isSuccessful()) {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        // A reply carrying "randomId" is an envelope. Aes.aesDecrypt is given
                        // "encryptData" and "randomId", and the decrypted text replaces
                        // jsonObject, so "code" and "msg" are read from the inner object. A plain
                        // reply skips this step.
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        // Only the exact code 0 counts as success. For example,
                        // {"code":0,"msg":"ok"} calls onSuccess("ok"), while
                        // {"code":3,"msg":"denied"} calls onError(3, "denied"). A missing "code"
                        // or "msg" throws JSONException, which ends in onError(104).
                        if (jsonObject.getInt("code") == 0) {
                            callback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                }

            }

            // Called when no HTTP response was received at all, for example no connection or a
            // timeout. Only the cause's message is logged, and the caller sees code 104 with the
            // generic network text.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("SaleContractAuditModel", "onFailure: " + t.getMessage());
                callback.onError(104, context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Same flow as auditSaleContract, except the AuditReq goes to the auditInvalidCarSalesContract
     * endpoint. The body, reply parsing and error codes are identical.
     */
    @Override
    public void auditInvalidSaleContract(AuditReq auditReq, CodedCallback<String> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(auditReq));
        //请求access json方式
        ApiClient.getInstance().getApiService().auditInvalidCarSalesContract(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            callback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }
                    } else {
                        // A non-2xx status gives 104 whatever body the server sent, because the
                        // error body is never read.
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("SaleContractAuditModel", "onFailure: " + t.getMessage());
                callback.onError(104, context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Same flow again, this time on auditModifyContract. Switching between the three audit methods
     * changes only which endpoint receives the AuditReq.
     */
    @Override
    public void auditModifySaleContract(AuditReq auditReq, CodedCallback<String> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(auditReq));
        //请求access json方式
        ApiClient.getInstance().getApiService().auditModifyContract(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            callback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            // The server's code is forwarded unchanged. A server code of 104
                            // therefore reaches the caller looking the same as the local 104.
                            callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("SaleContractAuditModel", "onFailure: " + t.getMessage());
                callback.onError(104, context.getString(R.string.error_network_request));
            }
        });
    }
}
