/*
 * Shows a drop-down filter panel with two single-choice chip groups, a car choice and an order
 * type, and reports the chosen values to IButtonControl. Each chip click stores its code in a
 * field and repaints its group so only that chip is highlighted. The screen button passes the
 * current codes to IButtonControl.screen, while reset calls remake and then returns both groups to
 * their all choices, car 1 and type null. Dismissal hides the soft keyboard.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zalbetro.ntocc.driver.R;

public class MainScreenPopupView extends PartShadowPopupView implements View.OnClickListener {

    private IButtonControl iButtonControl;


    private TextView carAll;
    private TextView carA;
    private TextView carB;
    private TextView carC;
    private TextView carD;
    private TextView carOther;


    /**
     * Selected car code, 1 to 6 in the order all, A, B, C, D, other; starts at 1.
     */
    private int car = 1;
    /**
     * Selected type: null for typeAll, 10 for typeGrabOrder, 30 for typeOfferPirce; it holds 1
     * until a type chip or reset changes it, and screen receives whatever it holds.
     */
    private Integer type = 1;


    private TextView popupReset;
    private TextView popupScreen;

    private TextView typeAll;
    private TextView typeGrabOrder;
    private TextView typeOfferPirce;

    public MainScreenPopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.iButtonControl = iButtonControl;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        carAll = findViewById(R.id.carAll);
        carA = findViewById(R.id.carA);
        carB = findViewById(R.id.carB);
        carC = findViewById(R.id.carC);
        carD = findViewById(R.id.carD);
        carOther = findViewById(R.id.carOther);

        // Every car chip sets its code first, then repaints, so the field and the highlight stay
        // in step.
        carAll.setOnClickListener(v -> {
            car = 1;
            changeView(carAll);
        });
        carA.setOnClickListener(v -> {
            car = 2;
            changeView(carA);
        });
        carB.setOnClickListener(v -> {
            car = 3;
            changeView(carB);
        });
        carC.setOnClickListener(v -> {
            car = 4;
            changeView(carC);
        });
        carD.setOnClickListener(v -> {
            car = 5;
            changeView(carD);
        });
        carOther.setOnClickListener(v -> {
            car = 6;
            changeView(carOther);
        });


        typeAll = findViewById(R.id.typeAll);
        typeGrabOrder = findViewById(R.id.typeGrabOrder);
        typeOfferPirce = findViewById(R.id.typeOfferPirce);

        // typeAll stores null rather than a code, so screen may receive a null type.
        typeAll.setOnClickListener(v -> {
            type = null;
            changeView1(typeAll);
        });
        typeGrabOrder.setOnClickListener(v -> {
            type = 10;
            changeView1(typeGrabOrder);
        });
        typeOfferPirce.setOnClickListener(v -> {
            type = 30;
            changeView1(typeOfferPirce);
        });


        popupReset = findViewById(R.id.popupReset);
        popupScreen = findViewById(R.id.popupScreen);

        popupReset.setOnClickListener(new ButtonListen(false));
        popupScreen.setOnClickListener(new ButtonListen(true));
    }


    /**
     * Paints all six car chips back to black on the light background before highlighting the
     * chosen one, so after any click exactly one car chip is highlighted.
     */
    void changeView(TextView select) {
        unAble();

        select.setTextColor(getResources().getColor(R.color.white));
        select.setBackground(getResources().getDrawable(R.drawable.background_blue_r4));
    }

    void unAble() {
        carAll.setTextColor(getResources().getColor(R.color.black));
        carAll.setBackground(getResources().getDrawable(R.drawable.background_f3f7fa_r4));
        carA.setTextColor(getResources().getColor(R.color.black));
        carA.setBackground(getResources().getDrawable(R.drawable.background_f3f7fa_r4));
        carB.setTextColor(getResources().getColor(R.color.black));
        carB.setBackground(getResources().getDrawable(R.drawable.background_f3f7fa_r4));
        carC.setTextColor(getResources().getColor(R.color.black));
        carC.setBackground(getResources().getDrawable(R.drawable.background_f3f7fa_r4));
        carD.setTextColor(getResources().getColor(R.color.black));
        carD.setBackground(getResources().getDrawable(R.drawable.background_f3f7fa_r4));
        carOther.setTextColor(getResources().getColor(R.color.black));
        carOther.setBackground(getResources().getDrawable(R.drawable.background_f3f7fa_r4));
    }


    /**
     * Same scheme as changeView for the three type chips; the two groups are repainted
     * independently.
     */
    void changeView1(TextView select) {
        unAble1();

        select.setTextColor(getResources().getColor(R.color.white));
        select.setBackground(getResources().getDrawable(R.drawable.background_blue_r4));
    }

    void unAble1() {
        typeAll.setTextColor(getResources().getColor(R.color.black));
        typeAll.setBackground(getResources().getDrawable(R.drawable.background_f3f7fa_r4));
        typeGrabOrder.setTextColor(getResources().getColor(R.color.black));
        typeGrabOrder.setBackground(getResources().getDrawable(R.drawable.background_f3f7fa_r4));
        typeOfferPirce.setTextColor(getResources().getColor(R.color.black));
        typeOfferPirce.setBackground(getResources().getDrawable(R.drawable.background_f3f7fa_r4));
    }


    private class ButtonListen implements View.OnClickListener {

        boolean isScreen = false;

        public ButtonListen(boolean isScreen) {
            this.isScreen = isScreen;
        }

        @Override
        public void onClick(View v) {
            if (isScreen) {
                // Sends the current selections and leaves them unchanged.
                iButtonControl.screen(car, type);
            } else {
                // remake runs before the fields reset, so while it runs car and type still hold
                // the old selections.
                iButtonControl.remake();
                car = 1;
                changeView(carAll);

                type = null;
                changeView1(typeAll);
            }
        }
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
     * Requires an Activity context because of the cast; hides the keyboard from the window's decor
     * view if one exists.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = ((Activity) getContext()).getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_mian_screen;
    }


    @Override
    public void onClick(View v) {
    }


    /**
     * screen gets a car code from 1 to 6 and a type of null, 10, 30 or the initial 1.
     */
    public interface IButtonControl {
        void remake();

        void screen(int car, Integer type);
    }


}
