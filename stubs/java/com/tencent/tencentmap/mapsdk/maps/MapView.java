/*
 * Plain stand-in for the Tencent map SDK's MapView (com.tencent.tencentmap.mapsdk.maps), a device
 * service that is not rebuilt here. It shows no tiles; its TencentMap keeps the overlays as state.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty frame standing where the map would draw.
 */
public class MapView extends FrameLayout {

    private TencentMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TencentMap getMap() {
        if (map == null) {
            map = new TencentMap();
        }
        return map;
    }

    // Nothing is drawn, so start, resume, pause and stop have nothing to do.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Stops the my-location layer, which hands the location source its deactivate().
     */
    public void onDestroy() {
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
    }
}
