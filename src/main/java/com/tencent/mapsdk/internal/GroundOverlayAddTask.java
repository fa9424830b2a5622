/*
 * Creates a ground overlay through the native bridge and hands back its native id as a Long.
 * Unlike the GL tasks nearby, it is a CallbackRunnable, so its run returns a value to the caller.
 */
package com.tencent.mapsdk.internal;

import com.tencent.map.lib.models.GroundOverlayInfo;
import com.tencent.map.tools.CallbackRunnable;

public final class GroundOverlayAddTask implements CallbackRunnable {
    final GroundOverlayInfo info;

    final MapRenderer owner;

    public GroundOverlayAddTask(final MapRenderer owner, GroundOverlayInfo groundOverlayInfo) {
        this.owner = owner;
        this.info = groundOverlayInfo;
    }

    @Override
    public final Object run() {
        if (0 == owner.nativeInstance) {
        } else if (null == this.info) {
        } else if (!this.info.checkValid()) {
        } else {
            return Long.valueOf(owner.nativeBridge.nativeAddGroundOverlay(owner.nativeInstance, this.info));
        }
        // Reached when the native instance is 0, info is null or info.checkValid() fails, so 0L
        // marks a rejected add.
        return Long.valueOf(0L);
    }
}
