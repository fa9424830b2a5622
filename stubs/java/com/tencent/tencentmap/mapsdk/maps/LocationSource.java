/*
 * Plain stand-in for the Tencent map SDK's LocationSource (com.tencent.tencentmap.mapsdk.maps), a
 * device service that is not rebuilt here.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

/**
 * Feeds the map's my-location layer. The map calls activate when the layer is turned on.
 */
public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
