/*
 * Drives the circle's secondary screens end to end under Robolectric, against the fake server
 * inherited from AppTest. Each test signs in, opens a screen, taps views and waits on the main
 * looper until the expected text or state appears, then checks what the server stored. Server
 * state is read only inside a synchronized block on server.state(); holding that lock also holds
 * back the server's replies, which the back-arrow test relies on. A screen started by a tap is
 * followed through its started intent, either by building the next activity from it or by handing
 * a result back with receiveResult.
 */
package com.zalbetro.ntocc.driver.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.bean2.TopicList;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.ui.activity.ChooseTopicActivity;
import com.zalbetro.ntocc.driver.ui.activity.CircleFansListActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.ui.activity.SearchMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.TopicMomentActivity;
import com.zalbetro.ntocc.driver.ui.fragment.UserFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import com.zalbetro.ntocc.driver.ui.activity.CircleFollowListActivity;
import com.zalbetro.ntocc.driver.ui.activity.CircleMessageActivity;
import com.zalbetro.ntocc.driver.ui.activity.CircleReportActivity;
import com.zalbetro.ntocc.driver.ui.activity.MomentDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.OtherMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.SubmitMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.SubmitMomentSuccessActivity;
import com.zalbetro.ntocc.driver.ui.activity.UploadCameraSActivity;
import com.zalbetro.ntocc.driver.ui.activity.VideoCommentActivity;
import com.zalbetro.ntocc.driver.ui.activity.VideoSecCommentActivity;
import com.zalbetro.ntocc.driver.ui.adapter.CircleAdapter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle's screens behind the feeds: a moment's detail, posting, profiles, follows, reports
 * and notifications.
 */
public class CircleScreensTest extends AppTest {

    /**
     * Walks the detail screen of moment D0001, which belongs to another driver: it waits for the
     * content and the presenter's user info, posts a comment through the input dialog and likes
     * the moment. It then checks that two circle messages were stored for driver 2, and reports
     * the moment through the more dialog and the report screen.
     */
    @Test
    public void detailCommentsLikesAndReportsAnotherDriversMoment() {
        signIn();
        MomentDetailActivity detail = open(MomentDetailActivity.class, extras("Bundle_Moment_ID", "D0001"));
        idleUntil("the moment", () -> "今天高速很顺畅".equals(text(detail, R.id.content)));
        userInfo(detail);
        tap(detail.findViewById(R.id.llCommentMoment));
        // getLatestDialog returns the dialog shown most recently, here the comment input that the
        // tap above opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("注意安全");
        tap(input.findViewById(R.id.tvSend));
        idleUntil("the comment", () -> "共1条评论".equals(text(detail, R.id.tvTotalComment)));
        tap(detail.findViewById(R.id.llLike));
        idleUntil("the like", () -> "1".equals(text(detail, R.id.tvLikeNumber)));
        synchronized (server.state()) {
            // the author (driver 2) is told of both
            assertEquals(2, server.state().where("circleMessages", m -> m.get("userId").getAsInt() == 2).size());
        }
        // the "more" button of another's moment reports it
        tap(detail.findViewById(R.id.right_title_img));
        // The yes button of the dialog that the more button opened starts the report screen, whose
        // intent is read next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Intent report = started(detail);
        assertEquals(CircleReportActivity.class.getName(), report.getComponent().getClassName());
        // setup() runs create, start and resume with the intent the detail screen built, so the
        // report screen gets the same extras.
        CircleReportActivity reportScreen = Robolectric.buildActivity(CircleReportActivity.class, report).setup().get();
        tap(reportScreen.findViewById(R.id.llReport2));
        // Tapping a reason row sends the report, and the screen finishes itself once the reply
        // arrives.
        idleUntil("the report", () -> reportScreen.isFinishing());
        // Both checks read the form parameters of the last POST to /moment/report that the fake
        // server recorded.
        assertEquals("骚扰广告", server.lastRequest("POST", "/moment/report").p("reason"));
        assertEquals("1", server.lastRequest("POST", "/moment/report").p("objectType"));
    }

