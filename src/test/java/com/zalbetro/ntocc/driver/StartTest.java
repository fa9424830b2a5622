/*
 * Checks the splash screen's routing when the app is launched with no stored login: the splash
 * must start the login screen.
 */
package com.zalbetro.ntocc.driver;

import android.content.Intent;

import com.zalbetro.ntocc.driver.ui.activity.AppStartActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void launcherWithoutTokenOpensLogin() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // Runs the main looper until the splash starts an activity, and fails once idleUntil's
        // 10-second limit passes.
        idleUntil("the login screen", () -> (next[0] = started(splash)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
