/*
 * Lets the user pick a province, then a city, then a district from lists supplied by an
 * AreaPresenter, and saves the choice with its coordinates to MySharedPreferences. Each non-null
 * list from a presenter callback replaces what the single RecyclerView shows, sets api to that
 * list's level and rebuilds the letter bar. A tap on an item records the pick, updates the
 * matching label and asks the presenter for the next level. status counts how many levels are
 * chosen and decides which label texts make up the saved city and address. On submit, a chosen
 * Area whose lat or lng is "0" is first geocoded with TencentSearch, and only then are the values
 * stored and the screen closed.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.mm.opensdk.utils.Log;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.base.LetterBar;
import com.zalbetro.ntocc.driver.service.bean.Area;
import com.zalbetro.ntocc.driver.service.contract2.AreaContract;
import com.zalbetro.ntocc.driver.service.presenter2.AreaPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.ChooseAddressDialogAdapter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddrActivity extends BaseMvpActivity implements AreaContract.View {



    AreaPresenter areaPresenter=null;


    private ChooseAddressDialogAdapter chooseAddressDialogAdapter=null;

    /**
     * Last province, city and area lists received. A tap at position i reads from the list
     * matching api, which is the same list that refreshList handed to the adapter.
     */
    List<Area> addressListProvince=null;

    List<Area> addressListCity=null;

    List<Area> addressListArea=null;

    /**
     * The list shown now, which the letter bar scans when a letter is chosen.
     */
    List<Area> addressListNow=null;

    /**
     * 0 means nothing is chosen, and 1, 2 and 3 mean the province, city or area is the deepest
     * level chosen. Tapping a label steps it back down.
     */
    int status=0;

    /**
     * Starts at 1 because the province list is requested first. It changes only when a new list
     * arrives, not when an item is tapped.
     */
    int api=1;

    /**
     * The chosen province and city are kept so that tapping tvCity or tvArea can reload that
     * level's children.
     */
    Area selectProvince=null;

    Area selectCity=null;

    Area selectArea=null;

    /**
     * The deepest Area chosen so far, whose lat and lng submit saves. It stays null until the
     * first tap, and reSetAddr sets it back to null.
     */
    Area nowArea=null;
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
    @BindView(R.id.llRefreshAddr)
    LinearLayout llRefreshAddr;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.llAddr)
    LinearLayout llAddr;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.letter_bar)
    LetterBar letterBar;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.llChooseAddr)
    LinearLayout llChooseAddr;

    /**
     * Kept in a field so the letter bar listener can scroll the list.
     */
    LinearLayoutManager layoutManager;

    @Override
    protected void initEventAndData() {
        areaPresenter=new AreaPresenter(this);
        areaPresenter.attachView(this);
        areaPresenter.initData();

        areaPresenter.province();

        initAdapter();

        // The header prefers the last saved city, then the located city, then a fixed placeholder
        // text.
        if(MySharedPreferences.getLastLocationCity()==null){
            if (MySharedPreferences.getLocationCity()!=null){
                addr.setText(MySharedPreferences.getLocationCity());
            }else {
                addr.setText("暂无地址");
            }
        }else{
            addr.setText(MySharedPreferences.getLastLocationCity());
        }

    }



    private void initAdapter() {

        layoutManager=new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);

        chooseAddressDialogAdapter=new ChooseAddressDialogAdapter(this);

        xRecyclerView.setAdapter(chooseAddressDialogAdapter);
        // api tells which level (province, city, area) the list currently shows
        chooseAddressDialogAdapter.setOnItemClickListener((view, area, i) -> {

            // Example: tapping a province sets status to 1 and requests its cities. When
            // onCitySuccess delivers them, api becomes 2 and the next tap takes the city branch.
            if (api == 1) {
                nowArea=addressListProvince.get(i);
                selectProvince = addressListProvince.get(i);
                tvProvince.setText(addressListProvince.get(i).getName());
                areaPresenter.city(addressListProvince.get(i).getValue());
                status = 1;
            } else if (api == 2) {
                nowArea=addressListCity.get(i);
                selectCity = addressListCity.get(i);
                tvCity.setText(addressListCity.get(i).getName());
                // A chosen city or area label turns theme blue. The step-back handlers below set
                // it back to grey.
                tvCity.setTextColor(getResources().getColor(R.color.theme_blue));
                areaPresenter.area(addressListCity.get(i).getValue());
                status = 2;
            } else if (api == 3) {
                nowArea=addressListArea.get(i);
                selectArea = addressListArea.get(i);
                tvArea.setText(addressListArea.get(i).getName());
                tvArea.setTextColor(getResources().getColor(R.color.theme_blue));
                status = 3;
            }


        });


    }

    @OnClick({R.id.black, R.id.llRefreshAddr, R.id.tvCity, R.id.tvArea, R.id.submit,R.id.tvProvince})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            // Shows the located city again and writes null to SPLastLocationCity. If there is no
            // located city, nothing changes.
            case R.id.llRefreshAddr:


                if(MySharedPreferences.getLocationCity()!=null){
                    addr.setText(MySharedPreferences.getLocationCity());
                    MySharedPreferences.put("SPLastLocationCity",null);
                }


                break;
            case R.id.submit:

              // Submitting before any item is tapped only shows a toast.
              if(nowArea==null){
                  toast("请输入地址");
                  return;
              }

              // No stored coordinates: resolve them from the city name first
              if(nowArea.getLat().equals("0")||nowArea.getLng().equals("0")){
                  try {
                      // Geocodes the city label once at least a city is chosen, or the province
                      // label otherwise. Saving and finish happen in the callback, so this break
                      // leaves the screen open until the reply arrives.
                      getLatlon(status >= 2 ? tvCity.getText().toString() : tvProvince.getText().toString());
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  break;
              }


              // The chosen Area's own coordinates are used as they are. Example: with status 1,
              // the saved city is the province label and the address is that label alone.
              MySharedPreferences.put("SPLastLocationLon",nowArea.getLng());
              MySharedPreferences.put("SPLastLocationLat",nowArea.getLat());
                MySharedPreferences.put("SPLastLocationCity", status >= 2 ? tvCity.getText().toString() : tvProvince.getText().toString());
                // The stored address is the texts of the chosen levels joined with no separator;
                // labels of levels not chosen are left out.
                MySharedPreferences.put("SPLastLocationAddr",tvProvince.getText().toString()+(status >= 2 ? tvCity.getText().toString() : "")+(status >= 3 ? tvArea.getText().toString() : ""));
                finish();
                break;
            // Steps back to choosing an area within the chosen city. nowArea falls back to the
            // city and the area list is reloaded. Does nothing if no city is chosen yet.
            case R.id.tvArea:
                if (selectCity == null) return;
                status = 2;
                nowArea=selectCity;
                areaPresenter.area(selectCity.getValue());
                tvArea.setText("选择区");
                tvArea.setTextColor(getResources().getColor(R.color.text_999));
                break;
            // Steps back to choosing a city within the chosen province. It also clears the area
            // choice, so nowArea becomes the province.
            case R.id.tvCity:
                if (selectProvince == null) return;
                status = 1;
                nowArea=selectProvince;
                areaPresenter.city(selectProvince.getValue());
                tvCity.setText("选择市");
                tvArea.setText("选择区");
                selectArea = null;
                tvCity.setTextColor(getResources().getColor(R.color.text_999));
                tvArea.setTextColor(getResources().getColor(R.color.text_999));
                break;
            // Starts over from the province list.
            case R.id.tvProvince:
                reSetAddr();
                break;

        }

    }

    @Override
    public void onError(String error) {

    }

    /**
     * Looks up coordinates for a place name through address2geo, and the answer arrives later in
     * the listener. Only a reply that has a latLng saves the four values and closes the screen. A
     * null reply, a reply without coordinates, or a failure only writes a log.
     */
    private void getLatlon(String addr) throws Exception {

        TencentSearch tencentSearch=new TencentSearch(this,"YOUR_TENCENT_MAP_KEY","YOUR_TENCENT_MAP_SECRET");

        tencentSearch.address2geo(new Address2GeoParam(addr), new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                // The builder below only collects text for the log line.
                Address2GeoResultObject obj = (Address2GeoResultObject) baseObject;
                StringBuilder sb = new StringBuilder();
                sb.append("地址解析");
                if (obj.result.latLng != null) {
                    double latitude =obj.result.latLng.latitude;
                    double longititude =obj.result.latLng.longitude;

                    logD("纬度latitude"+latitude);
                    logD("经度longititude"+longititude);

                    MySharedPreferences.put("SPLastLocationLon",String.valueOf(longititude));
                    MySharedPreferences.put("SPLastLocationLat",String.valueOf(latitude));
                    // The city and address are built from status and the label texts at the time
                    // the reply arrives, not when submit was pressed.
                    MySharedPreferences.put("SPLastLocationCity", status >= 2 ? tvCity.getText().toString() : tvProvince.getText().toString());
                    MySharedPreferences.put("SPLastLocationAddr",tvProvince.getText().toString()+(status >= 2 ? tvCity.getText().toString() : "")+(status >= 3 ? tvArea.getText().toString() : ""));
                    finish();

                    sb.append("\n坐标：" + obj.result.latLng.toString());
                } else {
                    sb.append("\n无坐标");
                }
                Log.e("test", sb.toString());
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("test", "error code:" + statusCode + ", msg:" + responseString);
            }
        });


    }




    /**
     * Clears every choice and label, then requests provinces again. api goes back to 1 only when
     * that list arrives.
     */
    private void reSetAddr() {
        status = 0;
        selectProvince = null;
        selectCity = null;
        selectArea = null;
        nowArea=null;
        tvProvince.setText("选择省");
        tvCity.setText("选择市");
        tvArea.setText("选择区");
        tvCity.setTextColor(getResources().getColor(R.color.text_999));
        tvArea.setTextColor(getResources().getColor(R.color.text_999));
        areaPresenter.province();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_addr;
    }

    /**
     * A null list is ignored, which leaves api and the shown list as they were.
     */
    @Override
    public void onProvinceSuccess(List<Area> areas) {
        if(areas!=null){
            api = 1;
            addressListProvince=areas;
            refreshList(areas);
        }
    }

    @Override
    public void onCitySuccess(List<Area> cities) {
        if (cities!= null) {
            api = 2;
            addressListCity=cities;
            refreshList(cities);
        }
    }

    @Override
    public void onAreaSuccess(List<Area> areas) {
        if(areas != null){
            api = 3;
            addressListArea=areas;
            refreshList(areas);
        }
    }

    /**
     * Marks the first item of each run of equal initials and collects one letter per run. Example:
     * initials A, A, B give the flags true, false, true and the letters [A, B]. Runs are found
     * only between neighbours, so an unsorted list can repeat a letter.
     */
    private void refreshList(List<Area> lists) {
        addressListNow=lists;
        // Show each initial only on the first item of its group and collect the letters for the side bar
        List<String> sortLetter =new ArrayList<>();
        for (int i = 0; i < addressListNow.size(); i++) {
            if (i == 0) {
                addressListNow.get(i).setInitialShow(true);
                sortLetter.add(addressListNow.get(i).getInitial());
            } else {
                if (addressListNow.get(i).getInitial().equals(addressListNow.get(i - 1).getInitial())) {
                    addressListNow.get(i).setInitialShow(false);
                } else {
                    addressListNow.get(i).setInitialShow(true);
                    sortLetter.add(addressListNow.get(i).getInitial());
                }
            }
        }

        chooseAddressDialogAdapter.setListAll(addressListNow);
        chooseAddressDialogAdapter.notifyDataSetChanged();
        letterBar.setLetters(sortLetter);
        // The listener is replaced on every refresh and reads addressListNow when the letter is
        // chosen.
        letterBar.setOnLetterChangeListener(new LetterBar.OnLetterChangeListner() {
            @Override
            public void onLetterChanged(String letter) {

            }

            @Override
            public void onLetterChoosed(String letter) {
                // Scrolls so the first item with that initial sits at the top. If no item has it,
                // nothing scrolls.
                for (int i = 0; i < addressListNow.size(); i++) {
                    if (addressListNow.get(i).getInitial().equals(letter)) {
                        layoutManager.scrollToPositionWithOffset(i,0);
                        break;
                    }
                }
            }
        });

    }
}