    /**
     * Taps the back arrow while the moment's request is still unanswered, then checks that the
     * screen closes and sets no number extra on its result.
     */
    @Test
    public void backArrowBeforeTheMomentLoadsJustCloses() {
        signIn();
        MomentDetailActivity detail;
        synchronized (server.state()) { // the moment's reply waits until the tap is done
            detail = open(MomentDetailActivity.class, extras("Bundle_Moment_ID", "D0001"));
            // performClick is used rather than tap, so the main looper does not run while the
            // server is held back.
            detail.findViewById(R.id.black).performClick();
        }
        assertTrue(detail.isFinishing());
        assertNull(shadowOf(detail).getResultIntent().getStringExtra("number"));
    }

    /**
     * Adds moment DM1 owned by user 1 and makes it visible only to its owner through the two-step
     * visibility dialog. It checks that the server stored visible as 2, then deletes the moment
     * and checks that it is gone from the server.
     */
    @Test
    public void ownMomentIsHiddenThenDeleted() {
        signIn();
        // ownMoment gives DM1 the same userId, 1, and the test then expects the own-moment options
        // (visibility and delete) in the more dialog.
        MySharedPreferences.put("SP_user_userId", 1); // as the login stores it
        String number = ownMoment("我的动态");
        MomentDetailActivity detail = open(MomentDetailActivity.class, extras("Bundle_Moment_ID", number));
        idleUntil("the moment", () -> "我的动态".equals(text(detail, R.id.content)));
        userInfo(detail);
        tap(detail.findViewById(R.id.right_title_img));
        // llVisible opens a second dialog, and its llUnVisible row picks the owner-only setting.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llVisible));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llUnVisible));
        // The llUnVisiable marker on the detail screen appears once the change has been applied.
        idleUntil("only me", () -> detail.findViewById(R.id.llUnVisiable).getVisibility() == View.VISIBLE);
        synchronized (server.state()) {
            assertEquals(2, server.state().find("moments", "number", number).get("visible").getAsInt());
        }
        tap(detail.findViewById(R.id.right_title_img));
        // The delete row asks for confirmation, and submit on that second dialog sends the
        // deletion.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llDel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        idleUntil("the deletion", detail::isFinishing);
        synchronized (server.state()) {
            // find returns null once the moment has been removed from the list.
            assertEquals(null, server.state().find("moments", "number", number));
        }
    }

