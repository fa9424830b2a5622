/*
 * Lets the user pick a transfer payee in one of two ways: from the recent payees stored as JSON in
 * MySharedPreferences, or by typing a payment code and name. Either way it opens CashToActivity
 * with the code and name in the extras Bundle_Cash_Code and Bundle_Cash_Name. The recent list is
 * hidden when nothing is stored and reloads on every resume, so payees saved after a transfer
 * appear on return. initAdapter must run before getData, because getData fills the adapter.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.CodeName;
import com.zalbetro.ntocc.driver.ui.adapter.ChooseCashToAdapter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashToChooseActivity extends BaseMvpActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.llQuickCash)
    LinearLayout llQuickCash;
    @BindView(R.id.edtAgentCode)
    EditText edtAgentCode;
    @BindView(R.id.edtAgentName)
    EditText edtAgentName;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Created in initAdapter; getData dereferences it, so getData must not run earlier.
     */
    ChooseCashToAdapter chooseCashToAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_to_choose;
    }

    @Override
    protected void initEventAndData() {
        title.setText("余额转账");

        initAdapter();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the stored payees, since CashToActivity adds to them before it finishes.
        getData();
    }

    private void getData() {
        if (MySharedPreferences.getCodeName() == null) {
            // A null stored value means no transfer has succeeded yet, so the quick-pick section
            // is hidden.
            llQuickCash.setVisibility(View.GONE);
        } else {
            llQuickCash.setVisibility(View.VISIBLE);
            List<CodeName> codeNameList = JSONArray.parseArray(MySharedPreferences.getCodeName(), CodeName.class);
            chooseCashToAdapter.setListAll(codeNameList);
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // The list is filled only from local storage, so paging and pull-to-refresh are turned
        // off.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        chooseCashToAdapter = new ChooseCashToAdapter(this);
        xRecyclerView.setAdapter(chooseCashToAdapter);

        // Tapping a stored payee skips the typed fields and opens the transfer screen with that
        // payee's code and name.
        chooseCashToAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<CodeName>) (view, codeName, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_Cash_Code", codeName.getAgentCode());
            bundle.putString("Bundle_Cash_Name", codeName.getAgentName());
            GlobalUtil.startActivity(this, CashToActivity.class, bundle);
        });
    }


    @OnClick({R.id.black, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.submit:
                // Fields are trimmed before every check and before being sent, so surrounding
                // spaces never reach CashToActivity.
                if (edtAgentCode.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入收款码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The length check and isCode together require exactly six letters or digits.
                // "AB12cd" passes, "AB12c" fails on length and "AB-12c" fails the pattern.
                if (edtAgentCode.getText().toString().trim().length() != 6 || !isCode(edtAgentCode.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确的收款码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edtAgentName.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入收款人", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("Bundle_Cash_Code", edtAgentCode.getText().toString().trim());
                bundle.putString("Bundle_Cash_Name", edtAgentName.getText().toString().trim());
                GlobalUtil.startActivity(this, CashToActivity.class, bundle);
                break;

        }
    }

    /**
     * Matches the whole string against six or more ASCII letters and digits, compiling the pattern
     * on each call.
     */
    public boolean isCode(String string) {
        Pattern p = Pattern.compile("^[0-9A-Za-z]{6,}$");
        Matcher m = p.matcher(string);
        return m.matches();
    }
}
