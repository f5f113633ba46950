/*
 * Binds the views of DepositActivity's layout to its fields, wires their clicks, and can clear
 * those fields again. inject looks up each id through the given finder in the given source, casts
 * the view to the field's widget type and stores it. Four of the views also get a listener that
 * passes the tapped view to DepositActivity.onViewClicked, which tells them apart by id: the
 * submit button, the refund text, the phone text and the title's left area. reset undoes the field
 * half of inject.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class DepositActivity$$ViewInjector {
  /**
   * target is final because each anonymous listener below captures it. The last argument to
   * findRequiredView is the text the finder uses to name the binding when the id is missing from
   * source, so a layout without one of these ids fails here rather than later with a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.activity.DepositActivity target, Object source) {
    target.tvDepprice = (TextView) finder.findRequiredView(source, R.id.tv_depprice, "field 'tvDepprice'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_submitdeposit, "field 'btnSubmitdeposit' and method 'onViewClicked'");
    target.btnSubmitdeposit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvDeposittime = (TextView) finder.findRequiredView(source, R.id.tv_deposittime, "field 'tvDeposittime'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.llRefund = (LinearLayout) finder.findRequiredView(source, R.id.ll_refund, "field 'llRefund'");
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tvPhonenumber' and method 'onViewClicked'");
    target.tvPhonenumber = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.llReturntrue = (LinearLayout) finder.findRequiredView(source, R.id.ll_returntrue, "field 'llReturntrue'");
    target.rvDeposit = (RelativeLayout) finder.findRequiredView(source, R.id.rv_deposit, "field 'rvDeposit'");
    target.tvDeposittitle = (TextView) finder.findRequiredView(source, R.id.tv_deposittitle, "field 'tvDeposittitle'");
    target.tvKfcontext = (TextView) finder.findRequiredView(source, R.id.tv_kfcontext, "field 'tvKfcontext'");
    target.tvKefuphonee = (TextView) finder.findRequiredView(source, R.id.tv_kefuphonee, "field 'tvKefuphonee'");
    target.rvContent = (RecyclerView) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    // This view only gets a listener and is not stored on the activity, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the activity stops holding its views; the click
   * listeners set in inject stay attached to the views themselves.
   */
  public static void reset(com.school.bicycle.ui.activity.DepositActivity target) {
    target.tvDepprice = null;
    target.btnSubmitdeposit = null;
    target.tvDeposittime = null;
    target.tvRefund = null;
    target.llRefund = null;
    target.tvPhonenumber = null;
    target.llReturntrue = null;
    target.rvDeposit = null;
    target.tvDeposittitle = null;
    target.tvKfcontext = null;
    target.tvKefuphonee = null;
    target.rvContent = null;
  }
}
