/*
 * A centered dialog for binding a phone number: the user types a phone number, requests a code,
 * enters it and taps bind. The send-code tap is checked here, the label must read 获取验证码 and the
 * phone must have 11 characters, and is then passed to the send listener. The bind tap passes the
 * trimmed phone and code to the confirm listener. The caller starts the 60-second countdown on the
 * label through startTime, and the dismiss callback disposes of it so it stops when the window
 * closes.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindingPhoneDialog {

    private Dialog dialog;
    private BindingPhoneDialogClickListener onClickConfirmListener;
    private sendCodeDialogClickListener onClicksendListener;
    /**
     * Holds the running countdown from startTime; it is null until startTime first runs.
     */
    Disposable disposable;
    private TextView gainCode;

    public BindingPhoneDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bindingphone, null, false);
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Display d = activity.getWindowManager().getDefaultDisplay();
        // Four fifths of the display width, dividing first: a 1080 px display gives 216 * 4 = 864
        // px.
        layoutParams.width = (int) (d.getWidth() / 5 * 4);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Button btn_binding = view.findViewById(R.id.btn_binding);
        EditText et_phone = view.findViewById(R.id.et_phone);
        EditText etcode = view.findViewById(R.id.code);
        gainCode = view.findViewById(R.id.gainCode);
        btn_binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickConfirm(et_phone.getText().toString().trim(), etcode.getText().toString().trim());
            }
        });
        gainCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etphone = et_phone.getText().toString().trim();
                // The label doubles as state. While the countdown shows a value such as 42s, the
                // text differs from 获取验证码 and the tap is ignored, so a new code cannot be
                // requested mid-countdown.
                String strings = gainCode.getText().toString().trim();
                if (!TextUtils.isEmpty(strings)) {
                    if (TextUtils.equals(strings, "获取验证码")) {
                        if (!TextUtils.isEmpty(etphone)) {
                            // Only the length is checked, so any 11-character entry is forwarded.
                            // Shorter or longer input gets the same toast as empty input.
                            if (etphone.length() == 11) {
                                // Only forwards the number. The countdown is not started here; it
                                // runs only once startTime is called.
                                sendCodeClick(etphone);
                            } else {
                                ToastUtils.showShort("请输入正确格式的手机号");
                            }
                        } else {
                            ToastUtils.showShort("请输入正确格式的手机号");
                        }
                    }
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void startTime() {
        // Emits 0 through 60, the first value at once and then one per second on the io scheduler.
        // It is observed on the main thread so the label can change, and the label reads 60s, 59s,
        // down to 0s over about a minute.
        disposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//主线程中更新倒计时
                .doOnNext(aLong -> {
                    LogUtils.i("text", "aLong  :  " + aLong);
                    gainCode.setText((60 - aLong) + "s");
                })
                .doOnComplete(() -> {
                    gainCode.setText("获取验证码");
                    gainCode.setClickable(true);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                })
                .subscribe();
    }

    public void sendCodeClick(String phoneNum) {
        if (null == onClicksendListener) {
            return;
        }
        onClicksendListener.onClick(this, phoneNum);
    }

    public BindingPhoneDialog onClickSendClick(sendCodeDialogClickListener onClicksendListener) {
        this.onClicksendListener = onClicksendListener;
        return this;
    }

    public void onClickConfirm(String phoneNum, String code) {
        if (null == onClickConfirmListener) {
            return;
        }
        onClickConfirmListener.onClick(this, phoneNum, code);
    }

    public BindingPhoneDialog onClickConfirm(BindingPhoneDialogClickListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
        return this;
    }

    public void show() {
        if (null == dialog) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface BindingPhoneDialogClickListener {
        void onClick(BindingPhoneDialog dialog, String phoneNum, String code);
    }

    public interface sendCodeDialogClickListener {
        void onClick(BindingPhoneDialog dialog, String phoneNum);
    }
}
