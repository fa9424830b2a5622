/*
 * Sets the displayed indoor floor on the GL thread by passing floor to the native bridge. Nothing
 * happens until the renderer has both a native instance and a map context.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class IndoorFloorTask implements GLTaskHost.GLTask {
    final int floor;

    final MapRenderer owner;

    public IndoorFloorTask(final MapRenderer owner, int floor) {
        this.owner = owner;
        this.floor = floor;
    }

    @Override
    public final void run(GL10 gl) {
        if (0 == owner.nativeInstance) {

        } else if (null == owner.mapContext) {

        } else {
            owner.nativeBridge.nativeSetIndoorFloor(owner.nativeInstance, this.floor);
        }
    }
}
