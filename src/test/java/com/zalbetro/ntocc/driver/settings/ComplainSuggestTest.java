/*
 * Drives the feedback screens against the test server: complaints and suggestions are two fragment
 * pages of one screen, reached with page(), and each submit is checked both through the toast and
 * through the tickets the server stored for user 1. The AreaTest helpers press views, capture the
 * screen a tap starts and lay out list rows, while idleUntil waits for server answers. tickets()
 * returns the driver's tickets newest first, which is why the suggestion filed last sits at index
 * 0.
 */
package com.zalbetro.ntocc.driver.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.activity.ComplainSuggestActivity;
import com.zalbetro.ntocc.driver.ui.activity.ComplainSuggestDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.ComplainSuggestHistoryActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.ui.activity.OrderChooseActivity;
import com.zalbetro.ntocc.driver.ui.activity.SystemSettingsActivity;
import com.zalbetro.ntocc.driver.ui.activity.UploadCameraSActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Complaints and suggestions: filing them from the settings page, their history and details.
 */
public class ComplainSuggestTest extends AreaTest {

    @Test
    public void fileAComplaintAboutAWaybillWithAPhotoAndASuggestion() {
        signIn();
        // The stored user id 1 matches the submitterId that tickets() filters on.
        MySharedPreferences.put("SP_user_userId", 1);
        SystemSettingsActivity settings = open(SystemSettingsActivity.class, null);
        assertEquals(ComplainSuggestActivity.class.getName(), tap(settings, R.id.set_feedback).getComponent().getClassName());

        ComplainSuggestActivity screen = open(ComplainSuggestActivity.class, null);
        View complain = page(screen, 0);
        // The waybill is chosen on a separate screen; pressing its row hands the bare waybill
        // number back to the complaint page, without the 运单编号 prefix the row shows.
        assertEquals(OrderChooseActivity.class.getName(), tap(screen, complain.findViewById(R.id.llOrder)).getComponent().getClassName());
        OrderChooseActivity choose = open(OrderChooseActivity.class, null);
        RecyclerView waybills = choose.findViewById(R.id.xRecyclerView);
        idleUntil("the waybills", () -> rows(waybills, R.id.orderNo).contains("运单编号  YD20240103"));
        press(row(waybills, R.id.orderNo, "运单编号  YD20240103"));
        assertEquals("YD20240103", ((TextView) complain.findViewById(R.id.orderNo)).getText().toString());

        RecyclerView photos = complain.findViewById(R.id.recycler);
        // Laying the photo list out first creates its first cell, the one pressed to add a photo.
        rows(photos, R.id.fiv);
        press(photos.getChildAt(0).findViewById(R.id.fiv));
        // The dialog's camera choice starts the camera screen for a result, which is fed back with
        // result code 17 and three bytes under the bitmap extra.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UploadCameraSActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(camera.intent, 17, new Intent().putExtra("bitmap", new byte[]{(byte) 0xFF, (byte) 0xD8, 7}));
        // The photo counts as 1 of the 3 allowed once its upload reaches 100%.
        idleUntil("the uploaded photo", () -> rows(photos, R.id.tvProgress).contains("100%"));
        assertEquals("1/3", ((TextView) complain.findViewById(R.id.imgCount)).getText().toString());

        ((EditText) complain.findViewById(R.id.detail)).setText("装货点排队三小时");
        press(complain.findViewById(R.id.submit));
        idleUntil("the filed complaint", () -> "提交成功".equals(toast()));
        // A filed complaint clears the chosen waybill from the page.
        assertEquals("", ((TextView) complain.findViewById(R.id.orderNo)).getText().toString());

        View suggest = page(screen, 1);
        ((RadioButton) suggest.findViewById(R.id.type2)).setChecked(true);
        ((EditText) suggest.findViewById(R.id.detail)).setText("字体再大一些");
        press(suggest.findViewById(R.id.submit));
        // Three tickets: the one the server already holds for this driver plus the two filed here.
        idleUntil("the filed suggestion", () -> tickets().size() == 3);

        List<JsonObject> tickets = tickets();
        JsonObject suggestion = tickets.get(0), complaint = tickets.get(1);
        // The suggestion's type and problem type both read 2, from the second radio button, while
        // the complaint is type 1 with its waybill number.
        assertEquals("2 2 字体再大一些", suggestion.get("type").getAsString() + " " + suggestion.get("problemType").getAsString()
                + " " + suggestion.get("description").getAsString());
        assertEquals("1 YD20240103 装货点排队三小时", complaint.get("type").getAsString() + " "
                + complaint.get("waybillNumber").getAsString() + " " + complaint.get("description").getAsString());
        // The photo was uploaded under a ticket path on the test server, and the stored bytes
        // equal the ones the camera result returned.
        String url = complaint.get("submitUrl1").getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "ntocc-oss/zhongcheyun/ticket/1/"));
        synchronized (server.state()) {
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, 7},
                    server.state().objects.get(url.substring(server.baseUrl().length())));
        }
    }

    @Test
    public void historyInTwoTabsAndDetailsWithTheReply() {
        signIn();
        ComplainSuggestActivity screen = open(ComplainSuggestActivity.class, null);
        View complain = page(screen, 0);
        ((EditText) complain.findViewById(R.id.detail)).setText("卸货点不让进场");
        press(complain.findViewById(R.id.submit));
        // Two tickets: the one already stored and this complaint, which as the newest is at index
        // 0.
        idleUntil("the filed complaint", () -> tickets().size() == 2);
        String number = tickets().get(0).get("number").getAsString();
        assertEquals(ComplainSuggestHistoryActivity.class.getName(), tap(screen, R.id.right_title).getComponent().getClassName());

        ComplainSuggestHistoryActivity history = open(ComplainSuggestHistoryActivity.class, null);
        RecyclerView complaints = page(history, 0).findViewById(R.id.xRecyclerView);
        idleUntil("the complaints", () -> rows(complaints, R.id.title).size() == 1);
        assertEquals("编号  " + number, rows(complaints, R.id.title).get(0));
        // A history row's title is the ticket number after 编号 and two spaces.
        Intent detail = tap(history, row(complaints, R.id.title, "编号  " + number));
        ComplainSuggestDetailActivity shown = open(ComplainSuggestDetailActivity.class, detail.getExtras());
        assertEquals("投诉详情", text(shown, R.id.title));
        assertEquals("卸货点不让进场", text(shown, R.id.content));
        assertEquals("等待平台回复", text(shown, R.id.replyStatus));
        // A complaint filed without a waybill or photos hides both sections on its detail screen.
        assertEquals(View.GONE, shown.findViewById(R.id.llOrder).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.llPic).getVisibility());

        // The history's second tab switches to suggestions, where the already-stored GD0001 is the
        // only one.
        press(((android.view.ViewGroup) history.findViewById(R.id.mySuggestHistoryTabLayout)).getChildAt(1));
        RecyclerView suggestions = page(history, 1).findViewById(R.id.xRecyclerView);
        idleUntil("the suggestions", () -> rows(suggestions, R.id.title).contains("编号  GD0001"));
        assertEquals(1, rows(suggestions, R.id.title).size());
        ComplainSuggestDetailActivity reply = open(ComplainSuggestDetailActivity.class,
                tap(history, row(suggestions, R.id.title, "编号  GD0001")).getExtras());
        assertEquals("建议详情", text(reply, R.id.title));
        // The suggestion's detail reuses the orderNo view for its problem type, and its reply list
        // holds the platform's one reply.
        assertEquals("用户体验", text(reply, R.id.orderNo));
        RecyclerView progress = reply.findViewById(R.id.rvReply);
        assertEquals("[感谢建议，已在新版本中加入时间筛选]", rows(progress, R.id.progress_description).toString());
    }

    @Test
    public void incompleteComplaintOrSuggestionIsNotSentAndAnEndedSessionGoesToLogin() {
        signIn();
        ComplainSuggestActivity screen = open(ComplainSuggestActivity.class, null);
        View complain = page(screen, 0), suggest = page(screen, 1);
        // Each incomplete submit is stopped with a toast: first no text, then no problem type,
        // then text that is only a space.
        press(complain.findViewById(R.id.submit));
        assertEquals("请输入投诉内容", toast());
        ((EditText) suggest.findViewById(R.id.detail)).setText("字体再大一些");
        press(suggest.findViewById(R.id.submit));
        assertEquals("请选择问题类型", toast());
        ((RadioButton) suggest.findViewById(R.id.type1)).setChecked(true);
        ((EditText) suggest.findViewById(R.id.detail)).setText(" ");
        press(suggest.findViewById(R.id.submit));
        assertEquals("请输入建议内容", toast());
        // None of the incomplete submits reached the server's ticket path for this driver.
        assertNull(server.lastRequest("POST", "/zhongcheyun/ticket/status/1/driver"));

        // With the token expired, the next submit fails at the server, the app starts the login
        // screen and no ticket is added.
        MySharedPreferences.put("SP_user_token", "expired");
        ((EditText) suggest.findViewById(R.id.detail)).setText("字体再大一些");
        press(suggest.findViewById(R.id.submit));
        // A one-slot array carries the started intent out of the lambda.
        Intent[] next = new Intent[1];
        idleUntil("the login screen", () -> (next[0] = started(screen)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, tickets().size());
    }

    /** The driver's tickets on the server, newest first. */
    private List<JsonObject> tickets() {
        // The tickets are filtered by submitterId while the state lock is held.
        synchronized (server.state()) {
            return server.state().where("tickets", t -> t.get("submitterId").getAsInt() == 1);
        }
    }
}
