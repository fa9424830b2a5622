/*
 * Binds each transport order in a RecyclerView list to a card whose text, status colour and
 * visible sections depend on the order's status code. Every tap is routed to the IButtonControl
 * passed in at construction. HelperBindData fills the card, calls getStateText for the status
 * label and bottom bar, then sets section and button visibility for that status. Card buttons
 * forward through ButtonListen. The more button opens one of three drop-down popups, and each
 * popup item forwards a numeric action code with the bound order and then dismisses itself. The
 * adapter keeps no per-order state: each bind installs fresh listeners that capture that row's
 * order.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.CommonUtils;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.ui.widget.CopyButtonLibrary;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * A simple {@link RecyclerView.Adapter} subclass.
 */
public class TranslateOrderAdapter extends HelperRecyclerViewAdapter<TranslateOrder.ListBean> {
    /**
     * Receives every action code this adapter produces, from card buttons and popup items alike;
     * it is called without a null check, so it must be non-null for any tap to work.
     */
    private IButtonControl iButtonControl;
    private String unit = "";
    private Integer weight = 0;
    /**
     * Used to inflate the popup layouts and passed to the copy helper when the order number is
     * tapped.
     */
    private Context context;

    /**
     * buttonId is the action code, between 12001 and 12010 in this adapter, and mWaybill is the
     * order the tapped row was bound to.
     */
    public interface IButtonControl {
        void getPosition(int buttonId, TranslateOrder.ListBean mWaybill);
    }

