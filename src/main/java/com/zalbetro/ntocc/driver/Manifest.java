/*
 * Holds the permission names declared for the app as string constants, so code can refer to them
 * without literals. Names under the app's own package are custom permissions, and the
 * android.permission ones are platform permissions.
 */
package com.zalbetro.ntocc.driver;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalbetro.ntocc.driver.permission.C2D_MESSAGE";
        public static final String DEVICE_POWER = "android.permission.DEVICE_POWER";
        public static final String MESSAGE = "com.zalbetro.ntocc.driver.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.zalbetro.ntocc.driver.permission.MIPUSH_RECEIVE";
        public static final String MOUNT_UNMOUNT_FILESYSTEMS = "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
        public static final String READ_LOGS = "android.permission.READ_LOGS";
        public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";
    }
}
