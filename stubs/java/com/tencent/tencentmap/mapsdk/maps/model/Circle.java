/*
 * Plain stand-in for the Tencent map SDK's Circle (com.tencent.tencentmap.mapsdk.maps.model), a
 * device service that is not rebuilt here.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

/**
 * A circle on the map, made by TencentMap.addCircle. remove() takes it off the map.
 */
public class Circle {

    private final CircleOptions options;
    private final List<Circle> owner;

    public Circle(CircleOptions options, List<Circle> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }
}
