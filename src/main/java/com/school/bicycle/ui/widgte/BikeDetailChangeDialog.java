/*
 * Builds a centered popup showing one bike's type name, picture and price per start period, and
 * reports the user's confirm or cancel tap back to the caller. The constructor inflates the
 * layout, sizes the window and fills in the bean's data. Callers then attach listeners through the
 * chained setters and call show. Each button routes through onClickConfirm or onClickCancel, which
 * hands this wrapper to the listener that is set, so the listener decides whether to dismiss.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.utils.LogUtils;

public class BikeDetailChangeDialog {

    /**
     * Created once in the constructor, so show and dismiss both act on this same window.
     */
    private Dialog dialog;
    private DialogClickListener onClickConfirmListener;
    private DialogClickListener onClickCancelListener;

    public BikeDetailChangeDialog(Context context, BikeInfoBean bikeInfoBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bikedetailchange, null, false);
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);

        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        view.getLayoutParams();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Divides before multiplying, so the width is three quarters of the display, rounded down.
        // For example, a 1080 px display gives 1080 / 4 = 270, and 270 * 3 = 810 px.
        p.width = (int) (d.getWidth() / 4 * 3);
        LogUtils.i("BikeDetailChangeDialog", "layoutParams  :  " + p.height);
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView tv_biketype = view.findViewById(R.id.tv_biketype);
        ImageView iv_biketype = view.findViewById(R.id.iv_biketype);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_pricevalue = view.findViewById(R.id.tv_pricevalue);
        TextView tv_dialog_confirm = view.findViewById(R.id.tv_dialog_confirm);
        TextView tv_dialog_cancel = view.findViewById(R.id.tv_dialog_cancel);
        tv_biketype.setText(bikeInfoBean.getBikeTypeName());
        Glide.with(context).load(bikeInfoBean.getPicturePath()).into(iv_biketype);
        // Price and duration come straight from the bean: a price of 2 and a duration of 30 show
        // as ¥2 and /30分钟.
        tv_price.setText("¥" + bikeInfoBean.getHourLeasePrice());
        tv_pricevalue.setText("/" + bikeInfoBean.getStartDuration() + "分钟");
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

    /**
     * Does nothing when no confirm listener is set, so a tap before setOnClickConfirmListener is
     * ignored and the dialog stays open.
     */
    public void onClickConfirm() {
        if (null == onClickConfirmListener) {
            return;
        }
        onClickConfirmListener.onClick(this);
    }

    /**
     * Returns this so the setters and show can be chained in one expression.
     */
    public BikeDetailChangeDialog setOnClickConfirmListener(DialogClickListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
        return this;
    }

    /**
     * Like onClickConfirm, a missing cancel listener makes the cancel tap a no-op, and nothing
     * here closes the window.
     */
    public void onClickCancel() {
        if (null == onClickCancelListener) {
            return;
        }
        onClickCancelListener.onClick(this);
    }

    public BikeDetailChangeDialog setOnClickCancelListener(DialogClickListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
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

    public interface DialogClickListener {
        void onClick(BikeDetailChangeDialog dialog);
    }
}
