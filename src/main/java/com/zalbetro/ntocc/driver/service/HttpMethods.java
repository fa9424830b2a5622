/*
 * Lazily creates one shared instance and uses Retrofit with an RxJava adapter to fetch files as
 * raw response bodies from a fixed display path under a configurable server URL. getDownload
 * builds the API, subscribes on the IO scheduler and delivers results on the Android main thread.
 * It returns the Subscription so callers can unsubscribe.
 */
package com.zalbetro.ntocc.driver.service;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpMethods {

   private IApi mIApi;
   private long timeout = 20L;
    private static HttpMethods sHttpMethods;
    public static HttpMethods getInstance(){
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if(sHttpMethods == null){
            synchronized (HttpMethods.class){
                if(sHttpMethods == null) {
                    sHttpMethods = new HttpMethods();
                }
            }

        }
        return sHttpMethods;
    }
    private HttpMethods(){}

    private IApi getDownloadApi(){
        // Builds a fresh client and Retrofit object on every call and overwrites mIApi, so nothing
        // from an earlier download is reused.
        mIApi = initRetrofit().create(IApi.class);
        return mIApi;
    }

    private static Retrofit initRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();


        // The server URL comes from the system property ntocc.server.url, with a built-in default;
        // resolve appends the relative display path only when that URL ends in a slash, otherwise
        // its last segment is replaced.
        return new Retrofit.Builder()
                .baseUrl(HttpUrl.get(System.getProperty("ntocc.server.url", "https://api.example/")).resolve("oss/bucket/display/"))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 下载文件
     */
    public Subscription getDownload(String url, Subscriber subscriber){
        Observable mObservable = getDownloadApi().getDownload(url);
            Subscription subscription = mObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);

        return subscription;
    }

}
