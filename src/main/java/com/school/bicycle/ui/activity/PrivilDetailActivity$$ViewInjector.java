/*
 * Binds the views of PrivilDetailActivity's layout to its package-visible fields and sends clicks
 * on the pay, refund and title-left views to its onViewClicked(View). inject must run after the
 * layout is set, because findRequiredView looks up each id in source and fails if the id is
 * absent. reset nulls the seven field references but leaves the click listeners attached to their
 * views.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class PrivilDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrivilDetailActivity target, Object source) {
    target.tvCardname = (TextView) finder.findRequiredView(source, R.id.tv_cardname, "field 'tvCardname'");
    target.tvCarddes = (TextView) finder.findRequiredView(source, R.id.tv_carddes, "field 'tvCarddes'");
    target.rvCardprice = (RecyclerView) finder.findRequiredView(source, R.id.rv_cardprice, "field 'rvCardprice'");
    target.tvNotice = (TextView) finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    View view;
    // The local view is reused for each id that needs both a field and a listener, so tv_pay is
    // stored in tvPay and then wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'onViewClicked'");
    target.tv_return = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.llPaycard = (LinearLayout) finder.findRequiredView(source, R.id.ll_paycard, "field 'llPaycard'");
    // ll_titleleft gets a listener but no field, so reset has nothing to clear for it.
    // onViewClicked tells it apart from the other two views by its id.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  public static void reset(PrivilDetailActivity target) {
    target.tvCardname = null;
    target.tvCarddes = null;
    target.rvCardprice = null;
    target.tvNotice = null;
    target.tvPay = null;
    target.tv_return = null;
    target.llPaycard = null;
  }
}
