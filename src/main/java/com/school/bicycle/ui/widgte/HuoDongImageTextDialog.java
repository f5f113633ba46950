/*
 * Shows a promotion with an image, text content and cancel and confirm buttons in a dimmed
 * wrap-content dialog. Cancel stores "hotforeverdismiss" = "1" through SpUtils, and show() checks
 * that stored flag first. Once the user cancels, later calls to show() return without showing, as
 * long as they read the same stored value. Confirm closes the dialog and opens the click URL in
 * WebViewActivity when the bean has one.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.CardExhibitionBean;
import com.school.bicycle.ui.activity.WebViewActivity;
import com.school.bicycle.utils.SpUtils;
import com.squareup.picasso.Picasso;

public class HuoDongImageTextDialog {

    private Dialog dialog;
    /**
     * Kept so that show() can read the stored dismiss flag.
     */
    private Context context;

    public HuoDongImageTextDialog(final Context context, final CardExhibitionBean carbean) {

        this.context = context;
        //找到布局
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_huodongimg_text, null, false);
        ButterKnife.inject((Activity) context);
        //设置参数
        dialog = new Dialog(context, R.style.HuoDongDialogStyle);
        dialog.setContentView(v);


        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setWindowAnimations(R.style.AnimCenter);

        ImageView iv_huodong;
        ImageView iv_delete;
        TextView tv_huodong;
        TextView tv_cancel;
        TextView tv_sure;

        iv_huodong = v.findViewById(R.id.iv_huodong);
        iv_delete = v.findViewById(R.id.iv_delete);
        tv_huodong = v.findViewById(R.id.tv_huodong);
        tv_cancel = v.findViewById(R.id.tv_cancel);
        tv_sure = v.findViewById(R.id.tv_sure);

        // Forced visible because this variant always shows the bean's text content.
        tv_huodong.setVisibility(View.VISIBLE);
        tv_huodong.setText(carbean.getContent());
        Picasso.with(context).load(carbean.getPictureUrl()).into(iv_huodong);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon closes the dialog without storing the flag, so the promotion can
                // appear again on a later show().
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stores "1" so that every later show() that reads this flag returns early.
                SpUtils.saveData(context, "hotforeverdismiss", "1");
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty click URL closes the dialog without opening the web page.
                if (TextUtils.isEmpty(carbean.getClickUrl())) {
                    dismiss();
                } else {
                    dismiss();
                    Intent webIntent = new Intent();
                    webIntent.setClass(context, WebViewActivity.class);
                    webIntent.putExtra("weburl", carbean.getClickUrl());
                    // Uses the same extras and request code 1014 as the image-only promotion
                    // dialog.
                    webIntent.putExtra("rightType", 1);
                    ((Activity) context).startActivityForResult(webIntent, 1014);
                }
            }
        });


    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        // Defaults to "0" when nothing is stored; the result is an Object, so it is compared
        // through toString().
        Object huodong = SpUtils.getData(context, "hotforeverdismiss", "0");
        if (TextUtils.equals(huodong.toString(), "1")) {
            return;
        }
        if (dialog == null) {
            return;
        }

        dialog.show();
    }
}
