/*
 * A centered notice about a business-area parking fence, titled with the text passed in. The close
 * icon and the sure button just close it. The third option also stores 1 under BUSINESSALERT
 * through SpUtils before closing.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.utils.SpUtils;

public class BusinessPartAlertDialog {
    private Dialog dialog;

    public BusinessPartAlertDialog(Context context, String businesstitle) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_business_part_alert, null, false);
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Display d = activity.getWindowManager().getDefaultDisplay();
        // Two thirds of the display width, dividing first: a 1080 px display gives 360 * 2 = 720
        // px. The params exist only because setContentView attached the parentless view.
        layoutParams.width = (int) (d.getWidth() / 3 * 2);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        TextView tv_businesstitle = view.findViewById(R.id.tv_businesstitle);
        TextView tv_context = view.findViewById(R.id.tv_context);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        TextView tv_noalert = view.findViewById(R.id.tv_noalert);
        // Html.fromHtml turns the font tags into colored spans, so the fence name and the two-hour
        // free parking note show in the accent color.
        tv_context.setText(Html.fromHtml("绿色P点标识为<font color='#28CDB9'>商圈停车围栏</font>此围栏内<font color='#28CDB9'>可免费临时停车2小时</font>超时将额外计算费用"));
        tv_businesstitle.setText(businesstitle);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_noalert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context captured from the constructor, and saves before dismiss so the
                // value is stored even though the window closes right after.
                SpUtils.saveData(context, "BUSINESSALERT", 1);
                dismiss();
            }
        });
    }

    public void show() {
        if (null == dialog) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
