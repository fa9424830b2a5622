package com.zalbetro.ntocc.driver.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.zalbetro.ntocc.driver.R;

/**
 * 带内容展示的Seekbar
 */
class TextSeekbar extends AppCompatSeekBar {

    private Paint textPaint;

    public TextSeekbar(Context context) {
        this(context, null);
    }

    public TextSeekbar(Context context, AttributeSet attrs) {
        // This constructor passes the seekbar style attribute as the default style and goes through the
        // three-argument constructor, which is the one that sets up textPaint.
        this(context,attrs,android.R.attr.seekBarStyle);
    }

    public TextSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        // With centered alignment, the x given to drawText is the horizontal middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Utils.dp2px(context, 14));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#545454"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        int height = getHeight()/2;
    }
}
