package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Description: 筛选弹窗，按时间范围和单号筛选
 */
public class ScreenPopupView extends PartShadowPopupView implements View.OnClickListener {

    private EditText popupOrder;
    private TextView today,
            month,
            lastMonth,
            threeMonth,
            popupStartTime,
            popupEndTime,
            popupReset,
            popupScreen,paste;
    /**
     * 0 means no quick range; 1 to 4 match today, month, lastMonth and threeMonth. The value is
     * passed unchanged to screen().
     */
    private int status = 0;
    private Context context;

    private IButtonControl iButtonControl;
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;

    public ScreenPopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Hides any open keyboard before the popup lays out.
        hideInput();
        initView();
    }

    protected int getImplLayoutId() {
        return R.layout.popup_screen;
    }


    private void initView() {
        today = findViewById(R.id.today);
        month = findViewById(R.id.month);
        lastMonth = findViewById(R.id.lastMonth);
        threeMonth = findViewById(R.id.threeMonth);
        popupStartTime = findViewById(R.id.popupStartTime);
        popupEndTime = findViewById(R.id.popupEndTime);
        popupOrder = findViewById(R.id.popupOrder);
        popupReset = findViewById(R.id.popupReset);
        popupScreen = findViewById(R.id.popupScreen);
        paste = findViewById(R.id.paste);
        popupStartTime.setOnClickListener(this);
        popupEndTime.setOnClickListener(this);
        popupReset.setOnClickListener(new ButtonListen(
                false));
        popupScreen.setOnClickListener(new ButtonListen(true));
        paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads only the first clip item; an empty clipboard or non-text content leaves
                // popupOrder unchanged.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clip = clipboard.getPrimaryClip();
                    if (clip == null || clip.getItemCount() <= 0) {
                        return;
                    }
                    ClipData.Item item = clip.getItemAt(0);
                    // 剪贴板内容可能不是文本
                    if (item != null && item.getText() != null) {
                        popupOrder.setText(item.getText().toString());
                    }
                }
            }
        });

        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = 1;
                changeView(today);
            }
        });
        month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = 2;
                changeView(month);
            }
        });
        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = 3;
                changeView(lastMonth);
            }
        });
        threeMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = 4;
                changeView(threeMonth);
            }
        });
    }

    /**
     * A quick range and typed dates are exclusive in the UI: choosing a preset clears both date
     * fields, and picking a date clears the preset highlight.
     */
    void changeView(TextView textView){
        unAble();
        popupStartTime.setText("");
        popupEndTime.setText("");
        textView.setTextColor(getResources().getColor(R.color.theme_blue));
        textView.setBackground(getResources().getDrawable(R.drawable.background_e9f1f_r6_storke_blue));
    }

    void unAble(){
        today.setTextColor(getResources().getColor(R.color.text_666));
        today.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        month.setTextColor(getResources().getColor(R.color.text_666));
        month.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        lastMonth.setTextColor(getResources().getColor(R.color.text_666));
        lastMonth.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        threeMonth.setTextColor(getResources().getColor(R.color.text_666));
        threeMonth.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the keyboard first so it does not cover the bottom time picker.
            case R.id.popupStartTime:
                hideInput();
                getStartDate();
                break;

            case R.id.popupEndTime:
                hideInput();
                getEndDate();
                break;
        }
    }

    //起始时间的选择
    private void getStartDate() {
        // The picker opens on the current date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 2 - 1 = 1 means February. The allowed range is 1 Feb
        // 2019 to 31 Dec 2050. set(y, m, d) keeps the current time of day.
        startDate.set(2019, 2 - 1, 1);
        endDate.set(2050, 12 - 1, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                unAble();
                status = 0;
                popupStartTime.setText(DateUtil.getTimeYMD(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    //结束时间的选择
    private void getEndDate() {
        // Same picker as getStartDate, writing to popupEndTime instead. The start and end dates
        // are not compared here.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 2 - 1, 1);
        endDate.set(2050, 12 - 1, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                unAble();
                status = 0;
                popupEndTime.setText(DateUtil.getTimeYMD(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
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
        // Same Activity-context assumption as in onCreate's hideInput call.
        View v = ((Activity) getContext()).getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public interface IButtonControl{
        void remake();
        void screen(int status,String orderNo,String startTime,String endTime);
    }

    private class ButtonListen implements View.OnClickListener {
        boolean isScreen;

        public ButtonListen(boolean isScreen) {
            this.isScreen = isScreen;
        }

        @Override
        public void onClick(View v) {
            if (isScreen) {
                // Empty fields are sent as null, not "", so the receiver can treat null as "no
                // filter".
                String orderNo = null,startTime = null,endTime = null;
                if (!popupOrder.getText().toString().isEmpty()){
                    orderNo = popupOrder.getText().toString();
                }
                if (!popupStartTime.getText().toString().isEmpty()){
                    startTime = popupStartTime.getText().toString();
                }
                if (!popupEndTime.getText().toString().isEmpty()){
                    endTime = popupEndTime.getText().toString();
                }

                // Submitting neither dismisses the popup nor clears it, so the entries remain for
                // the next open.
                iButtonControl.screen(status,orderNo,startTime,endTime);
            } else {
                // Reset clears the highlight, status and all text before calling remake, so the
                // next screen() call starts from defaults.
                unAble();
                status = 0;
                popupOrder.setText("");
                popupStartTime.setText("");
                popupEndTime.setText("");
                iButtonControl.remake();
            }
        }
    }


}
