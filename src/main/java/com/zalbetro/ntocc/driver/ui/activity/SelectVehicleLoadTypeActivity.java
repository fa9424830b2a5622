/*
 * Lets the user pick a vehicle type from a list fetched through CarTypePresenter, narrow the list
 * by typing, and return the choice to the calling screen. initEventAndData attaches the presenter
 * to this view, requests the car types, sets up the list and registers a text watcher.
 * onGetCarTypeSuccess turns each CarType.ListBean into a VehicleAttribute and stores it in
 * picAnalysis, the full list that searchData filters into vehicleAttributeList. Tapping a row
 * finishes the activity with result code 1002 and puts the chosen VehicleAttribute under the extra
 * key vehicleAttribute.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;
import com.zalbetro.ntocc.driver.service.bean2.CarType;
import com.zalbetro.ntocc.driver.service.contract2.CarTypeContract;
import com.zalbetro.ntocc.driver.service.presenter2.CarTypePresenter;
import com.zalbetro.ntocc.driver.ui.adapter.SelectVehicleTypeAdapter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectVehicleLoadTypeActivity extends BaseMvpActivity implements CarTypeContract.View {
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.vehicle_recyclerView)
    XRecyclerView vehicle_recyclerView;
    SelectVehicleTypeAdapter mChoosingDriverAdapter = null;
    @BindView(R.id.title)
    TextView title;
    CarTypePresenter carTypePresenter = null;
    private List<CarType.ListBean> carTypeList = null;//车型列表
    /**
     * The full list shown when the search box is empty. onGetCarTypeSuccess only appends to it, so
     * entries from each successful response add up.
     */
    private List<VehicleAttribute> picAnalysis = new ArrayList<>();//所有车型集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_vehicle_type;
    }

    @Override
    protected void initEventAndData() {
        title.setText("选择车辆类型");
        carTypePresenter = new CarTypePresenter(this);
        carTypePresenter.attachView(this);
        carTypePresenter.initData();
        carTypePresenter.getCarType(MySharedPreferences.getToken(), "1", null, 1, 1000);
        // The adapter is created before the text watcher below is attached, so every searchData
        // call finds mChoosingDriverAdapter already set.
        initAdapter();
        // 监听编辑框变化
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit, once the text has changed, using the whole current
                // content of the box.
                searchData(s.toString());
            }
        });
    }

    /**
     * A reused buffer for filtered results; searchData clears and refills it on each keystroke
     * instead of allocating a new list.
     */
    final List<VehicleAttribute> vehicleAttributeList = new ArrayList<>();

    @OnClick(R.id.black)
    public void OnClickMethod(View view) {
        // Only the black id is bound to this handler, so this check passes for every bound click.
        int i = view.getId();
        if (i == R.id.black) {
            finish();
        }
    }

    @Override
    public void onGetCarTypeSuccess(CarType carType) {
        carTypeList = carType.getList();//获取车型
        // A null list adds nothing, but the adapter is still handed picAnalysis below.
        if (carTypeList != null) {
            for (int i = 0; i < carType.getList().size(); i++) {
                VehicleAttribute vehicleAttribute = new VehicleAttribute();
                vehicleAttribute.setLabel(carTypeList.get(i).getName());//车名
                vehicleAttribute.setValue(carTypeList.get(i).getId());//Id
                vehicleAttribute.setIsTrailer(carTypeList.get(i).getIsTrailer());//挂车
                picAnalysis.add(vehicleAttribute);
            }
        }
        mChoosingDriverAdapter.setListAll(picAnalysis);
    }

    /**
     * Keeps the picAnalysis entries whose label contains the query, using a case-sensitive match
     * and keeping their order. For example, with labels Van and Flatbed, the query a keeps both, V
     * keeps only Van, and v keeps neither. An empty query restores the full list.
     */
    private void searchData(String name) {
        vehicleAttributeList.clear();
        if (name == null || name.isEmpty()) {
            mChoosingDriverAdapter.setListAll(picAnalysis);
        } else {
            for (VehicleAttribute vehicleAttribute : picAnalysis) {
                if (vehicleAttribute.getLabel().contains(name))
                    vehicleAttributeList.add(vehicleAttribute);
            }
            mChoosingDriverAdapter.setListAll(vehicleAttributeList);
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置纵向排列
        vehicle_recyclerView.setLayoutManager(layoutManager);
        vehicle_recyclerView.setRefreshProgressStyle(0);//refresh样式
        vehicle_recyclerView.setLoadingMoreEnabled(false);//不开启上拉加载更多功能
        vehicle_recyclerView.setPullRefreshEnabled(false);//不开启下拉刷新功能
        mChoosingDriverAdapter = new SelectVehicleTypeAdapter(this);
        vehicle_recyclerView.setAdapter(mChoosingDriverAdapter);
        // putExtra compiles here only because VehicleAttribute is Parcelable or Serializable, so
        // the whole clicked item travels in the result Intent.
        mChoosingDriverAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<VehicleAttribute>) (view, item, position) -> {
            Intent intent = new Intent();
            intent.putExtra("vehicleAttribute", item);
            setResult(1002, intent);
            finish();
        });
    }

    @Override
    public void onError() {

    }
}
