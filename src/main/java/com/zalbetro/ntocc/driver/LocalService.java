/*
 * Keeps a Tencent location listener running at a 2000 ms interval and turns its fixes into three
 * kinds of server upload: a single raw point every 30 fixes, a batch of filtered points kept in
 * the local database every 10 fixes, and stop records when the device rests within 20 m long
 * enough. The loading order is polled through LoadingOrderPresenter and written to shared
 * preferences. Its order number gates the stop and batch paths and decides whether the
 * notification, floating-button and SDK services run. Presenter results come back into this class
 * through the contract view callbacks, and a successful batch upload empties the database table.
 * The service binds to RomoteService and starts and rebinds it when that connection drops or this
 * service is destroyed.
 */
package com.zalbetro.ntocc.driver;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.zalbetro.ntocc.driver.db.CmlLocation;
import com.zalbetro.ntocc.driver.db.CmlLocationUpload;
import com.zalbetro.ntocc.driver.db.DBUtil;
import com.zalbetro.ntocc.driver.service.bean.Location;
import com.zalbetro.ntocc.driver.service.bean.UploadStop;
import com.zalbetro.ntocc.driver.service.bean2.LoadingOrder;
import com.zalbetro.ntocc.driver.service.contract2.LoadingOrderContract;
import com.zalbetro.ntocc.driver.service.contract2.UploadLocationContract;
import com.zalbetro.ntocc.driver.service.contract2.UploadStopContract;
import com.zalbetro.ntocc.driver.service.presenter2.LoadingOrderPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.UploadLocationPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.UploadStopPresenter;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.DouglasPeuckerUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.PowerManagerUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalService extends Service implements UploadLocationContract.View
        , UploadStopContract.View
        , LoadingOrderContract.View,
        TencentLocationListener

