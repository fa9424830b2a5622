/*
 * A filter popup for wallet records that gathers four criteria: the record type, a time shortcut,
 * the pay status, and an order number, with an optional custom date range. initView looks up every
 * view, sets the default highlights, and gives each button a listener. The listener writes a code
 * into type, status or pay and then restyles its group through a reset-then-highlight helper. The
 * time shortcuts and the custom dates cancel each other: choosing a shortcut clears both date
 * fields, and picking a date clears the shortcut. The screen button reads the fields and the text
 * inputs into IButtonControl.screen. The reset button restores the defaults and then calls remake.
 * The keyboard is hidden before a date picker opens and when the popup is dismissed.
 */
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.utils.DateUtil;

import java.util.Calendar;

public class WallectDetailPopupView extends PartShadowPopupView implements View.OnClickListener {
    private TextView all;
    private TextView chargeIn;
    private TextView chargeOut;
    private TextView borrowIn;
    private TextView borrowOut;
    private TextView freezeIn;
    private TextView freezeOut;
    private TextView translateIn;
    private TextView translateOut;
    private TextView otherIn;
    private TextView otherOut;
    /**
     * Record type: null for all, and 1 to 10 for chargeIn through otherOut in the order they are
     * declared above.
     */
    private Integer type = null;
    private TextView month;
    private TextView lastMonth;
    private TextView threeMonth;
    private TextView today;
    /**
     * Time shortcut: 0 means none, and 1 to 4 mean today, month, lastMonth and threeMonth; it
     * falls back to 0 whenever a custom date is picked.
     */
    private int status = 0;
    private TextView payAll;
    private TextView payUn;
    /**
     * Pay filter: null for payAll and 1 for payUn.
     */
    private Integer pay = null;
    private TextView paste;
    private TextView popupReset;
    private TextView popupScreen;
    private TextView popupStartTime;
    private TextView popupEndTime;
    private EditText popupOrder;
    private IButtonControl iButtonControl;
    /**
     * Kept for the clipboard lookup in the paste listener; the keyboard and date-picker code use
     * getContext() instead.
     */
    private Context context;

