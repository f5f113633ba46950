/*
 * Wires MyRouteDetailActivity's views once its layout is inflated: thirteen fields (the map,
 * eleven text views and one linear layout) are looked up by id, and three clickable views are
 * bound. The title-bar left item calls the no-argument onViewClicked, while the service and fault
 * icons both call onViewClicked(View), which tells them apart by id. reset nulls the fields but
 * leaves the listeners set.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.school.bicycle.R;

public class MyRouteDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyRouteDetailActivity target, Object source) {
    // Each findRequiredView call fails with the quoted description if the id is absent from the
    // source, so every id here must exist in the layout.
    target.mvRotedetail = (MapView) finder.findRequiredView(source, R.id.mv_rotedetail, "field 'mvRotedetail'");
    target.tvBikenumber = (TextView) finder.findRequiredView(source, R.id.tv_bikenumber, "field 'tvBikenumber'");
    target.tvOriginalCost = (TextView) finder.findRequiredView(source, R.id.tv_original_cost, "field 'tvOriginalCost'");
    target.tvFavorable = (TextView) finder.findRequiredView(source, R.id.tv_favorable, "field 'tvFavorable'");
    target.tvTotalFee = (TextView) finder.findRequiredView(source, R.id.tv_total_fee, "field 'tvTotalFee'");
    target.tvCalories = (TextView) finder.findRequiredView(source, R.id.tv_calories, "field 'tvCalories'");
    target.tvCarbonSaved = (TextView) finder.findRequiredView(source, R.id.tv_carbon_saved, "field 'tvCarbonSaved'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvRoutetime = (TextView) finder.findRequiredView(source, R.id.tv_routetime, "field 'tvRoutetime'");
    target.tvTotalBig = (TextView) finder.findRequiredView(source, R.id.tv_total_big, "field 'tvTotalBig'");
    target.tvKefucontext = (TextView) finder.findRequiredView(source, R.id.tv_kefucontext, "field 'tvKefucontext'");
    target.llRoutetext = (LinearLayout) finder.findRequiredView(source, R.id.ll_routetext, "field 'llRoutetext'");
    target.tvDispatchfee = (TextView) finder.findRequiredView(source, R.id.tv_dispatchfee, "field 'tvDispatchfee'");
    // The back control maps to the overload without arguments, which just finishes the activity.
    finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.onViewClicked();
        }
      });
    // The clicked view is passed on so the activity can branch on R.id.iv_kefu versus
    // R.id.iv_guzhang.
    finder.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.onViewClicked(
            view
          );
        }
      });
    finder.findRequiredView(source, R.id.iv_guzhang, "method 'onViewClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.onViewClicked(
            view
          );
        }
      });
  }

  /**
   * Only the field references are dropped; views given listeners above keep them.
   */
  public static void reset(MyRouteDetailActivity target) {
    target.mvRotedetail = null;
    target.tvBikenumber = null;
    target.tvOriginalCost = null;
    target.tvFavorable = null;
    target.tvTotalFee = null;
    target.tvCalories = null;
    target.tvCarbonSaved = null;
    target.tvTime = null;
    target.tvRoutetime = null;
    target.tvTotalBig = null;
    target.tvKefucontext = null;
    target.llRoutetext = null;
    target.tvDispatchfee = null;
  }
}
