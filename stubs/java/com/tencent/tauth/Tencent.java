/*
 * Plain stand-in for the QQ open SDK's Tencent (com.tencent.tauth), a sign-in service that is not
 * rebuilt here. It answers as on a device without QQ: no sign-in ever completes.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * QQ is not installed, so the listener gets onError at once.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not installed", null));
    }

    /**
     * No QQ screen was opened, so any result that arrives here counts as cancelled.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        listener.onCancel();
        return true;
    }
}
