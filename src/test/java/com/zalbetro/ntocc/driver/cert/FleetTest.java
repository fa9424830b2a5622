/*
 * Robolectric tests of the driver's fleet affiliations and of the cars he can put in a fleet, run
 * against AppTest's fake server. They use the seeded fleets and affiliations: one bound fleet and
 * one refused application for the certified driver, two fleets to search for, and cars that car()
 * adds to server.state() under its lock. Lists are read with CertBase's texts and views, and row()
 * climbs from a text to its RecyclerView row so its buttons can be clicked. After each step the
 * tests check the toast, the last request sent and the stored state.
 */
package com.zalbetro.ntocc.driver.cert;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.flyco.tablayout.CommonTabLayout;
import com.zalbetro.ntocc.driver.ui.activity.AddFleetActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthCarActivity;
import com.zalbetro.ntocc.driver.ui.activity.DriverFleetCarActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.ui.activity.MyFleetActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyFleetCheckActivity;
import com.zalbetro.ntocc.driver.ui.widget.FleetChooseCarDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's fleet affiliations and the cars in them. */
@Config(qualifiers = "h2000dp")
public class FleetTest extends CertBase {

    /** The "me" page opens my affiliations; quitting the only fleet empties the list. */
    @Test
    public void myFleetListsAffiliationAndQuitsIt() {
        signIn();
        // The "me" page's fleet entry is checked through fromMePage, which drains the main
        // screen's own starts before the tap.
        assertEquals(MyFleetActivity.class.getName(), fromMePage(R.id.llFleet).getComponent().getClassName());

        MyFleetActivity fleet = open(MyFleetActivity.class, null);
        idleUntil("the fleet row", () -> !texts(fleet, R.id.companyName).isEmpty());
        assertEquals("[顺达车队]", texts(fleet, R.id.companyName).toString());
        assertEquals("[绑定车辆：浙A12345]", texts(fleet, R.id.carNumber).toString());

        // Unbinding the only bound fleet leaves the list empty, so the no_data view becomes
        // visible.
        views(fleet, R.id.unBind).get(0).performClick();
        idleUntil("the empty list", () -> fleet.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("解绑成功", toast());
        // The request carries the fleet id 601 of the bound fleet.
        assertEquals("601", server.lastRequest("DELETE", "/ums/driveraffiliation/2_17_0").p("fleetId"));
        synchronized (server.state()) {
            // One affiliation record is left on the server after the unbind.
            assertEquals(1, server.state().list("affiliations").size());
        }
    }

    /** A refused application is sent again, its fleet code copied, then withdrawn. */
    @Test
    public void reviewStateReapplyCopyAndWithdraw() {
        signIn();
        MyFleetActivity fleet = open(MyFleetActivity.class, null);
        // The title image starts the review list, which is then opened as its own activity.
        click(fleet, R.id.right_title_img);
        assertEquals(MyFleetCheckActivity.class.getName(), started(fleet).getComponent().getClassName());

        MyFleetCheckActivity check = open(MyFleetCheckActivity.class, null);
        idleUntil("the refused row", () -> texts(check, R.id.status).contains("已拒绝"));
        assertEquals("[远航运输车队]", texts(check, R.id.companyName).toString());

        // Sending the refused application again turns its row to "审核中" with a PUT for fleet 602.
        views(check, R.id.reBind).get(0).performClick();
        idleUntil("the row under review", () -> texts(check, R.id.status).contains("审核中"));
        assertEquals("提交成功", toast());
        assertEquals("602", server.lastRequest("PUT", "/ums/driveraffiliation/2_17_0/status/1").p("fleetId"));

        // copyMsg puts the fleet's code "YH0602" on the clipboard.
        views(check, R.id.copyMsg).get(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) check.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YH0602", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Withdrawing empties the review list; the server keeps a single affiliation whose status
        // is "10".
        views(check, R.id.cancelBind).get(0).performClick();
        idleUntil("the empty list", () -> check.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", toast());
        synchronized (server.state()) {
            assertEquals("[10]", server.state().list("affiliations").stream()
                    .map(a -> a.get("affiliationStatus").getAsString()).collect(java.util.stream.Collectors.toList()).toString());
        }
    }

    /** A search by name or invite code, then a certified car joins the fleet (under review). */
    @Test
    public void joinFleetByNameOrCodeWithCar() {
        signIn(NEW_DRIVER);
        MyFleetActivity fleet = open(MyFleetActivity.class, null);
        click(fleet, R.id.add);
        assertEquals(AddFleetActivity.class.getName(), started(fleet).getComponent().getClassName());

        AddFleetActivity add = open(AddFleetActivity.class, null);
        // The same field searches by code ("SD0601") and by name ("远航"); each answer replaces the
        // rows.
        search(add, "SD0601");
        idleUntil("the fleet by code", () -> texts(add, R.id.companyName).toString().equals("[顺达车队]"));
        search(add, "远航");
        idleUntil("the fleet by name", () -> texts(add, R.id.companyName).toString().equals("[远航运输车队]"));
        pause();
        // pause keeps GlobalUtil from dropping this start; bindCompany opens the car chooser with
        // the fleet id as a string.
        views(add, R.id.bindCompany).get(0).performClick();
        Intent choose = started(add);
        assertEquals(FleetChooseCarDialog.class.getName(), choose.getComponent().getClassName());
        assertEquals("602", choose.getStringExtra("Bundle_Fleet_Id"));

        synchronized (server.state()) {
            // Car 3102 under review belongs to NEW_DRIVER (userId 2) but must not be offered, so
            // the chooser lists only the certified 苏E11111.
            JsonObject underReview = car(3102, "苏E22222", "2");
            underReview.addProperty("userId", 2);
            server.state().list("vehicles").add(underReview);
        }
        FleetChooseCarDialog dialog = Robolectric.buildActivity(FleetChooseCarDialog.class, choose).setup().get();
        // Submitting before a car is picked is refused with "请选择车辆".
        click(dialog, R.id.submit);
        assertEquals("请选择车辆", toast());
        idleUntil("the certified car alone", () -> texts(dialog, R.id.carNo).toString().equals("[苏E11111]"));
        ((View) views(dialog, R.id.carNo).get(0).getParent().getParent()).performClick();
        click(dialog, R.id.submit);
        idleUntil("the dialog to close", dialog::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(1, shadowOf(dialog).getResultIntent().getIntExtra("backType", 0));
        synchronized (server.state()) {
            // Vehicle 3101 joins fleet 602 with status "1", and the chooser returns backType 1.
            JsonObject joined = server.state().find("affiliations", "vehicleId", "3101");
            assertEquals("602", joined.get("fleetId").getAsString());
            assertEquals("1", joined.get("affiliationStatus").getAsString());
        }
        // Feeding the chooser's result back to the add screen under REQUEST_CODE_Fleet makes that
        // screen finish.
        add.onActivityResult(AddFleetActivity.REQUEST_CODE_Fleet, 5225, shadowOf(dialog).getResultIntent());
        assertTrue(add.isFinishing());
    }

    /** Search words too short or generic are not sent; the list shows nothing. */
    @Test
    public void shortOrGenericFleetSearchIsNotSent() {
        signIn(NEW_DRIVER);
        AddFleetActivity add = open(AddFleetActivity.class, null);
        // With no search the add screen lists both fleets; the request count is taken after this
        // load.
        idleUntil("all fleets", () -> texts(add, R.id.companyName).size() == 2);
        int sent = server.requests().size();
        // Neither a one-character word nor "物流" reaches the server; the list empties and no_data
        // shows.
        search(add, "车");
        search(add, "物流");
        assertEquals(View.VISIBLE, add.findViewById(R.id.no_data).getVisibility());
        assertTrue(texts(add, R.id.companyName).isEmpty());
        assertEquals(sent, server.requests().size());
    }

    /**
     * A certified driver without a car is sent from a plan to his cars; there a car is made
     * the default, one deleted, a refused one certified again, and the fleet tab shows the car
     * in a fleet.
     */
    @Test
    public void myCarsAndFleetCars() {
        signIn(NEW_DRIVER);
        synchronized (server.state()) {
            // Removing NEW_DRIVER's cars and setting SP_1isAuth to 1 gives a certified driver
            // without a car.
            server.state().list("vehicles").removeIf(c -> c.get("userId").getAsInt() == 2);
        }
        MySharedPreferences.put("SP_1isAuth", 1);
        Bundle plan = new Bundle();
        plan.putString("Bundle_Prodect_Number", "JH20240001");
        ProductDetailActivity detail = open(ProductDetailActivity.class, plan);
        // The submit tap is only meaningful once the plan is loaded and isCarAuth is 0, so both
        // fields are read by reflection.
        idleUntil("the plan and the car list", () -> ReflectionHelpers.getField(detail, "productDetail") != null
                && (int) ReflectionHelpers.getField(detail, "isCarAuth") == 0);
        pause();
        click(detail, R.id.submit);
        // The dialog raised for a driver without a certified car leads through toAuth to the car
        // list screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.toAuth).performClick();
        assertEquals(DriverFleetCarActivity.class.getName(), started(detail).getComponent().getClassName());

        // The rest runs as the certified driver with two added cars, status "10" and the refused
        // "11", besides the two seeded ones.
        signIn();
        synchronized (server.state()) {
            server.state().list("vehicles").add(car(3003, "浙C24680", "10"));
            server.state().list("vehicles").add(car(3004, "浙D13579", "11"));
        }
        DriverFleetCarActivity cars = open(DriverFleetCarActivity.class, null);
        idleUntil("four cars", () -> texts(cars, R.id.carNo).size() == 4);
        assertEquals("[浙A12345, 浙B67890, 浙C24680, 浙D13579]", texts(cars, R.id.carNo).toString());

        // Making 3003 the default sends its id with PUT; the stored flags are checked at the end.
        row(cars, "浙C24680").findViewById(R.id.llDefault).performClick();
        idleUntil("the new default", () -> server.lastRequest("PUT", "/ums/vehicle/default") != null);
        assertEquals("3003", server.lastRequest("PUT", "/ums/vehicle/default").p("vehicleId"));

        // The confirmed long click deletes 3002, the car with plate 浙B67890.
        row(cars, "浙B67890").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        idleUntil("the list without the car", () -> texts(cars, R.id.carNo).size() == 3);
        assertEquals("3002", server.lastRequest("DELETE", "/ums/vehicle/drivervehicle/driver").p("vehicleId"));

        // The wait before the re-certification start keeps GlobalUtil from dropping it.
        pause();
        row(cars, "浙D13579").findViewById(R.id.carReAuth).performClick();
        Intent[] next = new Intent[1];
        idleUntil("the certification form", () -> (next[0] = started(cars)) != null);
        assertEquals(AuthCarActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("3004", next[0].getStringExtra("SPAutoAuthCarRe"));

        ((CommonTabLayout) cars.findViewById(R.id.mTabLayout)).setCurrentTab(1);
        // Tab 1 lists cars that sit in a fleet; the car bound to 顺达车队 appears there.
        idleUntil("the fleet car", () -> texts(cars, R.id.fleetName).contains("顺达车队"));
        synchronized (server.state()) {
            // Setting 3003 as default cleared the flag of 3001.
            assertEquals(1, server.state().find("vehicles", "vehicleId", "3003").get("isDefault").getAsInt());
            assertEquals(0, server.state().find("vehicles", "vehicleId", "3001").get("isDefault").getAsInt());
        }
    }

    /**
     * Every car built here belongs to userId 1, the certified driver, is not the default and has
     * fixed submit and review times; only status "11" gets a refusal description.
     */
    static JsonObject car(int id, String plate, String status) {
        JsonObject car = new JsonObject();
        car.addProperty("vehicleId", id);
        car.addProperty("userId", 1);
        car.addProperty("plateNumber", plate);
        car.addProperty("isDefault", 0);
        car.addProperty("vehicleStatus", status);
        car.addProperty("submitTime", "1710000000");
        car.addProperty("reviewTime", "1710086400");
        car.addProperty("description", "11".equals(status) ? "行驶证照片不清晰" : "");
        return car;
    }

    static View row(Activity activity, String plate) {
        return row(activity, R.id.carNo, plate);
    }

    /** The list row whose view with this id shows this text. */
    static View row(Activity activity, int id, String plate) {
        // The first view with this id showing the text wins, and its ancestors are climbed until
        // the parent is a RecyclerView; the view must sit inside one.
        for (View v : views(activity, id)) {
            if (((TextView) v).getText().toString().equals(plate)) {
                View row = v;
                while (!(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        // No matching text fails the test with the text in the message.
        throw new AssertionError("no row " + plate);
    }

    private void search(AddFleetActivity add, String words) {
        EditText field = add.findViewById(R.id.mEditText);
        field.setText(words);
        // The search runs on the IME search action, and idling lets the filtered rows or the
        // request's answer reach the list.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