    /**
     * The item layout is fixed to adapter_bulk_order_item, so every view id looked up in
     * HelperBindData must exist in that layout or the lookup fails at bind time.
     */
    public TranslateOrderAdapter(Context context, IButtonControl iButtonControl) {
        //传入context、item布局
        super(context, R.layout.adapter_bulk_order_item);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    /**
     * Runs on every bind, including when a recycled holder is reused, so listeners are installed
     * again each time and always capture the order now shown.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, TranslateOrder.ListBean item) {
        TranslateOrder.ListBean mWaybill = item;
        TranslateOrderAdapter adapter = this;
        int orderStatus = mWaybill.getOrderStatus();
        holder.setText(R.id.waybillNumber, mWaybill.getOrderNumber());
        holder.setText(R.id.startAddr, mWaybill.getStartCityName() + mWaybill.getStartCountyName());
        holder.setText(R.id.endAddr, mWaybill.getEndCityName() + mWaybill.getEndCountyName());
        holder.setText(R.id.cargoName, mWaybill.getCargoName());
        // The quantity label depends on priceUnit: 1 to 3 append the raw finishQty string with a
        // count label, while 4 and 5 scale it numerically; any other unit leaves standardLoad
        // untouched.
        if (mWaybill.getPriceUnit() == 1) {
            holder.setText(R.id.standardLoad, mWaybill.getFinishQty() + "箱");
        } else if (mWaybill.getPriceUnit() == 2) {
            holder.setText(R.id.standardLoad, mWaybill.getFinishQty() + "件");
        } else if (mWaybill.getPriceUnit() == 3) {
            holder.setText(R.id.standardLoad, mWaybill.getFinishQty() + "车");
        } else if (mWaybill.getPriceUnit() == 4) {
            // finishQty is parsed as a double and divided by 1000, e.g. "12500" shows 12.5
            // followed by the ton label; a non-numeric string throws NumberFormatException.
            holder.setText(R.id.standardLoad, Double.parseDouble(mWaybill.getFinishQty()) / 1000 + "吨");
        } else if (mWaybill.getPriceUnit() == 5) {
            // Scales in two steps: the string becomes a Long and is divided by 1000000 with
            // integer truncation, then divided by 1000 as a double, e.g. "2500000000" gives 2500
            // then 2.5.
            holder.setText(R.id.standardLoad, Double.parseDouble("" + (new Long(mWaybill.getFinishQty()) / 1000000)) / 1000 + "立方米");
        }
        holder.setText(R.id.startTime, DateUtil.timeDate("" + mWaybill.getStartTime()));
        // Several buttons share a code: bulkReceive, bulkLoading and bulkComplete all send 12001,
        // the two scan buttons send 12006, and mapB and mapC both send 12003.
        holder.getView(R.id.cancelA).setOnClickListener(adapter.new ButtonListen(mWaybill, 12002));
        holder.getView(R.id.mapB).setOnClickListener(adapter.new ButtonListen(mWaybill, 12003));
        holder.getView(R.id.mapC).setOnClickListener(adapter.new ButtonListen(mWaybill, 12003));
        holder.getView(R.id.llLoadPic).setOnClickListener(adapter.new ButtonListen(mWaybill, 12007));
        holder.getView(R.id.bulkReceive).setOnClickListener(adapter.new ButtonListen(mWaybill, 12001));
        holder.getView(R.id.bulkLoading).setOnClickListener(adapter.new ButtonListen(mWaybill, 12001));
        holder.getView(R.id.bulkScanLoading).setOnClickListener(adapter.new ButtonListen(mWaybill, 12006));
        holder.getView(R.id.bulkComplete).setOnClickListener(adapter.new ButtonListen(mWaybill, 12001));
        holder.getView(R.id.bulkScanComplete).setOnClickListener(adapter.new ButtonListen(mWaybill, 12006));
        holder.getView(R.id.btnLoadGuide).setOnClickListener(adapter.new ButtonListen(mWaybill, 12008));
        holder.getView(R.id.btnUnLoadGuide).setOnClickListener(adapter.new ButtonListen(mWaybill, 12009));
        // The lambda captures this bind's order, so the number copied always matches the row's
        // current item.
        holder.setOnClickListener(R.id.waybillNumber, v -> {
            String str = mWaybill.getOrderNumber();
            new CopyButtonLibrary(adapter.context, str)
                    .init();
        });
        // getStateText runs before the status branches below; it sets the status colour and
        // llBottom visibility as side effects and returns the label text.
        holder.setText(R.id.waybillState, getStateText(orderStatus, holder.getView(R.id.waybillState), holder.getView(R.id.llBottom)));
        // Reacts only for statuses 2 and 3, the only statuses where the more button is made
        // visible below. For status 3, the two-action popup appears only when isTransportQty is 1
        // and isExistTransportQty is 0; otherwise the cancel-only popup appears.
        holder.setOnClickListener(R.id.more, view -> {
            if (orderStatus == 2) {
                adapter.showPopupWindow(view, mWaybill); // 显示PopupWindow
            } else if (orderStatus == 3) {
                if (mWaybill.getIsTransportQty() == 1 && mWaybill.getIsExistTransportQty() == 0) {
                    adapter.showPopupWindow2(view, mWaybill);
                } else {
                    adapter.showPopupWindow1(view, mWaybill);
                }
            }
        });

        // Status 1 shows only action group llA on the normal card, with the guide row and more
        // button hidden.
        if (orderStatus == 1) {
            holder.setVisible(R.id.llLoadGuide, false);
            holder.setVisible(R.id.llA, true);
            holder.setVisible(R.id.llB, false);
            holder.setVisible(R.id.llC, false);

            holder.setVisible(R.id.llNormal, true);
            holder.setVisible(R.id.llTranslating, false);
            holder.setVisible(R.id.more, false);

        } else if (orderStatus == 2) {
            holder.setVisible(R.id.llA, false);
            holder.setVisible(R.id.llB, true);
            holder.setVisible(R.id.llC, false);

            holder.setVisible(R.id.llNormal, true);
            holder.setVisible(R.id.llTranslating, false);
            holder.setVisible(R.id.more, true);
            // Scan loading and manual loading are mutually exclusive. A third-party synced load
            // (isLoadThirdSync 1) also hides the manual button, so with isScanLoad 0 and sync 1
            // neither loading button shows.
            if (mWaybill.getIsScanLoad() == 1) {
                holder.setVisible(R.id.bulkScanLoading, true);
                holder.setVisible(R.id.bulkLoading, false);
            } else {
                holder.setVisible(R.id.bulkScanLoading, false);
                holder.setVisible(R.id.bulkLoading, true);
            }
            if (mWaybill.getIsLoadThirdSync() == 1) {
                holder.setVisible(R.id.bulkLoading, false);
            }

            // The guide row needs a non-empty load guide, and when shown it offers only the load
            // guide button.
            if (mWaybill.getLoadGuide() != null && !mWaybill.getLoadGuide().isEmpty()) {
                holder.setVisible(R.id.llLoadGuide, true);
                holder.setVisible(R.id.btnLoadGuide, true);
                holder.setVisible(R.id.btnUnLoadGuide, false);
            } else {
                holder.setVisible(R.id.llLoadGuide, false);
            }
        } else if (orderStatus == 3) {
            holder.setVisible(R.id.llA, false);
            holder.setVisible(R.id.llB, false);
            holder.setVisible(R.id.llC, true);

            // In transit the normal card is swapped for the llTranslating block, which repeats the
            // order number and adds destination detail and the end time.
            holder.setVisible(R.id.llNormal, false);
            holder.setVisible(R.id.llTranslating, true);
            holder.setVisible(R.id.more, true);

            holder.setText(R.id.waybillNumberTranslating, mWaybill.getOrderNumber());


            holder.setText(R.id.endAddrTranslating, mWaybill.getEndCityName() + mWaybill.getEndCountyName());
            holder.setText(R.id.endAddrDetailTranslating, mWaybill.getEndAddr());
            holder.setText(R.id.endTimeTranslating, "截止时间：" + DateUtil.timedate4("" + mWaybill.getEndTime()));
            // Follows the same scan/manual rule as loading, using isScanUnload and
            // isUnloadThirdSync.
            if (mWaybill.getIsScanUnload() == 1) {
                holder.setVisible(R.id.bulkScanComplete, true);
                holder.setVisible(R.id.bulkComplete, false);
            } else {
                holder.setVisible(R.id.bulkScanComplete, false);
                holder.setVisible(R.id.bulkComplete, true);
            }
            if (mWaybill.getIsUnloadThirdSync() == 1) {
                holder.setVisible(R.id.bulkComplete, false);
            }

            // The row appears when either guide is non-null, but this branch turns a guide button
            // visible only when that guide's text is also non-empty.
            if (mWaybill.getLoadGuide() != null || mWaybill.getUnloadGuide() != null) {
                holder.setVisible(R.id.llLoadGuide, true);
                if (mWaybill.getLoadGuide() != null && !mWaybill.getLoadGuide().isEmpty()) {
                    holder.setVisible(R.id.btnLoadGuide, true);
                }
                if (mWaybill.getUnloadGuide() != null && !mWaybill.getUnloadGuide().isEmpty()) {
                    holder.setVisible(R.id.btnUnLoadGuide, true);
                }
            } else {
                holder.setVisible(R.id.llLoadGuide, false);
            }
        } else if (orderStatus == 4) {
            holder.setVisible(R.id.llA, false);
            holder.setVisible(R.id.llB, false);
            holder.setVisible(R.id.llC, false);

            holder.setVisible(R.id.llNormal, true);
            holder.setVisible(R.id.llTranslating, false);
            holder.setVisible(R.id.more, false);

            // Status 4 offers only the unload guide, and only when fleetId is 0; a fleet order
            // hides the guide row even when a guide exists.
            if (mWaybill.getUnloadGuide() != null && !mWaybill.getUnloadGuide().isEmpty() && mWaybill.getFleetId() == 0) {
                holder.setVisible(R.id.llLoadGuide, true);
                holder.setVisible(R.id.btnUnLoadGuide, true);
                holder.setVisible(R.id.btnLoadGuide, false);
            } else {
                holder.setVisible(R.id.llLoadGuide, false);
            }
        } else if (orderStatus == 7) {
            holder.setVisible(R.id.llA, false);
            holder.setVisible(R.id.llB, false);
            holder.setVisible(R.id.llC, false);

            holder.setVisible(R.id.llNormal, true);
            holder.setVisible(R.id.llTranslating, false);
            holder.setVisible(R.id.more, false);

            // Status 7 uses the same unload guide test as status 4 but without the fleetId
            // condition.
            if (mWaybill.getUnloadGuide() != null && !mWaybill.getUnloadGuide().isEmpty()) {
                holder.setVisible(R.id.llLoadGuide, true);
                holder.setVisible(R.id.btnUnLoadGuide, true);
                holder.setVisible(R.id.btnLoadGuide, false);
            } else {
                holder.setVisible(R.id.llLoadGuide, false);
            }
        } else {
            // Every other status, including 5, 6, 9 and 99 labelled by getStateText, gets a plain
            // card with no action groups, more button or guide row.
            holder.setVisible(R.id.llA, false);
            holder.setVisible(R.id.llB, false);
            holder.setVisible(R.id.llC, false);

            holder.setVisible(R.id.llNormal, true);
            holder.setVisible(R.id.llTranslating, false);
            holder.setVisible(R.id.more, false);
            holder.setVisible(R.id.llLoadGuide, false);
        }
    }

    private void showPopupMenu(View view, TranslateOrder.ListBean mWaybill, int pos) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.cancel_menu, popupMenu.getMenu());
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 1:
                        iButtonControl.getPosition(12008, mWaybill);
                        break;
                    case 2:
                        iButtonControl.getPosition(12008, mWaybill);
                        break;
                }
                return true;
            }

        });

        popupMenu.show();
    }

    /**
     * Popup for status 2: its single cancel item sends 12002 and then dismisses. The window wraps
     * its content, is created focusable and drops down under the tapped more button.
     */
    private void showPopupWindow(View view, TranslateOrder.ListBean mWaybill) {
        // 加载弹出框的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_down_1, null);
        // PopupWindow
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 取消装车
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> {
            iButtonControl.getPosition(12002, mWaybill);
            popupWindow.dismiss();
        });
        // 相对控件下方展示 -- 可设置偏移量调整位置
        popupWindow.showAsDropDown(view);
    }

