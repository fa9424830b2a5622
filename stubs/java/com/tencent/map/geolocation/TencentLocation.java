/*
 * Plain stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation), a
 * device service that is not rebuilt here. Values come from an android.location.Location; the
 * address and city from android.location.Geocoder when first read.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;

/**
 * One fix handed to a TencentLocationListener.
 */
public class TencentLocation {

    public static final int ERROR_OK = 0;

    private final Context context;
    private final Location location;
    private Address address;
    private boolean geocoded;

    public TencentLocation(Context context, Location location) {
        this.context = context;
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public double getAltitude() {
        return location.getAltitude();
    }

    public float getAccuracy() {
        return location.getAccuracy();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    public float getBearing() {
        return location.getBearing();
    }

    /**
     * The heading in degrees; here the bearing of the fix.
     */
    public double getDirection() {
        return location.getBearing();
    }

    /**
     * The first address line the Geocoder gives for the fix, or "" when it gives none.
     */
    public String getAddress() {
        Address a = address();
        return a != null && a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
    }

    public String getCity() {
        Address a = address();
        return a != null && a.getLocality() != null ? a.getLocality() : "";
    }

    /**
     * The Geocoder gives no administrative division code, so this is always "".
     */
    public String getadCode() {
        return "";
    }

    private Address address() {
        if (!geocoded) {
            geocoded = true;
            try {
                List<Address> list = new Geocoder(context).getFromLocation(getLatitude(), getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    address = list.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                // No geocoder service or no network: the fix stays without an address.
            }
        }
        return address;
    }

    @Override
    public String toString() {
        return "TencentLocation{lat=" + getLatitude() + ", lng=" + getLongitude()
                + ", accuracy=" + getAccuracy() + ", provider=" + location.getProvider() + "}";
    }
}
