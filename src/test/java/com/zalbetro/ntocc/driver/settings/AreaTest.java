package com.zalbetro.ntocc.driver.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.fragment.UserFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the settings area's tests: taps as a user makes them, tab pages and list rows.
 */
abstract class AreaTest extends AppTest {

    /**
     * ButterKnife takes one click per main-looper turn and re-enables clicks with a post that
     * Robolectric drops between tests, so clicks are enabled again before each test.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Clicks a view and runs what the click posted. */
    static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view a moment after the last screen change, as a user does; the screen it starts. */
    static Intent tap(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Earlier starts are not this tap's.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent tap(Activity activity, int id) {
        return tap(activity, activity.findViewById(id));
    }

    /** The view of a tab host's page. */
    static View page(FragmentActivity screen, int index) {
        return screen.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** The texts of one view in each row of a list, all rows laid out. */
    static List<String> rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** The row of a list whose view id shows the text. */
    static View row(RecyclerView list, int id, String text) {
        rows(list, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The main screen, signed in, switched to its "me" tab as a driver does. */
    ActivityController<MainActivity> meTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab pages hold tab bars of their own under the same id: take the one beside the pages.
        ViewGroup root = (ViewGroup) main.get().findViewById(R.id.mainFrameLayout).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof CommonTabLayout) {
                ((ViewGroup) root.getChildAt(i)).getChildAt(4).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The "me" page of the main screen. */
    static View me(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no me page");
    }
}
