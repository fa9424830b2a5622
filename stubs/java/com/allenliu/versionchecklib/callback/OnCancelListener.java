// Stand-in for com.allenliu.versionchecklib.callback.OnCancelListener (AllenVersionChecker), written from the app's callers.
package com.allenliu.versionchecklib.callback;

/**
 * Hears the update dialog being cancelled.
 */
public interface OnCancelListener {
    void onCancel();
}