    /**
     * Status 3 popup with only the cancelSubmit item (12010), used when a quantity change is not
     * offered.
     */
    private void showPopupWindow1(View view, TranslateOrder.ListBean mWaybill) {
        // 加载弹出框的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_down_1_1, null);
        // PopupWindow
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 取消申数
        contentView.findViewById(R.id.cancelSubmit).setOnClickListener(v -> {
            iButtonControl.getPosition(12010, mWaybill);
            popupWindow.dismiss();
        });
        // 相对控件下方展示 -- 可设置偏移量调整位置
        popupWindow.showAsDropDown(view);
    }

    /**
     * Status 3 popup used when isTransportQty is 1 and isExistTransportQty is 0. changeQty sends
     * 12005 and cancelSubmit sends 12010; either one dismisses the window after forwarding.
     */
    private void showPopupWindow2(View view, TranslateOrder.ListBean mWaybill) {
        // 加载弹出框的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_down_2, null);
        // PopupWindow
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 修改数量
        contentView.findViewById(R.id.changeQty).setOnClickListener(v -> {
            iButtonControl.getPosition(12005, mWaybill);
            popupWindow.dismiss();
        });
        // 取消申数
        contentView.findViewById(R.id.cancelSubmit).setOnClickListener(v -> {
            iButtonControl.getPosition(12010, mWaybill);
            popupWindow.dismiss();
        });
        // 相对控件下方展示 -- 可设置偏移量调整位置
        popupWindow.showAsDropDown(view);
    }

