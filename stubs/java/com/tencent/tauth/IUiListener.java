/*
 * Plain stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), a sign-in service that is
 * not rebuilt here.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
