/*
 * Shows one freight listing to a driver and leads them toward taking it. On setup it reads a
 * listing number or a share code from the intent and asks presenters for the listing and for the
 * driver's authorised vehicles. Only once the listing arrives does it request the shipper's rating
 * summary, since that call needs the shipper id. The success callbacks fill the views and set
 * productDetail and isCarAuth, which the submit, call and map click handlers check before acting.
 * The screen is registered with EventBus while alive and closes itself when one event code
 * arrives.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.sunfusheng.GlideImageView;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.bean2.ProductDetail;
import com.zalbetro.ntocc.driver.service.bean2.ProductEvaluate;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarListContract;
import com.zalbetro.ntocc.driver.service.contract2.ProductDetailContract;
import com.zalbetro.ntocc.driver.service.contract2.ProductEvaluateListContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.ProductDetailPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.ProductEvaluateListPresenter;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MapPopupView;
import com.zalbetro.ntocc.driver.ui.widget.AuthNotDialog;
import com.zalbetro.ntocc.driver.ui.widget.CarAuthDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialogNew;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.NavigationUtil;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zalbetro.ntocc.driver.utils.thirdUtils.WXLoginUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for three presenters and as the EventBusJsonTools callback target; each
 * presenter receives this activity both in its constructor and through attachView.
 */
