package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Stand-in for haibin CalendarView's month view base: lays the shown month out in a 7-column
 * grid (weeks start on Sunday) and draws each day of that month through the subclass's hooks.
 * A tap picks the day under it; a horizontal swipe turns to the next or previous month.
 */
public abstract class BaseMonthView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mCurDayTextPaint = textPaint(Color.RED);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemeTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView calendarView;
    int year;
    int month;
    private float downX;
    private float downY;

    public BaseMonthView(Context context) {
        super(context);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mItemHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(14 * getContext().getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    /** Draws one day of the shown month in the cell whose top left corner is (x, y). */
    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Sunday-based column of the 1st of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    Calendar dayOf(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null || month == 0) {
            return;
        }
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        onPreviewHook();
        int first = firstColumn();
        int days = daysInMonth();
        // Only the shown month's days are drawn and the other grid cells stay blank; the library
        // fills them with the neighbouring months' days in its other-month paint.
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            onLoopStart(x, y);
            Calendar calendar = dayOf(day);
            boolean hasScheme = calendarView.applyScheme(calendar);
            drawDay(canvas, calendar, x, y, hasScheme, calendarView.isSelected(calendar));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // This view catches swipes itself and turns the month through the CalendarView; in
                // the library a ViewPager pages between month views.
                if (Math.abs(dx) > slop * 3 && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    calendarView.turnMonth(dx < 0 ? 1 : -1);
                } else if (mItemWidth > 0) {
                    int cell = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
                    int day = cell - firstColumn() + 1;
                    // Taps on blank cells are ignored, whereas the library's month view pages to
                    // the adjacent month when one of its days is tapped.
                    if (day >= 1 && day <= daysInMonth() && event.getX() < mItemWidth * 7) {
                        Calendar calendar = dayOf(day);
                        calendarView.applyScheme(calendar);
                        calendarView.onDayClick(calendar);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
