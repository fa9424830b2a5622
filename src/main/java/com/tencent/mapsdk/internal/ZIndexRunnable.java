/*
 * Resolves the native id of an overlay and returns it to the caller as a CallbackRunnable result.
 */
package com.tencent.mapsdk.internal;

import com.tencent.map.tools.CallbackRunnable;

public final class ZIndexRunnable implements CallbackRunnable {
    final OverlayItem overlay;

    final MapRenderer owner;

    public ZIndexRunnable(final MapRenderer owner, OverlayItem overlay) {
        this.owner = owner;
        this.overlay = overlay;
    }

    @Override
    public final Object run() {
        // A known nativeId is returned directly. A nativeId of -1 falls through to
        // MapRenderer.access$22000, whose result is returned. A null overlay yields -1.
        if (null != this.overlay) {
            if (-1 != this.overlay.nativeId) {
                return Integer.valueOf(this.overlay.nativeId);
            }
            return MapRenderer.access$22000(this.owner, this.overlay);
        }
        return Integer.valueOf(-1);
    }
}
