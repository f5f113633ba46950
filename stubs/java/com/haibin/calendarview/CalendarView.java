package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for haibin CalendarView: a week bar over one month, drawn by the month view class named
 * in the layout's month_view attribute (optional max_multi_select_size limits multi-selection).
 * It starts on today's month (kept inside the range) and keeps the range, the scheme (marked)
 * days and the selection. A MultiMonthView, or setSelectMultiMode(), selects several days: a tap
 * adds a day or removes a selected one. Otherwise a tap selects one day. Taps outside the range,
 * selections and month turns are reported to the listeners.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final BaseMonthView monthView;
    private final Map<Integer, Calendar> schemes = new HashMap<>();
    private final List<Calendar> multiSelected = new ArrayList<>();
    private Calendar selected;
    private boolean multiMode;
    private int maxMultiSelectSize = Integer.MAX_VALUE;
    private final Calendar minRange = date(1971, 1, 1);
    private final Calendar maxRange = date(2055, 12, 31);
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;
    private OnCalendarMultiSelectListener multiSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                monthViewClass = attrs.getAttributeValue(i);
            } else if ("max_multi_select_size".equals(attrs.getAttributeName(i))) {
                maxMultiSelectSize = Integer.parseInt(attrs.getAttributeValue(i));
            }
        }
        if (monthViewClass == null) {
            // The fallback view extends MultiMonthView, so with no month_view attribute this stub
            // starts in multi-select mode; the library's default is single selection.
            monthView = new DefaultMonthView(context);
        } else {
            try {
                monthView = (BaseMonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + monthViewClass, e);
            }
        }
        multiMode = monthView instanceof MultiMonthView;
        monthView.calendarView = this;
        monthView.year = getCurYear();
        monthView.month = getCurMonth();

        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            weekBar.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minRange.setYear(minYear);
        minRange.setMonth(minMonth);
        minRange.setDay(minDay);
        maxRange.setYear(maxYear);
        maxRange.setMonth(maxMonth);
        maxRange.setDay(maxDay);
        int shown = monthView.year * 12 + monthView.month - 1;
        shown = Math.max(minYear * 12 + minMonth - 1, Math.min(maxYear * 12 + maxMonth - 1, shown));
        monthView.year = shown / 12;
        monthView.month = shown % 12 + 1;
        monthView.invalidate();
    }

    public Calendar getMinRangeCalendar() {
        return date(minRange.getYear(), minRange.getMonth(), minRange.getDay());
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.put(calendar.key(), calendar);
        monthView.invalidate();
    }

    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        for (Calendar calendar : schemeDates.values()) {
            schemes.put(calendar.key(), calendar);
        }
        monthView.invalidate();
    }

    public void setSelectMultiMode() {
        multiMode = true;
        selected = null;
        monthView.invalidate();
    }

    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            if (!multiSelected.contains(calendar)) {
                multiSelected.add(calendar);
            }
        }
        monthView.invalidate();
    }

    public void removeMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            multiSelected.remove(calendar);
        }
        monthView.invalidate();
    }

    /** The selected days, earliest first. */
    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> list = new ArrayList<>(multiSelected);
        Collections.sort(list);
        return list;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        this.multiSelectListener = listener;
    }

    /** Copies the day's scheme onto it; true when the day has one. */
    boolean applyScheme(Calendar calendar) {
        Calendar scheme = schemes.get(calendar.key());
        if (scheme != null) {
            calendar.copyScheme(scheme);
        }
        return scheme != null;
    }

    boolean isSelected(Calendar calendar) {
        return multiMode ? multiSelected.contains(calendar) : calendar.equals(selected);
    }

    void turnMonth(int offset) {
        int shown = monthView.year * 12 + monthView.month - 1 + offset;
        if (shown < minRange.getYear() * 12 + minRange.getMonth() - 1
                || shown > maxRange.getYear() * 12 + maxRange.getMonth() - 1) {
            return;
        }
        monthView.year = shown / 12;
        monthView.month = shown % 12 + 1;
        monthView.invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(monthView.year, monthView.month);
        }
    }

    void onDayClick(Calendar calendar) {
        boolean outOfRange = calendar.compareTo(minRange) < 0 || calendar.compareTo(maxRange) > 0;
        if (!multiMode) {
            if (outOfRange) {
                if (selectListener != null) {
                    selectListener.onCalendarOutOfRange(calendar);
                }
                return;
            }
            selected = calendar;
            monthView.invalidate();
            if (selectListener != null) {
                selectListener.onCalendarSelect(calendar, true);
            }
            return;
        }
        if (outOfRange) {
            if (multiSelectListener != null) {
                multiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
            }
            return;
        }
        // Removing a selected day reports nothing here; the library's multi-select view also calls
        // onCalendarMultiSelect after a removal, with the reduced count.
        if (multiSelected.remove(calendar)) {
            monthView.invalidate();
            return;
        }
        if (multiSelected.size() >= maxMultiSelectSize) {
            if (multiSelectListener != null) {
                multiSelectListener.onMultiSelectOutOfSize(calendar, maxMultiSelectSize);
            }
            return;
        }
        multiSelected.add(calendar);
        monthView.invalidate();
        if (multiSelectListener != null) {
            multiSelectListener.onCalendarMultiSelect(calendar, multiSelected.size(), maxMultiSelectSize);
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    /** Used when the layout names no month_view: circles for selected and marked days. */
    private static class DefaultMonthView extends MultiMonthView {

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            mSchemePaint.setStyle(Paint.Style.FILL);
            mSchemePaint.setColor(0xFFFF9800);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSchemePaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : mCurMonthTextPaint);
        }
    }
}
