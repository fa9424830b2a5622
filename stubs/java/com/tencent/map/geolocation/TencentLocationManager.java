/*
 * Plain stand-in for the Tencent location SDK's TencentLocationManager
 * (com.tencent.map.geolocation), a device service that is not rebuilt here. It hands on to
 * android.location.LocationManager: GPS when allowed and on, else the network provider.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * One manager per application. Each listener holds at most one registration: asking again
 * replaces it.
 */
public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> registrations = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /**
     * The stand-in sends nothing anywhere, so the privacy consent changes nothing here.
     */
    public static void setUserAgreePrivacy(boolean agree) {
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.myLooper());
    }

    /**
     * Returns 0 when updates are on their way, 1 when the device has no provider switched on or
     * the app may not read the location.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener,
                                      Looper looper) {
        removeUpdates(listener);
        String provider = null;
        if (request.isAllowGPS() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            return 1;
        }
        LocationListener forward = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new TencentLocation(context, location), TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onStatusChanged(String name, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String name) {
            }

            @Override
            public void onProviderDisabled(String name) {
            }
        };
        try {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, forward,
                    looper != null ? looper : Looper.getMainLooper());
        } catch (SecurityException e) {
            return 1;
        }
        registrations.put(listener, forward);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener forward = registrations.remove(listener);
        if (forward != null) {
            locationManager.removeUpdates(forward);
        }
    }
}
