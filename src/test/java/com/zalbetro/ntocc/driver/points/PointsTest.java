/*
 * Drives the points screens in Robolectric against the test server. Each test signs in, opens a
 * screen with open() or reaches it through tap(), waits with idleUntil for server answers to show,
 * then checks the views and, where it matters, the server's stored state. tap() lets 600 ms of
 * looper time pass and drains earlier started activities, so the intent it returns is the one its
 * own click started. texts() and row() lay a RecyclerView out at full height so every row has a
 * view to read. Server state is read or changed inside synchronized blocks on server.state().
 */
package com.zalbetro.ntocc.driver.points;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.PointOrderList;
import com.zalbetro.ntocc.driver.service.bean2.PointProductList;
import com.zalbetro.ntocc.driver.ui.activity.AddrChooseActivity;
import com.zalbetro.ntocc.driver.ui.activity.CreditCenterActivity;
import com.zalbetro.ntocc.driver.ui.activity.CreditDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.PointShopGoodActivity;
import com.zalbetro.ntocc.driver.ui.activity.PointShopGoodPayActivity;
import com.zalbetro.ntocc.driver.ui.activity.PointShopOrderActivity;
import com.zalbetro.ntocc.driver.ui.activity.PointShopOrderDetailActivity;
import com.zalbetro.ntocc.driver.ui.views.RingProgressBar;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Credit score and its changes, the daily sign-in on the "me" page, redeeming a
 * point product with a delivery address and the point orders.
 */
public class PointsTest extends AppTest {

