/*
 * Robolectric tests for the app's start and login paths, run against the test server from the base
 * class: the splash's refresh of a saved token, password login behind the agreement and terms box,
 * the slider captcha after repeated failures, SMS-code login on the number keyboard, the
 * main-vehicle choice for a carrier account, WeChat and one-key login, and the operator login on a
 * driver's token. Each test types and taps through private helpers that idle the main looper 600
 * ms per tap, then checks toasts, the next started screen, the saved preferences and the last
 * request the server recorded. WeChat answers are delivered by keeping the login activity's
 * controller and handing it the answer's intent as a new intent.
 */
package com.zalbetro.ntocc.driver.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.activity.AppStartActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginAuthActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginCodeActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start and the logins: the splash's token refresh, password login with the agreement and the
 * slider captcha, SMS-code login, the main vehicle choice, one-key and WeChat login on a device
 * without them, and the operator login.
 */
public class LoginTest extends AppTest {

    @Test
    public void launchWithSavedTokenRefreshesItAndOpensMain() {
        // Signing in first leaves a saved token and refresh token for the splash to find.
        signIn();
        String refresh = MySharedPreferences.getRefreshToken();
        assertScreen(MainActivity.class, nextScreen(launch()));
        // The splash must send the saved refresh token, and the reply must replace it with a
        // different one.
        assertEquals(refresh, server.lastRequest("POST", "/ums/user/login/refresh/token").p("refreshToken"));
        assertNotEquals(refresh, MySharedPreferences.getRefreshToken());
    }

    @Test
    public void launchWithUnknownRefreshTokenGoesToLoginAndForgetsIt() {
        signIn();
        // The refresh token is replaced with one the server has never issued.
        MySharedPreferences.put("SP_user_refresh_token", "r-expired");
        assertScreen(LoginActivity.class, nextScreen(launch()));
        // A refused refresh sends the user to login and clears the saved token.
        assertEquals("", MySharedPreferences.getToken());
    }

    @Test
    public void passwordLoginAsksForTheAgreementThenOpensMain() {
        LoginActivity login = open(LoginActivity.class, null);
        // Confirming the first-start dialog turns off the first-login flag.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertFalse(MySharedPreferences.getFirstLoginState());

        type(login, R.id.login_username, DRIVER);
        type(login, R.id.login_password, "123456");
        tap(login, R.id.login_login);
        // With the terms box unticked, the login tap sends nothing and only shows the agreement
        // prompt.
        assertEquals(0, server.requests().size());
        // Agreeing ticks the box and goes on with the login without a second tap.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        assertTrue(((CheckBox) login.findViewById(R.id.loginCheckBox)).isChecked());

        assertScreen(MainActivity.class, nextScreen(login));
        // The request must carry the fixed expected value for the typed password, not the plain
        // text.
        assertEquals("MTIzNDU2", server.lastRequest("POST", "/ums/user/login/1").p("password"));
        assertEquals(DRIVER, MySharedPreferences.getLoginPhone());
        assertEquals("张师傅", MySharedPreferences.getNickName());
        synchronized (server.state()) {
            // The server maps the saved token to user id 1.
            assertEquals(1, (int) server.state().tokens.get(MySharedPreferences.getToken()));
        }
    }

