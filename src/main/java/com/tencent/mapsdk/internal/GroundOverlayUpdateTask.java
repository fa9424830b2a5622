/*
 * Applies new GroundOverlayInfo to the ground overlay identified by handle, on the GL thread.
 */
package com.tencent.mapsdk.internal;

import com.tencent.map.lib.models.GroundOverlayInfo;

import javax.microedition.khronos.opengles.GL10;

public final class GroundOverlayUpdateTask implements GLTaskHost.GLTask {
    final long handle;
    final GroundOverlayInfo info;

    final MapRenderer owner;

    public GroundOverlayUpdateTask(final MapRenderer owner, long handle, GroundOverlayInfo groundOverlayInfo) {
        this.owner = owner;
        this.handle = handle;
        this.info = groundOverlayInfo;
    }

    @Override
    public final void run(GL10 gl) {
        // Both the renderer's native instance and handle must be nonzero. A handle of 0, such as
        // the 0L returned by a rejected GroundOverlayAddTask, makes the update do nothing.
        if (0 == owner.nativeInstance) {

        } else if (0 == this.handle) {

        } else {
            owner.nativeBridge.nativeUpdateGroundOverlay(owner.nativeInstance, this.handle, this.info);
        }
    }
}
