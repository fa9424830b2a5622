// Stand-in for com.xnumberkeyboard.android.XNumberKeyboardView (XNumberKeyboard), written from the app's callers.
package com.xnumberkeyboard.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * On-screen number pad: rows 1-3, 4-6, 7-9 and a bottom row of the special key, 0 and delete.
 * The special key is blank in keyboard type 1 and types "X" in any other type.
 */
public class XNumberKeyboardView extends LinearLayout {

    private static final int KEYCODE_DELETE = -12;
    private static final int KEYCODE_SPECIAL = -11;

    private OnNumberKeyboardListener listener;
    private final TextView specialKey;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = addRow();
            for (int col = 1; col <= 3; col++) {
                String digit = String.valueOf(row * 3 + col);
                addKey(line, digit, digit.charAt(0));
            }
        }
        LinearLayout last = addRow();
        specialKey = addKey(last, "", KEYCODE_SPECIAL);
        addKey(last, "0", '0');
        addKey(last, "删除", KEYCODE_DELETE);
        setKeyboardType(0);
    }

    private LinearLayout addRow() {
        LinearLayout line = new LinearLayout(getContext());
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }

    private TextView addKey(LinearLayout line, final String label, final int keyCode) {
        final TextView key = new TextView(getContext());
        key.setText(label);
        key.setTextSize(22);
        key.setGravity(Gravity.CENTER);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        key.setPadding(0, padding, 0, padding);
        key.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (keyCode == KEYCODE_DELETE) {
                listener.onNumberKey(KEYCODE_DELETE, "");
            } else {
                listener.onNumberKey(keyCode, key.getText().toString());
            }
        });
        line.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return key;
    }

    public void setKeyboardType(int type) {
        specialKey.setText(type == 1 ? "" : "X");
    }

    public void setSpecialKeyBackground(Drawable background) {
        specialKey.setBackground(background);
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener listener) {
        this.listener = listener;
    }
}
