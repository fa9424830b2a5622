/*
 * Drives the driver app's home screen under Robolectric against the test server, whose state tests
 * edit under its lock before or between screen actions. Each test signs in, opens MainActivity,
 * then polls with idleUntil until the rows, banners or started intents it expects appear. Rows are
 * read through texts and row, which first lay the window out at a fixed 1080 by 5000 size. Screen
 * starts are read back with started, and settle waits past the 500 ms window in which a second
 * start is dropped, so tests that check more than one start call drain or settle between them.
 * PlanTest imports texts, row and layout from here.
 */
package com.zalbetro.ntocc.driver.hall;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import android.support.v4.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.zalbetro.ntocc.driver.ui.fragment.NewProductFragment;
import com.zalbetro.ntocc.driver.ui.fragment.SmartProductFragment;
import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverActivity;
import com.zalbetro.ntocc.driver.ui.activity.DefinedActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.ui.activity.OrderCenterDetailsActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailShowActivity;
import com.zalbetro.ntocc.driver.ui.activity.ScanCodeErrorActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import org.robolectric.Robolectric;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import backend.Req;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order hall tab, smart matches and the scan from home. */
public class HallTest extends AppTest {

    /**
     * Stores Nanjing as the location so the distance sort has a fixed origin. It then narrows the
     * same list three times (sort, start province, filters) and checks both the rows shown and the
     * query parameters of the latest plan-list request.
     */
    @Test
    public void hallSortsAndFiltersByAreaVehicleAndOrderType() {
        signIn();
        MySharedPreferences.put("SPLocationCity", "南京市");
        MySharedPreferences.put("SPLocationLat", "32.05");
        MySharedPreferences.put("SPLocationLon", "118.79");
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.conduct_bulk_receipt_recyclerView);
        // Polls instead of asserting at once because the plan list arrives through the looper
        // after its request; three is the count the seeded server gives this driver.
        idleUntil("three open plans", () -> texts(main, list, R.id.startAddr).size() == 3);
        assertEquals("南京市", text(main, R.id.locationText));

        click(main, R.id.type);
        // The sort choices open in a dialog; picking the distance option reorders by the stored
        // coordinates, so the plan starting in Nanjing must come first.
        ShadowDialog.getLatestDialog().findViewById(R.id.llDistance).performClick();
        idleUntil("the nearest plan first", () -> texts(main, list, R.id.startAddr).get(0).equals("南京市玄武区"));
        assertEquals("距离排序", text(main, R.id.typeText));

        click(main, R.id.start);
        RecyclerView picker = main.findViewById(R.id.xRecyclerView);
        // The start picker fills asynchronously, provinces first and then a province's cities once
        // it is tapped, so each level is awaited before the next tap.
        idleUntil("the provinces", () -> row(main, picker, "浙江省") != null);
        row(main, picker, "浙江省").performClick();
        idleUntil("the cities", () -> row(main, picker, "宁波市") != null);
        // Submitting with only the province chosen filters by province: the request carries its
        // code 330000 and the header shows the province name.
        click(main, R.id.submit);
        idleUntil("plans from Zhejiang", () -> texts(main, list, R.id.startAddr).size() == 2);
        assertEquals("330000", server.lastRequest("GET", "/plan/plan/list/driver/total").p("startProvinceId"));
        assertEquals("浙江省", text(main, R.id.startAddr));

