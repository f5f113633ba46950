/*
 * Binds the fields of LongPayActivity to views in its layout by resource id and routes clicks on
 * ten views to the single onViewClicked(View) handler, which tells them apart by id. inject must
 * run before the activity reads any of these fields, and LongPayActivity.onCreate does this
 * through ButterKnife.inject. Each lookup goes through findRequiredView, so a missing id fails at
 * bind time, and the description string names the field or method in that failure. reset sets all
 * twenty bound fields back to null but leaves the click listeners on the views.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class LongPayActivity$$ViewInjector {
    /**
     * Binding follows layout order, and each cast must match the real view class: if tv_deposit
     * were not a TextView, for example, the cast would throw during inject.
     */
    public static void inject(ButterKnife.Finder finder, final LongPayActivity target, Object source) {
        target.rvLongpay = (RecyclerView) finder.findRequiredView(source, R.id.rv_longpay, "field 'rvLongpay'");
        // The looked-up view is kept in the local variable so that one lookup both fills the field
        // and gets the listener.
        View view = finder.findRequiredView(source, R.id.tv_zhinan, "field 'tvZhinan' and method 'onViewClicked'");
        target.tvZhinan = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every listener passes the clicked view through, so onViewClicked can switch on
                // its id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound here with no listener are only written to by the activity, such as the
        // deposit label or the total.
        target.tvDeposit = (TextView) finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
        view = finder.findRequiredView(source, R.id.ll_chargeservice, "field 'llChargeservice' and method 'onViewClicked'");
        target.llChargeservice = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
        target.llCoupon = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTotalfee = (TextView) finder.findRequiredView(source, R.id.tv_totalfee, "field 'tvTotalfee'");
        // The WeChat and Alipay check boxes get no listener of their own; their checked state is
        // changed by the click handlers of the enclosing ll_wx and ll_zfb rows.
        target.cbWx = (CheckBox) finder.findRequiredView(source, R.id.cb_wx, "field 'cbWx'");
        view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
        target.llWx = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbZfb = (CheckBox) finder.findRequiredView(source, R.id.cb_zfb, "field 'cbZfb'");
        view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
        target.llZfb = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWallet = (TextView) finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet'");
        target.cbWallet = (CheckBox) finder.findRequiredView(source, R.id.cb_wallet, "field 'cbWallet'");
        view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
        target.llWallet = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_surepay, "field 'btnSurepay' and method 'onViewClicked'");
        target.btnSurepay = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDeposit = (LinearLayout) finder.findRequiredView(source, R.id.ll_deposit, "field 'llDeposit'");
        target.tvChargepower = (TextView) finder.findRequiredView(source, R.id.tv_chargepower, "field 'tvChargepower'");
        target.tvCoupon = (TextView) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        target.tvMycredit = (TextView) finder.findRequiredView(source, R.id.tv_mycredit, "field 'tvMycredit'");
        target.llBikegone = (LinearLayout) finder.findRequiredView(source, R.id.ll_bikegone, "field 'llBikegone'");
        // ll_titleleft and iv_tixing need only a click handler, so they are looked up and wired
        // without being stored in a field.
        finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        finder.findRequiredView(source, R.id.iv_tixing, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only fields are cleared here, and the two views wired without a field have nothing to reset.
     */
    public static void reset(LongPayActivity target) {
        target.rvLongpay = null;
        target.tvZhinan = null;
        target.tvXieyi = null;
        target.tvDeposit = null;
        target.llChargeservice = null;
        target.llCoupon = null;
        target.tvTotalfee = null;
        target.cbWx = null;
        target.llWx = null;
        target.cbZfb = null;
        target.llZfb = null;
        target.tvWallet = null;
        target.cbWallet = null;
        target.llWallet = null;
        target.btnSurepay = null;
        target.llDeposit = null;
        target.tvChargepower = null;
        target.tvCoupon = null;
        target.tvMycredit = null;
        target.llBikegone = null;
    }
}
