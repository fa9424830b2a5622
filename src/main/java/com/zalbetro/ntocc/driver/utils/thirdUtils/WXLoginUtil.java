package com.zalbetro.ntocc.driver.utils.thirdUtils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalbetro.ntocc.driver.Constants;

/**
 * The app's WeChat API (login, sharing, customer-service chat). MyApplication calls init once at
 * start; after that the screens use api directly.
 */
public class WXLoginUtil {

    public static IWXAPI api;
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        api = WXAPIFactory.createWXAPI(context, Constants.WX_APPID, true);
        api.registerApp(Constants.WX_APPID);
    }

    /**
     * 微信登录: asks WeChat for an auth code; the WeChat callback activity receives it.
     */
    public static void loginWx() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        api.sendReq(req);
    }
}
