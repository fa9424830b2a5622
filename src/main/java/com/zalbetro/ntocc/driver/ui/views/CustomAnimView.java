/*
 * Draws a blue three-quarter arc centred in a strip of fixed height and turns it by moving the
 * arc's start angle. startAnim runs a repeating ValueAnimator whose updates write mAngle and
 * invalidate, and onDraw reads mAngle. stopAnim cancels and drops the animator. Detaching from the
 * window calls it, so no animator keeps running for a removed view.
 */
package com.zalbetro.ntocc.driver.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Pull-to-refresh header of the lists (see CustomRefreshHeader): a turning arc in the middle of a
 * 50dp strip. startAnim starts it turning, stopAnim stops it.
 */
public class CustomAnimView extends View {
    private Paint mPaint;
    private RectF mRect = new RectF();
    private float mAngle = 0;
    private ValueAnimator mAnimator;

    public CustomAnimView(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 3dp, converted to pixels with the screen density.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.parseColor("#2068F6"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always 50dp, whatever the parent asks; only the width follows the measure
        // spec.
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is a quarter of the height, so at 50dp the arc's circle is 25dp across; the
        // arc sweeps 270 degrees from mAngle.
        float radius = getHeight() / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
    }

    public void startAnim() {
        // While an animator is running, calling again does nothing, so listeners and animators do
        // not stack.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // One turn every 800 ms at constant speed, repeated until cancelled.
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(800);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Nulling it lets the next startAnim build a fresh animator. mAngle keeps its last
            // value, so the arc stays where it stopped.
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }
}
