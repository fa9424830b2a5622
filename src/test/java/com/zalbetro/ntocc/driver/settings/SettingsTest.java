/*
 * Robolectric tests that sign in, drive the settings screen and the screens it opens, and check
 * three things: the views, the intent each screen starts, and what the test server recorded or now
 * holds. A press leaves an intent in the shadow activity's queue, and the test reads that intent.
 * Where the next screen matters, the test opens it itself with the intent's extras. Network work
 * is waited for with idleUntil before asserting. The version name and the notification switch are
 * faked through the shadowed package and notification managers before a screen is built, so that
 * the screen sees them. codeWith calls the server directly to see how it answers a token after
 * logout or deletion.
 */
package com.zalbetro.ntocc.driver.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParser;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.activity.ChangePasswordActivity;
import com.zalbetro.ntocc.driver.ui.activity.ChangePhoneActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginOffActivity;
import com.zalbetro.ntocc.driver.ui.activity.SystemSettingsActivity;
import com.zalbetro.ntocc.driver.ui.activity.SystemSettingsSafeActivity;
import com.zalbetro.ntocc.driver.ui.activity.ThirdActivity;
import com.zalbetro.ntocc.driver.ui.activity.WebLocalActivity;
import com.zalbetro.ntocc.driver.ui.widget.AppUpdateDialog;
import com.zalbetro.ntocc.driver.ui.widget.NotifyDialog;
import com.zalbetro.ntocc.driver.ui.widget.PermissionDialog;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings page and what it leads to: version, notifications, permissions, cache, update,
 * logout, account and security, account deletion, legal texts and the permission prompts.
 */
public class SettingsTest extends AreaTest {

