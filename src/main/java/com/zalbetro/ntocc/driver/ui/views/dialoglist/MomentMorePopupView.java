/*
 * A bottom sheet with two action rows, visibility and delete, plus a cancel row. All three are
 * LinearLayout containers, so a click anywhere inside a row counts. Each row is tagged 1 to 3 in
 * onCreate and forwarded to the matching IButtonControl method. No state is kept apart from the
 * callback, and the keyboard is hidden when the sheet closes.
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

public class MomentMorePopupView extends BottomPopupView implements View.OnClickListener {

    private LinearLayout llVisible, llDel, cancel;
    private IButtonControl iButtonControl;

    public MomentMorePopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * Tags map rows to callbacks: 1 is visible, 2 is del, 3 is cancel.
     */
    private void initView() {
        llVisible = findViewById(R.id.llVisible);
        llDel = findViewById(R.id.llDel);
        cancel = findViewById(R.id.cancel);

        llVisible.setOnClickListener(new ButtonListen(1));
        llDel.setOnClickListener(new ButtonListen(2));
        cancel.setOnClickListener(new ButtonListen(3));
    }

    private class ButtonListen implements View.OnClickListener {

        int type;

        public ButtonListen(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Only tags 1 to 3 call anything. The popup does not dismiss itself, so the callback
            // has to close it if needed.
            if (type == 1) {
                iButtonControl.visible();
            } else if(type == 2) {
                iButtonControl.del();
            } else if(type == 3) {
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
     * Requires an Activity context because of the cast. A null decor view skips hiding.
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
        return R.layout.popup_more_moment;
    }


    /**
     * Invoked on the UI thread from the row click listeners.
     */
    public interface IButtonControl {
        void visible();
        void del();
        void cancel();
    }
}
