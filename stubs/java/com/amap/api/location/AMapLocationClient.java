/*
 * Plain stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location), a device
 * service that is not rebuilt here. It hands on to android.location.LocationManager (GPS when on,
 * else the network provider) and fills the address from android.location.Geocoder.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Delivers fixes to its listener on the main thread between startLocation and stopLocation.
 */
public class AMapLocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final LocationListener forward = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            AMapLocation fix = new AMapLocation(location);
            if (option.isNeedAddress()) {
                fix.setAddress(addressOf(location));
            }
            if (option.isOnceLocation()) {
                stopLocation();
            }
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Without a provider switched on, or without the location permission, the listener gets one
     * failed fix at once.
     */
    public void startLocation() {
        stopLocation();
        String provider = null;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        try {
            if (provider != null) {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, forward, Looper.getMainLooper());
                return;
            }
        } catch (SecurityException e) {
            // Reported below as a failed fix.
        }
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(LocationManager.GPS_PROVIDER,
                    AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION,
                    "no location provider is on, or the location permission is missing"));
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(forward);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private String addressOf(Location location) {
        try {
            List<Address> list = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                return list.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // No geocoder service or no network: the fix stays without an address.
        }
        return "";
    }
}
