/*
 * Builds a second Retrofit entry point, against the finance backend, that exposes the same
 * ApiService interface as the main client. getInstance keeps a single FinanceClient but rebuilds
 * the static Retrofit on every call from the current login token. getApiService creates proxies
 * from that Retrofit, so getInstance must come first. The base URL is taken from the
 * telvavan.finance.url system property, falling back to the finance default.
 */
package com.telvavan.app.api;

import android.text.TextUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.telvavan.app.base.SwsApplication;
import com.telvavan.app.session.LoginHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API 客户端封装，使用 Retrofit + OkHttp
 */
public class FinanceClient {

    /**
     * RestFull Api请求基地址
     */
    private static final String BASE_URL = "https://finance.backend.example/api/app/";


    private static FinanceClient instance;
    private static Retrofit retrofit;

    private FinanceClient() {
    }

    public static FinanceClient getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new FinanceClient();
                }
            }
        }
        // Rebuilt on every call, so a new token takes effect only for proxies obtained after this
        // runs again.
        initRetrofit();
        return instance;
    }

    /**
     * 初始化 Retrofit
     */
    private static void initRetrofit() {
        // 创建 OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Captured by value for the interceptor, so a later login or logout does not reach clients
        // built before it.
        final String token = LoginHelper.getInstance(SwsApplication.getInstance().getApplicationContext()).getToken();

        // 有令牌时添加拦截器，设置请求头
        if (!TextUtils.isEmpty(token)) {
            // Added only when a token exists, so with a null or empty token requests go out with
            // none of the three headers, Platform and Timestamp included.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();
                    // Keeps the original method and body, and overwrites any caller-set header of
                    // the same name.
                    return chain.proceed(request.newBuilder()
                            .header("Authorization", token)
                            .header("Platform", "Android")
                            .header("Timestamp", String.valueOf(System.currentTimeMillis()))
                            .method(request.method(), request.body())
                            .build());
                }
            });
        }

        // Each of connect, read and write has its own 15 second limit, and exceeding one fails the
        // call with an IOException.
        OkHttpClient httpClient = builder
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        // 构建 Retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("telvavan.finance.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
    }

    /**
     * 获取 API Service 接口
     */
    public ApiService getApiService() {
        // A new proxy is made per call over whatever Retrofit the last getInstance built.
        return retrofit.create(ApiService.class);
    }
}