    /**
     * Hides ll first, so a status not listed in the switch (for example 8) ends with the bar
     * hidden, an empty label and the text colour left as it was. Statuses 1 to 3 show the bar,
     * each with its own colour. Statuses 4 to 7, 9 and 99 hide it and use text_999; 4, 5 and 7
     * share one label.
     */
    private String getStateText(int type, TextView mTextView, LinearLayout ll) {
        ll.setVisibility(View.GONE);
        String tipText = "";
        switch (type) {
            case 1:
                tipText = "待接单";
                ll.setVisibility(View.VISIBLE);
                mTextView.setTextColor(CommonUtils.getResources().getColor(R.color.text_red_1));
                break;
            case 2:
                tipText = "待装车";
                ll.setVisibility(View.VISIBLE);
                mTextView.setTextColor(CommonUtils.getResources().getColor(R.color.text_yellow_1));
                break;
            case 3:
                tipText = "运输中";
                ll.setVisibility(View.VISIBLE);
                mTextView.setTextColor(CommonUtils.getResources().getColor(R.color.theme_blue));
                break;
            case 4:
                tipText = "已到达";
                ll.setVisibility(View.GONE);
                mTextView.setTextColor(CommonUtils.getResources().getColor(R.color.text_999));
                break;
            case 5:
                tipText = "已到达";
                ll.setVisibility(View.GONE);
                mTextView.setTextColor(CommonUtils.getResources().getColor(R.color.text_999));
                break;
            case 6:
                tipText = "结算中";
                ll.setVisibility(View.GONE);
                mTextView.setTextColor(CommonUtils.getResources().getColor(R.color.text_999));
                break;
            case 7:
                tipText = "已到达";
                ll.setVisibility(View.GONE);
                mTextView.setTextColor(CommonUtils.getResources().getColor(R.color.text_999));
                break;
            case 9:
                tipText = "已完成";
                ll.setVisibility(View.GONE);
                mTextView.setTextColor(CommonUtils.getResources().getColor(R.color.text_999));
                break;
            case 99:
                tipText = "已关闭";
                ll.setVisibility(View.GONE);
                mTextView.setTextColor(CommonUtils.getResources().getColor(R.color.text_999));
                break;
        }
        return tipText;
    }

    /**
     * Forwards one fixed order and action code to iButtonControl; a new instance is made per
     * button on each bind, so a recycled row never forwards an older order.
     */
    private class ButtonListen implements View.OnClickListener {
        TranslateOrder.ListBean mWaybill;
        int position;//按钮动作码

        public ButtonListen(TranslateOrder.ListBean mWaybill, int position) {
            this.position = position;
            this.mWaybill = mWaybill;
        }

        @Override
        public void onClick(View v) {
            iButtonControl.getPosition(position, mWaybill);
        }
    }
}