    public WallectDetailPopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        all = findViewById(R.id.all);
        chargeIn = findViewById(R.id.chargeIn);
        chargeOut = findViewById(R.id.chargeOut);
        borrowIn = findViewById(R.id.borrowIn);
        borrowOut = findViewById(R.id.borrowOut);
        freezeIn = findViewById(R.id.freezeIn);
        freezeOut = findViewById(R.id.freezeOut);
        translateIn = findViewById(R.id.translateIn);
        translateOut = findViewById(R.id.translateOut);
        otherIn = findViewById(R.id.otherIn);
        otherOut = findViewById(R.id.otherOut);
        payAll = findViewById(R.id.payAll);
        payUn = findViewById(R.id.payUn);
        today = findViewById(R.id.today);
        month = findViewById(R.id.month);
        lastMonth = findViewById(R.id.lastMonth);
        threeMonth = findViewById(R.id.threeMonth);
        popupStartTime = findViewById(R.id.popupStartTime);
        popupEndTime = findViewById(R.id.popupEndTime);
        popupOrder = findViewById(R.id.popupOrder);
        popupReset = findViewById(R.id.popupReset);
        popupScreen = findViewById(R.id.popupScreen);
        // The two date fields use this class's onClick, which switches on the view id; the other
        // buttons get their own listeners.
        popupStartTime.setOnClickListener(this);
        popupEndTime.setOnClickListener(this);
        popupReset.setOnClickListener(new ButtonListen(false));
        popupScreen.setOnClickListener(new ButtonListen(true));
        paste = findViewById(R.id.paste);
        paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If there is no clipboard service, the listener returns and the order field is
                // left as it was.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard == null) {
                    return;
                }
                ClipData clip = clipboard.getPrimaryClip();
                //剪贴板有内容时，把第一项文本填入单号输入框
                if (clip != null && clip.getItemCount() > 0) {
                    // Only the first clip item is used, and getText returns null for an item that
                    // holds no text, so such an item leaves the field unchanged.
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null) {
                        CharSequence text = item.getText();
                        if (text != null) {
                            popupOrder.setText(text.toString());
                        }
                    }
                }
            }
        });


        // Sets the starting highlights for the type and pay groups; no time button is highlighted,
        // which matches status starting at 0.
        changeView(all);
        changeViewPay(payAll);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // all stores null rather than 0, so screen passes null to mean no record-type
                // filter.
                type = null;
                changeView(all);
            }
        });
        chargeIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                changeView(chargeIn);
            }
        });

        chargeOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                changeView(chargeOut);
            }
        });
        borrowIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 3;
                changeView(borrowIn);
            }
        });
        borrowOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 4;
                changeView(borrowOut);
            }
        });
        freezeIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 5;
                changeView(freezeIn);
            }
        });
        freezeOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 6;
                changeView(freezeOut);
            }
        });
        translateIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 7;
                changeView(translateIn);
            }
        });
        translateOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 8;
                changeView(translateOut);
            }
        });
        otherIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 9;
                changeView(otherIn);
            }
        });
        otherOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 10;
                changeView(otherOut);
            }
        });
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // changeViewTime also empties both date fields, so choosing a shortcut drops any
                // custom range typed in earlier.
                status = 1;
                changeViewTime(today);
            }
        });
        month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = 2;
                changeViewTime(month);
            }
        });
        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = 3;
                changeViewTime(lastMonth);
            }
        });
        threeMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = 4;
                changeViewTime(threeMonth);
            }
        });

        payAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay = null;
                changeViewPay(payAll);
            }
        });
        payUn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay = 1;
                changeViewPay(payUn);
            }
        });
    }
    private class ButtonListen implements OnClickListener {
        boolean isScreen; // true 为筛选，false 为重置
        public ButtonListen(boolean isScreen){
            this.isScreen= isScreen;
        }
        @Override
        public void onClick(View view) {

            if(isScreen){
                String orderNo = null;
                String startTime = null;
                String endTime = null;
                // An empty order field is sent as null, not as an empty string.
                orderNo = popupOrder.getText().toString().isEmpty()?null:popupOrder.getText().toString();
                // The dates are sent only as a pair: if just the start is filled and the end is
                // empty, both are sent as null.
                if(!popupStartTime.getText().toString().isEmpty() && !popupEndTime.getText().toString().isEmpty()){
                    startTime = popupStartTime.getText().toString();
                    endTime = popupEndTime.getText().toString();
                }
                // For example, tapping borrowOut, payUn and month, with an empty order field and
                // no dates, calls screen(4, 1, 2, null, null, null).
                iButtonControl.screen(type,pay,status,orderNo,startTime,endTime);
            }else{
                // Brings the view and the fields back to their defaults: all and payAll
                // highlighted, no time button selected, status 0, and empty order and date fields.
                unAble();
                changeView(all);
                type = null;
                unAbleTime();
                status = 0;
                popupOrder.setText("");
                popupStartTime.setText("");
                popupEndTime.setText("");
                unAblePay();
                changeViewPay(payAll);
                pay = null;

                // The listener is told last, once every local field has been cleared.
                iButtonControl.remake();
            }
        }
    }

    void changeView(TextView tv){
        // Resets all eleven type buttons to grey text on a light background, then gives tv the
        // blue text and the stroked background.
        unAble();
        tv.setTextColor(getResources().getColor(R.color.theme_blue));
        tv.setBackground(getResources().getDrawable(R.drawable.background_e9f1f_r6_storke_blue));
    }

    void unAble(){
        all.setTextColor(getResources().getColor(R.color.text_666));
        all.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        chargeIn.setTextColor(getResources().getColor(R.color.text_666));
        chargeIn.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));

        chargeOut.setTextColor(getResources().getColor(R.color.text_666));
        chargeOut.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        borrowIn.setTextColor(getResources().getColor(R.color.text_666));
        borrowIn.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        borrowOut.setTextColor(getResources().getColor(R.color.text_666));
        borrowOut.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        freezeIn.setTextColor(getResources().getColor(R.color.text_666));
        freezeIn.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        freezeOut.setTextColor(getResources().getColor(R.color.text_666));
        freezeOut.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        translateIn.setTextColor(getResources().getColor(R.color.text_666));
        translateIn.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        translateOut.setTextColor(getResources().getColor(R.color.text_666));
        translateOut.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        otherIn.setTextColor(getResources().getColor(R.color.text_666));
        otherIn.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        otherOut.setTextColor(getResources().getColor(R.color.text_666));
        otherOut.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
    }
    /**
     * 时间
     */
    void changeViewTime(TextView tv){
        // Emptying the date fields here means a shortcut and a custom range are not both left
        // active.
        unAbleTime();
        popupStartTime.setText("");
        popupEndTime.setText("");
        tv.setTextColor(getResources().getColor(R.color.theme_blue));
        tv.setBackground(getResources().getDrawable(R.drawable.background_e9f1f_r6_storke_blue));
    }

    void unAbleTime(){
        today.setTextColor(getResources().getColor(R.color.text_666));
        today.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        month.setTextColor(getResources().getColor(R.color.text_666));
        month.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        lastMonth.setTextColor(getResources().getColor(R.color.text_666));
        lastMonth.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        threeMonth.setTextColor(getResources().getColor(R.color.text_666));
        threeMonth.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
    }
    /**
     * 支付状态
     */
    void changeViewPay(TextView tv){
        // Same reset-then-highlight pattern as the other groups, for the two pay buttons.
        unAblePay();
        tv.setTextColor(getResources().getColor(R.color.theme_blue));
        tv.setBackground(getResources().getDrawable(R.drawable.background_e9f1f_r6_storke_blue));
    }

    void unAblePay(){
        payAll.setTextColor(getResources().getColor(R.color.text_666));
        payAll.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
        payUn.setTextColor(getResources().getColor(R.color.text_666));
        payUn.setBackground(getResources().getDrawable(R.drawable.background_f9f9f9_r6));
    }

    @Override
    public void onClick(View view) {
        // Only popupStartTime and popupEndTime are registered with this listener, so any other id
        // falls through and does nothing.
        switch (view.getId()){
            case R.id.popupEndTime:
                // Hides the keyboard, for example one open on the order field, before the picker
                // opens.
                hideInput();
                getEndDate();
                break;
            case R.id.popupStartTime:
                hideInput();
                getStartDate();
                break;
        }
    }
    private void getStartDate(){
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months count from 0, so set(2019,1,1) is 1 February 2019 and set(2050,11,31) is
        // 31 December 2050; these bound the picker's range.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019,1,1);
        endDate.set(2050,11,31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getContext(), (date, v) -> {
            //选中事件回调
            unAbleTime();
            // Picking a start date removes the highlight from every time shortcut and sets status
            // to 0, so the custom date is what screen sends.
            status = 0;
            // The date is kept only as the field's text, and screen reads it back from there.
            popupStartTime.setText(DateUtil.getTimeYMD(date));
        })
                .setType(new boolean[]{true,true,true,false,false,false}) //只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        // A new picker is built and shown on each tap, starting at the current date.
        pvTime.show();
    }

    /**
     * Works like getStartDate, with the same date range, but writes the result into popupEndTime.
     */
    private void getEndDate(){
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019,1,1);
        endDate.set(2050,11,31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getContext(), (date, v) -> {
            //选中事件回调
            unAbleTime();
            // An end date also clears the time shortcut, just as a start date does.
            status = 0;
            // screen sends this only if the start field is filled too.
            popupEndTime.setText(DateUtil.getTimeYMD(date));
        })
                .setType(new boolean[]{true,true,true,false,false,false}) //只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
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
        // Closes the soft keyboard when the popup is dismissed.
        hideInput();
    }

    protected void hideInput(){
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs an Activity context because of this cast; if there is no decor view yet, the
        // keyboard is left as it is.
        View v = ((Activity)getContext()).getWindow().peekDecorView();    //一般的activity获取v的方法
        if(null != v){
            imm.hideSoftInputFromWindow(v.getWindowToken(),0);
        }
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id looked up in initView.
        return R.layout.popup_wallet_detail;
    }

    /**
     * 回调确定接口
     */
    public interface IButtonControl {
        /**
         * Called by the reset button after the local state has been cleared, with no arguments.
         */
        void remake();
        /**
         * type is null or 1 to 10, pay is null or 1, timeStatus is 0 to 4, and the strings are
         * null when empty or, for the dates, when the pair is incomplete.
         */
        void screen(Integer type,Integer pay,int timeStatus,String orderNo, String startTime,String endTime);
    }
}
