// Stand-in for com.xnumberkeyboard.android.OnNumberKeyboardListener (XNumberKeyboard), written from the app's callers.
package com.xnumberkeyboard.android;

/**
 * Hears key presses of an XNumberKeyboardView: keyCode -12 is delete (text ""), a digit key
 * gives its character code and the digit as text.
 */
public interface OnNumberKeyboardListener {
    void onNumberKey(int keyCode, String text);
}
