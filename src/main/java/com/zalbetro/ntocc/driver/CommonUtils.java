package com.zalbetro.ntocc.driver;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

/**
 * Application-context helpers for places without a context of their own (list adapters, static
 * utilities). MyApplication sets the context at start.
 */
public class CommonUtils {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
