/*
 * Runs a started service that keeps the app in the foreground with an ongoing notification showing
 * an order number and its start and end areas, and it can run continuous AMap location updates.
 * onCreate looks up the platform startForeground and stopForeground methods by reflection and, on
 * Android O and later, creates the notification channel. onStartCommand reads the intent extras,
 * builds the notification and puts the service in the foreground, while onDestroy leaves the
 * foreground and stops location. The location listener wakes the screen when it is off and records
 * location error detail.
 */
package com.zalbetro.ntocc.driver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.zalbetro.ntocc.driver.utils.PowerManagerUtil;
import com.zalbetro.ntocc.driver.utils.TXTManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TestService extends Service {
    private AMapLocationClient locationClientSingle = null;
    /**
     * Parameter types used to look up startForeground(int, Notification) by reflection.
     */
    private static final Class[] mStartForegroundSignature = new Class[]{
            int.class, Notification.class};
    private static final Class[] mStopForegroundSignature = new Class[]{
            boolean.class};
    private NotificationManager mNM;
    private Method mStartForeground;
    private Method mStopForeground;

    /**
     * Argument arrays reused on each reflective call and filled just before invoke.
     */
    private Object[] mStartForegroundArgs = new Object[2];
    private Object[] mStopForegroundArgs = new Object[1];
    /**
     * Taken from the last intent that carried them, so a null intent leaves the previous values in
     * place.
     */
    private String orderNo = null, startArea = null, endArea = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        try {
            // getMethod finds only public methods, including inherited ones. If either lookup
            // fails, both are set to null so the compat helpers fall back to NotificationManager.
            mStartForeground = TestService.class.getMethod("startForeground", mStartForegroundSignature);
            mStopForeground = TestService.class.getMethod("stopForeground", mStopForegroundSignature);
        } catch (NoSuchMethodException e) {
            mStartForeground = mStopForeground = null;
        }
        // Channels exist only from API 26, and the builder below names CHANNEL_ONE_ID, so the
        // channel must be created before the first notification is posted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, importance);
            //如果使用中的设备支持通知灯，则说明此通知通道是带灯光的
            mChannel.enableLights(true);
            //设置指示灯颜色
            mChannel.setLightColor(Color.RED);
            //设置是否显示角标
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNM.createNotificationChannel(mChannel);
        }
    }
    /**
     * These instance fields are initialized at construction, before onCreate runs, so onCreate can
     * use them although they are declared below it.
     */
    String CHANNEL_ONE_ID = "default";
    String CHANNEL_ONE_NAME = "Default_Channel";
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A service restarted by the system can receive a null intent. The resulting exception
            // is swallowed and the fields keep their earlier values.
            this.orderNo = intent.getStringExtra("orderNo");
            this.startArea = intent.getStringExtra("startArea");
            this.endArea = intent.getStringExtra("endArea");

        } catch (Exception ignored) {
        }
        // Missing or empty extras take the service out of the foreground and remove its
        // notification. Execution still continues, so the notification is built and posted again
        // below with whatever values are present.
        if (this.orderNo == null || this.startArea == null || this.endArea == null ||
                "".equals(this.orderNo) || "".equals(this.startArea) || "".equals(this.endArea)) {
            stopForegroundCompat(1);
        }
        // The same three texts go into a collapsed and an expanded custom layout, which use the
        // same view ids.
        RemoteViews views = new RemoteViews(this.getPackageName(), R.layout.remoteview_layout);
        views.setTextViewText(R.id.plateNumber, this.orderNo);
        views.setTextViewText(R.id.startArea, this.startArea);
        views.setTextViewText(R.id.endArea, this.endArea);
        RemoteViews view = new RemoteViews(this.getPackageName(), R.layout.remoteview_layout_big);
        view.setTextViewText(R.id.plateNumber, this.orderNo);
        view.setTextViewText(R.id.startArea, this.startArea);
        view.setTextViewText(R.id.endArea, this.endArea);
        Notification notification = new NotificationCompat
                .Builder(this)
                .setChannelId(CHANNEL_ONE_ID)
                .setSmallIcon(R.mipmap.logo)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0,
                        new Intent(this, MainActivity.class), 0))
                .setCustomContentView(views)
                .setCustomBigContentView(view)
                .setContentTitle("中车运司机端")
                .setContentText("中车运司机端运行中").build();
        // Id 1 is shared with the stopForegroundCompat calls, so the same notification is replaced
        // or removed.
        startForegroundCompat(1, notification);
        // Returns the Service default restart mode for this start request.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForegroundCompat(1);
        stopLocation();
    }


    private void startForegroundCompat(int id, Notification notification) {
        // If we have the new startForeground API, then use it.
        if (mStartForeground != null) {
            // Boxes the id so it can be passed through Method.invoke. Reflective failures are only
            // printed, and the service continues without a foreground state.
            mStartForegroundArgs[0] = Integer.valueOf(id);
            mStartForegroundArgs[1] = notification;
            try {
                mStartForeground.invoke(this, mStartForegroundArgs);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Returning here skips the NotificationManager fallback, which only posts the
            // notification without changing the service's foreground state.
            return;
        }

        // Fall back on the old API.
        mNM.notify(id, notification);
    }

    /**
     * 封装的stopForegroud调用方式
     */
    private void stopForegroundCompat(int id) {
        if (mStopForeground != null) {
            // true asks stopForeground to remove the notification as well. Without the reflective
            // method, cancel(id) removes it directly.
            mStopForegroundArgs[0] = Boolean.TRUE;
            try {
                mStopForeground.invoke(this, mStopForegroundArgs);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return;
        }
        mNM.cancel(id);
    }

    /**
     * 开始定位
     */
    protected void startSingleLocation() {
        // Stops any running updates first, so calling this twice does not leave two request
        // streams, and the client is created once and reused.
        stopLocation();
        if (null == locationClientSingle) {
            try {
                locationClientSingle = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                // If the client cannot be created, location is simply not started.
                return;
            }
        }
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置为连续定位
        locationOption.setOnceLocation(false);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(4000);
        //设置是否使用缓存定位
        locationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        locationClientSingle.setLocationOption(locationOption);
        //设置定位监听
        locationClientSingle.setLocationListener(locationSingleListener);
        //启动定位
        locationClientSingle.startLocation();

    }

    /**
     * Receives each update at the 4000 ms interval set in startSingleLocation, either with a
     * location or with null, and a null location is only logged.
     */
    AMapLocationListener locationSingleListener = location -> {
        //获取定位时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //唤醒屏幕
        if (PowerManagerUtil.getInstance().isScreenOn(this)) {
            Log.i("KeepLive", "电源 " + "TestService" + PowerManagerUtil.getInstance().isScreenOn(this));
        } else {
            Log.i("KeepLive", "电源 " + "TestService" + PowerManagerUtil.getInstance().isScreenOn(this));
            // wakeUpScreen is called only when isScreenOn reports the screen off, and both
            // branches log the current state.
            PowerManagerUtil.getInstance().wakeUpScreen(this);
        }
        if (null == location) {
            Log.i("KeepLive", "TestService服务正在运行定位失败");

            String time = df.format(new Date());
        } else {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            LatLng latlng = new LatLng(latitude, longitude);
            Log.i("KeepLive", "TestService服务正在运行" + location.getAddress()+"=="+latlng.latitude+"==="+location.getErrorCode());
            String time = df.format(new Date()) + " - " + location.getLatitude() + location.getErrorCode();
                Log.i("KeepLive", "======TestService===================================" + location.getErrorCode());
                // A non-zero error code marks a failed fix, and its detail text is passed to
                // TXTManager under the name location_err.
                if (location.getErrorCode() != 0) {
                    Log.i("KeepLive", "TestService服务重启一次");
                    TXTManager.addTxtToFileBuffered("location_err", location.getLocationDetail());
                }
        }
    };

    /**
     * Does nothing if no client was ever created, and the client itself is kept for reuse by
     * startSingleLocation.
     */
    void stopLocation() {
        // 停止定位
        if (null != locationClientSingle) {
            locationClientSingle.stopLocation();
        }
    }
}
