/*
 * Robolectric tests drive the driver app's waybill screens against a test server and check what
 * each step leaves in that server's records. Each test signs in, opens a screen with open() and
 * its extras, taps views after idling past the click throttle, and polls the main looper with
 * idleUntil until the screen or the server has changed. Launched screens are not run by
 * themselves: a test reads the intent with started() and opens that class with the intent's
 * extras. Camera and scanner results are handed back through shadowOf(...).receiveResult. Reads
 * and seeds of server.state() are held under its monitor.
 */
package com.zalbetro.ntocc.driver.waybill;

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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.ui.activity.DefinedActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoadPicActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.ui.activity.OrderCenterDetailsActivity;
import com.zalbetro.ntocc.driver.ui.activity.OrderChooseActivity;
import com.zalbetro.ntocc.driver.ui.activity.OrderEvaluateActivity;
import com.zalbetro.ntocc.driver.ui.activity.OrderMapActivity;
import com.zalbetro.ntocc.driver.ui.activity.ScanCodeErrorActivity;
import com.zalbetro.ntocc.driver.ui.activity.UploadCameraSActivity;
import com.zalbetro.ntocc.driver.ui.activity.WebModuleAvtivity;
import com.zalbetro.ntocc.driver.ui.fragment.OrderCenterFragment;
import com.zalbetro.ntocc.driver.ui.fragment.OrderCenterMangerFragment;
import com.zalbetro.ntocc.driver.ui.widget.CancelFailReasonDialog;
import com.zalbetro.ntocc.driver.ui.widget.CancelSubmitDialog;
import com.zalbetro.ntocc.driver.ui.widget.LoadingVehicleDialog;
import com.zalbetro.ntocc.driver.ui.widget.OrderEditDialog;
import com.zalbetro.ntocc.driver.ui.widget.PermissionDialog;
import com.zalbetro.ntocc.driver.ui.widget.UnloadVehiclerDialog;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waybills: list, accept, refuse, load, unload, cancel, edit, navigate, guide, documents, rate, pick. */
public class WaybillTest extends AppTest {

