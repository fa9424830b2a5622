/*
 * A centered dialog for entering a six-character code. A hidden EditText receives keystrokes. Each
 * character is moved into the codes list and the field is cleared again, so codes is the single
 * source of truth and showCode copies it into six display boxes. Submit sends the six entries
 * joined into one string, and dismissing the dialog resets the list, the boxes and the field so it
 * reopens empty. To raise the keyboard, callers use showSoftInput.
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

import com.lxj.xpopup.core.CenterPopupView;
import com.zalbetro.ntocc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class PayCodePopupView extends CenterPopupView implements View.OnClickListener {

    private EditText etCode;
    private TextView code_1, code_2, code_3, code_4, code_5, code_6;
    /**
     * Holds the entered characters in order, one per entry. Its size stays between 0 and 6.
     */
    private List<String> codes = new ArrayList<>();
    private TextView submit;
    /**
     * Taken from the constructor's context. showSoftInput uses it; hideInput looks its own manager
     * up again.
     */
    private InputMethodManager imm;
    private IButtonControl iButtonControl;


    public PayCodePopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.iButtonControl = iButtonControl;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * initEvent needs etCode, and submit's listener needs the boxes filled in by showCode, so
     * every lookup has to finish before either is wired.
     */
    private void initView() {
        code_1 = findViewById(R.id.code_1);
        code_2 = findViewById(R.id.code_2);
        code_3 = findViewById(R.id.code_3);
        code_4 = findViewById(R.id.code_4);
        code_5 = findViewById(R.id.code_5);
        code_6 = findViewById(R.id.code_6);
        etCode = findViewById(R.id.et_code);
        submit = findViewById(R.id.submit);

        initEvent();
        // The submit button is bound with true, so a complete code goes to screen.
        submit.setOnClickListener(new ButtonListen(true));
    }

    /**
     * The watcher makes the EditText act only as an input channel: nothing stays in it after each
     * change.
     */
    private void initEvent() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field below makes the watcher run again with empty text. This
                // length check ignores that second call.
                if (s != null && s.length() > 0) {
                    etCode.setText("");
                    // Input longer than one character, such as pasted text, replaces the stored
                    // entries and is split into one entry per character, up to six.
                    if (s.toString().length() > 1) {
                        codes.clear();
                        showCode();
                        for (int i = 0; i <s.toString().length() && codes.size() < 6; i++) {
                            codes.add(s.toString().charAt(i)+"");
                            showCode();
                        }
                    } else {
                        // A single keystroke is appended only while fewer than six entries exist.
                        // A seventh character is dropped.
                        if (codes.size() < 6) {
                            codes.add(s.toString());
                            showCode();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills each box from the entry at its index, or with an empty string when the list is
     * shorter. For example, with ["4","7"] boxes 1 and 2 show 4 and 7, and boxes 3 to 6 are blank.
     */
    private void showCode() {
        String code_6 = "", code_5 = "", code_4 = "", code_3 = "", code_2 = "", code_1 = "";
        if (codes.size() >= 6) {
            code_6 = codes.get(5);
        }
        if (codes.size() >= 5) {
            code_5 = codes.get(4);
        }
        if (codes.size() >= 4) {
            code_4 = codes.get(3);
        }
        if (codes.size() >= 3) {
            code_3 = codes.get(2);
        }
        if (codes.size() >= 2) {
            code_2 = codes.get(1);
        }
        if (codes.size() >= 1) {
            code_1 = codes.get(0);
        }
        this.code_1.setText(code_1);
        this.code_2.setText(code_2);
        this.code_3.setText(code_3);
        this.code_4.setText(code_4);
        this.code_5.setText(code_5);
        this.code_6.setText(code_6);
    }


    private class ButtonListen implements View.OnClickListener {

        boolean isScreen;

        public ButtonListen(boolean isScreen) {
            this.isScreen = isScreen;
        }

        @Override
        public void onClick(View v) {
            // Shows a short toast and stops unless all six entries exist. This also guarantees
            // that indexes 0 to 5 below are valid.
            if (codes.size() < 6) {
                Toast.makeText(getContext(), "请填写完整验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            // Joins the entries in order. For example, ["1","2","3","4","5","6"] becomes "123456".
            String code = codes.get(0) + codes.get(1) + codes.get(2) + codes.get(3) + codes.get(4) + codes.get(5);
            // Only screen receives the code. The false branch calls remake with no argument.
            if (isScreen) {
                iButtonControl.screen(code);
            } else {
                iButtonControl.remake();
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
        // Resets the list, then blanks every box, so the next showing starts empty. Clearing
        // etCode also runs the watcher, which ignores empty text.
        codes.clear();
        this.code_1.setText("");
        this.code_2.setText("");
        this.code_3.setText("");
        this.code_4.setText("");
        this.code_5.setText("");
        this.code_6.setText("");
        etCode.setText("");
        hideInput();
    }

    /**
     * Opens the keyboard on the hidden field after a 200 ms delay posted to etCode, which gives
     * the dialog time to appear. Before onCreate, etCode is null and the call does nothing.
     */
    public void showSoftInput() {
        if (null != imm) {
            if (null != etCode) {
                etCode.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imm.showSoftInput(etCode, 0);
                    }
                }, 200);
            }
        }
    }

    /**
     * Needs an Activity context because of the cast. This runs after the reset in onDismiss.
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
        return R.layout.dialog_pay_code;
    }


    public interface IButtonControl {
        /**
         * Receives the full six-character code.
         */
        void screen(String code);   //完成
        void remake();
    }
}
