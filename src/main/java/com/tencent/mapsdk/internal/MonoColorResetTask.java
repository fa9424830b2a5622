/*
 * Clears a mono color applied by MonoColorTask to the object identified by handle. It runs on the
 * GL thread and is skipped when the native instance or the handle is 0.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class MonoColorResetTask implements GLTaskHost.GLTask {
    final long handle;

    final MapRenderer owner;

    public MonoColorResetTask(final MapRenderer owner, long handle) {
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public final void run(GL10 gl) {
        if (0 == owner.nativeInstance) {

        } else if (0 == this.handle) {

        } else {
            owner.nativeBridge.nativeResetMonoColor(owner.nativeInstance, this.handle);
        }
    }
}
