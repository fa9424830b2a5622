/*
 * Tints the object identified by handle with a single color on the GL thread; MonoColorResetTask
 * undoes the tint.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class MonoColorTask implements GLTaskHost.GLTask {
    final long handle;
    final float red;
    final float green;
    final float blue;

    final MapRenderer owner;

    public MonoColorTask(final MapRenderer owner, long handle, float red, float green, float blue) {
        this.owner = owner;
        this.handle = handle;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public final void run(GL10 gl) {
        if (0 == owner.nativeInstance) {

        } else if (0 == this.handle) {

        } else {
            // The red, green and blue values reach native code unchanged, with no clamping here. A
            // zero native instance or handle skips the call.
            owner.nativeBridge.nativeSetMonoColor(owner.nativeInstance, this.handle, this.red, this.green, this.blue);
        }
    }
}
