/*
 * Sets the map scale on the GL thread by handing the double scale to the native bridge with false
 * as the last argument. This happens only once both the native instance and the map context exist.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class ScaleTask implements GLTaskHost.GLTask {
    final double scale;

    final MapRenderer owner;

    public ScaleTask(final MapRenderer owner, double scale) {
        this.owner = owner;
        this.scale = scale;
    }

    @Override
    public final void run(GL10 gl) {
        if (0 == owner.nativeInstance) {

        } else if (null == owner.mapContext) {

        } else {
            owner.nativeBridge.nativeSetScale(owner.nativeInstance, this.scale, false);
        }
    }
}
