/*
 * Shows, as a dialog-styled activity, a summary card for either a plan (ProductDetail) or a
 * waybill (TranslateOrderDetail), chosen by the integer extra "Bundle_Dialog_Copy": 0 uses the
 * product and 1 the order. onCreate reads the extras and fills in the number, start and end city
 * and county, button label and straight-line distance from the detail that matches the type. It
 * finishes when that detail is absent. onViewClicked then opens the matching detail screen keyed
 * by the plan or order number, or just closes, relying on the type and detail fields that onCreate
 * set.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.ProductDetail;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrderDetail;
import com.zalbetro.ntocc.driver.ui.activity.OrderCenterDetailsActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailActivity;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.Util;

public class CopyNumberDialog extends Activity {

    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.startAddr)
    TextView startAddr;
    @BindView(R.id.startAddrDetail)
    TextView startAddrDetail;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.endAddr)
    TextView endAddr;
    @BindView(R.id.endAddrDetail)
    TextView endAddrDetail;
    @BindView(R.id.btnOK)
    TextView btnOK;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Display mode read from the intent: 0 for the product plan, 1 for the transport order; the
     * default -1 means no mode was supplied.
     */
    int type = -1;
    private ProductDetail productDetail = null;
    private TranslateOrderDetail orderDetail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_copy_number);
        // Must follow setContentView, because binding looks up views by id in the inflated layout;
        // it fills the @BindView fields and wires btnOK and close to onViewClicked through
        // CopyNumberDialog_ViewBinding.
        ButterKnife.bind(this);
        type=this.getIntent().getIntExtra("Bundle_Dialog_Copy",-1);
        productDetail=(ProductDetail)this.getIntent().getSerializableExtra("Bundle_Prodect_Detail");
        orderDetail=(TranslateOrderDetail)getIntent().getSerializableExtra("Bundle_Translate_Order_Detail");
        // Finishes when no mode was passed or neither detail object arrived; each mode branch
        // below also finishes when its own detail is missing, e.g. type 1 with only a
        // ProductDetail supplied.
        if(type==-1||(productDetail==null&&orderDetail==null))
        {
            finish();
        }
        if(type==0) {
            if (productDetail != null) {
                number.setText("计划号：" + productDetail.getPlanNumber());
                startAddr.setText(productDetail.getStartCityName());
                startAddrDetail.setText(productDetail.getStartCountyName());

                endAddr.setText(productDetail.getEndCityName());
                endAddrDetail.setText(productDetail.getEndCountyName());

                // Mode 30 labels the button for quoting. Every other mode labels it for grabbing
                // the order.
                if (productDetail.getMode() == 30) {
                    btnOK.setText("立即报价");
                } else {
                    btnOK.setText("立即抢单");
                }
                // Distance is shown only when all four coordinates are non-null; if any one is
                // missing, the "Unknown" text is shown instead.
                if (productDetail.getStartLat() != null && productDetail.getStartLng() != null && productDetail.getEndLat() != null && productDetail.getEndLng() != null) {
                    // distanceBetween takes start latitude and longitude, then end latitude and
                    // longitude, and returns a double that is narrowed to float; the value is
                    // multiplied by 100 before Util.distance1 formats it, so a result of 12.5 is
                    // passed as 1250.
                    float dis = (float) TencentLocationUtils.distanceBetween(productDetail.getStartLat().doubleValue(), productDetail.getStartLng().doubleValue(), productDetail.getEndLat().doubleValue(), productDetail.getEndLng().doubleValue());

                    distance.setText("" + Util.distance1(dis * 100));
                } else {
                    distance.setText("未知");
                }
            } else {
                finish();
            }
        }
        else if(type==1)
        {
            if(orderDetail!=null)
            {
                // The order branch labels the number as a waybill number and sets the button to
                // "View waybill"; unlike the product branch, no mode value affects the label.
                number.setText("运单号：" +orderDetail.getOrderNumber());
                startAddr.setText(orderDetail.getStartCityName());
                startAddrDetail.setText(orderDetail.getStartCountyName());
                endAddr.setText(orderDetail.getEndCityName());
                endAddrDetail.setText(orderDetail.getEndCountyName());
                btnOK.setText("查看运单");
                // Same four-coordinate check and same scaling by 100 as the product branch.
                if (orderDetail.getStartLat() != null && orderDetail.getStartLng() != null && orderDetail.getEndLat() != null && orderDetail.getEndLng() != null) {
                    float dis = (float) TencentLocationUtils.distanceBetween(orderDetail.getStartLat().doubleValue(), orderDetail.getStartLng().doubleValue(), orderDetail.getEndLat().doubleValue(), orderDetail.getEndLng().doubleValue());

                    distance.setText("" + Util.distance1(dis * 100));
                } else {
                    distance.setText("未知");
                }
            }
            else
            {
                finish();
            }
        }

    }


  
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
       

    }
    @OnClick({R.id.btnOK, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOK:
                // Opens ProductDetailActivity with the plan number, or OrderCenterDetailsActivity
                // with the order number, to match the mode set in onCreate; for any other type
                // value no screen is opened.
                if (type == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Bundle_Prodect_Number", productDetail.getPlanNumber());
                    GlobalUtil.startActivity(this, ProductDetailActivity.class, bundle);
                } else if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Bundle_Order_Number", orderDetail.getOrderNumber());
                    GlobalUtil.startActivity(this, OrderCenterDetailsActivity.class, bundle);
                }
                final ClipboardManager mClipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("", "");
// 设置剪贴板的clip数据
                mClipboardManager.setPrimaryClip(clipData);
                // The dialog finishes after starting the next screen, so pressing back from that
                // screen does not return to it.
                finish();
                break;
            // Close only dismisses the dialog, with no navigation.
            case R.id.close:
                finish();
                break;
        }
    }
}
