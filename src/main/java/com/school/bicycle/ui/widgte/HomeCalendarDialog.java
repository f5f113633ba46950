/*
 * Builds a centered dialog around a calendar view in multi-select mode, limited to a date range
 * given as two "year-month-day" strings. Dates in the blocked list are marked red and removed
 * again as soon as the user picks one. Pressing confirm copies the current selection into
 * selcallist and passes the dialog to the registered listener. The close icon only dismisses. The
 * static startcal and endcal are rewritten by every construction, so they hold the range of the
 * most recently built dialog.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.school.bicycle.R;
import com.school.bicycle.ui.iview.CalendarDialogView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCalendarDialog implements CalendarDialogView {
    private Dialog dialog;
    private CalenderSureClickListener calenderSureClickListener;

    private int minYear;
    private int minMonth;
    private int minDay;
    private int maxYear;
    private int maxMonth;
    private int maxDay;
    /**
     * Empty until the confirm button is pressed, then replaced by the calendar's own selection
     * list.
     */
    public List<Calendar> selcallist = new ArrayList<>();
    /**
     * Parsed blocked dates, matched with equals against each date the user selects.
     */
    public List<Calendar> canclelist = new ArrayList<>();

    /**
     * Shared by all instances; endcal is mutated in place, while startcal is reassigned to the
     * view's minimum-range calendar.
     */
    public static Calendar endcal = new Calendar();
    public static Calendar startcal = new Calendar();

    public HomeCalendarDialog(Context context, String mincal, String maxcal, List<String> cancleDay) {
        //找到布局
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_homecalendar, null, false);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        ButterKnife.inject((Activity) context);

        //获取屏幕宽度
        //设置参数
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(v);
        // Read only after setContentView, because the view was inflated with no parent and has no
        // layout params until it is added to the dialog.
        ViewGroup.LayoutParams temp = v.getLayoutParams();
        // Divides before multiplying, so the width is truncated first: a 1080-pixel screen gives
        // 1080 / 5 = 216, times 4 = 864.
        temp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 5 * 4;
        v.setLayoutParams(temp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Button btn_sure;
        TextView tv_yearandemoth;
        ImageView iv_del;
        CalendarView cv_homecanlendar;
        btn_sure = v.findViewById(R.id.btn_sure);
        tv_yearandemoth = v.findViewById(R.id.tv_yearandemoth);
        iv_del = v.findViewById(R.id.iv_deldialog);
        cv_homecanlendar = v.findViewById(R.id.cv_homecanlendar);
        final CalendarView cv = cv_homecanlendar;
        final TextView tv = tv_yearandemoth;
        LogUtils.i("text", "mincal : " + mincal);
        LogUtils.i("text", "maxcal : " + maxcal);
        // Each date needs at least three dash-separated numeric parts, e.g. "2018-5-20" gives
        // 2018, 5 and 20; fewer parts throw ArrayIndexOutOfBoundsException and non-numbers throw
        // NumberFormatException.
        String[] minstr = mincal.split("-");
        minYear = Integer.parseInt(minstr[0]);
        minMonth = Integer.parseInt(minstr[1]);
        minDay = Integer.parseInt(minstr[2]);
        String[] maxstr = maxcal.split("-");
        maxYear = Integer.parseInt(maxstr[0]);
        maxMonth = Integer.parseInt(maxstr[1]);
        maxDay = Integer.parseInt(maxstr[2]);
        cv_homecanlendar.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay);

        startcal = cv_homecanlendar.getMinRangeCalendar();
        endcal.setDay(maxDay);
        endcal.setMonth(maxMonth);
        endcal.setYear(maxYear);
        LogUtils.i("text", "endcal : " + endcal.toString());
        LogUtils.i("text", "startcal : " + startcal.toString());
        Map<String, Calendar> mSchemeDates = new HashMap<>();
        // Each blocked date is parsed the same way and registered twice with the view, once here
        // and once through the map below. Keys "noselect0", "noselect1" and so on differ by index,
        // so a repeated date still gets its own entry.
        for (int i = 0; i < cancleDay.size(); i++) {
            Calendar calendar = new Calendar();
            String[] str = cancleDay.get(i).split("-");
            calendar.setYear(Integer.parseInt(str[0]));
            calendar.setMonth(Integer.parseInt(str[1]));
            calendar.setDay(Integer.parseInt(str[2]));
            calendar.setSchemeColor(0xffff0000);
            canclelist.add(calendar);
            mSchemeDates.put("noselect" + i, calendar);
            cv_homecanlendar.addSchemeDate(calendar);
            LogUtils.i("text", "calendar : " + calendar.toString());
        }
        LogUtils.i("text", "mSchemeDates : " + mSchemeDates.size());

        cv_homecanlendar.addSchemeDate(mSchemeDates);
        // Header reads year, 年, month, 月, e.g. 2018年5月, and is kept current by the month-change
        // listener below.
        tv_yearandemoth.setText(cv_homecanlendar.getCurYear() + "年" + cv_homecanlendar.getCurMonth() + "月");
        cv_homecanlendar.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tv.setText(year + "年" + month + "月");
                LogUtils.i("text", "onMonthChange :  " + month);
            }
        });
        cv_homecanlendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                LogUtils.i("text", "SelectListener :  " + calendar.toString());
            }

            // Left empty because the calendar is switched to multi-select mode further down, and
            // selections then arrive through the multi-select listener.
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {


            }
        });

        cv_homecanlendar.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
            @Override
            public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
                //选择超出范围
                LogUtils.i("text", "onCalendarMultiSelectOutOfRange");
            }

            @Override
            public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
                //超出最大选择限制位日期
                LogUtils.i("text", "onMultiSelectOutOfSize");
                // The limit itself comes from the calendar view's configuration; this message only
                // reports it.
                ToastUtils.showShort("最多选择五天");
            }

            @Override
            public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
                //判断当前选中日期是否含于不可选择天数组内，是则取消选中
                LogUtils.i("text", "onCalendarMultiSelect   curSize;  ：" + curSize);
                LogUtils.i("text", "onCalendarMultiSelect   maxSize;  ：" + maxSize);
                // The loop does not stop at a match, so a date listed twice in the blocked list is
                // removed twice and shows the message twice.
                for (int i = 0; i < canclelist.size(); i++) {
                    if (canclelist.get(i).equals(calendar)) {
                        cv.removeMultiSelect(calendar);
                        ToastUtils.showShort("该天不可选择");
                    }
                }
            }
        });
        // Multi-select mode is turned on only after all listeners are registered.
        cv_homecanlendar.setSelectMultiMode();
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the listener runs, so the listener can read it
                // from the dialog it receives.
                selcallist = cv.getMultiSelectCalendars();
                onClickConfirm();
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    /**
     * The dialog is created in the constructor, so this call always has a dialog to close.
     */
    public void dismiss() {
        dialog.dismiss();
    }


    @Override
    public void onClickCheck() {

    }

    /**
     * Does not dismiss the dialog; closing it is left to the listener. Nothing happens if no
     * listener was set.
     */
    @Override
    public void onClickConfirm() {
        if (calenderSureClickListener == null) {
            return;
        }

        calenderSureClickListener.onClick(this);
    }

    @Override
    public void onClickCancel() {

    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public HomeCalendarDialog setOnClickConfirmListener(CalenderSureClickListener calenderSureClickListener) {
        this.calenderSureClickListener = calenderSureClickListener;
        return this;
    }

    public interface CalenderSureClickListener {
        void onClick(HomeCalendarDialog homeCalendarDialog);
    }

}
