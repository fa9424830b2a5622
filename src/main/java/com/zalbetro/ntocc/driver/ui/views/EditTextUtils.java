/*
 * Ties a separate clear button to an EditText. A TextWatcher shows the button only while there is
 * text, and a tap on the button empties the field and gives it focus.
 */
package com.zalbetro.ntocc.driver.ui.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框清除按钮：有内容时显示清除按钮，点击清空输入框
 */
public class EditTextUtils {

    public static void clearButtonListener(final EditText editText, final View clearButton) {
        // Set once up front, because the watcher only reacts to later edits.
        clearButton.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged, which hides the button again.
                editText.setText("");
                editText.requestFocus();
            }
        });
    }
}
