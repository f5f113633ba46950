/*
 * Shows usage rules for a bike ride and holds back the confirm button behind a five-second
 * countdown. The constructor inflates and sizes the dialog, styles three rule lines with orange
 * HTML spans, and starts an RxJava timer at once. The countdown therefore runs from construction,
 * not from show(). When the timer completes, the countdown text is hidden and the confirm button
 * is made visible. Tapping the button passes this dialog to the listener set with
 * onClickConfirm(listener) without closing it. dismiss() disposes the timer before closing the
 * dialog.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.ui.iview.CustomDialogView;
import com.school.bicycle.utils.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述:用车须知弹窗，提示开关锁、蓝牙、停车围栏等规则，倒计时结束后才显示确认按钮
 */
public class BikeAlertDialog implements CustomDialogView {

    private Dialog dialog;

    Disposable disposable;

    private BikeAlertDialogClickListener onClickConfirmListener;

    /**
     * mContext must be an Activity because of the cast.
     */
    public BikeAlertDialog(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bikealert, null, false);
        Activity activity = (Activity) mContext;
        ButterKnife.inject(activity);
        dialog = new Dialog(mContext, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams params= view.getLayoutParams();
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView tvBike1 = (TextView) view.findViewById(R.id.tv_bike1);
        TextView tvBike2 = (TextView) view.findViewById(R.id.tv_bike2);
        TextView tvBike3 = (TextView) view.findViewById(R.id.tv_bike3);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        TextView tvTimer = (TextView) view.findViewById(R.id.tv_alerttimedoen);

        // Html.fromHtml turns the font tags into colored spans, so only the wrapped phrase appears
        // orange.
        tvBike1.setText(Html.fromHtml("行程中可<font color='#ff6a38'>自由开关锁</font>"));
        tvBike2.setText(Html.fromHtml("<font color='#ff6a38'>开启蓝牙</font>开关锁更流畅"));
        tvBike3.setText(Html.fromHtml("车辆停放在<font color='#ff6a38'>橙色围栏内</font>可结束用车"));

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickConfirm();
            }
        });

        // intervalRange(0, 6, 0, 1, SECONDS) emits 0 through 5, the first immediately and then one
        // per second. The label therefore reads 5, 4, 3, 2, 1, 0, and completion follows the last
        // value after about five seconds. Ticks are produced on the io scheduler but observed on
        // the main thread, since they update views.
        disposable = (Flowable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    LogUtils.i("text", "aLong  :  " + aLong);
                    tvTimer.setText("使用前，请认真阅读(" + (5 - aLong) + ")");
                }).doOnComplete(() -> {
                    tvTimer.setVisibility(View.GONE);
                    btnSure.setVisibility(View.VISIBLE);
                    // disposable is assigned only after subscribe returns, so it is checked for
                    // null before disposing.
                    if (disposable!=null)
                    disposable.dispose();
                    LogUtils.i("text", "doOnComplete  :  ");
                }).subscribe());

    }

    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        // Disposing stops further ticks, so a dialog closed before the countdown ends never
        // reveals the confirm button.
        if (disposable!=null)
        disposable.dispose();
        dialog.dismiss();
    }


    @Override
    public void onClickConfirm() {
        if (onClickConfirmListener == null) {
            return;
        }
        onClickConfirmListener.onClick(this);
    }

    public BikeAlertDialog onClickConfirm(BikeAlertDialogClickListener listener) {
        onClickConfirmListener = listener;
        return this;
    }

    @Override
    public void onClickCancel() {

    }

    @Override
    public void onClickCheck() {

    }

    public interface BikeAlertDialogClickListener {
        void onClick(BikeAlertDialog dialog);
    }

}
