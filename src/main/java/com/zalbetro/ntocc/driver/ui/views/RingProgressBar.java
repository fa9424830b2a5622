/*
 * Stores a clamped progress value and redraws. setProgress writes the volatile mProgress and posts
 * an invalidate. onDraw reads mProgress to size the coloured arc, drawn over a full grey circle in
 * the same rectangle.
 */
package com.zalbetro.ntocc.driver.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring of the credit score: a grey track with a coloured arc from the top, clockwise, for
 * progress out of 100. setProgress may be called from any thread.
 */
public class RingProgressBar extends View {
    private static final int MAX = 100;
    private Paint mTrackPaint;
    private Paint mProgressPaint;
    private RectF mRect = new RectF();
    /**
     * Always within 0..MAX. It is volatile so that onDraw on the UI thread sees a value written
     * from another thread.
     */
    private volatile int mProgress = 0;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(strokeWidth);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setColor(Color.parseColor("#2068F6"));
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring uses the largest centred square, inset by half the stroke so the stroke is not
        // clipped. Example: a 200x100 px view with an 8 px stroke gives the rectangle 54,4 to
        // 146,96.
        float half = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
        // Start angle -90 is twelve o'clock; a progress of 25 sweeps 90 degrees clockwise.
        canvas.drawArc(mRect, -90, 360f * mProgress / MAX, false, mProgressPaint);
    }
}
