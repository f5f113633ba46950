/*
 * Binds MainActivity's views and click handling to the inflated layout. inject looks up every view
 * by id in source and stores most of them in activity fields. It wires each clickable view to a
 * listener that forwards the clicked view to target.onViewClicked, so a single handler serves
 * every clickable view here. reset nulls the fields, while the listeners stay on the views.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.school.bicycle.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.youth.banner.Banner;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    // Each lookup fails with its description string in the error when the id is missing from the
    // layout. The cast then requires the matching widget class, e.g. gd_mapview must be a MapView.
    target.gdMapview = (MapView) finder.findRequiredView(source, R.id.gd_mapview, "field 'gdMapview'");
    // The single local view is reused: it holds each clickable view just long enough to store it
    // and attach its listener before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.iv_persion, "field 'ivPersion' and method 'onViewClicked'");
    target.ivPersion = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // Forwards the clicked view itself; every listener in this method makes this same call.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bike, "field 'tvBike' and method 'onViewClicked'");
    target.tvBike = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Stored with no cast, so the field takes a plain View and any view class in the layout fits
    // it, as with viewPowerbikeline below.
    target.tvBikeline = finder.findRequiredView(source, R.id.tv_bikeline, "field 'tvBikeline'");
    view = finder.findRequiredView(source, R.id.tv_powerbike, "field 'tvPowerbike' and method 'onViewClicked'");
    target.tvPowerbike = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.viewPowerbikeline = finder.findRequiredView(source, R.id.view_powerbikeline, "field 'viewPowerbikeline'");
    view = finder.findRequiredView(source, R.id.iv_mainsearch, "field 'ivMainsearch' and method 'onViewClicked'");
    target.ivMainsearch = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mainkefu, "field 'ivMainkefu' and method 'onViewClicked'");
    target.ivMainkefu = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Display-only views such as this scroll list get a field but no listener.
    target.dsvBikelist = (DiscreteScrollView) finder.findRequiredView(source, R.id.dsv_bikelist, "field 'dsvBikelist'");
    // Stored as a LinearLayout, so the btn_start id must name a LinearLayout in the layout, or the
    // cast throws.
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mainrefresh, "field 'ivMainrefresh' and method 'onViewClicked'");
    target.ivMainrefresh = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // These five lookups bind display views only, and none of them gets a click listener.
    target.llMain = (LinearLayout) finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.rvStatus = (RecyclerView) finder.findRequiredView(source, R.id.rv_status, "field 'rvStatus'");
    target.ivBike = (ImageView) finder.findRequiredView(source, R.id.iv_bike, "field 'ivBike'");
    target.ivPowerbike = (ImageView) finder.findRequiredView(source, R.id.iv_powerbike, "field 'ivPowerbike'");
    target.ivPile = (ImageView) finder.findRequiredView(source, R.id.iv_pile, "field 'ivPile'");
    view = finder.findRequiredView(source, R.id.iv_bicktype, "field 'ivBicktype' and method 'onViewClicked'");
    target.ivBicktype = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvAuthen = (TextView) finder.findRequiredView(source, R.id.tv_authen, "field 'tvAuthen'");
    view = finder.findRequiredView(source, R.id.ll_authen, "field 'llAuthen' and method 'onViewClicked'");
    target.llAuthen = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.ivMsgoval = (ImageView) finder.findRequiredView(source, R.id.iv_msgoval, "field 'ivMsgoval'");
    view = finder.findRequiredView(source, R.id.iv_homepage, "field 'ivHomepage' and method 'onViewClicked'");
    target.ivHomepage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.bnHomepage = (Banner) finder.findRequiredView(source, R.id.bn_homepage, "field 'bnHomepage'");
    // The description string carries the field name as declared, iv_schoolleft, and that name is
    // what appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.iv_schoolleft, "field 'iv_schoolleft' and method 'onViewClicked'");
    target.iv_schoolleft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // From here on the views are clickable only: they get listeners but no fields, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bike, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_powerbike, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_loccatioon, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field set in inject, in the same order, so the activity stops referring to its
   * views. Listeners and the field-less clickable views are left as they are.
   */
  public static void reset(MainActivity target) {
    target.gdMapview = null;
    target.ivPersion = null;
    target.tvBike = null;
    target.tvBikeline = null;
    target.tvPowerbike = null;
    target.viewPowerbikeline = null;
    target.ivMainsearch = null;
    target.ivMainkefu = null;
    target.dsvBikelist = null;
    target.btnStart = null;
    target.ivMainrefresh = null;
    target.llMain = null;
    target.rvStatus = null;
    target.ivBike = null;
    target.ivPowerbike = null;
    target.ivPile = null;
    target.ivBicktype = null;
    target.tvAuthen = null;
    target.llAuthen = null;
    target.ivMsgoval = null;
    target.ivHomepage = null;
    target.bnHomepage = null;
    target.iv_schoolleft = null;
  }
}
