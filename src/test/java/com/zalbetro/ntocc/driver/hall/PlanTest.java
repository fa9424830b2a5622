/*
 * Takes a driver from the plan map and plan detail to grabbing a plan or offering on it, then to
 * the offers list, against the test server. detailOf opens a plan's detail and returns the extras
 * it hands to ProductSubmitActivity, so each submit test starts from what the detail page passes
 * on. Server state is edited under its lock to force refusals or check stored quantities. settle
 * waits out the 500 ms window in which a second screen start is dropped.
 */
package com.zalbetro.ntocc.driver.hall;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.activity.AuthCarListChooseActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverActivity;
import com.zalbetro.ntocc.driver.ui.activity.DriverFleetCarActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyOfferActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailShowActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductMapActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductSubmitActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Req;

import static com.zalbetro.ntocc.driver.hall.HallTest.row;
import static com.zalbetro.ntocc.driver.hall.HallTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plans on the map, plan detail, taking or offering and my offers. */
public class PlanTest extends AppTest {

    /**
     * Waits for four markers, then checks the card pager's count and that a card's button opens
     * the detail carrying a plan number.
     */
    @Test
    public void mapShowsOpenPlansAndTheCardOpensTheDetail() {
        signIn();
        ProductMapActivity map = open(ProductMapActivity.class, null);
        MapView mapView = map.findViewById(R.id.map);
        idleUntil("the plan markers", () -> mapView.getMap().getMarkers().size() == 4);
        assertEquals("JH20240002", mapView.getMap().getMarkers().get(0).getTitle());
        android.support.v4.view.ViewPager pager = map.findViewById(R.id.viewPager);
        // Laid out first so the pager has card views as children to click.
        HallTest.layout(map);
        assertEquals(3, pager.getAdapter().getCount());
        pager.getChildAt(0).findViewById(R.id.submit).performClick();
        Intent next = started(map);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("Bundle_Prodect_Number"));
    }

    /**
     * Loads a plan's detail and checks its fields, and that the shipper rating is requested for
     * user 501. It also checks that the confirmed call starts a tel: intent and that choosing a
     * navigation app that is not installed only shows a toast.
     */
    @Test
    public void detailShowsCargoRouteAndShipperRatingAndCallsAndNavigates() {
        signIn();
        ProductDetailActivity detail = open(ProductDetailActivity.class, plan("JH20240001"));
        idleUntil("the rating", () -> text(detail, R.id.appraise).contains("好评率"));
        assertEquals("杭州市西湖区", text(detail, R.id.startAddr));
        assertEquals("南京市江宁区", text(detail, R.id.endAddr));
        assertEquals("30.0吨", text(detail, R.id.productWeight));
        assertEquals("150元/吨", text(detail, R.id.productPrice));
        assertEquals("好评率：90%", text(detail, R.id.appraise));
        assertEquals("成交量：120", text(detail, R.id.orderNum));
        assertEquals("501", server.lastRequest("GET", "/ums/evaluation/list").p("userIds"));

        // Granted before the tap; the dialog's confirm then leads to the tel: intent checked next.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.call);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("tel:13700000001", started(detail).getData().toString());

        click(detail, R.id.llStartMap);
        ShadowDialog.getLatestDialog().findViewById(R.id.gaode).performClick();
        assertEquals("请先安装高德地图", toast());
    }

    @Test
    public void detailSendsUncertifiedDriverOrCarToCertification() {
        // With user 1's vehicles removed, submit shows the certification dialog. Its link goes to
        // driver certification while SP_1isAuth is 0, and to the fleet car screen once it is 1.
        signIn();
        synchronized (server.state()) {
            server.state().list("vehicles").removeIf(v -> v.get("userId").getAsInt() == 1);
        }
        MySharedPreferences.put("SP_1isAuth", 0);
        ProductDetailActivity detail = open(ProductDetailActivity.class, plan("JH20240001"));
        idleUntil("the detail", () -> text(detail, R.id.productNo).equals("JH20240001"));
        click(detail, R.id.submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.toAuth).performClick();
        assertEquals(AuthDriverActivity.class.getName(), started(detail).getComponent().getClassName());

        // Needed between the two starts, or the second would fall inside the 500 ms window and be
        // dropped.
        settle();
        MySharedPreferences.put("SP_1isAuth", 1);
        click(detail, R.id.submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.toAuth).performClick();
        assertEquals(DriverFleetCarActivity.class.getName(), started(detail).getComponent().getClassName());
    }

    /**
     * Grabs a fixed-price plan, where the total fee is quantity times 150 per ton: 10 gives 1500
     * and 12.5 gives 1875. The request sends qty scaled by 1000 (12500) and price by 100 (187500),
     * and the plan's storageQty falls from 30000 to 17500.
     */
    @Test
    public void grabTakesTheChosenCarAndQuantityAfterTheContract() {
        signIn();
        ProductSubmitActivity submit = submitPage(detailOf("JH20240001"));
        idleUntil("the default car", () -> text(submit, R.id.carNo).equals("浙A12345"));
        assertEquals("10", text(submit, R.id.editTransWeight));
        assertEquals("1500", text(submit, R.id.totalFee));

        click(submit, R.id.llCar);
        Intent choose = started(submit);
        assertEquals(AuthCarListChooseActivity.class.getName(), choose.getComponent().getClassName());
        AuthCarListChooseActivity cars = Robolectric.buildActivity(AuthCarListChooseActivity.class, choose).setup().get();
        RecyclerView list = cars.findViewById(R.id.xRecyclerView);
        idleUntil("the cars", () -> row(cars, list, "浙B67890") != null);
        row(cars, list, "浙A12345").performClick();
        // The chosen car comes back as the choose screen's result, delivered to the submit page as
        // its activity result.
        shadowOf(submit).receiveResult(choose, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());

        ((EditText) submit.findViewById(R.id.editTransWeight)).setText("12.5");
        assertEquals("1875", text(submit, R.id.totalFee));
        click(submit, R.id.submit);
        // The contract dialog must be confirmed before the grab request goes out.
        idleUntil("the contract", () -> text(ShadowDialog.getLatestDialog(), R.id.title).equals("委托运输合同"));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        idleUntil("the grab", () -> "抢单成功".equals(toast()));
        Req grab = server.lastRequest("POST", "/zhongcheyun/plan/match/mode/1");
        assertEquals("3001", grab.p("vehicleId"));
        assertEquals("12500", grab.p("qty"));
        assertEquals("187500", grab.p("price"));
        synchronized (server.state()) {
            assertEquals("17500", server.state().find("plans", "planNumber", "JH20240001").get("storageQty").getAsString());
        }
        assertTrue(submit.isFinishing());
    }

    /**
     * On the grab plan, an empty quantity and one above the 30-ton maximum are refused with
     * toasts. On the offer plan an empty fee is refused, and once the server's planStatus is 2, a
     * confirmed offer gets the server's refusal toast.
     */
    @Test
    public void submitChecksQuantityAndPriceAndShowsServerRefusal() {
        signIn();
        ProductSubmitActivity grab = submitPage(detailOf("JH20240001"));
        EditText qty = grab.findViewById(R.id.editTransWeight);
        qty.setText("");
        click(grab, R.id.submit);
        assertEquals("请填写运输量", toast());
        qty.setText("31");
        click(grab, R.id.submit);
        assertEquals("运输量大于最大运输量30吨", toast());

        ProductSubmitActivity offer = submitPage(detailOf("JH20240002"));
        click(offer, R.id.submit);
        assertEquals("请填写运费", toast());
        synchronized (server.state()) {
            server.state().find("plans", "planNumber", "JH20240002").addProperty("planStatus", 2);
        }
        // The default car must have loaded before the fee is entered and submitted.
        idleUntil("the default car", () -> text(offer, R.id.carNo).equals("浙A12345"));
        ((EditText) offer.findViewById(R.id.editFixedFee)).setText("3400");
        click(offer, R.id.submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        idleUntil("the refusal", () -> "货源已下架".equals(toast()));
    }

    @Test
    public void aLoneDecimalPointAsTheFixedFeeShowsWaitingInsteadOfCrashing() {
        // 3400 first gives a computed unit fee, so the later switch to the waiting text comes from
        // the lone point alone.
        signIn();
        ProductSubmitActivity offer = submitPage(detailOf("JH20240002"));
        EditText fee = offer.findViewById(R.id.editFixedFee);
        fee.setText("3400");
        assertNotEquals("等待计算", text(offer, R.id.offerFixedUnitFee));
        fee.setText(".");
        assertEquals("等待计算", text(offer, R.id.offerFixedUnitFee));
    }

    @Test
    public void offerShowsInMyOffersAndCanBeCancelled() {
        // The offer price is sent scaled by 100, so 3300 becomes 330000. My offers then lists two
        // waiting offers with the new one first. Cancelling one shows the success toast and
        // reloads from page 1, with the first row now cancelled.
        signIn();
        ProductSubmitActivity offer = submitPage(detailOf("JH20240002"));
        idleUntil("the default car", () -> text(offer, R.id.carNo).equals("浙A12345"));
        ((EditText) offer.findViewById(R.id.editFixedFee)).setText("3300");
        click(offer, R.id.submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        idleUntil("the offer", () -> "报价成功".equals(toast()));
        assertEquals("330000", server.lastRequest("POST", "/zhongcheyun/plan/match/mode/2").p("price"));

        MyOfferActivity offers = open(MyOfferActivity.class, null);
        RecyclerView all = offers.findViewById(R.id.xRecyclerView);
        idleUntil("two waiting offers", () -> texts(offers, all, R.id.offerStatus).size() == 2);
        assertEquals("待确认", texts(offers, all, R.id.offerStatus).get(0));
        assertEquals("3300", texts(offers, all, R.id.transFee).get(0));
        all.getChildAt(1).findViewById(R.id.cancelOffer).performClick();
        idleUntil("the cancelled offer", () -> "取消报价成功".equals(toast())
                && texts(offers, all, R.id.offerStatus).get(0).equals("已取消"));
        assertEquals("1", server.lastRequest("GET", "/plan/plan/match/list/driver/total").p("page"));
    }

    /** The detail the plan page hands to the submit page, read from the server as it does. */
    private Bundle detailOf(String number) {
        // Setting SP_1isAuth to 1 keeps the certification dialog from stopping the submit click.
        ProductDetailActivity detail = open(ProductDetailActivity.class, plan(number));
        MySharedPreferences.put("SP_1isAuth", 1);
        idleUntil("the detail", () -> text(detail, R.id.productNo).equals(number));
        Intent[] next = new Intent[1];
        // The click is repeated on each poll until it produces a start.
        idleUntil("the submit page", () -> {
            click(detail, R.id.submit);
            return (next[0] = started(detail)) != null;
        });
        // Lets the submit page open right after without its start being dropped.
        settle();
        return next[0].getExtras();
    }

    private ProductSubmitActivity submitPage(Bundle extras) {
        return open(ProductSubmitActivity.class, extras);
    }

    /**
     * GlobalUtil drops a second screen start within 500 ms of the last one (a static flag its
     * handler clears): let that time pass after each start, and before the next test.
     */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static Bundle plan(String number) {
        // Holds only the plan number, under the key the detail screen reads and the map card
        // sends.
        Bundle b = new Bundle();
        b.putString("Bundle_Prodect_Number", number);
        return b;
    }

    static String text(Dialog d, int id) {
        // Throws if the id is absent from the dialog or is not a TextView.
        return ((android.widget.TextView) d.findViewById(id)).getText().toString();
    }
}
