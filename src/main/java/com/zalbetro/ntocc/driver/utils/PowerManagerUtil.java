package com.zalbetro.ntocc.driver.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * Screen state for the location keep-alive: checks whether the screen is on and briefly wakes it.
 */
public class PowerManagerUtil {

    private static PowerManagerUtil instance;

    private PowerManagerUtil() {
    }

    public static synchronized PowerManagerUtil getInstance() {
        if (instance == null) {
            instance = new PowerManagerUtil();
        }
        return instance;
    }

    public boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive();
    }

    /**
     * Turns the screen on for a moment; the wake lock releases itself after 3 seconds.
     */
    @SuppressWarnings("deprecation")
    public void wakeUpScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "ntocc:wakeUpScreen");
        wakeLock.acquire(3000);
    }
}
