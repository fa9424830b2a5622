/*
 * A drop-down panel with a partial shadow that offers three mutually exclusive sort choices:
 * smart, time and distance. Clicking a row first reports the choice through the IButtonControl
 * callback, then restyles the panel so only that row's label is theme-blue and only its icon is
 * visible. The label and icon views are looked up in onCreate, so the restyling helpers work only
 * after the layout has been created. When the panel closes, the soft keyboard is hidden.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zalbetro.ntocc.driver.R;

public class MainTypePopupView extends PartShadowPopupView implements View.OnClickListener {

    /**
     * Receives the three choice callbacks. It is set once in the constructor and called on every
     * row click.
     */
    private IButtonControl iButtonControl;

    private LinearLayout llSmart,llTime,llDistance;
    private TextView smart,time,distance;
    private ImageView imgSmart,imgTime,imgDistance;

    private int searchType  = 1;

    public MainTypePopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * Each row gets its own listener tagged 1, 2 or 3. ButtonListen maps that tag to a callback
     * and to the matching label and icon.
     */
    private void initView() {
        llSmart = findViewById(R.id.llSmart);
        llTime = findViewById(R.id.llTime);
        llDistance = findViewById(R.id.llDistance);
        smart = findViewById(R.id.smart);
        time = findViewById(R.id.time);
        distance = findViewById(R.id.distance);
        imgSmart = findViewById(R.id.imgSmart);
        imgTime = findViewById(R.id.imgTime);
        imgDistance = findViewById(R.id.imgDistance);
        llSmart.setOnClickListener(new ButtonListen(1));
        llTime.setOnClickListener(new ButtonListen(2));
        llDistance.setOnClickListener(new ButtonListen(3));
    }

    /**
     * Turns all three labels black before coloring the given one. Passing any one of the three
     * labels therefore leaves exactly one highlighted, whatever was selected before.
     */
    void text(TextView text){
        smart.setTextColor(getResources().getColor(R.color.black));
        time.setTextColor(getResources().getColor(R.color.black));
        distance.setTextColor(getResources().getColor(R.color.black));
        text.setTextColor(getResources().getColor(R.color.theme_blue));
    }
    /**
     * Uses the same reset-then-select pattern for the icons: all three are hidden, then only the
     * given one is shown.
     */
    void img(ImageView img){
        imgSmart.setVisibility(View.GONE);
        imgTime.setVisibility(View.GONE);
        imgDistance.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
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
     * Casts the context to Activity, so this panel has to be built with an Activity context.
     * peekDecorView returns null when the window has no decor view yet, and in that case nothing
     * is hidden.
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
        return R.layout.popup_mian_type;
    }

    private class ButtonListen implements View.OnClickListener {

        /**
         * The tag that decides which choice a row reports.
         */
        int isScreen;

        public ButtonListen(int isScreen) {
            this.isScreen = isScreen;
        }

        @Override
        public void onClick(View v) {
            // Tags 1 and 2 get explicit branches. Any other tag falls through to the distance
            // choice.
            if (isScreen == 1) {
                iButtonControl.smart();
                text(smart);
                img(imgSmart);
            } else if (isScreen == 2) {
                iButtonControl.time();
                text(time);
                img(imgTime);
            } else {
                iButtonControl.distance();
                text(distance);
                img(imgDistance);
            }
        }
    }


    public interface IButtonControl {
        void smart();
        void time();
        void distance();
    }
}
