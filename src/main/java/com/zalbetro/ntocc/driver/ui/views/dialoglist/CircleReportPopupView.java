/*
 * Shows a bottom-sheet popup with two text buttons, yes and no, and reports which one was tapped
 * to the IButtonControl supplied by the caller. Views are looked up in onCreate, and each button
 * gets a ButtonListen tagged 1 or 2 that calls yes() or cancel(); nothing in this class dismisses
 * the popup on a tap. When the popup is dismissed it also hides the soft keyboard.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalbetro.ntocc.driver.R;

public class CircleReportPopupView extends BottomPopupView implements View.OnClickListener {

    private TextView yes;
    private TextView no;

    // 实例化按钮接口
    private IButtonControl iButtonControl;

    /**
     * The callback must not be null, because both button listeners call it without checking.
     */
    public CircleReportPopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        yes = (TextView) findViewById(R.id.yes);
        no = (TextView) findViewById(R.id.no);

        yes.setOnClickListener(new ButtonListen(1));
        no.setOnClickListener(new ButtonListen(2));
    }

    /**
     * Type 1 routes to yes(); any other value, which here is only 2, routes to cancel().
     */
    private class ButtonListen implements View.OnClickListener {
        int type;

        public ButtonListen(int type){
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            if(this.type == 1){
                iButtonControl.yes();
            }else {
                iButtonControl.cancel();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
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

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The cast requires the popup to be built with an Activity context; a null decor view
        // means there is no window token, so the keyboard is left alone.
        View v = ((Activity) getContext()).getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_circle_report;
    }

    // 业务逻辑处理按钮接口
    public interface IButtonControl{
        void yes();

        void cancel();
    }

}