    /**
     * The Robolectric application, used for its package name, its cache directory and its shadowed
     * package and notification managers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsShowVersionNotificationsAndCacheAndOpenTheSystemPages() throws IOException {
        // Glide keeps its disk cache of an earlier test's files directory.
        Glide.tearDown();
        signIn();
        MainActivity main = meTab().get();
        // On the me tab, the llSetting row must start SystemSettingsActivity; tap hands back the
        // intent the press started.
        assertEquals(SystemSettingsActivity.class.getName(), tap(main, me(main).findViewById(R.id.llSetting)).getComponent().getClassName());

        setVersion("2.0.0");
        // One 2048-byte file in Glide's default disk cache folder, so the size label reads 2048 /
        // 1024 = 2.00KB and, after clearing, 0KB.
        File images = new File(app.getCacheDir(), "image_manager_disk_cache");
        images.mkdirs();
        Files.write(new File(images, "a.0").toPath(), new byte[2048]);
        // Switched off before setup so that the first read of the switch gives the not-enabled
        // label.
        notifications(false);
        ActivityController<SystemSettingsActivity> screen = Robolectric.buildActivity(SystemSettingsActivity.class).setup();
        SystemSettingsActivity settings = screen.get();
        // The label puts a V before the version name set above.
        assertEquals("V2.0.0", text(settings, R.id.system_VerName));
        assertEquals("未开启", text(settings, R.id.set_isOpen));
        assertEquals("2.00KB", text(settings, R.id.system_catch));

        // The push-message row opens the system notification page for this app's package.
        Intent notify = tap(settings, R.id.set_push_message);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notify.getAction());
        assertEquals(app.getPackageName(), notify.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        notifications(true);
        // Pausing and resuming makes the screen read the switch again, so the label follows the
        // new value.
        screen.pause().resume();
        assertEquals("已开启", text(settings, R.id.set_isOpen));

        press(settings.findViewById(R.id.set_perm));
        // The permission row starts the app details page for a result, with a package: URI naming
        // this app.
        Intent perm = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + app.getPackageName(), perm.getAction() + " " + perm.getData());

        press(settings.findViewById(R.id.set_clean_cache));
        // Clearing asks first; only the dialog's submit button empties the cache, and that also
        // removes the seeded file.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals("清除缓存成功", toast());
        assertEquals("0KB", text(settings, R.id.system_catch));
        assertFalse(new File(images, "a.0").exists());
    }

    @Test
    public void checkForAnUpdateAndDownloadIt() throws Exception {
        signIn();
        setVersion("2.0.0");
        SystemSettingsActivity settings = open(SystemSettingsActivity.class, null);
        press(settings.findViewById(R.id.set_detected_version));
        Intent[] next = new Intent[1];
        // The version check goes over the network, so the started intent is polled; the
        // one-element array lets the lambda hand the intent out.
        idleUntil("the update dialog", () -> (next[0] = started(settings)) != null);
        assertEquals(AppUpdateDialog.class.getName(), next[0].getComponent().getClassName());
        // The app sends its own version name as the number parameter, and the server answers with
        // 2.1.0, as the dialog shows.
        assertEquals("2.0.0", server.lastRequest("GET", "/app/version/new").query.get("number"));

        // Robolectric never starts the next activity itself, so the dialog is opened here with the
        // extras the settings screen passed.
        AppUpdateDialog dialog = open(AppUpdateDialog.class, next[0].getExtras());
        assertEquals("2.1.0", text(dialog, R.id.app_name));
        assertEquals("1. 运单支持扫码装货\n2. 修复已知问题", text(dialog, R.id.app_content));
        // Passes over the storage permission request the dialog makes on opening.
        while (started(dialog) != null) {
            continue;
        }
        // The phone's package installer opens downloaded APKs.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        // An activity for ACTION_VIEW on content URIs of the APK MIME type, so the install intent
        // resolves.
        IntentFilter apks = new IntentFilter(Intent.ACTION_VIEW);
        apks.addDataScheme("content");
        apks.addDataType("application/vnd.android.package-archive");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, apks);
        press(dialog.findViewById(R.id.app_update));
        idleUntil("the installer", () -> (next[0] = started(dialog)) != null);
        // After the download the dialog views the file by the APK MIME type and finishes itself.
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", next[0].getAction() + " " + next[0].getType());
        // The download goes to the external cache directory, named after the new version, and must
        // hold exactly the bytes the server served.
        File apk = new File(dialog.getExternalCacheDir(), "2.1.0.apk");
        assertEquals("apk 2.1.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void theNewestVersionNeedsNoUpdate() {
        signIn();
        setVersion("2.1.0");
        SystemSettingsActivity settings = open(SystemSettingsActivity.class, null);
        press(settings.findViewById(R.id.set_detected_version));
        // The installed version equals the newest, so there is only a toast and no update dialog
        // is started.
        idleUntil("the answer", () -> "已是最新版本！".equals(toast()));
        assertNull(started(settings));
    }

    @Test
    public void logOutEndsTheSession() throws IOException {
        signIn();
        String token = MySharedPreferences.getToken();
        SystemSettingsActivity settings = open(SystemSettingsActivity.class, null);
        // Exit asks first; after submit the login screen starts and the stored token is already
        // empty, before the logout request is seen.
        press(settings.findViewById(R.id.set_exit));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(LoginActivity.class.getName(), started(settings).getComponent().getClassName());
        assertEquals("", MySharedPreferences.getToken());
        idleUntil("the logout", () -> server.lastRequest("DELETE", "/auth/user/logout/token") != null);
        // The logout request carries the old token in its token header; 1001 is the code the test
        // expects for that token afterwards.
        assertEquals(token, server.lastRequest("DELETE", "/auth/user/logout/token").header("token"));
        assertEquals(1001, codeWith(token));
    }

    @Test
    public void accountAndSecurityShowsTheMaskedPhoneAndItsPages() {
        signIn();
        SystemSettingsActivity settings = open(SystemSettingsActivity.class, null);
        assertEquals(SystemSettingsSafeActivity.class.getName(), tap(settings, R.id.set_safe).getComponent().getClassName());
        SystemSettingsSafeActivity safe = open(SystemSettingsSafeActivity.class, null);
        // The account page shows the phone with its middle four digits masked.
        assertEquals("138****0000", text(safe, R.id.phone));
        // Each of the four rows opens its own screen.
        assertEquals(ChangePhoneActivity.class.getName(), tap(safe, R.id.set_change_phone).getComponent().getClassName());
        assertEquals(ChangePasswordActivity.class.getName(), tap(safe, R.id.set_changePassword).getComponent().getClassName());
        assertEquals(LoginOffActivity.class.getName(), tap(safe, R.id.set_log_off).getComponent().getClassName());
        assertEquals(ThirdActivity.class.getName(), tap(safe, R.id.set_third).getComponent().getClassName());
    }

    @Test
    public void deleteTheAccountWithAnSmsCode() throws IOException {
        signIn();
        String token = MySharedPreferences.getToken();
        // Seeded into this preference key so that the deletion screen shows the driver's number.
        MySharedPreferences.put("SP_user_cellPhone", DRIVER);
        LoginOffActivity off = open(LoginOffActivity.class, null);
        assertEquals(DRIVER, text(off, R.id.phone));
        press(off.findViewById(R.id.next));
        // Next reveals the code form.
        assertTrue(off.findViewById(R.id.llLoginOff).isShown());
        press(off.findViewById(R.id.getCode));
        idleUntil("the code", () -> server.lastRequest("GET", "/ums/sms/code/6") != null);
        // The code button stays disabled once a code has been asked for.
        assertFalse(off.findViewById(R.id.getCode).isEnabled());
        String code;
        // The server state is locked before reading; the code is stored under the logoff: prefix
        // plus the phone.
        synchronized (server.state()) {
            code = server.state().smsCodes.get("logoff:" + DRIVER);
        }
        ((EditText) off.findViewById(R.id.phoneCode)).setText(code);
        press(off.findViewById(R.id.submit));
        Intent[] next = new Intent[1];
        idleUntil("the login screen", () -> (next[0] = started(off)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("", MySharedPreferences.getToken());
        synchronized (server.state()) {
            // Deletion removes the user record, and the old token gets the same 1001 answer as
            // after logout.
            assertNull(server.state().find("users", "cellphone", DRIVER));
        }
        assertEquals(1001, codeWith(token));
    }

    @Test
    public void accountDeletionRefusesAnEmptyOrWrongCode() {
        signIn();
        MySharedPreferences.put("SP_user_cellPhone", DRIVER);
        LoginOffActivity off = open(LoginOffActivity.class, null);
        press(off.findViewById(R.id.next));
        // An empty code is refused at once with a toast, with no idle wait needed.
        press(off.findViewById(R.id.submit));
        assertEquals("验证码不能为空", toast());
        ((EditText) off.findViewById(R.id.phoneCode)).setText("000000");
        // A wrong code reaches the server, which refuses it; no screen starts and the user record
        // stays.
        press(off.findViewById(R.id.submit));
        idleUntil("the refusal", () -> "验证码错误".equals(toast()));
        assertNull(started(off));
        synchronized (server.state()) {
            assertNotNull(server.state().find("users", "cellphone", DRIVER));
        }
    }

    @Test
    public void legalTextsOpenInTheLocalPage() {
        signIn();
        SystemSettingsActivity settings = open(SystemSettingsActivity.class, null);
        // Each legal row opens WebLocalActivity with its own page key and state number.
        assertEquals("person_info_list 3", extras(tap(settings, R.id.personal)));
        assertEquals("third_sdk_share_list 4", extras(tap(settings, R.id.third)));
        Intent privacy = tap(settings, R.id.set_privacy_policy);
        assertEquals("agreement_privacy 2", extras(privacy));

        WebLocalActivity page = open(WebLocalActivity.class, privacy.getExtras());
        assertEquals("隐私政策", text(page, R.id.title));
        WebView web = page.findViewById(R.id.webView);
        idleUntil("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // Robolectric's WebView renders nothing, so page-finished is called by hand; that is when
        // the page pushes the text in through JavaScript.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("file:///android_asset/contentApp.html", shadowOf(web).getLastLoadedUrl());
        // The page text is passed to setData as a quoted string, with the slash of each closing
        // tag escaped.
        assertEquals("setData(\"<h3>隐私政策<\\/h3><p>我们仅为提供运输服务收集必要信息。<\\/p>\")", shadowOf(web).getLastEvaluatedJavascript());

        Bundle unknown = new Bundle();
        // An unknown page key gives a toast and the HTML file is never loaded.
        unknown.putString("Bundle_WEB_Number", "agreement_none");
        WebLocalActivity none = open(WebLocalActivity.class, unknown);
        idleUntil("the refusal", () -> "内容不存在".equals(toast()));
        assertNull(shadowOf((WebView) none.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void askForNotificationsOnTheFirstStartAndOpenTheirPage() {
        signIn();
        notifications(false);
        // Notifications are off on this first start, so the main screen starts the asking dialog
        // among its other screens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(startedScreen(main, NotifyDialog.class));

        NotifyDialog ask = open(NotifyDialog.class, null);
        Intent page = tap(ask, R.id.toSetting);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.getAction());
        assertEquals(app.getPackageName(), page.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // The dialog opens the notification page and closes itself.
        assertTrue(ask.isFinishing());

        // Still off at the next start, as the driver left it: not asked again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(startedScreen(again, NotifyDialog.class));
    }

    @Test
    public void aDeniedCameraOrLocationSwitchExplainedAndItsSettingsOpened() {
        signIn();
        // Camera is denied so that the scan tap has to request it.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MainActivity main = meTab().get();
        // The system asks; the driver refuses.
        tap(main, me(main).findViewById(R.id.llScan));
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The refusal is fed back by hand with request code 1; the screen answers with
        // PermissionDialog of type 3, which carries the camera title.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent explain = startedScreen(main, PermissionDialog.class);
        assertEquals(3, explain.getIntExtra("Bundle_Dialog_Type", 0));

        PermissionDialog camera = open(PermissionDialog.class, explain.getExtras());
        assertEquals("未开启相机权限", text(camera, R.id.title));
        press(camera.findViewById(R.id.toSetting));
        ShadowActivity.IntentForResult details = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.intent.getAction());
        assertTrue(camera.isFinishing());

        // Type 2 is the location switch; its button opens the location source settings rather than
        // the app details.
        Bundle gps = new Bundle();
        gps.putInt("Bundle_Dialog_Type", 2);
        PermissionDialog location = open(PermissionDialog.class, gps);
        assertEquals("未开启位置开关", text(location, R.id.title));
        press(location.findViewById(R.id.toSetting));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(location).getNextStartedActivityForResult().intent.getAction());
    }

    /** The version name the installed app reports, as its manifest gives it. */
    private void setVersion(String name) {
        // Written into Robolectric's stored package info, which the package manager reports back
        // to the app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    private void notifications(boolean enabled) {
        // Sets the notification switch that NotificationManager reports for this app.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(enabled);
    }

    /**
     * Checks that the target is WebLocalActivity, then joins the page key and the state, with -1
     * if no state was passed, e.g. "agreement_privacy 2".
     */
    private static String extras(Intent web) {
        assertEquals(WebLocalActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("Bundle_WEB_Number") + " " + web.getIntExtra("Bundle_WEB_State", -1);
    }

    /** The screen of this class the activity started, passing over others (the permission requests). */
    private static Intent startedScreen(Activity activity, Class<?> screen) {
        // Each call takes the intent off the queue, so intents passed over are gone for later
        // checks.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The code the server answers a call made with this token. */
    private int codeWith(String token) throws IOException {
        // A call made directly, outside the app, with only the token header; an HTTP error status
        // makes getInputStream throw, and that fails the test.
        HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + "ums/user").openConnection();
        call.setRequestProperty("token", token);
        try (InputStreamReader in = new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("code").getAsInt();
        }
    }
}