{
    private MyBinder binder;
    private MyConn conn;
    private int countSingleLocation = 0;//单点上传的定位次数计数
    private int countLocationUpload = 0;//批量上传的定位次数计数
    /**
     * Upper bound on the ratio of distance to collect-time difference between a new point and
     * lastPoint; points above it are not stored.
     */
    private double SPORT_MAX_SPEED = 44.5d;

    /**
     * Zero until the first fix that passes the order check, which clears the location table and
     * only becomes the baseline lastPoint.
     */
    private int isFirst = 0;
    /**
     * 1 while TestService has been started for the current order, so it is started once and
     * stopped once as the order number appears and disappears.
     */
    private int isNotif = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // Hands out the AIDL binder so the peer service can bind to this one.
        return binder;
    }

    /**
     * Presenters are attached before any request, since the first fix and the initial
     * loading-order request report back through them as this view.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        uploadLocationPresenter = new UploadLocationPresenter(LocalService.this);//上传位置信息
        uploadLocationPresenter.attachView(this);
        uploadLocationPresenter.initData();
        uploadStopPresenter = new UploadStopPresenter(LocalService.this);//上传停留信息
        uploadStopPresenter.attachView(this);
        uploadStopPresenter.initData();
        loadingOrderPresenter = new LoadingOrderPresenter(LocalService.this);
        loadingOrderPresenter.attachView(this);
        loadingOrderPresenter.initData();
        binder = new MyBinder();
        conn = new MyConn();
        //从配置文件中获取参数
        token = MySharedPreferences.getToken();
        // Token, terminal number and user id are cached here; onLocationChanged reads them again
        // from preferences while they are still empty or -1.
        TerminalNumber = MySharedPreferences.getTerminalNumber();
        userId = MySharedPreferences.getUserId();
        // Location updates start before any loading order arrives, so early fixes see whatever
        // order number preferences already hold.
        startSingleLocation();
        // First loading-order request; its success callbacks post runnable, which keeps the
        // polling going.
        loadingOrderPresenter.getLoadingOrder(MySharedPreferences.getToken(), "2");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //进行绑定
        try {
            // Binds on every start command, and any bind failure is swallowed.
            Intent service2 = new Intent(this, RomoteService.class);
            bindService(service2, conn, Context.BIND_IMPORTANT);
        } catch (Exception e) {

        }
        // START_STICKY asks the system to recreate this service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending polls and the 5-second relocation retries share this handler, so clearing it
        // drops both.
        handler.removeCallbacksAndMessages(null);
        // A poll still in flight would post the next one.
        loadingOrderPresenter.onStop();
        try {
            stopLocation();
            // The peer service is started and bound again even while this one is being destroyed.
            startService(new Intent(this, RomoteService.class));
            bindService(new Intent(LocalService.this, RomoteService.class), conn,
                    Context.BIND_IMPORTANT);
            uploadLocationPresenter.onStop();
            uploadLocationPresenter.detachView();
            uploadStopPresenter.detachView();
            loadingOrderPresenter.detachView();
        } catch (Exception e) {
        }
    }

    //自定义一个绑定器
    class MyBinder extends IMyAidlInterface.Stub {
        @Override
        public String getServiceName() {
            // Reports this class's simple name to the client that bound through the AIDL
            // interface.
            return LocalService.class.getSimpleName();
        }
    }

    //自定义服务连接对象
    class MyConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("svcdbg", "绑定上了远程服务");
        }

        /**
         * Starts and rebinds with the same connection object, so this callback fires again on the
         * next loss of the peer.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("svcdbg", "远程服务被干掉了");
            try {
                startService(new Intent(LocalService.this, RomoteService.class));
                bindService(new Intent(LocalService.this, RomoteService.class), conn,
                        Context.BIND_IMPORTANT);
            } catch (Exception e) {
            }
        }

    }

    private static final long loopTime = 2000;//定位间隔（毫秒）
    /**
     * 30 fixes at the 2000 ms interval span about one minute.
     */
    private static final int loopNum1Min = 30;
    /**
     * 10 fixes at 2000 ms span about 20 seconds; the batch upload runs when countLocationUpload
     * reaches it.
     */
    private static final int loopNum20s = 10;
    private String token = null;
    private String TerminalNumber = null;
    /**
     * -1 means not yet read from preferences.
     */
    private int userId = -1;
    private CmlLocation cmlLocationCompare = null;
    private UploadLocationPresenter uploadLocationPresenter = null;

    private UploadStopPresenter uploadStopPresenter = null;
    private LoadingOrderPresenter loadingOrderPresenter = null;
    private List<CmlLocation> w1Array = new ArrayList<>();

    private List<CmlLocation> w2Array = new ArrayList<>();
    private CmlLocation weight1 = new CmlLocation();
    private CmlLocation weight2 = new CmlLocation();

    private Handler handler = new Handler();
    /** Milliseconds between two polls for the loading order. */
    private static final int POLL_INTERVAL = 5 * 60 * 1000;

    private double stopPointLat = 0.0;
    private double stopPointLon = 0.0;
    /**
     * Empty while there is no stop candidate; otherwise the time the device first came to rest
     * near stopPoint.
     */
    private String stopStartTime = "";
    /**
     * Empty until a stop has been reported for the current candidate; afterwards the time of the
     * latest report, used to space repeat reports.
     */
    private String stopEndTime = "";
    /**
     * Last point written to the database, the reference for the 2 m and speed filters.
     */
    private CmlLocation lastPoint = new CmlLocation();
    /**
     * First fix of the current stop candidate; stop distances are measured from it, not from the
     * latest fix.
     */
    private CmlLocation stopPoint = null;

    /**
     * Polls for the loading order again. It is posted only from the loading-order success
     * callbacks, so polling continues only while requests succeed. While logged out it only
     * looks again later, as a request without a token would send the user back to login.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(MySharedPreferences.getToken())) {
                handler.postDelayed(this, POLL_INTERVAL);
                return;
            }
            loadingOrderPresenter.getLoadingOrder(MySharedPreferences.getToken(), "2");
        }
    };

    //定位管理器
    private TencentLocationManager mLocationManager = null;

    // 启动连续定位
    protected void startSingleLocation() {
        // Removing the listener first means a repeated call, such as the 5-second retry after a
        // failed fix, does not register it twice.
        stopLocation();
        TencentLocationManager.setUserAgreePrivacy(true);
        if (mLocationManager == null) {
            try {
                mLocationManager = TencentLocationManager.getInstance(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 创建定位请求
        TencentLocationRequest request = TencentLocationRequest.create();
        // 设置定位周期
        request.setInterval(loopTime);
        // 设置定位模式
        request.setRequestLevel(3);
        // 设置是否允许GPS定位
        request.setAllowGPS(true);
        // 设置是否允许方向传感器
        request.setAllowDirection(true);
        // 设置定位方式
        request.setLocMode(10);
        request.setGpsFirst(true);
        // 开始位置监听
        mLocationManager.requestLocationUpdates(request, this);
    }

    /**
     * Handles each fix. A non-zero code stores the error and schedules a restart. Code 0 drives,
     * in order: the single-point upload, the order-gated services, stop detection, the database
     * track and the batch upload.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentWeatherLoc, int i, String s) {
        try {
            // Runs on every callback, whatever the fix result.
            if (!PowerManagerUtil.getInstance().isScreenOn(this)) {
                PowerManagerUtil.getInstance().wakeUpScreen(this);
            }
            if (tencentWeatherLoc != null) {
                // Without a token nothing is recorded. The token is read again and this fix is
                // dropped, so processing starts with a later fix once a login has stored one.
                if (TextUtils.isEmpty(token)) {
                    token = MySharedPreferences.getToken();
                    return;
                }
                if (userId == -1) {
                    userId = MySharedPreferences.getUserId();
                }
                if (TextUtils.isEmpty(TerminalNumber)) {
                    TerminalNumber = MySharedPreferences.getTerminalNumber();
                }
                double mLongitude = tencentWeatherLoc.getLongitude();
                double mLatitude = tencentWeatherLoc.getLatitude();
                String mAddress = tencentWeatherLoc.getAddress();
                String mCity = tencentWeatherLoc.getCity();
                String county_code = tencentWeatherLoc.getadCode();
                String mCollectTime = DateUtil.getTime() + "";
                String mAltitude = tencentWeatherLoc.getAltitude() + "";
                String mSpeed = tencentWeatherLoc.getSpeed() + "";
                String mBearing = tencentWeatherLoc.getBearing() + "";
                // These keys are written before the error code is checked, so failed fixes update
                // them too.
                MySharedPreferences.put("SPLocationLon", "" + mLongitude);
                MySharedPreferences.put("SPLocationLat", "" + mLatitude);
                MySharedPreferences.put("SPLocationAddr", mAddress);
                MySharedPreferences.put("SPLocationCountyCode", county_code);
                // An empty city leaves the previously stored city in place.
                if (!"".equals(mCity)) {
                    MySharedPreferences.put("SPLocationCity", mCity);
                }
                Log.d("locdbg", "distance每次定位坐标" + mCollectTime + "mAddress:" + mAddress + ",mLongitude:" + mLongitude + ";mLatitude:" + mLatitude + "，code：" + i + "error:" + s);
                if (i == 0) {
                    // Only successful fixes advance the two counters.
                    countSingleLocation++;
                    countLocationUpload++;
                    CmlLocation cmlLocation = new CmlLocation();
                    cmlLocation.setAddr(mAddress);
                    cmlLocation.setCollectTime(DateUtil.getTime());
                    cmlLocation.setLat(mLatitude);
                    cmlLocation.setLng(mLongitude);
                    cmlLocation.setSpeed(mSpeed);
                    cmlLocation.setAltitude(mAltitude);
                    cmlLocation.setBearing(mBearing);
                    cmlLocation.setTerminalNumber(TerminalNumber);
                    cmlLocation.setTerminalType(3);
                    cmlLocation.setUploaderId(userId);
                    cmlLocation.setOrderNumber(MySharedPreferences.getLocationOrderNo());
                    cmlLocation.setPlateNumber(MySharedPreferences.getLocationCarNo());
                    // The single-point upload runs before the order check, so it also happens
                    // while no order is set.
                    if (countSingleLocation >= 30) {//每30次定位上传一次单点位置信息
                        countSingleLocation = 0;
                        saveCmlLocation(tencentWeatherLoc);
                    }
                    // No order: the batch counter is reset so a new order starts a fresh 20-second
                    // window. The return skips stop detection, database storage and the batch
                    // upload.
                    if (MySharedPreferences.getLocationOrderNo().equals("")) {
                        countLocationUpload = 0;
                        //如果运单号为空，则不显示通知信息
                        if (isNotif == 1) {
                            try {
                                stopService(new Intent(this, TestService.class));
                                isNotif = 0;
                            } catch (Exception e) {

                            }
                        }
                        //如果运单号为空，则不显示悬浮框
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (FloatingButtonService.isStarted) {
                                stopService(new Intent(this, FloatingButtonService.class));
                            }
                            if (FloatingButtonService.isStarted) {
                                Log.d("locdbg", "stopService");
                            }
                        }
                        return;
                    } else {
                        if (!MySharedPreferences.getLocationOrderNo().equals("")) {
                            //运单号存在时，开启通知服务
                            if (isNotif == 0 && !"".equals(MySharedPreferences.getLocationCarNo()) && !"".equals(MySharedPreferences.getLocationStartArea()) && !"".equals(MySharedPreferences.getLocationEndArea())) {
                                try {
                                    Intent intent = new Intent(this, TestService.class);
                                    intent.setAction("com.zalbetro.ntocc.driver.MainActivity.START");//设置Intent的action
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("orderNo", MySharedPreferences.getLocationCarNo());
                                    intent.putExtra("startArea", MySharedPreferences.getLocationStartArea());
                                    intent.putExtra("endArea", MySharedPreferences.getLocationEndArea());
                                    startService(intent);
                                    isNotif = 1;
                                } catch (Exception e) {

                                }
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                //运单号存在时，开启悬浮框
                                if (Settings.canDrawOverlays(this)) {
                                    if (!FloatingButtonService.isStarted) {
                                        startService(new Intent(this, FloatingButtonService.class));
                                    }
                                }
                            }
                        }
                    }
                    CmlLocation cmlLocation1 = cmlLocation;
                    //暂停条件
                    if (stopStartTime == "") {
                        stopStartTime = DateUtil.getTime();
                        stopPoint = cmlLocation1;
                    } else if ((float) TencentLocationUtils.distanceBetween(cmlLocation1.getLat(), cmlLocation1.getLng(), stopPoint.getLat(), stopPoint.getLng()

                    ) < 20.0f) {
                        // Times are the DateUtil.getTime strings parsed as longs; a parse failure
                        // lands in the outer catch and drops the rest of this fix.
                        Long stopTime = Long.valueOf(DateUtil.getTime()) - Long.valueOf(stopStartTime);
                        if (stopTime > 180) {
                            if (stopEndTime != "") {
                                Long stopTime2 = Long.valueOf(DateUtil.getTime()) - Long.valueOf(stopEndTime);
                                if (stopTime2 > 30) {
                                    stopEndTime = DateUtil.getTime();
                                    uploadStop();
                                }
                            } else {
                                stopEndTime = DateUtil.getTime();
                                uploadStop();
                            }
                        }
                    } else {
                        // The final report carries the time of the fix that left the 20 m circle
                        // as its end time.
                        if (stopEndTime != "") {
                            stopEndTime = DateUtil.getTime();
                            uploadStop();
                        }
                        stopPoint = null;
                        stopStartTime = "";
                        stopEndTime = "";
                    }
                    // The first fix past the order check empties any leftover track and is not
                    // stored itself.
                    if (isFirst < 1) {
                        isFirst += 1;
                        if (DBUtil.getInstance().getCmlLocationAll() != null) {
                            DBUtil.getInstance().deleteAll();
                        }
                        lastPoint = cmlLocation1;
                    } else {
                        // Points under 2 m from lastPoint are dropped without moving lastPoint, so
                        // slow drift builds up until it reaches 2 m.
                        if ((float) TencentLocationUtils.distanceBetween(cmlLocation1.getLat(), cmlLocation1.getLng(), lastPoint.getLat(), lastPoint.getLng()) < 2.0f) {
                            //两点距离小于2米，不保存
                        } else {
                            // Example: 100 m with a collect-time difference of 2 gives 50, above
                            // 44.5, so the point is dropped and lastPoint stays. A zero difference
                            // makes the float division infinite, which also drops it.
                            Long timeDistance = (Long.valueOf(cmlLocation1.getCollectTime()) - Long.valueOf(lastPoint.getCollectTime()));
                            float speed = (float) TencentLocationUtils.distanceBetween(cmlLocation1.getLat(), cmlLocation1.getLng(), lastPoint.getLat(), lastPoint.getLng()) / timeDistance;
                            Log.d("locdbg", "time1" + speed);
                            //速度超过上限的点不保存
                            if (!(speed > SPORT_MAX_SPEED)) {
                                DBUtil.getInstance().saveCmlLocation(cmlLocation1);
                                lastPoint = cmlLocation1;
                            }

                        }
                    }
                    if (countLocationUpload >= loopNum20s) {//每20秒上传一次位置信息
                        countLocationUpload = 0;
                        // Every row currently in the table is copied field by field into
                        // CmlLocationUpload objects in table order.
                        List<CmlLocationUpload> cmlLocationAll = new ArrayList<>();
                        if (DBUtil.getInstance().getCmlLocationAll() != null && DBUtil.getInstance().getCmlLocationAll().size() > 0) {
                            for (int k = 0; k < DBUtil.getInstance().getCmlLocationAll().size(); k++) {
                                CmlLocationUpload cmlLocationUpload = new CmlLocationUpload();
                                cmlLocationUpload.setAddr(DBUtil.getInstance().getCmlLocationAll().get(k).getAddr());
                                cmlLocationUpload.setCollectTime(DBUtil.getInstance().getCmlLocationAll().get(k).getCollectTime());
                                cmlLocationUpload.setLat(DBUtil.getInstance().getCmlLocationAll().get(k).getLat());
                                cmlLocationUpload.setLng(DBUtil.getInstance().getCmlLocationAll().get(k).getLng());
                                cmlLocationUpload.setAltitude(DBUtil.getInstance().getCmlLocationAll().get(k).getAltitude());
                                cmlLocationUpload.setBearing(DBUtil.getInstance().getCmlLocationAll().get(k).getBearing());
                                cmlLocationUpload.setSpeed(DBUtil.getInstance().getCmlLocationAll().get(k).getSpeed());
                                cmlLocationUpload.setTerminalNumber(DBUtil.getInstance().getCmlLocationAll().get(k).getTerminalNumber());
                                cmlLocationUpload.setTerminalType(DBUtil.getInstance().getCmlLocationAll().get(k).getTerminalType());
                                cmlLocationUpload.setUploaderId(DBUtil.getInstance().getCmlLocationAll().get(k).getUploaderId());
                                cmlLocationUpload.setOrderNumber(DBUtil.getInstance().getCmlLocationAll().get(k).getOrderNumber());
                                cmlLocationUpload.setPlateNumber(DBUtil.getInstance().getCmlLocationAll().get(k).getPlateNumber());
                                cmlLocationAll.add(cmlLocationUpload);
                            }
                        }
                        if (cmlLocationAll.size() > 0) {
                            // Three or more points are thinned with Douglas-Peucker before upload;
                            // one or two are sent unchanged.
                            if (cmlLocationAll.size() >= 3) {
                                saveCmlLocation(DouglasPeuckerUtil.DouglasPeuckerResult(cmlLocationAll));
                            } else {
                                Log.d("locdbg", "cmlLocationAll.size():" + cmlLocationAll.size());
                                saveCmlLocation(cmlLocationAll);
                            }
                        }
                    }
                } else {
                    //定位失败，每5秒重新定位
                    Log.d("locdbg", "code：" + i + ",ErrorDetail:" + s);
                    MySharedPreferences.put("SPLocationErrorCode", "" + i);
                    MySharedPreferences.put("SPLocationErrorDetail", "" + s);
                    // startSingleLocation removes and re-registers the listener; onDestroy clears
                    // this pending task through the shared handler.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startSingleLocation();
                        }
                    }, 5 * 1000);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the current stop candidate as a one-element JSON array with its start and end times.
     * Each caller reaches it only after stopStartTime was set, so stopPoint is non-null.
     */
    private void uploadStop() {
        List<UploadStop> stopData = new ArrayList<>();
                UploadStop uploadStop = new UploadStop(stopPoint.getLng(),
                stopPoint.getLat(),
                stopPoint.getTerminalNumber(),
                stopPoint.getTerminalType(),
                stopStartTime,
                stopEndTime,
                stopPoint.getAddr(),
                stopPoint.getSpeed(),
                stopPoint.getOrderNumber(),
                stopPoint.getPlateNumber(),
                stopPoint.getBearing(),
                stopPoint.getAltitude());
        stopData.add(uploadStop);
        String stopDataJson = JSON.toJSONString(stopData);
        Log.d("locdbg", "stopDataJson" + stopDataJson);
        uploadStopPresenter.uploadStop(MySharedPreferences.getToken(), "2", stopDataJson, 2);
    }

    /**
     * Converts batch rows to Location beans in the same order and sends them as one JSON array.
     */
    private void saveCmlLocation(List<CmlLocationUpload> result) {
        // The table is emptied only when the server takes the batch, so a failed upload is sent
        // again with the next one.
        List<Location> data = new ArrayList<>();
        for (int j = 0; j < result.size(); j++) {
            CmlLocationUpload location = result.get(j);
            Location location1 = new Location(location.getUploaderId()
                    , location.getLng()
                    , location.getLat()
                    , location.getTerminalNumber()
                    , location.getTerminalType()
                    , location.getCollectTime()
                    , location.getAddr()
                    , location.getSpeed()
                    , location.getOrderNumber()
                    , location.getPlateNumber()
                    , location.getBearing()
                    , location.getAltitude());
            data.add(location1);
        }
        String dataJson = JSON.toJSONString(data);
        Log.d("locdbg", "dataJson" + dataJson);
        uploadLocationPresenter.uploadLocation(MySharedPreferences.getToken(), "2", dataJson, 2);
    }

    /**
     * Sends one raw fix with the stored plate number and the cached TerminalNumber; a null
     * location sends nothing.
     */
    private void saveCmlLocation(TencentLocation location) {
        if (location != null) {

            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            String address = location.getAddress();
            // The speed is scaled before the cast, so a speed of 3.7 becomes 370.
            int speed = (int) (location.getSpeed() * 100);
            String vehicleNO = MySharedPreferences.getLocationCarNo();
            Log.d("locdbg", "location" + location.toString());
            uploadLocationPresenter.uploadLocation(MySharedPreferences.getToken(), "2", longitude, latitude, speed, address, vehicleNO, TerminalNumber, 3, 2);
        }
    }


    @Override
    public void onUploadLocationSuccess() {
        Log.d("locdbg", "success");
        DBUtil.getInstance().deleteAll();
    }

    @Override
    public void onUploadLocationError(String s) {
        Log.d("locdbg", "Error" + s);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLocationError(String s) {

    }

    @Override
    public void onLocationSuccess() {

    }

    @Override
    public void onUploadStopSuccess() {

    }

    @Override
    public void onUploadStopError(String s) {

    }

    @Override
    public void onGetLoadingOrderSuccess(LoadingOrder loadingOrder) {
        Log.d("locdbg", "GetLoadingOrderSuccess");
        // Schedules the next poll five minutes out. The values stored below are what
        // onLocationChanged reads to gate the notification, the floating button and the uploads.
        handler.postDelayed(runnable, POLL_INTERVAL);
        MySharedPreferences.put("SPLocationStartArea", loadingOrder.getStartProvinceName() + loadingOrder.getStartCityName());
        MySharedPreferences.put("SPLocationEndArea", loadingOrder.getEndProvinceName() + loadingOrder.getEndCityName());
        MySharedPreferences.put("SPLocationCarNo", loadingOrder.getPlateNumber());
        MySharedPreferences.put("SPLocationOrderNo", loadingOrder.getNumber());
        // LocationSdkService is started only when both order number and plate number are
        // non-empty, after its inputs are stored; otherwise it is stopped.
        if (!"".equals(loadingOrder.getNumber()) && !"".equals(loadingOrder.getPlateNumber())) {
            MySharedPreferences.put("SPOrderNo", loadingOrder.getNumber());
            MySharedPreferences.put("SPVehicleNumber", loadingOrder.getPlateNumber());
            MySharedPreferences.put("SPDriverName", loadingOrder.getDriverName());
            startService(new Intent(this, LocationSdkService.class));
        } else {
            stopService(new Intent(this, LocationSdkService.class));
        }
    }

    @Override
    public void onGetNoLoadingOrderSuccess() {
        // Clearing these keys makes the next fix stop the notification and floating button and
        // skip the stop and batch paths.
        handler.postDelayed(runnable, POLL_INTERVAL);
        MySharedPreferences.put("SPLocationOrderNo", "");
        MySharedPreferences.put("SPLocationCarNo", "");
        MySharedPreferences.put("SPLocationStartArea", "");
        MySharedPreferences.put("SPLocationEndArea", "");
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    // 销毁定位
    void stopLocation() {
        // Does nothing before the manager has been obtained.
        if (mLocationManager != null) {
            // 销毁位置监听
            mLocationManager.removeUpdates(this);
        }
    }
}
