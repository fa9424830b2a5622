package com.zalbetro.ntocc.driver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the list screens' "no network" view.
 */
public class NetworkUtil {

    private static final int NET_NONE = 0;
    private static final int NET_CONNECTED = 1;

    /**
     * @return 1 when a network is connected, else 0
     */
    public static int getNetState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? NET_CONNECTED : NET_NONE;
    }
}
