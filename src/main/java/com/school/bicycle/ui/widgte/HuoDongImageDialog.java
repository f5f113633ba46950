/*
 * Shows a promotional image in a wrap-content dialog, loaded with Picasso from the bean's picture
 * URL, with the content behind dimmed. The delete icon only closes the dialog. Tapping the image
 * also closes it, and when the bean has a click URL it opens WebViewActivity for a result.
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

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.CardExhibitionBean;
import com.school.bicycle.ui.activity.WebViewActivity;
import com.squareup.picasso.Picasso;

public class HuoDongImageDialog {
    private Dialog dialog;

    public HuoDongImageDialog(final Context context, final CardExhibitionBean carbean) {
        //找到布局
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_huodongimg, null, false);
        // The context must be an Activity; both this cast and the one used to start the web page
        // depend on that.
        ButterKnife.inject((Activity) context);
        //设置参数
        dialog = new Dialog(context, R.style.HuoDongDialogStyle);
        dialog.setContentView(v);


        // The current window attributes are read, changed and written back; a dim amount of 0.8
        // darkens most of the screen behind the dialog.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setWindowAnimations(R.style.AnimCenter);
        ImageView iv_huodong;
        ImageView iv_delete;
        iv_huodong = v.findViewById(R.id.iv_huodong);
        iv_delete = v.findViewById(R.id.iv_delete);
        // Picasso loads the image asynchronously, so it may appear after the dialog is already
        // showing.
        Picasso.with(context).load(carbean.getPictureUrl()).into(iv_huodong);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        iv_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on the click URL. An empty click URL
                // only closes the dialog.
                if (TextUtils.isEmpty(carbean.getClickUrl())) {
                    dismiss();
                } else {
                    dismiss();
                    // WebViewActivity receives the URL under "weburl" and rightType 1; its result
                    // goes back to the hosting activity under request code 1014.
                    Intent webIntent = new Intent();
                    webIntent.setClass(context, WebViewActivity.class);
                    webIntent.putExtra("weburl", carbean.getClickUrl());
                    webIntent.putExtra("rightType",1);
                    ((Activity)context).startActivityForResult(webIntent, 1014);
                }
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The constructor always creates the dialog, so the null check only guards against it being
     * missing.
     */
    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
