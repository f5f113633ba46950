package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for haibin CalendarView's MultiMonthView, the multi-selection month view: each selected
 * day is drawn by onDrawSelected (told whether it has a scheme and whether the days before and
 * after are selected too; returning true also draws its scheme), marked days by onDrawScheme,
 * then every day's number by onDrawText.
 */
public abstract class MultiMonthView extends BaseMonthView {

    public MultiMonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean drawScheme = hasScheme;
        if (isSelected) {
            boolean pre = calendarView.isSelected(neighbour(calendar, -1));
            boolean next = calendarView.isSelected(neighbour(calendar, 1));
            drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme, pre, next) && hasScheme;
        }
        if (drawScheme) {
            onDrawScheme(canvas, calendar, x, y, isSelected);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    private static Calendar neighbour(Calendar calendar, int offset) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay() + offset);
        Calendar result = new Calendar();
        result.setYear(c.get(java.util.Calendar.YEAR));
        result.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        result.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return result;
    }
}
