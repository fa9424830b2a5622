/*
 * Reports the current shipping note through LocationOpenApi on a timer that reschedules itself
 * from each send result. onStartCommand builds a one-element note array from the stored order
 * number and schedules the first send on the first start only. Each success schedules the next
 * send after the interval returned in its first result, and failures with one of three listed
 * codes retry after startTimeLong. onDestroy sets destroyed and clears the handler, which ends the
 * chain.
 */
package com.zalbetro.ntocc.driver;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

public class LocationSdkService extends Service {

    public static final String TAG = "locdbg";
    long data;
    ShippingNoteInfo[] shippingNoteInfos;
    /**
     * 200000 ms between a listed failure and the retry.
     */
    long startTimeLong = 20000 * 10;
    /**
     * Read once when the service object is built, so later start commands do not refresh these two
     * values.
     */
    String vehicleNumber = MySharedPreferences.getVehicleNumber();
    String driverName = MySharedPreferences.getDriverName();
    String remark = "";
    ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();

    private int first = 0;

    private final Handler handler = new Handler();
    private volatile boolean destroyed = false;

    public LocationSdkService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent throws here and falls back to the 1000 ms default delay.
            data = intent.getLongExtra("data", 1000);
        } catch (Exception e) {
            data = 1000;
        }

        shippingNoteInfo.setShippingNoteNumber(MySharedPreferences.getOrderNo());
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfos = new ShippingNoteInfo[]{shippingNoteInfo};
        Log.d(TAG, "locationsdkServiceonStartCommand！");
        // Later start commands only refresh the order number in the shared note object, which the
        // next scheduled send reads.
        if (first == 0) {
            timeSend(data);
            first = 1;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "locationsdkServiceStart！");
    }


    private void locationSend(String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] shippingNoteInfos) {
        LocationOpenApi.send(this, vehicleNumber, driverName, remark, shippingNoteInfos
                , new OnSendResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos1) {
                        Log.d(TAG, "发送成功！");
                        if (shippingNoteInfos1 == null || shippingNoteInfos1.size() == 0) return;
                        //按返回的间隔安排下一次发送
                        long time = shippingNoteInfos1.get(0).getInterval();
                        timeSend(time);
                    }

                    @Override
                    public void onFailure(String code, String s1, List<ShippingNoteInfo> shippingNoteInfos) {
                        Log.d(TAG, "发送失败" + code + ",s1:" + s1);
                        // Any other failure code schedules nothing, so sending stops for the life
                        // of this instance.
                        if ("100026".equals(code) || "110000".equals(code) || "110001".equals(code)) {
                            timeSend(startTimeLong);
                        }
                    }
                });

    }

    private void timeSend(long time) {
        try {
            // A send result that arrives after onDestroy posts no further send.
            if (destroyed) return;
            Log.d(TAG, "timeSend: " + time);
            handler.postDelayed(() ->
                            locationSend(vehicleNumber, driverName, remark, shippingNoteInfos)
                    , time);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "locationsdkServiceStop！");
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
