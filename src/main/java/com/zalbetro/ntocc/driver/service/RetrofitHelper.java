package com.zalbetro.ntocc.driver.service;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RetrofitService that DataManager calls. The server address is a setting, the system
 * property "ntocc.server.url"; it is read on every getServer() call and the Retrofit instance is
 * rebuilt when it has changed.
 */
public class RetrofitHelper {

    private static final String SERVER_URL_KEY = "ntocc.server.url";
    private static final String DEFAULT_SERVER_URL = "https://api.example/";

    private static RetrofitHelper instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private Retrofit mRetrofit;
    private String mBaseUrl;

    private RetrofitHelper() {
    }

    /**
     * One helper per process; the context is not needed to build the client.
     */
    public static synchronized RetrofitHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public synchronized RetrofitService getServer() {
        String baseUrl = System.getProperty(SERVER_URL_KEY, DEFAULT_SERVER_URL);
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            mBaseUrl = baseUrl;
        }
        return mRetrofit.create(RetrofitService.class);
    }
}