    /**
     * Posts a moment. The test checks the empty-content toast and the city taken from the stored
     * location, picks topic H0001 through ChooseTopicActivity and adds a camera picture that
     * uploads to the fake object store. It then submits and checks the stored moment's fields and
     * the topic's participation count.
     */
    @Test
    public void postsAMomentWithAPictureAndATopic() {
        signIn();
        MySharedPreferences.put("SP_user_userId", 1); // as the login stores it
        MySharedPreferences.put("SPLocationCity", "杭州市"); // the last location fix
        MySharedPreferences.put("SPLocationLon", "120.15");
        MySharedPreferences.put("SPLocationLat", "30.27");
        MySharedPreferences.put("SPLocationCountyCode", "330106");
        SubmitMomentActivity submit = open(SubmitMomentActivity.class, null);
        // With empty content, submitting only shows a toast; nothing is sent.
        tap(submit.findViewById(R.id.right_title));
        assertEquals("请输入动态内容", toast());
        assertEquals("杭州市", text(submit, R.id.tvCity));
        ((EditText) submit.findViewById(R.id.edtContent)).setText("新车上路");
        tap(submit.findViewById(R.id.llTopic));
        Intent choose = started(submit);
        assertEquals(ChooseTopicActivity.class.getName(), choose.getComponent().getClassName());
        ChooseTopicActivity topics = Robolectric.buildActivity(ChooseTopicActivity.class, choose).setup().get();
        RecyclerView list = topics.findViewById(R.id.xRecyclerView);
        idleUntil("the topics", () -> firstRow(list) != null);
        tap(firstRow(list));
        // The topic screen returns its choice as a result, with the chosen TopicList.ListBean
        // serialized under Bundle_Topic.
        Intent chosen = shadowOf(topics).getResultIntent();
        assertEquals(22222, shadowOf(topics).getResultCode());
        assertEquals("H0001", ((TopicList.ListBean) chosen.getSerializableExtra("Bundle_Topic")).getNumber());
        // receiveResult delivers the same code and data to the submit screen's onActivityResult,
        // as if the chooser had finished.
        shadowOf(submit).receiveResult(choose, 22222, chosen);
        // The topic label shows the chosen title with a leading #.
        assertEquals("#跑车日常", text(submit, R.id.tvTopic));
        // a picture from the camera goes up to OSS before the moment is sent
        RecyclerView grid = submit.findViewById(R.id.recycler);
        // The fiv view in the first grid cell opens a dialog whose camera row starts
        // UploadCameraSActivity.
        tap(grid.getChildAt(0).findViewById(R.id.fiv));
        // Without this wait the camera screen would not be started, since the topic screen was
        // opened less than half a second earlier.
        unlockStarts();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        Intent camera = started(submit);
        assertEquals(UploadCameraSActivity.class.getName(), camera.getComponent().getClassName());
        // The camera screen's reply is handed back with request code 17 and the picture's bytes
        // under the bitmap extra.
        shadowOf(submit).receiveResult(camera, 17, new Intent().putExtra("bitmap", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        // The upload counts as done once the fake store holds exactly one object and the cell's
        // progress overlay is no longer shown; objects is shared with the server, so it is read
        // under the lock.
        idleUntil("the upload", () -> {
            synchronized (server.state()) {
                return server.state().objects.size() == 1 && !grid.getChildAt(0).findViewById(R.id.llProgress).isShown();
            }
        });
        // The wait is needed again because the submit leads to a new screen start.
        unlockStarts();
        tap(submit.findViewById(R.id.right_title));
        // On success the submit screen finishes and starts the success screen.
        idleUntil("the success screen", () -> submit.isFinishing());
        assertEquals(SubmitMomentSuccessActivity.class.getName(), started(submit).getComponent().getClassName());
        synchronized (server.state()) {
            JsonObject m = server.state().list("moments").get(0);
            assertEquals("新车上路", m.get("content").getAsString());
            assertEquals("跑车日常", m.get("hashtagTitle").getAsString());
            assertEquals(2, m.get("type").getAsInt());
            assertEquals("杭州市", m.get("releaseCityName").getAsString());
            // The store holds exactly one key here, the key of the uploaded picture.
            String key = server.state().objects.keySet().iterator().next();
            // Given a key such as a/1/b.jpg, the part after the first slash, 1/b.jpg, must end
            // url1; the key is passed as the failure message.
            assertTrue(key, m.get("url1").getAsString().endsWith(key.substring(key.indexOf('/') + 1)));
            assertTrue(key, key.contains("/1/"));
            // The participation count of H0001 reads 2 after the post.
            assertEquals(2, server.state().find("topics", "number", "H0001").get("participationQty").getAsInt());
        }
    }

    /**
     * Follows driver 2 from his profile page, then checks the follow and fan counters on the
     * driver's own page and the total on the follow list screen.
     */
    @Test
    public void followsAnotherDriverAndSeesHimInTheFollowList() {
        signIn();
        OtherMomentActivity other = open(OtherMomentActivity.class, extras("Bundle_Other_Moment", 2));
        idleUntil("the profile", () -> "关注他".equals(text(other, R.id.follow)));
        tap(other.findViewById(R.id.follow));
        idleUntil("the follow", () -> "取消关注".equals(text(other, R.id.follow)));
        assertEquals("1", text(other, R.id.tvFans));

        // MyMomentActivity is opened fresh, so its counters are loaded from the server after the
        // follow.
        MyMomentActivity mine = open(MyMomentActivity.class, null);
        idleUntil("the counters", () -> "1".equals(text(mine, R.id.tvFollow)));
        assertEquals("1", text(mine, R.id.tvFans));
        unlockStarts();
        tap(mine.findViewById(R.id.llFollow));
        Intent follows = started(mine);
        assertEquals(CircleFollowListActivity.class.getName(), follows.getComponent().getClassName());
        CircleFollowListActivity list = Robolectric.buildActivity(CircleFollowListActivity.class, follows).setup().get();
        idleUntil("the follow list", () -> text(list, R.id.total).contains("1"));
    }

    /**
     * Seeds one unread circle message for user 1 and checks the unread mark on the me tab. It then
     * opens the message screen, and after leaving the tab and coming back it checks that the mark
     * is gone.
     */
    @Test
    public void notificationsShowTheUnreadMarkUntilRead() {
        signIn();
        synchronized (server.state()) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", 1);
            m.addProperty("initiatorNickname", "李师傅");
            m.addProperty("content", "赞了你");
            // createTime is stored as whole seconds since the epoch, in string form.
            m.addProperty("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            m.addProperty("isRead", 0);
            server.state().list("circleMessages").add(m);
        }
        MainActivity main = open(MainActivity.class, null);
        // mTabLayout is read by reflection, and its fifth child is tapped to select the me tab.
        tap(((ViewGroup) field(main, "mTabLayout")).getChildAt(4));
        // The same fragment view is read again after the tab switches below.
        View me = fragment(main, UserFragment.class).getView();
        idleUntil("the unread mark", () -> me.findViewById(R.id.unReadCircleMsg).getVisibility() == View.VISIBLE);
        // Passes one second and then consumes every intent the main screen has started so far, so
        // the next started(main) returns the one from the message tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (started(main) != null) {
            // the start's own screens
        }
        tap(me.findViewById(R.id.llMomentMsg));
        Intent open = started(main);
        assertEquals(CircleMessageActivity.class.getName(), open.getComponent().getClassName());
        CircleMessageActivity messages = Robolectric.buildActivity(CircleMessageActivity.class, open).setup().get();
        RecyclerView list = messages.findViewById(R.id.xRecyclerView);
        // The message list must show a row before the test leaves the me tab.
        idleUntil("the notification", () -> firstRow(list) != null);
        // back on the "me" tab the mark is gone
        tap(((ViewGroup) field(main, "mTabLayout")).getChildAt(0));
        tap(((ViewGroup) field(main, "mTabLayout")).getChildAt(4));
        idleUntil("the mark to go", () -> me.findViewById(R.id.unReadCircleMsg).getVisibility() == View.GONE);
    }

    /**
     * Opens topic H0001 and checks its title, its count and its moment, and that the listing
     * request carried hashtagNumber H0001. It then searches, first with no text to get the toast,
     * then for a word that matches D0001's content.
     */
    @Test
    public void topicPageAndSearchShowTheirMoments() {
        signIn();
        TopicMomentActivity topic = open(TopicMomentActivity.class, extras("Bundle_Topic_Number", "H0001"));
        idleUntil("the topic", () -> "#跑车日常".equals(text(topic, R.id.tvTopicTitle)));
        assertEquals("1条内容", text(topic, R.id.tvTopicCount));
        RecyclerView moments = topic.findViewById(R.id.xRecyclerView);
        idleUntil("its moment", () -> firstRow(moments) != null);
        assertEquals("H0001", server.lastRequest("GET", "/moment/moment/list/open/total").p("hashtagNumber"));

        SearchMomentActivity search = open(SearchMomentActivity.class, null);
        tap(search.findViewById(R.id.tvSearch));
        assertEquals("请输入搜索内容", toast());
        ((EditText) search.findViewById(R.id.edtSearchText)).setText("高速");
        tap(search.findViewById(R.id.tvSearch));
        RecyclerView found = search.findViewById(R.id.xRecyclerView);
        idleUntil("the match", () -> firstRow(found) != null);
        assertEquals("今天高速很顺畅", ((TextView) firstRow(found).findViewById(R.id.content)).getText().toString());
    }

    /**
     * Loads topic H0001, moves D0001 to another topic on the server and triggers a refresh. It
     * checks that the empty view appears and that the adapter ends with zero items.
     */
    @Test
    public void topicRefreshThatComesBackEmptyClearsTheList() {
        signIn();
        TopicMomentActivity topic = open(TopicMomentActivity.class, extras("Bundle_Topic_Number", "H0001"));
        XRecyclerView moments = topic.findViewById(R.id.xRecyclerView);
        idleUntil("its moment", () -> firstRow(moments) != null);
        synchronized (server.state()) {
            // After this change the listing for H0001 no longer matches D0001.
            server.state().find("moments", "number", "D0001").addProperty("hashtagNumber", "H0002");
        }
        ((XRecyclerView.LoadingListener) field(moments, "mLoadingListener")).onRefresh();
        idleUntil("the empty page", () -> topic.findViewById(R.id.noMomentData).getVisibility() == View.VISIBLE);
        // One more idle runs any work posted after the empty view appeared, before the adapter's
        // items are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((CircleAdapter) field(topic, "circleAdapter")).getItemCount());
    }

    /**
     * Seeds a like of D0001 by user 1 and checks that the moment shows in the liked tab. It then
     * opens the fans list, follows the fan back and checks the number of follow records.
     */
    @Test
    public void likedMomentsAndFansFollowBack() {
        signIn();
        synchronized (server.state()) {
            JsonObject like = new JsonObject();
            like.addProperty("userId", 1);
            like.addProperty("objectNumber", "D0001");
            server.state().list("likes").add(like);
        }
        MyMomentActivity mine = open(MyMomentActivity.class, null);
        tap(mine.findViewById(R.id.tab2));
        RecyclerView liked = mine.findViewById(R.id.xRecyclerView2);
        idleUntil("the liked moment", () -> firstRow(liked) != null);
        assertEquals("今天高速很顺畅", ((TextView) firstRow(liked).findViewById(R.id.content)).getText().toString());

        idleUntil("the counters", () -> "1".equals(text(mine, R.id.tvFans)));
        unlockStarts();
        // The wait just above also covers the half second in which a start would be dropped.
        tap(mine.findViewById(R.id.llFans));
        Intent open = started(mine);
        assertEquals(CircleFansListActivity.class.getName(), open.getComponent().getClassName());
        CircleFansListActivity fans = Robolectric.buildActivity(CircleFansListActivity.class, open).setup().get();
        RecyclerView list = fans.findViewById(R.id.xRecyclerView);
        idleUntil("the fan", () -> firstRow(list) != null);
        tap(firstRow(list).findViewById(R.id.follow));
        idleUntil("the follow back", () -> "关注成功".equals(toast()));
        synchronized (server.state()) {
            assertEquals(2, server.state().list("follows").size());
        }
    }

    /**
     * With an unknown token and no sign-in, opening the message screen must end in a start of
     * LoginActivity.
     */
    @Test
    public void unknownTokenSendsTheDriverToLogin() {
        MySharedPreferences.put("SP_user_token", "stale");
        CircleMessageActivity messages = open(CircleMessageActivity.class, null);
        idleUntil("the login screen", () -> {
            // Each call to started consumes one intent, so any intent not for the login screen is
            // dropped while the condition is polled.
            Intent next = started(messages);
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /**
     * Picks the llReport8 reason, whose text comes from the detail field. Submitting with that
     * field empty shows a toast; with text filled in the report is sent, and D0001's reportQty
     * reads 1.
     */
    @Test
    public void reportWithOwnReasonNeedsText() {
        signIn();
        Bundle b = extras("Bundle_Circle_Report", "D0001");
        // The report type goes in as an int, next to the string moment number that extras put in.
        b.putInt("Bundle_Circle_Report_Type", 1);
        CircleReportActivity report = open(CircleReportActivity.class, b);
        tap(report.findViewById(R.id.llReport8));
        tap(report.findViewById(R.id.submit));
        assertEquals("请填写举报原因", toast());
        ((EditText) report.findViewById(R.id.detail)).setText("重复发帖");
        tap(report.findViewById(R.id.submit));
        idleUntil("the report", report::isFinishing);
        synchronized (server.state()) {
            assertEquals(1, server.state().find("moments", "number", "D0001").get("reportQty").getAsInt());
        }
    }

    /**
     * Comments on D0001 in the video comment panel and opens that comment's reply thread, where it
     * adds a reply. It then checks the first-level comment's replyQty and the moment's commentQty.
     */
    @Test
    public void videoCommentPanelsTakeACommentAndAReply() {
        signIn();
        // Only the number is set on the bean passed to the panel.
        MomentList.ListBean video = new MomentList.ListBean();
        video.setNumber("D0001");
        VideoCommentActivity panel = open(VideoCommentActivity.class, extras("Bundle_Moment", video));
        tap(panel.findViewById(R.id.llCommentMoment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("拍得好");
        tap(input.findViewById(R.id.tvSend));
        RecyclerView list = panel.findViewById(R.id.xRecyclerViewComment);
        idleUntil("the comment", () -> "共1条评论".equals(text(panel, R.id.commentQtyTitle)) && firstRow(list) != null);
        tap(firstRow(list).findViewById(R.id.llCommentComment));
        Intent replies = started(panel);
        assertEquals(VideoSecCommentActivity.class.getName(), replies.getComponent().getClassName());

        VideoSecCommentActivity thread = Robolectric.buildActivity(VideoSecCommentActivity.class, replies).setup().get();
        assertEquals("拍得好", text(thread, R.id.secContent));
        tap(thread.findViewById(R.id.llSecCommentComment));
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("谢谢");
        tap(input.findViewById(R.id.tvSend));
        idleUntil("the reply", () -> "1".equals(text(thread, R.id.secCommentQty)));
        synchronized (server.state()) {
            // lv 1 selects first-level comments, and the first match is checked for the single
            // reply.
            JsonObject first = server.state().where("comments", c -> c.get("lv").getAsInt() == 1).get(0);
            assertEquals(1, first.get("replyQty").getAsInt());
            // commentQty reads 2 after one comment and one reply.
            assertEquals(2, server.state().find("moments", "number", "D0001").get("commentQty").getAsInt());
        }
    }

    // ---- helpers

    /** Lets the half second pass in which GlobalUtil opens no other screen. */
    private void unlockStarts() {
        // idleFor moves the main looper's clock one second forward and runs each task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Runs pending main-looper work first, so fragments committed by posted work are listed. It
     * then returns the first fragment of the given type, and fails the test with an AssertionError
     * when there is none.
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
     * Inserts a deep copy of the first stored moment at index 0 with number DM1, userId 1 and the
     * given content. deepCopy leaves the original entry unchanged; the number is fixed, so a
     * second call would add another DM1.
     */
    private String ownMoment(String content) {
        synchronized (server.state()) {
            JsonObject m = server.state().list("moments").get(0).deepCopy();
            m.addProperty("number", "DM1");
            m.addProperty("userId", 1);
            m.addProperty("content", content);
            server.state().list("moments").add(0, m);
            return "DM1";
        }
    }

    /**
     * Builds a one-entry Bundle. An Integer goes in with putInt and a String with putString, so
     * getIntExtra and getStringExtra find them; any other value is cast to Serializable, which
     * throws ClassCastException if it is not one.
     */
    private static Bundle extras(String key, Object value) {
        Bundle b = new Bundle();
        if (value instanceof Integer) {
            b.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            b.putString(key, (String) value);
        } else {
            b.putSerializable(key, (java.io.Serializable) value);
        }
        return b;
    }

    /**
     * Waits until the screen's getUserPresenter field holds a non-null mUserInfo, then idles once
     * more so that work posted on its arrival runs. The presenter itself must be non-null, since
     * field calls getClass on its target.
     */
    private void userInfo(Object screen) {
        idleUntil("the user info", () -> field(field(screen, "getUserPresenter"), "mUserInfo") != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the name up from the runtime class upward through its superclasses, so private fields
     * declared in a base class are found. The first declaration found wins, and a name declared
     * nowhere throws IllegalArgumentException.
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

    /** The first row of the app's adapter (after the list's refresh header, if any). */
    private static View firstRow(RecyclerView list) {
        // A row qualifies when it has height, is not a refresh header by class name, has an
        // adapter position and a non-negative view type, is a non-empty ViewGroup, and is not a
        // view from the com.zhouyou list library. Returns null when no child qualifies, which the
        // idleUntil conditions read as not yet.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.getHeight() > 0 && !(child.getClass().getName().contains("Refresh")) && list.getChildAdapterPosition(child) >= 0
                    && list.getChildViewHolder(child).getItemViewType() >= 0 && child instanceof android.view.ViewGroup
                    && ((android.view.ViewGroup) child).getChildCount() > 0 && !child.getClass().getName().startsWith("com.zhouyou")) {
                return child;
            }
        }
        return null;
    }

    /**
     * Clicks, then drains the main looper so that dialogs, handlers and posted work from the click
     * have run before the next step.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
