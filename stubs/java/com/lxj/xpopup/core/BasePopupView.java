// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup), written from the app's callers.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A popup view: on first show it inflates getImplLayoutId() into itself and runs onCreate(),
 * then shows in a Dialog window of its Activity. onShow()/onDismiss() and the builder's callback
 * follow the window. Subclasses place the window (bottom, centre, under a view).
 */
public abstract class BasePopupView extends FrameLayout {

    protected View atView;
    private boolean autoOpenSoftInput;
    private boolean moveUpToKeyboard = true;
    private SimpleCallback callback;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Runs once, after the layout is inflated. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called by XPopup.Builder.asCustom. */
    public void setOptions(View atView, boolean autoOpenSoftInput, boolean moveUpToKeyboard,
                           SimpleCallback callback) {
        this.atView = atView;
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.moveUpToKeyboard = moveUpToKeyboard;
        this.callback = callback;
    }

    public BasePopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setOnDismissListener(d -> {
                onDismiss();
                if (callback != null) {
                    callback.onDismiss();
                }
            });
        }
        if (dialog.isShowing()) {
            return this;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode((autoOpenSoftInput
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                | (moveUpToKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING));
        placeWindow(window);
        dialog.show();
        onShow();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    /** Full width, in the middle of the screen; subclasses move it. */
    protected void placeWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
