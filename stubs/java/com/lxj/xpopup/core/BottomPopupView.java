// Stand-in for com.lxj.xpopup.core.BottomPopupView (XPopup), written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * Popup that sits at the bottom of the screen, full width.
 */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        super.placeWindow(window);
        window.setGravity(Gravity.BOTTOM);
    }
}
