/*
 * Shows a small centered dialog of fixed width whose only control is a close icon that dismisses
 * it. It has no callbacks, so callers just construct it and call show().
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.utils.DataUtils;

public class BaoZhengDialog {
    private Dialog dialog;

    /**
     * mContext must be an Activity because of the cast.
     */
    public BaoZhengDialog(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_baozheng, null, false);
        Activity activity = (Activity) mContext;
        ButterKnife.inject(activity);
        dialog = new Dialog(mContext, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams p = view.getLayoutParams(); //获取内容视图当前的布局参数
        activity.getWindowManager().getDefaultDisplay();
        // The width comes from DataUtils.dip2px applied to 160 dp, so the pixel width scales with
        // screen density rather than with screen width.
        int dLength = DataUtils.dip2px(mContext,160.0F);
        p.width = dLength;     //宽度设置为固定的160dp
        view.setLayoutParams(p);
        dialog.getWindow().setGravity(Gravity.CENTER);

        ImageView ivBzColse = (ImageView) view.findViewById(R.id.iv_bzclose);

        ivBzColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
