/*
 * Drives the address, current-city and route screens against the test backend in server. Each test
 * checks what a screen shows, the toasts it gives and what ends up in server.state(). Area choice
 * goes through a dialog of three wheels that load from the backend. pickArea and turn wait for
 * each reload by watching the screen's addressListArea field change to a new object. Navigation is
 * checked with the intents tap returns, and each next screen is opened by hand with those extras.
 */
package com.zalbetro.ntocc.driver.points;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.AddrList;
import com.zalbetro.ntocc.driver.service.bean2.PointProductList;
import com.zalbetro.ntocc.driver.ui.activity.AddAddrActivity;
import com.zalbetro.ntocc.driver.ui.activity.AddrChooseActivity;
import com.zalbetro.ntocc.driver.ui.activity.AddrManageActivity;
import com.zalbetro.ntocc.driver.ui.activity.ChooseAddrActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyWayActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyWayAddActivity;
import com.zalbetro.ntocc.driver.ui.activity.PointShopGoodPayActivity;
import com.zalbetro.ntocc.driver.ui.activity.UserEditorActivity;
import com.zalbetro.ntocc.driver.ui.views.wheelview.WheelView;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Test;

import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowDialog;


import static com.zalbetro.ntocc.driver.points.PointsTest.row;
import static com.zalbetro.ntocc.driver.points.PointsTest.tap;
import static com.zalbetro.ntocc.driver.points.PointsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery addresses, the current city from the order hall and my routes.
 */
public class AddressRouteTest extends AppTest {

