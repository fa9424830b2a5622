/*
 * Plain stand-in for the one-key login SDK's ReflectionUtils (com.mobile.auth.gatewayauth.utils), a
 * sign-in service that is not rebuilt here. Only getActivity is called.
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Map;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * The activity now resumed in this process, read from the framework's ActivityThread records,
     * or null when none is.
     */
    public static Activity getActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && (Boolean) Activity.class.getMethod("isResumed").invoke(activity)) {
                    return activity;
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Framework internals not reachable: no current activity known.
        }
        return null;
    }
}
