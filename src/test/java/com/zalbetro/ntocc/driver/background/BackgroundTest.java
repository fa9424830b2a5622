package com.zalbetro.ntocc.driver.background;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.FloatingButtonService;
import com.zalbetro.ntocc.driver.LocalService;
import com.zalbetro.ntocc.driver.LocationSdkService;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.TestService;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 16, jobs M1-M5: the location recording while a waybill is in transport, the report to
 * the freight platform, the "in transport" notification, the floating ball and the keep-alive
 * services.
 */
@Config(instrumentedPackages = "com.zalbetro.ntocc.driver.utils.DateUtil") // its clock follows the looper's
public class BackgroundTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /** M1 (with M2, M3 start): the main screen starts LocalService, which records the trip of YD20240103. */
    @Test
    public void transportIsRecordedUploadedAndStaysReported() {
        signIn();
        gpsOn();
        ShadowSettings.setCanDrawOverlays(true);
        LocalService service = localService();

        // the driver's waybill in transport (status 3) is cached for the fix handler
        startedService(LocationSdkService.class);
        assertEquals("YD20240103", MySharedPreferences.getLocationOrderNo());
        assertEquals("浙A12345", MySharedPreferences.getLocationCarNo());

        // 10 fixes 2 s apart, driving north 40 m each: the first seeds, the next 9 are stored and sent as one batch
        for (int i = 0; i < 10; i++) {
            fix(30.0 + i * 0.00036, 120.0, 2000);
        }
        Intent notification = startedService(TestService.class);
        assertEquals("浙A12345", notification.getStringExtra("orderNo"));
        assertEquals("江苏省南京市", notification.getStringExtra("startArea"));
        startedService(FloatingButtonService.class);
        idleUntil("the uploaded track", () -> !track().isEmpty());
        List<JsonObject> track = track();
        // Douglas-Peucker keeps the ends of the straight run
        assertEquals(30.00036, track.get(0).get("lat").getAsDouble(), 1e-9);
        assertEquals(30.00324, track.get(track.size() - 1).get("lat").getAsDouble(), 1e-9);

        // then the truck stands still for more than three minutes, and drives off
        for (int i = 0; i < 8; i++) {
            fix(30.01, 120.0, 30000);
        }
        idleUntil("the stay", () -> stayMinutes() == 3.5); // reported once it lasts over three minutes
        fix(30.02, 120.0, 30000);
        idleUntil("the end of the stay", () -> stayMinutes() == 4);
        assertEquals(1, points("stops").size());
        assertEquals(30.01, points("stops").get(0).get("lat").getAsDouble(), 1e-9);
        assertEquals("YD20240103", points("stops").get(0).get("loNumber").getAsString());
    }

    // ---- helpers

    /** Starts the main screen and runs the LocalService it starts. */
    private LocalService localService() {
        MainActivity main = open(MainActivity.class, null);
        Intent start = startedService(LocalService.class);
        ServiceController<LocalService> controller = Robolectric.buildService(LocalService.class, start);
        return controller.create().startCommand(0, 1).get();
    }

    /** Waits for the next start of this service (from any context) and returns its intent. */
    private Intent startedService(Class<?> service) {
        Intent[] found = new Intent[1];
        idleUntil("the start of " + service.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf((android.app.Application) app).getNextStartedService()) != null) {
                if (next.getComponent().getClassName().equals(service.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private void gpsOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Lets the clock run on by the given time, then a GPS fix arrives. */
    private void fix(double lat, double lng, long afterMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMillis));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The points of YD20240103 the server holds. */
    private List<JsonObject> track() {
        List<JsonObject> track = points("trails");
        track.removeIf(p -> !"YD20240103".equals(p.get("loNumber").getAsString()));
        return track;
    }

    /** How long the stay the server holds lasted, or -1 while there is none. */
    private double stayMinutes() {
        List<JsonObject> stops = points("stops");
        return stops.isEmpty() ? -1 : (stops.get(0).get("stopEndTime").getAsLong()
                - stops.get(0).get("stopStartTime").getAsLong()) / 60.0;
    }

    private List<JsonObject> points(String collection) {
        synchronized (server.state()) {
            return new java.util.ArrayList<>(server.state().list(collection));
        }
    }
}
