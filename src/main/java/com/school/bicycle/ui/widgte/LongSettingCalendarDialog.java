/*
 * Builds a centered multi-select calendar dialog for picking days between today and a given end
 * date. Blocked days are drawn red and are refused when tapped. The constructor does all the work:
 * it fills the shared static calendars and lists, sets the calendar range, marks blocked and
 * preselected days, and wires the selection and confirm listeners. Confirming copies the
 * calendar's current multi-selection into the static selcallist. It then hands that list to the
 * listener set through setOnClickConfirmListener; with no listener, pressing the button does
 * nothing.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.school.bicycle.R;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongSettingCalendarDialog {

    /**
     * These are static, so every instance shares them. Each construction overwrites startcal and
     * endcal and replaces Canclecallist, and any other class can read the values left by the last
     * dialog.
     */
    public static Calendar endcal = new Calendar();
    public static Calendar startcal = new Calendar();
    public static List<Calendar> selcallist = new ArrayList<>();
    public static List<Calendar> Canclecallist = new ArrayList<>();
    /**
     * This is refreshed each time a dialog is constructed, so "today" is the date the dialog
     * opens.
     */
    static java.util.Calendar startsyscal = java.util.Calendar.getInstance();
    private Dialog dialog;
    private CalenderSureClickListener calenderSureClickListener;

    public LongSettingCalendarDialog(Context context, String etime, List<String> selectDaysDates, List<String> cancelDaysDates) {
        startsyscal = java.util.Calendar.getInstance();
        startcal.setYear(startsyscal.get(java.util.Calendar.YEAR));
        // Adding one converts java.util.Calendar's zero-based MONTH to the one-based month this
        // calendar library uses, the same form the parsed end date is in.
        startcal.setMonth(startsyscal.get(java.util.Calendar.MONTH) + 1);
        startcal.setDay(startsyscal.get(java.util.Calendar.DATE));
        // etime must be year, month and day separated by dashes, with a one-based month. Fewer
        // than three parts or a non-numeric part throws before any view is built.
        String[] datestr = etime.split("-");
        endcal.setYear(Integer.parseInt(datestr[0]));
        endcal.setMonth(Integer.parseInt(datestr[1]));
        endcal.setDay(Integer.parseInt(datestr[2]));

        // A fresh list is made each time, so blocked days from an earlier dialog do not carry over
        // into this one's tap check.
        Canclecallist = new ArrayList<>();

        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_longsetcalendar, null, false);
        // context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // The division happens first: a display 1080 pixels wide gives 1080 / 4 * 3 = 810.
        linearParams.width = display.getWidth() / 4 * 3;// 控件宽度设为屏幕宽的3/4
        view.setLayoutParams(linearParams);
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView tvyearandemoth = (TextView) view.findViewById(R.id.tv_yearandemoth);
        CalendarView cv_setcanlendar = (CalendarView) view.findViewById(R.id.cv_setcanlendar);
        Button btn_sure = (Button) view.findViewById(R.id.btn_sure);

        LogUtils.i("text", "endcal  ：  " + endcal.toString());
        LogUtils.i("text", "startcal  ：  " + startcal.toString());
        tvyearandemoth.setText(cv_setcanlendar.getCurYear() + "年" + cv_setcanlendar.getCurMonth() + "月");

        // This limits selection to the span from today to etime, so the minimum range calendar
        // read in both loops below is today.
        cv_setcanlendar.setRange(startcal.getYear(), startcal.getMonth(), startcal.getDay(),
                Integer.parseInt(datestr[0]), Integer.parseInt(datestr[1]), Integer.parseInt(datestr[2]));
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < cancelDaysDates.size(); i++) {
            Calendar calendar = new Calendar();
            String[] datestr1 = cancelDaysDates.get(i).split("-");
            calendar.setYear(Integer.parseInt(datestr1[0]));
            calendar.setMonth(Integer.parseInt(datestr1[1]));
            calendar.setDay(Integer.parseInt(datestr1[2]));
            calendar.setSchemeColor(Color.RED);
            // Blocked days earlier than today are dropped entirely, so they are neither drawn nor
            // listed in Canclecallist. A blocked day equal to today is kept because compareTo
            // returns 0.
            if (calendar.compareTo(cv_setcanlendar.getMinRangeCalendar()) >= 0) {
                Canclecallist.add(calendar);
                // Keys are unique per loop index, so a date repeated in cancelDaysDates becomes
                // two map entries.
                map.put("noselect" + i, calendar);
                cv_setcanlendar.addSchemeDate(calendar);
                LogUtils.i("text", "calendar : " + calendar.toString());
            }
        }
        cv_setcanlendar.addSchemeDate(map);

        for (int i = 0; i < selectDaysDates.size(); i++) {
            Calendar calendar = new Calendar();
            String s3 = selectDaysDates.get(i);
            String[] datestr1 = s3.split("-");
            calendar.setYear(Integer.parseInt(datestr1[0]));
            calendar.setMonth(Integer.parseInt(datestr1[1]));
            calendar.setDay(Integer.parseInt(datestr1[2]));
            // Preselected days use the same cutoff: each day from today on is appended to the
            // static selcallist and shown as already selected.
            if (calendar.compareTo(cv_setcanlendar.getMinRangeCalendar()) >= 0) {
                selcallist.add(calendar);
                cv_setcanlendar.putMultiSelect(calendar);
            }
        }

        cv_setcanlendar.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
            @Override
            public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
                LogUtils.i("text", "onCalendarMultiSelectOutOfRange");
            }

            @Override
            public void onMultiSelectOutOfSize(Calendar calendar, int i) {
                LogUtils.i("text", "onMultiSelectOutOfSize");
                ToastUtils.showShort("最多选择7天");
            }

            @Override
            public void onCalendarMultiSelect(Calendar calendar, int i, int i1) {
                LogUtils.i("text", "onCalendarMultiSelect   curSize;  ：" + i);
                LogUtils.i("text", "onCalendarMultiSelect   maxSize;  ：" + i1);
                // Each new selection is checked against every blocked day. A match is unselected
                // at once with a toast, so a blocked day cannot remain in the selection that
                // confirm later reads.
                for (int j = 0; j < Canclecallist.size(); j++) {
                    if (Canclecallist.get(j).equals(calendar)) {
                        cv_setcanlendar.removeMultiSelect(calendar);
                        ToastUtils.showShort("该天不可选择");
                    }
                }

            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This replaces the static list with the calendar's current selection, so
                // preselected days the user left selected are included.
                selcallist = cv_setcanlendar.getMultiSelectCalendars();
                onClickConfirm(selcallist);
            }
        });

    }


    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public void onClickConfirm(List<Calendar> list) {
        if (calenderSureClickListener == null) {
            return;
        }
        calenderSureClickListener.onClick(this, list);
    }

    public LongSettingCalendarDialog setOnClickConfirmListener(CalenderSureClickListener calenderSureClickListener) {
        this.calenderSureClickListener = calenderSureClickListener;
        return this;
    }



    public interface CalenderSureClickListener {
        void onClick(LongSettingCalendarDialog view, List<Calendar> list);
    }
}
