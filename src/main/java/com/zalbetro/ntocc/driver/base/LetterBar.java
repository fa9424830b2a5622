/*
 * Touch handling and drawing share the letter list and the chosen index: onTouchEvent maps the
 * finger's height to a slot, updates the index and redraws, and onDraw paints that slot's letter
 * in the highlight color. setLetters swaps the list, clears the choice and redraws. With a null or
 * empty list nothing is drawn and touches fall through to View.
 */
package com.zalbetro.ntocc.driver.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Alphabet index bar beside an area list. It draws the letters top to bottom in equal slots.
 * While the finger moves over it, onLetterChanged reports each new letter under it; when the
 * finger lifts, onLetterChoosed reports the letter chosen.
 */
public class LetterBar extends View {

    private List<String> letters = new ArrayList<>();
    private OnLetterChangeListner onLetterChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 for none.
     */
    private int choose = -1;

    public LetterBar(Context context) {
        this(context, null);
    }

    public LetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        // The old index may not fit the new list, so the highlight is cleared.
        choose = -1;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListner listener) {
        this.onLetterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters == null || letters.isEmpty()) {
            return;
        }
        // Each letter gets an equal share of the height, for example 520 px over 26 letters gives
        // 20 px slots.
        float slot = (float) getHeight() / letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this puts the baseline half the glyph height below the slot's
        // middle, centering the letter vertically.
        float baseline = slot / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#2F80ED") : Color.parseColor("#666666"));
            canvas.drawText(letters.get(i), getWidth() / 2f, slot * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters == null || letters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // For 26 letters on a 520 px bar, y = 130 gives 130 / 520 * 26 = 6.5, cast to 6, the
        // seventh letter.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // Clamped because the finger can move above or below the bar while the gesture continues.
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reports only a change of slot, not every move event inside the same slot.
                if (index != choose) {
                    choose = index;
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChanged(letters.get(index));
                    }
                    invalidate();
                }
                return true;
            // Reports on every lift, even on the letter already highlighted, and the highlight
            // stays afterward.
            case MotionEvent.ACTION_UP:
                choose = index;
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onLetterChoosed(letters.get(index));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
            // Other actions are consumed too, keeping the gesture with the bar.
            default:
                return true;
        }
    }

    public interface OnLetterChangeListner {
        /**
         * The finger moved onto another letter.
         */
        void onLetterChanged(String letter);

        /**
         * The finger lifted on this letter.
         */
        void onLetterChoosed(String letter);
    }
}
