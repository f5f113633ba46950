/*
 * Shows a reminder dialog whose title and list rows come from a UserRemindsInfoBean, sized to two
 * thirds of the screen width. The constructor builds the whole dialog and show() puts it on
 * screen. A tap on the confirm text first calls the listener registered through
 * setOnClickConfirmListener, then dismisses the dialog.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.UserRemindsInfoBean;
import com.school.bicycle.ui.adapter.RemindsDialogAdapter;

/**
 * 功能描述：提醒弹窗
 */
public class RemindsDialog {
    private Dialog dialog;

    private DialogClickListener onClickConfirmListener;


    public RemindsDialog(Context context, UserRemindsInfoBean bean) {

        // 获取布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reminds, null, false);
        // The context is cast to Activity for ButterKnife and for the display width, so passing
        // any other kind of Context throws ClassCastException.
        Activity mActivity = (Activity) context;
        // 初始化控件
        ButterKnife.inject(mActivity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);


        // This has to run after setContentView: the view was inflated with no parent, so it has no
        // layout params until the dialog's window adds it.
        ViewGroup.LayoutParams mLayoutParams = view.getLayoutParams();
        // Division happens before multiplication, so a 1000-pixel-wide display gives 1000 / 3 =
        // 333, times 2 = 666 pixels.
        mLayoutParams.width = mActivity.getWindowManager().getDefaultDisplay().getWidth() / 3 * 2;
        view.setLayoutParams(mLayoutParams);


        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(lp);


        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        RecyclerView rvInfo = (RecyclerView) view.findViewById(R.id.rv_info);
        TextView tvDialogConfirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        tvDialogTitle.setText(bean.getRemindTitle());
        rvInfo.setLayoutManager(new LinearLayoutManager(context));
        rvInfo.setAdapter(new RemindsDialogAdapter(bean.getRemindsContent()));
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog on screen and gets
                // this wrapper as its argument.
                RemindsDialog.this.onClickConfirm();
                RemindsDialog.this.dismiss();


            }
        });
    }


    /**
     * Returns this so the call can be chained between the constructor and show(); a later call
     * replaces the earlier listener.
     */
    public RemindsDialog setOnClickConfirmListener(DialogClickListener onClickListener) {
        this.onClickConfirmListener = onClickListener;
        return this;
    }

    public void onClickConfirm() {
        // With no listener registered, a confirm tap only closes the dialog.
        if (onClickConfirmListener == null) {
            return;
        }
        onClickConfirmListener.onClick(RemindsDialog.this);
    }


    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 显示弹窗，注意：必须通过show()方法弹出弹窗！！！
     */
    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    public interface DialogClickListener {
        void onClick(RemindsDialog RemindsDialog);
    }


}
