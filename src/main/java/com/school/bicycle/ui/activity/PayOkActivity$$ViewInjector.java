/*
 * Binds PayOkActivity's title, rating bar, comment box, payment panel, confirm button and content
 * text by id, and sends clicks on the confirm button, title-bar left area, back button and the
 * rl_subfail and rl_kefu rows to the activity's onViewClicked. Each required view must exist in
 * the inflated layout, or findRequiredView fails. reset nulls the six bound fields, while the
 * views that get only a listener keep no field.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.ui.widgte.RatingBar;

public class PayOkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.activity.PayOkActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_smalltitle, "field 'tvSmalltitle'");
    target.tvSmalltitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_start, "field 'rbStart'");
    target.rbStart = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.et_eva, "field 'etEva'");
    target.etEva = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_payok, "field 'llPayok'");
    target.llPayok = (LinearLayout) view;
    // btnSure is both stored and clicked, so onViewClicked tells it apart from the other four
    // clickable views by id alone.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_context, "field 'tvContext'");
    target.tvContext = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // btn_back, rl_subfail and rl_kefu need only a click route, so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_subfail, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_kefu, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears references only; the listeners set in inject stay attached.
   */
  public static void reset(com.school.bicycle.ui.activity.PayOkActivity target) {
    target.tvSmalltitle = null;
    target.rbStart = null;
    target.etEva = null;
    target.llPayok = null;
    target.btnSure = null;
    target.tvContext = null;
  }
}
