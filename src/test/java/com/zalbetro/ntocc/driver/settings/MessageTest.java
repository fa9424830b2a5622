/*
 * Checks the message centre, a channel's message list and the unread mark on the me page against
 * the messages the test server holds. Each test signs in and opens a screen directly or through
 * the AreaTest helpers meTab, tap and press, then waits with idleUntil for the server's data to
 * show. Changes made on the server side, such as marking messages read, happen under the state
 * lock and show once the screen asks again on resume or reopening.
 */
package com.zalbetro.ntocc.driver.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.ui.activity.MessageCenterActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyMessageActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The message centre: channels with their unread counts and latest message, reading a channel's
 * messages, and the unread mark on the "me" page.
 */
public class MessageTest extends AreaTest {

    @Test
    public void messageCentreShowsEachChannelsUnreadCountAndLatestMessage() {
        signIn();
        MainActivity main = meTab().get();
        // The me page's message row leads to the message centre.
        Intent next = tap(main, me(main).findViewById(R.id.llMsg));
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());

        MessageCenterActivity centre = open(MessageCenterActivity.class, next.getExtras());
        // The test waits for both the other channel's latest title and the order count, since the
        // channels fill from server answers.
        idleUntil("the channels", () -> "系统通知".equals(text(centre, R.id.otherMsg)) && "2".equals(text(centre, R.id.orderMsgCount)));
        assertEquals("运单提醒 运单到达 认证通过", text(centre, R.id.transMsg) + " " + text(centre, R.id.orderMsg) + " " + text(centre, R.id.certificateMsg));
        assertEquals("1", text(centre, R.id.transMsgCount));
        // The certificate and other channels show no count badge here.
        assertEquals(View.GONE, centre.findViewById(R.id.certificateMsgCount).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.otherMsgCount).getVisibility());
        // The order channel's latest message shows a time.
        assertFalse(text(centre, R.id.orderMsgTime).isEmpty());
    }

    @Test
    public void readingAMessageOpensItAndLowersTheCount() {
        signIn();
        MessageCenterActivity centre = open(MessageCenterActivity.class, null);
        idleUntil("the counts", () -> "2".equals(text(centre, R.id.orderMsgCount)));
        Intent next = tap(centre, R.id.llOrder);
        assertEquals(MyMessageActivity.class.getName(), next.getComponent().getClassName());
        // The order channel is passed to the channel screen as type "2".
        assertEquals("2", next.getStringExtra("Bundle_Msg_type"));

        MyMessageActivity channel = open(MyMessageActivity.class, next.getExtras());
        assertEquals("运单消息", text(channel, R.id.title));
        // Page 0 lists all of the channel's messages and page 1 only the unread ones.
        RecyclerView all = page(channel, 0).findViewById(R.id.xRecyclerView);
        idleUntil("the messages", () -> rows(all, R.id.title).size() == 2);
        assertEquals("[运单到达, 运单装货]", rows(all, R.id.title).toString());
        View row = row(all, R.id.title, "运单到达");
        // Pressing the row's body opens the message: its detail shows, its unread dot hides and
        // the server marks MSG0003 read.
        press(row.findViewById(R.id.ll));
        idleUntil("the opened message", () -> row(all, R.id.title, "运单到达").findViewById(R.id.msgDetail).getVisibility() == View.VISIBLE);
        View opened = row(all, R.id.title, "运单到达");
        assertEquals("运单YD20240104已到达目的地，请等待货主确认。", ((TextView) opened.findViewById(R.id.msgDetail)).getText().toString());
        assertEquals(View.GONE, opened.findViewById(R.id.unRead).getVisibility());
        synchronized (server.state()) {
            assertEquals(1, server.state().find("messages", "number", "MSG0003").get("isRead").getAsInt());
        }

        press(((ViewGroup) channel.findViewById(R.id.myMessageTabLayout)).getChildAt(1));
        RecyclerView unread = page(channel, 1).findViewById(R.id.xRecyclerView);
        // One of the two messages is still unread after the other was opened.
        idleUntil("the unread messages", () -> rows(unread, R.id.title).size() == 1);
        assertEquals("运单装货", rows(unread, R.id.title).get(0));

        MessageCenterActivity back = open(MessageCenterActivity.class, null);
        // A reopened centre shows the order count down from 2 to 1.
        idleUntil("the lower count", () -> "1".equals(text(back, R.id.orderMsgCount)) && !text(back, R.id.orderMsg).isEmpty());
    }

    @Test
    public void meShowsTheUnreadMarkUntilAllIsRead() {
        signIn();
        ActivityController<MainActivity> main = meTab();
        View unread = me(main.get()).findViewById(R.id.unReadMsg);
        idleUntil("the unread mark", () -> unread.getVisibility() == View.VISIBLE);

        // Every message on the server is marked read while the state lock is held.
        synchronized (server.state()) {
            for (JsonObject message : server.state().list("messages")) {
                message.addProperty("isRead", 1);
            }
        }
        // Pausing and resuming the main screen makes the me page check again, and the mark goes.
        main.pause().resume();
        idleUntil("the mark gone", () -> unread.getVisibility() == View.GONE);
    }

    @Test
    public void channelWithNothingUnreadShowsNoDataAndAnEndedSessionGoesToLogin() {
        signIn();
        Bundle certificate = new Bundle();
        // The certificate channel, type "3", has one message and none of them unread.
        certificate.putString("Bundle_Msg_type", "3");
        MyMessageActivity channel = open(MyMessageActivity.class, certificate);
        idleUntil("the empty unread list", () -> page(channel, 1).findViewById(R.id.noDataMsg).getVisibility() == View.VISIBLE);
        assertEquals(1, rows(page(channel, 0).findViewById(R.id.xRecyclerView), R.id.title).size());

        // With the token expired, opening the centre ends in the app starting the login screen.
        MySharedPreferences.put("SP_user_token", "expired");
        MessageCenterActivity centre = open(MessageCenterActivity.class, null);
        Intent[] next = new Intent[1];
        idleUntil("the login screen", () -> (next[0] = started(centre)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
