/*
 * A search dialog that finds bikes either by a typed number of up to six characters or by days
 * picked on a calendar. The calendar covers today through the same day one month later. Tapping
 * the switch row flips searchtype between 0 (number) and 1 (date) and swaps the visible panel and
 * texts. The search button checks the active mode, then passes searchtype, the picked days and the
 * typed number to the listener. The date window is also written to the static startcal and endcal
 * fields, which all instances share. Register the listener with setOnClickConfirmListener, then
 * call show().
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.school.bicycle.R;
import com.school.bicycle.utils.DateUtils;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 功能描述：查找界面弹窗
 */

public class SearchDialog {
    /**
     * Replaced by the calendar's current multi-selection on each search tap, whatever the active
     * mode.
     */
    public List<Calendar> selcallist = new ArrayList<>();
    private Dialog dialog;
    private CalenderSureClickListener calenderSureClickListener;
    public static Calendar startcal = new Calendar(); //搜索的开始日期
    public static Calendar endcal = new Calendar(); //结束日期
    private int minYear;
    private int minMonth;
    private int minDay;

    /**
     * Set from the trimmed edit box on each search tap, so it stays null until the first tap.
     */
    private String number; //输入的编号
    /**
     * Only the switch handler changes it, and only between 0 and 1, so the search handler's two
     * branches cover every value it can hold.
     */
    private int searchtype = 0; //是0为编号搜索,是1为日期搜索


    public SearchDialog(Context context) {
        // 获取布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_searchbike, null, false);
        // The context must be an Activity; any other Context throws ClassCastException here.
        Activity mActivity = (Activity) context;
        // 初始化控件
        ButterKnife.inject(mActivity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);

        // This must follow setContentView, because the view was inflated without a parent and has
        // no layout params before the dialog adds it.
        ViewGroup.LayoutParams mLayoutParams = view.getLayoutParams();
        // On a 1080-pixel-wide display this gives 1080 / 5 = 216, times 4 = 864 pixels.
        mLayoutParams.width = mActivity.getWindowManager().getDefaultDisplay().getWidth() / 5 * 4;
        view.setLayoutParams(mLayoutParams);


        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        CalendarView cv_searchcanl = view.findViewById(R.id.cv_searchcanl);
        TextView tv_searchtitle = view.findViewById(R.id.tv_searchtitle);
        TextView tv_yearandemoth = view.findViewById(R.id.tv_yearandemoth);
        TextView tv_switch = view.findViewById(R.id.tv_switch);
        LinearLayout layout = view.findViewById(R.id.ll_switch);
        EditText editBicycleNumber = view.findViewById(R.id.editBicycleNumber);
        TextView bicycleNumberOne = view.findViewById(R.id.bicycleNumberOne);
        TextView bicycleNumberTwo = view.findViewById(R.id.bicycleNumberTwo);
        TextView bicycleNumberThree = view.findViewById(R.id.bicycleNumberThree);
        TextView bicycleNumberFour = view.findViewById(R.id.bicycleNumberFour);
        TextView bicycleNumberFive = view.findViewById(R.id.bicycleNumberFive);
        TextView bicycleNumberSix = view.findViewById(R.id.bicycleNumberSix);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        TextView tv_searchcontext = view.findViewById(R.id.tv_searchcontext);
        LinearLayout ll_canlendear = view.findViewById(R.id.ll_canlendear);
        RelativeLayout rl_code = view.findViewById(R.id.rl_code);

        //设置输入法弹出
        editBicycleNumber.setFocusable(true);
        editBicycleNumber.setFocusableInTouchMode(true);
        // Focus and the soft keyboard are requested for the number box while the dialog is still
        // being built, before show().
        editBicycleNumber.requestFocus();
        editBicycleNumber.findFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editBicycleNumber, 0);