    @Test
    public void creditScoreLevelAndRing() throws Exception {
        signIn();
        MainActivity main = mePage();
        // The credit centre is reached from the me page's credit row, and the intent's extras are
        // passed on so the screen opens as the tap would have started it.
        Intent next = tap(main, main.findViewById(R.id.llCreditCenter));
        assertEquals(CreditCenterActivity.class.getName(), next.getComponent().getClassName());

        CreditCenterActivity credit = open(CreditCenterActivity.class, next.getExtras());
        // The score comes from the server, so the test waits for it instead of asserting right
        // after opening.
        idleUntil("the score", () -> text(credit, R.id.creditPoint).equals("96.5"));
        assertEquals("信用极好", text(credit, R.id.creditLevel));
        RingProgressBar ring = credit.findViewById(R.id.myProgress);
        // The ring's progress is read from its private mProgress field by reflection; for the
        // score 96.5 the ring is expected to settle at the whole number 96.
        Field progress = RingProgressBar.class.getDeclaredField("mProgress");
        progress.setAccessible(true);
        idleUntil("the ring at the score", () -> {
            try {
                return progress.getInt(ring) == 96;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so a refused access is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void creditDetailList() {
        signIn();
        CreditCenterActivity credit = open(CreditCenterActivity.class, null);
        // The title bar's right-hand text leads from the credit centre to the list of score
        // changes.
        Intent next = tap(credit, credit.findViewById(R.id.right_title));
        assertEquals(CreditDetailActivity.class.getName(), next.getComponent().getClassName());

        CreditDetailActivity detail = open(CreditDetailActivity.class, next.getExtras());
        RecyclerView list = detail.findViewById(R.id.xRecyclerView);
        idleUntil("two changes", () -> texts(list, R.id.detailPoint).size() == 2);
        assertEquals("[-2, +1]", texts(list, R.id.detailPoint).toString());
        assertEquals("[认证评分, 运单完成]", texts(list, R.id.detailTitle).toString());
        // The list's request to the server carries count=20 in its query.
        assertEquals("20", server.lastRequest("GET", "/zhongcheyun/score/point/list/user/total").query.get("count"));
    }

    @Test
    public void dailySignInOncePerDay() {
        signIn();
        MainActivity main = mePage();
        // The balance shows the figure joined to the unit, so 120 points reads as 120积分.
        idleUntil("the balance", () -> text(main, R.id.myPoint).equals("120积分"));
        // the figure stands on the blue header in the header's own text colour
        assertEquals(((TextView) main.findViewById(R.id.user_name)).getCurrentTextColor(),
                ((TextView) main.findViewById(R.id.myPoint)).getCurrentTextColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.sign).getVisibility());

        // One sign-in earns 10 points: the balance goes from 120 to 130, and the sign button gives
        // way to the signed mark.
        click(main, R.id.sign);
        idleUntil("the sign-in", () -> main.findViewById(R.id.signed).getVisibility() == View.VISIBLE);
        assertEquals("签到成功", toast());
        idleUntil("the new balance", () -> text(main, R.id.myPoint).equals("130积分"));
        // Tapping the signed mark sends no sign-in request, as the count of two requests below
        // shows; it shows the already-signed toast.
        click(main, R.id.signed);
        assertEquals("今日已签到", toast());

        // Signed again on one day (the mark came from an older page): the server's answer shows.
        click(main, R.id.sign);
        // Two requests to the sign-in path in all, the first sign-in and this repeat, and the
        // toast now carries the server's refusal text.
        idleUntil("the server's answer", () -> server.requests().stream()
                .filter(r -> r.path.equals("/zhongcheyun/point/day")).count() == 2 && "今日已签到".equals(toast()));
        // The server kept the balance at 130, so the repeat earned nothing.
        synchronized (server.state()) {
            assertEquals(130, server.state().find("users", "userId", "1").get("point").getAsInt());
        }
    }

    @Test
    public void redeemProductWithDeliveryAddress() {
        signIn();
        Bundle extras = new Bundle();
        // The good screen takes the product under the extras key the point-shop list uses.
        extras.putSerializable("Bundle_Point_Product", product("SKU0001"));
        PointShopGoodActivity good = open(PointShopGoodActivity.class, extras);
        assertEquals("100", text(good, R.id.point));
        assertEquals("车载手机支架", text(good, R.id.name));
        Intent next = tap(good, good.findViewById(R.id.go_pay));
        assertEquals(PointShopGoodPayActivity.class.getName(), next.getComponent().getClassName());

        PointShopGoodPayActivity pay = open(PointShopGoodPayActivity.class, next.getExtras());
        // The driver reads the pay screen a moment before tapping (GlobalUtil drops a start within
        // 500 ms of the last one).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The default delivery address is fetched before the pay screen shows it.
        idleUntil("the default address", () -> pay.findViewById(R.id.addrHave).getVisibility() == View.VISIBLE);
        assertEquals("浙江省杭州市西湖区文三路1号", text(pay, R.id.addr));
        // One plus raises the quantity to 2 and the cost to 2 × 100 = 200 points, more than the
        // balance of 120.
        click(pay, R.id.add);
        assertEquals("200", text(pay, R.id.point));
        click(pay, R.id.go_pay);
        // The order is posted and refused; the pay screen stays open and shows the too-few-points
        // toast.
        idleUntil("the answer", () -> server.lastRequest("POST", "/zhongcheyun/point/order") != null);
        idleUntil("too few points", () -> "积分不足".equals(toast()));
        // One minus brings the quantity back to 1 for 100 points, which the balance covers: the
        // order goes through, the pay screen finishes and the order list is started.
        click(pay, R.id.del);
        click(pay, R.id.go_pay);
        idleUntil("the order list", () -> pay.isFinishing());
        assertEquals(PointShopOrderActivity.class.getName(), started(pay).getComponent().getClassName());
        // The posted order carries the default address's id, and the balance drops from 120 to 120
        // − 100 = 20.
        assertEquals("801", server.lastRequest("POST", "/zhongcheyun/point/order").p("addrId"));
        synchronized (server.state()) {
            assertEquals(20, server.state().find("users", "userId", "1").get("point").getAsInt());
            // The new order sits at index 0 of the server's order list.
            JsonObject order = server.state().list("pointOrders").get(0);
            assertEquals("SKU0001", order.get("skuNumber").getAsString());
            assertEquals(1, order.get("qty").getAsInt());
        }

        // With the quantity lowered once more, pressing pay is refused with a toast asking for a
        // quantity.
        click(pay, R.id.del);
        click(pay, R.id.go_pay);
        assertEquals("请选择兑换数量", toast());
    }

    @Test
    public void pointOrdersAndDetail() {
        signIn();
        synchronized (server.state()) {
            // The order is put straight into the server state at the head of the list, so the
            // screen's first fetch returns it; its qty 2 shows as ×2 and its 600 as the points.
            server.state().list("pointOrders").add(0, new Gson().fromJson("{userId:1,orderNumber:PO0001,skuNumber:SKU0002,"
                    + "skuName:保温水杯,qty:2,point:600,addrId:801,orderTime:1700000000}", JsonObject.class));
        }
        PointShopOrderActivity orders = open(PointShopOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.xRecyclerView);
        idleUntil("the order", () -> texts(list, R.id.shopName).size() == 1);
        assertEquals("×2", texts(list, R.id.amount).get(0));
        // The row is picked by its product name; the detail screen gets the whole order as a
        // serializable extra.
        Intent next = tap(orders, row(list, R.id.shopName, "保温水杯"));
        assertEquals(PointShopOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PO0001", ((PointOrderList.ListBean) next.getSerializableExtra("Bundle_Point_Order")).getOrderNumber());

        PointShopOrderDetailActivity detail = open(PointShopOrderDetailActivity.class, next.getExtras());
        assertEquals("PO0001", text(detail, R.id.orderNo));
        assertEquals("保温水杯", text(detail, R.id.shopName));
        assertEquals("600", text(detail, R.id.point));
    }

    /** A product as the point-shop list hands it on: the server's list entry. */
    private PointProductList.ListBean product(String number) {
        // The server's entry is mapped by Gson onto the app's bean while the state lock is held.
        synchronized (server.state()) {
            return new Gson().fromJson(server.state().find("pointProducts", "number", number), PointProductList.ListBean.class);
        }
    }

    /** The main screen on its "me" tab. */
    private MainActivity mePage() {
        // After open(), the me tab is chosen by clicking the fifth tab (index 4) of the tab bar
        // that sits beside the main frame, not one nested inside a tab page.
        MainActivity main = open(MainActivity.class, null);
        ViewGroup root = (ViewGroup) main.findViewById(R.id.mainFrameLayout).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof CommonTabLayout) {
                ((ViewGroup) root.getChildAt(i)).getChildAt(4).performClick();
            }
        }
        // idle() runs the tab switch and what it posts before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a view a moment after the last screen change, as a user does; the screen it starts. */
    static Intent tap(Activity activity, View view) {
        // The 600 ms of looper time go past the 500 ms within which the app drops a second start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Starts already recorded are drained, so the value read after the click is the one this
        // click made, or null if it started nothing.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the views with this id in the list's rows, laid out. */
    static List<String> texts(RecyclerView list, int id) {
        // An exact measure 1080 wide and 100000 high lets the RecyclerView create and bind a view
        // for every row before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Rows without a view of this id are skipped, so the result can be shorter than the
            // row count.
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /**
     * Finds the first row whose view with the id shows exactly the text; it calls texts() only for
     * the layout, and fails the test with an AssertionError naming the text when no row matches.
     */
    static View row(RecyclerView list, int id, String text) {
        texts(list, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
