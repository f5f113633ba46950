/*
 * Builds a full-width popup shown at the bottom of the screen that summarises a battery-swap
 * order: exchange type, distance, delivery and battery fees, and price. The Builder gathers the
 * context, the order bean and two click listeners. create() inflates the layout, fills the views,
 * wires the listeners and stores the popup in the static chargepopup field. The popup's dismiss
 * listener clears that field. Listeners must be set before create(), because they are read only
 * there.
 */
package com.school.bicycle.ui.widgte;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.PowerOrderNotBean;

public class ChargePowerInfoPopup extends PopupWindow {
    /**
     * Static, so it holds the popup from the latest create() call until that popup closes;
     * showPopup shows that one while it is set, otherwise this instance.
     */
    public static ChargePowerInfoPopup chargepopup;
    /**
     * Holds the application context from the most recently constructed Builder.
     */
    private static Context popcontext;

    public ChargePowerInfoPopup(Context context, View popLayout, int width, int heigh) {
        super(popLayout, width, heigh);
    }

    public void showPopup(View parent) {
        // Falls back to this instance once the popup from create() has been dismissed and
        // chargepopup is null again.
        ChargePowerInfoPopup popup = ChargePowerInfoPopup.chargepopup != null ? ChargePowerInfoPopup.chargepopup : this;
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private Context context;
        private View.OnClickListener sureListener;
        private View.OnClickListener couponListener;
        private PowerOrderNotBean bean;

        public Builder(Context context, PowerOrderNotBean bean) {
            this.context = context;
            this.bean = bean;
            popcontext = context.getApplicationContext();
        }

        public Builder setOnSureListener(View.OnClickListener sureListener) {
            this.sureListener = sureListener;
            return this;
        }

        public Builder setOnCouponListener(View.OnClickListener couponListener) {
            this.couponListener = couponListener;
            return this;
        }

        /**
         * 创建popup
         */
        public ChargePowerInfoPopup create() {

            View view = LayoutInflater.from(context).inflate(R.layout.popup_chargepowerinfo, null);

            chargepopup = new ChargePowerInfoPopup(context, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Being focusable and touchable outside, with a background drawable, lets a back press
            // or an outside tap close the popup; some platform versions require a background for
            // outside-touch dismissal.
            chargepopup.setFocusable(true);
            chargepopup.setOutsideTouchable(true);
            chargepopup.setBackgroundDrawable(new BitmapDrawable());
            chargepopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            chargepopup.setOnDismissListener(new poponDismissListener());

            TextView tv_chargetype = (TextView) view.findViewById(R.id.tv_chargetype);
            TextView tv_chargemilea = (TextView) view.findViewById(R.id.tv_chargemilea);
            TextView tv_orderstatus = (TextView) view.findViewById(R.id.tv_orderstatus);
            TextView tv_chargeprice = (TextView) view.findViewById(R.id.tv_chargeprice);
            TextView tv_chargedelivery_fee = (TextView) view.findViewById(R.id.tv_chargedelivery_fee);
            TextView tv_chargebattery_fee = (TextView) view.findViewById(R.id.tv_chargebattery_fee);

            LinearLayout ll_chargemilea = (LinearLayout) view.findViewById(R.id.ll_chargemilea);
            LinearLayout ll_selcoupon = (LinearLayout) view.findViewById(R.id.ll_selcoupon);
            Button btn_chargesure = (Button) view.findViewById(R.id.btn_chargesure);
            // An exchange type of 1 means a swap at the station and shows the mileage row; any
            // other value is treated as a delivered swap and hides it.
            if (bean.getExchange_type() == 1) {
                tv_chargetype.setText("到站换电");
                ll_chargemilea.setVisibility(View.VISIBLE);
            } else {
                tv_chargetype.setText("配送换电");
                ll_chargemilea.setVisibility(View.GONE);
            }
            tv_chargemilea.setText(bean.getMileage() + "米");
            // The price view shows the delivery fee marked as estimated, the delivery-fee view
            // shows the battery fee, and the battery-fee view shows the raw price string.
            tv_chargeprice.setText("配送费用：" + bean.getDelivery_fee() + "(预计)");
            tv_chargedelivery_fee.setText("电瓶费用：" + bean.getBattery_fee());
            tv_chargebattery_fee.setText(bean.getPrice());
            // These are the listeners held at the time create() runs; setting new ones on the
            // Builder later does not change this popup.
            ll_selcoupon.setOnClickListener(couponListener);
            btn_chargesure.setOnClickListener(sureListener);
            return chargepopup;
        }

        /**
         * Clears the static popup reference when the popup closes.
         */
        public class poponDismissListener implements PopupWindow.OnDismissListener {
            @Override
            public void onDismiss() {
                // Clearing the static field makes showPopup use its own instance again and drops
                // the reference to the closed popup's views.
                chargepopup = null;

            }

        }

    }
}
