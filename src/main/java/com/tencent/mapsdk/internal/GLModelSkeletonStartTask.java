/*
 * Starts a skeleton animation on a GL model from the GL thread, forwarding animation, speed and
 * loop to the native bridge unchanged.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class GLModelSkeletonStartTask implements GLTaskHost.GLTask {
    final long handle;
    final int animation;
    final float speed;
    final boolean loop;

    final MapRenderer owner;

    public GLModelSkeletonStartTask(final MapRenderer owner, long handle, int animation, float speed, boolean loop) {
        this.owner = owner;
        this.handle = handle;
        this.animation = animation;
        this.speed = speed;
        this.loop = loop;
    }

    @Override
    public final void run(GL10 gl) {
        // Does nothing when the renderer has no native instance or when the model handle is 0;
        // both must be nonzero for the native call to run.
        if (0 == owner.nativeInstance) {

        } else if (0 == this.handle) {

        } else {
            owner.nativeBridge.nativeStartGLModelSkeletonAnimation(owner.nativeInstance, this.handle, this.animation, this.speed, this.loop);
        }
    }
}
