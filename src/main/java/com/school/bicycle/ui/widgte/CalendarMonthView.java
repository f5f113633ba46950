/*
 * Custom month grid for a calendar library's multi-month view, which the library calls cell by
 * cell with each cell's top-left x and y. onPreviewHook sizes the circle radius before cells are
 * drawn. onDrawSelected and onDrawScheme paint circles behind selected and marked days, and
 * onDrawText paints the day number in a colour chosen from its mark, its selection and a date
 * range. The range is read from the static start and end calendars of HomeCalendarDialog or
 * SearchDialog. The paints are shared fields, so each method resets the colours, sizes and styles
 * it needs instead of relying on an earlier call.
 */
package com.school.bicycle.ui.widgte;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;
import com.school.bicycle.R;
import com.school.bicycle.utils.LogUtils;

public class CalendarMonthView extends MultiMonthView {
    private static final String TAG = "CalendarMonthView";
    /**
     * 用于绘制标记当前天的圆形背景
     */
    protected Paint todaySchemaPaint = new Paint();
    /**
     * 圆形的半径
     */
    private int mRadius;
    /**
     * Set only once, the first time onDrawText meets the current day in an unmarked cell; after
     * that it stays non-null, so later redraws keep the first value.
     */
    private Calendar startcal;//记录第一次加载该日历时，当前的天作为开始日期
    /**
     * Filled with the same day one month number later: month 3 day 15 gives month 4 day 15.
     */
    private Calendar endcal = new Calendar();//记录结束时间

    public CalendarMonthView(Context context) {
        super(context);
    }

    /**
     * 选中时触发
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isCurrent, boolean isSchemeDay) {
        // The paint is reconfigured on every call because onDrawScheme switches the same object to
        // a grey stroke.
        todaySchemaPaint.setAntiAlias(true);
        todaySchemaPaint.setStyle(Paint.Style.FILL);//改成FILL就是实心的
        todaySchemaPaint.setStrokeWidth(mItemHeight / 3);
        todaySchemaPaint.setColor(getResources().getColor(R.color.orange));//圆的颜色
        mSchemePaint.setColor(Color.RED);
        mSchemeTextPaint.setColor(Color.GREEN);
        // The circle centre is nudged right by 1 and down by 8 pixels: x=0 with a 100x90 cell
        // gives cx=51 and cy=53.
        int cx = x + mItemWidth / 2 + 1;
        int cy = y + mItemHeight / 2 + 8;
        // The orange circle is drawn only when isSelected is false; with isSelected true this
        // method draws nothing.
        if (!isSelected) {
            canvas.drawCircle(cx, cy, mRadius, todaySchemaPaint);
        }
        return true;
    }

    /**
     * 自定义标记日历样式，和上面的是相对的
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        LogUtils.i("text", "onDrawScheme : " + calendar.toString());
        todaySchemaPaint.setAntiAlias(true);
        todaySchemaPaint.setStyle(Paint.Style.STROKE);//改成FILL就是实心的
        todaySchemaPaint.setStrokeWidth(2);
        todaySchemaPaint.setColor(Color.GRAY);//圆的颜色
        mSchemePaint.setColor(Color.GRAY);
        mSchemeTextPaint.setColor(Color.WHITE);
        int cx = x + mItemWidth / 2 + 1;
        int cy = y + mItemHeight / 2 + 8;
        // Uses mSchemePaint, recoloured grey just above, at the same centre and radius as
        // onDrawSelected so both circles line up.
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);

        if (calendar.isCurrentDay()) {
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        }
    }

    @Override
    protected void onPreviewHook() {
        // The radius is a third of the shorter cell side: a 100x90 cell gives 90 / 3 = 30.
        mRadius = Math.min(mItemWidth, mItemHeight) / 3;
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

    /**
     * 自定义绘制日期
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is relative to the cell, so the row offset y is added to place the text in
        // this row.
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // Text paints are reset on every call because the branches below recolour them, and the
        // changes would otherwise carry over to the next cell.
        mCurDayTextPaint.setTextSize(14);
        mCurMonthTextPaint.setTextSize(30);
        mCurMonthTextPaint.setColor(getResources().getColor(R.color.c_AAAAAA));
        mSelectTextPaint.setTextSize(30);
        mSelectTextPaint.setColor(getResources().getColor(R.color.white));
        mSchemePaint.setColor(Color.RED);
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemeTextPaint.setTextSize(30);
        if (hasScheme) {//有标记的
            // For marked days, the current day is always white, and a scheme of "white" or "black"
            // picks white or 0xFF1E2341; any other scheme keeps the white set above.
            if (calendar.isCurrentDay())
                mSchemeTextPaint.setColor(Color.WHITE);
            else {
                if (("white").equals(calendar.getScheme())) {
                    mSchemeTextPaint.setColor(Color.WHITE);
                } else if (("black").equals(calendar.getScheme())) {
                    mSchemeTextPaint.setColor(0xFF1E2341);
                }
            }

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
        } else {
            //任意选择日期
            if (startcal == null && calendar.isCurrentDay()) {
                startcal = calendar;
                endcal.setYear(calendar.getYear());
                endcal.setMonth(calendar.getMonth() + 1);
                endcal.setDay(calendar.getDay());
            }
            // When neither dialog's start date is set, the two fresh Calendar objects are compared
            // as the range. HomeCalendarDialog is checked first, so it wins when both dialogs hold
            // a range.
            Calendar startcal1 = new Calendar();
            Calendar endcal1 = new Calendar();
            if (!TextUtils.equals(HomeCalendarDialog.startcal.toString(), "00000")) {
                startcal1 = HomeCalendarDialog.startcal;
                endcal1 = HomeCalendarDialog.endcal;
            } else if (!TextUtils.equals(SearchDialog.startcal.toString(), "00000")) {
                startcal1 = SearchDialog.startcal;
                endcal1 = SearchDialog.endcal;
            }
            // Days inside the range, with both ends included, get black text. The number is then
            // drawn again below, either white when selected or with mCurMonthTextPaint, which is
            // still black here; days outside the range stay in the c_AAAAAA colour.
            if (startcal1.compareTo(calendar) <= 0 && endcal1.compareTo(calendar) >= 0) {
                mCurMonthTextPaint.setColor(getResources().getColor(R.color.black));
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        mCurMonthTextPaint);
            }


            if (isSelected)
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        mCurMonthTextPaint);

        }
    }
}
