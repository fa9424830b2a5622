/*
 * Plain stand-in for the one-key login SDK's TokenResultListener (com.mobile.auth.gatewayauth), a
 * sign-in service that is not rebuilt here. Both answers carry a TokenRet as JSON text.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
