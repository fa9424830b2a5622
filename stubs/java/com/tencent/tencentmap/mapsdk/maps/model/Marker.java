/*
 * Plain stand-in for the Tencent map SDK's Marker (com.tencent.tencentmap.mapsdk.maps.model), a
 * device service that is not rebuilt here.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

/**
 * A marker on the map, made by TencentMap.addMarker. remove() takes it off the map.
 */
public class Marker {

    private final MarkerOptions options;
    private final List<Marker> owner;
    private boolean clickable;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }
}