    /**
     * Walks the waybill tab through the all page, the to-accept page and the filter dialog, then
     * opens a row's detail.
     */
    @Test
    public void waybillTabListsByStatusAndFilter() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        ((CommonTabLayout) main.findViewById(R.id.mTabLayout)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = list(main, 0);
        // Both numbers must show, so the all page lists more than one status; rowTexts lays the
        // list out again on every poll.
        idleUntil("all waybills", () -> rowTexts(all).contains("YD20240104") && rowTexts(all).contains("YD20240101"));
        // The row for YD20240103 keeps its editC view gone in this list.
        assertEquals(View.GONE, row(all, "YD20240103").findViewById(R.id.editC).getVisibility());

        // On page 1, the last total-list request must carry orderStatues=1, and YD20240104 must be
        // absent from its rows.
        pager(main).setCurrentItem(1);
        RecyclerView toAccept = list(main, 1);
        idleUntil("waybills to accept", () -> rowTexts(toAccept).contains("YD20240101"));
        assertTrue(!rowTexts(toAccept).contains("YD20240104"));
        assertEquals("1", server.lastRequest("GET", "/loms/order/list/driver/total").p("orderStatues"));

        pager(main).setCurrentItem(0);
        // tap() takes an Activity and an id, so its 600 ms wait is written out here for the filter
        // button, which is found through the fragment's view.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
                waybillTab(main).findViewById(R.id.screen).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.popupOrder)).setText("YD20240104");
        // threeMonth makes the request carry a date range; only the presence of startTime and
        // endTime is checked, not their values.
        filter.findViewById(R.id.threeMonth).performClick();
        filter.findViewById(R.id.popupScreen).performClick();
        // Exact equality with a one-item list proves the number filter removed every other row,
        // and ArrayList.equals also compares order.
        idleUntil("the filtered list", () -> rowTexts(all).equals(list("YD20240104")));
        Req asked = server.lastRequest("GET", "/loms/order/list/driver/total");
        assertNotNull(asked.p("startTime"));
        assertNotNull(asked.p("endTime"));

        // The same 600 ms wait, so the row click is not dropped by the throttle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        row(all, "YD20240104").performClick();
        Intent detail = started(main);
        assertEquals(OrderCenterDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is keyed by Bundle_Order_Number, the same extra that number() builds.
        assertEquals("YD20240104", detail.getStringExtra("Bundle_Order_Number"));
    }

    /**
     * Opens the detail of an order in a later state: its state text, the status-time block, one
     * loading entry, one delivery entry and at least two map markers.
     */
    @Test
    public void detailShowsProgressDocumentsAndMap() {
        signIn();
        OrderCenterDetailsActivity detail = detail("YD20240104");
        assertEquals("已到达", text(detail, R.id.bulk_waybillState));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llStatusTimeC).getVisibility());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.bulk_Loading_RecyclerView)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.bulk_Delivery_RecyclerView)).getAdapter().getItemCount());
        // At least two markers, not exactly two, so further markers on the map do not fail the
        // check.
        assertTrue(((MapView) detail.findViewById(R.id.map)).getMap().getMarkers().size() >= 2);
    }

    /**
     * Accepting needs the confirm dialog's submit. The server record then holds orderStatus 2, and
     * the state text is polled because it changes only after the answer returns.
     */
    @Test
    public void acceptAfterConfirm() {
        signIn();
        OrderCenterDetailsActivity detail = detail("YD20240101");
        tap(detail, R.id.bulkReceive);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        idleUntil("the accepted waybill", () -> "待装车".equals(text(detail, R.id.bulk_waybillState)));
        assertEquals("接单成功", toast());
        assertEquals(2, waybill("YD20240101").get("orderStatus").getAsInt());
    }

    /**
     * A refusal with the other-reason row chosen and an empty reason is stopped with a toast. The
     * second submit, with text, closes the order as status 99 and stores the text in
     * cancelReasoon.
     */
    @Test
    public void refuseWithReason() {
        signIn();
        OrderCenterDetailsActivity detail = detail("YD20240101");
        tap(detail, R.id.cancelA);
        Dialog refuse = ShadowDialog.getLatestDialog();
        refuse.findViewById(R.id.llTextOther).performClick();
        refuse.findViewById(R.id.submit).performClick();
        assertEquals("请输入取消原因", toast());
        ((EditText) refuse.findViewById(R.id.edtReason)).setText("车坏了");
        refuse.findViewById(R.id.submit).performClick();
        idleUntil("the closed waybill", () -> "已关闭".equals(text(detail, R.id.bulk_waybillState)));
        assertEquals(99, waybill("YD20240101").get("orderStatus").getAsInt());
        assertEquals("车坏了", waybill("YD20240101").get("cancelReasoon").getAsString());
    }

    @Test
    public void confirmLoadingWithPhotoWeightAndLocation() {
        signIn();
        // The fix at 30.2601, 120.1301 is set before the detail opens. The stored lat checked
        // below is "30.2601", the same text String.valueOf gives for this double.
        locationReady(30.2601, 120.1301);
        OrderCenterDetailsActivity detail = detail("YD20240102");
        tap(detail, R.id.bulkLoading);
        Intent next = started(detail);
        assertEquals(LoadingVehicleDialog.class.getName(), next.getComponent().getClassName());
        // LoadingVehicleDialog is an activity, so it is opened by hand with the extras of the
        // intent that bulkLoading started.
        LoadingVehicleDialog dialog = open(LoadingVehicleDialog.class, next.getExtras());
        // The weight row becomes visible only after the dialog's asynchronous setup, so it is
        // polled.
        idleUntil("the weight field", () -> dialog.findViewById(R.id.llChangeWeight).getVisibility() == View.VISIBLE);
        // A marker with the current-location title must have been placed from the simulated fix.
        assertTrue(markerTitled(dialog, "当前位置"));

        // Submitting with no photo gives the photo toast before anything else is checked.
        tap(dialog, R.id.submit);
        assertEquals("请上传装货照片", toast());
        byte[] photo = takePhoto(dialog);
        ((EditText) dialog.findViewById(R.id.edtChangeWeight)).setText("12.5");
        ((CheckBox) dialog.findViewById(R.id.momentCheckBox)).setChecked(true);
        tap(dialog, R.id.submit);
        // The dialog finishing is the sign that the submit's answer came back.
        idleUntil("the loaded waybill", () -> dialog.isFinishing());
        assertEquals("装货成功", toast());
        JsonObject o = waybill("YD20240102");
        assertEquals(3, o.get("orderStatus").getAsInt());
        assertEquals("12500", o.get("finishQty").getAsString());
        assertEquals("30.2601", o.get("lat").getAsString());
        // The first loadUrls entry must name the object holding exactly the bytes takePhoto sent.
        assertStoredPhoto(o.getAsJsonArray("loadUrls").get(0).getAsString(), photo);

        // The document page is opened directly with the order number and file type "load"; its
        // count text "/1" shows one picture, the photo just uploaded.
        Bundle files = new Bundle();
        files.putString("Bundle_Order_File_Number", "YD20240102");
        files.putString("Bundle_Order_File_Type", "load");
        LoadPicActivity pics = open(LoadPicActivity.class, files);
        // Polls until the count view exists, since the page builds it only after its data arrives.
        idleUntil("the documents", () -> pics.findViewById(R.id.all) != null);
        assertEquals("/1", text(pics, R.id.all));
    }

    /**
     * The unloading flow for an order whose dialog asks for a delay reason.
     */
    @Test
    public void confirmUnloadingWithLateReason() {
        signIn();
        locationReady(30.419, 120.302);
        OrderCenterDetailsActivity detail = detail("YD20240103");
        tap(detail, R.id.bulkComplete);
        Intent next = started(detail);
        assertEquals(UnloadVehiclerDialog.class.getName(), next.getComponent().getClassName());
        UnloadVehiclerDialog dialog = open(UnloadVehiclerDialog.class, next.getExtras());
        // The lateReason field is visible as soon as the dialog opens, before any input.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lateReason).getVisibility());
        byte[] photo = takePhoto(dialog);
        ((CheckBox) dialog.findViewById(R.id.momentCheckBox)).setChecked(true);
        // Even with a photo and the checkbox set, an empty delay reason stops the submit with a
        // toast.
        tap(dialog, R.id.submit);
        assertEquals("请填写延误原因", toast());
        ((EditText) dialog.findViewById(R.id.lateReason)).setText("堵车");
        tap(dialog, R.id.submit);
        idleUntil("the arrived waybill", () -> dialog.isFinishing());
        JsonObject o = waybill("YD20240103");
        // After unloading, the record holds orderStatus 4 and the reason in delayReasoon, and the
        // first unloadUrls entry points at the uploaded bytes.
        assertEquals(4, o.get("orderStatus").getAsInt());
        assertEquals("堵车", o.get("delayReasoon").getAsString());
        assertStoredPhoto(o.getAsJsonArray("unloadUrls").get(0).getAsString(), photo);
    }

    @Test
    public void scanSiteCodeOpensItsPageOrTheErrorScreen() {
        signIn();
        // isScanLoad is seeded before the detail opens, so the loaded detail reflects it.
        synchronized (server.state()) {
            waybill("YD20240102").addProperty("isScanLoad", 1);
        }
        // The camera permission is granted up front; scanned() then expects the scan tap to start
        // DefinedActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OrderCenterDetailsActivity detail = detail("YD20240102");
        // Three codes take three paths: a known site code turns into the server's page address, an
        // unknown plain code opens the error screen carrying the code, and a code that is already
        // an address is opened as it is.
        assertEquals("https://site.example/load?site=0001", scanned(detail, "SITE-LOAD-0001", WebModuleAvtivity.class)
                .getStringExtra("Bundle_WEB_URL"));
        assertEquals("NO-SUCH-CODE", scanned(detail, "NO-SUCH-CODE", ScanCodeErrorActivity.class)
                .getStringExtra("Bundle_Scan_Code_Error"));
        assertEquals("https://other.example/x", scanned(detail, "https://other.example/x", WebModuleAvtivity.class)
                .getStringExtra("Bundle_WEB_URL"));
    }

    /**
     * A cancel request on one order, then the rejection reason of another order's request.
     */
    @Test
    public void applyToCancelAndSeeRejectionReason() {
        signIn();
        synchronized (server.state()) {
            // orderStatus 3 is seeded before the detail loads; the test then waits for the more
            // button to show.
            waybill("YD20240102").addProperty("orderStatus", 3);
        }
        OrderCenterDetailsActivity detail = detail("YD20240102");
        idleUntil("the cancel state", () -> detail.findViewById(R.id.more).getVisibility() == View.VISIBLE);
        tap(detail, R.id.more);
        // The menu is a popup window, so its item is found through popupItem rather than the
        // activity.
        popupItem(R.id.cancelSubmit).performClick();
        Intent next = started(detail);
        assertEquals(CancelSubmitDialog.class.getName(), next.getComponent().getClassName());
        CancelSubmitDialog dialog = open(CancelSubmitDialog.class, next.getExtras());
        // An empty reason stops the first submit with a toast.
        tap(dialog, R.id.submit);
        assertEquals("请填写取消原因", toast());
        ((EditText) dialog.findViewById(R.id.reason)).setText("货主改期");
        tap(dialog, R.id.submit);
        idleUntil("the cancel request", () -> dialog.isFinishing());
        synchronized (server.state()) {
            // The first cancelApplies entry for YD20240102 must hold status 2 and the typed
            // reason.
            JsonObject apply = server.state().where("cancelApplies", c -> "YD20240102".equals(c.get("orderNumber").getAsString())).get(0);
            assertEquals(2, apply.get("status").getAsInt());
            assertEquals("货主改期", apply.get("reason").getAsString());
        }

        OrderCenterDetailsActivity rejected = detail("YD20240103");
        // YD20240103's review status is polled until it shows the not-approved text; tapping the
        // reason opens a dialog whose text is the fixed prefix followed by the server's reason.
        idleUntil("the rejected request", () -> "申请取消未通过".equals(text(rejected, R.id.tvCancelReviewStatus)));
        tap(rejected, R.id.tvCancelReviewReason);
        Intent reason = started(rejected);
        assertEquals(CancelFailReasonDialog.class.getName(), reason.getComponent().getClassName());
        CancelFailReasonDialog fail = open(CancelFailReasonDialog.class, reason.getExtras());
        assertEquals("驳回原因：货已装车，不能取消", text(fail, R.id.tvReviewReason));
    }

    /**
     * The first correction is saved; a second one on the same order is refused and leaves the
     * saved value.
     */
    @Test
    public void correctQuantity() {
        signIn();
        OrderCenterDetailsActivity detail = detail("YD20240103");
        // Waiting for llCancelReview to show makes sure the detail is fully bound before the menu
        // is opened.
        idleUntil("the cancel state", () -> detail.findViewById(R.id.llCancelReview).getVisibility() == View.VISIBLE);
        tap(detail, R.id.more);
        popupItem(R.id.changeQty).performClick();
        Intent next = started(detail);
        assertEquals(OrderEditDialog.class.getName(), next.getComponent().getClassName());
        OrderEditDialog dialog = open(OrderEditDialog.class, next.getExtras());
        // translateQty shows the current quantity 10000 before editing.
        assertEquals("10000", text(dialog, R.id.translateQty));
        tap(dialog, R.id.submit);
        assertEquals("请填写运输量", toast());
        ((EditText) dialog.findViewById(R.id.editQty)).setText("9800.6");
        // Typing "9800.6" leaves "9800" in the field, so the input drops the fraction for this
        // order.
        assertEquals("9800", ((EditText) dialog.findViewById(R.id.editQty)).getText().toString());
        tap(dialog, R.id.submit);
        idleUntil("the corrected quantity", () -> dialog.isFinishing());
        assertEquals("9800", waybill("YD20240103").get("finishQty").getAsString());

        OrderCenterDetailsActivity again = detail("YD20240103");
        tap(again, R.id.editC);
        // The second correction comes through editC on a fresh detail screen.
        OrderEditDialog second = open(OrderEditDialog.class, started(again).getExtras());
        ((EditText) second.findViewById(R.id.editQty)).setText("9000");
        tap(second, R.id.submit);
        // Polled, because the refusal toast appears only after the server answers.
        idleUntil("the refusal", () -> "运输量已修改，不能再修改".equals(toast()));
        // The record still holds 9800, so only one correction is accepted.
        assertEquals("9800", waybill("YD20240103").get("finishQty").getAsString());
    }

    /**
     * With priceUnit 4 seeded, a lone "." counts as no quantity: the toast shows, the dialog stays
     * open and the record keeps 10000.
     */
    @Test
    public void correctTonnesRefusesALoneDecimalPoint() {
        signIn();
        synchronized (server.state()) {
            waybill("YD20240103").addProperty("priceUnit", 4);
        }
        OrderCenterDetailsActivity detail = detail("YD20240103");
        idleUntil("the cancel state", () -> detail.findViewById(R.id.llCancelReview).getVisibility() == View.VISIBLE);
        tap(detail, R.id.more);
        popupItem(R.id.changeQty).performClick();
        OrderEditDialog dialog = open(OrderEditDialog.class, started(detail).getExtras());
        ((EditText) dialog.findViewById(R.id.editQty)).setText(".");
        tap(dialog, R.id.submit);
        assertEquals("请填写运输量", toast());
        assertTrue(!dialog.isFinishing());
        assertEquals("10000", waybill("YD20240103").get("finishQty").getAsString());
    }

    /**
     * With no map app in the test environment, the gaode option answers with an install toast;
     * toDriving opens OrderMapActivity, whose map is polled for at least two markers.
     */
    @Test
    public void navigateWithoutMapAppsAndOpenRouteMap() {
        signIn();
        OrderCenterDetailsActivity detail = detail("YD20240102");
        tap(detail, R.id.llStartMap);
        ShadowDialog.getLatestDialog().findViewById(R.id.gaode).performClick();
        assertEquals("请先安装高德地图", toast());

        tap(detail, R.id.toDriving);
        Intent next = started(detail);
        assertEquals(OrderMapActivity.class.getName(), next.getComponent().getClassName());
        OrderMapActivity map = open(OrderMapActivity.class, next.getExtras());
        idleUntil("the route map", () -> ((MapView) map.findViewById(R.id.map)).getMap().getMarkers().size() >= 2);
    }

    @Test
    public void loadGuideOpensItsPage() {
        signIn();
        OrderCenterDetailsActivity detail = detail("YD20240102");
        tap(detail, R.id.btnLoadGuide);
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local.
        Intent[] next = new Intent[1];
        // Polled, because the guide intent is started only after an asynchronous step.
        idleUntil("the guide page", () -> (next[0] = started(detail)) != null);
        assertEquals(WebModuleAvtivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("https://guide.example/load/YD20240102", next[0].getStringExtra("Bundle_WEB_URL"));
    }

    /**
     * The unload documents button opens LoadPicActivity with type "unload"; the page shows one
     * photo and must have requested the grouped file list for the order.
     */
    @Test
    public void documentsListTheOrdersPhotos() {
        signIn();
        OrderCenterDetailsActivity detail = detail("YD20240104");
        tap(detail, R.id.tvUnloadFile);
        Intent next = started(detail);
        assertEquals(LoadPicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("unload", next.getStringExtra("Bundle_Order_File_Type"));
        LoadPicActivity pics = open(LoadPicActivity.class, next.getExtras());
        idleUntil("the photo page", () -> pics.findViewById(R.id.all) != null);
        assertEquals("/1", text(pics, R.id.all));
        assertNotNull(server.lastRequest("GET", "/loms/file/list/group/driver/YD20240104"));
    }

    /**
     * The rating goes to the shipper 501; empty content is refused, and a rating of 4 is stored as
     * "40", ten times the star count.
     */
    @Test
    public void rateTheShipper() {
        signIn();
        OrderCenterDetailsActivity detail = detail("YD20240104");
        tap(detail, R.id.btnEvaluate);
        Intent next = started(detail);
        assertEquals(OrderEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("Bundle_Shipper_Id"));
        OrderEvaluateActivity rate = open(OrderEvaluateActivity.class, next.getExtras());
        tap(rate, R.id.btnEvaluate);
        assertEquals("请填写评价内容", toast());
        ((RatingBar) rate.findViewById(R.id.ratingbar_text)).setRating(4);
        ((EditText) rate.findViewById(R.id.edtEvaluateText)).setText("装卸快");
        tap(rate, R.id.btnEvaluate);
        idleUntil("the rating", () -> rate.isFinishing());
        JsonObject o = waybill("YD20240104");
        assertEquals("40", o.get("evaluateScore").getAsString());
        assertEquals("装卸快", o.get("evaluateContent").getAsString());
    }

    @Test
    public void pickAWaybillForAComplaint() {
        signIn();
        // The subscriber is registered before the screen opens and unregistered in finally, so a
        // failure here still leaves the default EventBus without it.
        Picked subscriber = new Picked();
        List<String> picked = subscriber.messages;
        EventBus.getDefault().register(subscriber);
        try {
            OrderChooseActivity choose = open(OrderChooseActivity.class, null);
            RecyclerView rv = choose.findViewById(R.id.xRecyclerView);
            idleUntil("the waybills", () -> rowTexts(rv).contains("YD20240103"));
            row(rv, "YD20240103").performClick();
            // A row click both finishes the picker and posts a message holding 11008 and the
            // chosen number.
            assertTrue(choose.isFinishing());
            assertTrue(picked.get(0).contains("11008") && picked.get(0).contains("YD20240103"));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * With GPS off, loading opens PermissionDialog type 2; with GPS on but no location permission,
     * it asks for permission, and a denial opens PermissionDialog type 1.
     */
    @Test
    public void loadingNeedsGpsAndLocationPermission() {
        signIn();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        OrderCenterDetailsActivity detail = detail("YD20240102");
        tap(detail, R.id.bulkLoading);
        Intent gps = started(detail);
        // The intent's text is the failure message, to show what was started when it has no
        // component.
        assertNotNull(gps.toString(), gps.getComponent());
        assertEquals(PermissionDialog.class.getName(), gps.getComponent().getClassName());
        assertEquals(2, gps.getIntExtra("Bundle_Dialog_Type", 0));

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(detail, R.id.bulkLoading);
        // Unlike locationReady, no location permission is granted here, so the tap starts the
        // system permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(detail).getAction());
        // The result is fed in by hand with request code 1 and a denial.
        detail.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        Intent denied = started(detail);
        assertEquals(PermissionDialog.class.getName(), denied.getComponent().getClassName());
        assertEquals(1, denied.getIntExtra("Bundle_Dialog_Type", 0));
    }

    @Test
    public void unknownTokenSendsBackToLoginAndStaleStatusIsRefused() {
        signIn();
        OrderCenterDetailsActivity detail = detail("YD20240101");
        // The status changes after the detail has loaded, so the screen still offers accepting
        // while the server refuses it with the status-changed toast.
        synchronized (server.state()) {
            waybill("YD20240101").addProperty("orderStatus", 99);
        }
        tap(detail, R.id.bulkReceive);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        idleUntil("the refusal", () -> "运单状态已变化，请刷新".equals(toast()));

        // With the token replaced, the next detail load must end on LoginActivity.
        MySharedPreferences.put("SP_user_token", "stale");
        OrderCenterDetailsActivity again = open(OrderCenterDetailsActivity.class, number("YD20240104"));
        Intent[] next = new Intent[1];
        // Each poll pops the next started intent, so intents started before the login one are
        // skipped until LoginActivity appears.
        idleUntil("the login screen", () -> (next[0] = shadowOf(again).getNextStartedActivity()) != null
                && LoginActivity.class.getName().equals(next[0].getComponent().getClassName()));
    }

    // ---- helpers

    /** Hears the app's EventBus messages, as ComplainFragment does. */
    public static class Picked {
        /**
         * Messages are kept in arrival order; the pick test reads index 0.
         */
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            messages.add(event.getMsg());
        }
    }

    /** A tap after the user has looked at the screen for a moment (GlobalUtil opens one screen per half second). */
    private void tap(Activity screen, int id) {
        // 600 ms on the main looper clock is longer than the half-second window, so the click is
        // not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        click(screen, id);
    }

    private Bundle number(String number) {
        Bundle extras = new Bundle();
        extras.putString("Bundle_Order_Number", number);
        return extras;
    }

    private OrderCenterDetailsActivity detail(String number) {
        OrderCenterDetailsActivity detail = open(OrderCenterDetailsActivity.class, number(number));
        // The detail counts as loaded once its order number text equals the requested number.
        idleUntil("the waybill " + number, () -> number.equals(text(detail, R.id.bulk_blNumber)));
        return detail;
    }

    private JsonObject waybill(String number) {
        synchronized (server.state()) {
            // Returns the waybills entry whose orderNumber matches.
            return server.state().find("waybills", "orderNumber", number);
        }
    }

    /** The list of the waybill tab's page for this state (0 all .. 4 arrived) on the main screen. */
    private RecyclerView list(MainActivity main, int state) {
        // The manager fragment's view is laid out and the looper idled first, so the pager creates
        // its child pages before they are searched. The first OrderCenterFragment with a view and
        // a matching state wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderCenterMangerFragment) {
                layout(f.getView());
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                if (tab instanceof OrderCenterFragment && tab.getView() != null && stateOf(tab) == state) {
                    return tab.getView().findViewById(R.id.conduct_bulk_receipt_recyclerView);
                }
            }
        }
        // On failure the message lists every fragment and its child fragments, to show what was
        // there.
        StringBuilder seen = new StringBuilder();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            seen.append(f).append(f.getChildFragmentManager().getFragments()).append(' ');
        }
        throw new AssertionError("no list for tab " + state + ": " + seen);
    }

    private static ViewPager pager(MainActivity main) {
        return waybillTab(main).findViewById(R.id.viewPager);
    }

    private static View waybillTab(MainActivity main) {
        // Returns the view of the first OrderCenterMangerFragment, or fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderCenterMangerFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no waybill tab");
    }

    private static int stateOf(Fragment tab) {
        try {
            // Reads OrderCenterFragment's declared int field state by reflection; any reflection
            // failure becomes an IllegalStateException.
            java.lang.reflect.Field f = OrderCenterFragment.class.getDeclaredField("state");
            f.setAccessible(true);
            return f.getInt(tab);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds an ArrayList so it can be compared with rowTexts' result through equals.
     */
    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String s : items) {
            out.add(s);
        }
        return out;
    }

    /** Waybill numbers shown in the rows of a list. */
    private List<String> rowTexts(RecyclerView rv) {
        // Lays the list out first so its children exist; only rows attached as children are read,
        // and the 8000 px height keeps many rows attached.
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            String n = numberOf(rv.getChildAt(i));
            if (n != null) {
                out.add(n);
            }
        }
        return out;
    }

    /**
     * Returns the first attached row whose number matches, or fails the test naming that number.
     */
    private View row(RecyclerView rv, String number) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (number.equals(numberOf(rv.getChildAt(i)))) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + number);
    }

    /**
     * Gathers every text view of the row depth-first and returns the first match of YD and digits
     * from a visible one; for a text "No. YD20240104 A", it returns "YD20240104". Hidden views are
     * skipped, and null means no number shows.
     */
    private static String numberOf(View row) {
        List<TextView> texts = new ArrayList<>();
        collect(row, texts);
        for (TextView t : texts) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("YD\\d+").matcher(t.getText());
            if (t.getVisibility() == View.VISIBLE && m.find()) {
                return m.group();
            }
        }
        return null;
    }

    private static void collect(View v, List<TextView> out) {
        // Any TextView subclass counts, and a TextView is not searched further because it is not a
        // ViewGroup.
        if (v instanceof TextView) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void layout(View v) {
        // Exact specs of 1080 by 8000 px give the view a fixed size whatever its layout params
        // ask.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    /** The menu item shown in the last popup window. */
    private static View popupItem(int id) {
        // Reads the latest popup window the shadow application recorded and searches its content
        // view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** GPS on, location allowed, and a last known position as the location service stores it. */
    private void locationReady(double lat, double lng) {
        // Grants fine and coarse location, enables GPS, feeds a fix to the location manager and
        // writes the same position and an address label into the app's preferences.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The fix is stamped with the current time rather than left at zero.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        // The preferences hold String.valueOf of the doubles, so 30.2601 becomes "30.2601".
        MySharedPreferences.put("SPLocationLat", String.valueOf(lat));
        MySharedPreferences.put("SPLocationLon", String.valueOf(lng));
        MySharedPreferences.put("SPLocationAddr", "装卸点");
    }

    private static boolean markerTitled(Activity screen, String title) {
        // True only if some map marker has exactly this title.
        for (Marker m : ((MapView) screen.findViewById(R.id.map)).getMap().getMarkers()) {
            if (title.equals(m.getTitle())) {
                return true;
            }
        }
        return false;
    }

    /** Takes a photo with the app's camera screen and waits until it is uploaded. */
    private byte[] takePhoto(Activity dialog) {
        // The camera tap must start UploadCameraSActivity, whose result is handed back with the
        // seven bytes under the "bitmap" extra.
        tap(dialog, R.id.camera);
        Intent camera = started(dialog);
        assertEquals(UploadCameraSActivity.class.getName(), camera.getComponent().getClassName());
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        shadowOf(dialog).receiveResult(camera, 17, new Intent().putExtra("bitmap", photo));
        RecyclerView pics = dialog.findViewById(R.id.recycler);
        // Waits until the server holds exactly one stored object, so the test expects no object
        // before this photo.
        idleUntil("the uploaded photo", () -> {
            synchronized (server.state()) {
                return server.state().objects.size() == 1;
            }
        });
        // the tile reaches 100% once the upload's answer is back on the main thread
        idleUntil("the upload shown", () -> {
            // The list is laid out on each poll so the tile's progress view exists and can be
            // read.
            layout(pics);
            TextView progress = pics.findViewById(R.id.tvProgress);
            return progress != null && "100%".equals(progress.getText().toString());
        });
        return photo;
    }

    /** The listed address is this server's bucket address of the uploaded object. */
    private void assertStoredPhoto(String url, byte[] photo) {
        // The address must start with the server base and this path; cutting the base's length
        // then leaves the object key, so base B with address B + "ntocc-oss/loms/agreement/k"
        // gives key "ntocc-oss/loms/agreement/k".
        assertTrue(url, url.startsWith(server.baseUrl() + "ntocc-oss/loms/agreement/"));
        synchronized (server.state()) {
            // The stored object must equal the sent bytes element by element.
            assertTrue(java.util.Arrays.equals(photo, server.state().objects.get(url.substring(server.baseUrl().length()))));
        }
    }

    /** Hands a typed code back from the scan screen and returns the screen the detail opens. */
    private Intent scanned(OrderCenterDetailsActivity detail, String code, Class<?> expected) {
        // The scan tap must start DefinedActivity; an OK result carrying an HmsScan built from the
        // code is then handed back to the detail.
        tap(detail, R.id.bulkScanLoading);
        Intent scan = started(detail);
        assertEquals(DefinedActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(code)));
        Intent[] next = new Intent[1];
        // The detail's next screen is polled, since it starts only after handling the code, and
        // its class must match the expected one.
        idleUntil("the scan answer", () -> (next[0] = started(detail)) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
