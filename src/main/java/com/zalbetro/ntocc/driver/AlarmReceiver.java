/*
 * Plays a bundled sound each time the broadcast arrives, and separately offers a way to run
 * repeating AMap location fixes. startSingleLocation destroys any earlier location client, builds
 * a new one and starts fixes every 4 seconds with address lookup and no cache. Each fix goes to
 * locationSingleListener, which wakes the screen if it is off and logs the position and error
 * code. The listener reads the context field that onReceive stores, so it depends on onReceive
 * having run first.
 */
package com.zalbetro.ntocc.driver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.zalbetro.ntocc.driver.utils.PowerManagerUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {
    //Define a Media Player for the playback of a real sound object
    MediaPlayer alarmMusic;
    /**
     * Set on every onReceive and passed by the listener to PowerManagerUtil for the screen checks.
     */
    Context context;
    private AMapLocationClient locationClientSingle = null;
    long lastTime = 0L;
    @Override

    public void onReceive(Context context, Intent intent) {


        this.context = context;
        lastTime=System.currentTimeMillis();
        try{
            // A thrown exception is caught so the receiver keeps going, and the null check below
            // skips playback when no player was created.
            alarmMusic = MediaPlayer.create(context, R.raw.a);}
        catch(Exception e){

        }
        if (alarmMusic != null) {
            alarmMusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing on completion frees the player after a single play-through; it
                    // does not loop.
                    mp.release();
                }
            });
            alarmMusic.start();
        }
    }

    protected void startSingleLocation(Context context) {
        // Stopping first destroys and clears any running client, so the null check below always
        // builds a fresh one.
        stopLocation();
        if (locationClientSingle == null) {
            try {
                locationClientSingle = new AMapLocationClient(
                        context.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Construction can throw; the client then stays null and no location is started.
        if (locationClientSingle == null) {
            return;
        }

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //初始化定位参数

        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setOnceLocation(false);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setInterval(4000);
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        locationClientSingle.setLocationOption(mLocationOption);

        locationClientSingle.setLocationListener(locationSingleListener);
        locationClientSingle.startLocation();
    }

    void stopLocation() {
        if (locationClientSingle != null) {
            locationClientSingle.stopLocation();
            locationClientSingle.onDestroy();
            // Stopping clears the client, so each start after a stop builds
            // a new client.
            locationClientSingle = null;
        }
    }

    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            {

                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");


                // The screen is woken only when it is off; both branches log the same screen
                // state.
                if (PowerManagerUtil.getInstance().isScreenOn(context)) {
                    Log.i("KeepLive", "电源 AlarmReceiver"+PowerManagerUtil.getInstance().isScreenOn(context));
                }
                else {
                    Log.i("KeepLive", "电源 AlarmReceiver"+PowerManagerUtil.getInstance().isScreenOn(context));
                    PowerManagerUtil.getInstance().wakeUpScreen(context);
                }








                // The screen wake above has already happened by the time a null fix returns here.
                if (loc == null) {
                    Log.i("KeepLive", "AlarmReceiver服务正在运行定位失败");

                    return;
                }
                double dlongitude = loc.getLongitude();
                double dlatitude = loc.getLatitude();

                Log.i("KeepLive", "AlarmReceiver服务正在运行" + loc.getAddress()+ "=="  // 地址描述
                        + new LatLng(dlatitude, dlongitude).latitude + "===" + loc.getErrorCode()
                );


                String date_time = sdf.format(new Date())
                        + " - "
                        + loc.getLatitude() + loc.getErrorCode();


                Log.i("KeepLive", "======AlarmReceiver===================================" + loc.getErrorCode());


                // A nonzero error code means the fix failed; it is only logged, and the client
                // keeps running.
                if (loc.getErrorCode() != 0) {

                    Log.i("KeepLive", "AlarmReceiver服务重启一次");

                }

            }
        }


    };

}