        Button button = view.findViewById(R.id.btn_search);


        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips the mode and swaps visibility. Date mode shows the calendar panel
                // and hides the number panel, number mode does the reverse, and the title, hint
                // and switch texts change with it.
                if (searchtype == 0) {
                    searchtype = 1;
                    ll_canlendear.setVisibility(View.VISIBLE);
                    rl_code.setVisibility(View.GONE);

                    tv_searchcontext.setText("请您选择使用车辆的日期，我们会为您提供所有符合条件车辆的位置");
                    tv_searchtitle.setText("按日期查找");
                    tv_switch.setText("按车辆编号码查找");
                } else {
                    searchtype = 0;
                    ll_canlendear.setVisibility(View.GONE);
                    rl_code.setVisibility(View.VISIBLE);

                    tv_searchcontext.setText("请输入车辆编号，我们将为您精确查找车辆位置");
                    tv_searchtitle.setText("按车辆编号查找");
                    tv_switch.setText("按日期查找");
                }


            }
        });




        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picked days and the typed number are both read on every tap, so the listener
                // always gets both and must check searchtype to know which one applies.
                selcallist = cv_searchcanl.getMultiSelectCalendars();
                number = editBicycleNumber.getText().toString().trim();   //编辑框输入的编号
                // Only the active mode is checked. An empty number blocks a number search and an
                // empty day list blocks a date search, each with a toast. This handler never
                // closes the dialog, whether the search goes through or not.
                if (searchtype == 0){  //编号搜索
                    if (TextUtils.isEmpty(number)){
                        ToastUtils.showShort("请输入要查找的车辆编号");
                        return;
                    }
                }else if (searchtype == 1){   //日期搜索
                    if (selcallist.size() == 0){
                        ToastUtils.showShort("请输入要查找的日期");
                        return;
                    }
                }

                onClickConfirm(selcallist);

            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close icon only dismisses the dialog; the listener is not called.
                SearchDialog.this.dismiss();

            }
        });

        String systemDateYear = DateUtils.getSystemDateYear();//获取当前的日期
        // Expects at least three dash-separated integer fields in the order year, month, day.
        // Fewer fields throw ArrayIndexOutOfBoundsException and a non-number throws
        // NumberFormatException.
        String[] split = systemDateYear.split("-");
        minYear = Integer.parseInt(split[0]);
        minMonth = Integer.parseInt(split[1]);
        minDay = Integer.parseInt(split[2]);

        LogUtils.i("text","minYear :  "+minYear);
        LogUtils.i("text","minMonth :  "+minMonth);
        LogUtils.i("text","minDay :  "+minDay);
        int maxYear;
        int maxMonth;
        int maxDay;
        // The selectable range ends one month after today, on the same day number or that month's
        // last day if it has fewer days. Month 12 rolls
        // over to month 1 of the next year, and month 5 becomes month 6.
        if (minMonth== 12){
            maxYear = minYear + 1;
            maxMonth = 1;

        }else {
            maxYear = minYear;
            maxMonth = minMonth + 1;
        }
        // GregorianCalendar counts months from 0, hence maxMonth - 1; day 1 only selects the month
        // so its length can be read. With minDay 31 and minMonth 1, the month read is February,
        // whose maximum is 28 or 29, so maxDay is capped to that.
        maxDay = Math.min(minDay, new GregorianCalendar(maxYear, maxMonth - 1, 1).getActualMaximum(GregorianCalendar.DAY_OF_MONTH));

        cv_searchcanl.setRange(minYear,minMonth,minDay,maxYear,maxMonth,maxDay);

        // startcal is replaced with the calendar's own minimum-range object. endcal keeps its
        // existing static object and only has its fields rewritten, so any code holding that
        // reference sees the new end date.
        startcal = cv_searchcanl.getMinRangeCalendar();
        endcal.setDay(maxDay);
        endcal.setMonth(maxMonth);
        endcal.setYear(maxYear);

        cv_searchcanl.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The header shows the year, then the month, each followed by its Chinese unit
                // character.
                tv_yearandemoth.setText(year + "年" + month+"月");
                LogUtils.i("text","onMonthChange :  "+month);
            }
        });


        cv_searchcanl.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
            @Override
            public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
                LogUtils.i("text","onCalendarMultiSelectOutOfRange");
            }

            @Override
            public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
                LogUtils.i("text","onMultiSelectOutOfSize");
                // Going over the limit only shows a toast; the maximum count is not set in this
                // class.
                ToastUtils.showShort("最多选择五天");
            }

            @Override
            public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
                LogUtils.i("text","onCalendarMultiSelect   curSize;  ："+curSize);
                LogUtils.i("text","onCalendarMultiSelect   maxSize;  ："+maxSize);
            }
        });


        // Multi-select mode is what lets getMultiSelectCalendars in the search handler return
        // every tapped day.
        cv_searchcanl.setSelectMultiMode();


        editBicycleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // There are six boxes, so a length of 7 or more returns before the loop could
                // index past the array, and the boxes stay as they were. For example, typing "AB"
                // and then deleting back to "A": the loop writes 'A' to box one, and case 1 clears
                // boxes two to six, removing the leftover 'B'.
                if (s.length() >= 7) {
                    return;
                }
                // Every entered character is written to its box first. Each case then writes the
                // newest character and clears the boxes after it.
                TextView[] boxes = {bicycleNumberOne, bicycleNumberTwo, bicycleNumberThree,
                        bicycleNumberFour, bicycleNumberFive, bicycleNumberSix};
                for (int i = 0; i < s.length(); i++) {
                    boxes[i].setText(String.valueOf(s.charAt(i)));
                }
                // For an empty text the loop does nothing and case 0 clears all six boxes.
                switch (s.length()) {
                    case 6:
                        bicycleNumberSix.setText(String.valueOf(s.charAt(5)));
                        break;
                    case 5:
                        bicycleNumberFive.setText(String.valueOf(s.charAt(4)));
                        bicycleNumberSix.setText("");
                        break;
                    case 4:
                        bicycleNumberFour.setText(String.valueOf(s.charAt(3)));
                        bicycleNumberFive.setText("");
                        bicycleNumberSix.setText("");
                        break;
                    case 3:
                        bicycleNumberThree.setText(String.valueOf(s.charAt(2)));
                        bicycleNumberFour.setText("");
                        bicycleNumberFive.setText("");
                        bicycleNumberSix.setText("");
                        break;
                    case 2:
                        bicycleNumberTwo.setText(String.valueOf(s.charAt(1)));
                        bicycleNumberThree.setText("");
                        bicycleNumberFour.setText("");
                        bicycleNumberFive.setText("");
                        bicycleNumberSix.setText("");
                        break;
                    case 1:
                        bicycleNumberOne.setText(String.valueOf(s.charAt(0)));
                        bicycleNumberTwo.setText("");
                        bicycleNumberThree.setText("");
                        bicycleNumberFour.setText("");
                        bicycleNumberFive.setText("");
                        bicycleNumberSix.setText("");
                        break;
                    case 0:
                        bicycleNumberOne.setText("");
                        bicycleNumberTwo.setText("");
                        bicycleNumberThree.setText("");
                        bicycleNumberFour.setText("");
                        bicycleNumberFive.setText("");
                        bicycleNumberSix.setText("");
                        break;
                }
            }
        });


    }



    /**
     * 查找界面的日期确认监听
     */
    public SearchDialog setOnClickConfirmListener(CalenderSureClickListener onClickListener) {
        this.calenderSureClickListener = onClickListener;
        return this;
    }

    public void onClickConfirm(List<Calendar> date) {
        if (calenderSureClickListener == null) {
            return;
        }
        // Reached only after the active mode's check passes. With no listener set, the tap has no
        // effect beyond reading the inputs.
        calenderSureClickListener.onClick(SearchDialog.this, searchtype, date, number);
    }

    /**
     * 显示弹窗，注意：必须通过show()方法弹出弹窗！！！
     */
    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();

    }




    public interface CalenderSureClickListener {
        void onClick(SearchDialog dialog, int searchtype, List<Calendar> date, String number);
    }


}
