/*
 * Asks in a dialog whether to jump to WeChat customer service. When the dialog callback reports
 * confirm as false, it builds a customer-service chat request and sends it through the owning
 * activity's api object, but only if the installed WeChat reports a high enough API level. The
 * dialog is dismissed on every answer.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialogNew;

// 联系客服 单聊
class CustomerServiceClickListener implements View.OnClickListener {
    final OrderCenterDetailsActivity activity;

    CustomerServiceClickListener(OrderCenterDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new CommomDialogNew(activity, R.style.CommomDialog, "即将跳转到微信客服，是否继续", (dialog, confirm) -> {
            // Only the false branch sends the request; both answers fall through to dismiss below.
            if (!confirm) {
                // 当前手机微信版本不支持拉起客服时不跳转
                if (activity.api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "CORP_ID_PLACEHOLDER"; //企业微信ID
                    req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"; // 客服外链
                    activity.api.sendReq(req);
                }
            }
            dialog.dismiss();
        }).setTitle("提示").setPositiveButton("取消").setNegativeButton("继续").show();
    }

}
