/*
 * Shows the settlement screen for a cargo listing. On it a driver picks a vehicle, enters a
 * transport quantity and, in mode 30, a unit price or a fixed fee, then sends a grab, quote or
 * familiar-order request. The listing arrives as a serialized intent extra. initEventAndData
 * attaches three presenters, and their callbacks supply the preselected vehicle, the contract text
 * and the outcome of the request. initData installs the text watchers first and only then sets the
 * layout, labels and initial quantity, so that quantity text already drives the fee displays.
 * submitAll validates the inputs, shows the contract dialog and calls the presenter method for the
 * mode; each success callback posts an EventBus message and closes the screen.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.bean2.Content;
import com.zalbetro.ntocc.driver.service.bean2.ProductDetail;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarListContract;
import com.zalbetro.ntocc.driver.service.contract2.ContentContract;
import com.zalbetro.ntocc.driver.service.contract2.OrderOfferContract;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.ContentPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OrderOfferPresenter;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialogNew;
import com.zalbetro.ntocc.driver.ui.widget.TranslateDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zalbetro.ntocc.driver.utils.thirdUtils.WXLoginUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for three presenter contracts. The mode and priceType decide which fee inputs
 * are visible, the text watchers keep totalFee and offerFixedUnitFee in step with the inputs, and
 * submitAll reads those fields back.
 */
public class ProductSubmitActivity extends BaseMvpActivity implements AutoAuthCarListContract.View,OrderOfferContract.View,ContentContract.View {

