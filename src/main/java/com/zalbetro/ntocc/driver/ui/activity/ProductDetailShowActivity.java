/*
 * Shows one cargo listing to a driver. initEventAndData reads a listing number or a share code
 * from the launching Intent and asks ProductDetailPresenter for the listing.
 * onGetProductDetailSuccess fills the route, contact, quantity, cargo, vehicle and remark views,
 * then asks ProductEvaluateListPresenter for evaluations of that listing's shipper, whose first
 * entry fills the phone, completed count and good-rating views. The call button opens a
 * confirmation dialog that dials the listing's start phone, using the productDetail saved by the
 * detail callback.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.ProductDetail;
import com.zalbetro.ntocc.driver.service.bean2.ProductEvaluate;
import com.zalbetro.ntocc.driver.service.contract2.ProductDetailContract;
import com.zalbetro.ntocc.driver.service.contract2.ProductEvaluateListContract;
import com.zalbetro.ntocc.driver.service.presenter2.ProductDetailPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.ProductEvaluateListPresenter;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

public class ProductDetailShowActivity extends BaseMvpActivity implements ProductDetailContract.View, ProductEvaluateListContract.View {

    @BindView(R.id.black) ImageView black;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.right_title) TextView rightTitle;
    @BindView(R.id.right_title_img) ImageView rightTitleImg;
    @BindView(R.id.id_toolbar) Toolbar idToolbar;
    @BindView(R.id.startAddr) TextView startAddr;
    @BindView(R.id.endAddr) TextView endAddr;
    @BindView(R.id.startAddrDetail) TextView startAddrDetail;
    @BindView(R.id.endAddrDetail) TextView endAddrDetail;
    @BindView(R.id.icon) GlideImageView icon;
    @BindView(R.id.phone) TextView phone;
    @BindView(R.id.orderNum) TextView orderNum;
    @BindView(R.id.appraise) TextView appraise;
    @BindView(R.id.productNo) TextView productNo;

    @BindView(R.id.productWeight) TextView productWeight;

    @BindView(R.id.productRemainWeight) TextView productRemainWeight;

    @BindView(R.id.productName) TextView productName;

    @BindView(R.id.carType) TextView carType;
    @BindView(R.id.carLong) TextView carLong;
    @BindView(R.id.otherAsk) TextView otherAsk;
    @BindView(R.id.llOrderText) LinearLayout llOrderText;
    @BindView(R.id.llOfferText) LinearLayout llOfferText;
    @BindView(R.id.tvContacter) TextView tvContacter;
    @BindView(R.id.tvPhone) TextView tvPhone;

    private ProductDetailPresenter productDetailPresenter = null;
    private ProductEvaluateListPresenter productEvaluateListPresenter = null;

    /**
     * Both come from Intent extras; either may be null, and both are passed to the detail request
     * as they are.
     */
    private String productNumber = null;
    private String shareCode = null;
    /**
     * Null until onGetProductDetailSuccess stores the result; the call dialog reads it to find the
     * number to dial.
     */
    private ProductDetail productDetail = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribute_product_detail_show;
    }

    @Override
    protected void initEventAndData() {
        title.setText("货源详情");

        productNumber = this.getIntent().getStringExtra("Bundle_Prodect_Number");
        shareCode = this.getIntent().getStringExtra("Bundle_Scan_Code");

        // Only the case where neither extra is present is rejected; the activity then closes
        // before any presenter exists, so no request is made.
        if (productNumber == null && shareCode == null) {
            toast("获取数据错误!");
            finish();
            return;
        }

        productDetailPresenter = new ProductDetailPresenter(this);
        productDetailPresenter.attachView(this);

        // initData runs before the request is sent. The last two arguments are the token from
        // MySharedPreferences and a fixed "2", which the evaluation request also sends.
        productDetailPresenter.initData();
        productDetailPresenter.productDetail(productNumber, shareCode, MySharedPreferences.getToken(), "2");

        // The evaluation presenter is attached after the detail request is issued. It must be in
        // place before onGetProductDetailSuccess is delivered, because that callback uses it.
        productEvaluateListPresenter = new ProductEvaluateListPresenter(this);
        productEvaluateListPresenter.attachView(this);
        productEvaluateListPresenter.initData();
    }

    @OnClick({R.id.black, R.id.call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.call:
                {
                    ProductDetailShowActivity activity = ProductDetailShowActivity.this;
                    // The callback checks productDetail and its start phone only after the user
                    // confirms. Tapping call before the detail has loaded, or for a listing with
                    // an empty phone, shows a toast instead of dialling, and the dialog is
                    // dismissed in every case.
                    new CommomDialog(this, R.style.CommomDialog, "拨打该电话吗？", (dialog, confirm) -> {
                        if (confirm) {
                            if (activity.productDetail != null && !TextUtils.isEmpty(activity.productDetail.getStartPhone())) {
                                activity.callPhone(activity.productDetail.getStartPhone());
                            }
                            else {
                                Toast.makeText(activity, "未获取到手机号！", Toast.LENGTH_SHORT).show();
                            }
                        }
                        dialog.dismiss();
                    }).setTitle("提示").setPositiveButton("拨打").setNegativeButton("取消").show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetProductDetailSuccess(ProductDetail productDetail) {
        this.productDetail = productDetail;
        productNo.setText(productDetail.getPlanNumber());

        startAddr.setText(productDetail.getStartCityName() + productDetail.getStartCountyName());
        endAddr.setText(productDetail.getEndCityName() + productDetail.getEndCountyName());

        startAddrDetail.setText(productDetail.getStartAddr());
        endAddrDetail.setText(productDetail.getEndAddr());

        tvContacter.setText(productDetail.getStartContacter());
        tvPhone.setText(productDetail.getStartPhone());

        // priceUnit picks the unit label for both the total and the remaining quantity. 1, 2 and 3
        // show the raw value with a box, piece or truckload label, and any value outside 1 to 5
        // leaves both views untouched.
        if (productDetail.getPriceUnit() == 1) {
            productWeight.setText(productDetail.getQty() + "箱");
            productRemainWeight.setText(productDetail.getStorageQty() + "箱");
        }
        else if (productDetail.getPriceUnit() == 2) {
            productWeight.setText(productDetail.getQty() + "件");
            productRemainWeight.setText(productDetail.getStorageQty() + "件");
        }
        else if (productDetail.getPriceUnit() == 3) {
            productWeight.setText(productDetail.getQty() + "车");
            productRemainWeight.setText(productDetail.getStorageQty() + "车");
        }
        else if (productDetail.getPriceUnit() == 4) {//1000kg
            // The raw quantity is divided by 1000 to give tonnes, so 12500 shows as 12.5吨.
            productWeight.setText(Double.parseDouble(productDetail.getQty() + "") / 1000 + "吨");
            productRemainWeight.setText(Double.parseDouble(productDetail.getStorageQty() + "") / 1000 + "吨");
        }
        else if (productDetail.getPriceUnit() == 5) {
            // The value is first divided by 1000000 as a long, which drops the remainder, and then
            // by 1000 as a double. So 2500000000 gives 2500 and then 2.5立方米, while 2500000 gives 2
            // and then 0.002立方米. A quantity that is not a whole number fails in Long.parseLong.
            productWeight.setText(Double.parseDouble(Long.parseLong(productDetail.getQty()) / 1000000 + "") / 1000 + "立方米");
            productRemainWeight.setText(Double.parseDouble(Long.parseLong(productDetail.getStorageQty()) / 1000000 + "") / 1000 + "立方米");
        }

        if (productDetail.getCargoName() != null) {
            productName.setText(productDetail.getCargoName());
        }
        else {
            productName.setText("暂无");
        }

        if (productDetail.getVehicleDescription() != null) {
            carType.setText(productDetail.getVehicleDescription());
        }
        else {
            carType.setText("暂无");
        }

        // Lengths are strings divided by 1000 for display in metres, and two "0" values show 暂无.
        // Otherwise a side equal to "0" shows as 0 rather than 0.0, so "0" and "9600" give 0-9.6米.
        if (productDetail.getLengthMin().equals("0") && productDetail.getLengthMax().equals("0")) {
            carLong.setText("暂无");
        }
        else {
            String valueMin = (Double.parseDouble(productDetail.getLengthMin()) / 1000) + "";
            String valueMax = (Double.parseDouble(productDetail.getLengthMax()) / 1000) + "";

            if (productDetail.getLengthMin().equals("0")) {
                valueMin = "0";
            }

            if (productDetail.getLengthMax().equals("0")) {
                valueMax = "0";
            }

            carLong.setText(valueMin + "-" + valueMax + "米");
        }

        if (productDetail.getDescription() != null) {
            otherAsk.setText(productDetail.getDescription());
        }
        else {
            otherAsk.setText("暂无");
        }

        //产品评价
        productEvaluateListPresenter.getProductEvaluateList(MySharedPreferences.getToken(), "2", productDetail.getShipperId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //------------------产品评价--------------------------------

    @Override
    public void onGetProductEvaluateListError() {

    }

    @Override
    public void onGetProductEvaluateListSuccess(List<ProductEvaluate> list) {
        // Only the first entry is used, and an empty list leaves the shipper views as they were.
        if (list.size() > 0) {
            phone.setText(list.get(0).getCellphone());
            orderNum.setText("成交量：" + list.get(0).getFinishQty());

            // The rating is the five-score count as a share of all scores, rounded up, so 7 of 9
            // gives 77.8 and shows 78%. With no scores, 0.0/0 gives NaN, which the int cast turns
            // into 0%.
            int total = list.get(0).getScore1Qty() + list.get(0).getScore2Qty() + list.get(0).getScore3Qty() + list.get(0).getScore4Qty() + list.get(0).getScore5Qty();
            int pert = (int) Math.ceil((double) (list.get(0).getScore5Qty() * 100) / total);
            appraise.setText("好评率：" + pert + "%");
        }

    }

    //--------------------拨打电话----------------------
    @SuppressLint("MissingPermission")
    private void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);

        // Without the CALL_PHONE permission the method requests it with request code 99 and
        // returns, so that tap places no call; the intent starts only when the permission is
        // already granted.
        int checkCallPhonePermission = ActivityCompat.checkSelfPermission(ProductDetailShowActivity.this,
                Manifest.permission.CALL_PHONE);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {     //判断某一权限是否被允许
            ActivityCompat.requestPermissions(ProductDetailShowActivity.this, new String[]{
                    Manifest.permission.CALL_PHONE}, 99);
            return;
        }
        startActivity(intent);
    }

}