    @Test
    public void wrongPasswordsGetTheServersMessageThenTheSliderCaptcha() {
        LoginActivity login = agreedLogin();
        type(login, R.id.login_username, DRIVER);
        type(login, R.id.login_password, "654321");
        // Each of the three wrong tries gets the server's own message back as a toast.
        for (int i = 1; i <= 3; i++) {
            tapAndWaitForToast(login, R.id.login_login);
            assertEquals("账号或密码错误", toast());
        }
        type(login, R.id.login_password, "123456");
        // The fourth try, now with the right password, is answered with the slider captcha instead
        // of a login.
        tap(login, R.id.login_login);
        Dialog captcha = waitForDialogWith(R.id.picCodeSeekBar);

        ImageView picture = captcha.findViewById(R.id.picCodeBg);
        android.graphics.drawable.Drawable first = picture.getDrawable();
        // Sliding to 0 is a wrong answer, which must bring a toast and a new picture.
        slide(captcha, 0);
        idleUntil("a new picture after a wrong answer", () -> "验证失败，请重试".equals(toast()) && picture.getDrawable() != first);
        JsonObject c;
        synchronized (server.state()) {
            List<JsonObject> captchas = server.state().list("captchas");
            // The last captcha on the server is the one now shown, since a wrong answer makes a
            // new one.
            c = captchas.get(captchas.size() - 1);
        }
        int shown = ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth();
        // The server's x is scaled from the captcha's width to the shown bitmap's width; for
        // example x 120 on a 300-wide captcha shown 600 wide gives progress 240.
        slide(captcha, c.get("x").getAsInt() * shown / c.get("width").getAsInt());
        assertScreen(MainActivity.class, nextScreen(login));
        // The accepted login must carry the id of the captcha that was answered.
        assertEquals(c.get("id").getAsString(), server.lastRequest("POST", "/ums/user/login/1").p("captchaId"));
    }

    @Test
    public void smsCodeLoginOpensMain() {
        Intent entry = askForLoginCode();
        // The code screen is started with login state 1; 0 is the default when the extra is
        // missing.
        assertEquals(1, entry.getIntExtra("Bundle_Login_State", 0));
        LoginCodeActivity code = open(LoginCodeActivity.class, entry.getExtras());
        assertEquals(DRIVER, text(code, R.id.login_code_phone));
        // The wrong code is chosen so that it can never equal the real one.
        keyIn(code, "000000".equals(smsCode()) ? "111111" : "000000");
        idleUntil("the wrong code's message", () -> "验证码错误".equals(toast()));
        keyIn(code, smsCode());
        assertScreen(MainActivity.class, nextScreen(code));
        assertEquals(DRIVER, MySharedPreferences.getLoginPhone());
        assertEquals(1, MySharedPreferences.getUserId());
    }

    @Test
    public void carrierAccountPicksItsMainVehicleAfterCodeLogin() {
        synchronized (server.state()) {
            JsonObject user = server.state().find("users", "cellphone", DRIVER);
            // Setting isUser1 and user1Auth on the stored user sends the code login to the vehicle
            // choice instead of the main screen.
            user.addProperty("isUser1", 1);
            user.addProperty("user1Auth", 1);
        }
        LoginCodeActivity code = open(LoginCodeActivity.class, askForLoginCode().getExtras());
        keyIn(code, smsCode());
        assertScreen(LoginAuthActivity.class, nextScreen(code));

        LoginAuthActivity auth = open(LoginAuthActivity.class, null);
        // The list loads from the server, so the test waits until two item rows have been laid
        // out.
        idleUntil("the driver's vehicles", () -> rows(auth).size() == 2);
        assertEquals("监测到你目前含有2辆车，请选择你最常运的车辆开始吧", text(auth, R.id.moreCarText));
        tap(auth, R.id.login_auth);
        // Confirming with no vehicle picked only shows a toast.
        assertEquals("请选择您最常运的车辆", toast());
        tap(rows(auth).get(1));
        tap(auth, R.id.login_auth);
        idleUntil("the authorised panel", () -> auth.findViewById(R.id.llAuthOk).getVisibility() == View.VISIBLE);
        // The second row stands for vehicle 3002, which the transfer request must carry.
        assertEquals("3002", server.lastRequest("POST", "/ums/1_0/transfer").p("vehicle1Id"));
        synchronized (server.state()) {
            assertEquals(1, server.state().find("users", "cellphone", DRIVER).get("isVehicle").getAsInt());
        }
        tap(auth, R.id.goMain);
        // The main screen starts within the tap's own idle, so started is read directly without
        // waiting.
        assertScreen(MainActivity.class, started(auth));
    }

