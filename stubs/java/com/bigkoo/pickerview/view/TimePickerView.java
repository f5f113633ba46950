package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView: a dialog with one NumberPicker per shown field
 * (year, month, day, hour, minute, second); the year runs over the allowed range. Confirming
 * builds the date from the picked fields, keeps it inside the range and reports it.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean[] type;
    private final String[] labels;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, boolean[] type, String[] labels) {
        this.context = context;
        this.listener = listener;
        this.date = date != null ? date : Calendar.getInstance();
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        this.labels = labels;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            int min;
            int max;
            if (i == 0) {
                // With no range set, the year spans 100 years either side of the shown date; the
                // library's time wheel defaults to 1900 through 2100.
                min = startDate != null ? startDate.get(Calendar.YEAR) : date.get(Calendar.YEAR) - 100;
                max = endDate != null ? endDate.get(Calendar.YEAR) : date.get(Calendar.YEAR) + 100;
            } else if (i == 1) {
                min = 1;
                max = 12;
            } else if (i == 2) {
                min = 1;
                // Days always run 1 to 31 whatever the month, while the library's day wheel holds
                // only the picked month's days; on confirm a too-large day is cut to the month's
                // last, so 31 in February 2023 gives 28.
                max = 31;
            } else {
                min = 0;
                max = i == 3 ? 23 : 59;
            }
            picker.setMinValue(min);
            picker.setMaxValue(max);
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            picker.setValue(Math.max(min, Math.min(max, value)));
            pickers[i] = picker;
            row.addView(picker);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            row.addView(label);
        }
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = (Calendar) date.clone();
                        if (pickers[2] != null) {
                            picked.set(Calendar.DAY_OF_MONTH, 1);
                        }
                        for (int i = 0; i < FIELDS.length; i++) {
                            if (pickers[i] == null) {
                                continue;
                            }
                            int value = pickers[i].getValue() - (i == 1 ? 1 : 0);
                            if (i == 2) {
                                value = Math.min(value, picked.getActualMaximum(Calendar.DAY_OF_MONTH));
                            }
                            picked.set(FIELDS[i], value);
                        }
                        if (startDate != null && picked.before(startDate)) {
                            picked = (Calendar) startDate.clone();
                        }
                        if (endDate != null && picked.after(endDate)) {
                            picked = (Calendar) endDate.clone();
                        }
                        if (listener != null) {
                            listener.onTimeSelect(picked.getTime(), row);
                        }
                    }
                })
                .show();
    }
}
