/*
 * Gives every item the same inset on all four sides, so two neighbours sit twice the offset apart:
 * with 8 px each, items are 16 px apart and 8 px from the list edge.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the same gap, read from a dimension resource, on every side of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int mItemOffset;

    public ItemOffsetDecoration(Context context, @DimenRes int itemOffsetId) {
        mItemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set replaces whatever the superclass call wrote.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
