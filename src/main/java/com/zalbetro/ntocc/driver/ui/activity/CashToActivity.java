/*
 * Runs the balance transfer screen for a payee whose code and name arrive as Intent extras. Setup
 * shows the payee, loads the wallet balance and limits the amount field to two decimal places. The
 * all-amount button copies the loaded balance into that field. Submit validates the payee and
 * amount, converts the amount to cents and calls chargeTo with the optional description. On
 * success the payee joins a list of at most five recent payees kept as JSON in
 * MySharedPreferences, and the screen closes.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.CodeName;
import com.zalbetro.ntocc.driver.service.bean2.Wallet;
import com.zalbetro.ntocc.driver.service.contract2.ChargeContract;
import com.zalbetro.ntocc.driver.service.contract2.WalletContract;
import com.zalbetro.ntocc.driver.service.presenter2.ChargePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.WalletPresenter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class CashToActivity extends BaseMvpActivity implements WalletContract.View, ChargeContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.moneyEdt)
    EditText moneyEdt;
    @BindView(R.id.allMoney)
    TextView allMoney;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvChoose)
    TextView tvChoose;
    @BindView(R.id.edtDescription)
    TextView edtDescription;

    private WalletPresenter walletPresenter = null;
    private ChargePresenter chargePresenter = null;

    /**
     * Loaded balance text, "0.00" until onGetWalletSuccess runs.
     */
    private String mAllMoney = "0.00";
    private int money = 0;
    /**
     * Payee code and name come only from the launching Intent; nothing on this screen edits them.
     */
    private String agentCode = null;
    private String agentName = null;
    private String description = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_to;
    }

    @Override
    protected void initEventAndData() {
        title.setText("余额转账");
        agentCode = getIntent().getStringExtra("Bundle_Cash_Code");
        agentName = getIntent().getStringExtra("Bundle_Cash_Name");
        // finish() only asks the activity to close, so the rest of setup still runs. This is why
        // submit checks the payee again.
        if (agentCode == null || agentName == null) {
            toast("获取数据错误!");
            finish();
        }
        tvChoose.setText(agentCode + "(" + agentName + ")");

        walletPresenter = new WalletPresenter(this);
        walletPresenter.attachView(this);
        walletPresenter.initData();
        chargePresenter = new ChargePresenter(this);
        chargePresenter.attachView(this);
        chargePresenter.initData();
        getData();

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keep at most two digits after the decimal point
                if (s.toString().contains(".")) {
                    // The same two-decimal rule as the withdrawal screen: "5.678" is cut to "5.67"
                    // and the cursor moves to the end. The re-fired watcher then finds two
                    // decimals and changes nothing.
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
        moneyEdt.addTextChangedListener(watcher);
    }

    private void getData() {
        walletPresenter.getWallet(MySharedPreferences.getToken(), "2");
    }


    @OnClick({R.id.black, R.id.allMoney, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.allMoney:
                moneyEdt.setText(mAllMoney);
                break;
            case R.id.submit:
                if (agentCode == null || agentName == null) {
                    Toast.makeText(this, "请重新选择或填写收款人", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (moneyEdt.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入转账金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The description is sent as typed and may be empty.
                description = edtDescription.getText().toString();
                // Amount in cents
                try {
                    // Math.round absorbs double error. 0.29 * 100 is 28.999999999999996, which
                    // rounds to 29 cents, where a cast would give 28.
                    money = (int) Math.round(Double.parseDouble(moneyEdt.getText().toString()) * 100);
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请输入转账金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                chargePresenter.chargeTo(MySharedPreferences.getToken(), "2", money, agentCode, agentName, description);
                break;

        }
    }

    @Override
    public void onGetWalletSuccess(Wallet wallet) {
        if (wallet.getAmt() == 0) {
            mAllMoney = "0.00";
        } else {
            mAllMoney = Util.toDouble00(Double.parseDouble(wallet.getAmt() + "") / 100.0);
        }
        tvAllMoney.setText("¥" + mAllMoney);
    }

    @Override
    public void onChargeInSuccess() {

    }

    @Override
    public void onChargeOutSuccess() {

    }

    @Override
    public void onChargeToSuccess() {
        toast("转账成功");

        CodeName codeName = new CodeName();
        codeName.setAgentCode(agentCode);
        codeName.setAgentName(agentName);

        // Remember up to five recent payees
        if (MySharedPreferences.getCodeName() == null) {
            List<CodeName> codeNameList = new ArrayList<>();
            codeNameList.add(codeName);
            MySharedPreferences.put("SPCodeName", JSON.toJSONString(codeNameList));
        } else {
            List<CodeName> codeNameList = JSONArray.parseArray(MySharedPreferences.getCodeName(), CodeName.class);
            // Duplicates are detected by agentCode alone. If the payee is already stored, its old
            // position and name stay and nothing is written.
            boolean ifExit = false;
            for (int i = 0; i < codeNameList.size(); i++) {
                if (codeName.getAgentCode().equals(codeNameList.get(i).getAgentCode())) {
                    ifExit = true;
                }
            }
            if (ifExit == false) {
                // Capacity is five, with the oldest entry at index 0. With A to E stored, paying F
                // removes A and appends F, giving B to F.
                if (codeNameList.size() >= 5) {
                    codeNameList.remove(0);
                }
                codeNameList.add(codeName);
                MySharedPreferences.put("SPCodeName", JSON.toJSONString(codeNameList));
            }
        }

        // The list is written before finish, so CashToChooseActivity's onResume reload shows the
        // new payee.
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String s) {

    }
}
