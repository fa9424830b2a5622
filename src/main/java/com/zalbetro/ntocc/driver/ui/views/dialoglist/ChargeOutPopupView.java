/*
 * Collects a withdrawal amount in a bottom sheet and passes it to IButtonControl.screen in
 * hundredths of the entered unit. Tapping allMoney fills the field with the balance string from
 * the constructor. A text watcher cuts input to two decimal places. Submit validates, converts and
 * reports the amount, then clears the field. Dismissing hides the soft keyboard.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalbetro.ntocc.driver.R;

public class ChargeOutPopupView extends BottomPopupView implements View.OnClickListener {

    private EditText moneyEdt;
    private TextView allMoney;
    private TextView popupSubmit;

    private TextWatcher mWatcher;
    private int money;
    /**
     * Copied into moneyEdt as given when allMoney is tapped, so it passes through the two-decimal
     * watcher and must parse as a number at submit.
     */
    private String totalMoney;

    private IButtonControl iButtonControl;

    public ChargeOutPopupView(@NonNull Context context, IButtonControl iButtonControl,String totalMoney) {
        super(context);
        this.iButtonControl = iButtonControl;
        this.totalMoney = totalMoney;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        money = 0;
        moneyEdt = findViewById(R.id.moneyEdt);
        allMoney = findViewById(R.id.allMoney);
        popupSubmit = findViewById(R.id.submit);
        popupSubmit.setOnClickListener(new ButtonListen(true));
        allMoney.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyEdt.setText(totalMoney);
            }
        });

        mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Same trimming rule as the top-up popup: "5.678" gives 5 - 1 - 1 = 3 digits
                    // past the point check, so it becomes "5.67", and the repeated watcher call
                    // then leaves it alone.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        moneyEdt.setText(s);
                        moneyEdt.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        moneyEdt.addTextChangedListener(mWatcher);
    }

    public interface IButtonControl {
        void screen(int money);
        void remake();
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

    /**
     * The popup's context must be an Activity, or the cast throws ClassCastException. A null decor
     * view skips the keyboard call.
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
        return R.layout.popup_charge_out;
    }

    /**
     * Even with isScreen false, the amount is validated and parsed before remake is called.
     */
    private class ButtonListen implements OnClickListener {
        boolean isScreen;

        public ButtonListen(boolean flag) {
            this.isScreen = flag;
        }

        @Override
        public void onClick(View v) {
            // Empty text and a lone point are rejected here because Double.parseDouble cannot read
            // them.
            if (moneyEdt.getText().toString().equals("") || moneyEdt.getText().toString().equals(".")) {
                Toast.makeText(getContext(), "请填写提现金额", Toast.LENGTH_SHORT).show();
                return;
            }
            // "250.75" becomes 25075. Rounding absorbs the error of the double product, so the
            // last unit is not lost.
            money = (int) Math.round(Double.parseDouble(moneyEdt.getText().toString()) * 100);
            if (isScreen) {
                // An amount that rounds to 0, such as "0" or "0.00", is not reported, but the
                // field is still cleared below.
                if (money!=0) {
                    iButtonControl.screen(money);
                }
                moneyEdt.setText("");
                money = 0;
            } else {
                iButtonControl.remake();
            }
        }
    }
}
