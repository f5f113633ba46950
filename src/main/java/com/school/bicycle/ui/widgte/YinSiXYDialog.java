/*
 * Shows a privacy-consent dialog, two thirds of the screen wide, that back press and outside
 * touches cannot close. Its body is a SpannableString in which one fixed character range is tinted
 * and made clickable. Tapping that range opens WebViewActivity with Api.yinsi passed under the
 * "weburl" extra. Confirm and cancel taps go through onClickConfirm and onClickCancel to listeners
 * set with the chained setters. Neither handler dismisses the dialog, so a listener must call
 * dismiss to close it.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.school.bicycle.R;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.ui.activity.WebViewActivity;

//自定义Dialog
public class YinSiXYDialog {

    private Dialog dialog;

    public YinSiXYDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yinsixy, null, false);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Same integer math as the other dialogs: 1080 / 3 * 2 gives 720 pixels.
        layoutParams.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 3 * 2;
        view.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setAttributes(wl);
        // The user cannot skip the choice with back; only a listener calling dismiss closes it.
        dialog.setCancelable(false);

        TextView tv_dialog_content = (TextView) view.findViewById(R.id.tv_dialog_content);
        TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);


        SpannableString ss = new SpannableString("本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确的服务。本应用会按照隐私政策的规定使用和披露您的个人信息、可阅读隐私保护协议。");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE5930"));
        // Offsets index into the literal above: 60 is included and 66 is not, so six characters
        // are styled. If the text is shortened below 66 characters, setSpan throws
        // IndexOutOfBoundsException. EXCLUSIVE_INCLUSIVE lets text inserted at the range's end
        // join the span, but not text inserted at its start.
        ss.setSpan(colorSpan, 60,66 , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                // context is the same object cast to Activity in this constructor, so starting the
                // activity needs no new-task flag.
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("weburl",Api.yinsi);
                context.startActivity(intent);
            }
        };
        // Covers the same 60 to 66 range as the color, so the tinted text is exactly what reacts
        // to taps.
        ss.setSpan(clickableSpan, 60,66 , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan and
        // the link would do nothing.
        tv_dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_dialog_content.setText(ss);
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickConfirm();
            }
        });
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel();
            }
        });

    }

    private CustomDialogClickListener onClickConfirmListener;
    private CustomDialogClickListener onClickCancelListener;
    /**
     * Fired only through onClickToWeb; the span above opens the web page itself without going
     * through it.
     */
    private CustomDialogClickListener onClickToWebListener;

    public void dismiss() {
        dialog.dismiss();
    }

    public void onClickConfirm() {
        if (onClickConfirmListener == null) {
            return;
        }
        onClickConfirmListener.onClick(YinSiXYDialog.this);
    }

    public void onClickCancel() {
        if (onClickCancelListener == null) {
            return;
        }
        onClickCancelListener.onClick(YinSiXYDialog.this);
    }

    public void onClickToWeb() {
        if (onClickToWebListener == null) {
            return;
        }
        onClickToWebListener.onClick(YinSiXYDialog.this);
    }

    //点击的监听器
    public interface CustomDialogClickListener {
        void onClick(YinSiXYDialog customAlertDialog);
    }

    //确认
    public YinSiXYDialog setOnClickConfirmListener(CustomDialogClickListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
        return YinSiXYDialog.this;
    }

    //取消
    public YinSiXYDialog setOnClickCancelListener(CustomDialogClickListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return YinSiXYDialog.this;
    }

    public YinSiXYDialog setOnClickToWebListener(CustomDialogClickListener onClickToWebListener) {
        this.onClickToWebListener = onClickToWebListener;
        return YinSiXYDialog.this;
    }

    /**
     * Returns quietly without a context or dialog, and prints any exception from Dialog.show
     * rather than letting it escape.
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

    private Context context;

    /**
     * Does the same as the inline span built in the constructor: opens WebViewActivity on
     * Api.yinsi using the outer class's context.
     */
    class MyClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent();
            intent.setClass(context, WebViewActivity.class);
            intent.putExtra("weburl",Api.yinsi);
            context.startActivity(intent);
        }
    }
}
