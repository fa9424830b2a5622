package com.zalbetro.ntocc.driver.background;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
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
import com.zalbetro.ntocc.driver.keepservice.KeepLiveService;
import com.zalbetro.ntocc.driver.keepservice.MyService;
import com.zalbetro.ntocc.driver.keepservice.WakeUpService;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location recording while a waybill is in transport, the report to
 * the freight platform, the "in transport" notification, the floating ball and the keep-alive
 * services.
 */
@Config(instrumentedPackages = "com.zalbetro.ntocc.driver.utils.DateUtil") // its clock follows the looper's
public class BackgroundTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /** The main screen starts LocalService, which records the trip of YD20240103. */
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

    /** A batch the server refuses stays stored and goes with the next one. */
    @Test
    public void refusedBatchIsSentWithTheNext() {
        signIn();
        gpsOn();
        localService();
        startedService(LocationSdkService.class);
        String token = MySharedPreferences.getToken();
        MySharedPreferences.put("SP_user_token", "expired");
        for (int i = 0; i < 10; i++) {
            fix(30.0 + i * 0.00036, 120.0, 2000);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(track().isEmpty());
        MySharedPreferences.put("SP_user_token", token);
        for (int i = 10; i < 20; i++) {
            fix(30.0 + i * 0.00036, 120.0, 2000);
        }
        idleUntil("the uploaded track", () -> !track().isEmpty());
        assertEquals(30.00036, track().get(0).get("lat").getAsDouble(), 1e-9);
    }

    /** A waybill that goes into transport after LocalService started is picked up by the next poll. */
    @Test
    public void waybillGoingIntoTransportIsPickedUpByTheNextPoll() {
        signIn();
        synchronized (server.state()) {
            server.state().find("waybills", "orderNumber", "YD20240103").addProperty("orderStatus", 2);
        }
        LocalService service = localService();
        Handler handler = ReflectionHelpers.getField(service, "handler");
        Runnable poll = ReflectionHelpers.getField(service, "runnable");
        idleUntil("the next poll booked", () -> handler.hasCallbacks(poll)); // after the first answer: no order
        synchronized (server.state()) {
            server.state().find("waybills", "orderNumber", "YD20240103").addProperty("orderStatus", 3);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        idleUntil("the order", () -> "YD20240103".equals(MySharedPreferences.getLocationOrderNo()));
    }

    /** LocalService starts the freight-platform reporter with the waybill, plate and driver it cached. */
    @Test
    public void shipmentIsReportedToTheFreightPlatform() {
        signIn();
        localService();
        Intent start = startedService(LocationSdkService.class);
        assertEquals("YD20240103", MySharedPreferences.getOrderNo());
        assertEquals("浙A12345", MySharedPreferences.getVehicleNumber());
        Robolectric.buildService(LocationSdkService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, sent());
        // the platform asks for the next report in five minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(2, sent());
    }

    /** The notification LocalService starts shows the plate and the route, and goes when the service stops. */
    @Test
    public void inTransportNotificationShowsTheRoute() {
        signIn();
        gpsOn();
        localService();
        startedService(LocationSdkService.class);
        fix(30.0, 120.0, 2000);
        ServiceController<TestService> controller = Robolectric.buildService(TestService.class, startedService(TestService.class));
        TestService service = controller.create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        View view = shown.contentView.apply(app, null);
        assertEquals("浙A12345", ((TextView) view.findViewById(R.id.plateNumber)).getText().toString());
        assertEquals("江苏省南京市", ((TextView) view.findViewById(R.id.startArea)).getText().toString());
        assertEquals("浙江省杭州市", ((TextView) view.findViewById(R.id.endArea)).getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /** When the waybill has arrived, fixes are no longer stored and the notification and ball go. */
    @Test
    public void withoutWaybillInTransportNothingIsRecorded() {
        signIn();
        gpsOn();
        LocalService service = localService();
        startedService(LocationSdkService.class);
        fix(30.0, 120.0, 2000);
        startedService(TestService.class);
        synchronized (server.state()) {
            server.state().find("waybills", "orderNumber", "YD20240103").addProperty("orderStatus", 4);
        }
        // the next poll, five minutes on, finds no waybill in transport
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        idleUntil("the order cleared", () -> MySharedPreferences.getLocationOrderNo().isEmpty());
        for (int i = 1; i <= 10; i++) {
            fix(30.0 + i * 0.00036, 120.0, 2000);
        }
        assertEquals(TestService.class.getName(), shadowOf((android.app.Application) app).getNextStoppedService()
                .getComponent().getClassName());
        assertEquals(0, com.zalbetro.ntocc.driver.db.DBUtil.getInstance().getCmlLocationAll() == null ? 0
                : com.zalbetro.ntocc.driver.db.DBUtil.getInstance().getCmlLocationAll().size());
        assertTrue(track().isEmpty());
    }

    /** The ball shows over other apps while the app is in the background, and a tap opens the main screen. */
    @Test
    public void floatingBallShowsInTheBackground() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<FloatingButtonService> controller = Robolectric.buildService(FloatingButtonService.class);
        FloatingButtonService service = controller.create().startCommand(0, 1).get();
        android.app.ActivityManager am = (android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        foreground(am, false);
        idleUntil("the ball", () -> ball() != null);
        ball().performClick();
        Intent main = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        foreground(am, true);
        idleUntil("the ball hidden", () -> ball() == null);
        controller.destroy();
        assertTrue(!FloatingButtonService.isStarted);
    }

    /** Nothing in the app starts the keep-alive pair; run by the system, each watches and restarts the other. */
    @Test
    public void keepAlivePairRestartsEachOther() throws java.io.IOException {
        ServiceController<KeepLiveService> keep = Robolectric.buildService(KeepLiveService.class);
        keep.create().startCommand(0, 1);
        assertTrue(shadowOf(keep.get()).isLastForegroundNotificationAttached());
        gpsOn();
        ServiceController<MyService> my = Robolectric.buildService(MyService.class);
        my.create().startCommand(0, 1);
        android.os.PowerManager.WakeLock cpu = org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock();
        assertTrue(cpu.isHeld());
        my.startCommand(0, 2);
        // MyService writes each fix to its log file
        fix(30.5, 114.3, 0);
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "backlocation.txt").toPath())).endsWith(" - 30.5,114.3====0"));
        // KeepLiveService goes away: MyService starts it again
        shadowOf((android.app.Application) app).getBoundServiceConnections().get(1)
                .onServiceDisconnected(new android.content.ComponentName(app, KeepLiveService.class));
        assertEquals(KeepLiveService.class.getName(), startedService(KeepLiveService.class).getComponent().getClassName());
        my.destroy();
        assertTrue(!cpu.isHeld());
        // the wake-up job starts MyService when it is not running
        WakeUpService wake = Robolectric.buildService(WakeUpService.class).create().get();
        wake.onStartCommand(null, 0, 1);
        android.app.job.JobScheduler jobs = (android.app.job.JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1, jobs.getAllPendingJobs().get(0).getId());
        wake.onStartJob(null);
        startedService(MyService.class);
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

    /** How many reports the platform SDK accepted. */
    private int sent() {
        int n = 0;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(LocationSdkService.TAG)) {
            if (l.msg.equals("发送成功！")) {
                n++;
            }
        }
        return n;
    }

    /** The floating ball window, or null. */
    private View ball() {
        android.view.WindowManager wm = (android.view.WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
            if (v instanceof android.widget.ImageView) {
                return v;
            }
        }
        return null;
    }

    private void foreground(android.app.ActivityManager am, boolean foreground) {
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo();
        info.processName = app.getPackageName();
        info.importance = foreground ? android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf(am).setProcesses(java.util.Collections.singletonList(info));
    }

    private List<JsonObject> points(String collection) {
        synchronized (server.state()) {
            return new java.util.ArrayList<>(server.state().list(collection));
        }
    }
}
