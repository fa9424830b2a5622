// Stand-in for com.allenliu.versionchecklib.v2.callback.ForceUpdateListener (AllenVersionChecker), written from the app's callers.
package com.allenliu.versionchecklib.v2.callback;

/**
 * Set for a forced update: hears the user declining it.
 */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
