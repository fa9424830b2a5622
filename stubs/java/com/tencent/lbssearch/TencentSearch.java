/*
 * Plain stand-in for the Tencent search SDK's TencentSearch (com.tencent.lbssearch), a service that
 * is not rebuilt here. Geocoding hands on to android.location.Geocoder.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * Search calls; answers come on the main thread.
 */
public class TencentSearch {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The key and secret are for the web service; the device geocoder needs neither.
     */
    public TencentSearch(Context context, String key, String secretKey) {
        this.context = context;
    }

    /**
     * onSuccess with the first place the Geocoder finds for the address; onFailure when it finds
     * none or cannot be reached.
     */
    public void address2geo(Address2GeoParam param, final HttpResponseListener<BaseObject> listener) {
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(param.getAddress(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer(addresses, null, listener);
                }

                @Override
                public void onError(String errorMessage) {
                    answer(null, errorMessage, listener);
                }
            });
            return;
        }
        try {
            answer(geocoder.getFromLocationName(param.getAddress(), 1), null, listener);
        } catch (IOException | IllegalArgumentException e) {
            answer(null, e.getMessage(), listener);
        }
    }

    private void answer(final List<Address> addresses, final String error,
                        final HttpResponseListener<BaseObject> listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (addresses == null || addresses.isEmpty() || !addresses.get(0).hasLatitude()
                        || !addresses.get(0).hasLongitude()) {
                    listener.onFailure(-1, error != null ? error : "no place found for the address", null);
                    return;
                }
                Address2GeoResultObject object = new Address2GeoResultObject();
                object.result = new Address2GeoResultObject.Address2GeoResult();
                object.result.latLng = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
                listener.onSuccess(0, object);
            }
        });
    }
}
