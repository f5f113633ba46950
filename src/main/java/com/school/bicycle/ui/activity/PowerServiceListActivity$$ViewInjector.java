/*
 * Binds the service-choice screen's list, confirm button and title-bar views onto a
 * PowerServiceListActivity. Clicks on three of them go to its onViewClicked, which tells them
 * apart by id. inject must follow setContentView, and reset nulls the three fields it filled.
 */
package com.school.bicycle.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class PowerServiceListActivity$$ViewInjector {
  /**
   * Each anonymous listener captures the final target and passes the clicked view through, so one
   * handler serves all three views.
   */
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.activity.PowerServiceListActivity target, Object source) {
    target.rvPowservice = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_powservice, "field 'rvPowservice'");
    View view = finder.findRequiredView(source, R.id.btn_powersure, "field 'btnPowersure' and method 'onViewClicked'");
    target.btnPowersure = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    View view2 = finder.findRequiredView(source, R.id.tv_titleright, "field 'tvTitleright' and method 'onViewClicked'");
    target.tvTitleright = (android.widget.TextView) view2;
    view2.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The title-bar left view gets a listener but no field, which is why reset leaves it out.
    View view3 = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view3.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  public static void reset(com.school.bicycle.ui.activity.PowerServiceListActivity target) {
    target.rvPowservice = null;
    target.btnPowersure = null;
    target.tvTitleright = null;
  }
}
