/*
 * Warns that the current bike's battery is low and offers to change either the bike or the
 * battery, chosen by a type code. Callers register confirm and cancel listeners through chainable
 * setters and call show(). Both buttons dismiss the dialog before notifying their listener. The
 * cancel button first records a flag through SpUtils. The close icon dismisses without any
 * callback or flag.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.utils.SpUtils;

/**
 * 提示电量不足弹窗
 */
public class BatterLowDialog {

    private Dialog dialog;

    private DialogClickListener onClickConfirmListener;
    private DialogClickListener onClickCancelListener;

    /**
     * mContext must be an Activity. type 0 asks the rider to switch bikes and type 1 to replace
     * the battery; any other value skips the switch and keeps whatever text the layout defines.
     */
    public BatterLowDialog(Context mContext, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_batterlow, null, false);
        Activity activity = (Activity) mContext;
        ButterKnife.inject(activity);
        dialog = new Dialog(mContext, R.style.DialogStyle);
        dialog.setContentView(view);
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // Integer division comes before the multiply: a 1080-pixel display gives 270 * 3 = 810
        // pixels.
        p.width = (int) (d.getWidth() / 4 * 3); //宽度设置为屏幕的一定比例
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setGravity(Gravity.CENTER);

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_deldialog);
        TextView tvContext = (TextView) view.findViewById(R.id.tv_lowcontext);
        TextView tvcancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView tvconfirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        switch (type) {
            case 0:
                tvContext.setText("当前车辆电量偏低，继续使用可能会给您的骑行造成不便，建议您更换车辆。");
                tvconfirm.setText("换一辆车");
                break;
            case 1:
                tvContext.setText("当前车辆电量偏低，继续使用可能会给您的骑行造成不便，建议您更换电瓶。");
                tvconfirm.setText("更换电瓶");
                break;

        }

        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores "1" under BIKELOWBATTERY before closing, so the flag is written even when
                // no cancel listener is registered.
                SpUtils.saveData(mContext, "BIKELOWBATTERY", "1");
                dismiss();
                onClickCancel();
            }
        });

        tvconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the confirm listener does not need to close
                // the dialog itself.
                dismiss();
                onClickConfirm();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public BatterLowDialog setOnClickConfirmListener(DialogClickListener listener) {
        this.onClickConfirmListener = listener;
        return this;
    }

    public void onClickCancel() {
        if (onClickCancelListener == null) {
            return;
        }
        onClickCancelListener.onClick(this);
    }

    public BatterLowDialog setOnClickCancelListener(DialogClickListener listener) {
        this.onClickCancelListener = listener;
        return this;
    }

    public void onClickConfirm() {
        if (onClickConfirmListener == null) {
            return;
        }
        onClickConfirmListener.onClick(this);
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

    /**
     * One callback type serves both buttons; which button fired is known only from the setter the
     * listener was registered with.
     */
    public interface DialogClickListener {
        void onClick(BatterLowDialog dialog);
    }

}
