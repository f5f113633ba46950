/*
 * Shows a prompt titled 快速还车 with caller text and the bike number, two thirds of the screen wide.
 * It is not cancelable. The close icon calls dismiss() directly, while the confirm button only
 * forwards to the listener set through setOnClickConfirmListener(), which must close the dialog
 * itself.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.school.bicycle.R;

/**
 * ========================= 快速还车
 */
public class QuickOverBikeDialog {
    private Context context;
    private Dialog dialog;
    private TextView tv_dialog_title;
    private TextView tv_dialog_content;
    private TextView tv_dialog_confirm;
    private TextView tv_bikenumber;
    private QuickOverBikeDialog.CustomDialogClickListener onClickConfirmListener;
    private ImageView iv_deldialog;
    private String describe;

    /**
     * The context must be an Activity for the display cast. bikeNumber is shown after the 车辆编号：
     * label, so "A12" appears as 车辆编号：A12.
     */
    public QuickOverBikeDialog(Context context, String dialogContent, String bikeNumber) {
        this.context = context;
        //inflate dialog
        View dialog_layout =
                LayoutInflater.from(context).inflate(R.layout.dialog_quick_over_bike, null, false);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(dialog_layout);
        ViewGroup.LayoutParams layoutParams = dialog_layout.getLayoutParams();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        // Integer division first: a 1000-pixel display gives 1000 / 3 * 2 = 333 * 2 = 666.
        layoutParams.width = display.getWidth() / 3 * 2;
        dialog_layout.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        dialog.getWindow().setAttributes(lp);
        // Back key and outside taps are ignored, so only the close icon or a dismiss() call
        // removes the dialog.
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        tv_dialog_title = dialog_layout.findViewById(R.id.tv_dialog_title);
        tv_dialog_content = dialog_layout.findViewById(R.id.tv_dialog_content);
        tv_dialog_confirm = dialog_layout.findViewById(R.id.tv_dialog_confirm);
        iv_deldialog = dialog_layout.findViewById(R.id.iv_deldialog);
        tv_bikenumber = dialog_layout.findViewById(R.id.tv_bikenumber);
        tv_dialog_content.setText(dialogContent);
        tv_dialog_title.setText("快速还车");
        tv_bikenumber.setText("车辆编号："+bikeNumber);
        iv_deldialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickConfirm();
            }
        });

    }

    /**
     * Returns quietly when context or dialog is null, and prints and swallows any exception thrown
     * while showing instead of passing it on.
     */
    public void show() {
        if (context == null){
            return;
        }
        if (dialog == null){
            return;
        }
        try {
            this.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    public QuickOverBikeDialog setOnClickConfirmListener(QuickOverBikeDialog.CustomDialogClickListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
        return this;
    }


    public interface CustomDialogClickListener {
        void onClick(QuickOverBikeDialog customDialog);
    }




    /**
     * Does nothing until a listener is registered, so confirm has no visible effect without one.
     */
    public void onClickConfirm() {
        if (onClickConfirmListener == null){
            return;
        }
        onClickConfirmListener.onClick(this);
    }

}
