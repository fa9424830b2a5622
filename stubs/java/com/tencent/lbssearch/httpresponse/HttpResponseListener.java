/*
 * Plain stand-in for the Tencent search SDK's HttpResponseListener
 * (com.tencent.lbssearch.httpresponse), a service that is not rebuilt here.
 */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {

    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
