/*
 * Draws the day cells of a multi-month view from the com.haibin.calendarview library. Selected
 * unmarked days get an orange circle and marked days get a circle in the scheme paint. Day numbers
 * are colored by mark, by selection, and by whether the day falls in a date range. The range comes
 * from the static startcal and endcal of LongSettingCalendarDialog, which are read on every text
 * draw, so changes there show on the next redraw.
 */
package com.school.bicycle.ui.widgte;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;
import com.school.bicycle.R;
import com.school.bicycle.utils.LogUtils;

public class CalendarMonthLongSetView extends MultiMonthView {


    protected Paint todaySchemaPaint = new Paint();
    protected Calendar startcal = new Calendar();
    protected Calendar endcal = new Calendar();
    /**
     * 圆点半径
     */
    private int mRadius;

    @Override
    protected void onPreviewHook() {
        // A third of the smaller cell side: cells of 90 x 120 px give a 30 px radius.
        mRadius = Math.min(mItemWidth, mItemHeight) / 3;
    }

    public CalendarMonthLongSetView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelect, boolean isCurrentDay) {
        todaySchemaPaint.setAntiAlias(true);
        todaySchemaPaint.setStyle(Paint.Style.FILL);
        todaySchemaPaint.setStrokeWidth(mItemHeight / 3);
        todaySchemaPaint.setColor(getResources().getColor(R.color.orange));
        // The circle centre sits 1 px right of and 8 px below the cell centre. onDrawScheme uses
        // the same offsets so both circles line up.
        int cx = x + mItemWidth / 2 + 1;
        int cy = y + mItemHeight / 2 + 8;

        // Marked days get no orange fill, which keeps their scheme circle visible.
        if (!hasScheme) {
            canvas.drawCircle(cx, cy, mRadius, todaySchemaPaint);

        }
        LogUtils.i("text", "hasScheme  :  " + hasScheme);

        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelect) {
        LogUtils.i("text", "onDrawScheme : " + calendar.toString());
        todaySchemaPaint.setAntiAlias(true);
        todaySchemaPaint.setStyle(Paint.Style.STROKE);
        todaySchemaPaint.setStrokeWidth(2);
        todaySchemaPaint.setColor(Color.GRAY);
        mSchemePaint.setColor(Color.GRAY);
        mSchemeTextPaint.setColor(Color.WHITE);
        int cx = x + mItemWidth / 2 + 1;
        int cy = y + mItemHeight / 2 + 8;

        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        if (calendar.isCurrentDay()){
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final int top = y;
        final float baseLine = top + mTextBaseLine;
        // The paints are shared and reset at the start of every call, so one cell's colors do not
        // carry into the next.
        mCurDayTextPaint.setTextSize(14);
        mCurMonthTextPaint.setTextSize(30);
        mCurMonthTextPaint.setColor(getResources().getColor(R.color.c_AAAAAA));
        mSelectTextPaint.setTextSize(30);
        mSelectTextPaint.setColor(getResources().getColor(R.color.white));
        mSchemePaint.setColor(Color.RED);
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemeTextPaint.setTextSize(30);
        if (hasScheme) {
            // 按标记内容选择文字颜色
            if (calendar.isCurrentDay()) {
                mSchemeTextPaint.setColor(Color.WHITE);
            } else {
                // On marked days other than today, the scheme string picks the color: "white"
                // gives white, "black" a dark navy, and any other value keeps white.
                if ("white".equals(calendar.getScheme())) {
                    mSchemeTextPaint.setColor(Color.WHITE);
                } else if ("black".equals(calendar.getScheme())) {
                    mSchemeTextPaint.setColor(0xff1e2341);
                }
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSchemeTextPaint);

        } else {
            Calendar startcal = new Calendar();
            Calendar endcal = new Calendar();

            startcal = LongSettingCalendarDialog.startcal;
            endcal = LongSettingCalendarDialog.endcal;
            // Inclusive check, startcal <= day <= endcal. mCurMonthTextPaint keeps the black set
            // here, so the unselected draw below is also black for in-range days, while days
            // outside the range stay grey.
            if (startcal.compareTo(calendar) <= 0 && endcal.compareTo(calendar) >= 0) {
                LogUtils.i("text", "endcal  ：  " + endcal.toString());
                mCurMonthTextPaint.setColor(getResources().getColor(R.color.black));
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);
            }
            if (isSelected) {
                LogUtils.i("text", "isSelected  ：  " + isSelected);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
            } else {
                // 绘制常规日期
                 canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);
            }
        }
    }
}
