package com.zalbetro.ntocc.driver;

import android.app.Application;

import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.thirdUtils.WXLoginUtil;

import io.realm.Realm;

/**
 * The app's Application: sets up, once per process, what the rest of the code reads without
 * setting up itself: the preferences, the context for CommonUtils, the Realm store used by DBUtil
 * and the WeChat API used for login and sharing.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MySharedPreferences.init(this);
        CommonUtils.init(this);
        Realm.init(this);
        WXLoginUtil.init(this);
    }
}
