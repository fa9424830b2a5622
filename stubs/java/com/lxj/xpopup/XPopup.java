// Stand-in for com.lxj.xpopup.XPopup (XPopup), written from the app's callers.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Entry point: a Builder collects the options and hands them to the custom popup.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean autoOpenSoftInput;
        private boolean moveUpToKeyboard = true;
        private SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** The popup opens right below this view (used by PartShadowPopupView). */
        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        /** true opens the soft keyboard when the popup shows. */
        public Builder autoOpenSoftInput(boolean open) {
            this.autoOpenSoftInput = open;
            return this;
        }

        /** true (the default) lifts the popup above the soft keyboard. */
        public Builder moveUpToKeyboard(boolean moveUp) {
            this.moveUpToKeyboard = moveUp;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(atView, autoOpenSoftInput, moveUpToKeyboard, callback);
            return popupView;
        }
    }
}
