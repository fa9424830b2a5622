/*
 * Turns a list of strings into a wheel whose whole position is one scroll distance, offset, kept
 * between 0 and (size - 1) x itemHeight. While a finger drags, touch input moves offset directly;
 * after release an OverScroller moves it, and computeScroll copies the scroller's position into
 * offset each frame. When motion ends, settle either starts a short scroll to the nearest row or,
 * once offset sits exactly on a row, updates selectedPosition and calls the listener. onDraw
 * derives each row's place and style from offset alone.
 */
package com.zalbetro.ntocc.driver.ui.views.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: five rows visible, the middle row is the selection. Drag or fling to
 * turn it, or tap a row to bring it to the middle; it always comes to rest on a row. When it
 * settles on a new row the OnItemSelectedListener is told. setItems does not call the listener.
 */
public class WheelView extends View {
    /**
     * Number of rows the default height is sized for.
     */
    private static final int VISIBLE_COUNT = 5;

    private List<String> items = new ArrayList<>();
    /**
     * Changed only in setItems and settle; settle compares against it, so the listener fires only
     * for a new row.
     */
    private int selectedPosition = 0;
    private OnItemSelectedListener onItemSelectedListener;

    private Paint mTextPaint;
    private Paint mLinePaint;
    /**
     * Row height in pixels (40dp); offsets, taps and snapping are all measured in multiples of it.
     */
    private int itemHeight;
    private float textSizeNormal;
    private float textSizeSelected;

    /**
     * 当前滚动距离：第 i 项位于中间时为 i * itemHeight
     */
    private int offset = 0;
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float lastY;
    private float downY;
    /**
     * True from ACTION_DOWN until UP or CANCEL; it keeps computeScroll from snapping the wheel
     * while a finger holds it.
     */
    private boolean touching = false;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textSizeNormal = 15 * getResources().getDisplayMetrics().scaledDensity;
        textSizeSelected = 17 * getResources().getDisplayMetrics().scaledDensity;
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(density);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setItems(List<String> list, int index) {
        // Any fling or snap is stopped first, otherwise the scroller would overwrite the new
        // offset on the next frame.
        mScroller.forceFinished(true);
        items = list == null ? new ArrayList<>() : list;
        // An index outside the list falls back to 0. With an empty list selectedPosition is 0 and
        // getSelectedItem returns the empty string.
        if (index < 0 || index >= items.size()) {
            index = 0;
        }
        selectedPosition = index;
        // The offset is set directly, with no animation and no listener call.
        offset = index * itemHeight;
        invalidate();
    }

    public String getSelectedItem() {
        if (items.isEmpty()) {
            return "";
        }
        return items.get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows tall by default (200dp), but through resolveSize an exact or smaller limit
        // from the parent wins.
        int height = resolveSize(itemHeight * VISIBLE_COUNT, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines frame the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
        for (int i = 0; i < items.size(); i++) {
            // A row's centre moves up as offset grows. With itemHeight 120 and offset 240, row 2
            // sits at the centre and row 0 is two rows above it.
            float itemCenter = centerY + i * itemHeight - offset;
            // Rows more than one row beyond either edge are skipped.
            if (itemCenter < -itemHeight || itemCenter > getHeight() + itemHeight) {
                continue;
            }
            float distance = Math.abs(itemCenter - centerY);
            // A row within half a row of the centre is drawn larger and darker, so the highlight
            // moves as the wheel turns, before the selection changes.
            boolean selected = distance < itemHeight / 2f;
            mTextPaint.setTextSize(selected ? textSizeSelected : textSizeNormal);
            mTextPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on itemCenter.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2;
            canvas.drawText(items.get(i), centerX, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, every event is consumed and ignored.
        if (items.isEmpty()) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                touching = true;
                lastY = event.getY();
                downY = lastY;
                // Keeps a scrolling parent from taking over vertical drags on the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // Dragging down moves the content down, so offset shrinks by dy; clamp stops it at
                // the first and last rows.
                offset = clamp(offset - (int) dy);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                mVelocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                // Movement smaller than the touch slop counts as a tap. Otherwise a fast enough
                // release flings and a slow one snaps to the nearest row.
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // 点击某一行：滚到该行
                    int tapped = Math.round((offset + event.getY() - getHeight() / 2f) / itemHeight);
                    scrollToPosition(Math.max(0, Math.min(items.size() - 1, tapped)));
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    // The scroller gets offset as its y and the negated velocity, bounded to the
                    // valid range; the fling may stop between rows, which computeScroll then
                    // settles.
                    mScroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                    invalidate();
                } else {
                    scrollToPosition(Math.round((float) offset / itemHeight));
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A cancelled gesture snaps to the nearest row, like a slow release.
                scrollToPosition(Math.round((float) offset / itemHeight));
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, offset follows it. On the frame it finishes, settle is called
        // unless a finger is down.
        if (mScroller.computeScrollOffset()) {
            offset = clamp(mScroller.getCurrY());
            invalidate();
            if (mScroller.isFinished() && !touching) {
                settle();
            }
        } else if (!touching && offset % itemHeight != 0) {
            settle();
        }
    }

    /**
     * 停在最近的一行上，选中项变化时回调
     */
    private void settle() {
        // Rounding a clamped offset always gives a valid row. Example: offset 250 with itemHeight
        // 120 rounds to row 2. Since 250 is not 240, a snap starts and settle returns; the settle
        // at the end of that snap finds offset 240 and selects row 2.
        int position = Math.round((float) offset / itemHeight);
        if (offset != position * itemHeight) {
            scrollToPosition(position);
            return;
        }
        // The listener runs only when the resting row differs from the last selection, so snapping
        // back to the same row is silent.
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selectedPosition, items.get(selectedPosition));
            }
        }
    }

    private void scrollToPosition(int position) {
        // No clamping here; callers pass rows that come from a clamped offset or were clamped
        // explicitly.
        int target = position * itemHeight;
        // A 200 ms scroll; invalidate starts the computeScroll frames that carry it out.
        mScroller.startScroll(0, offset, 0, target - offset, 200);
        invalidate();
    }

    private int maxOffset() {
        // An empty list would give -itemHeight, so 0 is the floor.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(maxOffset(), value));
    }

    /**
     * A tracker is obtained for each gesture and released on UP or CANCEL.
     */
    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Called after the wheel comes to rest on a row other than the previous selection, with that
     * row's index and text.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }
}
