/*
 * Shows a notice dialog two thirds of the screen wide, with a title fixed in code and the caller's
 * text as its body. Only the confirm button is visible. Its tap goes through onClickConfirm to the
 * listener set with the chained setters. Nothing here dismisses the dialog by itself, so a
 * listener must call dismiss. The cancel and to-web listeners run only when onClickCancel or
 * onClickToWeb is called from code.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.school.bicycle.R;

//自定义Dialog
public class TixingDialog {

    private Dialog dialog;

    public TixingDialog(Context context, String content) {
        // Kept so show can refuse to run without one. The cast below also requires it to be an
        // Activity.
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yinsixy, null, false);
        dialog = new Dialog(context, R.style.DialogStyle);
        // Left cancelable, so the back key can close it without any listener running.
        dialog.setContentView(view);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer math: on a 1080-pixel-wide display, 1080 / 3 = 360 and 360 * 2 = 720 pixels.
        layoutParams.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 3 * 2;
        view.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setAttributes(wl);

        TextView tv_dialog_content = (TextView) view.findViewById(R.id.tv_dialog_content);
        TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText("身份认证");
        tv_dialog_content.setText(content);

        // With the cancel view hidden, the cancel listener below is reachable only by calling
        // onClickCancel from code.
        tv_dialog_cancel.setVisibility(View.GONE);
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickConfirm();
            }
        });
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel();
            }
        });

    }

    private CustomDialogClickListener onClickConfirmListener;
    private CustomDialogClickListener onClickCancelListener;
    /**
     * No view in this layout is wired to this listener; it fires only through onClickToWeb.
     */
    private CustomDialogClickListener onClickToWebListener;

    public void dismiss() {
        dialog.dismiss();
    }

    public void onClickConfirm() {
        if (onClickConfirmListener == null) {
            return;
        }
        onClickConfirmListener.onClick(TixingDialog.this);
    }

    public void onClickCancel() {
        if (onClickCancelListener == null) {
            return;
        }
        onClickCancelListener.onClick(TixingDialog.this);
    }

    public void onClickToWeb() {
        if (onClickToWebListener == null) {
            return;
        }
        onClickToWebListener.onClick(TixingDialog.this);
    }

    //点击的监听器
    public interface CustomDialogClickListener {
        void onClick(TixingDialog customAlertDialog);
    }

    //确认
    public TixingDialog setOnClickConfirmListener(CustomDialogClickListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
        return TixingDialog.this;
    }

    //取消
    public TixingDialog setOnClickCancelListener(CustomDialogClickListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return TixingDialog.this;
    }

    public TixingDialog setOnClickToWebListener(CustomDialogClickListener onClickToWebListener) {
        this.onClickToWebListener = onClickToWebListener;
        return TixingDialog.this;
    }

    /**
     * Returns quietly when the context or dialog is missing. Any exception from Dialog.show, such
     * as when the host window is gone, is printed instead of crashing.
     */
    public void show() {
        if (context == null) {
            return;
        }
        if (dialog == null) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Context context;
}
