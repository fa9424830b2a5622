/*
 * Checks the transport self-check screen: that both the settings screen and the loading dialog
 * open it, and that it reports the running waybill's stored locations. Before opening the screen,
 * the test sets the running order number in preferences, grants fine location and fills the local
 * location store. It then empties the store and runs the check again. Starts need the same
 * GlobalUtil reset as MyOrderTest.
 */
package com.zalbetro.ntocc.driver.myorder;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.db.CmlLocation;
import com.zalbetro.ntocc.driver.db.DBUtil;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.ui.activity.SystemSettingsActivity;
import com.zalbetro.ntocc.driver.ui.activity.TranslateCheckActivity;
import com.zalbetro.ntocc.driver.ui.widget.LoadingVehicleDialog;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The transport self-check: permissions, network, device and the location records of the running
 * waybill that wait in the local store.
 */
public class TranslateCheckTest extends AppTest {

    @Before
    public void allowStarts() throws Exception {
        // mClick is a static field, so resetting it through a throwaway MyOrderTest instance holds
        // for this test too.
        new MyOrderTest().allowStarts();
    }

    @Test
    public void selfCheckShowsPermissionsAndRecentLocations() {
        signIn();
        SystemSettingsActivity settings = open(SystemSettingsActivity.class, null);
        assertEquals(TranslateCheckActivity.class.getName(),
                MyOrderTest.tap(settings, settings.findViewById(R.id.setTranslateCheck)).getComponent().getClassName());
        Bundle order = new Bundle();
        TranslateOrder.ListBean bean = new TranslateOrder.ListBean();
        bean.setOrderNumber("YD20240103");
        order.putSerializable("Bundle_Translate_Order", bean);
        // LoadingVehicleDialog is an activity here, and it is opened with an order in its extras.
        LoadingVehicleDialog loading = open(LoadingVehicleDialog.class, order);
        assertEquals(TranslateCheckActivity.class.getName(),
                MyOrderTest.tap(loading, loading.findViewById(R.id.llToTranslateCheck)).getComponent().getClassName());

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // SPLocationOrderNo names the running waybill that the check reports on.
        MySharedPreferences.put("SPLocationOrderNo", "YD20240103");
        DBUtil.getInstance().deleteAll();
        DBUtil.getInstance().saveCmlLocation(fix("1700000000", "YD20240103", "杭州市西湖区"));
        DBUtil.getInstance().saveCmlLocation(fix("1700000060", "YD20240103", "杭州市余杭区"));
        // This third record belongs to another order and is not counted, so the count below is 2.
        DBUtil.getInstance().saveCmlLocation(fix("1700000120", "YD20240099", "南京市江宁区"));

        TranslateCheckActivity check = open(TranslateCheckActivity.class, null);
        idleUntil("the check result", () -> check.findViewById(R.id.llCheck).getVisibility() == View.VISIBLE);
        assertEquals("YD20240103", text(check, R.id.orderNo));
        assertEquals("2条", text(check, R.id.loadingCount));
        // The first detail line shows the record with the later collect time, with its longitude
        // and latitude. With only two records, the third line stays empty.
        assertEquals("杭州市余杭区（120.1，30.2）", text(check, R.id.locationDetail1));
        assertEquals("", text(check, R.id.locationDetail3));
        assertEquals(View.GONE, check.findViewById(R.id.limits1Open).getVisibility());
        assertEquals(View.VISIBLE, check.findViewById(R.id.limits7Open).getVisibility());
        assertTrue(text(check, R.id.systemInfo).startsWith("Android "));

        // Without records the screen lists what to switch on, failing permissions first.
        DBUtil.getInstance().deleteAll();
        // reCheck runs the check again. With no records, the location block is hidden and
        // llUnLocation is shown instead.
        click(check, R.id.reCheck);
        idleUntil("the second check", () -> check.findViewById(R.id.llUnLocation).getVisibility() == View.VISIBLE);
        assertEquals("0条", text(check, R.id.loadingCount));
        assertEquals(View.GONE, check.findViewById(R.id.llLocation).getVisibility());
    }

    /**
     * Builds one stored location. The collect time is a string of epoch seconds, and every record
     * shares the same coordinates.
     */
    private CmlLocation fix(String time, String order, String addr) {
        CmlLocation location = new CmlLocation();
        location.setCollectTime(time);
        location.setOrderNumber(order);
        location.setAddr(addr);
        location.setLng(120.1);
        location.setLat(30.2);
        return location;
    }
}
