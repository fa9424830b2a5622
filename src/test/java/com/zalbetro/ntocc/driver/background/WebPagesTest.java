/*
 * Drives the app's web-backed screens through Robolectric against the shared test server from
 * AppTest: each test signs in, opens a screen, taps views and runs the main looper, then checks
 * the intent the screen started, the URL or JavaScript its WebView got, or the dialog or toast
 * shown. The helpers share one rhythm: tap clicks and then lets 600 ms of looper time pass,
 * startedScreen consumes the activity's started intents until the wanted screen turns up, and rows
 * lays a list out at a fixed size so its children exist before they are read. The scanner and
 * permission helpers take the page's pending for-result request and feed back a canned answer, so
 * each must follow the bridge call that caused it.
 */
package com.zalbetro.ntocc.driver.background;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.activity.DefinedActivity;
import com.zalbetro.ntocc.driver.ui.activity.HaihuaListActivity;
import com.zalbetro.ntocc.driver.ui.activity.MomentDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.OrderCenterDetailsActivity;
import com.zalbetro.ntocc.driver.ui.activity.WebGuideAvtivity;
import com.zalbetro.ntocc.driver.ui.activity.WebModuleAvtivity;
import com.zalbetro.ntocc.driver.ui.fragment.UserFragment;
import com.zalbetro.ntocc.driver.ui.widget.PermissionDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The module menu on "me", its H5 pages with the JS bridge, the port queue,
 * the user guide, sharing to WeChat and the WeChat customer-service panel.
 */
public class WebPagesTest extends AppTest {

