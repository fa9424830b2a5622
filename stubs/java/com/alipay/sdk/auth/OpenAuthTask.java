/*
 * Plain stand-in for the Alipay SDK's OpenAuthTask (com.alipay.sdk.auth), a sign-in service that
 * is not rebuilt here. It answers as on a device without Alipay.
 */
package com.alipay.sdk.auth;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {

    public static final int NOT_INSTALLED = 4001;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle result);
    }

    public OpenAuthTask(Activity activity) {
    }

    /**
     * Alipay is not installed, so the callback gets NOT_INSTALLED at once and no auth code.
     */
    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback,
                        boolean isDebug) {
        callback.onResult(NOT_INSTALLED, "Alipay is not installed", new Bundle());
    }
}