        click(main, R.id.screen);
        Dialog popup = ShadowDialog.getLatestDialog();
        // Both filter options are tapped before the confirm button, so one request must carry
        // vehicleTypeCode 3 and mode 30 together, and only one Zhejiang plan matches them.
        popup.findViewById(R.id.carB).performClick();
        popup.findViewById(R.id.typeOfferPirce).performClick();
        popup.findViewById(R.id.popupScreen).performClick();
        idleUntil("the one offer plan", () -> texts(main, list, R.id.startAddr).size() == 1);
        assertEquals("宁波市北仑区", texts(main, list, R.id.startAddr).get(0));
        Req last = server.lastRequest("GET", "/plan/plan/list/driver/total");
        assertEquals("3", last.p("vehicleTypeCode"));
        assertEquals("30", last.p("mode"));
    }

    /**
     * Seeds 25 extra plans so the list spans two pages: the first request fills 20 rows and the
     * second adds the remaining 8, 28 in all with the three seeded open plans.
     */
    @Test
    public void hallLoadsMoreOnScrollAndRefreshesOnPull() {
        signIn();
        // The server reads this state while handling requests, so edits hold its lock.
        synchronized (server.state()) {
            JsonObject seeded = server.state().find("plans", "planNumber", "JH20240003");
            for (int i = 0; i < 25; i++) {
                // deepCopy keeps every field of the seeded plan, so only number and time differ;
                // the numbers JH20990 to JH209924 cannot collide with the later JH20990099.
                JsonObject copy = seeded.deepCopy();
                copy.addProperty("planNumber", "JH2099" + i);
                // Each copy is 60 + i seconds older than the seeded plan (60 for the first, 84 for
                // the last), keeping them all behind it and in insertion order when newer plans
                // list first.
                copy.addProperty("createTime", seeded.get("createTime").getAsLong() - 60 - i);
                server.state().list("plans").add(copy);
            }
        }
        MainActivity main = open(MainActivity.class, null);
        XRecyclerView list = main.findViewById(R.id.conduct_bulk_receipt_recyclerView);
        idleUntil("the first page", () -> rows(list) == 20);
        // Lays out first so the rows are on screen when the idle scroll state is reported; that
        // report is what makes the list ask for page 2.
        layout(main);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idleUntil("the second page", () -> rows(list) == 28);
        assertEquals("2", server.lastRequest("GET", "/plan/plan/list/driver/total").p("page"));

        synchronized (server.state()) {
            JsonObject seeded = server.state().find("plans", "planNumber", "JH20240003");
            JsonObject fresh = seeded.deepCopy();
            fresh.addProperty("planNumber", "JH20990099");
            fresh.addProperty("startCountyName", "姑苏区");
            // createTime is now in seconds, newer than every seeded plan, so after the pull this
            // plan must head the first page, shown as its city plus the new county.
            fresh.addProperty("createTime", System.currentTimeMillis() / 1000);
            server.state().list("plans").add(fresh);
        }
        // A pull starts again from page 1, so the row count falls from 28 back to 20.
        pull(list);
        idleUntil("the refreshed first page", () -> rows(list) == 20
                && texts(main, list, R.id.startAddr).get(0).equals("南京市姑苏区"));
    }

    /**
     * Runs drain before each banner tap so that started returns the waybill screen and not the
     * home screen's own starts. It then checks that the intent carries the loading waybill's
     * number.
     */
    @Test
    public void loadingWaybillBannerOpensIt() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        View banner = tab(main, NewProductFragment.class).findViewById(R.id.llLoadingOrder);
        idleUntil("the loading waybill", banner::isShown);
        drain(main);
        banner.performClick();
        Intent next = started(main);
        assertEquals(OrderCenterDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YD20240103", next.getStringExtra("Bundle_Order_Number"));

        // the smart tab loads it when shown
        ((CommonTabLayout) main.findViewById(R.id.mTabLayout)).getChildAt(1).performClick();
        View smart = tab(main, SmartProductFragment.class).findViewById(R.id.llLoadingOrder);
        // The banner's own visibility is polled, because isShown stays false while the tab's view
        // is not made visible.
        idleUntil("the smart tab's banner", () -> smart.getVisibility() == View.VISIBLE);
        drain(main);
        smart.performClick();
        assertEquals("YD20240103", started(main).getStringExtra("Bundle_Order_Number"));
    }

    /**
     * The scanner is started for a result, and each code is then fed back through scan. The home
     * screen's next start shows where the server sent it: plan detail, read-only plan, a web page
     * URL, or the error screen carrying the code.
     */
    @Test
    public void scanFromHomeGoesWhereTheServerSays() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tab(main, NewProductFragment.class).findViewById(R.id.scan).performClick();
        // peek leaves the intent in place until get takes it on the next step. settle then clears
        // the start window before the first scan.
        idleUntil("the scanner", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        settle();
        assertEquals(DefinedActivity.class.getName(), scanner.getComponent().getClassName());

        assertEquals(ProductDetailActivity.class.getName(), scan(main, scanner, "PLAN-JH20240001").getComponent().getClassName());
        Intent temp = scan(main, scanner, "PLAN-TEMP-JH20240003");
        assertEquals(ProductDetailShowActivity.class.getName(), temp.getComponent().getClassName());
        // Builds the read-only screen from the returned intent to check that it loads the plan the
        // code named.
        ProductDetailShowActivity show = Robolectric.buildActivity(ProductDetailShowActivity.class, temp).setup().get();
        idleUntil("the read-only plan", () -> text(show, R.id.productNo).equals("JH20240003"));
        assertEquals("南京市玄武区", text(show, R.id.startAddr));

        Intent page = scan(main, scanner, "SITE-LOAD-0001");
        assertEquals("https://site.example/load?site=0001&siteId=0001", page.getStringExtra("Bundle_WEB_URL"));
        assertEquals("https://other.example/x", scan(main, scanner, "https://other.example/x").getStringExtra("Bundle_WEB_URL"));
        Intent error = scan(main, scanner, "NO-SUCH-CODE");
        assertEquals(ScanCodeErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals("NO-SUCH-CODE", error.getStringExtra("Bundle_Scan_Code_Error"));
    }

    /**
     * Signs in, then swaps the stored token for one the server issues for a second phone number,
     * so the hall loads as that driver and shows the certification link.
     */
    @Test
    public void uncertifiedDriverIsOfferedCertification() {
        signIn();
        MySharedPreferences.put("SP_user_token", server.signIn("13900000000").get("token").getAsString());
        MainActivity main = open(MainActivity.class, null);
        View toAuth = tab(main, NewProductFragment.class).findViewById(R.id.toAuth);
        idleUntil("the way to certification", toAuth::isShown);
        drain(main);
        toAuth.performClick();
        assertEquals(AuthDriverActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void unknownTokenSendsTheHallBackToLogin() {
        // The token is one the server never issued, so the reply sends the app to LoginActivity.
        // The start is polled for because it only follows the request.
        signIn();
        MySharedPreferences.put("SP_user_token", "expired");
        MainActivity main = open(MainActivity.class, null);
        idleUntil("the login screen", () -> {
            Intent next = started(main);
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    /**
     * Checks that the smart tab lists only plans on the saved route. With routes cleared, it then
     * shows the add-route panel, rejects a save with no start, and saves a route whose start and
     * end are both the first area offered.
     */
    @Test
    public void smartTabMatchesMyRoutesAndAddsARouteInline() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        ((CommonTabLayout) main.findViewById(R.id.mTabLayout)).getChildAt(1).performClick();
        smartShown(main);
        View smart = tab(main, SmartProductFragment.class);
        RecyclerView list = smart.findViewById(R.id.conduct_bulk_receipt_recyclerView);
        idleUntil("the plan on my route", () -> {
            // Made visible again inside each poll, since the view can be hidden again between
            // polls.
            smartShown(main);
            return texts(main, list, R.id.startAddr).size() == 1;
        });
        assertEquals("杭州市西湖区", texts(main, list, R.id.startAddr).get(0));

        synchronized (server.state()) {
            server.state().list("routes").clear();
        }
        // With no route left on the server, the reload brings up the add-route panel.
        press(smart, R.id.refresh);
        idleUntil("the route panel", () -> smart.findViewById(R.id.addWayView).getVisibility() == View.VISIBLE);
        press(smart, R.id.save);
        assertEquals("请选择始发地", toast());
        // Both the start and the end picker wait until the fragment's selectAreaId reaches 330106,
        // the first area, before confirming, so the saved route starts and ends in that area.
        for (int end : new int[]{R.id.llStartAddr, R.id.llEndAddr}) {
            press(smart, end);
            Dialog picker = picker();
            idleUntil("the first area", () -> selectedArea(main) == 330106);
            picker.findViewById(R.id.tv_ok).performClick();
        }
        assertEquals("杭州市西湖区", ((TextView) smart.findViewById(R.id.endAddr)).getText().toString());
        // The save now succeeds, hides the panel and leaves one route on the server whose start is
        // 330106.
        press(smart, R.id.save);
        idleUntil("the saved route", () -> "添加成功".equals(toast()));
        assertEquals(View.GONE, smart.findViewById(R.id.addWayView).getVisibility());
        synchronized (server.state()) {
            assertEquals(330106, server.state().list("routes").get(0).get("startAreaId").getAsInt());
        }
    }

    /**
     * Adds two waypoints through the add row, picking wheel index 0 and then 1. It then taps the
     * cross on the second and expects only that one to go, leaving the first and the add row.
     */
    @Test
    public void smartTabRemovesTheWaypointWhoseCrossIsTapped() {
        signIn();
        // No saved route and no tab click: its delayed reload would reset the panel mid-test.
        synchronized (server.state()) { server.state().list("routes").clear(); }
        MainActivity main = open(MainActivity.class, null);
        smartShown(main);
        View smart = tab(main, SmartProductFragment.class);
        idleUntil("the route panel", () -> smart.findViewById(R.id.addWayView).getVisibility() == View.VISIBLE);
        RecyclerView vias = smart.findViewById(R.id.xRecyclerView);
        for (int area = 0; area < 2; area++) {
            // Each pick waits for the area list and keeps its reference. After the picker opens,
            // it waits for a different list object, so the wheel is turned only once the new areas
            // have loaded.
            idleUntil("the area list", () -> smartField(main, "addressListArea") != null);
            Object areas = smartField(main, "addressListArea");
            row(main, vias, "添加").findViewById(R.id.delChannel).performClick();
            Dialog picker = picker();
            idleUntil("the area wheels", () -> smartField(main, "addressListArea") != areas);
            turnWheel(picker.findViewById(R.id.wvArea), area);
            picker.findViewById(R.id.tv_ok).performClick();
        }
        assertEquals("[杭州市西湖区, 杭州市余杭区, 添加]", texts(main, vias, R.id.channelAddr).toString());
        row(main, vias, "杭州市余杭区").findViewById(R.id.delChannel).performClick();
        assertEquals("[杭州市西湖区, 添加]", texts(main, vias, R.id.channelAddr).toString());
    }

    /**
     * The tab bar stand-in's show of the second tab does not stick under Robolectric (its view
     * stays GONE): show it here so its rows can be read.
     */
    private static void smartShown(MainActivity main) {
        // Throws if the smart fragment has no view yet, since tab then returns null.
        tab(main, SmartProductFragment.class).setVisibility(View.VISIBLE);
    }

    /** Clicks a view of a tab and lets ButterKnife take the next click. */
    private static void press(View tab, int id) {
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The area the smart tab's wheels have chosen (-1 until the area list has come back). */
    private static int selectedArea(MainActivity main) {
        Integer area = smartField(main, "selectAreaId");
        return area == null ? -1 : area;
    }

    /** A field of the smart tab's fragment (null while the tab is not there). */
    private static <T> T smartField(MainActivity main, String name) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SmartProductFragment) {
                // getField's result is cast unchecked to the caller's type, so asking for the
                // wrong type fails at the caller's assignment, not here.
                return ReflectionHelpers.getField(f, name);
            }
        }
        return null;
    }

    /** The area wheel dialog (a progress dialog may have shown after it). */
    private static Dialog picker() {
        // Searches dialogs in shown order and returns the first that holds the area wheel, or null
        // when none is shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.wvArea) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Returns the view of the first fragment of this class in the activity's manager, or null when
     * there is none or its view is not yet created.
     */
    private static View tab(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Types the code into the scanner, hands its result to the home screen, returns where it went. */
    private Intent scan(MainActivity main, Intent scanner, String code) {
        // Drains first, so the only start left afterwards is the one this code causes.
        drain(main);
        DefinedActivity scan = Robolectric.buildActivity(DefinedActivity.class, scanner).setup().get();
        ((EditText) scan.findViewById(R.id.scanText)).setText(code);
        click(scan, R.id.scanConfirm);
        // Hands the scanner's result to the home screen as the reply to the scanner request,
        // reusing the same scanner intent for every code.
        shadowOf(main).receiveResult(scanner, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // A one-slot array lets the lambda keep the intent it polls for.
        Intent[] next = new Intent[1];
        idleUntil("where " + code + " leads", () -> (next[0] = started(main)) != null);
        // Leaves the start window clear for the next scan.
        settle();
        return next[0];
    }

    /** Lets GlobalUtil take starts again and forgets the screens started so far (the home screen opens its update and notice dialogs). */
    private void drain(Activity a) {
        settle();
        // The loop ends only when started has nothing more to return.
        while (started(a) != null) {
            continue;
        }
    }

    private static int rows(XRecyclerView list) {
        // Subtracts the two rows counted besides the plans, so an adapter reporting 22 items
        // counts as 20 plans. A list with no adapter yet counts 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    /** Pulls the list down well past the refresh height and lets go. */
    private static void pull(XRecyclerView list) {
        // All events share one timestamp. The finger goes down at y 10, moves in 50-pixel steps
        // from 60 to 1560 (31 moves), and lifts at 1600.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1600; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1600, 0));
    }

    /** GlobalUtil drops a screen start within 500 ms of the last one: let that time pass. */
    @After
    public void settle() {
        // 600 ms clears the 500 ms window with 100 ms to spare; as an @After method it also runs
        // after every test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lays the screen out and returns the texts of the views with this id in the list's rows. */
    static List<String> texts(Activity a, RecyclerView list, int id) {
        // Only children the RecyclerView has laid out are read, and a view counts only if it is a
        // shown TextView. Hidden labels are therefore skipped, and the order is the children's
        // order.
        layout(a);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** The row of the list that shows this text, or null. */
    static View row(Activity a, RecyclerView list, String text) {
        // Returns the first child that holds the text anywhere in its view tree.
        layout(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search that needs the whole text to match exactly.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        // An exact 1080 by 5000 size gives the lists room to lay out many rows as children, which
        // texts and row rely on.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 5000);
    }
}
