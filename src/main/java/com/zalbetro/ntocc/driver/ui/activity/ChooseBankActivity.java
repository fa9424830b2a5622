/*
 * Shows the bank types fetched by a BankTypePresenter, narrows them as the user types in the
 * search box, and returns the tapped bank's name and id to the caller with result code 2. The full
 * list from onGetBankTypeSuccess is kept in bankTypes. Every text change filters that full list by
 * substring of the name and hands the matches to the adapter. Because every name contains the
 * empty string, clearing the search text shows all banks again.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.BankType;
import com.zalbetro.ntocc.driver.service.contract2.BankTypeContract;
import com.zalbetro.ntocc.driver.service.presenter2.BankTypePresenter;
import com.zalbetro.ntocc.driver.ui.adapter.ChooseBankAdapter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankActivity extends BaseMvpActivity implements BankTypeContract.View {


    private BankTypePresenter bankTypePresenter=null;

    private ChooseBankAdapter chooseBankAdapter=null;

    private List<BankType.ListBean> bankTypes=null;

    /**
     * Page 1 with a count of 1000 is fetched in one request. initAdapter turns paging and
     * pull-to-refresh off, so no later page is requested.
     */
    private int page=1;

    private  int count=1000;
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.right_title_img)
    ImageView rightTitleImg;
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;


    @Override
    protected void initEventAndData() {
        title.setText("选择银行");
        bankTypePresenter=new BankTypePresenter(this);
        bankTypePresenter.attachView(this);
        bankTypePresenter.initData();

        bankTypePresenter.getBankType(MySharedPreferences.getToken(),"1",null,page,count);


        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on every edit, using the whole current text.
                containsList(editable.toString());
            }
        });



        initAdapter();
    }


    // Filters the loaded banks by name
    private void containsList(String  content){
        // Typing before the bank list has arrived changes nothing.
        if(bankTypes==null) return;
        List<BankType.ListBean> tmpList=new ArrayList<>();

        for (int i = 0; i < bankTypes.size(); i++) {
            // This is a case-sensitive substring match on the name, and matches keep their order
            // from the full list.
            if(bankTypes.get(i).getName().contains(content)){
                tmpList.add(bankTypes.get(i));
            }
        }

        if(chooseBankAdapter==null){
            initAdapter();
            return;
        }
        chooseBankAdapter.setListAll(tmpList);

    }


    private void initAdapter(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        // Both list gestures are off because the whole list arrives from the single request made
        // at startup.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        chooseBankAdapter =new ChooseBankAdapter(this);
        xRecyclerView.setAdapter(chooseBankAdapter);

        // The caller receives the extras "name" and "code", where code is the bank id turned into
        // a string.
        chooseBankAdapter.setOnItemClickListener((view, bean, i) -> {

            Intent intent=new Intent();
            intent.putExtra("name",bean.getName());
            intent.putExtra("code",bean.getId()+"");
            setResult(2,intent);

            ChooseBankActivity.this.finish();

        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_bank;
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetBankTypeSuccess(BankType bankType) {
        // The full list replaces what is shown, even if search text has already been typed.
        bankTypes=bankType.getList();
        chooseBankAdapter.setListAll(bankTypes);
    }
}
