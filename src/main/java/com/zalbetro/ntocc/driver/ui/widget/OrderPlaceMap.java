/*
 * Draws an order's loading or unloading point on a Tencent map and keeps a marker on the driver's
 * position. The constructor does all the setup in one pass. It hooks the map's container to the
 * scroll view, places the point marker and an optional fence circle, and shows the stored last
 * position. It then registers itself for location updates every 3 seconds. Each fix rewrites the
 * string fields mLat, mLng and mAddress, which the owning dialog reads directly at submit time, so
 * the host must call stop() when it is destroyed.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.zalbetro.ntocc.driver.base.MapContainer;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

/**
 * The map of the loading and unloading dialogs: the order's place with its fence circle, and the
 * driver's position, first the last one stored, then each fix the location manager reports. The
 * position is kept as text, the way the requests send it; stop() ends the updates.
 */
class OrderPlaceMap implements TencentLocationListener {
    private TencentMap mTencentMap;
    private TencentLocationManager mLocationManager;
    private Marker locationMarker;
    //当前位置
    String mLat = null;
    String mLng = null;
    String mAddress = null;

    /**
     * placeLat and placeLng are boxed: if either is null, no point marker or circle is drawn, but
     * the driver's position still is. fenceRadius is cast to int for the circle.
     */
    OrderPlaceMap(Context context, MapView mapView, MapContainer mapContainer, NestedScrollView scrollView,
                  Double placeLat, Double placeLng, int placeIcon, boolean fence, long fenceRadius) {
        // 地图在滚动区域内，触摸地图时不让外层滚动
        mapContainer.setScrollView(scrollView);
        mTencentMap = mapView.getMap();
        // 装卸货地点及围栏
        if (placeLat != null && placeLng != null) {
            LatLng placeLatLng = new LatLng(placeLat, placeLng);
            // anchor(0.5, 1) puts the bottom centre of the icon on the point, so the icon's lower
            // tip marks the place.
            mTencentMap.addMarker(new MarkerOptions(placeLatLng).icon(BitmapDescriptorFactory
                    .fromResource(placeIcon)).anchor(0.5f, 1));
            if (fence) {
                // The fill is the stroke colour with alpha 0x50 (80 of 255, about 31% opaque), so
                // the map stays visible inside the fence.
                mTencentMap.addCircle(new CircleOptions()
                        .center(placeLatLng)
                        .radius((int) fenceRadius)
                        .fillColor(Color.parseColor("#5026b637"))
                        .strokeColor(Color.parseColor("#26b637"))
                        .strokeWidth(5));
            }
        }
        // 先用最近一次定位，再持续更新
        mLat = MySharedPreferences.getLocationLat();
        mLng = MySharedPreferences.getLocationLon();
        mAddress = MySharedPreferences.getLocationAddr();
        // Shows the stored position at once, if there is one, before the first fix arrives.
        showLocation();
        // A failure here is only logged; mLocationManager may then stay null, which stop() checks
        // for.
        try {
            mLocationManager = TencentLocationManager.getInstance(context);
            TencentLocationRequest request = TencentLocationRequest.create();
            // Asks for a fix every 3000 ms with GPS allowed; the request level sets how much place
            // detail each fix carries.
            request.setInterval(3000).setAllowGPS(true);
            request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
            mLocationManager.requestLocationUpdates(request, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the string position back to numbers and moves the position marker there. Null or
     * empty text does nothing, and text that is not a number is logged, leaving the marker and
     * camera as they were.
     */
    private void showLocation() {
        if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)) {
            return;
        }
        try {
            LatLng latLng = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
            // Removing the old marker before adding the new one keeps exactly one position marker,
            // however many fixes arrive.
            if (locationMarker != null) {
                locationMarker.remove();
            }
            locationMarker = mTencentMap.addMarker(new MarkerOptions(latLng).title("当前位置"));
            // Recentres on every fix at zoom 15 with the other two camera values at 0, so a driver
            // who pans the map is moved back with the next fix.
            mTencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            mLat = "" + tencentLocation.getLatitude();
            mLng = "" + tencentLocation.getLongitude();
            if (!TextUtils.isEmpty(tencentLocation.getAddress())) {
                mAddress = tencentLocation.getAddress();
            }
            showLocation();
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * Unregisters this listener; does nothing when no manager was obtained.
     */
    void stop() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }
}
