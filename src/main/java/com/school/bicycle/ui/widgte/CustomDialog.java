/*
 * Wraps a general-purpose Dialog built from dialog_custom. The constructor inflates the layout at
 * two thirds of the screen width, finds its views and routes taps on cancel, confirm and the close
 * icon, plus any dismissal, to four optional listeners. Fluent setters change texts, visibility
 * and window type and return this, so calls can be chained before show(). The confirm, cancel and
 * close handlers never dismiss the dialog themselves; a listener must call dismiss() when the
 * dialog should close. CustomDialogView is implemented through onClickConfirm, onClickCancel and
 * onClickCheck.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.school.bicycle.R;
import com.school.bicycle.ui.activity.WebViewActivity;
import com.school.bicycle.ui.iview.CustomDialogView;
import com.school.bicycle.utils.LogUtils;

public class CustomDialog implements CustomDialogView {
    ImageView iv_deldialog;
    CheckBox check;
    TextView tv_dialog_shuoming;
    TextView tvDialogTitle;
    TextView tvDialogContent;
    TextView tvDialogChecktext;
    TextView tvDialogCancel;
    TextView  tvDialogConfirm;
    /**
     * Reports whether the wrapped dialog is currently on screen, logging the state each time.
     */
    public boolean getIsShow() {
        LogUtils.i("text", "veriyDialog.getIsShow() dialog null" + dialog);
        if (dialog == null) {
            LogUtils.i("text", "veriyDialog.getIsShow() dialog  isShowing  null" + "  " + dialog.isShowing());
            return false;
        }
        LogUtils.i("text", "veriyDialog.getIsShow() dialog isShowing" + "  " + dialog.isShowing());
        return dialog.isShowing();
    }

    /**
     * Shows underlined link text; tapping it opens WebViewActivity with the url in the "weburl"
     * extra and then dismisses this dialog, which also fires the dismiss listener.
     */
    public void setShuoMing(String ShuoMing, String url) {
        tv_dialog_shuoming.setVisibility(View.VISIBLE);
        tv_dialog_shuoming.setText(ShuoMing);
        tv_dialog_shuoming.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_dialog_shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("weburl", url);
                context.startActivity(intent);
                dismiss();
            }
        });
    }
    private Dialog dialog;
    private Context context;

    /**
     * Each listener is null until its setter is called, and its event is silently ignored while it
     * is null.
     */
    private CustomDialogClickListener onDelListener;
    private CustomDialogClickListener onDismissListener;
    private CustomDialogClickListener onClickConfirmListener;
    private CustomDialogClickListener onClickCancelListener;


    public CustomDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null, false);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The context must be an Activity. The content width is two thirds of the display: a
        // 1080-pixel display gives 1080 / 3 * 2 = 720.
        layoutParams.width = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 3) * 2;
        view.setLayoutParams(layoutParams);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(attributes);

        tv_dialog_shuoming = (TextView) view.findViewById(R.id.tv_dialog_shuoming);
        iv_deldialog = (ImageView) view.findViewById(R.id.iv_deldialog);
        tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvDialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        tvDialogChecktext = (TextView) view.findViewById(R.id.tv_dialog_checktext);
        tvDialogCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        tvDialogConfirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        check = (CheckBox) view.findViewById(R.id.check);
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel();
            }
        });
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickConfirm();
            }
        });
        // Fires on every dismissal, whether from dismiss(), the link text or a cancel by the back
        // key, so the dismiss listener also sees closes triggered by other listeners.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.i("text", "setOnDismissListener");
                onDismissListen();
            }
        });
        iv_deldialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelListen();
            }
        });
    }

    /**
     * Returns silently when the context or dialog is missing; any exception from Dialog.show is
     * printed rather than thrown to the caller.
     */
    public void show() {
        if (context == null) {
            return;
        }
        if (dialog == null) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Passing false stops the back key and outside touches from cancelling the dialog.
     */
    public CustomDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public CustomDialog setTitle(String title) {
        tvDialogTitle.setText(title);
        return this;
    }
    /**
     * Unlike setTitle, this also makes the title visible.
     */
    public CustomDialog setTitleVISIT(String title) {
        tvDialogTitle.setText(title);
        tvDialogTitle.setVisibility(View.VISIBLE);
        return this;
    }
    public CustomDialog setDelVISIT() {
        iv_deldialog.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setContent(String content) {
        tvDialogContent.setText(content);
        return this;
    }
    /**
     * TextView.setTextSize(float) treats the value as scaled pixels (sp).
     */
    public CustomDialog setContentSize(float content) {
        tvDialogContent.setTextSize(content);
        return this;
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for unrecognised strings.
     */
    public CustomDialog setContentcolor(String color) {
        tvDialogContent.setTextColor(Color.parseColor(color));
        return this;
    }

    public CustomDialog setCheckText(String check) {
        tvDialogChecktext.setText(check);
        return this;
    }

    /**
     * Setting the text also makes the button visible; SetConfirmVis can hide it again.
     */
    public CustomDialog setConfirmText(String confirm) {
        tvDialogConfirm.setText(confirm);
        tvDialogConfirm.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setCancelText(String cancel) {
        tvDialogCancel.setText(cancel);
        tvDialogCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setWindType() {
        // Makes the window a system alert, which the platform only accepts when the app holds the
        // overlay permission.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        return this;
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void SetConfirmVis(int visibility) {
        tvDialogConfirm.setVisibility(visibility);
    }

    public interface CustomDialogClickListener {
        void onClick(CustomDialog dialog);
    }

    //调用第一步
    public void onDelListen() {
        if (onDelListener == null) {
            return;
        }
        onDelListener.onClick(this);//调用第二步
    }

    public CustomDialog setOnDelListener(CustomDialogClickListener onDelListener) {
        this.onDelListener = onDelListener;//调用第三步
        return this;
    }

    //调用第一步
    public void onDismissListen() {
        if (onDismissListener == null) {
            return;
        }
        onDismissListener.onClick(this);//调用第二步
    }

    public CustomDialog setOnDismissListener(CustomDialogClickListener onDismissListener) {
        this.onDismissListener = onDismissListener;//调用第三步
        return this;
    }

    /**
     * Called from the confirm text; like cancel, it leaves closing the dialog to the listener.
     */
    @Override
    public void onClickConfirm() {
        if (onClickConfirmListener == null) {
            return;
        }
        onClickConfirmListener.onClick(this);//调用第二步
    }

    public CustomDialog setOnClickConfirmListener(CustomDialogClickListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;//调用第三步
        return this;
    }

    @Override
    public void onClickCancel() {
        if (onClickCancelListener == null) {
            return;
        }
        onClickCancelListener.onClick(this);//调用第二步
    }

    @Override
    public void onClickCheck() {
        // Flips the checkbox state, which callers then read through isChecked().
        check.setChecked(!check.isChecked());
    }

    public CustomDialog setOnClickCancelListener(CustomDialogClickListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;//调用第三步
        return this;
    }

    public boolean isChecked() {
        return check.isChecked();
    }

}
