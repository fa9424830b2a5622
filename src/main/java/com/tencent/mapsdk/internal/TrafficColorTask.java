/*
 * Chooses one of three fixed traffic color sets by mode and sends it to the native bridge on the
 * GL thread.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class TrafficColorTask implements GLTaskHost.GLTask {
    final int mode;

    final MapRenderer owner;

    public TrafficColorTask(final MapRenderer owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run(GL10 gl) {
        if (0 == owner.nativeInstance) {

        } else {
            // Mode 1 and mode 2 each have their own set; every other mode, including 0 and
            // negative values, falls to the last set. All three sets share the same fourth color.
            // Mode 1 and the default set also share their first and second colors.
            if (1 == this.mode) {
                owner.nativeBridge.nativeSetTrafficColor(owner.nativeInstance, -14803236, -15611905, -9906011, -16777063);
            } else if (2 == this.mode) {
                owner.nativeBridge.nativeSetTrafficColor(owner.nativeInstance, -13752731, -14650226, -11635864, -16777063);
            } else {
                owner.nativeBridge.nativeSetTrafficColor(owner.nativeInstance, -14803236, -15611905, -11088785, -16777063);
            }
        }
    }
}
