/*
 * A filter popup with two groups of option buttons, one for car (six buttons) and one for order
 * type (three buttons), where one button per group is picked at a time. onCreate calls initView,
 * which looks up the buttons and gives each a listener. The listener stores the button's code in
 * car or type and then restyles that group: every button in it is reset to the plain look, and
 * only the clicked one is highlighted. The screen button passes the current car and type to
 * IButtonControl.screen. The reset button calls remake and puts both groups back to their default
 * choice.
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

public class SmartScreenPopupView extends PartShadowPopupView implements View.OnClickListener {
    /**
     * Car code sent as carType: 1 is the carAll button, and 2 to 6 are carA to carOther in order.
     */
    private int car = 1;
    /**
     * Boxed so that "no type filter" can be null (typeAll), while grab-order is 1 and offer-price
     * is 2.
     */
    private Integer type = null;
    private TextView popupReset;
    private TextView popupScreen;
    /**
     * Set once in the constructor and used by both the screen button and the reset button.
     */
    private IButtonControl iButtonControl;
    public SmartScreenPopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The view fields are filled only here, so they stay null until the popup has been
        // created, and the style helpers below need them.
        initView();
    }

    private TextView carAll;
    private TextView carA;
    private TextView carB;
    private TextView carC;
    private TextView carD;
    private TextView carOther;
    private void initView(){
        carAll = findViewById(R.id.carAll);
        carA = findViewById(R.id.carA);
        carB = findViewById(R.id.carB);
        carC = findViewById(R.id.carC);
        carD = findViewById(R.id.carD);
        carOther = findViewById(R.id.carOther);
        // Each car listener stores its code and then calls changeView, so after any click exactly
        // one car button has the selected style.
        carAll.setOnClickListener(view->{ car=1; changeView(carAll);});
        carA.setOnClickListener(view -> {car =2; changeView(carA);});
        carB.setOnClickListener(view -> {car=3; changeView(carB);});
        carC.setOnClickListener(view -> {car=4; changeView(carC);});
        carD.setOnClickListener(view -> {car=5; changeView(carD);});
        carOther.setOnClickListener(view ->{ car=6; changeView(carOther);} );
        typeAll = findViewById(R.id.typeAll);
        typeGrabOrder = findViewById(R.id.typeGrabOrder);
        typeOfferPirce = findViewById(R.id.typeOfferPirce);
        // typeAll stores null rather than a number, so screen receives null to mean no type
        // filter.
        typeAll.setOnClickListener(view->{ type=null; changeView1(typeAll);});
        typeGrabOrder.setOnClickListener(view -> {type =1; changeView1(typeGrabOrder);});
        typeOfferPirce.setOnClickListener(view -> {type=2; changeView1(typeOfferPirce);});
        popupReset = findViewById(R.id.popupReset);
        popupScreen = findViewById(R.id.popupScreen);
        // Reset and screen use the same listener class, and the flag passed to it tells them
        // apart.
        popupReset.setOnClickListener(new ButtonListen(false));
        popupScreen.setOnClickListener(new ButtonListen(true));
    }
    private class ButtonListen implements OnClickListener {
        boolean isScreen; // true 为筛选，false 为重置
        public ButtonListen(boolean isScreen){
            this.isScreen= isScreen;
        }
        @Override
        public void onClick(View view) {
            if(isScreen){
                // Sends the selections as they are now; for example, after tapping carB and then
                // typeOfferPirce, this calls screen(3, 2).
                iButtonControl.screen(car,type);
            }else{
                // The callback runs first, and then the fields go back to car 1 and type null,
                // with carAll and typeAll highlighted.
                iButtonControl.remake();
                car=1;
                changeView(carAll);
                type=null;
                changeView1(typeAll);
            }
        }
    }

    void changeView(TextView tv){
        // Resets all six car buttons to grey text on the stroke background first, so the old
        // choice loses its highlight before tv gets white text on blue.
        unAble();
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackground(getResources().getDrawable(R.drawable.btn_blue_r6));
    }

    void unAble(){
        carAll.setTextColor(getResources().getColor(R.color.text_666));
        carAll.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));
        carA.setTextColor(getResources().getColor(R.color.text_666));
        carA.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));
        carB.setTextColor(getResources().getColor(R.color.text_666));
        carB.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));
        carC.setTextColor(getResources().getColor(R.color.text_666));
        carC.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));
        carD.setTextColor(getResources().getColor(R.color.text_666));
        carD.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));
        carOther.setTextColor(getResources().getColor(R.color.text_666));
        carOther.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));
    }

    private TextView typeAll;
    private TextView typeGrabOrder;
    private TextView typeOfferPirce;
    /**
     * Works like changeView, but only for the three type buttons, so the two groups keep their
     * highlights apart.
     */
    void changeView1(TextView tv){
        unAble1();
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackground(getResources().getDrawable(R.drawable.btn_blue_r6));
    }

    void unAble1(){
        typeAll.setTextColor(getResources().getColor(R.color.text_666));
        typeAll.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));
        typeGrabOrder.setTextColor(getResources().getColor(R.color.text_666));
        typeGrabOrder.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));
        typeOfferPirce.setTextColor(getResources().getColor(R.color.text_666));
        typeOfferPirce.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Closes the soft keyboard whenever the popup goes away.
        hideInput();
    }

    protected void hideInput(){
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Casts the context to Activity, so the popup must be built with an Activity context; if
        // the decor view does not exist yet, the null check skips hiding.
        View v = ((Activity)getContext()).getWindow().peekDecorView();    //一般的activity获取v的方法
        if(null != v){
            imm.hideSoftInputFromWindow(v.getWindowToken(),0);
        }
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must hold every id looked up in initView, or findViewById returns null and
        // setting the listener fails.
        return R.layout.popup_smart_screen;
    }

    /**
     * Left empty; initView gives every button its own listener and does not register the popup
     * itself.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * 回调确定接口
     */
    public interface IButtonControl {
        void remake();
        /**
         * carType follows the car codes 1 to 6; type is null, 1 or 2.
         */
        void screen(int carType,Integer type);
    }
}
