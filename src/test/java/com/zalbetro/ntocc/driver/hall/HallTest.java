package com.zalbetro.ntocc.driver.hall;

import android.app.Activity;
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

import java.time.Duration;
import java.util.ArrayList;

import backend.Req;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order hall tab (B1, B2), smart matches (B3) and the scan from home (N1). */
public class HallTest extends AppTest {

    @Test
    public void hallSortsAndFiltersByAreaVehicleAndOrderType() {
        signIn();
        MySharedPreferences.put("SPLocationCity", "南京市");
        MySharedPreferences.put("SPLocationLat", "32.05");
        MySharedPreferences.put("SPLocationLon", "118.79");
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.conduct_bulk_receipt_recyclerView);
        idleUntil("three open plans", () -> texts(main, list, R.id.startAddr).size() == 3);
        assertEquals("南京市", text(main, R.id.locationText));

        click(main, R.id.type);
        ShadowDialog.getLatestDialog().findViewById(R.id.llDistance).performClick();
        idleUntil("the nearest plan first", () -> texts(main, list, R.id.startAddr).get(0).equals("南京市玄武区"));
        assertEquals("距离排序", text(main, R.id.typeText));

        click(main, R.id.start);
        RecyclerView picker = main.findViewById(R.id.xRecyclerView);
        idleUntil("the provinces", () -> row(main, picker, "浙江省") != null);
        row(main, picker, "浙江省").performClick();
        idleUntil("the cities", () -> row(main, picker, "宁波市") != null);
        click(main, R.id.submit);
        idleUntil("plans from Zhejiang", () -> texts(main, list, R.id.startAddr).size() == 2);
        assertEquals("330000", server.lastRequest("GET", "/plan/plan/list/driver/total").p("startProvinceId"));
        assertEquals("浙江省", text(main, R.id.startAddr));

        click(main, R.id.screen);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.carB).performClick();
        popup.findViewById(R.id.typeOfferPirce).performClick();
        popup.findViewById(R.id.popupScreen).performClick();
        idleUntil("the one offer plan", () -> texts(main, list, R.id.startAddr).size() == 1);
        assertEquals("宁波市北仑区", texts(main, list, R.id.startAddr).get(0));
        Req last = server.lastRequest("GET", "/plan/plan/list/driver/total");
        assertEquals("3", last.p("vehicleTypeCode"));
        assertEquals("30", last.p("mode"));
    }

    /** GlobalUtil drops a screen start within 500 ms of the last one: let that time pass. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lays the screen out and returns the texts of the views with this id in the list's rows. */
    static List<String> texts(Activity a, RecyclerView list, int id) {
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
        layout(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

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
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 5000);
    }
}
