/*
 * Sends the two password-change requests and turns each reply into a single message. Both methods
 * post a two-field JSON body, decode the reply bytes as UTF-8, decrypt them when randomId is
 * present, and treat code 0 as success. The server's msg is passed on both for success and for a
 * refusal by the server; every other failure yields the error_request string.
 */
package com.telvavan.app.module.login;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordModelImpl implements ResetPasswordContract.ResetPasswordModel{
    private Context context;

    public ResetPasswordModelImpl(Context context){
        this.context = context;
    }

    /**
     * Posts phoneNum and newPwd to setPasswordByMobile; neither a staff id nor the old password is
     * sent.
     */
    @Override
    public void setPassword(String phoneNum, final String newPwd, final DataCallback<String> callback) {
        Map<String,Object> map = new HashMap<>();
        map.put("phoneNum",phoneNum);
        map.put("newPwd",newPwd);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(map).toString());
        ApiClient.getInstance().getApiService().setPasswordByMobile(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    try {
                        // The body bytes are decoded explicitly as UTF-8, not by the charset the
                        // response declares.
                        String data = new String(response.body().bytes(), "UTF-8");
                        Log.e("LoginModel", "setPassword: "+data);

                        final JSONObject encryptDataObj = new JSONObject(data);
                        // A reply without randomId, such as {code:0, msg:...}, is used directly.
                        // Otherwise encryptData is decrypted with randomId and the result is
                        // parsed.
                        final JSONObject plainData = encryptDataObj.has("randomId")?new JSONObject(
                                Aes.aesDecrypt(encryptDataObj.getString("encryptData"),encryptDataObj.getString("randomId")))
                                :encryptDataObj;
                        if(plainData.getInt("code") == 0){
                            // On success the server's msg becomes the data given to onSuccess, so
                            // the view shows the server's own wording.
                            callback.onSuccess(plainData.getString("msg"));
                        }else{
                            callback.onFailure(plainData.getString("msg"));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_request));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_request));
                    }
                }else{
                    // A non-2xx status reports the generic string without reading the body.
                    callback.onFailure(context.getString(R.string.error_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("LoginModel", "setPassword:-----------" + t.toString() );
                callback.onFailure(context.getString(R.string.error_request));
            }
        });

    }

    /**
     * Posts staffId and newPwd to the setPassword endpoint and handles the reply exactly like
     * setPassword above.
     */
    @Override
    public void setPasswordForFirstLogin(long staffId, final String newPwd, final DataCallback<String> callback) {
        Map<String,Object> map = new HashMap<>();
        map.put("staffId",staffId);
        map.put("newPwd",newPwd);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(map).toString());
        ApiClient.getInstance().getApiService().setPassword(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    try {
                        String data = new String(response.body().bytes(),"UTF-8");
                        Log.e("LoginModel", "setPasswordForFirstLogin: "+data);

                        final JSONObject encryptDataObj = new JSONObject(data);
                        final JSONObject plainData = encryptDataObj.has("randomId")?new JSONObject(
                                Aes.aesDecrypt(encryptDataObj.getString("encryptData"),encryptDataObj.getString("randomId")))
                                :encryptDataObj;

                        if(plainData.getInt("code") == 0){

                            callback.onSuccess(plainData.getString("msg"));
                        }else{
                            callback.onFailure(plainData.getString("msg"));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_request));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_request));
                    }
                }else{
                    callback.onFailure(context.getString(R.string.error_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Logs under the setPassword label, the same as the reset flow.
                Log.e("LoginModel", "setPassword:-----------" + t.toString() );
                callback.onFailure(context.getString(R.string.error_request));
            }
        });
    }
}
