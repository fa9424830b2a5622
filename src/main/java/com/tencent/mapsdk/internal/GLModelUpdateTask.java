/*
 * Pushes a GLModelInfo onto an existing GL model on the GL thread. The handle selects the model
 * and must be nonzero, as must the renderer's native instance; otherwise run returns without
 * touching native code.
 */
package com.tencent.mapsdk.internal;

import com.tencent.map.lib.models.GLModelInfo;

import javax.microedition.khronos.opengles.GL10;

public final class GLModelUpdateTask implements GLTaskHost.GLTask {
    final long handle;
    final GLModelInfo model;

    final MapRenderer owner;

    public GLModelUpdateTask(final MapRenderer owner, long handle, GLModelInfo modelInfo) {
        this.owner = owner;
        this.handle = handle;
        this.model = modelInfo;
    }

    @Override
    public final void run(GL10 gl) {
        if (0 == owner.nativeInstance) {

        } else if (0 == this.handle) {

        } else {
            owner.nativeBridge.nativeUpdateGLModel(owner.nativeInstance, this.handle, this.model);
        }
    }
}
