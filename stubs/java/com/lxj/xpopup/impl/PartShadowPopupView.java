// Stand-in for com.lxj.xpopup.impl.PartShadowPopupView (XPopup), written from the app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Popup that drops down right below the view given to XPopup.Builder.atView (the top of the
 * screen without one), full width, with the rest of the screen shaded.
 */
public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        super.placeWindow(window);
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            lp.y = location[1] + atView.getHeight();
        }
        window.setAttributes(lp);
    }
}
