package com.zalbetro.ntocc.driver;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.ui.activity.AppStartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): does the host's part and no more. It launches the app from its
 * launcher intent against the backend stand-in, follows each screen the app opens and prints what
 * it shows; on the login screen it types -Dphone / -Dpassword (the seeded driver by default), ticks
 * the agreement and logs in; on the main screen it taps each tab. Not a test of a job.
 */
public class AppLauncher extends AppTest {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + server.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), AppStartActivity.class);
        Activity screen = Robolectric.buildActivity(AppStartActivity.class, launcher).setup().get();
        for (int i = 0; i < 4 && screen != null; i++) {
            print(screen);
            if (screen.getClass().getSimpleName().equals("LoginActivity")) {
                type(screen, R.id.login_username, System.getProperty("phone", DRIVER));
                type(screen, R.id.login_password, System.getProperty("password", "123456"));
                ((CheckBox) screen.findViewById(R.id.loginCheckBox)).setChecked(true);
                System.out.println("-> typed the phone and password, ticked the agreement, tapped 登录");
                click(screen, R.id.login_login);
            } else if (screen.getClass() == MainActivity.class) {
                ViewGroup tabs = screen.findViewById(R.id.mTabLayout);
                for (int t = 0; t < tabs.getChildCount(); t++) {
                    tabs.getChildAt(t).performClick();
                    waitFor(screen, 1500);
                    System.out.println("-> tapped tab " + t);
                    print(screen);
                }
                return;
            }
            Activity from = screen;
            Intent[] next = new Intent[1];
            long end = System.currentTimeMillis() + 15000;
            idleUntil("the next screen", () -> (next[0] = started(from)) != null
                    || System.currentTimeMillis() > end || from.isFinishing() && false);
            screen = next[0] == null ? null : open(next[0]);
        }
    }

    private Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            waitFor(controller.get(), 1500);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the screen's background calls answer for a while. */
    private void waitFor(Activity screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil("a quiet moment", () -> System.currentTimeMillis() > end);
    }

    private void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        if (toast() != null) {
            System.out.println("   toast: " + toast());
        }
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
