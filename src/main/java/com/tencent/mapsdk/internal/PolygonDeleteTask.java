/*
 * Deletes polygons through the native bridge on the GL thread, passing index, count and the ids
 * array through unchanged.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class PolygonDeleteTask implements GLTaskHost.GLTask {
    final int index;
    final int[] ids;
    final int count;

    final MapRenderer owner;

    public PolygonDeleteTask(final MapRenderer owner, int index, int count, int[] ids) {
        this.owner = owner;
        this.index = index;
        this.count = count;
        this.ids = ids;
    }

    @Override
    public final void run(GL10 gl) {
        // Skipped when the native instance is 0, index is negative or the map context is null; an
        // index of 0 is accepted.
        if (0 == owner.nativeInstance) {

        } else if (index < 0) {

        } else if (null == (owner.mapContext)) {

        } else {
            owner.nativeBridge.nativeDeletePolygon(owner.nativeInstance, this.index, this.count, this.ids);
        }
    }
}
