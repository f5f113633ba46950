/*
 * Shows a centered result dialog for an assisted verification, choosing a success or failure icon
 * and message from a status code. Callers chain setOnDismissListener and setOnOkListener, then
 * call show(). Both the confirm text and any dismissal clear the clipboard through Utils before
 * notifying their listener. The confirm text does not close the dialog, so closing is left to the
 * OK listener or to dismiss().
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.Utils;

public class AssistAlertDialog {

    private OnAssistDialogClickListener onDismissListener;

    private OnAssistOkDialogClickListener onOkListener;

    public AssistAlertDialog setOnDismissListener(OnAssistDialogClickListener listener) {
        onDismissListener = listener;
        return this;
    }

    public AssistAlertDialog setOnOkListener(OnAssistOkDialogClickListener listener) {
        onOkListener = listener;
        return this;
    }

    private Dialog dialog;

    /**
     * context must be an Activity, because it is cast for ButterKnife and for the screen width.
     * Only status 0 selects the success content; every other value, including negative ones, shows
     * the failure content.
     */
    public AssistAlertDialog(Context context, int status) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_assistalert, null, false);
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The width is three quarters of the display width, with integer division first: a
        // 1080-pixel display gives 810.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);

        ImageView ivtitle = (ImageView) view.findViewById(R.id.iv_title);
        TextView tvtitle = (TextView) view.findViewById(R.id.tv_assisttitle);
        TextView tvcontext = (TextView) view.findViewById(R.id.tv_context);
        TextView btnSure = (TextView) view.findViewById(R.id.btn_sure);
        if (status == 0) {//协助成功
            ivtitle.setImageResource(R.mipmap.success_icon);
            tvtitle.setText("协助认证成功！");
            tvcontext.setText("感谢您的协助，您将得到1-5元不等的现金奖励，请到“我的”“钱包”中查看。");
        } else {
            ivtitle.setImageResource(R.mipmap.fail_icon);
            tvtitle.setText("协助认证失败！");
            tvcontext.setText("请返回协助认证信息页面，点击认证按钮重新进入。如仍未解决，请联系客服。");
        }

        // This runs on every way the dialog closes, including dismiss() called from the OK
        // listener. A confirm followed by dismiss therefore clears the clipboard twice and then
        // also reaches onDismissListener.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                LogUtils.i("text", "setOnDismissListener");
                Utils.clearClipboard(context);
                onDismissListen();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.clearClipboard(context);
                onClickOk();
            }
        });
    }

    /**
     * Returns without action when no dismiss listener was set; otherwise it passes this dialog to
     * that listener.
     */
    public void onDismissListen() {
        if (onDismissListener == null) {
            return;
        }
        onDismissListener.onClick(this);
    }

    public void onClickOk() {
        if (onOkListener == null) {
            return;
        }
        onOkListener.onClick(this);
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


    public interface OnAssistDialogClickListener {
        void onClick(AssistAlertDialog dialog);
    }

    public interface OnAssistOkDialogClickListener {
        void onClick(AssistAlertDialog dialog);
    }

}
