/*
 * Collects a contact name, phone, region and detailed address, then submits them through
 * AddrAddEditPresenter as a new address or as an edit of an existing one. The region comes from a
 * bottom dialog with three linked wheels. AreaPresenter loads provinces, and each province or city
 * load or selection requests the next level. The callbacks refill the wheels and keep the current
 * area value in selectAreaId. Confirming the dialog copies that value into areaId, which the
 * submit checks require to differ from -1. The area callbacks write into wheels that init creates.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.Area;
import com.zalbetro.ntocc.driver.service.bean2.AddrList;
import com.zalbetro.ntocc.driver.service.contract2.AddrAddEditContract;
import com.zalbetro.ntocc.driver.service.contract2.AreaContract;
import com.zalbetro.ntocc.driver.service.presenter2.AddrAddEditPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.AreaPresenter;
import com.zalbetro.ntocc.driver.ui.views.BottomDialog;
import com.zalbetro.ntocc.driver.ui.views.wheelview.WheelView;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class AddAddrActivity extends BaseMvpActivity implements AddrAddEditContract.View, AreaContract.View {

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
    @BindView(R.id.addr_name)
    EditText addrName;
    @BindView(R.id.addr_phone)
    EditText addrPhone;
    @BindView(R.id.addr_addr)
    TextView addrAddr;
    @BindView(R.id.addr_detailed)
    EditText addrDetailed;
    @BindView(R.id.go_addr)
    Button goAddr;
    private AddrAddEditPresenter addrAddEditPresenter = null;

    /**
     * -1 means add mode; any other value read from the "AddrEditId" extra selects edit mode and is
     * passed to editAddr as the record id.
     */
    private int editId = -1;
    /**
     * lng and lat are never assigned here, so both are always sent as 0.0.
     */
    Double lng = 0.0;
    Double lat = 0.0;
    /**
     * Stays -1 until an address being edited preloads it or the dialog's OK copies selectAreaId
     * in; submitting is refused while it is -1.
     */
    int areaId = -1;
    String addr = null;
    String contactPhone = null;
    String contacter = null;
    int isDefault = 0;

    private AddrList.ListBean mAddr = new AddrList.ListBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initEventAndData() {
        editId = getIntent().getIntExtra("AddrEditId", -1);
        // In edit mode the fields below are prefilled from this bean, so opening edit mode relies
        // on the "AddrBean" extra being present.
        mAddr = (AddrList.ListBean) getIntent().getSerializableExtra("AddrBean");
        if (editId == -1) {
            title.setText("新增收货地址");
        } else {
            title.setText("修改收货地址");
            addrName.setText(mAddr.getContacter());
            addrPhone.setText(mAddr.getContactPhone());
            // Names are joined with no separator, the same format the dialog's OK writes.
            addrAddr.setText(mAddr.getProvinceName() + mAddr.getCityName() + mAddr.getCountyName());
            addrDetailed.setText(mAddr.getAddr());
            // Preloading areaId lets an edit that keeps the old region pass the submit check
            // without reopening the dialog.
            areaId = mAddr.getAreaId();
        }

        addrAddEditPresenter = new AddrAddEditPresenter(this);
        addrAddEditPresenter.attachView(this);
        addrAddEditPresenter.initData();

        areaPresenter = new AreaPresenter(this);
        areaPresenter.attachView(this);
        areaPresenter.initData();
        // Starts a cascade: the province callback requests the cities of the first province, whose
        // callback requests the areas of the first city.
        areaPresenter.province();

        init();
    }

    AreaPresenter areaPresenter = null;
    List<Area> addressListProvince = null;
    List<Area> addressListCity = null;
    List<Area> addressListArea = null;
    /**
     * Area value under the area wheel, updated on every area load or selection; it only reaches
     * areaId when the dialog is confirmed, so cancelling leaves areaId unchanged.
     */
    int selectAreaId = -1;
    @OnClick({R.id.black, R.id.addr_addr, R.id.go_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.addr_addr:
                // Reloading provinces each time the dialog opens resets all three wheels to their
                // first entries.
                areaPresenter.province();
                bottomDialog.show();
                break;
            case R.id.go_addr:
                // Checks run in field order and the first failure shows its toast and stops, so
                // the presenter is only called with all four values filled.
                if (addrName.getText().toString().isEmpty()){
                    toast("请填写联系人姓名");
                    return;
                }
                if (addrPhone.getText().toString().isEmpty()){
                    toast("请填写联系人电话");
                    return;
                }
                if (areaId == -1){
                    toast("请选择联系地址");
                    return;
                }
                if (addrDetailed.getText().toString().isEmpty()){
                    toast("请填写详细地址");
                    return;
                }
                addr = addrDetailed.getText().toString();
                contactPhone = addrPhone.getText().toString();
                contacter = addrName.getText().toString();
                if (editId == -1) {
                    addrAddEditPresenter.addAddr(MySharedPreferences.getToken(),"2",lng,lat,areaId,addr,contactPhone,contacter,isDefault);
                } else {
                    addrAddEditPresenter.editAddr(editId,MySharedPreferences.getToken(),"2",lng,lat,areaId,addr,contactPhone,contacter,isDefault);
                }
                break;
        }
    }

    @Override
    public void onError(String msg) {

    }



    @Override
    public void onAddAddrSuccess() {
        toast("添加成功");
        finish();
    }

    @Override
    public void onEditAddrSuccess() {
        toast("修改成功");
        finish();
    }

    private BottomDialog bottomDialog;
    private WheelView wvProvince;
    private WheelView wvCity;
    private WheelView wvArea;

    @Override
    public void onProvinceSuccess(List<Area> list) {
        addressListProvince = list;
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(list.get(i).getName());
        }
        // Uses the first province because the wheel is set to position 0 on the next line.
        areaPresenter.city(list.get(0).getValue());
        wvProvince.setItems(items, 0);
    }

    @Override
    public void onCitySuccess(List<Area> list) {
        // A null list is ignored, so the city wheel and addressListCity keep their previous
        // contents.
        if (list != null) {
            addressListCity = list;
            List<String> items = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i).getName());
            }
            areaPresenter.area(list.get(0).getValue());
            wvCity.setItems(items, 0);
        }
    }

    @Override
    public void onAreaSuccess(List<Area> list) {
        if (list != null) {
            addressListArea = list;
            List<String> items = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i).getName());
            }
            // An empty list makes get(0) throw. The exception is caught and selectAreaId is reset
            // to -1, so no area counts as chosen. The area wheel keeps its previous items.
            try {
                selectAreaId = list.get(0).getValue();
                wvArea.setItems(items, 0);
            } catch (Exception e) {
                selectAreaId = -1;
            }
        }
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View inflate = inflater.inflate(R.layout.dialog_select_date_time, null);

        wvProvince = (WheelView) inflate.findViewById(R.id.wvProvince);
        wvCity = (WheelView) inflate.findViewById(R.id.wvCity);
        wvArea = (WheelView) inflate.findViewById(R.id.wvArea);
        // Picking a province reloads its cities, and the city callback then reloads areas, so one
        // selection refreshes both lower wheels.
        wvProvince.setOnItemSelectedListener((position, item) -> {
            if (addressListProvince != null && addressListProvince.size() > 0) {
                areaPresenter.city(addressListProvince.get(position).getValue());
            }
        });
        wvCity.setOnItemSelectedListener((position, item) -> {
            if (addressListCity != null && addressListCity.size() > 0) {
                areaPresenter.area(addressListCity.get(position).getValue());
            }
        });
        // Only tracks the choice; nothing is written to areaId until OK is pressed.
        wvArea.setOnItemSelectedListener((position, item) -> {
            if (addressListArea != null && addressListArea.size() > 0) {
                selectAreaId = addressListArea.get(position).getValue();
            }
        });

        TextView tvOk = (TextView) inflate.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);

        tvOk.setOnClickListener(v -> {
            bottomDialog.dismiss();
            int provincePosition = wvProvince.getSelectedPosition();
            String province = wvProvince.getSelectedItem();
            String city = wvCity.getSelectedItem();
            String area = wvArea.getSelectedItem();
            // selectAreaId may be -1 after an empty area load, which keeps submitting blocked
            // until a valid area is chosen.
            areaId = selectAreaId;
            // Equal province and city names drop the city from the label: province "X", city "X",
            // area "Y" gives "XY" instead of "XXY".
            if (province.equals(city)) {
                addrAddr.setText(province + area);
            } else {
                addrAddr.setText(province + city + area);
            }
        });
        tvCancel.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });

        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(inflate);
    }
}
