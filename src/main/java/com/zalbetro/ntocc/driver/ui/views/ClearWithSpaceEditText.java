/*
 * Keeps the text as a spaced phone number. A TextWatcher's afterTextChanged rebuilds the whole
 * text through formatPhone on every edit, and the formatting flag stops its own rewrites from
 * running it again. beforeTextChanged and afterTextChanged share deletedSpaceAt, so a backspace
 * over a space also removes the character before that space. The right compound drawable is
 * captured once in init. setClearIconVisible then adds or removes it after each edit and focus
 * change, and onTouchEvent treats a release over it as a clear.
 */
package com.zalbetro.ntocc.driver.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Phone number input that groups the digits 3-4-4 with spaces ("138 0013 8000") while typing; at
 * most 11 digits are kept. A right-hand drawable set in the layout serves as a clear button: it
 * shows while the field has focus and text, and a tap on it empties the field. Callers read the
 * number with getText().toString().replaceAll(" ", "").
 */
public class ClearWithSpaceEditText extends EditText {
    /**
     * Right drawable taken from the layout at construction; it is kept here because
     * setClearIconVisible takes it off the view while it is hidden.
     */
    private Drawable mClearDrawable;
    /**
     * True while afterTextChanged rewrites the text, so the changes it makes are neither formatted
     * again nor recorded as space deletions.
     */
    private boolean formatting = false;
    /**
     * 退格删掉的是空格时，记下其位置，改为删掉空格前的数字
     */
    private int deletedSpaceAt = -1;

    public ClearWithSpaceEditText(Context context) {
        super(context);
        init();
    }

    public ClearWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are fixed to its
            // intrinsic size before it is put back.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                deletedSpaceAt = -1;
                // Only a one-character pure deletion of a space counts. The formatting check keeps
                // the delete and replace done inside afterTextChanged from being taken for one.
                if (!formatting && count == 1 && after == 0 && s.charAt(start) == ' ') {
                    deletedSpaceAt = start;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                formatting = true;
                // Position 0 has no character before it. Example: a backspace behind the space in
                // "138 0013" removes index 3, giving "1380013". Deleting index 2 leaves "130013",
                // which formats to "130 013" with the cursor after "13".
                if (deletedSpaceAt > 0 && deletedSpaceAt <= s.length()) {
                    s.delete(deletedSpaceAt - 1, deletedSpaceAt);
                }
                formatPhone(s);
                formatting = false;
                // Checked after formatting so the icon follows the final text; the setText("")
                // from a clear tap arrives here and hides it.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }
        });
    }

    /**
     * 按 3-4-4 分隔手机号，光标保持在原来的数字之后
     */
    private void formatPhone(Editable s) {
        // The cursor is carried over as a count of non-space characters in front of it, because
        // spaces are added or removed around it.
        int cursor = getSelectionEnd();
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == ' ') {
                continue;
            }
            // Any non-space character counts, not only digits; once eleven are collected the rest
            // is dropped, including from the cursor count.
            if (digits.length() >= 11) {
                break;
            }
            digits.append(c);
            if (i < cursor) {
                digitsBeforeCursor++;
            }
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the fourth and eighth characters, so "13800138000" becomes "138
            // 0013 8000".
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            // newCursor ends just after the last character that stood in front of the old cursor,
            // spaces included. Typing the fourth digit of "1380" (cursor 4) gives "138 0" with the
            // cursor at 5. With nothing in front of the cursor it stays 0.
            if (i < digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        // Replacing only when the text differs avoids a needless edit and cursor jump; the min
        // keeps the selection inside the text.
        if (!formatted.toString().equals(s.toString())) {
            s.replace(0, s.length(), formatted);
            setSelection(Math.min(newCursor, s.length()));
        }
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The clear icon shows only while the field is focused and non-empty; losing focus hides
        // it.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger release is checked, and only while the icon is on the view.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // 点击右侧清除图标区域时清空
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            // The hit area runs from the start of the total right padding (icon plus drawable
            // padding) to the plain padding edge, over the full height.
            if (touchable) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
