/*
 * Tracks the device position in the background and appends each fix to a text file. onCreate
 * starts repeating AMap location updates; the listener wakes a dark screen, builds a line with the
 * timestamp, latitude, longitude and error code, and writes it out. onStartCommand takes a partial
 * wake lock, goes foreground and binds to KeepLiveService, so each service restarts and rebinds
 * the other when their connection drops. onDestroy stops the location client and releases the
 * lock.
 */
package com.zalbetro.ntocc.driver.keepservice;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.zalbetro.ntocc.driver.ProcessConnection;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.PowerManagerUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyService extends Service {
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    /*
    * 定位相关
    * */
    private AMapLocationClient locationClientSingle = null;

    /**
     * 定位监听对象，记录定位结果到文件
     */
    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // This check runs on every callback before the null test, so even a null result wakes
            // a dark screen.
            if(PowerManagerUtil.getInstance().isScreenOn(MyService.this)){
                Log.i("KeepLive","PowerManagerUtil  YES");
            }else{
                PowerManagerUtil.getInstance().wakeUpScreen(MyService.this);
                Log.i("KeepLive","PowerManagerUtil  NO");
            }
            if(aMapLocation==null){
                Log.i("KeepLive", "服务正在运行定位失败");
            }else {
                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                String address = aMapLocation.getAddress();
                LatLng latlng = new LatLng(latitude,longitude);
                // The formatter is created per callback, so no instance is shared between fixes.
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String gpstime = formatter.format(new Date());
                // For example, a fix at 30.5,114.3 with error code 0 gives the timestamp followed
                // by " - 30.5,114.3====0".
                String logs = gpstime + " - "+aMapLocation.getLatitude()+","+aMapLocation.getLongitude()+"====" + aMapLocation.getErrorCode();
                Log.i("KeepLive","服务正在运行::::"+address+"=="+latlng.latitude);
                Log.i("KeepLive", logs);
                Log.i("KeepLive","=========================================");
                GlobalUtil.addTxtToFileWrite("backlocation.txt", logs );
                // An empty address only logs a message; nothing is restarted.
                if("".equals(address)){
                    Log.i("KeepLive", "服务重启一次");

                }

            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new ProcessConnection.Stub(){

        };
    }

    /**
     * 服务在开始的时候调用
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //PowerManager.PARTIAL_WAKE_LOCK 在系统锁屏后 会运行在后台
        pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A restart keeps the lock it already holds, so onDestroy releases the only one.
        if (wakeLock == null) {
            // PARTIAL_WAKE_LOCK keeps the CPU running after the screen turns off. It is acquired
            // with no timeout and held until onDestroy.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CPUKeepRunning");
            wakeLock.acquire();
        }
        //设置service为前台服务，提高优先级
        startForeground(1, new Notification());
        //绑定KeepLiveService
        bindService(new Intent(this, KeepLiveService.class), mServiceConnection, Context.BIND_IMPORTANT);
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // restarts location updates.
        return START_STICKY;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Location starts only here, once per instance, so repeated start commands add no extra
        // listeners.
        startSingleLocation();
    }


    /**
     * An existing client is reused; if the constructor throws, the method returns and no updates
     * are requested.
     */
    protected void startSingleLocation() {
        if (locationClientSingle == null) {

            try {
                locationClientSingle = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        AMapLocationClientOption locationSingleOption = new AMapLocationClientOption();
        // Continuous mode: a fix every 4000 ms, each with a resolved address and never taken from
        // the cache.
        locationSingleOption.setOnceLocation(false);
        locationSingleOption.setNeedAddress(true);
        locationSingleOption.setInterval(4000);
        locationSingleOption.setLocationCacheEnable(false);
        locationClientSingle.setLocationOption(locationSingleOption);
        locationClientSingle.setLocationListener(locationSingleListener);
        locationClientSingle.startLocation();
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // KeepLiveService is restarted before the rebind, which uses this same connection, so
            // the mutual watch continues.
            startService(new Intent(MyService.this, KeepLiveService.class));
            bindService(new Intent(MyService.this, KeepLiveService.class), mServiceConnection, Context.BIND_IMPORTANT);

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }
    };

    @Override
    public void onDestroy() {
        // The client is null if its constructor threw in startSingleLocation.
        if (null != locationClientSingle) {
            locationClientSingle.stopLocation();
            locationClientSingle.onDestroy();
        }
        wakeLock.release();
        super.onDestroy();
    }
}
