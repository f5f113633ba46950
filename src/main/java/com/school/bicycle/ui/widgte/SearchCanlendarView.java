/*
 * A month view for the haibin calendar library. It draws a selected day as a filled orange circle
 * behind black text, days with a scheme in white text and all other days in black. onPreviewHook
 * sets the circle radius from the cell size, and onDrawScheme draws nothing.
 */
package com.school.bicycle.ui.widgte;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.school.bicycle.R;
import com.school.bicycle.utils.LogUtils;

/**
 * 功能描述：搜索界面的日历视图
 */
public class SearchCanlendarView extends MonthView {
    protected Paint todaySchemaPaint = new Paint();

    private int mRadius;

    public SearchCanlendarView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {//单一选中日期效果
        todaySchemaPaint.setAntiAlias(true);
        todaySchemaPaint.setStyle(Paint.Style.FILL);
        todaySchemaPaint.setStrokeWidth(mItemHeight / 3);
        todaySchemaPaint.setColor(getResources().getColor(R.color.orange));
        // The circle center sits 1 pixel right of and 8 pixels below the cell center. For example,
        // a 100 by 80 cell gives radius 40 and a center at (x + 51, y + 48).
        canvas.drawCircle(x +mItemWidth / 2 + 1 , y + mItemHeight /2 + 8, mRadius, todaySchemaPaint);


        return true;
    }

    @Override
    protected void onPreviewHook() {
        // Half the smaller cell side, so the circle fits inside the cell on both axes.
        mRadius = Math.min(mItemWidth, mItemHeight) / 2;  //小圆圈大小
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean hasScheme) {//画文字
        float top=mTextBaseLine + y;
        int centerX=x + mItemWidth / 2;

        // Both paints are reset to 30 pixels on every call. The second setColor call is the one
        // that stays, so plain days are drawn in black.
        mCurMonthTextPaint.setTextSize(30);
        mCurMonthTextPaint.setColor(getResources().getColor(R.color.c_AAAAAA));
        mCurMonthTextPaint.setColor(getResources().getColor(R.color.black));

        mSelectTextPaint.setTextSize(30);
        mSelectTextPaint.setColor(getResources().getColor(R.color.white));


        // Selected days keep black text over the orange circle drawn in onDrawSelected. Scheme
        // days use the white selection paint, and only that branch logs the day.
        if (isSelected) {
            mCurMonthTextPaint.setColor(getResources().getColor(R.color.black));
            canvas.drawText(String.valueOf(calendar.getDay()),
                    centerX,
                    top,
                    mCurMonthTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    centerX,
                    top,

                    mSelectTextPaint);
            LogUtils.i("text", "calendar  :  " + calendar.toString());

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    centerX,
                    top,
                    mCurMonthTextPaint);
        }
    }
}
