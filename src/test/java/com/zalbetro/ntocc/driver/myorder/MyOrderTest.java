/*
 * Drives the own-vehicle order screens end to end against the test backend in server. Each test
 * signs in, opens screens, acts on their views and waits with idleUntil until the backend's answer
 * is shown. It then checks both the screen and the requests and records in server.state().
 * Navigation is checked with the Intent that tap returns, and the next screen is then opened by
 * hand with that intent's extras. allowStarts must run before each test so that GlobalUtil lets a
 * screen start, and every read or change of server.state() happens under its lock.
 */
package com.zalbetro.ntocc.driver.myorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyOrderDetailsActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyOrderMangerActivity;
import com.zalbetro.ntocc.driver.ui.activity.UploadCameraSActivity;
import com.zalbetro.ntocc.driver.ui.widget.LoadingOwnVehicleDialog;
import com.zalbetro.ntocc.driver.ui.widget.UnloadOwnVehiclerDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders (own vehicle, "tms"): the list by status with the filter, the detail with progress,
 * photos and track, accept/refuse, and loading/unloading with photos.
 */
public class MyOrderTest extends AppTest {

    @Test
    public void myOrdersByStatusAndFilter() {
        signIn();
        // The tab bar has no id to find it by. The loop looks among the siblings of the main frame
        // for the CommonTabLayout and clicks its fifth tab, at index 4.
        MainActivity main = open(MainActivity.class, null);
        ViewGroup root = (ViewGroup) main.findViewById(R.id.mainFrameLayout).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof CommonTabLayout) {
                ((ViewGroup) root.getChildAt(i)).getChildAt(4).performClick();
            }
        }
        // The menu entry must start the order manager. The manager is then opened directly below,
        // not from this intent.
        assertEquals(MyOrderMangerActivity.class.getName(), tap(main, main.findViewById(R.id.llMyOrder)).getComponent().getClassName());

        MyOrderMangerActivity screen = open(MyOrderMangerActivity.class, null);
        // Page 0 is the unfiltered list, and all six orders must be laid out before any row is
        // read.
        idleUntil("all my orders", () -> rows(page(screen, 0)).size() == 6);
        assertEquals("LO20240101", rows(page(screen, 0)).get(0));

        ((ViewGroup) screen.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        // The second tab loads the waiting orders, and its list request carries orderStatus 1,
        // which is checked below.
        idleUntil("the waiting orders", () -> rows(page(screen, 1)).size() == 2);
        assertEquals("[LO20240101, LO20240105]", rows(page(screen, 1)).toString());
        assertEquals("1", server.lastRequest("GET", "/tms/lo/list/driver/total").query.get("orderStatus"));

        // The title image opens the filter dialog. Its search button must refilter both pages, so
        // each page shows only the order whose number contains 0105.
        click(screen, R.id.right_title_img);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.popupOrder)).setText("0105");
        filter.findViewById(R.id.popupScreen).performClick();
        idleUntil("the filtered lists", () -> rows(page(screen, 0)).size() == 1 && rows(page(screen, 1)).size() == 1);
        assertEquals("[LO20240105]", rows(page(screen, 0)).toString());
        assertEquals("[LO20240105]", rows(page(screen, 1)).toString());
        // The filter text reaches the backend as the number parameter of the list request.
        assertEquals("0105", server.lastRequest("GET", "/tms/lo/list/driver/total").query.get("number"));

        click(screen, R.id.right_title_img);
        // Reset clears the filter. Both pages go back to their full counts, 6 and 2, and the next
        // list request has no number parameter at all.
        ShadowDialog.getLatestDialog().findViewById(R.id.popupReset).performClick();
        idleUntil("the lists unfiltered", () -> rows(page(screen, 0)).size() == 6 && rows(page(screen, 1)).size() == 2);
        assertNull(server.lastRequest("GET", "/tms/lo/list/driver/total").query.get("number"));
    }

    @Test
    public void myOrderDetailShowsProgressPhotosAndTrack() {
        signIn();
        MyOrderMangerActivity list = open(MyOrderMangerActivity.class, null);
        idleUntil("the list", () -> rows(page(list, 0)).size() == 6);
        // The row tap must pass the order number under Bundle_Order_Number, and the detail is then
        // opened with those same extras.
        Intent next = tap(list, row(page(list, 0), "LO20240104"));
        assertEquals(MyOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LO20240104", next.getStringExtra("Bundle_Order_Number"));

        MyOrderDetailsActivity detail = open(MyOrderDetailsActivity.class, next.getExtras());
        RecyclerView progress = detail.findViewById(R.id.xRecyclerView);
        // The track arrives after the detail, so the wait is on the progress list being shown and
        // filled, not on the detail text.
        idleUntil("the recorded track", () -> progress.getVisibility() == View.VISIBLE
                && progress.getAdapter() != null && progress.getAdapter().getItemCount() > 0);
        assertEquals("已到达", text(detail, R.id.bulk_waybillState));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llStatusTimeD).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.bulk_Loading_RecyclerView)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.bulk_Delivery_RecyclerView)).getAdapter().getItemCount());
        assertEquals(3, progress.getAdapter().getItemCount());
        // The recorded track is drawn as exactly one polyline on the map.
        assertEquals(1, ((MapView) detail.findViewById(R.id.map)).getMap().getPolylines().size());
        Req track = server.lastRequest("GET", "/location/trail/order/2_2_0/list");
        assertEquals("LO20240104", track.query.get("orderNumber"));
        // The track request must be bounded by the order's own load and unload times, which are
        // read from server state under its lock.
        synchronized (server.state()) {
            JsonObject order = server.state().find("tmsOrders", "orderNumber", "LO20240104");
            assertEquals(order.get("loadTime").getAsString(), track.query.get("startTime"));
            assertEquals(order.get("unloadTime").getAsString(), track.query.get("endTime"));
        }
    }

    @Test
    public void copyBeforeTheDetailArrivesDoesNotCrash() {
        signIn();
        Bundle extras = new Bundle();
        extras.putString("Bundle_Order_Number", "LO20240104");
        MyOrderDetailsActivity detail;
        synchronized (server.state()) { // holds the backend's answer back until after the tap
            detail = open(MyOrderDetailsActivity.class, extras);
            // Copy is tapped while the order number is not yet loaded. The test passes only if
            // this does not throw and the detail still arrives once the lock is released.
            click(detail, R.id.copy);
        }
        idleUntil("the detail", () -> "LO20240104".equals(text(detail, R.id.bulk_blNumber)));
    }

    @Test
    public void acceptAndRefuseMyOrder() {
        signIn();
        MyOrderDetailsActivity detail = openDetail("LO20240101");
        // Accepting goes through a confirmation dialog, and its submit sends the status 2 request.
        // After that the state text changes and llB becomes visible.
        click(detail, R.id.bulkReceive);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        idleUntil("the accepted order", () -> "待装车".equals(text(detail, R.id.bulk_waybillState)));
        assertEquals("接单成功", toast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llB).getVisibility());
        // In these paths the number after status is the new status: 2 for accept, 3 for load, 4
        // for unload and 99 for refuse.
        assertNotNull(server.lastRequest("PUT", "/tms/lo/status/2/LO20240101"));

        MyOrderDetailsActivity other = openDetail("LO20240105");
        click(other, R.id.cancelA);
        Dialog refuse = ShadowDialog.getLatestDialog();
        // A refusal needs a reason. Clicking llTextC selects one, and the PUT must carry its text
        // as reason. A refused order hides the whole bottom bar.
        refuse.findViewById(R.id.llTextC).performClick();
        refuse.findViewById(R.id.submit).performClick();
        idleUntil("the refused order", () -> "已关闭".equals(text(other, R.id.bulk_waybillState)));
        assertEquals("拒单成功", toast());
        assertEquals(View.GONE, other.findViewById(R.id.llBottom).getVisibility());
        assertEquals("临时调配", server.lastRequest("PUT", "/tms/lo/status/99/driver/LO20240105").p("reason"));
    }

    @Test
    public void loadAndUnloadWithOwnVehicle() {
        signIn();
        MyOrderDetailsActivity detail = openDetail("LO20240102");
        click(detail, R.id.bulkLoading);
        // Loading is confirmed in a dialog whose submit starts LoadingOwnVehicleDialog. That is an
        // activity, opened here with the started intent's extras.
        Intent load = tap(detail, ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(LoadingOwnVehicleDialog.class.getName(), load.getComponent().getClassName());

        LoadingOwnVehicleDialog loading = open(LoadingOwnVehicleDialog.class, load.getExtras());
        addPhoto(loading);
        ((EditText) loading.findViewById(R.id.otherText)).setText("已装满");
        ((CheckBox) loading.findViewById(R.id.momentCheckBox)).setChecked(true);
        // Success finishes the screen, so isFinishing is the wait condition.
        click(loading, R.id.submit);
        idleUntil("the loading", loading::isFinishing);
        assertEquals("装车成功", toast());
        Req sent = server.lastRequest("PUT", "/tms/lo/status/3/LO20240102");
        // The photo is sent as the path the upload returned, with the tms/agreement/ prefix, and
        // the free text is sent as description.
        assertTrue(sent.p("urls").startsWith("tms/agreement/"));
        assertEquals("已装满", sent.p("description"));

        // Reopening the detail shows the new state and the one loading photo just sent.
        MyOrderDetailsActivity loaded = openDetail("LO20240102");
        assertEquals("运输中", text(loaded, R.id.bulk_waybillState));
        assertEquals(1, ((RecyclerView) loaded.findViewById(R.id.bulk_Loading_RecyclerView)).getAdapter().getItemCount());

        // LO20240103 is past its agreed arrival time, so a delay reason is asked for.
        MyOrderDetailsActivity transit = openDetail("LO20240103");
        click(transit, R.id.bulkComplete);
        Intent unload = tap(transit, ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        UnloadOwnVehiclerDialog unloading = open(UnloadOwnVehiclerDialog.class, unload.getExtras());
        // The delay reason field is visible because the order is late, and its text goes out as
        // delayReason.
        assertEquals(View.VISIBLE, unloading.findViewById(R.id.lateReason).getVisibility());
        addPhoto(unloading);
        ((CheckBox) unloading.findViewById(R.id.momentCheckBox)).setChecked(true);
        ((EditText) unloading.findViewById(R.id.lateReason)).setText("高速堵车");
        click(unloading, R.id.submit);
        idleUntil("the unloading", unloading::isFinishing);
        assertEquals("卸货成功", toast());
        assertEquals("高速堵车", server.lastRequest("PUT", "/tms/lo/status/4/LO20240103").p("delayReason"));
        assertEquals("已到达", text(openDetail("LO20240103"), R.id.bulk_waybillState));
    }

    @Test
    public void loadAndUnloadRefuseIncompleteInput() {
        signIn();
        // orderExtras builds the extras directly, so these checks run without the detail screen.
        LoadingOwnVehicleDialog loading = open(LoadingOwnVehicleDialog.class, orderExtras("LO20240102", false));
        // The checks run in a fixed order: first a photo, then the confirmation box. Each failure
        // only shows a toast.
        click(loading, R.id.submit);
        assertEquals("请上传装车照片", toast());
        addPhoto(loading);
        click(loading, R.id.submit);
        assertEquals("请确认装车信息", toast());

        UnloadOwnVehiclerDialog unloading = open(UnloadOwnVehiclerDialog.class, orderExtras("LO20240103", true));
        addPhoto(unloading);
        ((CheckBox) unloading.findViewById(R.id.momentCheckBox)).setChecked(true);
        click(unloading, R.id.submit);
        // A late unloading that has a photo and a checked box is still refused without a delay
        // reason.
        assertEquals("请填写延误原因", toast());
        // Neither status request may have been made by these failed submits.
        assertNull(server.lastRequest("PUT", "/tms/lo/status/3/LO20240102"));
        assertNull(server.lastRequest("PUT", "/tms/lo/status/4/LO20240103"));
    }

    @Test
    public void actionOnChangedOrderShowsServerMessageAndBadTokenGoesToLogin() {
        signIn();
        MyOrderDetailsActivity detail = openDetail("LO20240101");
        synchronized (server.state()) {
            // The backend's copy of the order is closed after the detail is shown. The screen's
            // accept is therefore stale, and the server's message must show as a toast.
            server.state().find("tmsOrders", "orderNumber", "LO20240101").addProperty("orderStatus", 99);
        }
        click(detail, R.id.bulkReceive);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        idleUntil("the refusal", () -> server.lastRequest("PUT", "/tms/lo/status/2/LO20240101") != null && "运单状态已变化，请刷新".equals(toast()));

        // With the stored token replaced, opening the order list must lead to the login screen.
        MySharedPreferences.put("SP_user_token", "expired");
        MyOrderMangerActivity list = open(MyOrderMangerActivity.class, null);
        // A one-element array holds the started intent, because the lambda cannot assign to a
        // local variable.
        Intent[] next = new Intent[1];
        idleUntil("the login screen", () -> (next[0] = started(list)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** Screens open through GlobalUtil, which takes one start per half second. */
    @Before
    public void allowStarts() throws Exception {
        // mClick is static, so it is set with a null target. Clearing it lets the first start of a
        // test through.
        Field click = GlobalUtil.class.getDeclaredField("mClick");
        click.setAccessible(true);
        click.set(null, false);
    }

    /** Taps a view a moment after the last screen change, as a user does; the screen it starts. */
    static Intent tap(Activity activity, View view) {
        // Idling 600 ms on the main looper passes the half-second window, so the click below is
        // not dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Earlier starts (the notification prompt of the main screen) are not this tap's.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
        // The click runs only after the started intents have been drained. The result below is
        // therefore only what this click started, or null when it started nothing.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private MyOrderDetailsActivity openDetail(String number) {
        Bundle extras = new Bundle();
        extras.putString("Bundle_Order_Number", number);
        MyOrderDetailsActivity detail = open(MyOrderDetailsActivity.class, extras);
        // Waits until the detail shows this order's number, so callers can read its state text and
        // lists right away.
        idleUntil("the detail of " + number, () -> number.equals(text(detail, R.id.bulk_blNumber)));
        return detail;
    }

    /** The extras MyOrderFragment passes to the loading/unloading screens; late: arrival time passed. */
    private Bundle orderExtras(String number, boolean late) {
        TranslateOrder.ListBean order = new TranslateOrder.ListBean();
        order.setOrderNumber(number);
        // The arrival time is in epoch seconds: one hour (3600 s) ago when late, otherwise 0,
        // stored as an int.
        order.setEndTime(late ? (int) (System.currentTimeMillis() / 1000 - 3600) : 0);
        Bundle extras = new Bundle();
        extras.putSerializable("Bundle_Translate_Order", order);
        return extras;
    }

    /** Takes a photo the way the camera screen answers, and waits until it is on the server. */
    private void addPhoto(Activity dialog) {
        click(dialog, R.id.camera);
        // The camera screen must have been started for a result. Its answer is fed back by hand,
        // with request code 17 and a small byte array as the bitmap extra.
        ShadowActivity.IntentForResult camera = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(UploadCameraSActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(dialog).receiveResult(camera.intent, 17, new Intent().putExtra("bitmap", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        // The upload runs after the result arrives, so the wait ends only when tvProgress reads
        // 100%.
        idleUntil("the uploaded photo", () -> {
            TextView progress = dialog.findViewById(R.id.tvProgress);
            return progress != null && "100%".equals(progress.getText().toString());
        });
    }

    private Fragment page(FragmentActivity screen, int index) {
        // Relies on the fragment manager holding the pages in tab order: index 0 is the full list
        // and index 1 is the second tab.
        return screen.getSupportFragmentManager().getFragments().get(index);
    }

    /** The order numbers a list page shows, all rows laid out. */
    private List<String> rows(Fragment page) {
        List<String> numbers = new ArrayList<>();
        RecyclerView list = page.getView().findViewById(R.id.rvMyOrder);
        // Measuring at 1080 by 100000 pixels and laying out makes the RecyclerView create a child
        // for every item. All rows are then counted, not just those that fit a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.waybillNumber);
            // Hidden rows and children without a waybill number are skipped.
            if (number != null && list.getChildAt(i).getVisibility() == View.VISIBLE) {
                numbers.add(number.getText().toString());
            }
        }
        return numbers;
    }

    private View row(Fragment page, String number) {
        RecyclerView list = page.getView().findViewById(R.id.rvMyOrder);
        // Unlike rows, this does no layout. It can only find rows already laid out, for example by
        // an earlier rows call.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.waybillNumber);
            if (text != null && number.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test at once instead of returning null.
        throw new AssertionError("no row " + number);
    }
}
