/*
 * Lets the user edit the finished quantity of a transport order. onCreate pins the window to the
 * bottom at full width, creates a TranslateOrderPresenter attached to this view, and reads the
 * order from the Bundle_Translate_Order extra, which must be present because initView uses it at
 * once. The stored finishQty is shown scaled by priceUnit and input is trimmed to the precision
 * that unit allows. Submit converts the input back before calling editOrderQty. The presenter
 * answers through the contract: edit success finishes the activity and errors show a toast.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderContract;
import com.zalbetro.ntocc.driver.service.presenter2.TranslateOrderPresenter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;

public class OrderEditDialog extends Activity implements TranslateOrderContract.View {
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.editQty)
    EditText editQty;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.translateQty)
    TextView translateQty;
    @BindView(R.id.unit1)
    TextView unit1;
    @BindView(R.id.llEditQty)
    LinearLayout llEditQty;

    TranslateOrderPresenter translateOrderPresenter = null;
    TranslateOrder.ListBean translateOrder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_order_edit);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.FILL_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);     //设置生效
        translateOrderPresenter = new TranslateOrderPresenter(this);
        translateOrderPresenter.attachView(this);
        translateOrderPresenter.initData();
        translateOrder = (TranslateOrder.ListBean) getIntent().getSerializableExtra("Bundle_Translate_Order");
        initView();
    }

    private void initView() {
        dialog_title.setText("校正运输量");
        tv_content.setText("请严格按照实际运输量填写，填写后不能再修改!");
        submit.setText("确认修改");
        // Units 1 to 3 show finishQty as stored and 4 and 5 scale it down; any other unit leaves
        // the quantity and both unit labels as the layout set them.
        if (translateOrder.getPriceUnit() == 1) {
            translateQty.setText(translateOrder.getFinishQty());
            unit.setText("箱");
            unit1.setText("箱");
        } else if (translateOrder.getPriceUnit() == 2) {
            translateQty.setText(translateOrder.getFinishQty());
            unit.setText("件");
            unit1.setText("件");
        } else if (translateOrder.getPriceUnit() == 3) {
            translateQty.setText(translateOrder.getFinishQty());
            unit.setText("车");
            unit1.setText("车");
        } else if (translateOrder.getPriceUnit() == 4) {
            // finishQty is parsed as a double here, so "2500" shows as 2.5.
            translateQty.setText("" + Double.parseDouble(translateOrder.getFinishQty()) / 1000);
            unit.setText("吨");
            unit1.setText("吨");
        } else if (translateOrder.getPriceUnit() == 5) {
            // The Long division by 1000000 is integer division and drops the remainder before the
            // double division by 1000: 2500400000 becomes 2500 and then 2.5.
            translateQty.setText("" + Double.parseDouble("" + new Long(translateOrder.getFinishQty()) / 1000000) / 1000);
            unit.setText("立方米");
            unit1.setText("立方米");
        }

        editQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit; replacing the text from inside the watcher calls it again,
                // but the shortened text no longer matches, so it stops after one extra pass.
                if (translateOrder.getPriceUnit() == 4 || translateOrder.getPriceUnit() == 5) {
                    //保留三位小数
                    if (s.toString().contains(".") && ((s.length() - 1) - s.toString().indexOf(".") > 3)) {
                        // Keeps at most three digits after the dot: in "1.23456" the dot is at
                        // index 1 with five digits after it, so the text is cut at index 5, giving
                        // "1.234".
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 4);
                        editQty.setText(s);
                        // Moves the cursor to the end so typing continues after the last digit.
                        editQty.setSelection(s.length());
                    }
                } else {
                    // Whole-number units drop the dot and everything after it, so "12.5" becomes
                    // "12".
                    if (s.toString().contains(".")) {
                        s = s.toString().subSequence(0, s.toString().indexOf("."));
                        editQty.setText(s);
                        editQty.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.dialog_cancel, R.id.cancel, R.id.submit})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
            case R.id.cancel:
                finish();
                break;
            case R.id.submit:
                // A lone dot gets past the watcher but cannot be parsed as a number, so it is
                // rejected here along with empty input.
                if (editQty.getText().toString().isEmpty() || editQty.getText().toString().equals(".")){
                    Toast.makeText(this,"请填写运输量",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Default for units other than 4 and 5: the value is truncated to a whole number,
                // so "12" gives 12.
                Long finishQty = new Long((long) Double.parseDouble(editQty.getText().toString()));
                if (translateOrder.getPriceUnit() == 4) {
                    // Tons and cubic metres go through Util.formatDouble3 with the factors 1000
                    // and 1000000000, the same factors the display divides by.
                    finishQty = Util.formatDouble3(editQty.getText().toString(), "1000");
                } else if (translateOrder.getPriceUnit() == 5) {
                    finishQty = Util.formatDouble3(editQty.getText().toString(), "1000000000");
                }
                // The activity only closes once the presenter calls onEditOrderQtySuccess; on
                // failure onError shows the message and the activity stays open.
                translateOrderPresenter.editOrderQty(MySharedPreferences.getToken(), "2", translateOrder.getOrderNumber(), finishQty);
                break;
        }
    }

    /**
     * The remaining contract callbacks are left empty on this screen.
     */
    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onUnLoadSuccess() {

    }

    @Override
    public void onEditOrderQtySuccess() {
        finish();
    }

    @Override
    public void onOrderSuccess() {

    }

    @Override
    public void onRefuseSuccess() {

    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
