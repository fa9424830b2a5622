package com.zalbetro.ntocc.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalbetro.ntocc.driver.ui.views.wheelview.WheelView;
import com.zalbetro.ntocc.driver.wxapi.WXEntryActivity;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test gets a fresh backend stand-in on 127.0.0.1, and the app's
 * server address setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seeded, certified driver. */
    protected static final String DRIVER = "13800000000";

    protected BackendServer server;

    @Before
    public void startBackend() throws ReflectiveOperationException {
        // GlobalUtil and ButterKnife's click debounce each hold a static flag that a posted task
        // resets; Robolectric drops pending tasks between tests, so reset both here.
        Field click = GlobalUtil.class.getDeclaredField("mClick");
        click.setAccessible(true);
        click.setBoolean(null, false);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = BackendServer.start(0);
        System.setProperty("ntocc.server.url", server.baseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Stores the driver's tokens the way a login does, for tests that start behind the login. */
    protected void signIn() {
        JsonObject token = server.signIn(DRIVER);
        synchronized (server.state()) {
            MySharedPreferences.put("SP_user_userId", server.state().find("users", "cellphone", DRIVER).get("userId").getAsInt());
        }
        MySharedPreferences.put("SP_user_login", true);
        MySharedPreferences.put("SP_login_phone", DRIVER);
        MySharedPreferences.put("SP_user_token", token.get("token").getAsString());
        MySharedPreferences.put("SP_user_refresh_token", token.get("refreshToken").getAsString());
    }

    /** Runs the main looper (and lets the background calls answer) until the condition holds. */
    protected void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps this row of an area wheel and lets it scroll there. */
    protected void turnWheel(WheelView wheel, int position) {
        float rowHeight = 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (rowHeight * 5), View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, (int) (rowHeight * 5));
        float y = wheel.getHeight() / 2f + (position - wheel.getSelectedPosition()) * rowHeight;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, y, 0));
        idleUntil("the wheel at row " + position, () -> {
            wheel.computeScroll();
            return wheel.getSelectedPosition() == position;
        });
    }

    /** Starts a screen the way its callers do: with these extras, created, started and resumed. */
    protected <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Plays WeChat's part after a login request: starts the app's WeChat screen with an auth answer
     * in the intent WeChat sends (its token, message and checksum extras).
     */
    protected WXEntryActivity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=" + Constants.WX_APPID;
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, 1, "com.tencent.mm"));
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /** The screen the activity started last, or null. */
    protected Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