    @Test
    public void oneKeyAndWeChatLoginSayWhatThisDeviceLacks() {
        LoginActivity login = agreedLogin();
        tap(login, R.id.thirdOneKey);
        // The test device has no SIM card and no WeChat client, so both taps only show messages.
        assertEquals("一键登录失败：未检测到SIM卡", toast());
        tap(login, R.id.thirdWX);
        assertEquals("您的设备未安装微信客户端", toast());
        // Neither login type may reach the server.
        assertEquals(0, server.requests().size());
    }

    @Test
    public void weChatLoginBindsOnTheNextPasswordLoginThenGoesStraightIn() {
        // The controller is kept so the WeChat answer can be handed to this same login screen.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        ((CheckBox) login.findViewById(R.id.loginCheckBox)).setChecked(true);

        WXEntryActivity cancelled = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, "wx-code-9");
        // A cancelled answer closes the WeChat entry screen without starting any other screen.
        assertTrue(cancelled.isFinishing());
        assertNull(started(cancelled));

        // A successful answer is routed back to the login screen as an intent.
        Intent answer = started(weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-9"));
        assertScreen(LoginActivity.class, answer);
        controller.pause().newIntent(answer).resume();
        // The code belongs to no bound account, so the user is told to log in by phone to bind it.
        idleUntil("the unbound answer", () -> "该账号尚未绑定手机号，请使用手机号登录完成绑定".equals(toast()));
        type(login, R.id.login_username, DRIVER);
        type(login, R.id.login_password, "123456");
        tap(login, R.id.login_login);
        assertScreen(MainActivity.class, nextScreen(login));
        // Mode "6" shows that the password login also binds the pending WeChat code.
        assertEquals("6", server.lastRequest("POST", "/ums/user/login/1").p("mode"));

        // Clearing the preferences logs out; the one-second idle passes the 500 ms gap between
        // screen starts.
        MySharedPreferences.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        // Now that the code is bound, the same answer logs straight in through the third-party
        // code request.
        again.pause().newIntent(started(weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-9"))).resume();
        assertScreen(MainActivity.class, nextScreen(again.get()));
        assertEquals("wx-code-9", server.lastRequest("POST", "/ums/user/login/third/code").p("thirdCode"));
    }

    @Test
    public void operatorLogsInByPasswordAndBySmsCodeOnADriversToken() {
        // The driver's token is taken from the server directly, since the operator login needs one
        // typed in.
        String token = server.signIn(DRIVER).get("token").getAsString();
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.llOperate);
        assertEquals(View.VISIBLE, login.findViewById(R.id.mainOperate).getVisibility());
        type(login, R.id.operateToken, token);
        type(login, R.id.operateUsername, "13700000000");
        // The wrong operator password is refused with the same message as a driver login.
        type(login, R.id.operatePassword, "12345");
        tapAndWaitForToast(login, R.id.operateLogin);
        assertEquals("账号或密码错误", toast());
        type(login, R.id.operatePassword, "123456");
        tap(login, R.id.operateLogin);
        assertScreen(MainActivity.class, nextScreen(login));
        assertEquals(token, MySharedPreferences.getToken());

        LoginActivity again = open(LoginActivity.class, null);
        tap(again, R.id.llOperate);
        // This switches the operator panel from password to code login.
        tap(again, R.id.operateLoginCodeLogin);
        type(again, R.id.operateToken, token);
        type(again, R.id.operateUsername, "13700000000");
        tapAndWaitForToast(again, R.id.operateLoginCodeBtn);
        assertEquals("验证码发送成功", toast());
        String code;
        synchronized (server.state()) {
            // Operator codes are stored under the "login:" key of the operator's phone.
            code = server.state().smsCodes.get("login:13700000000");
        }
        type(again, R.id.operateLoginCode, code);
        tap(again, R.id.operateLogin);
        assertScreen(MainActivity.class, nextScreen(again));
        assertEquals(code, server.lastRequest("POST", "/zhongcheyun/user/login/code/2/admin").p("code"));
    }

    // ---- helpers

    private AppStartActivity launch() {
        // A launcher intent makes the splash start as it would from the home screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(AppStartActivity.class, launcher).setup().get();
    }

    /** The login screen with the first-start agreement accepted and the terms box ticked. */
    private LoginActivity agreedLogin() {
        LoginActivity login = open(LoginActivity.class, null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        ((CheckBox) login.findViewById(R.id.loginCheckBox)).setChecked(true);
        return login;
    }

    /** Switches the login screen to the code login, asks for a code and returns the code screen's intent. */
    private Intent askForLoginCode() {
        // Tapping the code-login switch relabels the login button, which the next line checks.
        LoginActivity login = agreedLogin();
        tap(login, R.id.login_registerlogin);
        assertEquals("获取验证码", text(login, R.id.login_login));
        type(login, R.id.login_username, DRIVER);
        tap(login, R.id.login_login);
        Intent next = nextScreen(login);
        assertScreen(LoginCodeActivity.class, next);
        assertEquals(DRIVER, next.getStringExtra("Bundle_Login_Phone"));
        // the driver reads the code for a moment (the app takes one screen start per 500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return next;
    }

    private String smsCode() {
        // Returns null until a login code has been sent to the driver.
        synchronized (server.state()) {
            return server.state().smsCodes.get("login:" + DRIVER);
        }
    }

    /** Clears the six boxes and types the code on the screen's number keyboard. */
    private void keyIn(LoginCodeActivity screen, String digits) {
        ViewGroup keyboard = screen.findViewById(R.id.view_keyboard);
        // Six deletes empty all six boxes whatever they held, so a second call starts from an
        // empty code.
        for (int i = 0; i < 6; i++) {
            key(keyboard, "删除").performClick();
        }
        for (char d : digits.toCharArray()) {
            // If a digit has no key, key returns null and the click throws.
            key(keyboard, String.valueOf(d)).performClick();
        }
    }

    private View key(ViewGroup group, String label) {
        // Searches depth-first and returns the first TextView whose whole text equals the label.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = key((ViewGroup) child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void slide(Dialog captcha, int x) {
        SeekBar bar = captcha.findViewById(R.id.picCodeSeekBar);
        // setProgress alone does not end a drag, so the stop-tracking callback is called directly
        // to submit the answer.
        bar.setProgress(x);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private Dialog waitForDialogWith(int id) {
        Dialog[] found = new Dialog[1];
        idleUntil("a dialog", () -> {
            // Only dialogs still showing and holding the given view count, so a dismissed captcha
            // is passed over.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil("the next screen", () -> (next[0] = started(from)) != null);
        return next[0];
    }

    private void assertScreen(Class<?> screen, Intent intent) {
        // Fails with a clear message on a null intent before reading its component.
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private void tap(View view) {
        view.performClick();
        // The 600 ms idle lets posted work and the app's 500 ms start gap pass before the next
        // action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void tapAndWaitForToast(Activity activity, int id) {
        // The count is taken before the tap, so a toast shown during the tap's own idle still
        // counts.
        int before = ShadowToast.shownToastCount();
        tap(activity, id);
        idleUntil("the answer's toast", () -> ShadowToast.shownToastCount() > before);
    }

    private List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.xRecyclerView);
        // Measuring 1080 wide with up to 4000 high and then laying out makes the RecyclerView
        // create its child views in the test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int type = list.getChildViewHolder(list.getChildAt(i)).getItemViewType();
            // Children of either of the two excluded view types are left out, so the list holds
            // only the rows the tests count and tap.
            if (type != Integer.MIN_VALUE + 1 && type != Integer.MIN_VALUE + 2) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }
}
