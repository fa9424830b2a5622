/*
 * Screen for creating or editing a driver route made of a start area, an end area and up to three
 * pass points, each picked from province, city and area wheels in a bottom dialog.
 * initEventAndData reads the edit id from the intent, asks WayAddEditPresenter for the existing
 * route when editing, and has AreaPresenter load provinces. A province load triggers a city load,
 * and a city load triggers an area load, so onProvinceSuccess, onCitySuccess and onAreaSuccess
 * chain into each other and end by setting selectAreaId. status records which slot the dialog
 * fills when OK is pressed. routeList holds the pass points plus a trailing add placeholder that
 * the adapter shows.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.base.MyLayoutManager;
import com.zalbetro.ntocc.driver.service.bean.Area;
import com.zalbetro.ntocc.driver.service.bean2.WayDetail;
import com.zalbetro.ntocc.driver.service.bean2.WayRouteBean;
import com.zalbetro.ntocc.driver.service.contract2.AreaContract;
import com.zalbetro.ntocc.driver.service.contract2.WayAddEditContract;
import com.zalbetro.ntocc.driver.service.presenter2.AreaPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.WayAddEditPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.MyWayAddAdapter;
import com.zalbetro.ntocc.driver.ui.views.BottomDialog;
import com.zalbetro.ntocc.driver.ui.views.wheelview.WheelView;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class MyWayAddActivity extends BaseMvpActivity implements WayAddEditContract.View, AreaContract.View{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.startAddr)
    TextView startAddr;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.routeAcount)
    TextView routeAcount;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.endAddr)
    TextView endAddr;

    private WheelView wvProvince;
    private WheelView wvCity;
    private WheelView wvArea;

    /**
     * -1 means add mode. Any other value is the id of the route being edited, and it is sent with
     * wayDetail and editWay.
     */
    int editId = -1;
    private MyWayAddAdapter myWayAddAdapter = null;
    private WayAddEditPresenter wayAddEditPresenter = null;
    /**
     * County ids for the start and end. They stay -1 until they are chosen in the dialog or loaded
     * from the route detail.
     */
    int startAreaId = -1;
    int endAreaId = -1;
    /**
     * Pass points in display order. While fewer than three real points exist, initAdd appends one
     * bean with isAdd true, which the adapter shows as the add row.
     */
    List<WayRouteBean> routeList = new ArrayList<>();
    AreaPresenter areaPresenter = null;
    List<Area> addressListProvince = null;
    List<Area> addressListCity = null;
    List<Area> addressListArea = null;
    /**
     * The slot that the dialog fills on OK: 9 for the start, 10 for the end, 0 for a new pass
     * point. Any other value changes neither address.
     */
    int status = -1;
    /**
     * Id of the area currently selected on the third wheel, or -1 when none is selected. OK does
     * nothing while it is -1.
     */
    int selectAreaId = -1;

    private BottomDialog bottomDialog;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_way_add;
    }

    @Override
    protected void initEventAndData() {
        editId = getIntent().getIntExtra("WayEditId", -1);
        // The presenter must be attached before wayDetail is called in edit mode. That call's
        // callback fills startAreaId, endAreaId and routeList.
        wayAddEditPresenter = new WayAddEditPresenter(this);
        wayAddEditPresenter.attachView(this);
        wayAddEditPresenter.initData();
        if (editId == -1){
            title.setText("添加路线");
        }else {
            title.setText("编辑路线");
            wayAddEditPresenter.wayDetail(editId, MySharedPreferences.getToken(),"2");
        }
        areaPresenter = new AreaPresenter(this);
        areaPresenter.attachView(this);
        areaPresenter.initData();
        areaPresenter.province();
        // init inflates the dialog that holds the three wheels. initAdapter attaches the list and
        // seeds the add placeholder when routeList is still empty.
        init();
        initAdapter();
    }

    @Override
    public void onError(String message) {

    }
    @OnClick({R.id.black, R.id.save, R.id.llStart, R.id.llEnd, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.black:
                finish();
                break;
            case R.id.save:
                // Start and end are checked by their displayed text. That text is set together
                // with startAreaId or endAreaId, either in the OK handler or in the detail
                // callback.
                if (startAddr.getText().toString().isEmpty()){
                    toast("请选择始发地");
                    return;
                }
                if (endAddr.getText().toString().isEmpty()){
                    toast("请选择目的地");
                    return;
                }

                // Unused pass slots stay null. The placeholder bean is removed first, then the
                // first three remaining named beans give their string ids parsed to integers.
                // Example: points with ids "12" and "34" plus the placeholder give RoutePassId1=12
                // and RoutePassId2=34, and RoutePassId3 stays null.
                Integer RoutePassId1 = null;
                Integer RoutePassId2 = null;
                Integer RoutePassId3 = null;
                if (routeList.size()>0){
                    for (int i = 0; i < routeList.size(); i++) {
                        if (routeList.get(i).isAdd() == true){
                            routeList.remove(i);

                        }

                    }

                    if (routeList.size()>0){
                        if (routeList.get(0).getName() !=null){
                            RoutePassId1 = Integer.parseInt(routeList.get(0).getId());
                        }
                        if (routeList.size() > 1){
                            if (routeList.get(1).getName() !=null){
                                RoutePassId2 = Integer.parseInt(routeList.get(1).getId());

                            }
                            if (routeList.size() > 2){
                                if (routeList.get(2).getName() != null){
                                    RoutePassId3 = Integer.parseInt(routeList.get(2).getId());
                                }

                            }
                        }

                    }


                }
    
                // editId chooses between creating and updating. Both calls pass the same area ids,
                // and the presenter's success callbacks close the screen.
                if (editId == -1){
                    wayAddEditPresenter.addWay(MySharedPreferences.getToken(),"2",startAreaId,endAreaId,RoutePassId1,RoutePassId2,RoutePassId3);
                } else{
                    wayAddEditPresenter.editWay(editId ,MySharedPreferences.getToken(),"2",startAreaId,endAreaId,RoutePassId1,RoutePassId2,RoutePassId3);
                }

                break;


            case R.id.llStart:
                // Reloading provinces resets the wheels to the first province, city and area once
                // the chained callbacks run, so an earlier choice is not carried into this dialog.
                status = 9;
                areaPresenter.province();
                bottomDialog.show();
                break;
            case R.id.llEnd:
                status = 10;
                areaPresenter.province();
                bottomDialog.show();
                break;
        }
    }

    /**
     * Tapping the placeholder row opens the dialog to add a point. The × of a real row (code 0)
     * removes that row and rebuilds the placeholder; a tap on the row itself (code 1) does nothing.
     */
    private MyWayAddAdapter.IButtonControl wayControl = (position, bean) -> {if (bean.isAdd() == true){
        // status 0 makes the OK handler append the chosen area as a new pass point.
        status = 0;

        areaPresenter.province();
        bottomDialog.show();

    }
    else if (position == 0){
        routeList.remove(bean);
        initAdd();
        myWayAddAdapter.setListAll(routeList);
        myWayAddAdapter.notifyDataSetChanged();

    }

    };

    /**
     * Attaches the adapter with wayControl as its button callback. If no route detail has filled
     * routeList yet, it seeds the single add placeholder so the first pass point can be added.
     */
    private void initAdapter(){
        MyLayoutManager linearLayoutManager = new MyLayoutManager();
        linearLayoutManager.setAutoMeasureEnabled(true);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        myWayAddAdapter = new MyWayAddAdapter(this,wayControl);
        xRecyclerView.setAdapter(myWayAddAdapter);
        if (routeList.size() == 0){
            WayRouteBean wayRouteBean = new WayRouteBean();
            wayRouteBean.setName("添加");
            wayRouteBean.setAdd(true);
            routeList.add(wayRouteBean);
            myWayAddAdapter.setListAll(routeList);
            myWayAddAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the placeholder, shows the count of real points out of three, and appends a new
     * placeholder only while fewer than three real points remain. Example: two points plus the
     * placeholder give "(2/3)" and a fresh placeholder. Three points give "(3/3)" and no
     * placeholder, so no add row is offered.
     */
    private void initAdd(){
        if (routeList.size() > 0){
            for (int i = 0; i < routeList.size(); i++) {
                if (routeList.get(i).isAdd() == true){
                    routeList.remove(i);
                }
            }
        }

        routeAcount.setText("(" + routeList.size() + "" + "/3" + ")");
        if (routeList.size()<3){
            WayRouteBean wayRouteBean = new WayRouteBean();
            wayRouteBean.setName("添加");
            wayRouteBean.setAdd(true);
            routeList.add(wayRouteBean);
        }



    }

    @Override
    public void onAddWaySuccess() {
        toast("添加成功");
        finish();
    }

    @Override
    public void onEditWaySuccess() {
        toast("编辑成功");
        finish();
    }

    @Override
    public void onGetWayDetailSuccess(WayDetail wayDetail) {
        // Only the county ids are kept for saving. The displayed text joins the city and county
        // names with no separator, the same form that the OK handler writes.
        startAreaId = wayDetail.getStartCountyId();
        endAreaId = wayDetail.getEndCountyId();
        startAddr.setText(wayDetail.getStartCityName() + wayDetail.getStartCountyName());
        endAddr.setText(wayDetail.getEndCityName() + wayDetail.getEndCountyName());

        // Each non-null pass name becomes a real bean carrying the server id, in pass order 1 to
        // 3. A null pass is skipped, so the later passes move up.
        if (wayDetail.getRoutePass1() != null){
            WayRouteBean wayRouteBean = new WayRouteBean();
            wayRouteBean.setId(wayDetail.getRoutePass1Id());
            wayRouteBean.setName(wayDetail.getRoutePass1());
            routeList.add(wayRouteBean);
        }
        if (wayDetail.getRoutePass2() != null){
            WayRouteBean wayRouteBean = new WayRouteBean();
            wayRouteBean.setId(wayDetail.getRoutePass2Id());
            wayRouteBean.setName(wayDetail.getRoutePass2());
            routeList.add(wayRouteBean);
        }
        if (wayDetail.getRoutePass3() != null){
            WayRouteBean wayRouteBean = new WayRouteBean();
            wayRouteBean.setId(wayDetail.getRoutePass3Id());
            wayRouteBean.setName(wayDetail.getRoutePass3());
            routeList.add(wayRouteBean);
        }
        // initAdd drops any placeholder already in the list and adds one back only if fewer than
        // three passes came back.
        if (routeList.size() > 0){
            initAdd();
            myWayAddAdapter.setListAll(routeList);
            myWayAddAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onProvinceSuccess(List<Area> ListProvince) {
        // The province list is kept so the wheel listener can map a selected index back to its
        // value. get(0) on an empty list throws IndexOutOfBoundsException.
        addressListProvince = ListProvince;
        List<String> provinceNames = new ArrayList<>();
        for (int i = 0; i < ListProvince.size(); i++) {
            String name = ListProvince.get(i).getName();
            provinceNames.add(name);
        }
        // The first province's cities are loaded right away, so the lower wheels match the
        // province wheel, which is reset to index 0.
        areaPresenter.city(ListProvince.get(0).getValue());
        wvProvince.setItems(provinceNames, 0);
    }

    @Override
    public void onCitySuccess(List<Area> listCity) {
        // A null list is ignored, which leaves the earlier cities and areas in place. Otherwise
        // the first city's areas are loaded next.
        if (listCity != null){
            addressListCity = listCity;
            List<String> cityNames = new ArrayList<>();
            for (int i = 0; i < listCity.size(); i++) {
                String name = listCity.get(i).getName();
                cityNames.add(name);

            }
            areaPresenter.area(listCity.get(0).getValue());
            wvCity.setItems(cityNames, 0);
        }


    }

    @Override
    public void onAreaSuccess(List<Area> listArea) {
        if (listArea != null){
            // Read by the area wheel listener to turn a selected index into selectAreaId.
            addressListArea = listArea;
            List<String> areaNames = new ArrayList<>();
            for (int i = 0; i < listArea.size(); i++) {
                String name = listArea.get(i).getName();
                areaNames.add(name);

            }
            // An empty list leaves no area selected. Other errors here are swallowed.
            selectAreaId = -1;
            try {
                wvArea.setItems(areaNames, 0);
                selectAreaId = listArea.get(0).getValue();
            }
            catch (Exception e){

            }



        }


    }

    /**
     * Builds the bottom picker dialog. Choosing a province reloads the cities, choosing a city
     * reloads the areas, and OK applies the current area to the slot named by status.
     */
    private void init() {
        //BottomDialog
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);



        wvProvince = (WheelView) contentView.findViewById(R.id.wvProvince);

        wvCity = (WheelView) contentView.findViewById(R.id.wvCity);

        wvArea = (WheelView) contentView.findViewById(R.id.wvArea);

        wvProvince.setOnItemSelectedListener((selectedIndex, item) -> {
            // The null and size checks stop a selection from indexing a list that has not loaded
            // yet or came back empty.
            if (addressListProvince != null && addressListProvince.size() > 0) {
                areaPresenter.city(addressListProvince.get(selectedIndex).getValue());


            }
        });

        wvCity.setOnItemSelectedListener((selectedIndex, item) -> {
            if (addressListCity != null && addressListCity.size() > 0) {
                areaPresenter.area(addressListCity.get(selectedIndex).getValue());
            }
        });

        wvArea.setOnItemSelectedListener((selectedIndex, item) -> {
            if (addressListArea != null && addressListArea.size() > 0) {
                selectAreaId = addressListArea.get(selectedIndex).getValue();
            }
        });


        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        // The dialog closes first, so OK with no area selected acts like cancel.
        tvOk.setOnClickListener(v -> {
            bottomDialog.dismiss();
            if (selectAreaId == -1) {
                return;
            }
            wvProvince.getSelectedPosition();
            wvProvince.getSelectedItem();
            // The address is the city name followed by the area name. The province name is left
            // out.
            String dateMonth = wvCity.getSelectedItem();
            String dateDay = wvArea.getSelectedItem();
            String address = dateMonth  + dateDay;

            if (status == 9){
                startAreaId = selectAreaId;
                startAddr.setText(address);
            } else if (status == 10){
                endAreaId = selectAreaId;
                endAddr.setText(address);
            }else if (status == 0){

                // The area id is stored as a string, and the save handler parses it back to an
                // integer.
                WayRouteBean wayRouteBean = new WayRouteBean();
                wayRouteBean.setName(address);
                wayRouteBean.setId(selectAreaId + "");
                wayRouteBean.setAdd(false);
                routeList.add(wayRouteBean);
                initAdd();
                myWayAddAdapter.setListAll(routeList);
                myWayAddAdapter.notifyDataSetChanged();





            }
            if (routeList.size() > 0){
                myWayAddAdapter.setListAll(routeList);
                myWayAddAdapter.notifyDataSetChanged();
            }



        });
        tvCancel.setOnClickListener(v -> bottomDialog.dismiss());
        // A dialog that is already showing is kept. Otherwise a new one is created with the
        // inflated content.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }

        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);

        bottomDialog.setContentView(contentView);
    }
}
