/*
 * Holds only static helpers. json builds the outgoing body, the two of overloads adapt either
 * callback type to a Sink, and enqueue runs the call and routes the outcome to that Sink. A
 * model's parser only ever sees a reply whose code is 0 and that has already been decrypted, so
 * parsers deal with the plain envelope alone.
 */
package com.telvavan.app.module.customerrelations.model;

import android.util.Log;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply handling shared by the customer models: a JSON body out, and back the envelope
 * {code, msg, data}, decrypted first when it carries randomId. Code 0 hands the reply to the
 * parser; any other code, an HTTP error or a transport failure (code 104) goes to the error side.
 */
final class ModelReply {

    /**
     * Runs inside enqueue's try block, so any exception it throws is reported as error code -1
     * with the exception's message.
     */
    interface Parser<T> {
        /**
         * @param reply the (decrypted) envelope
         * @param text  the same envelope as text, for Gson mapping
         */
        T parse(JSONObject reply, String text) throws Exception;
    }

    interface Sink<T> {
        void onSuccess(T data);

        void onError(int code, String msg);
    }

    private ModelReply() {
    }

    /**
     * A Map is serialized by org.json, so its entries become object members directly; any other
     * object goes through GsonUtil. Both paths end as a UTF-8 JSON body.
     */
    static RequestBody json(Object request) {
        String text = request instanceof java.util.Map ? new JSONObject((java.util.Map<?, ?>) request).toString() : GsonUtil.toJsonWithNull(request);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), text);
    }

    /**
     * Adapter for callbacks that take only a message. The code is dropped, so HTTP, server, parse
     * and transport failures all look alike to the caller.
     */
    static <T> Sink<T> of(final DataCallback<T> callback) {
        return new Sink<T>() {
            @Override
            public void onSuccess(T data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onFailure(msg);
            }
        };
    }

    /**
     * Adapter that passes the code through, letting the caller tell 104 transport failures, -1
     * parse failures, HTTP status codes and server codes apart.
     */
    static <T> Sink<T> of(final CodedCallback<T> callback) {
        return new Sink<T>() {
            @Override
            public void onSuccess(T data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        };
    }

    static <T> void enqueue(Call<ResponseBody> call, final String tag, final Parser<T> parser, final Sink<T> sink) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status or a missing body is reported with the HTTP status code and
                // reason phrase, before any parsing starts.
                if (!response.isSuccessful() || response.body() == null) {
                    sink.onError(response.code(), response.message());
                    return;
                }
                T data;
                try {
                    String text = response.body().string();
                    Log.e(tag, "onResponse: " + text);
                    JSONObject reply = new JSONObject(text);
                    if (reply.has("randomId")) {
                        // text is replaced by the decrypted form. A parser that maps the whole
                        // text therefore sees the plain envelope, not the encrypted wrapper.
                        text = Aes.aesDecrypt(reply.getString("encryptData"), reply.getString("randomId"));
                        reply = new JSONObject(text);
                    }
                    // A reply without a numeric code makes getInt throw, which the catch below
                    // reports as code -1.
                    if (reply.getInt("code") != 0) {
                        sink.onError(reply.getInt("code"), reply.optString("msg"));
                        return;
                    }
                    data = parser.parse(reply, text);
                } catch (Exception e) {
                    e.printStackTrace();
                    sink.onError(-1, e.getMessage());
                    return;
                }
                // Called outside the try block, so an exception thrown by the caller's own success
                // handler is not reported back to it as a parse error.
                sink.onSuccess(data);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(tag, "onFailure: " + t.getMessage());
                sink.onError(104, t.getMessage());
            }
        });
    }
}
