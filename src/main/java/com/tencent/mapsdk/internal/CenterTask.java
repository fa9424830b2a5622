/*
 * Recenters the map on the GL thread. Once the renderer has both a native instance and a map
 * context, run passes the stored GeoPoint to the native bridge, with false as the last argument.
 */
package com.tencent.mapsdk.internal;

import com.tencent.map.lib.models.GeoPoint;

import javax.microedition.khronos.opengles.GL10;

public final class CenterTask implements GLTaskHost.GLTask {
    final GeoPoint center;

    final MapRenderer owner;

    public CenterTask(final MapRenderer owner, GeoPoint geoPoint) {
        this.owner = owner;
        this.center = geoPoint;
    }

    @Override
    public final void run(GL10 gl) {
        if (0 == owner.nativeInstance) {

        } else if (null == owner.mapContext) {

        } else {
            owner.nativeBridge.nativeSetCenter(owner.nativeInstance, this.center, false);
        }
    }
}
