/*
 * Lets the driver rate a shipper for one order. It reads the order number and shipper id from the
 * launching intent and loads the shipper's rating summary through ProductEvaluateListPresenter. A
 * star score and comment are submitted through DriverEvaluatePresenter. Both presenters are
 * created and attached in initEventAndData before the summary request goes out, and the submit
 * button relies on driverEvaluatePresenter being set. A successful submission shows a toast and
 * closes the screen.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.ProductEvaluate;
import com.zalbetro.ntocc.driver.service.contract2.DriverEvaluateContract;
import com.zalbetro.ntocc.driver.service.contract2.ProductEvaluateListContract;
import com.zalbetro.ntocc.driver.service.presenter2.DriverEvaluatePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.ProductEvaluateListPresenter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

public class OrderEvaluateActivity extends BaseMvpActivity implements ProductEvaluateListContract.View, DriverEvaluateContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    GlideImageView icon;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.appraise)
    TextView appraise;
    @BindView(R.id.ratingbar_text)
    RatingBar ratingbarText;
    @BindView(R.id.starText)
    TextView starText;
    @BindView(R.id.edtEvaluateText)
    EditText edtEvaluateText;
    private ProductEvaluateListPresenter productEvaluateListPresenter = null;
    private DriverEvaluatePresenter driverEvaluatePresenter = null;
    /**
     * Starts at 5 but is overwritten from the rating bar on every submit.
     */
    private int star = 5;
    private String orderNumber = null;
    private String shipperId = null;


    @Override
    protected void initEventAndData() {
        title.setText("评价");
        orderNumber = getIntent().getStringExtra("Bundle_Order_Number");
        shipperId = getIntent().getStringExtra("Bundle_Shipper_Id");
        // Both extras are required. If either is missing, the screen closes before any presenter
        // is created, so no request is ever sent.
        if (orderNumber == null || shipperId == null) {
            toast("获取数据错误!");
            finish();
            return;
        }
        productEvaluateListPresenter = new ProductEvaluateListPresenter(this);
        productEvaluateListPresenter.attachView(this);
        productEvaluateListPresenter.initData();
        driverEvaluatePresenter = new DriverEvaluatePresenter(this);
        driverEvaluatePresenter.attachView(this);
        driverEvaluatePresenter.initData();
        productEvaluateListPresenter.getProductEvaluateList(MySharedPreferences.getToken(), "2", shipperId);

        ratingbarText.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Shows the rating as a decimal, for example 3.5 displays as "3.5" and 4 as "4.0".
                starText.setText("" + Double.parseDouble("" + v));
            }
        });
    }

    @Override
    public void onError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_evaluate;
    }


    @OnClick({R.id.black, R.id.btnEvaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.btnEvaluate:
                // Only fully empty text is rejected; whitespace-only text passes and is sent.
                if (edtEvaluateText.getText().toString().isEmpty()) {
                    toast("请填写评价内容");
                    return;
                }
                // The int cast drops half stars, so 3.5 becomes 3, and the score passed below is
                // 3*10 = 30.
                star=(int)ratingbarText.getRating();
                driverEvaluatePresenter.driverEvaluate(MySharedPreferences.getToken(), "2", orderNumber, star*10, edtEvaluateText.getText().toString());
                break;
        }
    }

    @Override
    public void onGetProductEvaluateListSuccess(List<ProductEvaluate> list) {
        // Only the first entry is read. An empty list leaves the phone, volume and rate labels
        // unchanged.
        if (list.size() > 0) {
            phone.setText(list.get(0).getCellphone());
            orderNum.setText("成交量：" + list.get(0).getFinishQty());
            int all = list.get(0).getScore1Qty() + list.get(0).getScore2Qty() + list.get(0).getScore3Qty() + list.get(0).getScore4Qty() + list.get(0).getScore5Qty();
            // Five-star share rounded up. Counts 1,0,2,3,4 give all = 10 and 400/10 = 40, shown as
            // 40%. With 7 five-star out of 9, 700/9 ≈ 77.8 rounds up to 78. If all counts are
            // zero, 0.0/0 is NaN and the cast yields 0.
            int bilv = (int) Math.ceil((double) (list.get(0).getScore5Qty() * 100) / all);
            appraise.setText("好评率：" + bilv + "%");
        }
    }

    @Override
    public void onDriverEvaluateSuccess() {
        // Reached only after a submit, since driverEvaluate is called solely from the btnEvaluate
        // branch.
        toast("评价成功");
        finish();
    }

    @Override
    public void onGetProductEvaluateListError() {

    }
}
