/*
 * Shows a claim-record dialog near the top of the screen. Its progress bar, step icons and labels
 * reflect the record's audit status and, once approved, its goods status. Everything is set once
 * in the constructor from the given bean, and the action text tv_sure is hidden for states with
 * nothing to do. Tapping that text calls the listener registered with setOnClickConfirmListener,
 * which receives only the dialog and must work out the applicable action from the record itself.
 * The delete icon just dismisses.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.MyReceiveBean;

public class MyReceiveDialog {

    private Dialog dialog;
    private DialogClickListener onClickConfirmListener;


    public MyReceiveDialog(Context context, MyReceiveBean.XyxClaimRecordsBean xyxClaimRecordsBean) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_myreceive, null, false);
        // context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        Display display = activity.getWindowManager().getDefaultDisplay();
        linearParams.width = display.getWidth() / 4 * 3;// 控件宽度设为屏幕宽的3/4
        view.setLayoutParams(linearParams);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The dialog is shifted down from the top by 1.5/7 of the display height. A 2100-pixel
        // display gives 2100 * 1.5 / 7 = 450, truncated to int.
        wl.y = (int) (display.getHeight() * 1.5 / 7);//偏移量
        window.setGravity(Gravity.TOP);


        ProgressBar pb_myreceive = (ProgressBar) view.findViewById(R.id.pb_myreceive);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        ImageView iv_end = (ImageView) view.findViewById(R.id.iv_end);
        ImageView iv_success = (ImageView) view.findViewById(R.id.iv_success);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_end = (TextView) view.findViewById(R.id.tv_end);

        tv_content.setText(xyxClaimRecordsBean.getRemark());
        /**   申请认领状态    0：未认领；1：审核中；2：审核通过；3：审核不通过；4：已撤销 */
        int applyState = xyxClaimRecordsBean.getAuditStatus();
        // Values outside 0 to 4 match no case, so every view keeps its layout default. Case 0
        // likewise only hides tv_sure.
        switch (applyState) {
            case 0:
                tv_sure.setVisibility(View.GONE);
                break;
            case 1:
                tv_sure.setVisibility(View.GONE);
                // Progress stages: 30 while under review, 65 once approved, and 100 when the
                // record has reached a final step.
                pb_myreceive.setProgress(30);
                iv_success.setImageResource(R.mipmap.oval_gray);
                break;
            case 2:
                pb_myreceive.setProgress(65);
                iv_success.setImageResource(R.mipmap.oval_orange);
                // After approval, the goods status picks the action: 0 has none, 1 and 3 offer a
                // call, and 2 marks a finished deposit with a photo view. Other values keep the
                // layout's default tv_sure text.
                switch (xyxClaimRecordsBean.getGoodsStatus()) {
                    case 0:
                        tv_sure.setVisibility(View.GONE);
                        break;
                    case 1:
                        tv_sure.setText("拨打电话");
                        break;
                    case 2:
                        pb_myreceive.setProgress(100);
                        iv_end.setImageResource(R.mipmap.oval_orange);
                        tv_end.setText("已寄存");
                        tv_sure.setText("查看寄存图片");
                        break;
                    case 3:
                        tv_sure.setText("拨打电话");
                        break;
                }
                break;
            // Rejected and revoked both fill the bar and light the end icon; they differ only in
            // the end label.
            case 3:
                tv_sure.setVisibility(View.GONE);
                pb_myreceive.setProgress(100);
                iv_success.setImageResource(R.mipmap.oval_orange);
                iv_end.setImageResource(R.mipmap.oval_orange);
                tv_end.setText("不通过");
                break;
            case 4:
                tv_sure.setVisibility(View.GONE);
                pb_myreceive.setProgress(100);
                iv_success.setImageResource(R.mipmap.oval_orange);
                iv_end.setImageResource(R.mipmap.oval_orange);
                tv_end.setText("已撤销");
                break;
        }


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickConfirm();
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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

    public MyReceiveDialog setOnClickConfirmListener(DialogClickListener listener) {
        onClickConfirmListener = listener;
        return this;
    }

    /**
     * Ignored silently when no listener is set.
     */
    public void onClickConfirm() {
        if (onClickConfirmListener == null) {
            return;
        }
        onClickConfirmListener.onClick(this);
    }

    public interface DialogClickListener {
        void onClick(MyReceiveDialog view);
    }
}
