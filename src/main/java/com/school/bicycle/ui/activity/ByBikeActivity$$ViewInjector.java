/*
 * Connects the views of ByBikeActivity's layout, an AMap MapView plus many text, image and layout
 * views, to the activity's fields, and attaches the same click handler to each clickable one. Each
 * listener is a new anonymous class that only forwards the clicked view to target.onViewClicked,
 * so the activity must branch on the view id to know which control was pressed. Some ids are bound
 * for clicks only and get no field. reset clears every field that inject assigned, in the same
 * order, but leaves the listeners attached to the views.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.school.bicycle.R;

public class ByBikeActivity$$ViewInjector {
  /**
   * source is whatever the Finder searches. Every lookup is required, so a missing id makes
   * ButterKnife throw with the quoted description instead of leaving a field null. target is final
   * because the anonymous listeners capture it.
   */
  public static void inject(ButterKnife.Finder finder, final ByBikeActivity target, Object source) {
    View view;
    // Each pair looks a view up and casts it to the field's declared type. A layout element of
    // another type fails at the cast with a ClassCastException.
    view = finder.findRequiredView(source, R.id.iv_ring, "field 'ivRing'");
    target.ivRing = (ImageView) view;
    // Entries whose description names onViewClicked also get a listener. The local view variable
    // is reused, so each listener has to be set before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.ll_find, "field 'llFind' and method 'onViewClicked'");
    target.llFind = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_toprivil, "field 'ivToprivil' and method 'onViewClicked'");
    target.ivToprivil = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_openheadlock, "field 'llOpenheadlock' and method 'onViewClicked'");
    target.llOpenheadlock = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // The title-left area is both kept as a field and routed to the click handler.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "field 'llTitleleft' and method 'onViewClicked'");
    target.llTitleleft = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // The map is only bound here. This class calls none of its lifecycle methods.
    view = finder.findRequiredView(source, R.id.mv_bybike, "field 'mvBybike'");
    target.mvBybike = (MapView) view;
    view = finder.findRequiredView(source, R.id.tv_bikeid, "field 'tvBikeid'");
    target.tvBikeid = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_timekey, "field 'tvTimekey'");
    target.tvTimekey = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_startbike, "field 'llStartbike' and method 'onViewClicked'");
    target.llStartbike = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_canclebike, "field 'llCanclebike' and method 'onViewClicked'");
    target.llCanclebike = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // Plain fields like this one are looked up but get no listener from this class.
    view = finder.findRequiredView(source, R.id.ll_reserbike, "field 'llReserbike'");
    target.llReserbike = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onViewClicked'");
    target.llOpen = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_shoutdown, "field 'llShoutdown' and method 'onViewClicked'");
    target.llShoutdown = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bybike, "field 'llBybike'");
    target.llBybike = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_temstop, "field 'llTemstop' and method 'onViewClicked'");
    target.llTemstop = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // This field keeps the snake_case name ll_biketemstop. The description string repeats the
    // field name, so it appears that way in a missing-view error.
    view = finder.findRequiredView(source, R.id.ll_biketemstop, "field 'll_biketemstop' and method 'onViewClicked'");
    target.ll_biketemstop = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_poweropen, "field 'llPoweropen' and method 'onViewClicked'");
    target.llPoweropen = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_endbike, "field 'llEndbike' and method 'onViewClicked'");
    target.llEndbike = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bypowerbike, "field 'llBypowerbike'");
    target.llBypowerbike = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_chargpower, "field 'llChargpower' and method 'onViewClicked'");
    target.llChargpower = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_power_chargebike, "field 'llPowerChargebike' and method 'onViewClicked'");
    target.llPowerChargebike = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bike_bottem, "field 'llBikeBottem'");
    target.llBikeBottem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_powerbike_bottem, "field 'llPowerbikeBottem'");
    target.llPowerbikeBottem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_power_adress, "field 'tvPowerAdress'");
    target.tvPowerAdress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_power, "field 'tvPower'");
    target.tvPower = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_power, "field 'ivPower'");
    target.ivPower = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_power, "field 'llPower'");
    target.llPower = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_bikenumber, "field 'tvBikenumber'");
    target.tvBikenumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_powerorder, "field 'llPowerorder'");
    target.llPowerorder = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_chargebike, "field 'ivChargebike'");
    target.ivChargebike = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_titleright, "field 'tvTitleright' and method 'onViewClicked'");
    target.tvTitleright = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // The layout id ends in an underscore, tv_bike_, while the field is tvBike. The lookup is by
    // id, so the id and the field name can differ.
    view = finder.findRequiredView(source, R.id.tv_bike_, "field 'tvBike'");
    target.tvBike = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_chargpower, "field 'ivChargpower'");
    target.ivChargpower = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_chargpower, "field 'tvChargpower'");
    target.tvChargpower = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_resercancl, "field 'tvResercancl'");
    target.tvResercancl = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_chargebybike, "field 'ivChargebybike'");
    target.ivChargebybike = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_chargebybike, "field 'llChargebybike' and method 'onViewClicked'");
    target.llChargebybike = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chargebybike, "field 'tvChargebybike'");
    target.tvChargebybike = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_xuzu, "field 'llXuzu' and method 'onViewClicked'");
    target.llXuzu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_powertype, "field 'tvPowertype'");
    target.tvPowertype = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_temstop, "field 'tvTemstop'");
    target.tvTemstop = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_tembikestop, "field 'llTembikestop' and method 'onViewClicked'");
    target.llTembikestop = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // iv_schoolleft is another field with an underscore name, and it is both stored and routed to
    // the click handler.
    view = finder.findRequiredView(source, R.id.iv_schoolleft, "field 'iv_schoolleft' and method 'onViewClicked'");
    target.iv_schoolleft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // The last three ids are bound for clicks only. No field is set for them, so reset has nothing
    // to clear, and the activity reaches them only through the View passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_refreshdata, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // tv_tembikestop and ll_tembikestop are separate ids with separate listeners. The activity can
    // tell them apart only by id.
    view = finder.findRequiredView(source, R.id.tv_tembikestop, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Nulls each field that inject assigned, letting the activity drop its view references. It does
   * not remove listeners, and the click-only views have no fields to clear.
   */
  public static void reset(ByBikeActivity target) {
    target.ivRing = null;
    target.llFind = null;
    target.ivToprivil = null;
    target.llOpenheadlock = null;
    target.llTitleleft = null;
    target.mvBybike = null;
    target.tvBikeid = null;
    target.tvTimekey = null;
    target.tvTime = null;
    target.llStartbike = null;
    target.llCanclebike = null;
    target.llReserbike = null;
    target.llOpen = null;
    target.llShoutdown = null;
    target.llBybike = null;
    target.llTemstop = null;
    target.ll_biketemstop = null;
    target.llPoweropen = null;
    target.llEndbike = null;
    target.llBypowerbike = null;
    target.llChargpower = null;
    target.llPowerChargebike = null;
    target.llBikeBottem = null;
    target.llPowerbikeBottem = null;
    target.tvPowerAdress = null;
    target.tvPower = null;
    target.ivPower = null;
    target.llPower = null;
    target.tvBikenumber = null;
    target.llPowerorder = null;
    target.ivChargebike = null;
    target.tvTitleright = null;
    target.ivRefresh = null;
    target.tvBike = null;
    target.ivChargpower = null;
    target.tvChargpower = null;
    target.tvResercancl = null;
    target.ivChargebybike = null;
    target.llChargebybike = null;
    target.tvChargebybike = null;
    target.llXuzu = null;
    target.tvPowertype = null;
    target.tvTemstop = null;
    target.llTembikestop = null;
    target.iv_schoolleft = null;
  }
}
