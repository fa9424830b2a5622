package com.zalbetro.ntocc.driver.cert;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the fleet and certification tests. */
abstract class CertBase extends AppTest {

    /** The seeded driver who has certified nothing yet. */
    static final String NEW_DRIVER = "13900000000";

    /**
     * GlobalUtil drops a start within half a second of the last; its reset is posted on the main
     * looper, which each test starts empty.
     */
    @Before
    public void allowStarts() {
        ReflectionHelpers.setStaticField(GlobalUtil.class, "mClick", false);
    }

    /** Signs in as this driver the way AppTest.signIn does for the certified one. */
    void signIn(String phone) {
        JsonObject token = server.signIn(phone);
        MySharedPreferences.put("SP_user_login", true);
        MySharedPreferences.put("SP_login_phone", phone);
        MySharedPreferences.put("SP_user_token", token.get("token").getAsString());
        MySharedPreferences.put("SP_user_refresh_token", token.get("refreshToken").getAsString());
    }

    /** Opens the main screen's "me" tab, taps the entry and answers the screen it starts. */
    Intent fromMePage(int entry) {
        MainActivity main = open(MainActivity.class, null);
        ((CommonTabLayout) main.findViewById(R.id.mTabLayout)).setCurrentTab(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (started(main) != null) {
            // what the main screen opened by itself is not the entry's
        }
        click(main, entry);
        return started(main);
    }

    /** Runs the main looper past GlobalUtil's half second between two starts. */
    void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The texts of the shown views with this id (the rows of a list). */
    static List<String> texts(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(activity, id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    static List<View> views(Activity activity, int id) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
