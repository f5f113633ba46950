/*
 * Builds and shows a centered reminder dialog for an appointment's start time. It has a close
 * icon, a confirm button, a no-alert text and an optional start button. The constructor inflates
 * and sizes the layout, fills in the time and message, and wires each control. Callers then
 * register callbacks through the chainable setters and call show(). Each click goes through
 * onClickConfirm(), onClickCancel() or onClickStart(), which pass the dialog to the matching
 * listener only when one is set. None of the three closes the dialog; only the close icon or
 * dismiss() does.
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

import com.school.bicycle.R;
import com.school.bicycle.ui.iview.CustomDialogView;

/**
 * 功能描述:预约开始时间提醒提醒
 */
public class AppointmentAlertDialog implements CustomDialogView {

    private Dialog dialog;

    private AppointClickListener onClickConfirmListener;
    private AppointNoAlertClickListener onClickcancelListener;
    private AppointNoAlertClickListener onClickStartListener;

    /**
     * mContext must be an Activity, because it is cast to one for ButterKnife and for the screen
     * width; any other Context throws ClassCastException. timer is shown with ":00" appended, so
     * "14" becomes "14:00".
     */
    public AppointmentAlertDialog(Context mContext, String timer, String text, boolean showStart) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_appointment, null,
                false);
        Activity activity = (Activity) mContext;
        ButterKnife.inject(activity);
        dialog = new Dialog(mContext, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer division happens before the multiply, so a 1080-pixel-wide display gives 270 * 3
        // = 810, and a 1081-pixel display also gives 810.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);

        ImageView ivdele = (ImageView) view.findViewById(R.id.iv_delete);
        TextView tvtext = (TextView) view.findViewById(R.id.tv_apptext);
        TextView tvtimer = (TextView) view.findViewById(R.id.tv_time);
        TextView tvnoalert = (TextView) view.findViewById(R.id.tv_noalert);

        Button btnApp = (Button) view.findViewById(R.id.btn_app);
        Button btnStart = (Button) view.findViewById(R.id.btn_start);

        // When showStart is false, the start button is removed from layout (GONE), so its click
        // listener below can never fire.
        if (!showStart){
            btnStart.setVisibility(View.GONE);
        }
        tvtimer.setText(timer+":00");
        tvtext.setText(text);

        // The close icon dismisses the dialog directly without notifying any listener.
        ivdele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickConfirm();

            }
        });

        tvnoalert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCancel();

            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickStart();
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    /**
     * This overload, which takes a listener, is the setter; the no-argument onClickConfirm() is
     * the trigger the button calls. Passing null makes later confirm clicks do nothing.
     */
    public AppointmentAlertDialog onClickConfirm(AppointClickListener listener) {
        onClickConfirmListener = listener;
        return this;
    }

    public AppointmentAlertDialog onClickCancle(AppointNoAlertClickListener listener) {
        onClickcancelListener = listener;
        return this;
    }

    public AppointmentAlertDialog onClickStart(AppointNoAlertClickListener listener) {
        onClickStartListener = listener;
        return this;
    }


    @Override
    public void onClickConfirm() {
        if (onClickConfirmListener == null) {
            return;
        }
        onClickConfirmListener.onClick(this);
    }

    @Override
    public void onClickCancel() {
        if (onClickcancelListener == null) {
            return;
        }
        onClickcancelListener.onClick(this);
    }

    public void onClickStart() {
        if (onClickStartListener == null) {
            return;
        }
        onClickStartListener.onClick(this);
    }

    @Override
    public void onClickCheck() {

    }

    public interface AppointClickListener {
        void onClick(AppointmentAlertDialog dialog);
    }

    public interface AppointNoAlertClickListener {
        void onClick(AppointmentAlertDialog dialog);
    }

}
