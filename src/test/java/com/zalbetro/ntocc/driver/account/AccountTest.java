/*
 * Robolectric tests that drive the account screens against the test server kept by the base class,
 * and check the toasts, the started intents, the saved preferences and the server's stored state.
 * Each test either signs in first or starts from the login screen, then types and taps through the
 * private helpers. Every tap idles the main looper for 600 ms so that posted work and timed click
 * handling can run. The startedScreen, nextScreen and waitForScreen helpers take intents off the
 * activity's started-screen queue, so each call consumes what earlier calls passed over. Server
 * state is only read or changed inside synchronized blocks on server.state(), and one test holds
 * that lock on purpose to hold back a reply.
 */
package com.zalbetro.ntocc.driver.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.activity.AuthActivity;
import com.zalbetro.ntocc.driver.ui.activity.ChangePasswordActivity;
import com.zalbetro.ntocc.driver.ui.activity.ChangePhoneActivity;
import com.zalbetro.ntocc.driver.ui.activity.CircleMessageActivity;
import com.zalbetro.ntocc.driver.ui.activity.CreditCenterActivity;
import com.zalbetro.ntocc.driver.ui.activity.DefinedActivity;
import com.zalbetro.ntocc.driver.ui.activity.ForgetPasswordActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.ui.activity.MessageCenterActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyFleetActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyOrderMangerActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyWalletActivity;
import com.zalbetro.ntocc.driver.ui.activity.ScanCodeErrorActivity;
import com.zalbetro.ntocc.driver.ui.activity.SystemSettingsActivity;
import com.zalbetro.ntocc.driver.ui.activity.SystemSettingsSafeActivity;
import com.zalbetro.ntocc.driver.ui.activity.ThirdActivity;
import com.zalbetro.ntocc.driver.ui.activity.UserEditorActivity;
import com.zalbetro.ntocc.driver.ui.activity.WebGuideAvtivity;
import com.zalbetro.ntocc.driver.ui.activity.WebModuleAvtivity;
import com.zalbetro.ntocc.driver.ui.fragment.UserFragment;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs behind the login: forgotten and changed password, phone change, profile,
 * third-party bindings, the device number; and the main screen with its "me" page.
 */
