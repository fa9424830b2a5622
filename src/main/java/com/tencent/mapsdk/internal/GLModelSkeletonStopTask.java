/*
 * Stops the skeleton animation of the GL model identified by handle, on the GL thread. The task
 * does nothing while the renderer's native instance is 0 or when handle is 0.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class GLModelSkeletonStopTask implements GLTaskHost.GLTask {
    final long handle;

    final MapRenderer owner;

    public GLModelSkeletonStopTask(final MapRenderer owner, long handle) {
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public final void run(GL10 gl) {
        if (0 == owner.nativeInstance) {

        } else if (0 == this.handle) {

        } else {
            owner.nativeBridge.nativeStopGLModelSkeletonAnimation(owner.nativeInstance, this.handle);
        }
    }
}
