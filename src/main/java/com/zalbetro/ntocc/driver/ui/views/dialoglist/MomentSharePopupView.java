/*
 * A bottom sheet of sharing actions: repost, two messaging-share targets, a poster option and
 * cancel. Every entry is a LinearLayout row tagged 1 to 5 in onCreate. A click runs one
 * IButtonControl method with no arguments, leaving all sharing work to the caller. The soft
 * keyboard is hidden when the sheet is dismissed.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalbetro.ntocc.driver.R;

public class MomentSharePopupView extends BottomPopupView implements View.OnClickListener {

    private LinearLayout llRepost, llWXFriend, llWXCircle, llPoster, cancel;
    private IButtonControl iButtonControl;

    public MomentSharePopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * Tags follow layout order: 1 repost, 2 wxFriend, 3 wxCircle, 4 poster, 5 cancel.
     */
    private void initView() {
        llRepost = findViewById(R.id.llRepost);
        llWXFriend = findViewById(R.id.llWXFriend);
        llWXCircle = findViewById(R.id.llWXCircle);
        llPoster = findViewById(R.id.llPoster);
        cancel = findViewById(R.id.cancel);

        llRepost.setOnClickListener(new ButtonListen(1));
        llWXFriend.setOnClickListener(new ButtonListen(2));
        llWXCircle.setOnClickListener(new ButtonListen(3));
        llPoster.setOnClickListener(new ButtonListen(4));
        cancel.setOnClickListener(new ButtonListen(5));

    }

    private class ButtonListen implements View.OnClickListener {

        int type;

        public ButtonListen(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Exactly one callback runs per click. An unknown tag is ignored rather than falling
            // through to cancel.
            if (type == 1) {
                iButtonControl.repost();
            } else if (type == 2) {
                iButtonControl.wxFriend();
            } else if (type == 3) {
                iButtonControl.wxCircle();
            } else if (type == 4) {
                iButtonControl.poster();
            } else if (type == 5) {
                iButtonControl.cancel();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        hideInput();
    }

    /**
     * Hides the keyboard with the token of the activity's decor view. The context has to be an
     * Activity.
     */
    protected void hideInput(){
        InputMethodManager m = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity)getContext()).getWindow().peekDecorView();
        if (view != null) {
            m.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_moment;
    }


    /**
     * The caller implements all five actions, including closing the sheet.
     */
    public interface IButtonControl {
        void repost();
        void wxFriend();
        void wxCircle();
        void poster();
        void cancel();
    }
}
