/*
 * Binds this screen's layout views to the activity's fields and sends every click to one handler.
 * inject looks each view up by resource id through the finder and casts it to the field's type.
 * For clickable views it also attaches a listener that passes the clicked view to
 * target.onViewClicked, which tells the views apart by id. reset sets back to null the fields that
 * inject filled.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.school.bicycle.R;

public class ChargServiceActivity$$ViewInjector {
    /**
     * Every lookup is required: findRequiredView fails when the id is not found in source, and the
     * quoted text names the field or method in that failure. When ButterKnife.inject(this) is
     * called from the activity, the activity itself is the source for every view.
     */
    public static void inject(ButterKnife.Finder finder, final ChargServiceActivity target, Object source) {
        target.mvChardeservice = (MapView) finder.findRequiredView(source, R.id.mv_chardeservice, "field 'mvChardeservice'");
        // The local view is reused for each clickable lookup. It is stored in the field and then
        // given the listener, so the field and the view that reports clicks are the same object.
        View view = finder.findRequiredView(source, R.id.btn_draw, "field 'btnDraw' and method 'onViewClicked'");
        target.btnDraw = (Button) view;
        // The listener captures the final target and passes the clicked view rather than a fixed
        // id, so onViewClicked has to switch on view.getId().
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_delivery, "field 'btnDelivery' and method 'onViewClicked'");
        target.btnDelivery = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no listener only get a field, which the activity fills with order and price
        // text later.
        target.llChargeview = (LinearLayout) finder.findRequiredView(source, R.id.ll_chargeview, "field 'llChargeview'");
        target.tvChargetype = (TextView) finder.findRequiredView(source, R.id.tv_chargetype, "field 'tvChargetype'");
        target.tvChargemilea = (TextView) finder.findRequiredView(source, R.id.tv_chargemilea, "field 'tvChargemilea'");
        target.tvOrderstatus = (TextView) finder.findRequiredView(source, R.id.tv_orderstatus, "field 'tvOrderstatus'");
        target.tvChargeprice = (TextView) finder.findRequiredView(source, R.id.tv_chargeprice, "field 'tvChargeprice'");
        target.tvChargedeliveryFee = (TextView) finder.findRequiredView(source, R.id.tv_chargedelivery_fee, "field 'tvChargedeliveryFee'");
        target.tvChargebatteryFee = (TextView) finder.findRequiredView(source, R.id.tv_chargebattery_fee, "field 'tvChargebatteryFee'");
        target.llChargeinfo = (LinearLayout) finder.findRequiredView(source, R.id.ll_chargeinfo, "field 'llChargeinfo'");
        // A TextView is made clickable here and goes to the same handler as the buttons.
        view = finder.findRequiredView(source, R.id.tv_chargecontext, "field 'tvChargecontext' and method 'onViewClicked'");
        target.tvChargecontext = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_paycharge, "field 'btnPaycharge' and method 'onViewClicked'");
        target.btnPaycharge = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titleright, "field 'tvTitleright' and method 'onViewClicked'");
        target.tvTitleright = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_selcoupon, "field 'llSelcoupon' and method 'onViewClicked'");
        target.llSelcoupon = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only: the coupon label is written by sumTotal, while clicks come through
        // ll_selcoupon.
        target.tvCoupon = (TextView) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
        target.ivKefu = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_location1 and iv_location reach the same case in onViewClicked, so both buttons
        // behave the same.
        view = finder.findRequiredView(source, R.id.iv_location1, "field 'ivLocation1' and method 'onViewClicked'");
        target.ivLocation1 = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlLandek = (RelativeLayout) finder.findRequiredView(source, R.id.rl_landek, "field 'rlLandek'");
        target.llChargemilea = (LinearLayout) finder.findRequiredView(source, R.id.ll_chargemilea, "field 'llChargemilea'");
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        target.llPhone = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This id and the next two are bound for clicks only and get no field, so the activity
        // never holds these views; their only effect is the onViewClicked call.
        view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_kefu1, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears each field that inject assigned. Listeners stay attached to the views, and the three
     * views bound only for clicks have no field here to clear.
     */
    public static void reset(ChargServiceActivity target) {
        target.mvChardeservice = null;
        target.btnDraw = null;
        target.btnDelivery = null;
        target.llChargeview = null;
        target.tvChargetype = null;
        target.tvChargemilea = null;
        target.tvOrderstatus = null;
        target.tvChargeprice = null;
        target.tvChargedeliveryFee = null;
        target.tvChargebatteryFee = null;
        target.llChargeinfo = null;
        target.tvChargecontext = null;
        target.btnPaycharge = null;
        target.tvTitleright = null;
        target.llSelcoupon = null;
        target.tvCoupon = null;
        target.ivLocation = null;
        target.ivKefu = null;
        target.ivLocation1 = null;
        target.rlLandek = null;
        target.llChargemilea = null;
        target.llPhone = null;
    }
}
