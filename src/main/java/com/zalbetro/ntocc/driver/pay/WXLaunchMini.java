/*
 * Holds one process-wide WeChat API handle, created by init, and uses it to open a mini program.
 * The callback passed to doWXLaunchMini is kept until onResp receives the result code. onResp maps
 * that code to success, cancel or error and then drops the callback.
 */
package com.zalbetro.ntocc.driver.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXLaunchMini {
    /**
     * Set only by init and returned by getInstance, so getInstance returns null until init has
     * run.
     */
    private static WXLaunchMini mWXLaunchMini;
    private IWXAPI mWXApi;
    /**
     * Only one launch's callback is held at a time; onResp clears it after delivering a result.
     */
    private WXLaunchMiniCallBack mCallback;

    private Context context = null;

    public WXLaunchMini(Context context, String mWXAppId) {
        mWXApi = WXAPIFactory.createWXAPI(context, mWXAppId);
        this.context = context;
    }

    /**
     * Only the first call creates the instance; later calls with another context or app id are
     * ignored and the first handle is kept.
     */
    public static void init(Context context, String mWXAppId){
        if(mWXLaunchMini == null) {
            mWXLaunchMini = new WXLaunchMini(context, mWXAppId);
        }
    }

    public static WXLaunchMini getInstance(){
        return mWXLaunchMini;
    }


    public IWXAPI getWXApi(){
        return mWXApi;
    }

    /**
     * 拉起小程序
     *
     */
    public void doWXLaunchMini(String miniapp_id, String payloadPath,WXLaunchMiniCallBack callBack) {
        // Replaces any callback still waiting from an earlier launch, so only the latest launch
        // hears the result.
        mCallback = callBack;

        WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
        //填小程序原始id
        req.userName=miniapp_id;
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.path=payloadPath;
        //可选打开 开发版，体验版和正式版
        req.miniprogramType=0; //WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

        // sendReq only hands the request over; the outcome arrives later through onResp, not as a
        // return value here.
        mWXApi.sendReq(req);
    }

    public void onResp(int errCode) {
        // Returns without effect when no launch is pending, for example on a second onResp for the
        // same launch.
        if (mCallback == null) {
            return;
        }

        if (errCode == BaseResp.ErrCode.ERR_OK) {
            mCallback.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_COMM) {
            mCallback.onError(errCode);
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        } else {
            mCallback.onError(errCode);
        }

        // Cleared after every code so each launch is answered at most once; codes other than OK
        // and USER_CANCEL are reported through onError.
        mCallback = null;
    }

    public interface WXLaunchMiniCallBack {
        /**
         * 成功
         */
        void onSuccess();

        /**
         * 失败
         */
        void onError(int errCode);

        /**
         * 取消
         */
        void onCancel();
    }

}