    @Test
    public void manageAddressesAndDelete() {
        signIn();
        // The fifth tab of the main screen leads to the user editor, and from there to address
        // management.
        MainActivity main = tab(4);
        Intent next = tap(main, main.findViewById(R.id.update_user_info));
        assertEquals(UserEditorActivity.class.getName(), next.getComponent().getClassName());
        UserEditorActivity editor = open(UserEditorActivity.class, next.getExtras());
        next = tap(editor, editor.findViewById(R.id.addr));
        assertEquals(AddrManageActivity.class.getName(), next.getComponent().getClassName());

        AddrManageActivity manage = open(AddrManageActivity.class, next.getExtras());
        RecyclerView list = manage.findViewById(R.id.xRecyclerView);
        // The test data holds one address, and its shown text joins the area names and the street.
        idleUntil("the address", () -> texts(list, R.id.addr_addr).size() == 1);
        assertEquals("浙江省杭州市西湖区文三路1号", texts(list, R.id.addr_addr).get(0));
        // A long click asks to delete. Confirming sends DELETE for its id 801, and the list is
        // replaced by the empty view.
        row(list, R.id.addr_addr, "浙江省杭州市西湖区文三路1号").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        idleUntil("the empty list", () -> manage.findViewById(R.id.noAddrData).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", toast());
        assertTrue(server.lastRequest("DELETE", "/ums/address/driver/801") != null);
        synchronized (server.state()) {
            assertTrue(server.state().list("addresses").isEmpty());
        }
    }

    @Test
    public void addAndEditAddressWithAreaWheels() {
        signIn();
        AddrManageActivity manage = open(AddrManageActivity.class, null);
        Intent next = tap(manage, manage.findViewById(R.id.add));
        assertEquals(AddAddrActivity.class.getName(), next.getComponent().getClassName());

        AddAddrActivity add = open(AddAddrActivity.class, next.getExtras());
        click(add, R.id.go_addr);
        // Validation goes in order: contact name first, then the area.
        assertEquals("请填写联系人姓名", toast());
        ((EditText) add.findViewById(R.id.addr_name)).setText("李四");
        ((EditText) add.findViewById(R.id.addr_phone)).setText("13700000000");
        click(add, R.id.go_addr);
        assertEquals("请选择联系地址", toast());
        // Row 1 on each wheel gives this province, city and county, which are saved as area id
        // 320583.
        pickArea(add, add.findViewById(R.id.addr_addr), 1, 1, 1);
        assertEquals("江苏省苏州市昆山市", text(add, R.id.addr_addr));
        ((EditText) add.findViewById(R.id.addr_detailed)).setText("前进路8号");
        click(add, R.id.go_addr);
        // Saving finishes the screen. The new record's id is kept to check that the edit goes to
        // the same record.
        idleUntil("the saved address", add::isFinishing);
        assertEquals("添加成功", toast());
        int id;
        synchronized (server.state()) {
            JsonObject saved = server.state().find("addresses", "contacter", "李四");
            assertEquals(320583, saved.get("areaId").getAsInt());
            id = saved.get("id").getAsInt();
        }

        AddrManageActivity again = open(AddrManageActivity.class, null);
        RecyclerView list = again.findViewById(R.id.xRecyclerView);
        idleUntil("both addresses", () -> texts(list, R.id.addr_addr).contains("江苏省苏州市昆山市前进路8号"));
        // The edit button must pass the record id as AddrEditId, and the edit screen then fills in
        // the area from it.
        next = tap(again, row(list, R.id.addr_addr, "江苏省苏州市昆山市前进路8号").findViewById(R.id.addr_edit));
        assertEquals(id, next.getIntExtra("AddrEditId", -1));
        AddAddrActivity edit = open(AddAddrActivity.class, next.getExtras());
        assertEquals("江苏省苏州市昆山市", text(edit, R.id.addr_addr));
        ((EditText) edit.findViewById(R.id.addr_detailed)).setText("前进路9号");
        click(edit, R.id.go_addr);
        idleUntil("the edited address", edit::isFinishing);
        assertEquals("修改成功", toast());
        synchronized (server.state()) {
            // The edit changes the stored record with this id.
            assertEquals("前进路9号", server.state().find("addresses", "id", id).get("addr").getAsString());
        }
    }

    @Test
    public void cityWithoutCountiesIsNotSavedWithThePreviousCountysId() {
        signIn();
        synchronized (server.state()) {
            // The added city has no counties under it, so after choosing it the county wheel has
            // nothing to select.
            server.state().list("areas").add(new Gson().fromJson(
                    "{value:330400,name:'嘉兴市',initial:'J',level:2,parent:330000}", JsonObject.class));
        }
        AddAddrActivity add = open(AddAddrActivity.class, null);
        ((EditText) add.findViewById(R.id.addr_name)).setText("李四");
        ((EditText) add.findViewById(R.id.addr_phone)).setText("13700000000");
        ((EditText) add.findViewById(R.id.addr_detailed)).setText("前进路8号");
        pickArea(add, add.findViewById(R.id.addr_addr), 0, 2, 0);
        click(add, R.id.go_addr);
        // Without a county the address counts as not chosen: the same prompt appears, and no POST
        // is sent.
        assertEquals("请选择联系地址", toast());
        assertNull(server.lastRequest("POST", "/ums/address/driver"));
    }

    @Test
    public void chooseAddressForPointOrder() {
        signIn();
        synchronized (server.state()) {
            // Address 802 is not the default, so the pay screen starts on 801 and the chooser has
            // two rows.
            server.state().list("addresses").add(new Gson().fromJson("{id:802,userId:1,contacter:王五,"
                    + "contactPhone:'13600000000',areaId:320115,addr:'天元路2号',isDefault:0}", JsonObject.class));
        }
        Bundle extras = new Bundle();
        synchronized (server.state()) {
            // The product is taken from server state and turned into the bean the pay screen
            // expects in its extras.
            extras.putSerializable("Bundle_Point_Product", new Gson().fromJson(
                    server.state().find("pointProducts", "number", "SKU0001"), PointProductList.ListBean.class));
        }
        PointShopGoodPayActivity pay = open(PointShopGoodPayActivity.class, extras);
        idleUntil("the default address", () -> text(pay, R.id.addr).equals("浙江省杭州市西湖区文三路1号"));
        Intent next = tap(pay, pay.findViewById(R.id.rlChooseAddr));
        assertEquals(AddrChooseActivity.class.getName(), next.getComponent().getClassName());
        // The chooser is told which address is current through Bundle_Choose_Addr.
        assertEquals(801, ((AddrList.ListBean) next.getSerializableExtra("Bundle_Choose_Addr")).getId());

        AddrChooseActivity choose = open(AddrChooseActivity.class, next.getExtras());
        RecyclerView list = choose.findViewById(R.id.xRecyclerView);
        idleUntil("two addresses", () -> texts(list, R.id.addr_addr).size() == 2);
        row(list, R.id.addr_addr, "江苏省南京市江宁区天元路2号").performClick();
        // Choosing a row finishes the chooser at once with a result. The test then hands that
        // result to the pay screen itself.
        assertTrue(choose.isFinishing());
        shadowOf(pay).receiveResult(next, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("江苏省南京市江宁区天元路2号", text(pay, R.id.addr));
        tap(pay, pay.findViewById(R.id.go_pay));
        idleUntil("the order", pay::isFinishing);
        // The order is placed with the chosen address id, sent as text.
        assertEquals("802", server.lastRequest("POST", "/zhongcheyun/point/order").p("addrId"));
    }

    @Test
    public void chooseCurrentCityFromOrderHall() {
        signIn();
        MainActivity main = tab(0);
        Intent next = tap(main, main.findViewById(R.id.location));
        assertEquals(ChooseAddrActivity.class.getName(), next.getComponent().getClassName());

        ChooseAddrActivity choose = open(ChooseAddrActivity.class, next.getExtras());
        RecyclerView list = choose.findViewById(R.id.xRecyclerView);
        // Provinces come grouped under first-letter headers, and the headers appear in this order:
        // Z before J.
        idleUntil("the provinces", () -> texts(list, R.id.addr).contains("江苏省"));
        assertEquals("[Z, J]", texts(list, R.id.first).toString());
        row(list, R.id.addr, "江苏省").performClick();
        idleUntil("the cities", () -> texts(list, R.id.addr).contains("南京市"));
        row(list, R.id.addr, "南京市").performClick();
        idleUntil("the areas", () -> texts(list, R.id.addr).contains("江宁区"));
        row(list, R.id.addr, "江宁区").performClick();
        click(choose, R.id.submit);
        assertTrue(choose.isFinishing());
        // Submit stores the city, and the joined province, city and county, as the last location.
        assertEquals("南京市", MySharedPreferences.getLastLocationCity());
        assertEquals("江苏省南京市江宁区", MySharedPreferences.getLastLocationAddr());
    }

    @Test
    public void myRoutesListAndDelete() {
        signIn();
        MainActivity main = tab(1);
        Intent next = tap(main, main.findViewById(R.id.addWay));
        assertEquals(MyWayActivity.class.getName(), next.getComponent().getClassName());

        MyWayActivity ways = open(MyWayActivity.class, next.getExtras());
        RecyclerView list = ways.findViewById(R.id.xRecyclerView);
        // The test data holds one route: a start, an end and one pass-through county.
        idleUntil("the route", () -> texts(list, R.id.startAddr).size() == 1);
        assertEquals("江苏省南京市江宁区", texts(list, R.id.endAddr).get(0));
        assertEquals("余杭区", texts(list, R.id.routeAddr).get(0));
        // A long click and a confirm delete the route. The stored routes become empty and the
        // empty view is shown.
        row(list, R.id.startAddr, "浙江省杭州市西湖区").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        idleUntil("no routes", () -> ways.findViewById(R.id.noWayData).getVisibility() == View.VISIBLE);
        synchronized (server.state()) {
            assertTrue(server.state().list("routes").isEmpty());
        }
    }

    @Test
    public void addRouteWithViaPoints() {
        signIn();
        MyWayActivity ways = open(MyWayActivity.class, null);
        Intent next = tap(ways, ways.findViewById(R.id.add));
        assertEquals(MyWayAddActivity.class.getName(), next.getComponent().getClassName());

        MyWayAddActivity add = open(MyWayAddActivity.class, next.getExtras());
        // The start is checked first, so saving with nothing chosen asks for it.
        click(add, R.id.save);
        assertEquals("请选择始发地", toast());
        pickArea(add, add.findViewById(R.id.llStart), 1, 0, 1);
        // Route texts show city and county only, without the province.
        assertEquals("南京市江宁区", text(add, R.id.startAddr));
        pickArea(add, add.findViewById(R.id.llEnd), 0, 0, 0);
        assertEquals("杭州市西湖区", text(add, R.id.endAddr));
        RecyclerView vias = add.findViewById(R.id.xRecyclerView);
        // On the trailing row labelled 添加, the delChannel view opens the area dialog, and each new
        // point is listed before that row.
        pickArea(add, row(vias, R.id.channelAddr, "添加").findViewById(R.id.delChannel), 0, 0, 1);
        pickArea(add, row(vias, R.id.channelAddr, "添加").findViewById(R.id.delChannel), 0, 1, 0);
        assertEquals("[杭州市余杭区, 宁波市海曙区, 添加]", texts(vias, R.id.channelAddr).toString());
        // On a filled row, the same view removes that point, leaving one via point.
        row(vias, R.id.channelAddr, "宁波市海曙区").findViewById(R.id.delChannel).performClick();
        assertEquals("[杭州市余杭区, 添加]", texts(vias, R.id.channelAddr).toString());

        click(add, R.id.save);
        idleUntil("the saved route", add::isFinishing);
        assertEquals("添加成功", toast());
        synchronized (server.state()) {
            // The newest route is last in the list, and the removed via point leaves routePass2Id
            // absent.
            JsonObject route = server.state().list("routes").get(server.state().list("routes").size() - 1);
            assertEquals(320115, route.get("startAreaId").getAsInt());
            assertEquals(330106, route.get("endAreaId").getAsInt());
            assertEquals(330110, route.get("routePass1Id").getAsInt());
            assertNull(route.get("routePass2Id"));
        }
    }

    /** The main screen on this tab. */
    private MainActivity tab(int index) {
        // The CommonTabLayout is found among the siblings of the main frame, and its child at this
        // index is clicked. The looper is then idled so the tab is shown.
        MainActivity main = open(MainActivity.class, null);
        ViewGroup root = (ViewGroup) main.findViewById(R.id.mainFrameLayout).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof CommonTabLayout) {
                ((ViewGroup) root.getChildAt(i)).getChildAt(index).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Opens the area dialog with this view, waits for its wheels to load, turns them to these
     * rows and taps OK. Each load (the screen's own first one too) ends in one new area list on
     * the screen.
     */
    private void pickArea(Activity screen, View opener, int province, int city, int area) {
        // Waits for the screen's own first load, so that the load the dialog starts can be told
        // apart by a new list object.
        idleUntil("the screen's first area list", () -> areas(screen) != null);
        Object areas = areas(screen);
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Compared by identity: each load sets a new list, so the wheels are ready once the field
        // holds another object.
        idleUntil("the area wheels", () -> areas(screen) != areas);
        turn(screen, dialog.findViewById(R.id.wvProvince), province);
        turn(screen, dialog.findViewById(R.id.wvCity), city);
        turn(screen, dialog.findViewById(R.id.wvArea), area);
        // OK hands the three choices back to the screen that opened the dialog.
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The area list the screen holds for its area wheel. */
    private static Object areas(Activity screen) {
        try {
            // getDeclaredField looks only at the screen's own class, so the field must be declared
            // there, not inherited. Reflection failures become IllegalStateException.
            Field field = screen.getClass().getDeclaredField("addressListArea");
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the wheel's row, lets it scroll there, and waits for the areas below to reload. */
    private void turn(Activity screen, WheelView wheel, int position) {
        // Nothing reloads when the wheel is already on this row, so waiting for a new list would
        // never end. The method returns first.
        if (wheel.getSelectedPosition() == position) {
            return;
        }
        Object areas = areas(screen);
        turnWheel(wheel, position);
        // The county wheel is the last, so turning it reloads nothing below.
        if (wheel.getId() != R.id.wvArea) {
            idleUntil("the areas below", () -> areas(screen) != areas);
        }
    }
}
