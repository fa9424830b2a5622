/*
 * Updates an intersection overlay on the GL thread from an IntersectionOverlayInfo.
 */
package com.tencent.mapsdk.internal;

import com.tencent.map.lib.models.IntersectionOverlayInfo;

import javax.microedition.khronos.opengles.GL10;

public final class IntersectionOverlayUpdateTask implements GLTaskHost.GLTask {
    final long handle;
    final IntersectionOverlayInfo info;

    final MapRenderer owner;

    public IntersectionOverlayUpdateTask(final MapRenderer mapRenderer, long handle, IntersectionOverlayInfo intersectionOverlayInfo) {
        this.owner = mapRenderer;
        this.handle = handle;
        this.info = intersectionOverlayInfo;
    }

    @Override
    public final void run(GL10 gl) {
        if (0 == owner.nativeInstance) {

        } else if (0 == this.handle) {

        } else {
            // This native call takes only the handle and info, not the native instance. The
            // nonzero native instance check above still gates it, and a handle of 0 skips it.
            owner.nativeBridge.nativeUpdateIntersectionOverlay(this.handle, this.info);
        }
    }
}
