// Stands in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview), which no
// registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the picked time when the picker's submit button is pressed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
