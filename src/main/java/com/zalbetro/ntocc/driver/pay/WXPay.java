package com.zalbetro.ntocc.driver.pay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat Pay wrapper. Holds one process-wide instance; init must run before getInstance, which
 * returns null until then. doPay sends the server's prepay order to WeChat; the WeChat result
 * activity hands the answer back through onResp.
 */
public class WXPay {
    private static WXPay mWXPay;
    private IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    private static final int NO_OR_LOW_WX = 1;   //未安装微信或微信版本过低
    private static final int ERROR_PAY_PARAM = 2;  //支付参数错误
    private static final int ERROR_PAY = 3;  //支付失败

    public WXPay(Context context, String wxAppId) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wxAppId);
    }

    public static void init(Context context, String wxAppId) {
        // Only the first call creates the instance, so a later call with another app id is
        // ignored.
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wxAppId);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * 发起微信支付
     *
     * @param payParam the prepay order as JSON: appid, partnerid, prepayid, package, noncestr,
     *                 timestamp, sign
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        mCallback = callback;

        if (!checkWx()) {
            mCallback.onError(NO_OR_LOW_WX);
            mCallback = null;
            return;
        }

        JSONObject param;
        try {
            param = new JSONObject(payParam);
        } catch (JSONException e) {
            mCallback.onError(ERROR_PAY_PARAM);
            mCallback = null;
            return;
        }
        if (TextUtils.isEmpty(param.optString("appid")) || TextUtils.isEmpty(param.optString("partnerid"))
                || TextUtils.isEmpty(param.optString("prepayid")) || TextUtils.isEmpty(param.optString("package"))
                || TextUtils.isEmpty(param.optString("noncestr")) || TextUtils.isEmpty(param.optString("timestamp"))
                || TextUtils.isEmpty(param.optString("sign"))) {
            mCallback.onError(ERROR_PAY_PARAM);
            mCallback = null;
            return;
        }

        PayReq req = new PayReq();
        req.appId = param.optString("appid");
        req.partnerId = param.optString("partnerid");
        req.prepayId = param.optString("prepayid");
        req.packageValue = param.optString("package");
        req.nonceStr = param.optString("noncestr");
        req.timeStamp = param.optString("timestamp");
        req.sign = param.optString("sign");

        mWXApi.sendReq(req);
    }

    /**
     * 支付回调响应
     */
    public void onResp(int errCode) {
        // A response with no pending payment, or after one was already answered, is dropped.
        if (mCallback == null) {
            return;
        }

        if (errCode == BaseResp.ErrCode.ERR_OK) {
            mCallback.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        } else {
            mCallback.onError(ERROR_PAY);
        }

        mCallback = null;
    }

    /**
     * WeChat must be installed and new enough to pay.
     */
    private boolean checkWx() {
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public interface WXPayResultCallBack {
        /**
         * 支付成功
         */
        void onSuccess();

        /**
         * 支付失败: 1 未安装微信或微信版本过低, 2 支付参数错误, 3 支付失败
         */
        void onError(int errCode);

        /**
         * 支付取消
         */
        void onCancel();
    }
}
