/*
 * Shows a centered notice whose sure button closes it, and lets the caller react once the window
 * is gone. Whatever closes the dialog, the window's dismiss callback runs onDismissListen. That
 * method forwards to the listener set through setOnDismissListener.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.utils.LogUtils;

public class BikeLockDialog {

    private Dialog dialog;
    private BikeAlertDialogClickListener onClickConfirmListener;
    private BikeAlertDialogClickListener onDismissListener;

    public BikeLockDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bikelock, null, false);
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);

        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Display d = activity.getWindowManager().getDefaultDisplay();
        // Two thirds of the display width, dividing first: a 1080 px display gives 360 * 2 = 720
        // px. The view was inflated without a parent, so its params exist only after
        // setContentView has attached it, which is why this step comes after it.
        layoutParams.width = (int) (d.getWidth() / 3 * 2);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView btn_sure = view.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through dismiss instead of calling a listener directly, so the caller is
                // told through the dismiss callback below.
                dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.i("text", "setOnDismissListener");
                // Runs for every kind of closing, not just the sure button.
                onDismissListen();
            }
        });
    }

    public void show() {
        if (null == dialog) {
            return;
        }
        dialog.show();
    }
    public void dismiss(){
        dialog.dismiss();
    }
    public BikeLockDialog onClickConfirm(BikeAlertDialogClickListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
        return this;
    }
    public BikeLockDialog setOnDismissListener(BikeAlertDialogClickListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }
    /**
     * Returns silently when no dismiss listener has been set.
     */
    public void onDismissListen() {
        if (null == onDismissListener) {
            return;
        }
        onDismissListener.onClick(this);
    }

    public interface BikeAlertDialogClickListener {
        void onClick(BikeLockDialog dialog);

    }
}
