/*
 * Re-sends an existing overlay's state by fanning out into a chain of smaller tasks queued on the
 * same renderer. run first calls MapRenderer.access$22000 with the overlay and ignores its result.
 * It then queues the visibility, refresh, style, highlight-or-display, position, text and layout
 * tasks in that order, so the layout task always comes last.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class OverlayUpdateTask implements GLTaskHost.GLTask {
    final OverlayItem overlay;

    final MapRenderer owner;

    public OverlayUpdateTask(final MapRenderer owner, OverlayItem overlay) {
        this.owner = owner;
        this.overlay = overlay;
    }

    @Override
    public final void run(GL10 gl) {
        // A null overlay or a nativeId of -1 skips the whole update, and no tasks are queued.
        if (null == this.overlay) {

        } else if (-1 == this.overlay.nativeId) {

        } else {
            MapRenderer.access$22000(owner, this.overlay);
            if (0 != owner.nativeInstance) {
                owner.queueTask(new OverlayVisibilityTask(owner, this.overlay));
            }
            // The refresh task, like the layout task at the end, is queued even while the native
            // instance is 0. Each of the other tasks checks the native instance before it is
            // queued.
            owner.queueTask(new OverlayRefreshTask(owner, this.overlay));
            if (0 != owner.nativeInstance) {
                owner.queueTask(new OverlayStyleTask(owner, this.overlay));
            }
            // Exactly one of the highlight task or the display task is queued, chosen by
            // options.highlighted.
            if (this.overlay.options.highlighted) {
                if (0 != owner.nativeInstance) {
                    owner.queueTask(new OverlayHighlightTask(owner, this.overlay));
                }
            } else if (0 != owner.nativeInstance) {
                owner.queueTask(new OverlayDisplayTask(owner, this.overlay));
            }
            if (0 != owner.nativeInstance) {
                owner.queueTask(new OverlayPositionTask(owner, this.overlay));
            }
            // The text task is queued only when ValueUtils.isEmpty reports options.text as
            // non-empty.
            if (ValueUtils.isEmpty(this.overlay.options.text)
                    || 0 == owner.nativeInstance) {
            } else {
                owner.queueTask(new OverlayTextTask(owner, this.overlay));
            }
            owner.queueTask(new OverlayLayoutTask(owner, this.overlay));
        }
    }
}
