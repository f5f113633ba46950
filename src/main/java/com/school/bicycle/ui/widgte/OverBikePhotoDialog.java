/*
 * Shows a centred confirm/cancel prompt with a caller-supplied message, three quarters of the
 * screen wide. Callers register the two callbacks through the chained setters and then call
 * show(). Neither button closes the dialog. Each only forwards to its listener, which receives
 * this instance and can call dismiss() itself.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

/**
 * ========================= 还车图拍照
 */
public class OverBikePhotoDialog {

    private Dialog dialog;
    private DialogClickListener onClickConfirmListener;
    private DialogClickListener onClickCancelListener;

    /**
     * The context must be an Activity, because it is cast to one to read the display width; s
     * becomes the body text.
     */
    public OverBikePhotoDialog(Context context, String s) {
        //inflate dialog
        View dialog_layout =
                LayoutInflater.from(context).inflate(R.layout.dialog_overbikephonedialog, null, false);
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(dialog_layout);
        ViewGroup.LayoutParams layoutParams = dialog_layout.getLayoutParams();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Divides before multiplying, so a 1080-pixel display gives 1080 / 4 * 3 = 810.
        layoutParams.width = display.getWidth() / 4 * 3;
        dialog_layout.setLayoutParams(layoutParams);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        TextView tv_dialog_content = dialog_layout.findViewById(R.id.tv_dialog_content);
        TextView tv_dialog_confirm = dialog_layout.findViewById(R.id.tv_dialog_confirm);
        // The cancel callback is bound to the view with id tv_tophoneend.
        TextView tv_dialog_cancel = dialog_layout.findViewById(R.id.tv_tophoneend);

        tv_dialog_content.setText(s);
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickConfirm();
            }
        });
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCancel();
            }
        });
    }

    // 按钮回调
    public interface DialogClickListener {
        void onClick(OverBikePhotoDialog overBikePhotoDialog);
    }

    //设置确定回调
    public OverBikePhotoDialog setOnClickConfirmListener(DialogClickListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
        return this;
    }

    /**
     * Does nothing when no cancel listener has been set, so tapping cancel before registering one
     * has no effect.
     */
    public void onClickCancel() {
        if (onClickCancelListener == null){
            return;
        }
        onClickCancelListener.onClick(this);
    }
    //设置取消回调
    public OverBikePhotoDialog setOnClickCancelListener(DialogClickListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    public void onClickConfirm() {
        if (onClickConfirmListener == null){
            return;
        }
        onClickConfirmListener.onClick(this);
    }
    //dialog show
    public void show() {
        if (dialog == null){
            return;
        }
        this.dialog.show();
    }

    /**
     * dialog dismiss
     */
    public void dismiss() {
        // dialog is assigned in the constructor and never cleared, so it is non-null here.
        this.dialog.dismiss();
    }
}
