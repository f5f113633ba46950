/*
 * Confirmation dialog at three-quarters of the screen width that asks the user to type an exact
 * phrase before ending. The end button calls the confirm listener only when the trimmed input
 * equals "我要结束"; any other text shows a hint instead. The cancel button calls the cancel listener.
 * Neither button closes the dialog itself, so the listeners must call dismiss(). Listeners are
 * registered through the one-argument onClickConfirm and onClickCancle overloads, which return
 * this for chaining.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.utils.ToastUtils;

/**
 * 确认弹窗
 */
public class LongBikeOverDialog {
    private Dialog dialog;
    private LongBikeOverDialogClickListener onClickConfirmListener;
    private LongBikeOverDialogCancleClickListener onClickCancleListener;


    public LongBikeOverDialog(Context context) {
        //找到布局
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_longbikeover, null, false);
        ButterKnife.inject((Activity) context);
        Activity activity = (Activity) context;
        //设置参数
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(v);
        ViewGroup.LayoutParams temp = v.getLayoutParams();
        // Dividing first truncates: a 1080-pixel screen gives 1080 / 4 = 270, times 3 = 810.
        temp.width = activity.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        v.setLayoutParams(temp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Button btnCancle = (Button) v.findViewById(R.id.btn_cancle);
        Button btnEnd = (Button) v.findViewById(R.id.btn_end);
        final EditText et_end = v.findViewById(R.id.et_end);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancle();
            }
        });
        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces around the phrase are ignored because of trim(), but any other difference
                // in the text blocks confirmation.
                if (TextUtils.equals(et_end.getText().toString().trim(), "我要结束")) {
                    onClickConfirm();
                } else {
                    ToastUtils.showShort("请输入我要结束");
                }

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
     * Does nothing if no confirm listener was registered through the one-argument overload.
     */
    public void onClickConfirm() {
        if (onClickConfirmListener == null) {
            return;
        }
        onClickConfirmListener.onClick(this);
    }

    public LongBikeOverDialog onClickConfirm(LongBikeOverDialogClickListener onClickListener) {
        this.onClickConfirmListener = onClickListener;
        return this;
    }

    /**
     * Does nothing without a cancel listener, so the cancel button then leaves the dialog open.
     */
    public void onClickCancle() {
        if (onClickCancleListener == null) {
            return;
        }
        onClickCancleListener.onClick(this);
    }

    public LongBikeOverDialog onClickCancle(LongBikeOverDialogCancleClickListener onClickListener) {
        this.onClickCancleListener = onClickListener;
        return this;
    }

    public interface LongBikeOverDialogClickListener {
        void onClick(LongBikeOverDialog longBikeOverDialog);
    }

    public interface LongBikeOverDialogCancleClickListener {
        void onClick(LongBikeOverDialog longBikeOverDialog);
    }
}
