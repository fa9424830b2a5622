/*
 * Bottom-sheet form where a driver enters a transport quantity and a unit price for a
 * ProductDetail; both are validated, and the accepted values go to an IButtonControl. initView
 * fills the route and vehicle labels, picks a unit name, and converts the stored remaining and
 * default quantities into display units according to getPriceUnit(), then prefills or locks the
 * quantity field. Two TextWatchers trim the decimals typed into each field. On submit,
 * ButtonListen converts the quantity back to the stored scale, checks it against the minimum,
 * maximum and remaining limits, and calls screen(); cancel clears the price and calls remake().
 * Dismissing hides the soft keyboard.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.ProductDetail;
import com.zalbetro.ntocc.driver.utils.Util;

public class DistributeProductOfferPopupView extends BottomPopupView implements View.OnClickListener {

    private TextView way;
    private TextView carNo;
    private TextView remainProductWeight;
    private TextView totalFee;
    /**
     * Unit label chosen from the price unit; it stays empty for a price unit outside 1 to 5.
     */
    private String unit = "";
    /**
     * Remaining quantity converted to display units, as text; it is shown in remainProductWeight
     * and used to prefill the field in the isTail case.
     */
    private String weight = null;
    private TextView unit1;
    private EditText editTransWeight;
    private EditText editTransFee;
    /**
     * A value of 0 locks the quantity field to its prefilled value; it is read from getIsLoadQty()
     * in initView.
     */
    private int isLoadQty =1;
    /**
     * Default quantity in display units, used to prefill editTransWeight.
     */
    private String defultWeight = null;

    private TextView popupCancel;
    private TextView popupSubmit;

    // 实例化按钮接口
    private DistributeProductOfferPopupView.IButtonControl iButtonControl;

    /**
     * Both limits are in the stored scale of getStorageQty(), not in display units, for example
     * 1000 per tonne for unit 4.
     */
    private long loadMaxQty;  //设置的最大载运量
    private long loadMinQty;  //设置的最小载运量

    /**
     * When this is 1, the minimum check is skipped if the minimum exceeds remaining stock, and the
     * field is locked to the remainder if stock is below the default load.
     */
    private int isTail = 0;

    private ProductDetail productDetail = null;

    /**
     * productDetail must be non-null, because initView dereferences it as soon as the popup is
     * created.
     */
    public DistributeProductOfferPopupView(@NonNull Context context, DistributeProductOfferPopupView.IButtonControl iButtonControl, ProductDetail productDetail) {
        super(context);
        this.iButtonControl = iButtonControl;
        this.productDetail = productDetail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        way = (TextView) findViewById(R.id.way);
        carNo = (TextView) findViewById(R.id.carNo);
        remainProductWeight = (TextView) findViewById(R.id.remainProductWeight);
        totalFee = (TextView) findViewById(R.id.totalFee);
        unit1 = (TextView) findViewById(R.id.unit);
        editTransWeight = (EditText) findViewById(R.id.editTransWeight);
        editTransFee = (EditText) findViewById(R.id.editTransFee);
        popupCancel = (TextView) findViewById(R.id.cancel);
        popupSubmit = (TextView) findViewById(R.id.submit);

        way.setText(productDetail.getStartCityName() + productDetail.getStartCountyName() + "至" + productDetail.getEndCityName() + productDetail.getEndCountyName());
        carNo.setText(productDetail.getCarNo());

        isLoadQty = productDetail.getIsLoadQty();
        loadMaxQty = productDetail.getLoadMaxQty();
        loadMinQty = productDetail.getLoadMinQty();
        isTail = productDetail.getIsTail();

        // Units 1 and 2 (boxes, pieces) show stored counts as they are, and unit 3 (vehicle) is
        // fixed at one. Unit 4 divides by 1000, so storageQty 25500 shows as 25.5. Unit 5
        // integer-divides by 1,000,000 and then divides by 1000, so 3,500,000,000 becomes 3500 and
        // then 3.5.
        if(productDetail.getPriceUnit() == 1){
            unit = "箱";
            this.weight = ""+ productDetail.getStorageQty();
            this.defultWeight = "" + productDetail.getLoadQty();
        }else if(productDetail.getPriceUnit() == 2){
            unit = "件";
            this.weight = ""+ productDetail.getStorageQty();
            this.defultWeight = "" + productDetail.getLoadQty();
        }else if(productDetail.getPriceUnit() == 3){
            unit = "车";
            this.weight = ""+ productDetail.getStorageQty();
            this.defultWeight = "" + "1";
            editTransWeight.setText("1");
            editTransWeight.setEnabled(false);
        }else if(productDetail.getPriceUnit() == 4){
            unit = "吨";
            this.weight = "" + Double.parseDouble("" + productDetail.getStorageQty()) / 1000;
            this.defultWeight = Util.deleteZeroUtil(""+(double)productDetail.getLoadQty() / 1000);
        }else if(productDetail.getPriceUnit() == 5){
            unit = "立方米";
            this.weight = "" + Double.parseDouble("" + (new Long(productDetail.getStorageQty()) / 1000000)) / 1000;
            this.defultWeight =  Util.deleteZeroUtil(""+(double)(productDetail.getLoadQty() / 1000000) / 1000);
        }

        // A zero isLoadQty disables editing, so the default prefilled next is the only value that
        // can be submitted.
        if(isLoadQty == 0){
            editTransWeight.setEnabled(false);
        }
        editTransWeight.setText(defultWeight);
        // When remaining stock is smaller than the default load, the field is set to the whole
        // remainder and locked. For example, with unit 4, storageQty 800 and loadQty 1000 prefill
        // 0.8.
        if(isTail == 1){
            if(new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadQty())){
                editTransWeight.setText(this.weight + "");
                editTransWeight.setEnabled(false);
            }
        }

        remainProductWeight.setText(weight + unit);
        unit1.setText(unit);

        popupCancel.setOnClickListener(new DistributeProductOfferPopupView.ButtonListen(false));
        popupSubmit.setOnClickListener(new DistributeProductOfferPopupView.ButtonListen(true));

        editTransWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Units 4 and 5 keep at most three decimals, matching the ×1000 rounding on
                // submit, so 1.2345 is cut to 1.234. setText re-enters this listener, but the
                // shortened text passes the check, so it stops after one extra call.
                if(productDetail.getPriceUnit() == 4 || productDetail.getPriceUnit() == 5){
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 4);
                            editTransWeight.setText(s);
                            editTransWeight.setSelection(s.length());
                        }
                    }
                }else {
                    // Count units allow no fraction: typing 12.5 leaves 12, because the decimal
                    // point and everything after it are removed.
                    if (s.toString().contains(".")) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf("."));
                        editTransWeight.setText(s);
                        editTransWeight.setSelection(s.length());

                    }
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
                // The price keeps at most two decimals, so 3.456 becomes 3.45.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editTransFee.setText(s);
                        editTransFee.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * An isScreen value of true marks the submit button; false marks the cancel button.
     */
    private class ButtonListen implements View.OnClickListener {
        boolean isScreen;

        public ButtonListen(boolean isScreen){
            this.isScreen = isScreen;
        }

        @Override
        public void onClick(View v) {
            if(this.isScreen){
                // A lone decimal point is refused here because Double.parseDouble below would
                // throw on it.
                if(editTransWeight.getText().toString().isEmpty() || editTransWeight.getText().toString().equals(".")){
                    Toast.makeText(getContext(), "请填写运输量", Toast.LENGTH_LONG).show();
                    return;
                }
                if(Double.parseDouble(editTransWeight.getText().toString()) <= 0){
                    Toast.makeText(getContext(), "请填写运输量", Toast.LENGTH_LONG).show();
                    return;
                }
                if(editTransFee.getText().toString().isEmpty() || editTransFee.getText().toString().equals(".")){
                    Toast.makeText(getContext(), "请填写单价", Toast.LENGTH_LONG).show();
                    return;
                }
                // Prices below 1 are refused, so 0.99 fails while 1 passes.
                if(Double.parseDouble(editTransFee.getText().toString()) < 1){
                    Toast.makeText(getContext(), "单价不能低于1元", Toast.LENGTH_LONG).show();
                    return;
                }

                Long transWeight;

                // Unit 4 converts tonnes to the stored scale, so 2.5 becomes 2500, and then checks
                // that value against loadMinQty and loadMaxQty at that scale.
                if(productDetail.getPriceUnit() == 4){
                    transWeight = Math.round(Double.parseDouble(editTransWeight.getText().toString()) * 1000);
                    if(transWeight < loadMinQty) {
                        // The minimum is waived only when isTail is 1 and the minimum itself
                        // exceeds remaining stock, so a remainder smaller than the minimum can
                        // still be taken.
                        if(!(isTail == 1 && (loadMinQty > new Long(productDetail.getStorageQty())))){
                            Toast.makeText(getContext(), "运输量小于最小运输量" + Util.deleteZeroUtil(""+(double)loadMinQty/ 1000) + "吨", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    if(transWeight > loadMaxQty) {
                        Toast.makeText(getContext(), "运输量大于最大运输量" + Util.deleteZeroUtil(""+(double)loadMaxQty/ 1000) + "吨", Toast.LENGTH_LONG).show();
                        return;
                    }
                }else if(productDetail.getPriceUnit() == 5){
                    // Unit 5 multiplies the entry by 1000, rounds it to long, then multiplies
                    // by 1,000,000, so 3.5 becomes 3,500,000,000. The limits are compared at the
                    // ×1000 scale after integer-dividing them by 1,000,000.
                    transWeight = Math.round(Double.parseDouble(editTransWeight.getText().toString()) * 1000) * 1000000;
                    // For example, loadMinQty 2,000,000,000 gives a limit of 2000, so an entry of
                    // 1.999 (1999) is refused.
                    if(Math.round(Double.parseDouble(editTransWeight.getText().toString()) * 1000) < (loadMinQty/ 1000000)) {
                        if(!(isTail == 1 && (loadMinQty > new Long(productDetail.getStorageQty())))){
                            Toast.makeText(getContext(), "运输量小于最小运输量" + Util.deleteZeroUtil(""+(double)(loadMinQty/ 1000000)/ 1000) + "立方米", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    if(Math.round(Double.parseDouble(editTransWeight.getText().toString()) * 1000) > (loadMaxQty/ 1000000)) {
                        Toast.makeText(getContext(), "运输量大于最大运输量" + Util.deleteZeroUtil(""+(double)(loadMaxQty/ 1000000)/ 1000) + "立方米", Toast.LENGTH_LONG).show();
                        return;
                    }
                }else if(productDetail.getPriceUnit() == 1){
                    // Units 1 and 2 parse the entry directly as a whole number, since the
                    // TextWatcher has already removed any decimal part.
                    transWeight =  new Long(editTransWeight.getText().toString());
                    if(transWeight < loadMinQty) {
                        if(!(isTail == 1 && (loadMinQty > new Long(productDetail.getStorageQty())))){
                            Toast.makeText(getContext(), "运输量小于最小运输量" + loadMinQty + "箱", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    if(transWeight > loadMaxQty) {
                        Toast.makeText(getContext(), "运输量大于最大运输量" + loadMaxQty + "箱", Toast.LENGTH_LONG).show();
                        return;
                    }
                }else if(productDetail.getPriceUnit() == 2){
                    transWeight =  new Long(editTransWeight.getText().toString());
                    if(transWeight < loadMinQty) {
                        if(!(isTail == 1 && (loadMinQty > new Long(productDetail.getStorageQty())))){
                            Toast.makeText(getContext(), "运输量小于最小运输量" + loadMinQty + "件", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    if(transWeight > loadMaxQty) {
                        Toast.makeText(getContext(), "运输量大于最大运输量" + loadMaxQty + "件", Toast.LENGTH_LONG).show();
                        return;
                    }
                }else {
                    // Unit 3, and any unit outside 1 to 5, skips the minimum and maximum checks;
                    // for unit 3 the field is locked at 1.
                    transWeight =  new Long(editTransWeight.getText().toString());
                }
                // Every unit finally compares the stored-scale amount with getStorageQty(). For
                // unit 4, an entry of 2.5 tonnes (2500) is refused when 2000 is left.
                if(transWeight > new Long(productDetail.getStorageQty() + "")){
                    Toast.makeText(getContext(), "运输量大于剩余量", Toast.LENGTH_LONG).show();
                    return;
                }

                String transFee = editTransFee.getText().toString();
                // transWeight goes out in the stored scale, and transFee goes out as the raw typed
                // text.
                iButtonControl.screen(transWeight, transFee);
            }else {
                // Cancel clears only the price and keeps the quantity entry.
                editTransFee.setText("");
                iButtonControl.remake();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        hideInput();
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This requires an Activity context; without a decor view there is no window token, and
        // the keyboard is left alone.
        View v = ((Activity) getContext()).getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must supply every id looked up in initView, with cancel and submit as
        // TextViews and the two inputs as EditTexts.
        return R.layout.popup_distribute_product_offer;
    }

    // 业务逻辑处理按钮接口
    public interface IButtonControl{
        void screen(Long transWeight, String transFee);

        void remake();
    }
}