public class AccountTest extends AppTest {

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        // No phone is typed on the reset screen itself, so the reset depends on the phone carried
        // over from the login screen in the "Bundle_Login_Phone" extra.
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.login_username, DRIVER);
        tap(login, R.id.login_forgetpassword);
        // startedScreen drops any other started intents until it finds ForgetPasswordActivity, so
        // a splash or dialog screen started earlier does not break the check.
        Intent next = startedScreen(login, ForgetPasswordActivity.class);
        assertEquals(DRIVER, next.getStringExtra("Bundle_Login_Phone"));

        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, next.getExtras());
        // This is a plain tap rather than tapAndWaitForToast, so the empty-code message must
        // already be shown within the fixed 600 ms idle.
        tap(forget, R.id.confirm);
        assertEquals("验证码不能为空", toast());
        tapAndWaitForToast(forget, R.id.code);
        assertEquals("发送成功", toast());
        // The server records each sent code under a key made of the purpose and the phone, here
        // "forget:" plus the driver's number.
        type(forget, R.id.forget_code, smsCode("forget:" + DRIVER));
        // An all-digit password of matching length passes the equality check but must be refused
        // by the letter-and-digit rule.
        type(forget, R.id.password, "12345678");
        type(forget, R.id.passwordAgain, "12345678");
        tapAndWaitForToast(forget, R.id.confirm);
        assertEquals("密码至少包含一个字母和一个数字", toast());
        type(forget, R.id.password, "abc12345");
        type(forget, R.id.passwordAgain, "abc12345");
        tap(forget, R.id.confirm);
        // The reset screen finishes only after a successful answer, so isFinishing is used as the
        // completion signal.
        idleUntil("the reset", forget::isFinishing);
        assertEquals("修改成功", toast());
        // The stored value is compared with a fixed expected string for the new password, not with
        // the typed text "abc12345".
        assertEquals("YWJjMTIzNDU=", password(DRIVER));
    }

    @Test
    public void forgottenPasswordOfAnUnknownPhoneSendsToLogin() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        type(forget, R.id.forget_username, "13600000000");
        tap(forget, R.id.code);
        // For a number the server does not know, the code button sends the user back to login and
        // closes the reset screen instead of showing a toast.
        assertEquals(LoginActivity.class.getName(), nextScreen(forget).getComponent().getClassName());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void changePasswordFromAccountSafety() {
        signIn();
        SystemSettingsSafeActivity safe = open(SystemSettingsSafeActivity.class, null);
        // The account-safety screen shows the signed-in phone with its middle four digits masked.
        assertEquals("138****0000", text(safe, R.id.phone));
        tap(safe, R.id.set_changePassword);
        assertNotNull(startedScreen(safe, ChangePasswordActivity.class));

        ChangePasswordActivity change = open(ChangePasswordActivity.class, null);
        type(change, R.id.forget_username, DRIVER);
        tap(change, R.id.code);
        // The tap does not wait for a toast here, so the test polls the server's stored code
        // before typing it.
        idleUntil("the code sent", () -> smsCode("forget:" + DRIVER) != null);
        type(change, R.id.forget_code, smsCode("forget:" + DRIVER));
        type(change, R.id.password, "newpass99");
        // The two passwords differ only in the last digit, which triggers the mismatch message
        // before anything is sent.
        type(change, R.id.passwordAgain, "newpass98");
        tapAndWaitForToast(change, R.id.confirm);
        assertEquals("密码不一致", toast());
        type(change, R.id.passwordAgain, "newpass99");
        tap(change, R.id.confirm);
        idleUntil("the change", change::isFinishing);
        // As in the reset test, the stored password must equal the fixed expected string for
        // "newpass99".
        assertEquals("bmV3cGFzczk5", password(DRIVER));
    }

    @Test
    public void changePhoneThenLogInWithTheNewNumber() {
        signIn();
        SystemSettingsSafeActivity safe = open(SystemSettingsSafeActivity.class, null);
        tap(safe, R.id.set_change_phone);
        assertNotNull(startedScreen(safe, ChangePhoneActivity.class));

        ChangePhoneActivity change = open(ChangePhoneActivity.class, null);
        type(change, R.id.new_phone, "13900000000");
        tapAndWaitForToast(change, R.id.getCode);
        // The first request uses a number the server already holds, so the code is refused.
        assertEquals("该手机号已注册", toast());
        // Advancing the looper by 61 seconds lets any delayed work started by the first code
        // request run out before the code button is used again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(change, R.id.now_phone, DRIVER);
        type(change, R.id.new_phone, "13600000000");
        tap(change, R.id.getCode);
        idleUntil("the code sent", () -> smsCode("change:13600000000") != null);
        type(change, R.id.phoneCode, smsCode("change:13600000000"));
        tap(change, R.id.submit);
        // A successful phone change logs the user out: the app goes to login, clears the saved
        // token, and the server drops the old number and every token.
        assertEquals(LoginActivity.class.getName(), nextScreen(change).getComponent().getClassName());
        assertEquals("更换成功", toast());
        assertEquals("", MySharedPreferences.getToken());
        synchronized (server.state()) {
            assertNull(server.state().find("users", "cellphone", DRIVER));
            assertTrue(server.state().tokens.isEmpty());
        }

        LoginActivity login = open(LoginActivity.class, null);
        // A fresh login screen shows its first-start agreement dialog, which is dismissed through
        // its submit button before typing.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        ((android.widget.CheckBox) login.findViewById(R.id.loginCheckBox)).setChecked(true);
        type(login, R.id.login_username, "13600000000");
        // The new number still signs in with the old password "123456".
        type(login, R.id.login_password, "123456");
        tap(login, R.id.login_login);
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        // The user id stays 1 after the change, so the same user record now carries the new phone.
        assertEquals(1, MySharedPreferences.getUserId());
    }

    @Test
    public void editProfileFromTheMePage() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        View me = mePage(main);
        tap(me.findViewById(R.id.update_user_info));
        assertNotNull(startedScreen(main, UserEditorActivity.class));

        UserEditorActivity editor = open(UserEditorActivity.class, null);
        // The editor loads the profile from the server, so the test waits for the seeded nickname
        // before editing.
        idleUntil("the profile", () -> "张师傅".equals(text(editor, R.id.data_nickname)));
        tap(editor, R.id.llName);
        // An empty nickname is refused locally with a toast; the dialog is then reopened to enter
        // a real one.
        input("");
        assertEquals("昵称不能为空", toast());
        tap(editor, R.id.llName);
        input("老张");
        idleUntil("the new nickname", () -> "老张".equals(MySharedPreferences.getNickName()));
        tap(editor, R.id.llEMail);
        input("zhang@example.com");
        idleUntil("the e-mail", () -> "zhang@example.com".equals(text(editor, R.id.data_email)));
        tap(editor, R.id.llGender);
        // Clicking list position 1 picks the second gender entry, which the server later stores as
        // gender 2.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        idleUntil("the gender", () -> "女".equals(text(editor, R.id.data_sex)));
        tap(editor, R.id.llBirthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so updateDate(1985, 4, 20) must be shown as
        // 1985-05-20.
        date.updateDate(1985, 4, 20);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idleUntil("the birthday", () -> "1985-05-20".equals(text(editor, R.id.data_date)));

        // The shadow content resolver is given bytes for this URI so the app can read the picked
        // photo as if it came from the gallery.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(photo, new ByteArrayInputStream("jpeg bytes".getBytes()));
        tap(editor, R.id.data_head_phone);
        // The head-photo tap starts a pick-for-result, and the test answers it with the registered
        // photo URI.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The new head URL is prefixed with the user id 1, which shows the upload was stored for
        // the signed-in user.
        idleUntil("the new head", () -> MySharedPreferences.getHeadUrl().startsWith("ums/user/head/1_"));

        synchronized (server.state()) {
            JsonObject user = server.state().find("users", "cellphone", DRIVER);
            assertEquals("老张", user.get("nickname").getAsString());
            assertEquals("zhang@example.com", user.get("email").getAsString());
            assertEquals(2, user.get("gender").getAsInt());
            assertEquals(MySharedPreferences.getHeadUrl(), user.get("headUrl").getAsString());
            // The uploaded bytes must exist in the server's object store under a key ending with
            // the saved head URL.
            assertTrue(server.state().objects.keySet().stream().anyMatch(k -> k.endsWith(user.get("headUrl").getAsString())));
        }
    }

    @Test
    public void editProfileWithAnExpiredTokenGoesToLogin() {
        signIn();
        UserEditorActivity editor = open(UserEditorActivity.class, null);
        idleUntil("the profile", () -> "张师傅".equals(text(editor, R.id.data_nickname)));
        synchronized (server.state()) {
            // Clearing the server's tokens makes the app's saved token unknown while the screen is
            // still open.
            server.state().tokens.clear();
        }
        tap(editor, R.id.llName);
        input("老张");
        // The nickname save then fails on authorisation, and the editor must send the user to
        // login.
        assertEquals(LoginActivity.class.getName(), nextScreen(editor).getComponent().getClassName());
    }

    @Test
    public void bindAndUnbindWeChatFromAccountSafety() {
        signIn();
        SystemSettingsSafeActivity safe = open(SystemSettingsSafeActivity.class, null);
        tap(safe, R.id.set_third);
        assertNotNull(startedScreen(safe, ThirdActivity.class));

        // The controller is kept so that the WeChat answer can later be delivered to this same
        // screen as a new intent.
        ActivityController<ThirdActivity> controller = Robolectric.buildActivity(ThirdActivity.class).setup();
        ThirdActivity third = controller.get();
        idleUntil("the binding status", () -> "绑定".equals(text(third, R.id.bindWX)));
        tap(third, R.id.bindWX);
        // The test device has no WeChat client, so the bind tap only shows this message.
        assertEquals("您的设备未安装微信客户端", toast());

        // WeChat's answer reaches the binding screen, where the logged-in driver asked for it
        controller.pause().newIntent(startedScreen(weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1"), ThirdActivity.class)).resume();
        // Once the new intent is handled, the button switches from the bind label to the unbind
        // label.
        idleUntil("WeChat bound", () -> "解绑".equals(text(third, R.id.bindWX)));
        // The bind request carries type "6" for this kind of third-party binding.
        assertEquals("6", server.lastRequest("POST", "/ums/user/third").p("type"));

        tap(third, R.id.bindWX);
        // Unbinding asks for confirmation first, and the dialog's submit button confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        idleUntil("WeChat unbound", () -> "绑定".equals(text(third, R.id.bindWX)));
        synchronized (server.state()) {
            assertTrue(server.state().list("thirdBinds").isEmpty());
        }
    }

    @Test
    public void bindTapBeforeTheStatusArrivesIsIgnored() {
        signIn();
        ThirdActivity third;
        synchronized (server.state()) { // the status reply waits until the tap is done
            // The activity is built and tapped while the lock is held, so the tap always lands
            // before the binding status has arrived.
            third = Robolectric.buildActivity(ThirdActivity.class).setup().get();
            third.findViewById(R.id.bindWX).performClick();
        }
        // The status shows up only after the lock is released.
        idleUntil("the binding status", () -> "绑定".equals(text(third, R.id.bindWX)));
        // Because the early tap happened before the status was known, no bind request must ever
        // have been sent.
        assertNull(server.lastRequest("POST", "/ums/user/third"));
    }

    @Test
    public void mainScreenRegistersTheDeviceNumber() {
        // ANDROID_ID is set before sign-in so the main screen reads this value when it registers
        // the device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5");
        signIn();
        open(MainActivity.class, null);
        idleUntil("the device number", () -> server.lastRequest("PUT", "/auth/user/terminal/number") != null);
        assertEquals("a1b2c3d4e5", MySharedPreferences.getTerminalNumber());
        synchronized (server.state()) {
            assertEquals("a1b2c3d4e5", server.state().find("users", "cellphone", DRIVER).get("terminalNumber").getAsString());
        }
    }

    @Test
    public void mainScreenTabsShowTheirData() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        ViewGroup tabs = tabBar(main);
        // The expected texts follow tab order, one per tab; the loop runs over the tab bar's
        // children, so a sixth tab would index past this array.
        String[] expected = {"集装箱配件", "钢材", "YD20240101", "今天高速很顺畅", "张师傅"};
        for (int t = 0; t < tabs.getChildCount(); t++) {
            tap(tabs.getChildAt(t));
            // The text is copied to a local variable so the lambda can capture a fixed value for
            // this pass.
            String want = expected[t];
            idleUntil("tab " + t, () -> hasText(shownFragment(main), want));
        }
    }

    @Test
    public void mePageShowsTheUserAndOpensEachEntry() {
        signIn();
        // Granting the camera permission lets the scan entry start its screen directly instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class, null);
        View me = mePage(main);
        // Both the nickname and the balance come from separate loads, so the test waits until both
        // are shown.
        idleUntil("the user", () -> "张师傅".equals(text(me, R.id.user_name)) && "12345.00".equals(text(me, R.id.myMoney)));
        assertEquals("138****0000", text(me, R.id.user_autograph));
        assertEquals(View.VISIBLE, me.findViewById(R.id.driverAuthed).getVisibility());
        // The loop consumes every intent already queued, so each entry below sees only the screen
        // it started.
        while (started(main) != null) {
            // drop what the main screen opened at start
        }
        // Each row pairs a view id on the "me" page with the screen that tapping it must start.
        Object[][] entries = {
                {R.id.user_head, UserEditorActivity.class}, {R.id.update_user_info, UserEditorActivity.class},
                {R.id.llAuth, AuthActivity.class}, {R.id.driverAuthed, AuthActivity.class},
                {R.id.llMyWallet, MyWalletActivity.class}, {R.id.llMsg, MessageCenterActivity.class},
                {R.id.llMomentMsg, CircleMessageActivity.class}, {R.id.llCreditCenter, CreditCenterActivity.class},
                {R.id.llSetting, SystemSettingsActivity.class}, {R.id.llGuide, WebGuideAvtivity.class},
                {R.id.llFleet, MyFleetActivity.class}, {R.id.llMyMoment, MyMomentActivity.class},
                {R.id.llMyOrder, MyOrderMangerActivity.class}, {R.id.llScan, DefinedActivity.class}};
        for (Object[] entry : entries) {
            // The 600 ms idle inside tap is longer than the app's 500 ms gap between screen
            // starts, so consecutive entries are not swallowed.
            tap(me.findViewById((Integer) entry[0]));
            Intent next = started(main);
            assertNotNull("entry " + entry[1], next);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void scanResultOnTheMainScreenGoesWhereTheServerSays() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class, null);
        View me = mePage(main);
        tap(me.findViewById(R.id.llScan));
        // The scan is started for a result, so its record is read from the for-result queue; the
        // plain started queue holds the same intent.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DefinedActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(scan, startedScreen(main, DefinedActivity.class));
        // The result carries an HmsScan holding the scanned text, just as the scanner would return
        // it.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan("SITE-LOAD-0001")));
        Intent page = waitForScreen(main, WebModuleAvtivity.class);
        // The server maps the known code to this page address, and the main screen opens it in the
        // web screen.
        assertEquals("https://site.example/load?site=0001&siteId=0001", page.getStringExtra("Bundle_WEB_URL"));

        // This wait ensures the second scan start is not refused by the 500 ms gap after the web
        // screen started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tap(me.findViewById(R.id.llScan));
        scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // The second scan's plain started record is dropped so that only screens started
        // afterwards are left to search.
        started(main);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan("NO-SUCH-CODE")));
        Intent error = waitForScreen(main, ScanCodeErrorActivity.class);
        // An unknown code opens the error screen, with the scanned text passed in its extra.
        assertEquals("NO-SUCH-CODE", error.getStringExtra("Bundle_Scan_Code_Error"));
    }

    // ---- helpers

    private String smsCode(String key) {
        // Reads the code the server stored for a purpose-and-phone key; returns null until one has
        // been sent.
        synchronized (server.state()) {
            return server.state().smsCodes.get(key);
        }
    }

    private String password(String phone) {
        // Returns the stored password field of the user with that phone; throws if no such user
        // exists.
        synchronized (server.state()) {
            return server.state().find("users", "cellphone", phone).get("password").getAsString();
        }
    }

    /** Types into the latest input dialog and confirms it. */
    private void input(String value) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle after confirming gives the dialog's handler and any request it posts time to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private View mePage(MainActivity main) {
        // Child 4 of the tab bar is the fifth tab, the "me" page; after the tap, the visible
        // fragment's view is that page.
        tap(tabBar(main).getChildAt(4));
        return shownFragment(main);
    }

    /** The main screen's own tab bar (the circle tab holds another one under the same id). */
    private ViewGroup tabBar(MainActivity main) {
        // Only the direct children of the main frame's parent are searched, because a plain
        // findViewById could return the nested bar with the same id.
        ViewGroup root = (ViewGroup) main.findViewById(R.id.mainFrameLayout).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.mTabLayout) {
                return (ViewGroup) root.getChildAt(i);
            }
        }
        throw new AssertionError("no tab bar");
    }

    private View shownFragment(MainActivity main) {
        // The first fragment that is visible and has a view is taken, following the order of the
        // fragment manager's list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Walks the view tree depth-first and succeeds on any TextView whose text contains the given
     * string as a substring.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException or NullPointerException if the id is missing or is not a
        // TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Drains the started screens until one of the given class; null when none. */
    private Intent startedScreen(Activity activity, Class<?> screen) {
        // Intents without a component and intents for other screens are consumed and dropped, so a
        // later call will not see them.
        Intent intent;
        while ((intent = started(activity)) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Waits for the activity to start a screen of the given class, passing over others. */
    private Intent waitForScreen(Activity from, Class<?> screen) {
        // A one-element array holds the result because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        idleUntil(screen.getSimpleName(), () -> (next[0] = startedScreen(from, screen)) != null);
        return next[0];
    }

    private Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        // Takes the first started intent of any screen, waiting until one is queued.
        idleUntil("the next screen", () -> (next[0] = started(from)) != null);
        return next[0];
    }

    /**
     * Sets the text directly without key events, so only listeners that react to text changes are
     * notified.
     */
    private void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private void tap(View view) {
        // The 600 ms idle after each click lets posted work and the app's 500 ms start gap pass
        // before the next action.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void tapAndWaitForToast(Activity activity, int id) {
        // The count is taken before the tap, so a toast shown during the tap's own idle still
        // counts as the answer.
        int before = ShadowToast.shownToastCount();
        tap(activity, id);
        idleUntil("the answer's toast", () -> ShadowToast.shownToastCount() > before);
    }
}