public class ProductDetailActivity extends BaseMvpActivity implements ProductDetailContract.View, ProductEvaluateListContract.View, AutoAuthCarListContract.View, EventCallBack {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.productNo)
    TextView productNo;
    @BindView(R.id.startAddr)
    TextView startAddr;
    @BindView(R.id.endAddr)
    TextView endAddr;
    @BindView(R.id.startAddrDetail)
    TextView startAddrDetail;
    @BindView(R.id.endAddrDetail)
    TextView endAddrDetail;
    @BindView(R.id.tvContacter)
    TextView tvContacter;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.productWeight)
    TextView productWeight;
    @BindView(R.id.productRemainWeight)
    TextView productRemainWeight;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.productDistance)
    TextView productDistance;
    @BindView(R.id.translateDistance)
    TextView translateDistance;
    @BindView(R.id.carType)
    TextView carType;
    @BindView(R.id.carLong)
    TextView carLong;
    @BindView(R.id.otherAsk)
    TextView otherAsk;
    @BindView(R.id.sendTime)
    TextView sendTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.icon)
    GlideImageView icon;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.appraise)
    TextView appraise;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.llOfferText)
    LinearLayout llOfferText;
    @BindView(R.id.llOrderText)
    LinearLayout llOrderText;
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    @BindView(R.id.right_title_img)
    ImageView rightTitleImg;
    @BindView(R.id.priceUnit)
    LinearLayout priceUnit;
    @BindView(R.id.priceNo)
    TextView priceNo;
    @BindView(R.id.allSubmit)
    TextView allSubmit;
    @BindView(R.id.llHelfSubmit)
    LinearLayout llHelfSubmit;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.unitText)
    TextView unitText;
    @BindView(R.id.llOpenCustomer)
    LinearLayout llOpenCustomer;
    @BindView(R.id.imgCloseCustomer)
    ImageView imgCloseCustomer;
    @BindView(R.id.llCustomer)
    LinearLayout llCustomer;
    /**
     * Presenters are created in initEventAndData and stay null if that method returns early
     * because the intent carries no listing key.
     */
    private ProductDetailPresenter productDetailPresenter = null;
    private ProductEvaluateListPresenter productEvaluateListPresenter = null;
    private AutoAuthCarListPresenter autoAuthCarListPresenter = null;
    /**
     * Either of these two intent values may be null, but initEventAndData finishes the screen
     * unless at least one is set.
     */
    private String productNumber = null;
    private String shareCode = null;
    /**
     * Stays null until onGetProductDetailSuccess receives a non-null listing; every click handler
     * that reads it checks for null first and does nothing until then.
     */
    private ProductDetail productDetail = null;
    /**
     * -1 means the vehicle list has not come back yet, 0 means the driver has no authorised
     * vehicle (null or empty list), and 1 means at least one.
     */
    int isCarAuth = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribute_product_detail;
    }

    @Override
    protected void initEventAndData() {
        title.setText("货源详情");
        // Both keys are passed unchanged to the detail request, so a scanned share code can
        // identify the listing when no listing number was given.
        productNumber = getIntent().getStringExtra("Bundle_Prodect_Number");
        shareCode = getIntent().getStringExtra("Bundle_Scan_Code");
        if (productNumber == null && shareCode == null) {
            toast("获取数据错误!");
            finish();
            return;
        }
        // Registration happens only after the early-return check, so a screen closed for missing
        // data never subscribes.
        EventBus.getDefault().register(this);
        productDetailPresenter = new ProductDetailPresenter(this);
        productDetailPresenter.attachView(this);
        // Each presenter gets initData after attachView and before its first request.
        productDetailPresenter.initData();
        productDetailPresenter.productDetail(productNumber, shareCode, MySharedPreferences.getToken(), "2");

        autoAuthCarListPresenter = new AutoAuthCarListPresenter(this);
        autoAuthCarListPresenter.attachView(this);
        autoAuthCarListPresenter.initData();
        autoAuthCarListPresenter.getAutoAuthCarList("2",MySharedPreferences.getToken(),null);

        // Only prepared here; its request is sent from onGetProductDetailSuccess because it needs
        // the shipper id from the loaded listing.
        productEvaluateListPresenter = new ProductEvaluateListPresenter(this);
        productEvaluateListPresenter.attachView(this);
        productEvaluateListPresenter.initData();

        llOpenCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommomDialogNew(ProductDetailActivity.this, R.style.CommomDialog, "即将跳转到微信客服，是否继续", new CommomDialogNew.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The WeChat customer-service request is sent only when the dialog reports
                        // confirm as false; the dialog is dismissed in both cases.
                        if (!confirm) {
                            // If the installed WeChat reports a support level below this
                            // threshold, nothing is sent and the dialog simply closes.
                            if (WXLoginUtil.api.getWXAppSupportAPI() >= 671090490) {
                                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                req.corpId = "YOUR_CORP_ID"; // 企业ID
                                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                                WXLoginUtil.api.sendReq(req);
                            }
                        }
                        dialog.dismiss();
                    }
                }).setTitle("提示").setPositiveButton("取消").setNegativeButton("继续").show();
            }
        });
        imgCloseCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the customer-service bar only until the next onResume, which shows it
                // again.
                llCustomer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a bar closed with imgCloseCustomer comes back
        // after the user visits another screen.
        llCustomer.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.allSubmit, R.id.black, R.id.submit, R.id.call,R.id.llEndMap,R.id.llStartMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.allSubmit:
            case R.id.submit:
                // Clicks are ignored until both the listing and the vehicle check have loaded, so
                // neither dialog nor the submit screen can open with incomplete state.
                if (productDetail == null) return;
                if (isCarAuth == -1) return;
                // Driver authentication is checked before vehicle authorisation, so an
                // unauthenticated driver always sees AuthNotDialog even with vehicles on record.
                if(MySharedPreferences.get1IsAuth() == 0) {
                    new AuthNotDialog(this, R.style.CommomDialog, (dialog, which) -> {
                        // which is 1 for the button that opens driver authentication and 2 for the
                        // one that only dismisses; any other value leaves the dialog open.
                        if (which == 1) {
                            GlobalUtil.startActivity(this, AuthDriverActivity.class);
                            dialog.dismiss();
                        } else if (which == 2) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    if (isCarAuth == 0) {
                        new CarAuthDialog(this, R.style.CommomDialog, (dialog, which) -> {
                            if (which == 1) {
                                GlobalUtil.startActivity(this, DriverFleetCarActivity.class);
                                dialog.dismiss();
                            } else if (which == 2) {
                                dialog.dismiss();
                            }
                        }).show();

                    } else {
                        Bundle bundle = new Bundle();
                        // The whole listing is passed as a Serializable, so ProductSubmitActivity
                        // works from this loaded copy and does not fetch it again.
                        bundle.putSerializable("Bundle_Prodect_Detail", productDetail);
                        GlobalUtil.startActivity(ProductDetailActivity.this, ProductSubmitActivity.class, bundle);
                    }
                }
                break;
            case R.id.call:
                new CommomDialog(this, R.style.CommomDialog, "拨打该电话吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The number dialled is the listing's start-contact phone, the same
                            // value shown in tvPhone; a missing listing or empty number shows a
                            // toast instead.
                            if (productDetail != null && !TextUtils.isEmpty(productDetail.getStartPhone()))
                                callPhone(productDetail.getStartPhone());
                            else
                                Toast.makeText(ProductDetailActivity.this, "未获取到手机号！", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }).setTitle("提示").setPositiveButton("拨打").setNegativeButton("取消").show();
                break;
            case R.id.llStartMap:
                // Both map handlers need coordinates from the loaded listing, so they do nothing
                // before it arrives.
                if (productDetail == null) break;
                showMapPopupView(productDetail.getStartLat(), productDetail.getStartLng(), productDetail.getStartAddr());
                break;
            case R.id.llEndMap:
                if (productDetail == null) break;
                showMapPopupView(productDetail.getEndLat(), productDetail.getEndLng(), productDetail.getEndAddr());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onGetProductDetailSuccess(ProductDetail productDetail) {
        // A null result leaves productDetail unchanged, so the click handlers keep using whatever
        // listing was loaded before, or none.
        if (productDetail == null) return;

        this.productDetail = productDetail;

        productNo.setText(productDetail.getPlanNumber());
        startAddr.setText(productDetail.getStartCityName() + productDetail.getStartCountyName());
        endAddr.setText(productDetail.getEndCityName() + productDetail.getEndCountyName());
        startAddrDetail.setText(productDetail.getStartAddr());
        endAddrDetail.setText(productDetail.getEndAddr());
        tvContacter.setText(productDetail.getStartContacter());
        tvPhone.setText(productDetail.getStartPhone());

        // Mode 30 hides the fixed price and shows priceNo, and mode 10 shows the price. Any other
        // mode hides the price and switches to allSubmit in place of llHelfSubmit; the first two
        // branches leave those two views as the layout sets them.
        if (productDetail.getMode() == 30) {
            submit.setText("立即报价");
            priceUnit.setVisibility(View.GONE);
            unitText.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            priceNo.setVisibility(View.VISIBLE);
        } else if (productDetail.getMode() == 10) {
            submit.setText("立即抢单");
            priceUnit.setVisibility(View.VISIBLE);
            unitText.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            priceNo.setVisibility(View.GONE);
        } else {
            submit.setText("立即接单");
            priceUnit.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            unitText.setVisibility(View.GONE);
            allSubmit.setVisibility(View.VISIBLE);
            llHelfSubmit.setVisibility(View.GONE);
        }

        // Each unit branch sets the quantity labels and the price text. A priceUnit outside 1 to 5
        // leaves all of them at their layout values.
        if (productDetail.getPriceUnit() == 1) {
            productWeight.setText(productDetail.getQty() + "箱");
            productRemainWeight.setText(productDetail.getStorageQty() + "箱");
            // The unit price is divided by 100. When it divides exactly, integer division avoids a
            // trailing .0, so 1500 becomes 15; otherwise double division keeps the fraction, so
            // 1550 becomes 15.5.
            if (productDetail.getUnitPrice() % 100 == 0) {
                productPrice.setText(productDetail.getUnitPrice() / 100 + "元/箱");
                price.setText(productDetail.getUnitPrice() / 100 + "");
                unitText.setText("元/箱");
            } else {
                productPrice.setText((Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0d) + "元/箱");
                price.setText((Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0d) + "");
                unitText.setText("元/箱");
            }
        } else if (productDetail.getPriceUnit() == 2) {
            productWeight.setText(productDetail.getQty() + "件");
            productRemainWeight.setText(productDetail.getStorageQty() + "件");
            if (productDetail.getUnitPrice() % 100 == 0) {
                productPrice.setText(productDetail.getUnitPrice() / 100 + "元/件");
                price.setText(productDetail.getUnitPrice() / 100 + "");
                unitText.setText("元/件");
            } else {
                productPrice.setText((Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0d) + "元/件");
                price.setText((Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0d) + "");
                unitText.setText("元/件");
            }
        } else if (productDetail.getPriceUnit() == 3) {
            productWeight.setText(productDetail.getQty() + "车");
            productRemainWeight.setText(productDetail.getStorageQty() + "车");
            if (productDetail.getUnitPrice() % 100 == 0) {
                productPrice.setText(productDetail.getUnitPrice() / 100 + "元/车");
                price.setText(productDetail.getUnitPrice() / 100 + "");
                unitText.setText("元/车");
            } else {
                productPrice.setText((Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0d) + "元/车");
                price.setText((Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0d) + "");
                unitText.setText("元/车");
            }
        } else if (productDetail.getPriceUnit() == 4) {
            // Quantities for this unit are divided by 1000 as doubles, so a qty of 2500 shows as
            // 2.5.
            productWeight.setText((Double.parseDouble("" + productDetail.getQty()) / (1000.0d)) + "吨");
            productRemainWeight.setText((Double.parseDouble("" + productDetail.getStorageQty()) / (1000.0d)) + "吨");
            if (productDetail.getUnitPrice() % 100 == 0) {
                productPrice.setText(productDetail.getUnitPrice() / 100 + "元/吨");
                price.setText(productDetail.getUnitPrice() / 100 + "");
                unitText.setText("元/吨");
            } else {
                productPrice.setText((Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0d) + "元/吨");
                price.setText((Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0d) + "");
                unitText.setText("元/吨");
            }
        } else if (productDetail.getPriceUnit() == 5) {
            // The long is first divided by 1000000 using integer division, which drops the
            // remainder, and then by 1000.0. So 2500000000 shows as 2.5, but anything below
            // 1000000 shows as 0.0.
            productWeight.setText((Double.parseDouble("" + new Long(productDetail.getQty()).longValue() / 1000000) / (1000.0d)) + "立方米");
            productRemainWeight.setText((Double.parseDouble("" + new Long(productDetail.getStorageQty()).longValue() / 1000000) / (1000.0d)) + "立方米");
            if (productDetail.getUnitPrice() % 100 == 0) {
                productPrice.setText(productDetail.getUnitPrice() / 100 + "元/立方米");
                price.setText(productDetail.getUnitPrice() / 100 + "");
                unitText.setText("元/立方米");
            } else {
                productPrice.setText((Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0d) + "元/立方米");
                price.setText((Double.parseDouble("" + productDetail.getUnitPrice()) / 100.0d) + "");
                unitText.setText("元/立方米");
            }
        }
        if (productDetail.getCargoName() != null) {
            productName.setText(productDetail.getCargoName());
        } else {
            productName.setText("暂无");
        }
        // Driver-to-pickup distance is computed only when both stored coordinates exist. They are
        // parsed from strings, and the metre distance from TencentLocationUtils is multiplied by
        // 100 before Util.distance1 formats it.
        if (MySharedPreferences.getLocationLon() != null && MySharedPreferences.getLocationLat() != null) {
            float distance = (float) TencentLocationUtils.distanceBetween(Double.parseDouble(MySharedPreferences.getLocationLat()), Double.parseDouble(MySharedPreferences.getLocationLon()), productDetail.getStartLat(), productDetail.getStartLng());
            productDistance.setText("" + Util.distance1(distance * 100));
        } else {
            productDistance.setText("未知");
        }

        // Route distance is the straight-line distance between the listing's start and end points,
        // scaled the same way as the pickup distance.
        float transDistance = (float) TencentLocationUtils.distanceBetween(productDetail.getStartLat(), productDetail.getStartLng(), productDetail.getEndLat(), productDetail.getEndLng());
        translateDistance.setText("" + Util.distance1(transDistance * 100));
        if (productDetail.getVehicleDescription() != null) {
            carType.setText(productDetail.getVehicleDescription());
        } else {
            carType.setText("暂无");
        }
        // Lengths are stored as strings and divided by 1000 for display, so "4200" and "9600" give
        // "4.2-9.6米". A "0" end is written as "0" instead of the "0.0" the division would produce.
        if (productDetail.getLengthMin().equals("0") && productDetail.getLengthMax().equals("0")) {
            carLong.setText("暂无");
        } else {
            String min = Double.parseDouble(productDetail.getLengthMin()) / 1000 + "";
            String max = Double.parseDouble(productDetail.getLengthMax()) / 1000 + "";
            if (productDetail.getLengthMin().equals("0")) {
                min = "0";
            }
            if (productDetail.getLengthMax().equals("0")) {
                max = "0";
            }
            carLong.setText(min + "-" + max + "米");
        }

        if (productDetail.getDescription() != null) {
            otherAsk.setText(productDetail.getDescription());
        } else {
            otherAsk.setText("暂无");
        }

        // The send-time text is written only when the start time is later than the current value
        // from DateUtil.getTime(); otherwise sendTime keeps its previous text.
        if (productDetail.getStartTime() > Integer.parseInt(DateUtil.getTime())) {
            sendTime.setText(DateUtil.timeDate3(productDetail.getStartTime() + "") + "发货,");
        }
        endTime.setText("截止" + DateUtil.timeDate3(productDetail.getPlanEndTime() + "") + "发货");
        // Sent here rather than in initEventAndData because the shipper id exists only once the
        // listing has loaded; each successful detail load triggers a new rating request.
        productEvaluateListPresenter.getProductEvaluateList(MySharedPreferences.getToken(), "2", productDetail.getShipperId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetProductEvaluateListSuccess(List<ProductEvaluate> gasEvaluateList) {
        // Only the first list entry is read. Any exception, such as a null list, is swallowed and
        // leaves the rating views unchanged.
        try {
            if (gasEvaluateList.size() > 0) {
                phone.setText(gasEvaluateList.get(0).getCellphone());
                orderNum.setText("成交量：" + gasEvaluateList.get(0).getFinishQty());
                // Sums all five score buckets to get the number of ratings, which is the
                // denominator for the good-review rate.
                int num12345 = gasEvaluateList.get(0).getScore1Qty() + gasEvaluateList.get(0).getScore2Qty() + gasEvaluateList.get(0).getScore3Qty() + gasEvaluateList.get(0).getScore4Qty() + gasEvaluateList.get(0).getScore5Qty();
                // The rate is the top bucket's share, rounded up. With 7 top scores out of 9
                // ratings, 700/9 is 77.78 and the text becomes 78%. With no ratings, 0/0.0 is NaN
                // and the int cast gives 0%.
                String score = (int) Math.ceil(gasEvaluateList.get(0).getScore5Qty() * 100 / (double) num12345) + "";
                appraise.setText("好评率：" + score + "%");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetProductEvaluateListError() {

    }

    @Override
    public void onGetAutoAuthCarListSuccess(List<AutoAuthCarList> carLists) {
        // Null and empty lists both mean no authorised vehicle; only a non-empty list sets 1,
        // which lets submit reach ProductSubmitActivity.
        if (carLists == null) {
            isCarAuth = 0;
            return;
        }
        if (carLists.size() == 0) {
            isCarAuth = 0;
            return;
        }

        if (carLists.size() > 0) {
            isCarAuth = 1;
        } else {
            isCarAuth = 0;
        }
    }

    /**
     * Holds the most recently shown map popup so the screenControl callbacks can dismiss it after
     * a navigation choice.
     */
    MapPopupView mMapPpupView = null;

    /**
     * Builds a new popup on every call, overwriting the previous reference, and passes
     * screenControl so the popup's buttons report back here with the same coordinates and address.
     */
    private void showMapPopupView(double latitude, double longitude, String address) {
        mMapPpupView = null;
        if (mMapPpupView == null) {
            mMapPpupView = (MapPopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .asCustom(new MapPopupView(this, screenControl, latitude, longitude, address));
        }
        mMapPpupView.show();
    }

    /**
     * Each navigation button opens the chosen map app through NavigationUtil and then dismisses
     * the popup; cancel only dismisses it.
     */
    private MapPopupView.IButtonControl screenControl = new MapPopupView.IButtonControl() {
        @Override
        public void gaode(double latitude, double longitude, String address) {
            NavigationUtil.goToGaodeMap(ReflectionUtils.getActivity(), latitude, longitude, address);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void baidu(double latitude, double longitude, String address) {
            NavigationUtil.goToBaiduMap(ReflectionUtils.getActivity(), latitude, longitude, address);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void tencent(double latitude, double longitude, String address) {
            NavigationUtil.goToTencentMap(ReflectionUtils.getActivity(), latitude, longitude, address);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void cancel() {
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }
    };

    /**
     * Permission is checked at run time just below, so the lint warning about the ACTION_CALL
     * intent is suppressed.
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        // Without CALL_PHONE the method requests it with request code 99 and returns, so this tap
        // does not place the call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 99);
            return;
        }
        startActivity(intent);
    }

    private int initialY;


    /**
     * The event's message string goes to EventBusJsonTools together with this activity as the
     * callback target.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String jsonStr = event.getMsg();
        EventBusJsonTools tools = new EventBusJsonTools();
        tools.setEventData(this, jsonStr);
    }

    @Override
    public void eventData(int code, String msg) {
        // Only code 11009 is handled, and it closes this screen; every other code and the msg
        // argument are ignored.
        if (code == 11009) {
            finish();
        }
    }
}
