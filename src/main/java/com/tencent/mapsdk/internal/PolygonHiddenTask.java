/*
 * Shows or hides polygons on the GL thread by passing the start index, count, hidden flag and ids
 * array to the native bridge as given.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class PolygonHiddenTask implements GLTaskHost.GLTask {
    final int index;
    final boolean hidden;
    final int[] ids;
    final int count;

    final MapRenderer owner;

    public PolygonHiddenTask(final MapRenderer owner, int start, int count, boolean hidden, int[] ids) {
        this.owner = owner;
        this.index = start;
        this.count = count;
        this.hidden = hidden;
        this.ids = ids;
    }

    @Override
    public final void run(GL10 gl) {
        // The same three guards as PolygonDeleteTask apply. A zero native instance, a negative
        // start index such as -1, or a null map context leaves polygon visibility as it was.
        if (0 == owner.nativeInstance) {

        } else if (index < 0) {

        } else if (null == owner.mapContext) {


        } else {
            owner.nativeBridge.nativeSetPolygonHidden(owner.nativeInstance, this.index, this.count, this.hidden, this.ids);
        }
    }
}
