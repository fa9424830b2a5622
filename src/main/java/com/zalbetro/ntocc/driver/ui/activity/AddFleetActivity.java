/*
 * Lets the driver search fleets by name and pick one to join through a follow-up dialog screen. A
 * presenter is created and attached in initEventAndData. The search field's IME search action then
 * either queries through getData or empties the list, when the trimmed name is too short or fits
 * inside a generic company-name word. The searchRejected flag carries that outcome into onResume,
 * so a rejected search is not replaced by a reload. Results arrive in onGetFleetListSuccess, which
 * fills AddFleetAdapter, and the adapter's button callback opens FleetChooseCarDialog, whose
 * result can close this screen too.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.FleetList;
import com.zalbetro.ntocc.driver.service.contract2.FleetListContract;
import com.zalbetro.ntocc.driver.service.presenter2.FleetListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.AddFleetAdapter;
import com.zalbetro.ntocc.driver.ui.views.EditTextUtils;
import com.zalbetro.ntocc.driver.ui.widget.FleetChooseCarDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 添加车队
 */

public class AddFleetActivity extends BaseMvpActivity implements FleetListContract.View {

    /**
     * Request code passed to FleetChooseCarDialog and checked again in onActivityResult; both uses
     * must stay the same value.
     */
    public final static int REQUEST_CODE_Fleet = 5225;

    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.editImage)
    ImageView editImage;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.no_data)
    LinearLayout noData;

    private AddFleetAdapter addFleetAdapter = null;
    private FleetListPresenter fleetListPresenter = null;
    /**
     * Page number sent with each query; every search and resume resets it to 1 and nothing here
     * advances it, since load-more is disabled.
     */
    private int page = 1;
    /**
     * Page size sent with every query, so one page covers up to 1000 fleets.
     */
    private int count = 1000;
    /**
     * Last searched name, trimmed; null until the first IME search, and reused by every later
     * getData call, including those from onResume.
     */
    private String fleetName = null;
    /**
     * True after the last search was rejected locally, so onResume keeps the empty list instead of
     * reloading with the rejected name still held in fleetName.
     */
    private boolean searchRejected = false;

    Handler mHandler = new Handler();

    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_fleet;
    }

    @Override
    protected void initEventAndData() {
        // Attached before any getData call, since every query goes through this presenter.
        fleetListPresenter = new FleetListPresenter(this);
        fleetListPresenter.attachView(this);
        fleetListPresenter.initData();
        initAdapter();
        initEditView();
    }

    private void initEditView() {
        // The clear icon shows only while the field has focus and holds text; losing focus always
        // hides it.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (mEditText.getText().toString().isEmpty()) {
                    editImage.setVisibility(View.GONE);
                } else {
                    editImage.setVisibility(View.VISIBLE);
                }
            } else {
                editImage.setVisibility(View.GONE);
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fleetName = mEditText.getText().toString().trim();
                    // Names of zero or one character after trimming are rejected: the list is
                    // emptied, the no-data view is shown and no request is sent.
                    if (fleetName.length()<=1){
                        searchRejected = true;
                        noData.setVisibility(View.VISIBLE);
                        addFleetAdapter.setListAll(new ArrayList<>());
                        addFleetAdapter.notifyDataSetChanged();
                        return false;
                    }

                    // Example: searching 集团 passes the length check, but the last entry's indexOf
                    // returns 0, so generic becomes true and the list is emptied; a name with text
                    // beyond these words matches none of them and is searched.
                    String arr[]={"股份有限公司","物流有限公司","股份公司","物流运输车队","集团"};
                    // A name that is only part of a generic company-name word is not searched
                    boolean generic = false;
                    for (int i = 0; i <arr.length ; i++) {
                        int num=arr[i].indexOf(fleetName);
                        if(num !=-1){
                            generic = true;
                            break;
                        }
                    }
                    if (generic) {
                        searchRejected = true;
                        noData.setVisibility(View.VISIBLE);
                        addFleetAdapter.setListAll(new ArrayList<>());
                        addFleetAdapter.notifyDataSetChanged();
                    } else {
                        searchRejected = false;
                        // A fresh search always starts from page 1.
                        page = 1;
                        getData();
                    }
                }
                return false;
            }
        });
        EditTextUtils.clearButtonListener(mEditText, editImage);
        editImage.setVisibility(View.GONE);
    }

    @OnClick({R.id.black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void getData() {
        // The token comes from shared preferences, "2" is a fixed argument, and fleetName may
        // still be null, in which case no name filter is passed.
        fleetListPresenter.getFleetList(MySharedPreferences.getToken(), "2", fleetName, page, count);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on resume using the last fleetName, unless the last search was
        // rejected. On the first resume that is still null, so no name filter is passed.
        if (!searchRejected) {
            page = 1;
            getData();
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // Paging and pull-to-refresh are both off, so the list changes only through search, resume
        // or a load callback.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        addFleetAdapter = new AddFleetAdapter(this, buttonControl);
        xRecyclerView.setAdapter(addFleetAdapter);
    }

    /**
     * The adapter reports row button presses here; only type 1 is handled, opening
     * FleetChooseCarDialog with the row's fleet id under Bundle_Fleet_Id.
     */
    private AddFleetAdapter.IButtonControl buttonControl = (type, bean) -> {
        if (type == 1) {
            Bundle bundle=new Bundle();
            bundle.putString("Bundle_Fleet_Id",bean.getId());
            GlobalUtil.startActivityForResult(AddFleetActivity.this,
                    FleetChooseCarDialog.class,REQUEST_CODE_Fleet,bundle);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result intent is ignored; backType 1 from the dialog closes this screen as well,
        // and any other value keeps it open.
        if (requestCode==REQUEST_CODE_Fleet&&data!=null){
            int backType=data.getIntExtra("backType",0);
            if (backType==1){
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 查询车队业务返回
     *
     * @param fleetList
     */
    @Override
    public void onGetFleetListSuccess(FleetList fleetList) {
        // An empty list shows the no-data view, but the adapter still receives it so old rows are
        // cleared.
        if (fleetList.getList().size() == 0) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
        addFleetAdapter.setListAll(fleetList.getList());
        addFleetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {

    }
}
