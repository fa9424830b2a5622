/*
 * Runs a check one second after every return to the screen and whenever reCheck is tapped. Each
 * check fills the seven permission rows, the network row, the device and app details and the
 * stored location list. check() writes limitOk, which showLocations() and report() read
 * afterwards, so both show the result of the last run. Before the first run every item reads as
 * off. Share builds its text from the labels the last check filled in.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.db.CmlLocation;
import com.zalbetro.ntocc.driver.db.DBUtil;
import com.zalbetro.ntocc.driver.utils.CheckNotifyPermissionUtils;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.NetworkUtil;
import com.zalbetro.ntocc.driver.utils.SettingUtils;

import java.util.ArrayList;
import java.util.List;

import cn.hx.permissionsetting.PermSetting;

/**
 * 运输自检: checks what the background location upload of a running waybill depends on (seven
 * permissions and settings, the network) and lists the latest location records that LocalService
 * has stored and not yet uploaded. Each failing item has a button to its system page; the result
 * can be shared as text.
 */
public class TranslateCheckActivity extends BaseMvpActivity {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.netMode)
    TextView netMode;
    @BindView(R.id.loading1)
    ImageView loading1;
    @BindView(R.id.loading2)
    ImageView loading2;
    @BindView(R.id.loading3)
    ImageView loading3;
    @BindView(R.id.limits1)
    ImageView limits1;
    @BindView(R.id.limits2)
    ImageView limits2;
    @BindView(R.id.limits3)
    ImageView limits3;
    @BindView(R.id.limits4)
    ImageView limits4;
    @BindView(R.id.limits5)
    ImageView limits5;
    @BindView(R.id.limits6)
    ImageView limits6;
    @BindView(R.id.limits7)
    ImageView limits7;
    @BindView(R.id.limits1Open)
    TextView limits1Open;
    @BindView(R.id.limits2Open)
    TextView limits2Open;
    @BindView(R.id.limits3Open)
    TextView limits3Open;
    @BindView(R.id.limits4Open)
    TextView limits4Open;
    @BindView(R.id.limits5Open)
    TextView limits5Open;
    @BindView(R.id.limits6Open)
    TextView limits6Open;
    @BindView(R.id.limits7Open)
    TextView limits7Open;
    @BindView(R.id.deviceInfo)
    TextView deviceInfo;
    @BindView(R.id.systemInfo)
    TextView systemInfo;
    @BindView(R.id.appInfo)
    TextView appInfo;
    @BindView(R.id.phoneNo)
    TextView phoneNo;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.netStatus)
    TextView netStatus;
    @BindView(R.id.loadingCount)
    TextView loadingCount;
    @BindView(R.id.unLoadCount)
    TextView unLoadCount;
    @BindView(R.id.unLoad1)
    TextView unLoad1;
    @BindView(R.id.unLoad2)
    TextView unLoad2;
    @BindView(R.id.unLoad3)
    TextView unLoad3;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.reCheck)
    TextView reCheck;
    @BindView(R.id.llUnLocation)
    LinearLayout llUnLocation;
    @BindView(R.id.location1)
    TextView location1;
    @BindView(R.id.locationDetail1)
    TextView locationDetail1;
    @BindView(R.id.location2)
    TextView location2;
    @BindView(R.id.locationDetail2)
    TextView locationDetail2;
    @BindView(R.id.location3)
    TextView location3;
    @BindView(R.id.locationDetail3)
    TextView locationDetail3;
    @BindView(R.id.location4)
    TextView location4;
    @BindView(R.id.locationDetail4)
    TextView locationDetail4;
    @BindView(R.id.location5)
    TextView location5;
    @BindView(R.id.locationDetail5)
    TextView locationDetail5;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.llChecking)
    LinearLayout llChecking;
    @BindView(R.id.llCheck)
    LinearLayout llCheck;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.loading)
    ImageView loading;

    /**
     * The seven items in limits order: location permission, GPS, notifications, battery
     * optimisation, floating window, background location, camera.
     */
    private static final String[] LIMIT_NAMES = {"定位权限", "GPS定位服务", "通知权限", "忽略电池优化", "悬浮窗权限", "后台定位权限", "相机权限"};

    /**
     * These arrays are built once the views are bound, so index i of limits, limitsOpen, limitOk
     * and LIMIT_NAMES always refers to the same item.
     */
    private ImageView[] limits;
    private TextView[] limitsOpen;
    private TextView[] locations;
    private TextView[] locationDetails;
    private TextView[] unLoads;
    /**
     * All entries are false until check() has run.
     */
    private boolean[] limitOk = new boolean[7];
    /**
     * A single handler schedules the delayed check; it is cleared on destroy.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translate_check;
    }

    @Override
    protected void initEventAndData() {
        title.setText("运输自检");
        // Array order must match LIMIT_NAMES and the order of the limitOk assignments in check().
        limits = new ImageView[]{limits1, limits2, limits3, limits4, limits5, limits6, limits7};
        limitsOpen = new TextView[]{limits1Open, limits2Open, limits3Open, limits4Open, limits5Open, limits6Open, limits7Open};
        locations = new TextView[]{location1, location2, location3, location4, location5};
        locationDetails = new TextView[]{locationDetail1, locationDetail2, locationDetail3, locationDetail4, locationDetail5};
        unLoads = new TextView[]{unLoad1, unLoad2, unLoad3};
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a settings page checks again, so a switched-on item shows as passed.
        startCheck();
    }

    @OnClick({R.id.black, R.id.limits1Open, R.id.limits2Open, R.id.limits3Open, R.id.limits4Open, R.id.limits5Open, R.id.limits6Open, R.id.limits7Open, R.id.share, R.id.reCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            // Location, background location and camera all open the app's permission page.
            case R.id.limits1Open:
            case R.id.limits6Open:
            case R.id.limits7Open:
                startActivity(PermSetting.getDefaultPermSetting(this));
                break;
            case R.id.limits2Open:
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case R.id.limits3Open:
                CheckNotifyPermissionUtils.tryJumpNotifyPage(this);
                break;
            case R.id.limits4Open:
                // Opens the system list of apps exempt from battery optimisation.
                startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                break;
            case R.id.limits5Open:
                // The package uri opens the overlay page of this app directly rather than the full
                // list.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                break;
            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is rebuilt from the current labels each time Share is tapped.
                intent.putExtra(Intent.EXTRA_TEXT, report());
                startActivity(Intent.createChooser(intent, "分享自检结果"));
                break;
            case R.id.reCheck:
                startCheck();
                break;
        }
    }

    /**
     * Shows the checking state for a moment, then the results.
     */
    private void startCheck() {
        llChecking.setVisibility(View.VISIBLE);
        llCheck.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        // Removing pending runs first keeps only one check queued when onResume and the button
        // fire close together.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::check, 1000);
    }

    /**
     * Reads every item fresh, counts failures, then fills the network, device and location
     * sections before it swaps the checking panel for the results.
     */
    private void check() {
        if (llChecking == null) {
            return;
        }
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        limitOk[0] = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        limitOk[1] = SettingUtils.checkGpsIsOpen(this);
        limitOk[2] = NotificationManagerCompat.from(this).areNotificationsEnabled();
        limitOk[3] = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        limitOk[4] = Settings.canDrawOverlays(this);
        // Before Android 10 there is no separate background location permission, so item six
        // follows the fine location result.
        limitOk[5] = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? limitOk[0] : granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        limitOk[6] = granted(Manifest.permission.CAMERA);
        // For example, notifications and camera off give failed 2, the text "2项未通过" and the
        // unchecked icon on the first row.
        int failed = 0;
        for (int i = 0; i < limits.length; i++) {
            limits[i].setImageResource(limitOk[i] ? R.mipmap.checked : R.mipmap.check);
            limitsOpen[i].setVisibility(limitOk[i] ? View.GONE : View.VISIBLE);
            if (!limitOk[i]) {
                failed++;
            }
        }
        unLoadCount.setText(failed == 0 ? "全部通过" : failed + "项未通过");
        loading1.setImageResource(failed == 0 ? R.mipmap.checked : R.mipmap.check);

        // Only a network state of 1 counts as online; the mode label then tells WIFI from mobile
        // by the active network type.
        boolean online = NetworkUtil.getNetState(this) == 1;
        netStatus.setText(online ? "网络正常" : "网络不可用");
        netMode.setText(online ? (isWifi() ? "WIFI" : "移动网络") : "无网络");
        loading2.setImageResource(online ? R.mipmap.checked : R.mipmap.check);

        deviceInfo.setText(Build.MANUFACTURER + " " + Build.MODEL);
        systemInfo.setText("Android " + Build.VERSION.RELEASE);
        appInfo.setText(GlobalUtil.getVerName(this));
        phoneNo.setText(MySharedPreferences.getCellPhone());
        time.setText(DateUtil.getCurrentTime());

        showLocations();

        llChecking.setVisibility(View.GONE);
        llCheck.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        // Each run shows the results from the top.
        scrollView.scrollTo(0, 0);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the answer is false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The local store holds the fixes LocalService has recorded for the running waybill since its
     * last upload; the newest five are shown.
     */
    private void showLocations() {
        String order = MySharedPreferences.getLocationOrderNo();
        // A missing or empty waybill number shows a placeholder text in its place.
        orderNo.setText(order == null || order.isEmpty() ? "当前无运输中运单" : order);
        List<CmlLocation> records = new ArrayList<>();
        // Records are filtered to the stored waybill number; with a null order none match, so the
        // list stays empty.
        if (DBUtil.getInstance().getCmlLocationAll() != null) {
            for (CmlLocation location : DBUtil.getInstance().getCmlLocationAll()) {
                if (order != null && order.equals(location.getOrderNumber())) {
                    records.add(location);
                }
            }
        }
        loadingCount.setText(records.size() + "条");
        for (int i = 0; i < locations.length; i++) {
            if (i < records.size()) {
                // Counting back from the end fills slot 0 with the last stored record. With seven
                // records the slots show indexes 6, 5, 4, 3 and 2; with two records, slots 2 to 4
                // are cleared.
                CmlLocation location = records.get(records.size() - 1 - i);
                locations[i].setText(DateUtil.timedate1(location.getCollectTime()));
                locationDetails[i].setText(location.getAddr() + "（" + location.getLng() + "，" + location.getLat() + "）");
            } else {
                locations[i].setText("");
                locationDetails[i].setText("");
            }
        }
        llLocation.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        llUnLocation.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // The third row passes only when at least one record is stored.
        loading3.setImageResource(records.isEmpty() ? R.mipmap.check : R.mipmap.checked);
        // Without records the likely causes are listed, failing items first.
        List<String> tips = new ArrayList<>();
        // Tips for failing items come in LIMIT_NAMES order, followed by two general hints. The
        // three unLoads slots take them from the front, so with five failing items only the first
        // three appear.
        for (int i = 0; i < limitOk.length; i++) {
            if (!limitOk[i]) {
                tips.add("请开启" + LIMIT_NAMES[i]);
            }
        }
        tips.add("请保持应用在后台运行");
        tips.add("请确认有运输中的运单");
        for (int i = 0; i < unLoads.length; i++) {
            unLoads[i].setText((i + 1) + "、" + tips.get(i));
        }
    }

    /**
     * The result as plain text for sharing.
     */
    private String report() {
        // Reads the labels that check() filled in, so the text reflects the last run and does not
        // check again.
        StringBuilder builder = new StringBuilder("运输自检 ").append(time.getText()).append("\n");
        builder.append("设备：").append(deviceInfo.getText()).append(" ").append(systemInfo.getText()).append("\n");
        builder.append("版本：").append(appInfo.getText()).append("\n");
        builder.append("手机号：").append(phoneNo.getText()).append("\n");
        builder.append("运单：").append(orderNo.getText()).append("\n");
        builder.append("网络：").append(netMode.getText()).append(" ").append(netStatus.getText()).append("\n");
        // One line per item, taken from limitOk.
        for (int i = 0; i < LIMIT_NAMES.length; i++) {
            builder.append(LIMIT_NAMES[i]).append("：").append(limitOk[i] ? "已开启" : "未开启").append("\n");
        }
        builder.append("未上传定位：").append(loadingCount.getText());
        return builder.toString();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending check so that it cannot run after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
