/*
 * Lets the user pick a quantity and a delivery address for a points-shop product and then place a
 * points order. The product arrives in the intent under "Bundle_Point_Product". Two presenters are
 * attached: one requests the address list, whose first entry becomes the default, and the other
 * places the order. The quantity starts at 1, and the points total is recomputed as quantity times
 * unit points on every change. An address chosen in AddrChooseActivity replaces the default
 * through onActivityResult. Ordering needs a nonzero quantity and an address id, and on success
 * the order list opens and this screen closes.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.AddrList;
import com.zalbetro.ntocc.driver.service.bean2.PointProductList;
import com.zalbetro.ntocc.driver.service.contract2.AddrListContract;
import com.zalbetro.ntocc.driver.service.contract2.PointOrderContract;
import com.zalbetro.ntocc.driver.service.presenter2.AddrListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.PointOrderPresenter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

/***
 * 积分商品支付
 */
public class PointShopGoodPayActivity extends BaseMvpActivity implements PointOrderContract.View, AddrListContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.addrEmpty)
    TextView addrEmpty;
    @BindView(R.id.addrHave)
    LinearLayout addrHave;
    @BindView(R.id.img)
    ImageView img;

    private PointProductList.ListBean pointProduct = null;
    private PointOrderPresenter pointOrderPresenter = null;
    private AddrListPresenter addrListPresenter = null;
    /**
     * Starts at 1; decrease can bring it to 0 but never below, and increase has no upper limit.
     */
    private int goodAmount = 1;
    /**
     * Taken from the product number and sent as the SKU when ordering.
     */
    private String skuId = null;
    /**
     * Null until an address arrives from the list request or the chooser; the exchange click
     * refuses to order while it is null.
     */
    private String addrId = null;
    /**
     * Request code that onActivityResult matches to recognise the chooser's result.
     */
    public static final int REQUEST_CODE_Addr = 5223;
    /**
     * Current address object; it is passed to the chooser and may still be null if no address has
     * loaded yet.
     */
    AddrList.ListBean mAddr = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_shop_good_pay;
    }

    @Override
    protected void initEventAndData() {
        title.setText("商品兑换");
        pointProduct = (PointProductList.ListBean) getIntent().getSerializableExtra("Bundle_Point_Product");
        // Finishing here happens before either presenter exists, so no request is sent for a
        // missing product.
        if (pointProduct == null) {
            finish();
            return;
        }
        pointOrderPresenter = new PointOrderPresenter(this);
        // Each presenter is attached to this activity before its request, so the results can come
        // back through the callbacks below.
        pointOrderPresenter.attachView(this);
        pointOrderPresenter.initData();

        addrListPresenter = new AddrListPresenter(this);
        addrListPresenter.attachView(this);
        addrListPresenter.initData();
        // The result arrives in onGetAddrListSuccess, or in one of the onError methods on failure.
        addrListPresenter.getAddrList(MySharedPreferences.getToken(), "2");

        shopName.setText(pointProduct.getName());
        amount.setText(goodAmount + "");
        // Initial total for one item, for example 1 × 300 = 300.
        point.setText(goodAmount * pointProduct.getPoint() + "");
        skuId = pointProduct.getNumber();
        // If the cover fails to load, the loading placeholder from mipmap is shown instead.
        Glide.with(this).load(pointProduct.getCoverUrl()).error(R.mipmap.image_loading).into(img);

    }

    @OnClick({R.id.black, R.id.del, R.id.add, R.id.rlChooseAddr, R.id.go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.del:
                // From 1 the quantity drops to 0 and the total shows 0; at 0 the guard skips the
                // change entirely.
                if (goodAmount >= 1) {
                    goodAmount--;
                    amount.setText(goodAmount + "");
                    point.setText(goodAmount * pointProduct.getPoint() + "");
                }

                break;
            case R.id.add:
                // For example, going from 2 to 3 at 300 points each shows a total of 900.
                goodAmount++;
                amount.setText(goodAmount + "");
                point.setText(goodAmount * pointProduct.getPoint() + "");
                break;
            case R.id.rlChooseAddr:
                Bundle bundle = new Bundle();
                // The extra may be null when no address has been loaded or chosen yet.
                bundle.putSerializable("Bundle_Choose_Addr", mAddr);
                GlobalUtil.startActivityForResult(PointShopGoodPayActivity.this, AddrChooseActivity.class, REQUEST_CODE_Addr, bundle);
                break;
            case R.id.go_pay:
                // Zero is reachable through the decrease button, so it has to be rejected here
                // before ordering.
                if (goodAmount == 0) {
                    toast("请选择兑换数量");
                    return;
                }
                if (addrId == null) {
                    toast("请选择收货地址");
                    return;
                }
                // 积分兑换商品
                pointOrderPresenter.pointOrder(MySharedPreferences.getToken(), "2", skuId, goodAmount, addrId);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address chooser's request code is handled; a null data intent keeps the current
        // address unchanged.
        switch (requestCode) {
            case REQUEST_CODE_Addr:
                if (data != null) {
                    mAddr = (AddrList.ListBean) data.getSerializableExtra("Bundle_Choose_Addr");
                    name.setText(mAddr.getContacter() + "  " + mAddr.getContactPhone());
                    addr.setText(mAddr.getProvinceName() + mAddr.getCityName() + mAddr.getCountyName() + mAddr.getAddr());
                    // The id is turned into a string, which is the form the order request takes.
                    addrId = mAddr.getId() + "";
                    addrEmpty.setVisibility(View.GONE);
                    addrHave.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPointOrderSuccess() {
        // The order list opens first, and finishing afterwards keeps Back from returning to this
        // form.
        GlobalUtil.startActivity(PointShopGoodPayActivity.this, PointShopOrderActivity.class);
        finish();
    }

    @Override
    public void onError() {
        // Generic failure with no server text; the overload below shows the message it is given.
        toast("请求失败");
    }

    @Override
    public void onError(String errMsg) {
        toast(errMsg);
    }

    @Override
    public void onGetAddrListSuccess(AddrList addrList) {
        // A non-empty list makes its first entry the default address. An empty list shows the
        // empty-address prompt and leaves addrId untouched.
        if (addrList.getList().size() > 0) {
            addrEmpty.setVisibility(View.GONE);
            addrHave.setVisibility(View.VISIBLE);
            mAddr = addrList.getList().get(0);
            name.setText(mAddr.getContacter() + "  " + mAddr.getContactPhone());
            addr.setText(mAddr.getProvinceName() + mAddr.getCityName() + mAddr.getCountyName() + mAddr.getAddr());
            addrId = mAddr.getId() + "";
        } else {
            addrHave.setVisibility(View.GONE);
            addrEmpty.setVisibility(View.VISIBLE);
        }
    }

}
