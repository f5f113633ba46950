/*
 * Binds each view field of PayActivity to the layout view with the matching id, and routes clicks
 * to one handler, onViewClicked. The clickable views are the title back area, the coupon row, the
 * three payment-method rows, the confirm button and the privilege-card row. inject must run after
 * the activity's content view is set, because every field is looked up by id in source. reset
 * nulls exactly the fields that inject assigned.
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

/**
 * Holds only static methods, which ButterKnife uses for PayActivity when the activity calls
 * ButterKnife.inject.
 */
public class PayActivity$$ViewInjector {
  /**
   * finder decides how source is searched for ids. target is final so the anonymous listeners
   * below can call back into it. Each lookup passes a text naming the field, and the method if
   * any, so a missing id fails with a readable message instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.activity.PayActivity target, Object source) {
    // Reused for each view that needs both a field assignment and a click listener, so the cast
    // and the listener apply to the same found view.
    View view;
    // Back area in the title bar; onViewClicked finishes the activity when it is tapped.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "field 'llTitleleft' and method 'onViewClicked'");
    target.llTitleleft = (LinearLayout) view;
    // Every listener in this method forwards to the same onViewClicked, which tells the views
    // apart by id. A clickable view added here also needs a matching case there.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without click handling are looked up and cast in one step. A view whose real type
    // differs from the cast fails here with ClassCastException.
    target.tvTotalfee = (TextView) finder.findRequiredView(source, R.id.tv_totalfee, "field 'tvTotalfee'");
    target.rvPaydetail = (RecyclerView) finder.findRequiredView(source, R.id.rv_paydetail, "field 'rvPaydetail'");
    target.tvCoupon = (TextView) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // The check boxes get no listener of their own. Only their enclosing rows do, and
    // onViewClicked sets all three boxes so that one stays checked.
    target.cbWx = (CheckBox) finder.findRequiredView(source, R.id.cb_wx, "field 'cbWx'");
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.cbZfb = (CheckBox) finder.findRequiredView(source, R.id.cb_zfb, "field 'cbZfb'");
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWallet = (TextView) finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet'");
    target.cbWallet = (CheckBox) finder.findRequiredView(source, R.id.cb_wallet, "field 'cbWallet'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // Confirm-payment button; its click starts the payment request for the current lease type.
    view = finder.findRequiredView(source, R.id.btn_surepay, "field 'btnSurepay' and method 'onViewClicked'");
    target.btnSurepay = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields are display-only views whose text and visibility the activity sets from
    // order data.
    target.llPayhourdetail = (LinearLayout) finder.findRequiredView(source, R.id.ll_payhourdetail, "field 'llPayhourdetail'");
    target.llPayDaydetail = (LinearLayout) finder.findRequiredView(source, R.id.ll_payDaydetail, "field 'llPayDaydetail'");
    target.tvPaysmalltitle = (TextView) finder.findRequiredView(source, R.id.tv_paysmalltitle, "field 'tvPaysmalltitle'");
    target.tvPenal = (TextView) finder.findRequiredView(source, R.id.tv_penal, "field 'tvPenal'");
    target.tvCouponnum = (TextView) finder.findRequiredView(source, R.id.tv_couponnum, "field 'tvCouponnum'");
    target.tvSumtotal = (TextView) finder.findRequiredView(source, R.id.tv_sumtotal, "field 'tvSumtotal'");
    target.tvBatterfee = (TextView) finder.findRequiredView(source, R.id.tv_batterfee, "field 'tvBatterfee'");
    target.tvDelfee = (TextView) finder.findRequiredView(source, R.id.tv_delfee, "field 'tvDelfee'");
    target.llBatter = (LinearLayout) finder.findRequiredView(source, R.id.ll_batter, "field 'llBatter'");
    target.tvJianfee = (TextView) finder.findRequiredView(source, R.id.tv_jianfee, "field 'tvJianfee'");
    target.llJianmian = (LinearLayout) finder.findRequiredView(source, R.id.ll_jianmian, "field 'llJianmian'");
    target.tvDaycontent = (TextView) finder.findRequiredView(source, R.id.tv_daycontent, "field 'tvDaycontent'");
    target.tvSmalltitle = (TextView) finder.findRequiredView(source, R.id.tv_smalltitle, "field 'tvSmalltitle'");
    target.tvDispatchfee = (TextView) finder.findRequiredView(source, R.id.tv_dispatchfee, "field 'tvDispatchfee'");
    target.llDispatchfee = (LinearLayout) finder.findRequiredView(source, R.id.ll_dispatchfee, "field 'llDispatchfee'");
    target.llPaytop = (LinearLayout) finder.findRequiredView(source, R.id.ll_paytop, "field 'llPaytop'");
    // Privilege card row, the last clickable view. The activity shows it only when the route data
    // offers a monthly card.
    view = finder.findRequiredView(source, R.id.ll_toprivilcard, "field 'llToprivilcard' and method 'onViewClicked'");
    target.llToprivilcard = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the same thirty fields that inject sets, so later access through them sees null rather
   * than a view of the old layout.
   */
  public static void reset(com.school.bicycle.ui.activity.PayActivity target) {
    target.llTitleleft = null;
    target.tvTotalfee = null;
    target.rvPaydetail = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.cbWx = null;
    target.llWx = null;
    target.cbZfb = null;
    target.llZfb = null;
    target.tvWallet = null;
    target.cbWallet = null;
    target.llWallet = null;
    target.btnSurepay = null;
    target.llPayhourdetail = null;
    target.llPayDaydetail = null;
    target.tvPaysmalltitle = null;
    target.tvPenal = null;
    target.tvCouponnum = null;
    target.tvSumtotal = null;
    target.tvBatterfee = null;
    target.tvDelfee = null;
    target.llBatter = null;
    target.tvJianfee = null;
    target.llJianmian = null;
    target.tvDaycontent = null;
    target.tvSmalltitle = null;
    target.tvDispatchfee = null;
    target.llDispatchfee = null;
    target.llPaytop = null;
    target.llToprivilcard = null;
  }
}
