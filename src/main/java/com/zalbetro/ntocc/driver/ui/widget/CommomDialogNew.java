package com.zalbetro.ntocc.driver.ui.widget;

import android.content.Context;

/**
 * CommomDialog with the buttons the other way round: the negative button is the highlighted one
 * on the right (callers name it "继续" or "是") and the positive one sits on the left. Same
 * builder calls and the same OnCloseListener as CommomDialog.
 */
public class CommomDialogNew extends CommomDialog {

    public CommomDialogNew(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
        negativeOnRight = true;
    }
}
