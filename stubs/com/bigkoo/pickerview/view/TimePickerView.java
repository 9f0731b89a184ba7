// Stands in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry
// serves.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A dialog with Android's DatePicker (when year, month or day is picked) and TimePicker in
 * 24-hour form (when hours or minutes are), made from a TimePickerBuilder. Submit hands the
 * picked time to the builder's listener; the fields not picked keep the opening time's values
 * (seconds are 0).
 */
public class TimePickerView {
    private final TimePickerBuilder builder;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        final Calendar shown = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        if (builder.startDate != null && shown.before(builder.startDate)) {
            shown.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && shown.after(builder.endDate)) {
            shown.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        shown.set(Calendar.SECOND, 0);
        shown.set(Calendar.MILLISECOND, 0);
        boolean[] type = builder.type;

        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker;
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(builder.context);
            datePicker.init(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH), null);
            if (builder.startDate != null) {
                datePicker.setMinDate(builder.startDate.getTimeInMillis());
            }
            if (builder.endDate != null) {
                datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            }
            layout.addView(datePicker);
        } else {
            datePicker = null;
        }
        final TimePicker timePicker;
        // Only type[3] and type[4] choose the time part. type[5], seconds, is never read, unlike
        // Android-PickerView, whose picker shows a seconds wheel when that flag is set.
        if (type[3] || type[4]) {
            timePicker = new TimePicker(builder.context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(shown.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(shown.get(Calendar.MINUTE));
            layout.addView(timePicker);
        } else {
            timePicker = null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setView(layout)
                .setPositiveButton(builder.submitText != null ? builder.submitText : builder.context.getString(android.R.string.ok), null)
                .setNegativeButton(builder.cancelText != null ? builder.cancelText : builder.context.getString(android.R.string.cancel), null)
                .create();
        dialog.setOnShowListener(d -> {
            final Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (builder.submitColor != 0) {
                submit.setTextColor(builder.submitColor);
            }
            if (builder.cancelColor != 0) {
                cancel.setTextColor(builder.cancelColor);
            }
            submit.setOnClickListener(v -> {
                if (datePicker != null) {
                    shown.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
                if (timePicker != null) {
                    shown.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                    shown.set(Calendar.MINUTE, timePicker.getMinute());
                }
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(shown.getTime(), v);
                }
            });
        });
        dialog.show();
    }
}
