package com.zalbetro.ntocc.driver.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens driving navigation to a point in an installed map app. Coordinates are GCJ-02 (as the
 * Tencent map gives them); each app is told so. When the app is not installed the user is told
 * with a toast. (On Android 11+ the manifest's <queries> must name the three map packages for the
 * check to see them.)
 */
public class NavigationUtil {

    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 百度地图
     */
    public static void goToBaiduMap(Activity activity, double lat, double lng, String name) {
        String uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + encode(name) + "&coord_type=gcj02&mode=driving&src=" + activity.getPackageName();
        open(activity, uri, PN_BAIDU_MAP, "请先安装百度地图");
    }

    /**
     * 高德地图
     */
    public static void goToGaodeMap(Activity activity, double lat, double lng, String name) {
        String uri = "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + encode(name) + "&dev=0&t=0";
        open(activity, uri, PN_GAODE_MAP, "请先安装高德地图");
    }

    /**
     * 腾讯地图
     */
    public static void goToTencentMap(Activity activity, double lat, double lng, String name) {
        String uri = "qqmap://map/routeplan?type=drive&to=" + encode(name) + "&tocoord=" + lat + "," + lng
                + "&referer=" + activity.getPackageName();
        open(activity, uri, PN_TENCENT_MAP, "请先安装腾讯地图");
    }

    private static void open(Activity activity, String uri, String packageName, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, notInstalled, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(intent);
    }

    private static String encode(String name) {
        return name == null ? "" : Uri.encode(name);
    }
}
