/*
 * Runs the balance withdrawal screen. Setup creates and attaches three presenters, requests the
 * wallet balance and the bank card list, and limits the amount field to two decimal places. The
 * wallet callback fills the shown balance and mAllMoney, which the all-amount button copies into
 * the field. The bank list callback preselects the default card, and a card picked in
 * MyBankCardChooseActivity replaces it through onActivityResult. Submit validates the amount and
 * card, converts the amount to integer cents and calls chargeOut, and a successful withdrawal
 * closes the screen.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.BankList;
import com.zalbetro.ntocc.driver.service.bean2.Wallet;
import com.zalbetro.ntocc.driver.service.contract2.BankListContract;
import com.zalbetro.ntocc.driver.service.contract2.ChargeContract;
import com.zalbetro.ntocc.driver.service.contract2.WalletContract;
import com.zalbetro.ntocc.driver.service.presenter2.BankListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.ChargePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.WalletPresenter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;

public class CashActivity extends BaseMvpActivity implements WalletContract.View, BankListContract.View, ChargeContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvChooseBank)
    TextView tvChooseBank;
    @BindView(R.id.llChooseBank)
    LinearLayout llChooseBank;
    @BindView(R.id.moneyEdt)
    EditText moneyEdt;
    @BindView(R.id.allMoney)
    TextView allMoney;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    private WalletPresenter walletPresenter = null;
    private ChargePresenter chargePresenter = null;
    private BankListPresenter bankListPresenter = null;

    /**
     * Balance in the same units the user types; it stays "0.00" until onGetWalletSuccess runs.
     */
    private String mAllMoney = "0.00";
    /**
     * Account number to withdraw to, set by the bank list default or by the chooser; submit
     * refuses to proceed while it is null.
     */
    private String mBankCard = null;
    private int money = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initEventAndData() {
        title.setText("余额提现");

        walletPresenter = new WalletPresenter(this);
        walletPresenter.attachView(this);
        walletPresenter.initData();
        chargePresenter = new ChargePresenter(this);
        chargePresenter.attachView(this);
        chargePresenter.initData();
        bankListPresenter = new BankListPresenter(this);
        bankListPresenter.attachView(this);
        bankListPresenter.initData();
        getData();

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keep at most two digits after the decimal point
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot. For "12.345" the length is 6 and the
                    // dot is at 2, so 6 - 1 - 2 = 3 > 2 and the text is cut at index 5, giving
                    // "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText fires this watcher again, but the shortened text has two
                        // decimals, so the second pass changes nothing. setSelection puts the
                        // cursor back at the end.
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

    /**
     * Both requests use the stored token, and their results arrive in onGetWalletSuccess and
     * onGetBankListSuccess.
     */
    private void getData() {
        walletPresenter.getWallet(MySharedPreferences.getToken(), "2");
        bankListPresenter.getBankList(MySharedPreferences.getToken(), "2", 1, 100);
    }

    public static final int REQUEST_CODE_ChooseBank = 10088;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for the chooser's request code that returns an Intent replaces the card;
        // otherwise the current selection stays.
        if (REQUEST_CODE_ChooseBank == requestCode && null != data) {
            BankList.ListBean bean = (BankList.ListBean) data.getSerializableExtra("Bundle_Choose_Bank_Card");
            mBankCard = bean.getAccountNumber();
            // The label is the bank name followed by the last four digits of the account number in
            // parentheses.
            tvChooseBank.setText(bean.getBankName() + "(" + mBankCard.substring(mBankCard.length() - 4, mBankCard.length()) + ")");
        }

    }


    @OnClick({R.id.black, R.id.llChooseBank, R.id.allMoney, R.id.submit})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.llChooseBank:
                intent = new Intent(this, MyBankCardChooseActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ChooseBank);
                break;
            case R.id.allMoney:
                moneyEdt.setText(mAllMoney);
                break;
            case R.id.submit:
                // Checks run in this order: empty amount, missing card, then unparsable text such
                // as "." that throws NumberFormatException and gets the same toast as an empty
                // field.
                if (moneyEdt.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mBankCard == null) {
                    Toast.makeText(this, "请选择提现银行卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Amount in cents
                try {
                    // Rounding instead of casting matters. 0.29 * 100 evaluates to
                    // 28.999999999999996 in double, so a cast would send 28 cents, while
                    // Math.round sends 29.
                    money = (int) Math.round(Double.parseDouble(moneyEdt.getText().toString()) * 100);
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请填写提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                chargePresenter.chargeOut(MySharedPreferences.getToken(), "2", money, mBankCard);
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
        toast("提现成功");
        finish();
    }

    @Override
    public void onChargeToSuccess() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onGetBankListSuccess(BankList bankList) {
        // Every entry with isDefault equal to 1 overwrites the selection, so the last flagged
        // entry wins. An empty list leaves mBankCard unchanged.
        if (bankList.getList().size() > 0) {
            for (int i = 0; i < bankList.getList().size(); i++) {
                if (bankList.getList().get(i).getIsDefault() == 1) {
                    mBankCard = bankList.getList().get(i).getAccountNumber();
                    tvChooseBank.setText(bankList.getList().get(i).getBankName() + "(" + mBankCard.substring(mBankCard.length() - 4, mBankCard.length()) + ")");
                }
            }

        }
    }
}
