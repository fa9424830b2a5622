// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Hears the date confirmed in a TimePickerView.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
