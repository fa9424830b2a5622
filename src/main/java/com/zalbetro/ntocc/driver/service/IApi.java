/*
 * Retrofit endpoints returning raw response bodies: a GET of a caller-given relative path, and a
 * POST of any body to a fixed path.
 */
package com.zalbetro.ntocc.driver.service;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface IApi {

    /**
     * @param Url 文件名
     */
    @GET("{Url}")
    Observable<ResponseBody> getDownload(@Path("Url")String Url);

    @POST("uc/services/rest")
    Observable<ResponseBody> getUpload(@Body RequestBody body);
}