    /** The "me" page lists the server's modules; a web module opens its H5 page, "haihua" the port queue. */
    @Test
    public void moduleMenuOpensItsPages() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        View me = mePage(main);
        RecyclerView menu = me.findViewById(R.id.rv_menu);
        // The menu fills asynchronously from the server; waiting for all four rows ensures both
        // rows tapped below exist, since row throws when a text is missing.
        idleUntil("the module menu", () -> rows(menu).size() == 4);
        tap(row(menu, "港区排队"));
        assertEquals(HaihuaListActivity.class.getName(), startedScreen(main, HaihuaListActivity.class).getComponent().getClassName());
        // The earlier startedScreen already consumed the port-queue intent, so this search only
        // sees intents started by the second tap.
        tap(row(menu, "常见问题"));
        assertEquals("https://help.example/driver", startedScreen(main, WebModuleAvtivity.class).getStringExtra("Bundle_WEB_URL"));
    }

    /** A module page asks the app to scan (asking for the camera first); the scanned site code opens the page the server names. */
    @Test
    public void modulePageScansThroughTheBridge() throws Exception {
        signIn();
        WebModuleAvtivity page = open(WebModuleAvtivity.class, url("https://help.example/driver"));
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://help.example/driver", shadowOf(web).getLastLoadedUrl());
        // The bridge is looked up by its registered name and scanCode is called reflectively with
        // an app id and the success and fail callback names; the evaluated JavaScript below shows
        // the dotted name page.fail turned into window["page"]["fail"].
        Object bridge = shadowOf(web).getJavascriptInterface("zhongcheyun");
        Method scanCode = bridge.getClass().getMethod("scanCode", String.class, String.class, String.class);

        // camera not yet allowed: a denial shows the permission dialog, a grant opens the scanner
        scanCode.invoke(bridge, "site", "page.ok", "page.fail");
        // An answer of -1 is PERMISSION_DENIED, which makes the page start PermissionDialog with
        // type 3 instead of the scanner.
        cameraAnswer(page, -1);
        assertEquals(3, startedScreen(page, PermissionDialog.class).getIntExtra("Bundle_Dialog_Type", 0));
        scanCode.invoke(bridge, "site", "page.ok", "page.fail");
        // The shadow's grant and the answer of 0 (PERMISSION_GRANTED) are kept in agreement, so
        // the page sees the camera as allowed either way it checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        cameraAnswer(page, 0);
        // The scanned code goes to the server before the page is loaded, so the test waits for the
        // load rather than asserting at once.
        scanned(page, "SITE-LOAD-0001");
        idleUntil("the site page", () -> "https://site.example/load?site=0001&siteId=0001".equals(shadowOf(web).getLastLoadedUrl()));

        // an unknown code goes back to the page's fail callback with the server's message
        scanCode.invoke(bridge, "site", "page.ok", "page.fail");
        scanned(page, "NO-SUCH-CODE");
        // An unknown code ends in the fail callback with code "1" and the server's message as its
        // two string arguments.
        idleUntil("the fail callback", () -> ("javascript:window[\"page\"][\"fail\"](\"1\", \"无效的二维码\")")
                .equals(shadowOf(web).getLastEvaluatedJavascript()));
        // without an appId the app answers the page itself
        scanCode.invoke(bridge, "", "page.ok", "page.fail");
        scanned(page, "SITE-LOAD-0001");
        // No server round trip happens here, so the idle inside scanned is enough and a plain
        // assert follows; the app itself answers with code "-1".
        assertEquals("javascript:window[\"page\"][\"fail\"](\"-1\", \"appId不能为空\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** The port queue lists the driver's entry; a tap opens the navigation page with the driver and the area. */
    @Test
    public void portQueueOpensItsDetails() {
        signIn();
        HaihuaListActivity queue = open(HaihuaListActivity.class, null);
        RecyclerView list = queue.findViewById(R.id.xRecyclerView);
        // The server's queue holds a single entry for this driver.
        idleUntil("the queue", () -> rows(list).size() == 1);
        assertTrue(hasText(rows(list).get(0), "北仑港区"));
        tap(rows(list).get(0));
        String url = startedScreen(queue, WebModuleAvtivity.class).getStringExtra("Bundle_WEB_URL");
        // Only the start and end of the URL are pinned; the plate and the area name appear
        // percent-encoded as UTF-8, and the value between area and car is left unchecked.
        assertTrue(url, url.startsWith("https://nav.example/queue?area=bl&num="));
        assertTrue(url, url.contains("&car=%E6%B5%99A12345"));
        assertTrue(url, url.endsWith("&coord=wgs84&destb=29.899&destl=121.844&destname=%E5%8C%97%E4%BB%91%E6%B8%AF%E5%8C%BA"));

        // not in any queue: the empty view
        synchronized (server.state()) {
            // The server state is changed under its own lock, as every other access here does, and
            // a fresh screen is opened because the first one already loaded its list.
            server.state().list("portQueue").clear();
        }
        HaihuaListActivity empty = open(HaihuaListActivity.class, null);
        idleUntil("the empty view", () -> empty.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    /** "Me" opens the guide, which loads the packaged page and hands it the driver's position. */
    @Test
    public void guideShowsThePackagedPageWithThePosition() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        tap(mePage(main).findViewById(R.id.llGuide));
        // Robolectric does not run the started screen, so the tap only proves the entry starts the
        // guide; the guide is opened directly once location is set up.
        startedScreen(main, WebGuideAvtivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Permission and an enabled GPS provider are set before the guide opens, so the page finds
        // them when it starts.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WebGuideAvtivity guide = open(WebGuideAvtivity.class, null);
        WebView web = guide.findViewById(R.id.webView);
        assertEquals("file:///android_asset/deploy/index.html", shadowOf(web).getLastLoadedUrl());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(120.25);
        shadowOf(lm).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        // The fix reaches the page as a setCoords call whose JSON carries exactly the latitude and
        // longitude that were simulated.
        assertEquals("javascript:setCoords({\"latitude\":30.5,\"longitude\":120.25})", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** Sharing a moment to a WeChat friend, on a phone without WeChat. */
    @Test
    public void shareToWeChatSaysItIsNotInstalled() {
        signIn();
        Bundle extras = new Bundle();
        extras.putString("Bundle_Moment_ID", "D0001");
        MomentDetailActivity moment = open(MomentDetailActivity.class, extras);
        // The wait ends once a request naming the moment has reached the server; the extra 600 ms
        // lets the answer render before the share icon is tapped.
        idleUntil("the moment", () -> server.requests().toString().contains("D0001"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tap(moment.findViewById(R.id.imgRepost));
        View[] friend = new View[1];
        // The popup is found as the showing dialog that contains the friend entry; the one-slot
        // array carries the view out of the lambda.
        idleUntil("the share popup", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && (friend[0] = d.findViewById(R.id.llWXFriend)) != null) {
                    return true;
                }
            }
            return false;
        });
        tap(friend[0]);
        // The test device has no WeChat client, so the share stops with this toast.
        assertEquals("您的设备未安装微信客户端", toast());
    }

    /** The customer-service panel of a waybill asks before it leaves for WeChat, and can be closed. */
    @Test
    public void customerServicePanelAsksBeforeWeChat() {
        signIn();
        Bundle extras = new Bundle();
        extras.putString("Bundle_Order_Number", "YD20240103");
        OrderCenterDetailsActivity detail = open(OrderCenterDetailsActivity.class, extras);
        tap(detail.findViewById(R.id.llOpenCustomer));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("即将跳转到微信客服，是否继续", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        // withText searches the dialog's whole view tree for the exact button label.
        tap(withText(ask.getWindow().getDecorView(), "继续"));
        assertFalse(ask.isShowing());
        tap(detail.findViewById(R.id.imgCloseCustomer));
        // Closing hides the panel with GONE, not INVISIBLE.
        assertEquals(View.GONE, detail.findViewById(R.id.llCustomer).getVisibility());

        // the same panel on the main screen and the "me" page's entry ask the same
        MainActivity main = open(MainActivity.class, null);
        // The "me" page's entry shares the panel's view id and shows the same confirmation.
        tap(mePage(main).findViewById(R.id.llCustomer));
        assertEquals("即将跳转到微信客服，是否继续",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }

    // ---- helpers

    private static Bundle url(String url) {
        Bundle extras = new Bundle();
        extras.putString("Bundle_WEB_URL", url);
        return extras;
    }

    /** The scanner the page started hands back this code. */
    private void scanned(WebModuleAvtivity page, String code) {
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(DefinedActivity.class.getName(), scan.intent.getComponent().getClassName());
        // This start must be the next one for a result, so any permission request before it has to
        // be answered first with cameraAnswer or this assertion fails.
        assertEquals(WebModuleAvtivity.REQUEST_CODE_SCAN_TWO, scan.requestCode);
        // The code is wrapped in an HmsScan under SCAN_RESULT, and the looper is idled so the
        // page's result handling runs before the caller checks it.
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(code)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's permission screen answers the page's camera request. */
    private void cameraAnswer(WebModuleAvtivity page, int result) {
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        // The extras carry the permission names and results under the platform's own
        // permission-result keys, for the single camera permission.
        assertEquals(1, ask.requestCode);
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    private void tap(View view) {
        view.performClick();
        // The looper runs 600 ms past the click, so work the click posts with a delay up to that
        // long has run before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps the main screen's "me" tab and returns that page. */
    private View mePage(MainActivity main) {
        ViewGroup root = (ViewGroup) main.findViewById(R.id.mainFrameLayout).getParent();
        // The fifth tab is the "me" tab; after the tap the UserFragment's view is returned, or the
        // test fails if that fragment is not attached.
        tap(((ViewGroup) root.findViewById(R.id.mTabLayout)).getChildAt(4));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no me page");
    }

    private Intent startedScreen(Activity activity, Class<?> screen) {
        Intent intent;
        // Each started() call consumes one intent; non-matching ones, including intents without a
        // component, are dropped, and the search fails once none are left.
        while ((intent = started(activity)) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("not opened: " + screen.getSimpleName());
    }

    /** The list's rows (refresh header and footer left out), laid out. */
    private static List<View> rows(RecyclerView list) {
        // Width is fixed at 1080 px and height capped at 4000 px; the list only creates child
        // views for rows that fit, so rows beyond that height are never returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int type = list.getChildViewHolder(list.getChildAt(i)).getItemViewType();
            // These two item view types are skipped; every other child is returned in layout
            // order.
            if (type != Integer.MIN_VALUE + 1 && type != Integer.MIN_VALUE + 2) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (hasText(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        return withText(view, text) != null;
    }

    /**
     * Depth-first search returns the first view in child order whose text equals the given text
     * exactly, or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