    /**
     * Request code for the car chooser; onActivityResult matches it before reading the chosen car.
     */
    public static final int REQUEST_CODE_CHOOSE_CAR = 10088;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.planNumber)
    TextView planNumber;
    @BindView(R.id.carNo)
    TextView carNo;
    @BindView(R.id.defaultCar)
    TextView defaultCar;
    @BindView(R.id.changeCar)
    TextView changeCar;
    @BindView(R.id.remainWeight)
    TextView remainWeight;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.unit2)
    TextView unit2;
    @BindView(R.id.editTransWeight)
    EditText editTransWeight;

    @BindView(R.id.llOfferFixedFee)
    LinearLayout llOfferFixedFee;
    @BindView(R.id.offerFixedUnitFee)
    TextView offerFixedUnitFee;
    @BindView(R.id.offerFixedUnitFeeRMB)
    TextView offerFixedUnitFeeRMB;

    @BindView(R.id.offerText)
    LinearLayout offerText;
    @BindView(R.id.offerRate)
    TextView offerRate;

    @BindView(R.id.llEditFixedFee)
    LinearLayout llEditFixedFee;
    @BindView(R.id.editFixedFee)
    EditText editFixedFee;

    @BindView(R.id.llEditFee)
    LinearLayout llEditFee;
    @BindView(R.id.editTransFee)
    EditText editTransFee;

    @BindView(R.id.llShowFee)
    LinearLayout llShowFee;
    @BindView(R.id.llTotalFee)
    LinearLayout llTotalFee;
    @BindView(R.id.totalFee)
    TextView totalFee;

    @BindView(R.id.rmb)
    TextView rmb;

    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.llOpenCustomer)
    LinearLayout llOpenCustomer;
    @BindView(R.id.imgCloseCustomer)
    ImageView imgCloseCustomer;
    @BindView(R.id.llCustomer)
    LinearLayout llCustomer;


    /**
     * Listing passed in by the caller; nearly every method reads it, so it must be set before
     * initData runs.
     */
    private ProductDetail productDetail = null;
    /**
     * Vehicle id sent with every submission; it stays -1 until the car list callback or the
     * chooser supplies a car.
     */
    int carId = -1;
    private int isLoadQty = 1;//是否可以填写运输量 0否 1是
    private int isTail = 0;//是否是尾货 0 不是， 1 是
    /**
     * Quantity limits copied from the listing in its stored units, such as thousandths of a ton
     * for price unit 4. They are therefore compared against scaled input, not against the typed
     * text.
     */
    private long loadMaxQty;
    private long loadMinQty;
    private OrderOfferPresenter orderOfferPresenter = null;
    private AutoAuthCarListPresenter autoAuthCarListPresenter = null;
    private ContentPresenter contentPresenter;
    /**
     * Starts at 4, which selects the per-unit fee layout; only mode 30 overwrites it from the
     * listing.
     */
    int priceType = 4;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_submit;
    }

    @Override
    protected void initEventAndData() {
        title.setText("货源结算");

        Intent intent = getIntent();
        productDetail = (ProductDetail) intent.getSerializableExtra("Bundle_Prodect_Detail");
        if(productDetail == null){
            finish();
        }

        // Each presenter is attached to this view before initData is called on it, and the
        // requests that follow report back through the contract callbacks below.
        orderOfferPresenter = new OrderOfferPresenter(this);
        orderOfferPresenter.attachView(this);
        orderOfferPresenter.initData();

        autoAuthCarListPresenter = new AutoAuthCarListPresenter(this);
        autoAuthCarListPresenter.attachView(this);
        autoAuthCarListPresenter.initData();

        // Fetches the driver's cars so that onGetAutoAuthCarListSuccess can preselect one; until a
        // result arrives, carId keeps -1.
        autoAuthCarListPresenter.getAutoAuthCarList("2", MySharedPreferences.getToken(), null);

        contentPresenter = new ContentPresenter(this);
        contentPresenter.attachView(this);
        contentPresenter.initData();
        // The text arrives in onGetContentSuccess and is kept in mContent for the confirmation
        // dialog in submitAll.
        contentPresenter.getContent("agreement_transport_driver");//获取委托运输合同内容

        // Runs after the presenters exist; the quantity text set inside initData fires the
        // watchers at once.
        initData();

        llOpenCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before opening WeChat customer service; the dialog is
                // dismissed whichever button is pressed.
                new CommomDialogNew(ProductSubmitActivity.this, R.style.CommomDialog, "即将跳转到微信客服，是否继续",
                        (dialog, isCancel) -> {
                            if (!isCancel) {
                                // The request is sent only when the installed WeChat reports at
                                // least this API level; otherwise confirming just closes the
                                // dialog.
                                if (WXLoginUtil.api.getWXAppSupportAPI() >= 671090490) {
                                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"; // 客服URL
                                    WXLoginUtil.api.sendReq(req);
                                }
                            }
                            dialog.dismiss();
                        }).setTitle("提示").setPositiveButton("取消").setNegativeButton("继续").show();

            }
        });

        imgCloseCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the banner only until the next onResume.
                llCustomer.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();


        // Shows the customer-service banner on every resume, so a banner closed earlier returns,
        // for instance after coming back from the car chooser.
        llCustomer.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the mode-30 layout between a fixed total fee (types 1 and 3) and a typed unit price
     * (every other type). It shows the rate row only for types 1 and 2 and clears both fee inputs
     * so that no stale figure survives a switch.
     */
    private void changePriceType(int priceType){

        //价格类型
        if(priceType == 1 || priceType == 3){

            llEditFixedFee.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            llOfferFixedFee.setVisibility(View.VISIBLE);

            llEditFee.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            llTotalFee.setVisibility(View.GONE);

        }else{
            llEditFixedFee.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            llOfferFixedFee.setVisibility(View.GONE);

            llEditFee.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            llTotalFee.setVisibility(View.VISIBLE);
        }

        if(priceType == 1 || priceType == 2){
            offerText.setVisibility(View.VISIBLE);
        }else{
            offerText.setVisibility(View.GONE);
        }

        if(productDetail.getServiceRate()!=null){
            // The two rates are summed and divided by 1000 to give a percentage; for example, 3000
            // plus 2000 shows 5.0%.
            offerRate.setText("" + (Double.parseDouble("" + (productDetail.getServiceRate() + productDetail.getDriverRate()))/1000.0) + "%");
        }

        // Clearing the fee inputs fires their watchers, and the placeholders set after that leave
        // the totals pending until the driver types again.
        editTransFee.setText("");
        editFixedFee.setText("");
        offerFixedUnitFee.setText("等待计算");
        totalFee.setText("等待计算");
        rmb.setVisibility(View.GONE);

    }

    /**
     * Copies the limits from the listing, installs the watchers, then sets the mode layout and,
     * for each price unit, the labels and the initial quantity. Because the watchers already
     * exist, each setText on editTransWeight recomputes the totals. Outside mode 30 that fills
     * totalFee from the listed price; in mode 30 it stays pending until a fee is typed.
     */
    private void initData(){

        isLoadQty = productDetail.getIsLoadQty();
        loadMaxQty = productDetail.getLoadMaxQty();
        loadMinQty = productDetail.getLoadMinQty();
        isTail = productDetail.getIsTail();

        initEditView();

        planNumber.setText("计划号：" + productDetail.getPlanNumber());
        // Mode 30 is a quote in which the driver types the fee, so the listed-fee row is hidden
        // and changePriceType chooses the inputs.
        if(productDetail.getMode() == 30){
            submit.setText("确认报价");

            llShowFee.setVisibility(View.GONE);

            priceType = productDetail.getPriceType();
            changePriceType(priceType);

        }else if(productDetail.getMode() == 10){
            // Mode 10 grabs at the listed price, so only the computed total is shown and both fee
            // inputs are hidden.
            submit.setText("确认抢单");

            llShowFee.setVisibility(View.VISIBLE);


            llEditFee.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            llEditFixedFee.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            llOfferFixedFee.setVisibility(View.GONE);

        }else{
            // Every other mode hides all fee rows, yet submitAll still requires the watcher to
            // have computed totalFee.
            submit.setText("确认接单");

            llEditFee.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            llEditFixedFee.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            llOfferFixedFee.setVisibility(View.GONE);
            llShowFee.setVisibility(View.GONE);
            llTotalFee.setVisibility(View.GONE);

        }

        // Price unit 1 counts boxes in whole numbers; units 2 to 5 follow the same pattern with
        // their own labels and scaling.
        if(productDetail.getPriceUnit() == 1){
            remainWeight.setText(productDetail.getStorageQty() + "箱");

            // The unit price is stored in hundredths. An exact multiple of 100 is shown with
            // integer division to avoid a trailing .0, so 12300 shows 123 while 12345 shows
            // 123.45.
            if(productDetail.getUnitPrice()%100 == 0){
                productPrice.setText("" + (productDetail.getUnitPrice()/100) + "元/箱");
            }else{
                productPrice.setText("" + (Double.parseDouble("" + productDetail.getUnitPrice())/100.0) + "元/箱");
            }

            unit.setText("箱");
            unit2.setText("元/箱");
            offerFixedUnitFeeRMB.setText("元/箱)");

            editTransWeight.setText("" + productDetail.getLoadQty());
            // For tail cargo the quantity is locked to the remaining stock when that stock is
            // below the minimum (editable quantity) or below the load quantity (fixed quantity).
            // For example, 800 left against a minimum of 1000 locks the field at 800.
            if(isTail == 1){
                if(isLoadQty == 1 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadMinQty())){
                    editTransWeight.setText("" + productDetail.getStorageQty());
                    editTransWeight.setEnabled(false);
                    editTransWeight.setGravity(Gravity.END);
                    line1.setVisibility(View.GONE);
                }
                if(isLoadQty == 0 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadQty())){
                    editTransWeight.setText("" + productDetail.getStorageQty());
                    editTransWeight.setEnabled(false);
                    editTransWeight.setGravity(Gravity.END);
                    line1.setVisibility(View.GONE);
                }
            }

        }else if(productDetail.getPriceUnit() == 2){
            remainWeight.setText(productDetail.getStorageQty() + "件");

            if(productDetail.getUnitPrice()%100 == 0){
                productPrice.setText("" + (productDetail.getUnitPrice()/100) + "元/件");
            }else{
                productPrice.setText("" + (Double.parseDouble("" + productDetail.getUnitPrice())/100.0) + "元/件");
            }

            unit.setText("件");
            unit2.setText("元/件");
            offerFixedUnitFeeRMB.setText("元/件)");

            editTransWeight.setText("" + productDetail.getLoadQty());
            if(isTail == 1){
                if(isLoadQty == 1 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadMinQty())){
                    editTransWeight.setText("" + productDetail.getStorageQty());
                    editTransWeight.setEnabled(false);
                    editTransWeight.setGravity(Gravity.END);
                    line1.setVisibility(View.GONE);
                }
                if(isLoadQty == 0 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadQty())){
                    editTransWeight.setText("" + productDetail.getStorageQty());
                    editTransWeight.setEnabled(false);
                    editTransWeight.setGravity(Gravity.END);
                    line1.setVisibility(View.GONE);
                }
            }
        }else if(productDetail.getPriceUnit() == 3){
            remainWeight.setText(productDetail.getStorageQty() + "车");

            if(productDetail.getUnitPrice()%100 == 0){
                productPrice.setText("" + (productDetail.getUnitPrice()/100) + "元/车");
            }else{
                productPrice.setText("" + (Double.parseDouble("" + productDetail.getUnitPrice())/100.0) + "元/车");
            }

            unit.setText("车");
            unit2.setText("元/车");
            offerFixedUnitFeeRMB.setText("元/车)");

            // A truck load is always one vehicle, so the field is fixed at 1. Outside mode 30 the
            // total then equals the unit price in yuan, for example 45000 shows 450.
            editTransWeight.setText("1");
            editTransWeight.setEnabled(false);
            editTransWeight.setGravity(Gravity.END);
            line1.setVisibility(View.GONE);

            if(productDetail.getMode() != 30){
                totalFee.setText(Util.toDoubleNo00(Double.parseDouble("" +productDetail.getUnitPrice())/100.0));
            }

        }else if(productDetail.getPriceUnit() == 4){
            // Tons are stored in thousandths, so a stock of 2500 shows 2.5.
            remainWeight.setText("" + (Double.parseDouble("" + productDetail.getStorageQty())/1000.0) + "吨");

            if(productDetail.getUnitPrice()%100 == 0){
                productPrice.setText("" + (productDetail.getUnitPrice()/100) + "元/吨");
            }else{
                productPrice.setText("" + (Double.parseDouble("" + productDetail.getUnitPrice())/100.0) + "元/吨");
            }
            unit.setText("吨");
            unit2.setText("元/吨");
            offerFixedUnitFeeRMB.setText("元/吨)");

            // The integer load quantity is divided by 1000.0 before display, so 1500 shows 1.5.
            editTransWeight.setText(Util.deleteZeroUtil(""+productDetail.getLoadQty()/1000.0));
            if(isTail == 1){
                if(isLoadQty == 1 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadMinQty())){
                    editTransWeight.setText("" + (Double.parseDouble("" + productDetail.getStorageQty())/1000.0));
                    editTransWeight.setEnabled(false);
                    editTransWeight.setGravity(Gravity.END);
                    line1.setVisibility(View.GONE);
                }
                if(isLoadQty == 0 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadQty())){
                    editTransWeight.setText("" + (Double.parseDouble("" + productDetail.getStorageQty())/1000.0));
                    editTransWeight.setEnabled(false);
                    editTransWeight.setGravity(Gravity.END);
                    line1.setVisibility(View.GONE);
                }
            }
        }else if(productDetail.getPriceUnit() == 5){
            // Volume is stored in billionths of a cubic meter. The long division by 1000000 drops
            // the lowest six digits before the division by 1000.0, so 2500000000 shows 2.5.
            remainWeight.setText("" + (Double.parseDouble("" + new Long(productDetail.getStorageQty())/1000000L)/1000.0) + "立方米");
            if(productDetail.getUnitPrice()%100 == 0){
                productPrice.setText("" + (productDetail.getUnitPrice()/100)  + "元/立方米");
            }else{
                productPrice.setText("" + (Double.parseDouble("" + productDetail.getUnitPrice())/100.0)  + "元/立方米");
            }

            unit.setText("方");
            unit2.setText("元/方");
            offerFixedUnitFeeRMB.setText("元/方)");

            editTransWeight.setText(Util.deleteZeroUtil(""+productDetail.getLoadQty()/1000000L/1000.0));
            if(isTail == 1){
                if(isLoadQty == 1 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadMinQty())){
                    editTransWeight.setText("" + (Double.parseDouble("" + new Long(productDetail.getStorageQty())/1000000L)/1000.0));
                    editTransWeight.setEnabled(false);
                    editTransWeight.setGravity(Gravity.END);
                    line1.setVisibility(View.GONE);
                }
                if(isLoadQty == 0 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadQty())){
                    editTransWeight.setText("" + (Double.parseDouble("" + new Long(productDetail.getStorageQty())/1000000L)/1000.0));
                    editTransWeight.setEnabled(false);
                    editTransWeight.setGravity(Gravity.END);
                    line1.setVisibility(View.GONE);
                }
            }
        }

        // A non-editable quantity is locked for every price unit, whatever the branches above did.
        if(isLoadQty == 0){
            editTransWeight.setEnabled(false);
            editTransWeight.setGravity(Gravity.END);
            line1.setVisibility(View.GONE);
        }

    }

    /**
     * Routes the back button, the car row and the submit button; the car chooser reports back
     * through onActivityResult.
     */
    @OnClick({R.id.black,R.id.llCar,R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.llCar:
                //车辆列表
                GlobalUtil.startActivityForResult(this, AuthCarListChooseActivity.class, REQUEST_CODE_CHOOSE_CAR);
                break;
            case R.id.submit:
                //提交
                submitAll();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code and a non-null intent are checked. The chosen car replaces the
        // preselected one, and its default badge is shown or hidden to match.
        if(requestCode == REQUEST_CODE_CHOOSE_CAR && data!= null){
            AutoAuthCarList mCarDetail = (AutoAuthCarList) data.getSerializableExtra("Bundle_Choose_Car");

            carNo.setText(mCarDetail.getPlateNumber());
            carId =  Integer.parseInt(mCarDetail.getVehicleId());

            if(mCarDetail.getIsDefault() == 0){
                defaultCar.setVisibility(View.GONE);
            }else{
                defaultCar.setVisibility(View.VISIBLE);
            }

        }

    }
    /**
     * Contract text for the confirmation dialog; it stays null until onGetContentSuccess delivers
     * it.
     */
    String mContent = null;

    /**
     * Validates in this order: quantity present and positive, fee present for mode 30 (or a
     * computed total otherwise), unit-specific min/max, and remaining stock. Only then is the
     * contract confirmation shown. Any parse failure, such as a lone ".", falls into the catch
     * below and shows a message.
     */
    private void submitAll(){

        //运输量
        Long mNumber;

        try{
            if(editTransWeight.getText().toString().isEmpty()){
                Toast.makeText(this,"请填写运输量",Toast.LENGTH_LONG).show();
                return;
            }
            // A zero or negative quantity gets the same message as an empty field.
            if(Double.parseDouble(editTransWeight.getText().toString()) <= 0){
                Toast.makeText(this,"请填写运输量",Toast.LENGTH_LONG).show();
                return;
            }

            //单价/提成比例
            if(productDetail.getMode() == 30){
                //报价
                if(priceType == 1 || priceType == 3){
                    // Mode 30 requires the fee input that changePriceType made visible: the fixed
                    // fee for types 1 and 3, the unit price otherwise.
                    if(editFixedFee.getText().toString().isEmpty()){
                        Toast.makeText(this,"请填写运费",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if(Double.parseDouble(editFixedFee.getText().toString()) <=0){
                        Toast.makeText(this,"运费不能为0",Toast.LENGTH_LONG).show();
                        return;
                    }
                }else{
                    if(editTransFee.getText().toString().isEmpty()){
                        Toast.makeText(this,"请填写单价",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if(Double.parseDouble(editTransFee.getText().toString()) <=0){
                        Toast.makeText(this,"单价不能为0",Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }else{
                // Outside mode 30 the fee is the total computed by the watcher, so the placeholder
                // means the quantity could not be turned into a total.
                if(totalFee.getText().toString().equals("等待计算")){
                    Toast.makeText(this,"请填写正确的运输量",Toast.LENGTH_LONG).show();
                    return;
                }
            }

            //输入的内容校验
            if(productDetail.getPriceUnit() ==4){
                // Typed tons go through Util.formatDouble3 with factor 1000 so they compare
                // against loadMinQty and loadMaxQty in stored units. The messages divide by 1000
                // again, so a stored minimum of 5000 reads as 5 tons.
                mNumber = Util.formatDouble3(editTransWeight.getText().toString().trim(),"1000");
                // The minimum applies only while the quantity is editable and the stock exceeds
                // the minimum, so a tail lot locked to its smaller remaining stock still passes.
                if(mNumber < loadMinQty && isLoadQty == 1 && new Long(productDetail.getStorageQty()) > new Long(productDetail.getLoadMinQty())){
                    Toast.makeText(this,"运输量小于最小运输量" + Util.deleteZeroUtil(""+(loadMinQty/1000.0)) +"吨",Toast.LENGTH_LONG).show();
                    return;
                }
                if(mNumber > loadMaxQty){
                    Toast.makeText(this,"运输量大于最大运输量" + Util.deleteZeroUtil(""+(loadMaxQty/1000.0)) +"吨",Toast.LENGTH_LONG).show();
                    return;
                }
            }else if(productDetail.getPriceUnit() ==5){
                // Cubic meters use factor 1000000000, matching the display scaling in initData.
                mNumber = Util.formatDouble3(editTransWeight.getText().toString().trim(),"1000000000");
                if(mNumber < loadMinQty && isLoadQty == 1 && new Long(productDetail.getStorageQty()) > new Long(productDetail.getLoadMinQty())){
                    Toast.makeText(this,"运输量小于最小运输量" + Util.deleteZeroUtil(""+(loadMinQty/1000000L/1000.0)) +"立方米",Toast.LENGTH_LONG).show();
                    return;
                }
                if(mNumber > loadMaxQty){
                    Toast.makeText(this,"运输量大于最大运输量" + Util.deleteZeroUtil(""+(loadMaxQty/1000000L/1000.0)) +"立方米",Toast.LENGTH_LONG).show();
                    return;
                }
            }else if(productDetail.getPriceUnit() == 1){
                // Boxes and pieces are whole numbers, so a decimal makes new Long throw and the
                // catch reports the bad format.
                mNumber = new Long(editTransWeight.getText().toString());
                if(mNumber < loadMinQty && isLoadQty == 1 && new Long(productDetail.getStorageQty()) > new Long(productDetail.getLoadMinQty())){
                    Toast.makeText(this,"运输量小于最小运输量" + loadMinQty +"箱",Toast.LENGTH_LONG).show();
                    return;
                }
                if(mNumber > loadMaxQty){
                    Toast.makeText(this,"运输量大于最大运输量" + loadMaxQty +"箱",Toast.LENGTH_LONG).show();
                    return;
                }
            }else if(productDetail.getPriceUnit() == 2){
                mNumber = new Long(editTransWeight.getText().toString());
                if(mNumber < loadMinQty && isLoadQty == 1 && new Long(productDetail.getStorageQty()) > new Long(productDetail.getLoadMinQty())){
                    Toast.makeText(this,"运输量小于最小运输量" + loadMinQty +"件",Toast.LENGTH_LONG).show();
                    return;
                }
                if(mNumber > loadMaxQty){
                    Toast.makeText(this,"运输量大于最大运输量" + loadMaxQty +"件",Toast.LENGTH_LONG).show();
                    return;
                }
            }else{
                // Truck loads and any other price unit skip the limits; for trucks the field holds
                // 1.
                mNumber = new Long(editTransWeight.getText().toString());
            }
            // Every unit ends with this check of the scaled quantity against the remaining stock,
            // in the same stored units.
            if(mNumber > new Long("" + productDetail.getStorageQty())){
                Toast.makeText(this,"运输量大于剩余量",Toast.LENGTH_LONG).show();
                return;
            }

            // Copied into an effectively final local so that the dialog lambda can capture it.
            Long finalMNumber = mNumber;

            // Shows the contract text; a request is sent only when the dialog reports action 1.
            TranslateDialog translateDialog = new TranslateDialog(this, R.style.CommomDialog, mContent,
                    (dialog,action) -> {
                        if(action == 1){
                            if(productDetail.getMode() == 30){
                                //报价
                                String mFee;
                                // The fee is read from whichever input changePriceType left
                                // visible and is converted with factor 100, matching the
                                // hundredths used for listed prices.
                                if(priceType == 1 || priceType == 3){
                                    mFee = editFixedFee.getText().toString();
                                }else{
                                    mFee = editTransFee.getText().toString();
                                }
                                orderOfferPresenter.offerProduct(MySharedPreferences.getToken(),"2",productDetail.getPlanNumber(),
                                        carId,finalMNumber,Util.formatDouble3(mFee,"100"));
                            }else if(productDetail.getMode() == 10){
                                //抢
                                Long mPrice = Util.formatDouble3(totalFee.getText().toString().replace(" ",""),"100");
                                // Grab requests send the computed total with spaces removed,
                                // converted with factor 100 as quotes are.
                                orderOfferPresenter.orderProduct(MySharedPreferences.getToken(),"2",productDetail.getPlanNumber(),carId,finalMNumber,mPrice);
                            }else if(productDetail.getMode() == 6 || productDetail.getMode() == 50){
                                //抢
                                Long mPrice = Util.formatDouble3(totalFee.getText().toString().replace(" ",""),"100");
                                // Modes 6 and 50 send the same figures to the familiar-order
                                // request; for any other mode, confirming the dialog sends
                                // nothing.
                                orderOfferPresenter.orderProductFamiliar(MySharedPreferences.getToken(),"2",productDetail.getPlanNumber(),carId,finalMNumber,mPrice);
                            }
                        }
                    });

            translateDialog.show();

        }catch (Exception e){
            // Catches parse failures from any check above and leaves the screen open for
            // correction.
            Toast.makeText(this,"输入内容格式不正确",Toast.LENGTH_LONG).show();
        }


    }


    /**
     * Presenter errors are not shown; the screen stays as it is.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onError(String error) {

    }
    /**
     * Car preselected by the list callback; a later choice from the chooser updates only carId and
     * the labels, not this field.
     */
    AutoAuthCarList mCarDetail = null;
    @Override
    public void onGetAutoAuthCarListSuccess(List<AutoAuthCarList> mData) {

        if(mData == null ){
            return ;
        }

        try{
            if(mData.size() == 0){
                return ;
            }

            List<AutoAuthCarList> mDataTemp = new ArrayList<>() ;
            for(int i=0;i<mData.size();i++){
                if(mData.get(i).getIsDefault() == 1){
                    mDataTemp.add(mData.get(i));
                }
            }

            if(mDataTemp.size() == 0){
                mCarDetail = mData.get(0);
            }else{
                mCarDetail = mDataTemp.get(0);
            }

            carNo.setText(mCarDetail.getPlateNumber());
            carId =  Integer.parseInt(mCarDetail.getVehicleId());

        }catch (Exception e){

        }



    }

    /**
     * Installs three watchers that cap decimals and refresh the derived fee displays. When a
     * watcher truncates, it calls setText inside onTextChanged, which runs the watcher again on
     * the shortened text before the outer call carries on with it.
     */
    private void initEditView(){

        editTransWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    //校验
                    if(!(productDetail.getPriceUnit() == 4 || productDetail.getPriceUnit() == 5)){
                        if (s.toString().contains(".")) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") );
                            editTransWeight.setText(s);
                            editTransWeight.setSelection(s.length());
                        }
                    }else{
                        if (s.toString().contains(".")) {
                            // Tons and cubic meters keep at most three decimals, so 1.2345 becomes
                            // 1.234, matching the finest step that the 1000 scaling in submitAll
                            // keeps.
                            if(s.length() - 1 - s.toString().indexOf(".") > 3){
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3 + 1);
                                editTransWeight.setText(s);
                                editTransWeight.setSelection(s.length());
                            }

                        }
                    }

                    // Every mode other than 30 multiplies the quantity by the listed unit price
                    // (hundredths turned into yuan). Mode 30 uses the typed unit price and the
                    // typed fixed fee instead.
                    if(productDetail.getMode() != 30){
                        if(!s.toString().isEmpty()){
                            Double mEditTrans = Double.parseDouble(s.toString());
                            // The listed price is in hundredths, so 12000 becomes 120.0 before it
                            // is combined with the quantity.
                            Double mUnitPrice = Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0;
                            mEditTrans = Util.formatDouble2(mEditTrans,mUnitPrice);
                            mEditTrans = Util.formatDouble1(mEditTrans);
                            totalFee.setText("" + Util.toDoubleNo00(mEditTrans));
                            rmb.setVisibility(View.VISIBLE);
                        }else{
                            totalFee.setText("等待计算");
                            rmb.setVisibility(View.GONE);
                        }
                    }else{
                        if(!s.toString().isEmpty()){
                            Double mEditTrans = Double.parseDouble(s.toString());
                            // The mode-30 total needs both the quantity and the typed unit price;
                            // if either is missing, the placeholder shows and the currency label
                            // is hidden.
                            if(!editTransFee.getText().toString().isEmpty()){
                                Double mOfferFare = Double.parseDouble(editTransFee.getText().toString().trim());
                                Double mTotal = Util.formatDouble2(mEditTrans,mOfferFare);
                                mTotal = Util.formatDouble1(mTotal);
                                totalFee.setText("" + Util.toDoubleNo00(mTotal));
                                rmb.setVisibility(View.VISIBLE);
                            }else{
                                totalFee.setText("等待计算");
                                rmb.setVisibility(View.GONE);
                            }

                            // In mode 30, the per-unit figure for the fixed fee is refreshed
                            // whenever the quantity changes, as long as a fixed fee is present.
                            if(!editFixedFee.getText().toString().isEmpty()){
                                Double mOfferFixedFare = Double.parseDouble(editFixedFee.getText().toString().trim());
                                mOfferFixedFare = Util.formatDouble4(mOfferFixedFare,mEditTrans);
                                offerFixedUnitFee.setText("" + Util.toDoubleNo00(mOfferFixedFare));
                            }else{
                                offerFixedUnitFee.setText("等待计算");
                            }
                        }else{
                            offerFixedUnitFee.setText("等待计算");
                            totalFee.setText("等待计算");
                            rmb.setVisibility(View.GONE);
                        }

                    }
                }catch (Exception e){

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTransFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unit prices keep at most two decimals, so 12.345 becomes 12.34.
                if (s.toString().contains(".")) {
                    if(s.length() - 1 - s.toString().indexOf(".") > 2){
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 +1);
                        editTransFee.setText(s);
                        editTransFee.setSelection(s.length());
                    }

                }

                //可填写单价
                try{
                    // Mirrors the mode-30 branch of the quantity watcher, so the total updates
                    // whichever of the two fields changes last.
                    if(!s.toString().isEmpty()){
                        Double mUnitPrice = Double.parseDouble(s.toString());
                        if(!editTransWeight.getText().toString().isEmpty()){
                            Double mOfferFare = Double.parseDouble(editTransWeight.getText().toString().trim());
                            mUnitPrice = Util.formatDouble2(mUnitPrice,mOfferFare);
                            mUnitPrice = Util.formatDouble1(mUnitPrice);
                            totalFee.setText("" + Util.toDoubleNo00(mUnitPrice));
                            rmb.setVisibility(View.VISIBLE);
                        }else{
                            totalFee.setText("等待计算");
                            rmb.setVisibility(View.GONE);
                        }
                    }else{
                        totalFee.setText("等待计算");
                        rmb.setVisibility(View.GONE);
                    }
                }catch (NumberFormatException e){
                    // A lone dot or other unparseable text resets the total to the placeholder
                    // instead of leaving a stale figure.
                    totalFee.setText("等待计算");
                    rmb.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editFixedFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The fixed fee is capped at two decimals in the same way.
                if (s.toString().contains(".")) {
                    if(s.length() - 1 - s.toString().indexOf(".") > 2){
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        editFixedFee.setText(s);
                        editFixedFee.setSelection(s.length());
                    }

                }


                try{
                    // Recomputes the per-unit figure from the fixed fee and the current quantity;
                    // it stays pending until both are present.
                    if(!s.toString().isEmpty()){
                        Double mOfferFixedFare = Double.parseDouble(s.toString());
                        if(!editTransWeight.getText().toString().isEmpty()){
                            Double mEditTrans = Double.parseDouble(editTransWeight.getText().toString().trim());
                            mOfferFixedFare = Util.formatDouble4(mOfferFixedFare,mEditTrans);
                            offerFixedUnitFee.setText("" + Util.toDoubleNo00(mOfferFixedFare));
                        }else{
                            offerFixedUnitFee.setText("等待计算");
                        }
                    }else{
                        offerFixedUnitFee.setText("等待计算");
                    }
                }catch (NumberFormatException e){
                    offerFixedUnitFee.setText("等待计算");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onGetContentSuccess(Content mContent) {
        // A null response leaves mContent as it was.
        if(mContent != null){
            this.mContent = mContent.getContent();
        }
    }

    @Override
    public void onOrderProductSuccess() {
        toast("抢单成功");
        upFinish();
        finish();
    }

    @Override
    public void onOfferProductSuccess() {
        toast("报价成功");
        upFinish();
        finish();
    }

    @Override
    public void onOrderProductFamiliarSuccess() {
        toast("抢单成功");
        upFinish();
        finish();
    }

    /**
     * Posts a MessageEvent carrying a JSON object with msg 11009 on the default EventBus, for any
     * subscriber registered there, just before the screen finishes.
     */
    private void upFinish(){
        JSONObject o = new JSONObject();
        o.put("msg", 11009);
        EventBus.getDefault().post(new MessageEvent(o.toJSONString()));
    }
}
