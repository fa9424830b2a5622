/*
 * Collects a top-up amount in a bottom sheet and passes it to IButtonControl.screen in hundredths
 * of the entered unit. The amount comes either from five preset buttons or from typing. Preset
 * taps fill moneyEdt and highlight their button through changeView, and a text watcher cuts input
 * to two decimal places. Submit checks that an amount is present and the agreement box is ticked,
 * then converts and reports it. After a successful submit the field and highlights are cleared.
 * Tapping the agreement text calls remake instead, and dismissing hides the soft keyboard.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalbetro.ntocc.driver.R;

public class ChargeInPopupView extends BottomPopupView implements View.OnClickListener {

    private TextView money1000;
    private TextView money3000;
    private TextView money5000;
    private TextView money10000;
    private TextView money50000;
    private EditText moneyEdt;
    private TextView user_xy;
    private CheckBox select_checkbox;
    private TextView popupSubmit;

    private TextWatcher mWatcher;
    /**
     * Holds the converted amount between parsing and reporting. It is reset to 0 in initView and
     * after each submit.
     */
    private int money;

    private IButtonControl iButtonControl;

    public ChargeInPopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        money = 0;
        money1000 = findViewById(R.id.money1000);
        money3000 = findViewById(R.id.money3000);
        money5000 = findViewById(R.id.money5000);
        money10000 = findViewById(R.id.money10000);
        money50000 = findViewById(R.id.money50000);
        money50000 = findViewById(R.id.money50000);
        moneyEdt = findViewById(R.id.moneyEdt);
        user_xy = findViewById(R.id.user_xy);
        select_checkbox = findViewById(R.id.select_checkbox);
        popupSubmit = findViewById(R.id.submit);
        popupSubmit.setOnClickListener(new ButtonListen(true));
        user_xy.setOnClickListener(new ButtonListen(false));
        // Setting the text also runs the watcher, which leaves these whole numbers unchanged.
        money1000.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyEdt.setText("1000");
                changeView(money1000);
            }
        });
        money3000.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyEdt.setText("3000");
                changeView(money3000);
            }
        });
        money5000.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyEdt.setText("5000");
                changeView(money5000);
            }
        });
        money10000.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyEdt.setText("10000");
                changeView(money10000);
            }
        });
        money50000.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyEdt.setText("50000");
                changeView(money50000);
            }
        });

        // Only onTextChanged acts. The other two callbacks are empty.
        mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345" the point is at index 2, so
                    // 6 - 1 - 2 = 3, which exceeds 2, and the text becomes "12.34". The setText
                    // call fires the watcher again, but then 5 - 1 - 2 = 2 and it stops.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        moneyEdt.setText(s);
                        // Places the cursor after the last kept digit so typing continues at the
                        // end.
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

    /**
     * Calls unAble first so that only the tapped preset shows white text on the blue background.
     */
    void changeView(TextView view) {
        unAble();
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackground(getResources().getDrawable(R.drawable.btn_blue_r6));
    }

    /**
     * Returns all five presets to grey text with the outlined background. Submit also calls it to
     * clear the highlight after reporting.
     */
    void unAble() {
        money1000.setTextColor(getResources().getColor(R.color.text_666));
        money1000.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));

        money3000.setTextColor(getResources().getColor(R.color.text_666));
        money3000.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));

        money5000.setTextColor(getResources().getColor(R.color.text_666));
        money5000.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));

        money10000.setTextColor(getResources().getColor(R.color.text_666));
        money10000.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));

        money50000.setTextColor(getResources().getColor(R.color.text_666));
        money50000.setBackground(getResources().getDrawable(R.drawable.btn_storke_fc));
    }

    /**
     * screen receives the amount in hundredths; for example, 1000.5 typed gives 100050. remake is
     * called when the agreement text is tapped.
     */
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

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = ((Activity) getContext()).getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_charge_in;
    }

    private class ButtonListen implements OnClickListener {
        boolean isScreen;

        public ButtonListen(boolean flag) {
            this.isScreen = flag;
        }

        @Override
        public void onClick(View v) {
            if (isScreen) {
                // Blocks the two inputs that Double.parseDouble cannot read here: an empty field
                // and a lone point.
                if (moneyEdt.getText().toString().equals("") || moneyEdt.getText().toString().equals(".")) {
                    Toast.makeText(getContext(), "请填写充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Multiplying by 100 and rounding turns "1000.5" into 100050. Rounding rather than
                // truncating keeps a value like 0.29, whose double product is slightly under 29,
                // from losing a unit.
                money = (int) Math.round(Double.parseDouble(moneyEdt.getText().toString()) * 100);
                // The agreement check comes after parsing. On failure the method returns with the
                // field text kept, so the user can tick the box and submit again.
                if (!select_checkbox.isChecked()) {
                    Toast.makeText(getContext(), "请阅读并同意《示例应用充值条款》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing after the callback lets the same popup take a fresh amount. The popup
                // is not dismissed here.
                iButtonControl.screen(money);
                money = 0;
                moneyEdt.setText("");
                unAble();
            } else {
                iButtonControl.remake();
            }
        }
    }
}
