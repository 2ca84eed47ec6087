/*
 * Builds the Retrofit entry point for the app's REST calls. getInstance keeps one ApiClient object
 * but rebuilds the shared static Retrofit on every call. Each rebuild reads the current login
 * token and wraps it in an OkHttp interceptor that stamps every request with Authorization,
 * Platform and Timestamp headers. getApiService then creates ApiService proxies from whichever
 * Retrofit was built last, so getInstance must run before it.
 */
package com.telvavan.app.api;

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
 * API 客户端封装
 * 使用 Retrofit + OkHttp
 */
public class ApiClient {

    /**
     * RestFull Api请求基地址
     */
    private static final String BASE_URL = "https://oamng.backend.example/api/app/";


    private static ApiClient instance;
    /**
     * Replaced on each getInstance call, so its token stays fixed only until the next call.
     */
    private static Retrofit retrofit;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        // Runs outside the lock and on every call, not just the first, so a token saved after
        // login is used the next time a caller goes through getInstance.
        initRetrofit();
        return instance;
    }

    /**
     * 初始化 Retrofit
     */
    private static void initRetrofit() {
        // 创建 OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Read once per rebuild and captured by the interceptor, so proxies made from an earlier
        // Retrofit keep sending the token that was current then.
        final String token = LoginHelper.getInstance(SwsApplication.getInstance().getApplicationContext()).getToken();

        // 添加拦截器，设置请求头
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                request.newBuilder();
                // header replaces any same-named header the caller set, and the timestamp is taken
                // in milliseconds at send time for each request.
                return chain.proceed(request.newBuilder()
                        .header("Authorization", token)
                        .header("Platform", "Android")
                        .header("Timestamp", String.valueOf(System.currentTimeMillis()))
                        .method(request.method(), request.body())
                        .build());
            }
        });

        OkHttpClient httpClient = builder
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        // 构建 Retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("telvavan.api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
    }

    /**
     * 获取 API Service 接口
     */
    public ApiService getApiService() {
        // Each call makes a new proxy over the current static Retrofit, which is null until
        // getInstance has run once.
        return retrofit.create(ApiService.class);
    }
}
