/*
 * Groups Android helpers for the driver app: launching screens, handling the keyboard and dialogs,
 * formatting and masking strings, querying the package and process, and appending text to files on
 * external storage. All launch methods share one static flag, mClick, as a debounce. The first
 * call sets the flag, launches, and posts a reset to mHandler 500 ms later, so any launch through
 * this class in that window is dropped. initClick clears the flag early. The other methods keep no
 * state, and several catch exceptions and fall back to a default result or a printed stack trace
 * instead of throwing.
 */
package com.zalbetro.ntocc.driver.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public final class GlobalUtil {
    public static final String TAG = GlobalUtil.class.getSimpleName();
    /**
     * Length in milliseconds of the window after a launch during which further launches through
     * this class are ignored.
     */
    private static final int START_ACTIVITY_DURATION = 500;
    /**
     * Created when the class is first loaded, so it posts to that thread's looper, and the reset
     * runnables run there.
     */
    private static Handler mHandler = new Handler();
    /**
     * Set by whichever launch method runs first and shared by all of them, so launching one screen
     * also blocks a different screen for the window.
     */
    private static boolean mClick = false;

    private GlobalUtil() {
    }

    /**
     * The tag argument becomes the log message; every entry is logged under the class's own TAG,
     * here with the throwable's stack trace.
     */
    public static void logE(final String tag, final Throwable throwable) {
        Log.e(TAG, tag, throwable);
    }

    public static void logE(final String tag) {
        Log.e(TAG, tag);
    }

    /**
     * Builds an explicit intent for clazz; a null bundle adds no extras, which is why callers
     * without extras pass null.
     */
    private static Intent getIntent(Context activity, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Ignored while mClick is set. If startActivity throws, the reset is never posted and the flag
     * stays set until initClick runs.
     */
    public static void startActivity(Activity activity, Class<?> clazz) {
        if (!mClick) {
            mClick = true;
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);

            // Clears the flag after the window; e.g. a second tap 200 ms after the first is
            // dropped, while one at 600 ms launches again.
            mHandler.postDelayed(() -> mClick = false,
                    START_ACTIVITY_DURATION);
        }
    }

    /**
     * Takes a ready-made intent, so extras and flags come from the caller; it uses the same
     * debounce as the other launch methods.
     */
    public static void startActivity(Context context, Intent intent) {
        if (!mClick) {
            mClick = true;
            context.startActivity(intent);

            mHandler.postDelayed(() -> mClick = false,
                    START_ACTIVITY_DURATION);
        }
    }

    /**
     * Chosen when the static type is Activity; it behaves the same as the Context overload.
     */
    public static void startActivity(Activity context, Intent intent) {
        if (!mClick) {
            mClick = true;
            context.startActivity(intent);

            mHandler.postDelayed(() -> mClick = false,
                    START_ACTIVITY_DURATION);
        }
    }

    public static void startActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        if (!mClick) {
            mClick = true;
            activity.startActivity(getIntent(activity, clazz, bundle));

            mHandler.postDelayed(() -> mClick = false,
                    START_ACTIVITY_DURATION);
        }
    }

    public static void startActivity(Activity activity, Class<?> clazz, int enterAnim,
                                     int exitAnim) {
        if (!mClick) {
            mClick = true;
            activity.startActivity(getIntent(activity, clazz, null));
            // Called right after the launch so the given enter and exit animations apply to this
            // transition.
            activity.overridePendingTransition(enterAnim, exitAnim);

            mHandler.postDelayed(() -> mClick = false,
                    START_ACTIVITY_DURATION);
        }
    }

    /**
     * Launches for a result with requestCode and shares the same debounce flag.
     */
    public static void startFromTabForResultActivity(Activity activity, Class<?> clazz,
                                                     Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        if (!mClick) {
            mClick = true;
            activity.startActivityForResult(getIntent(activity, clazz, bundle), requestCode);

            mHandler.postDelayed(() -> mClick = false,
                    START_ACTIVITY_DURATION);
        }
    }

    public static void startActivity(Activity activity, Class<?> clazz, Bundle bundle,
                                     int enterAnim, int exitAnim) {
        if (!mClick) {
            mClick = true;
            activity.startActivity(getIntent(activity, clazz, bundle));
            activity.overridePendingTransition(enterAnim, exitAnim);

            mHandler.postDelayed(() -> mClick = false,
                    START_ACTIVITY_DURATION);
        }
    }

    /**
     * The result comes back to the activity's onActivityResult with requestCode; a call dropped
     * during the window starts nothing, so no result arrives.
     */
    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode) {
        if (!mClick) {
            mClick = true;
            activity.startActivityForResult(getIntent(activity, clazz, null), requestCode);

            mHandler.postDelayed(() -> mClick = false,
                    START_ACTIVITY_DURATION);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode,
                                              Bundle bundle) {
        if (!mClick) {
            mClick = true;
            activity.startActivityForResult(getIntent(activity, clazz, bundle), requestCode);

            mHandler.postDelayed(() -> mClick = false,
                    START_ACTIVITY_DURATION);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode,
                                              Bundle bundle, int enterAnim, int exitAnim) {
        if (!mClick) {
            mClick = true;
            activity.startActivityForResult(getIntent(activity, clazz, bundle), requestCode);
            activity.overridePendingTransition(enterAnim, exitAnim);

            mHandler.postDelayed(() -> mClick = false,
                    START_ACTIVITY_DURATION);
        }
    }

    /**
     * Returns true only when the state string equals MEDIA_MOUNTED; read-only or absent storage
     * gives false and a debug log.
     */
    public static boolean isExternalMediaMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            Log.d(TAG, "no external storage");
            return false;
        }
    }

    /**
     * Any Throwable from showDialog is caught and discarded, so a failure leaves no dialog and no
     * log entry.
     */
    public static void safeShowDialog(Activity activity, int id) {
        try {
            activity.showDialog(id);
        } catch (Throwable t) {
        }
    }

    /**
     * Any Throwable from dismissDialog is discarded in the same way.
     */
    public static void safeDismissDialog(Activity activity, int id) {
        try {
            activity.dismissDialog(id);
        } catch (Throwable t) {
        }
    }

    /**
     * Returns without action when the input method service is unavailable or no view has focus,
     * because the window token comes from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        View currentFocusView = activity.getCurrentFocus();
        if (currentFocusView == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Scans at most 100 running services and returns true on the first whose component class name
     * equals serviceClassName exactly, so the full class name is needed. Any exception, including
     * a failed cast of the returned list, gives false.
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        try {
            final ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            final ArrayList<ActivityManager.RunningServiceInfo> services = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager
                    .getRunningServices(100);
            if (services != null) {
                final int size = services.size();
                for (int i = 0; i < size; i++) {
                    final ActivityManager.RunningServiceInfo runningServiceInfo = services.get(i);

                    if (runningServiceInfo.service.getClassName().toString()
                            .equals(serviceClassName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Compiled once and shared; it accepts 11 digits whose first three are 13x, 15x with x not 4,
     * or 18x with x being 0 or 5 to 9. For example, 13812345678 matches and 15412345678 does not.
     */
    private static Pattern mobilePattern = Pattern
            .compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");

    /**
     * Uses matches(), so the whole string must fit; surrounding spaces or a country prefix fail. A
     * null argument throws from matcher.
     */
    public static boolean isMobileNO(String mobiles) {
        Matcher m = mobilePattern.matcher(mobiles);
        return m.matches();
    }

    /**
     * Divides by screen density and adds 0.5 before truncating, which rounds positive values to
     * the nearest integer; e.g. 45 px at density 2.0 gives 22.5 + 0.5 = 23.
     */
    public static int pxToDip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Size in pixels of the default display, read through the activity's window manager.
     */
    public static int getScreenHeiht(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Clears the debounce flag at once, so the next launch goes through even inside the window.
     */
    public static void initClick() {
        mClick = false;
    }

    /**
     * The listener keeps a reference to the activity and finishes it on any click.
     */
    public static View.OnClickListener finish(Activity activity) {
        return v -> activity.finish();
    }


    public static void ToastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * msg is a string resource id, which Toast resolves.
     */
    public static void ToastMessage(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * type is passed as the toast duration, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void ToastMessage(Context context, String msg, int type) {
        Toast.makeText(context, msg, type).show();
    }

    /**
     * Only the literal "&nbsp;" entity is removed, and ordinary whitespace is kept. The input must
     * not be null.
     */
    public static String RemoveSpaces(String str) {
        str = str.replaceAll("&nbsp;", "");
        return str;
    }

    /**
     * The value is in hundredths and is divided by 100 before formatting, always with two
     * decimals; e.g. 1234.0 gives "¥ 12.34". A null price throws when unboxed.
     */
    public static String getPrice(Double price) {
        DecimalFormat format = new DecimalFormat("¥ 0.00");
        return format.format(price / 100);
    }

    /**
     * Strings of 18 or more characters keep the first 6 and last 4 characters with 8 stars
     * between; e.g. a 20-character value becomes 6 + 8 + 4 = 18 characters. Shorter non-empty
     * input comes back unchanged, and null or empty input gives null.
     */
    public static String midleReplaceStar(String str) {
        String value;
        if (!TextUtils.isEmpty(str)) {
            if (str.length() >= 18) {
                value = str.substring(0, 6) + "********"
                        + str.substring(str.length() - 4, str.length());
            } else {
                value = str;
            }
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Returns 0 when the package can't be found, after printing the stack trace.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo e = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = e.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Returns the empty string when the package lookup fails.
     */
    public static String getVerName(Context context) {
        String verName = "";

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo e = packageManager.getPackageInfo(context.getPackageName(), 0);
            verName = e.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return verName;
    }

    /**
     * Returns the name of the running process whose pid equals this process's pid, or the empty
     * string if none matches.
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        return "";
    }

    /**
     * flag selects append (true) or overwrite (false). The path is the external storage root plus
     * fileName, so fileName may contain subfolders, which mkdirs creates. str is written in the
     * platform default charset and followed by CRLF, and IO failures are only printed.
     */
    public static void saveFile(String str, String fileName, boolean flag) {
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(path + "/" + fileName);
            if (!file.exists()) {
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }
            try (FileOutputStream outStream = new FileOutputStream(file, flag)) {
                outStream.write(str.getBytes());
                outStream.write("\r\n".getBytes());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends CRLF before content, the reverse order of saveFile. Parent folders are not created,
     * so a missing folder ends in a printed IOException.
     */
    public static void addTxtToFileWrite(String filename, String content) {
        FileWriter writer = null;
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(path + "/" + filename);

            //获得写文件对象
            writer = new FileWriter(file, true);
            //写内容
            writer.write("\r\n");
            writer.write(content);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (writer != null) {
                    // Closing in finally releases the file handle even when a write fails.
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    // 保留两位小数格式化
    public static String formatDecimal(double num) {
        // Trailing zeros are dropped; e.g. 3.456 gives "3.46", 3.10 gives "3.1" and 3.0 gives "3".
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(num);
    }

    /**
     * Returns true for every context without reading it.
     */
    public static boolean canKillProcess(Context context) {
        return true;
    }

}
