/*
 * Plain stand-in for the one-key login SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth),
 * a sign-in service that is not rebuilt here. It answers as on a device without a SIM card: every
 * token request fails with ResultCode.CODE_ERROR_NO_SIM_FAIL and no login page is shown.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

public class PhoneNumberAuthHelper {

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /**
     * The answer comes later on the main thread, as the SDK's does.
     */
    public void getLoginToken(Context context, int timeout) {
        JSONObject ret = new JSONObject();
        ret.put("code", ResultCode.CODE_ERROR_NO_SIM_FAIL);
        ret.put("msg", "未检测到SIM卡");
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(ret.toJSONString()));
    }

    public void quitLoginPage() {
    }
}
