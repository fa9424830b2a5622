/*
 * Collects a six-digit SMS code for a charge-out amount and hands it back to the calling activity.
 * onCreate reads the amount from the "Bundle_Money" extra and asks ChargeOutCodePresenter for a
 * code; the presenter calls back onChargeOutCodeSuccess, which stores the trade number, or
 * onError, which closes the screen. Typed or pasted characters go through etCode into the shared
 * codes list, and showCode copies that list into six TextViews. Submit returns the trade number
 * and joined code with result 5224, and only once six digits are held.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.ChargeOut;
import com.zalbetro.ntocc.driver.service.contract2.ChargeOutCodeContract;
import com.zalbetro.ntocc.driver.service.presenter2.ChargeOutCodePresenter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PayCodeDialog extends Activity implements ChargeOutCodeContract.View{

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_title_s)
    TextView dialogTitleS;
    @BindView(R.id.code_1)
    TextView code_1;
    @BindView(R.id.code_2)
    TextView code_2;
    @BindView(R.id.code_3)
    TextView code_3;
    @BindView(R.id.code_4)
    TextView code_4;
    @BindView(R.id.code_5)
    TextView code_5;
    @BindView(R.id.code_6)
    TextView code_6;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.close)
    GlideImageView close;


    /**
     * Digits entered so far, one character per entry, in the order shown in code_1 to code_6. The
     * text watcher and delete key keep it at six entries or fewer.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Amount sent to the presenter. -1 means the "Bundle_Money" extra was absent.
     */
    private int money = -1;
    private ChargeOutCodePresenter chargeOutCodePresenter = null;
    /**
     * Trade number from onChargeOutCodeSuccess. It stays null until the presenter reports success,
     * and submit returns whatever it holds at that moment.
     */
    private String mMyBankTradeNumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_pay_code);
        ButterKnife.bind(this);
        money = getIntent().getIntExtra("Bundle_Money", -1);
        // -1 is the default passed to getIntExtra, so it marks a missing amount, and the screen is
        // asked to finish.
        if (money == -1) {
            finish();
        }
        // The presenter is created, attached and initialised before chargeOutCode, so it has this
        // view to call back into.
        chargeOutCodePresenter = new ChargeOutCodePresenter(this);
        chargeOutCodePresenter.attachView(this);
        chargeOutCodePresenter.initData();
        chargeOutCodePresenter.chargeOutCode(MySharedPreferences.getToken(), "2", money, "");

        String phone = MySharedPreferences.getLoginPhone();
        if (phone != null) {
            // Masks digits 4 to 7, so "13812345678" becomes "138****5678". The stored phone needs
            // at least seven characters, or substring throws.
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            dialogTitleS.setText("已向" + phone + "发送一条短信");
        }else{
            finish();
        }

        showSoftInput();
        initEvent();
    }

    //处理软键盘
    private InputMethodManager imm;
    private void initEvent(){
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing etCode below fires this callback again with empty text, and this length
                // check makes that second call do nothing.
                if (null != s && s.length() > 0) {
                    // clear et_hide text
                    etCode.setText("");
                    // Input longer than one character, such as a paste, replaces the digits held
                    // and is split into single digits, at most six.
                    if (s.toString().length() > 1) {
                        // 类似复制拷贝数据或者证件件自动读卡
                        codes.clear();
                        // A paste of "12345678" clears the list and keeps "1" to "6"; the loop
                        // stops at six entries, so "7" and "8" are dropped. showCode runs after
                        // each added digit.
                        for (int i=0; i<s.toString().length() && codes.size() < 6; i++){
                            codes.add(""+s.toString().charAt(i));
                            showCode();
                        }
                    } else {
                        // A single character is appended only while fewer than six are held.
                        // Otherwise it is lost, because etCode has already been cleared.
                        if (codes.size() < 6) {
                            codes.add(s.toString());
                            showCode();
                        }
                    }
                }
            }
        });
        // etCode is emptied after every input, so its own text never holds a character to delete.
        // This listener removes the last stored digit instead.
        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 删除键有效并只执行一次
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN is handled, so one press removes one digit. The event is
                    // consumed only when a digit was removed; with an empty list, false leaves the
                    // key to default handling.
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        showCode();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Slot n shows entry n-1 or stays blank. With codes ["4","7"], code_1 and code_2 show 4 and 7,
     * and code_3 to code_6 are cleared.
     */
    private void showCode(){
        String temp_1 = "";
        String temp_2 = "";
        String temp_3 = "";
        String temp_4 = "";
        String temp_5 = "";
        String temp_6 = "";
        if(codes.size()>=6){
            temp_6 = codes.get(5);//最后一个值
        }
        if(codes.size()>=5){
            temp_5 = codes.get(4);
        }
        if(codes.size()>=4){
            temp_4 = codes.get(3);
        }
        if(codes.size()>=3){
            temp_3 = codes.get(2);
        }
        if(codes.size()>=2){
            temp_2 = codes.get(1);
        }
        if(codes.size()>=1){
            temp_1 = codes.get(0);
        }
        code_1.setText(temp_1);
        code_2.setText(temp_2);
        code_3.setText(temp_3);
        code_4.setText(temp_4);
        code_5.setText(temp_5);
        code_6.setText(temp_6);
    }

    public void showSoftInput() {
        // Needs both imm and etCode. The keyboard request is posted to etCode with a 200 ms delay,
        // not made at once.
        if (null != imm && null != etCode) {
            etCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(etCode, 0);
                }
            }, 200);
        }
    }

    @OnClick({R.id.close, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.submit:
                // With fewer than six digits, a toast is shown and the screen stays open.
                if(codes.size() >= 6){
                    //点击，将code返回给上级
                    Intent intent = new Intent();
                    intent.putExtra("Bundle_My_Bank_TradeNumber",mMyBankTradeNumber);
                    // Joins the six entries in order, for example "1","2","3","4","5","6" gives
                    // "123456".
                    intent.putExtra("Bundle_Money_Code",codes.get(0)+codes.get(1)+codes.get(2)+codes.get(3)+codes.get(4)+codes.get(5));
                    // 5224 is the result code the caller sees together with these two extras.
                    setResult(5224,intent);
                    finish();
                }else{
                    Toast.makeText(this, "请填写完整验证码", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }


    @Override
    public void onChargeOutCodeSuccess(ChargeOut chargeOut) {
        mMyBankTradeNumber = chargeOut.getMybankTradeNumber();
    }

    @Override
    public void onError(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        finish();
    }
}
