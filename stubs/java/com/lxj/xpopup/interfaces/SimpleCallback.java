// Stand-in for com.lxj.xpopup.interfaces.SimpleCallback (XPopup), written from the app's callers.
package com.lxj.xpopup.interfaces;

/**
 * Hears a popup appear and go away; override what is needed.
 */
public class SimpleCallback {

    public void onShow() {
    }

    public void onDismiss() {
    }
}
