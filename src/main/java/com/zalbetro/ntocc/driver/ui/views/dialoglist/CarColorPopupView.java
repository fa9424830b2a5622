/*
 * Lets the user pick a licence plate colour from four tiles in a bottom sheet and hands the chosen
 * code back through IButtonControl.ok. The current code and the plate number come in through the
 * constructor. initView highlights the matching tile and writes the plate, split after its first
 * two characters, onto all four tiles. Each tile's click first resets every tile to its unchecked
 * image, then marks itself and stores its code in colorType, so that field holds either the
 * constructor's value or the last tapped tile. Confirm passes colorType to ok, while close and
 * cancel both call cancel. Dismissing hides the soft keyboard.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalbetro.ntocc.driver.R;

public class CarColorPopupView extends BottomPopupView implements View.OnClickListener {

    private LinearLayout llYellow;
    private LinearLayout llYellowGreen;
    private LinearLayout llBlue;
    private LinearLayout llGreen;
    private TextView yellowText1;
    private TextView yellowText2;
    private TextView yellowGreenText1;
    private TextView yellowGreenText2;
    private TextView blueText1;
    private TextView blueText2;
    private TextView greenText1;
    private TextView greenText2;
    private ImageView btnClose;
    private Button btnCancel;
    private Button btnOk;

    /**
     * If the caller passed null, this stays null until a tile is tapped, and a confirm before that
     * hands null to ok.
     */
    private Integer colorType = null;//车牌颜色：1，蓝；2，黄；93，黄绿；94，绿
    private String carNumber = null;

    private IButtonControl iButtonControl;

    public CarColorPopupView(@NonNull Context context, IButtonControl iButtonControl, Integer colorType, String carNumber) {
        super(context);
        this.iButtonControl = iButtonControl;
        this.colorType = colorType;
        this.carNumber = carNumber;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        llYellow = findViewById(R.id.llYellow);
        llYellowGreen = findViewById(R.id.llYellowGreen);
        llBlue = findViewById(R.id.llBlue);
        llGreen = findViewById(R.id.llGreen);
        yellowText1 = findViewById(R.id.yellowText1);
        yellowText2 = findViewById(R.id.yellowText2);
        yellowGreenText1 = findViewById(R.id.yellowGreenText1);
        yellowGreenText2 = findViewById(R.id.yellowGreenText2);
        blueText1 = findViewById(R.id.blueText1);
        blueText2 = findViewById(R.id.blueText2);
        greenText1 = findViewById(R.id.greenText1);
        greenText2 = findViewById(R.id.greenText2);

        btnClose = findViewById(R.id.btnClose);
        btnCancel = findViewById(R.id.btnCancel);
        btnOk = findViewById(R.id.btnOk);
        // Flag 1 marks the confirm button. Close and cancel share flag 2, so both end up in
        // IButtonControl.cancel.
        btnOk.setOnClickListener(new ButtonListen(1));
        btnClose.setOnClickListener(new ButtonListen(2));
        btnCancel.setOnClickListener(new ButtonListen(2));
        // Calling reset before setting the checked image keeps exactly one tile highlighted.
        // Without it, earlier selections would stay shown next to the new one.
        llYellow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                llYellow.setBackground(getResources().getDrawable(R.mipmap.yellow_checked));
                colorType = 2;
            }
        });
        llYellowGreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                llYellowGreen.setBackground(getResources().getDrawable(R.mipmap.yellow_green_checked));
                colorType = 93;
            }
        });
        llBlue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                llBlue.setBackground(getResources().getDrawable(R.mipmap.blue_checked));
                colorType = 1;
            }
        });
        llGreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                llGreen.setBackground(getResources().getDrawable(R.mipmap.green_checked));
                colorType = 94;
            }
        });
        // A null code, or any code other than 1, 2, 93 or 94, leaves all tiles with the layout's
        // backgrounds.
        if (colorType!=null){
            if (colorType==2){
                llYellow.setBackground(getResources().getDrawable(R.mipmap.yellow_checked));
            }else if (colorType==93){
                llYellowGreen.setBackground(getResources().getDrawable(R.mipmap.yellow_green_checked));
            }else if (colorType==1){
                llBlue.setBackground(getResources().getDrawable(R.mipmap.blue_checked));
            }else if (colorType==94){
                llGreen.setBackground(getResources().getDrawable(R.mipmap.green_checked));
            }
        }
        // For a 7-character plate, num1 holds characters 0 and 1 and num2 holds characters 2 to 6.
        // A null plate, or one shorter than 6 characters, leaves the tile texts as laid out.
        if (carNumber!=null&&carNumber.length()>=6){
            String num1 = carNumber.substring(0,2);
            String num2 = carNumber.substring(2,carNumber.length());
            yellowText1.setText(num1);
            yellowText2.setText(num2);
            yellowGreenText1.setText(num1);
            yellowGreenText2.setText(num2);
            blueText1.setText(num1);
            blueText2.setText(num2);
            greenText1.setText(num1);
            greenText2.setText(num2);
        }
    }

    /**
     * Restores every tile to its unchecked image. The tile listeners call this before marking
     * their own tile.
     */
    private void reset(){
        llYellow.setBackground(getResources().getDrawable(R.mipmap.yellow_check));
        llYellowGreen.setBackground(getResources().getDrawable(R.mipmap.yellow_green_check));
        llBlue.setBackground(getResources().getDrawable(R.mipmap.blue_check));
        llGreen.setBackground(getResources().getDrawable(R.mipmap.green_check));
    }

    /**
     * ok receives the selected code (1, 2, 93 or 94) or the constructor's value, which may be
     * null. cancel receives nothing. The listeners here do not dismiss the popup.
     */
    public interface IButtonControl {
        void ok(Integer colorType);
        void cancel();
    }

    @Override
    public void onClick(View v) {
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
     * The popup's context must be an Activity, or the cast throws ClassCastException. The keyboard
     * is hidden only once the window's decor view exists.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = ((Activity) getContext()).getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_car_color;
    }

    /**
     * An isOk value of 1 confirms with the current colorType. Every other value cancels.
     */
    private class ButtonListen implements OnClickListener {
        int isOk;

        public ButtonListen(int flag) {
            this.isOk = flag;
        }

        @Override
        public void onClick(View v) {
            if (isOk==1){
                iButtonControl.ok(colorType);
            }else{
                iButtonControl.cancel();
            }
        }
    }
}
