// Stand-in for cn.hx.permissionsetting.PermSetting (PermissionSetting), written from the app's callers.
package cn.hx.permissionsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Ways to the system page where the user changes this app's permissions.
 */
public class PermSetting {

    /** The device has no page of its own: open getDefaultPermSetting for a result. */
    public static final int LAUNCH_DEFAULT = 1;

    /**
     * Opens a device maker's own permission page when there is one and returns how it was
     * opened; plain Android has none, so nothing opens and LAUNCH_DEFAULT tells the caller to
     * open the default page.
     */
    public static int gotoPermSetting(Activity activity, int requestCode) {
        return LAUNCH_DEFAULT;
    }

    /** This app's details page in the system settings. */
    public static Intent getDefaultPermSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
