/*
 * Handles the three actions of the more menu for one of the user's own moments in
 * MyMomentActivity. Each action first dismisses the activity's popupView. It then opens the
 * visibility popup, asks for delete confirmation, or only closes. Every action reads the
 * activity's nowMoment, so that field must already hold the chosen moment.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentMorePopupView;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

class MomentMoreControl implements MomentMorePopupView.IButtonControl {
    final MyMomentActivity activity;

    MomentMoreControl(MyMomentActivity myMomentActivity) {
        this.activity = myMomentActivity;
    }

    @Override
    public void visible() {
        if (this.activity.popupView != null) {
            this.activity.popupView.dismiss();
        }
        this.activity.showVisiblePopupView();
    }

    @Override
    public void del() {
        if (this.activity.popupView != null) {
            this.activity.popupView.dismiss();
        }
        // On confirm, the delete request is sent with nowMoment's number. The dialog is dismissed
        // on both confirm and cancel, and the activity reloads the first page once deletion
        // succeeds.
        new CommomDialog(this.activity, R.style.CommomDialog, "确定删除动态吗？", (dialog, confirm) -> {
            if (confirm) {
                this.activity.delMomentPresenter.delMoment(MySharedPreferences.getToken(), "2", this.activity.nowMoment.getNumber());
            }
            dialog.dismiss();
        }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();
    }

    @Override
    public void cancel() {
        if (this.activity.popupView != null) {
            this.activity.popupView.dismiss();
        }
    }
}
