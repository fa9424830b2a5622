/*
 * Shows a bottom sheet where the driver enters how much of a product listing to carry. It
 * pre-fills and sometimes locks that quantity according to the listing's pricing unit and tail
 * rule, and keeps a live total fee as the text changes. initView reads everything from the
 * ProductDetail given to the constructor, so that object must be filled before the popup is
 * created. A TextWatcher on the quantity field trims input precision and recomputes the fee. The
 * submit listener converts the entry back into the listing's stored integer units, checks it
 * against the minimum, maximum and remaining stock, and passes the weight and the shown fee to
 * IButtonControl.screen; cancel calls remake, and dismissal hides the soft keyboard.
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

public class DistributeProductOrderPopupView extends BottomPopupView implements View.OnClickListener {


    private TextView way;
    private TextView carNo;
    private TextView remainProductWeight;
    private TextView totalFee;
    private EditText editTransWeight;
    private TextView popupCancel;
    private TextView popupSubmit;

    /**
     * Load limits copied from the listing in the same integer units as the storage quantity, e.g.
     * thousandths of a ton for tons; submit compares converted entries against them.
     */
    private long loadMaxQty;
    private long loadMinQty;
    private TextView unit1;
    private Double unitPrice = 0.0;
    /**
     * Copied from the listing in initView; 0 locks the quantity field whatever the unit.
     */
    private int isLoadQty = 1;
    private String defultWeight = null;
    /**
     * When 1, the tail rule applies: if remaining stock is below the default load, the field is
     * fixed to the remaining stock, and on submit the minimum check is waived when the minimum
     * exceeds that stock.
     */
    private int isTail = 0;

    private IButtonControl iButtonControl;

    private ProductDetail productDetail;

    public DistributeProductOrderPopupView(@NonNull Context context , IButtonControl iButtonControl , ProductDetail productDetail) {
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
        way = findViewById(R.id.way);
        carNo = findViewById(R.id.carNo);
        remainProductWeight = findViewById(R.id.remainProductWeight);
        totalFee = findViewById(R.id.totalFee);
        unit1 = findViewById(R.id.unit);
        editTransWeight = findViewById(R.id.editTransWeight);
        popupCancel = findViewById(R.id.cancel);
        popupSubmit = findViewById(R.id.submit);

        // Route text is start city plus county, then 至, then end city plus county.
        way.setText(productDetail.getStartCityName() + productDetail.getStartCountyName() + "至" + productDetail.getEndCityName() + productDetail.getEndCountyName());
        carNo.setText(productDetail.getCarNo());
        isLoadQty = productDetail.getIsLoadQty();
        loadMaxQty = productDetail.getLoadMaxQty();
        loadMinQty = productDetail.getLoadMinQty();
        isTail = productDetail.getIsTail();

        // Default fee text; unit 3 overwrites it below, and units 1, 2, 4 and 5 get it recomputed
        // once the watcher is attached.
        totalFee.setText("0元");
        if (productDetail.getPriceUnit() == 1) {
            remainProductWeight.setText(productDetail.getStorageQty() + "箱");
            unit1.setText("箱");
            editTransWeight.setText(productDetail.getLoadQty() + "");
            // Tail case: with storage 30 boxes, default load 50 and isTail 1, the field shows 30
            // and cannot be edited.
            if (isTail == 1 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadQty())) {
                editTransWeight.setText(productDetail.getStorageQty() + "");
                editTransWeight.setEnabled(false);
            }
        } else if (productDetail.getPriceUnit() == 2) {
            remainProductWeight.setText(productDetail.getStorageQty() + "件");
            unit1.setText("件");
            editTransWeight.setText(productDetail.getLoadQty() + "");
            if (isTail == 1 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadQty())) {
                editTransWeight.setText(productDetail.getStorageQty() + "");
                editTransWeight.setEnabled(false);
            }
        }
        //按车单价
        else if (productDetail.getPriceUnit() == 3) {
            remainProductWeight.setText(productDetail.getStorageQty() + "车");
            editTransWeight.setText("1");
            editTransWeight.setEnabled(false);
            // Per-truck price: the quantity is fixed at 1, so the fee is the unit price divided by
            // 100; the watcher is not attached yet and the re-set below skips unit 3, so this text
            // stays.
            totalFee.setText(Util.toDoubleNo00(Double.parseDouble(productDetail.getUnitPrice() + "") / 100) + "元");
            unit1.setText("车");

        }
        //按吨单价
        else if (productDetail.getPriceUnit() == 4) {
            // Tons are stored in thousandths: storage 2500 shows as 2.5吨, and the default load is
            // converted the same way before deleteZeroUtil formats it.
            remainProductWeight.setText(Double.parseDouble(productDetail.getStorageQty() + "") / 1000 + "吨");
            unit1.setText("吨");
            editTransWeight.setText(Util.deleteZeroUtil(productDetail.getLoadQty() / 1000.0 + ""));
            if (isTail == 1 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadQty())) {
                editTransWeight.setText(Double.parseDouble(productDetail.getStorageQty() + "") / 1000 + "");
                editTransWeight.setEnabled(false);
            }
        }
        //方
        else if (productDetail.getPriceUnit() == 5) {

            // Volume is stored at 10^9 per cubic metre: integer division by 1,000,000 drops
            // anything smaller, then /1000 gives metres, e.g. 2,500,000,000 → 2500 → 2.5立方米.
            remainProductWeight.setText(Double.parseDouble(new Long(productDetail.getStorageQty()) / 1000000l + "") / 1000 + "立方米");
            unit1.setText("立方米");
            editTransWeight.setText(Util.deleteZeroUtil(productDetail.getLoadQty() / 1000000l / 1000.0 + ""));
            if (isTail == 1 && new Long(productDetail.getStorageQty()) < new Long(productDetail.getLoadQty())) {
                editTransWeight.setText(Double.parseDouble(new Long(productDetail.getStorageQty()) / 1000000l + "") / 1000 + "");
                editTransWeight.setEnabled(false);
            }

        }
        // Runs after the unit branches so it locks the field even where they left it editable.
        if (isLoadQty == 0) {
            editTransWeight.setEnabled(false);
        }

        // Registered only after the initial text is set, so the setText calls above did not
        // compute a fee.
        editTransWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //按吨、按方：最多保留三位小数
                if (productDetail.getPriceUnit() == 4 || productDetail.getPriceUnit() == 5) {
                    // Cuts to three decimals, e.g. 1.23456 → 1.234; the setText re-enters this
                    // method, which then finds at most three decimals and goes on to the fee, and
                    // setSelection keeps the cursor at the end.
                    if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 3) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 4);
                        editTransWeight.setText(s);
                        editTransWeight.setSelection(s.length());
                    }
                }
                //其他单位只允许整数
                else {
                    //判断是否包含小数点
                    if (s.toString().contains(".")) {
                        // Whole-number units drop everything from the dot on, e.g. 12.5 → 12,
                        // again re-entering once through setText.
                        s = s.toString().subSequence(0, s.toString().indexOf("."));
                        editTransWeight.setText(s);
                        editTransWeight.setSelection(s.length());
                    }
                }

                // Fee is entered quantity × unit price / 100, passed through Util.formatDouble2
                // and formatDouble1; an empty field or a lone dot would not parse, so 0.00元 is
                // shown instead.
                if (!s.toString().isEmpty() && !s.toString().equals(".")) {
                    Double a = Double.parseDouble(s.toString());
                    Double b = Double.parseDouble(productDetail.getUnitPrice() + "") / 100;
                    Double c = Util.formatDouble1(Util.formatDouble2(a, b));
                    totalFee.setText(Util.toDoubleNo00(c) + "元");
                } else {
                    totalFee.setText("0.00元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Re-setting the same text fires the now-attached watcher once, so the fee matches the
        // prefilled quantity; unit 3 is left out because its fee was set directly.
        int priceUnit = productDetail.getPriceUnit();
        if (priceUnit == 1 || priceUnit == 2 || priceUnit == 4 || priceUnit == 5) {
            editTransWeight.setText(editTransWeight.getText().toString());
        }

        // false marks the cancel button, true the submit button.
        popupCancel.setOnClickListener(new ButtonListen(false));
        popupSubmit.setOnClickListener(new ButtonListen(true));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    private class ButtonListen implements View.OnClickListener {

        boolean isScreen = false;

        public ButtonListen(boolean isScreen) {
            this.isScreen = isScreen;
        }

        @Override
        public void onClick(View v) {
            if (isScreen) {


                // Empty or non-positive entries are rejected before any unit conversion.
                if (editTransWeight.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "请填写运输量", Toast.LENGTH_LONG).show();
                    return;
                } else if (Double.parseDouble(editTransWeight.getText().toString()) <= 0) {
                    Toast.makeText(getContext(), "请填写运输量", Toast.LENGTH_LONG).show();
                    return;
                }


                Long weight;
                //按吨
                if (productDetail.getPriceUnit() == 4) {
                    // Converts back to stored thousandths, rounding, so 2.5 becomes 2500.
                    weight = Math.round(Double.parseDouble(editTransWeight.getText().toString()) * 1000);

                    // The minimum is waived only under the tail rule when the minimum itself
                    // exceeds remaining stock, so a leftover below the minimum can still be taken:
                    // min 5000, storage 3000, entry 3.0 → 3000 passes.
                    if (weight < loadMinQty && !(isTail == 1 && loadMinQty > new Long(productDetail.getStorageQty()))) {
                        String a = Util.deleteZeroUtil(loadMinQty / 1000.0 + "");
                        Toast.makeText(getContext(), "运输量小于最小运输量" + a + "吨", Toast.LENGTH_LONG).show();
                        return;
                    } else if (weight > loadMaxQty) {
                        String a = Util.deleteZeroUtil(loadMaxQty / 1000.0 + "");
                        Toast.makeText(getContext(), "运输量大于最大运输量" + a + "吨", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                //方
                else if (productDetail.getPriceUnit() == 5) {
                    // The entry is rounded to thousandths and scaled by 1,000,000 to stored volume
                    // units, e.g. 2.5 → 2500 → 2,500,000,000; the limit checks compare those
                    // thousandths with the limits divided by 1,000,000.
                    weight = Math.round(Double.parseDouble(editTransWeight.getText().toString()) * 1000) * 1000000;

                    if (Math.round(Double.parseDouble(editTransWeight.getText().toString()) * 1000) < loadMinQty / 1000000l && !(isTail == 1 && loadMinQty > new Long(productDetail.getStorageQty()))) {

                        String a = Util.deleteZeroUtil(loadMinQty / 1000000l / 1000.0 + "");
                        Toast.makeText(getContext(), "运输量小于最小运输量" + a + "立方米", Toast.LENGTH_LONG).show();
                        return;
                    } else if (Math.round(Double.parseDouble(editTransWeight.getText().toString()) * 1000) > loadMaxQty / 1000000l) {
                        String a = Util.deleteZeroUtil(loadMaxQty / 1000000l / 1000.0 + "");
                        Toast.makeText(getContext(), "运输量大于最大运输量" + a + "立方米", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                //箱
                else if (productDetail.getPriceUnit() == 1) {
                    // Whole-number units are parsed as entered, since the watcher has already
                    // removed any decimal.
                    weight = new Long(editTransWeight.getText().toString());

                    if (weight < loadMinQty && !(isTail == 1 && loadMinQty > new Long(productDetail.getStorageQty()))) {

                        Toast.makeText(getContext(), "运输量小于最小运输量" + loadMinQty + "箱", Toast.LENGTH_LONG).show();
                        return;
                    } else if (weight > loadMaxQty) {
                        Toast.makeText(getContext(), "运输量大于最大运输量" + loadMaxQty + "箱", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                //件
                else if (productDetail.getPriceUnit() == 2) {
                    weight = new Long(editTransWeight.getText().toString());

                    if (weight < loadMinQty && !(isTail == 1 && loadMinQty > new Long(productDetail.getStorageQty()))) {

                        Toast.makeText(getContext(), "运输量小于最小运输量" + loadMinQty + "件", Toast.LENGTH_LONG).show();
                        return;
                    } else if (weight > loadMaxQty) {
                        Toast.makeText(getContext(), "运输量大于最大运输量" + loadMaxQty + "件", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    // Unit 3 and any other unit skip the min and max checks; for unit 3 the locked
                    // field yields 1.
                    weight = new Long(editTransWeight.getText().toString());

                }

                // Final check against remaining stock in stored units, applied to every unit
                // including unit 3.
                if (weight > new Long(productDetail.getStorageQty() + "")) {

                    Toast.makeText(getContext(), "运输量大于剩余量", Toast.LENGTH_LONG).show();
                    return;
                }

                // The fee sent is the watcher's displayed text without the 元 suffix, not
                // recomputed here.
                String total = totalFee.getText().toString().replace("元", "");
                iButtonControl.screen(weight, total);
            } else {
                iButtonControl.remake();
            }
        }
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

    /**
     * Assumes the popup's context is an Activity; hides the keyboard from its window's decor view
     * if that view exists.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = ((Activity) getContext()).getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_distribute_product_order;
    }


    /**
     * screen receives the quantity in the listing's stored units and the fee text; remake is
     * called on cancel.
     */
    public interface IButtonControl {
        void remake();

        void screen(Long weight, String total);
    }


}
