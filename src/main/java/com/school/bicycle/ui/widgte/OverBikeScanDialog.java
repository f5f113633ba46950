/*
 * Shows a scan prompt two thirds of the screen wide, with confirm and cancel buttons and an
 * optional underlined tv_diaodu link. The dialog is not cancelable. It closes only through
 * dismiss(), which the caller invokes from one of its three callbacks. Each clickable view
 * forwards to a null-checked callback that receives this instance. The setters return this, so
 * they can be chained before show().
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.school.bicycle.R;

/**
 * ========================= 扫描还车
 */
public class OverBikeScanDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvDialogCancel;
    private TextView tvDialogConfirm;
    private TextView tvDialogContent;
    private TextView tv_diaodu;
    private com.school.bicycle.ui.widgte.OverBikeScanDialog.CustomDialogClickListener onClickConfirmListener;
    private com.school.bicycle.ui.widgte.OverBikeScanDialog.CustomDialogClickListener onClickCancelListener;
    private com.school.bicycle.ui.widgte.OverBikeScanDialog.CustomDialogClickListener onClickDiaoDuListener;

    /**
     * diaodushow controls the tv_diaodu link. Only the exact string "1" shows it. Any other value,
     * null included, hides it with GONE, so it takes no space. The context must be an Activity for
     * the display cast.
     */
    public OverBikeScanDialog(Context context, String diaodushow) {
        this.context = context;
        //inflate dialog
        View dialog_view =
                LayoutInflater.from(context).inflate(R.layout.dialog_over_bike_sacn, null, false);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(dialog_view);
        ViewGroup.LayoutParams layoutParams = dialog_view.getLayoutParams();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        // Integer division first: a 720-pixel display gives 720 / 3 * 2 = 480.
        layoutParams.width = display.getWidth() / 3 * 2;
        dialog_view.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        dialog.getWindow().setAttributes(lp);
        // Back key and outside taps can't close this dialog, so it stays on screen until some
        // callback calls dismiss().
        dialog.setCancelable(false);
        tvDialogCancel = dialog_view.findViewById(R.id.tv_dialog_cancel);
        tvDialogConfirm = dialog_view.findViewById(R.id.tv_dialog_confirm);
        tvDialogContent = dialog_view.findViewById(R.id.tv_dialog_content);
        tv_diaodu = dialog_view.findViewById(R.id.tv_diaodu);
        tvDialogCancel = dialog_view.findViewById(R.id.tv_dialog_cancel);
        if (TextUtils.equals(diaodushow,"1")){
            tv_diaodu.setVisibility(View.VISIBLE);
        }else {
            tv_diaodu.setVisibility(View.GONE);
        }
        //TextView设置下划线
        SpannableString spannableString = new SpannableString("不在车旁，进行调度还车");
        //UnderlineSpan 设置下滑线
        spannableString.setSpan(new UnderlineSpan(), 0, 11, 0);
        // The span set just above runs from 0 to 11, the full length of the 11-character text, so
        // the whole link is underlined.
        tv_diaodu.setText(spannableString);
        tv_diaodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickDiaoDu();
            }
        });
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCancel();
            }
        });
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickConfirm();
            }
        });

    }

    /**
     * Returns quietly when context or dialog is null. It prints and swallows any exception thrown
     * while showing, so callers never see a failure from this call.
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

    public OverBikeScanDialog setOnClickConfirmListener(com.school.bicycle.ui.widgte.OverBikeScanDialog.CustomDialogClickListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
        return this;
    }

    public OverBikeScanDialog setOnClickCancelListener(com.school.bicycle.ui.widgte.OverBikeScanDialog.CustomDialogClickListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    public OverBikeScanDialog setOnClickDiaoDuListener(com.school.bicycle.ui.widgte.OverBikeScanDialog.CustomDialogClickListener onClickDiaoDuListener) {
        this.onClickDiaoDuListener = onClickDiaoDuListener;
        return this;
    }

    public interface CustomDialogClickListener {
        void onClick(OverBikeScanDialog customDialog);
    }


    /**
     * Each onClick method here does nothing without a registered listener, and none of them
     * dismisses the dialog.
     */
    public void onClickCancel() {
        if (onClickCancelListener == null){
            return;
        }
        onClickCancelListener.onClick(this);
    }

    public void onClickConfirm() {
        if (onClickConfirmListener == null){
            return;
        }
        onClickConfirmListener.onClick(this);
    }

    public void onClickDiaoDu() {
        if (onClickDiaoDuListener == null){
            return;
        }
        onClickDiaoDuListener.onClick(this);
    }
}
