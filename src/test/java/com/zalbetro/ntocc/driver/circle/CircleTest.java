/*
 * Tests the circle tab of MainActivity under Robolectric: selecting the tab, the certification
 * gate, the moments feed with paging and row taps, and the video feed with like, forward, share
 * and comments. Each test signs in, builds the main screen, finds the circle fragments in its
 * fragment manager and waits for the user info that the gate needs before tapping. Started screens
 * are checked through their intents; drainStarted clears earlier intents so each check reads the
 * one the tap produced. Server data is seeded and checked inside synchronized blocks on
 * server.state().
 */
package com.zalbetro.ntocc.driver.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.MyVideoPlayer;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverActivity;
import com.zalbetro.ntocc.driver.ui.activity.MomentDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.OtherMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.SearchMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.TopicMomentActivity;
import com.zalbetro.ntocc.driver.ui.fragment.CircleMangerFragment;
import com.zalbetro.ntocc.driver.ui.fragment.CircleMomentFragment;
import com.zalbetro.ntocc.driver.ui.fragment.CircleVideoFragment;
import com.zalbetro.ntocc.driver.ui.activity.VideoCommentActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle, reached from the circle tab of MainActivity and from the "me" tab.
 */
public class CircleTest extends AppTest {

    /**
     * Selects the circle tab and checks that the first guide overlay is shown, then taps search
     * after the user info has loaded and expects SearchMomentActivity.
     */
    @Test
    public void circleTabOpensSearchOnceTheDriverIsCertified() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        circleTab(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.circle_guide1).getVisibility());
        CircleMangerFragment circle = fragment(main, CircleMangerFragment.class);
        userInfo(circle);
        // Clears the intents started so far, so started(main) below returns the search screen's
        // intent.
        drainStarted(main);
        tap(circle.getView().findViewById(R.id.search));
        assertEquals(SearchMomentActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /**
     * Signs in with a phone number whose driver the test expects to be uncertified. Tapping the
     * second header tab shows a gate dialog, and its toAuth button starts AuthDriverActivity.
     */
    @Test
    public void uncertifiedDriverIsSentToCertification() {
        signInAs("13900000000");
        MainActivity main = circleTab(open(MainActivity.class, null));
        CircleMangerFragment circle = fragment(main, CircleMangerFragment.class);
        userInfo(circle);
        drainStarted(main);
        tap(circle.getView().findViewById(R.id.tab2));
        Dialog gate = ShadowDialog.getLatestDialog();
        tap(gate.findViewById(R.id.toAuth));
        assertEquals(AuthDriverActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void momentsFeedPagesLikesAndOpensDetailAuthorAndTopic() {
        signIn();
        synchronized (server.state()) {
            // Each copy goes to index 0, so after the loop DX21 is first, DX0 is twenty-second and
            // the original moment is twenty-third.
            for (int i = 0; i < 22; i++) {
                JsonObject m = server.state().list("moments").get(0).deepCopy();
                m.addProperty("number", "DX" + i);
                m.addProperty("content", "动态" + i);
                server.state().list("moments").add(0, m);
            }
        }
        MainActivity main = circleTab(open(MainActivity.class, null));
        CircleMomentFragment feed = fragment(main, CircleMomentFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.xRecyclerView);
        idleUntil("the first page", () -> row(list, 0) != null);
        assertEquals("动态21", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
        // the last of the 23 moments comes with page 2
        list.scrollBy(0, 100000);
        idleUntil("page 2", () -> itemCount(feed) == 23);

        // Scrolls back to the top so row 0 is laid out again for the taps below.
        list.scrollToPosition(0);
        drainStarted(main);
        tap(row(list, 0).findViewById(R.id.llLike));
        idleUntil("the like", () -> "1".equals(((TextView) row(list, 0).findViewById(R.id.tvLike)).getText().toString()));
        synchronized (server.state()) {
            assertEquals(1, server.state().find("moments", "number", "DX21").get("likeQty").getAsInt());
        }
        tap(row(list, 0).findViewById(R.id.llComment));
        Intent detail = started(main);
        assertEquals(MomentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the whole bean under Bundle_Moment, not just the number.
        assertEquals("DX21", ((MomentList.ListBean) detail.getSerializableExtra("Bundle_Moment")).getNumber());
        drainStarted(main);
        tap(row(list, 0).findViewById(R.id.header));
        Intent author = started(main);
        assertEquals(OtherMomentActivity.class.getName(), author.getComponent().getClassName());
        // Each copy keeps the first moment's author, so the profile opens for userId 2; the -1
        // default would show a missing extra.
        assertEquals(2, author.getIntExtra("Bundle_Other_Moment", -1));
        drainStarted(main);
        tap(row(list, 0).findViewById(R.id.topic));
        Intent topic = started(main);
        assertEquals(TopicMomentActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("H0001", topic.getStringExtra("Bundle_Topic_Number"));
    }

    /**
     * Seeds video moment DV1 with type 3 and media URLs on the fake server. Through the video feed
     * it likes the video, forwards it, tries the friend share and the poster, and finally opens
     * the comment panel.
     */
    @Test
    public void videoFeedLikesForwardsSharesAndOpensComments() {
        signIn();
        synchronized (server.state()) {
            JsonObject v = server.state().list("moments").get(0).deepCopy();
            v.addProperty("number", "DV1");
            v.addProperty("type", 3);
            v.addProperty("content", "隧道里");
            v.addProperty("url1", server.baseUrl() + "/oss/v.mp4");
            v.addProperty("coverUrl", server.baseUrl() + "/oss/v.jpg");
            server.state().list("moments").add(0, v);
        }
        MainActivity main = circleTab(open(MainActivity.class, null));
        CircleMangerFragment circle = fragment(main, CircleMangerFragment.class);
        userInfo(circle);
        // tab2 in the header switches to the video feed.
        tap(circle.getView().findViewById(R.id.tab2));
        // the header switches the feeds; the inner tab bar is not shown
        assertEquals(View.GONE, circle.getView().findViewById(R.id.mTabLayout).getVisibility());
        CircleVideoFragment videos = fragment(main, CircleVideoFragment.class);
        View page = videos.getView();
        idleUntil("the video", () -> "隧道里".equals(((TextView) page.findViewById(R.id.videoContent)).getText().toString()));
        userInfo(videos);
        // the page's player holds the moment's video
        RecyclerView pager = page.findViewById(R.id.rv_page);
        idleUntil("the player", () -> pager.getChildCount() > 0);
        // find searches the first page depth-first for the first MyVideoPlayer.
        MyVideoPlayer player = find(pager.getChildAt(0), MyVideoPlayer.class);
        assertEquals(server.baseUrl() + "/oss/v.mp4", field(player, "url"));
        tap(page.findViewById(R.id.videoLike));
        idleUntil("the like", () -> "1".equals(((TextView) page.findViewById(R.id.videoLikeNumber)).getText().toString()));

        tap(page.findViewById(R.id.videoRepost));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llRepost));
        idleUntil("the forward", () -> "转发成功".equals(toast()));
        tap(page.findViewById(R.id.videoRepost));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llWXFriend));
        // The friend-share row only shows a toast here, since the client app it needs is not
        // installed on the test device.
        assertEquals("您的设备未安装微信客户端", toast());
        tap(page.findViewById(R.id.videoRepost));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llPoster));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llSharePoster).getVisibility());
        assertNotNull(((android.widget.ImageView) page.findViewById(R.id.code)).getDrawable());
        synchronized (server.state()) {
            // Only the forward row raised forwardQty; the share and poster rows left it at 1.
            assertEquals(1, server.state().find("moments", "number", "DV1").get("forwardQty").getAsInt());
        }

        drainStarted(main);
        tap(page.findViewById(R.id.videoComment));
        // getNextStartedActivity takes the next intent straight from the shadow, the one the
        // comment tap produced after the drain.
        Intent comments = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("DV1", ((MomentList.ListBean) comments.getSerializableExtra("Bundle_Moment")).getNumber());
    }

    // ---- helpers

    /** Selects the circle tab of the main screen, as a tap on it does. */
    private static MainActivity circleTab(MainActivity main) {
        // mTabLayout is read by reflection, and its fourth child is the circle tab.
        ViewGroup tabs = (ViewGroup) field(main, "mTabLayout");
        tap(tabs.getChildAt(3));
        return main;
    }

    /** Waits until the screen has the driver's user info (the certification gate's input). */
    private void userInfo(Object screen) {
        idleUntil("the user info", () -> field(field(screen, "getUserPresenter"), "mUserInfo") != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns root itself if it has the type, otherwise the first match found depth-first among
     * its children in order, or null when there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs the given phone in on the fake server and stores the login flag, the phone and the
     * returned token pair under the preference keys the app reads, so later requests carry the new
     * token.
     */
    private void signInAs(String phone) {
        JsonObject token = server.signIn(phone);
        MySharedPreferences.put("SP_user_login", true);
        MySharedPreferences.put("SP_login_phone", phone);
        MySharedPreferences.put("SP_user_token", token.get("token").getAsString());
        MySharedPreferences.put("SP_user_refresh_token", token.get("refreshToken").getAsString());
    }

    /**
     * Idles first so fragments committed by posted work are listed, then returns the first one of
     * the type, or fails with an AssertionError.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Walks from the runtime class up through its superclasses, so the first declaration found
     * wins and a name declared nowhere throws IllegalArgumentException.
     */
    private static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** The row view of the app adapter's item at index, if laid out (the list's refresh header is row 0). */
    private static View row(RecyclerView list, int index) {
        // Adapter position 1 maps to index 0 because the header takes position 0. A child must
        // also contain R.id.content, which excludes the header and footer; null means the item is
        // not laid out yet.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.content) != null && list.getChildAdapterPosition(child) - 1 == index) {
                return child;
            }
        }
        return null;
    }

    private static int itemCount(CircleMomentFragment feed) {
        // A null list counts as 0, so before the first load the page-2 condition just stays false.
        java.util.List<?> items = (java.util.List<?>) field(feed, "mMomentList");
        return items == null ? 0 : items.size();
    }

    /** Lets the start's own screens go by, and the half second in which GlobalUtil opens no other. */
    private void drainStarted(Activity activity) {
        // The loop body is empty: each started() call consumes one intent, and the loop stops when
        // none are left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (started(activity) != null) {
            // skip the screens the start opened
        }
    }
}
