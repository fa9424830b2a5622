/*
 * Selects a material variant for the native object identified by handle, on the GL thread. The
 * variant index is forwarded as is, and the call is skipped when the native instance or the handle
 * is 0.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class MaterialVariantTask implements GLTaskHost.GLTask {
    final long handle;
    final int variant;

    final MapRenderer owner;

    public MaterialVariantTask(final MapRenderer owner, long handle, int variant) {
        this.owner = owner;
        this.handle = handle;
        this.variant = variant;
    }

    @Override
    public final void run(GL10 gl) {
        if (0 == owner.nativeInstance) {

        } else if (0 == this.handle) {

        } else {
            owner.nativeBridge.nativeSetMaterialVariant(owner.nativeInstance, this.handle, this.variant);
        }
    }
}
