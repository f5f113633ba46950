/*
 * Shows a centred payment dialog for an unpaid bill, three quarters of the screen wide. It holds
 * the total, a battery fee line and three payment rows. The rows act as a radio group: tapping one
 * checks its box, clears the other two and records the chosen method in type. The confirm button
 * passes type and the bill to the sure listener, set through onClickConfirm() before show(). The
 * dialog itself stays open.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.FetchNoPayBean;

/**
 * ========================= 缴费dialog
 */
public class PayChargeDialog {

    private Dialog dialog;
    private sureDialogClickListener sureDialogClickListener;
    private FetchNoPayBean httpResult;
    /**
     * Starts as "wx", so confirming without tapping any row reports "wx". The row handlers replace
     * it with "wx", "zfb" or "wallet".
     */
    private String type = "wx";

    /**
     * The context must be an Activity for the display cast. httpResult is kept for the confirm
     * callback, and balance only affects the wallet label.
     */
    public PayChargeDialog(Context context, FetchNoPayBean httpResult, double  balance, String name) {
        this.httpResult = httpResult;
        //inflate dialog
        View dialog_layout =
                LayoutInflater.from(context).inflate(R.layout.dialog_paycharge, null, false);
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(dialog_layout);
        ViewGroup.LayoutParams layoutParams = dialog_layout.getLayoutParams();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Divides before multiplying: a 1080-pixel display gives 1080 / 4 * 3 = 810.
        layoutParams.width = display.getWidth() / 4 * 3;
        dialog_layout.setLayoutParams(layoutParams);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        LinearLayout ll_chargewx = dialog_layout.findViewById(R.id.ll_chargewx);
        LinearLayout ll_chargezfb = dialog_layout.findViewById(R.id.ll_chargezfb);
        LinearLayout ll_chargewallet = dialog_layout.findViewById(R.id.ll_chargewallet);
        TextView tv_chargewallet = dialog_layout.findViewById(R.id.tv_chargewallet);
        TextView tv_chargetotal = dialog_layout.findViewById(R.id.tv_chargetotal);
        TextView tv_diapower = dialog_layout.findViewById(R.id.tv_diapower);
        TextView tv_diacoupon = dialog_layout.findViewById(R.id.tv_diacoupon);
        CheckBox cb_wx = dialog_layout.findViewById(R.id.cb_wx);
        CheckBox cb_zfb = dialog_layout.findViewById(R.id.cb_zfb);
        CheckBox cb_wallet = dialog_layout.findViewById(R.id.cb_wallet);
        Button btn_sure = dialog_layout.findViewById(R.id.btn_sure);
        // Concatenating builds a String, so setText shows the fee as text.
        tv_chargetotal.setText(""+httpResult.getTotal_fee());
        // Shown as "+", then the battery fee, then 元.
        tv_diapower.setText("+"+httpResult.getBattery_fee()+"元");
        // A zero or negative balance keeps the wallet label from the layout. A positive one such
        // as 12.5 shows 我的钱包（12.5元）.
        if (balance > 0){
            tv_chargewallet.setText("我的钱包（"+ balance+"元）");
        }

        ll_chargewx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row sets all three boxes explicitly rather than toggling, so exactly one is
                // checked after any row tap.
                cb_wx.setChecked(true);
                cb_zfb.setChecked(false);
                cb_wallet.setChecked(false);
                type = "wx";
            }
        });
        ll_chargezfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_wx.setChecked(false);
                cb_zfb.setChecked(true);
                cb_wallet.setChecked(false);
                type = "zfb";
            }
        });
        ll_chargewallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_wx.setChecked(false);
                cb_zfb.setChecked(false);
                cb_wallet.setChecked(true);
                type = "wallet";
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads type at tap time, so the last row tapped wins.
                sureOnclick(type);
            }
        });
    }




    // 确定按钮回调
    public interface sureDialogClickListener {
        void onClick(PayChargeDialog payChargeDialog,String type, FetchNoPayBean httpResult);
    }

    public void sureOnclick(String type) {
        if (sureDialogClickListener == null){
            return;
        }
        sureDialogClickListener.onClick(this,type,httpResult);
    }
    //设置确定回调
    public PayChargeDialog onClickConfirm(sureDialogClickListener sureDialogClickListener) {
        this.sureDialogClickListener = sureDialogClickListener;
        return this;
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
        this.dialog.dismiss();
    }
}
