/*
 * Shows one points-shop order that is passed in as a Serializable Intent extra. It fills the text
 * views and the cover image from that order and closes the screen when the back control is tapped.
 * The view fields are filled by the companion binding class.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.PointOrderList;
import com.zalbetro.ntocc.driver.utils.DateUtil;

public class PointShopOrderDetailActivity extends BaseMvpActivity {

	@BindView(R.id.title)
	TextView title;

	@BindView(R.id.orderNo)
	TextView orderNo;

	@BindView(R.id.shopName)
	TextView shopName;


	@BindView(R.id.time)
	TextView time;

	@BindView(R.id.amount)
	TextView amount;

	@BindView(R.id.point)
	TextView point;

	@BindView(R.id.img)
	ImageView img;

	/**
	 * Stays null when the Intent lacks the "Bundle_Point_Order" extra.
	 */
	private PointOrderList.ListBean pointOrder = null;

	@Override
	protected void initEventAndData() {
		title.setText("订单详情");
		pointOrder = (PointOrderList.ListBean) getIntent()
				.getSerializableExtra("Bundle_Point_Order");
		// Without an order the screen closes and returns at once, so no getter below is called on
		// null.
		if (pointOrder == null) {
			finish();
			return;
		}

		orderNo.setText(pointOrder.getOrderNumber());
		// Appending an empty string passes the order time to DateUtil.timedate1 as text.
		time.setText(DateUtil.timedate1(pointOrder.getOrderTime() + ""));
		shopName.setText(pointOrder.getSkuName());
		// Prefixes the quantity with a multiplication sign, for example 3 is shown as "×3".
		amount.setText("×" + pointOrder.getQty());
		point.setText(pointOrder.getPoint() +"");
		// If the cover URL fails to load, Glide shows the image_loading mipmap instead.
		Glide.with(this).load(pointOrder.getSkuCoverUrl()).error(R.mipmap.image_loading).into(img);
	}

	@OnClick(R.id.black)
	public void onViewClicked() {
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_point_shop_order_detail;
	}
}
