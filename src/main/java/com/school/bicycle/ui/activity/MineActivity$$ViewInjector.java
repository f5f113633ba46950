/*
 * Connects MineActivity to its layout: it fills six view fields on the activity and gives twelve
 * clickable views a listener that passes the clicked view to target.onViewClicked. The activity
 * calls ButterKnife.inject(this) right after setContentView in onCreate, so every id looked up
 * here must already be in the inflated layout. From then on, onViewClicked uses the id of the view
 * it receives to pick what to do. reset clears only the six stored fields. The click-only views
 * are never stored, so their listeners stay attached to the views themselves.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.ui.widgte.RoundImageView;

public class MineActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails instead of returning null when the id
   * is missing. The quoted description names the field or method in that error. After inject
   * returns, the activity can use every bound field without a null check.
   */
  public static void inject(ButterKnife.Finder finder, final MineActivity target, Object source) {
    View view;
    // ll_persional is both stored and clickable, so the found view is cast to LinearLayout for the
    // field and then reused to attach the listener. This avoids a second lookup.
    view = finder.findRequiredView(source, R.id.ll_persional, "field 'llPersional' and method 'onViewClicked'");
    target.llPersional = (LinearLayout) view;
    // The listener is an anonymous class that captures the final target. It forwards v unchanged,
    // so MineActivity.onViewClicked can branch on v.getId() and on nothing else.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // These five are field-only bindings and get no listener. The casts must match the widget
    // types in the layout, or they throw ClassCastException; ivHead is expected to be a
    // RoundImageView.
    target.tvNickname = (TextView) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvJifen = (TextView) finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'");
    target.ivHead = (RoundImageView) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivVerify = (ImageView) finder.findRequiredView(source, R.id.iv_verify, "field 'ivVerify'");
    target.ivSetalert = (ImageView) finder.findRequiredView(source, R.id.iv_setalert, "field 'ivSetalert'");
    // From here on the views are only clickable and are never stored. Each one gets its own
    // listener, and every listener forwards to the same onViewClicked handler.
    finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
    finder.findRequiredView(source, R.id.ll_trip, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
    finder.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
    finder.findRequiredView(source, R.id.ll_mycoupon, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
    finder.findRequiredView(source, R.id.ll_app, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
    finder.findRequiredView(source, R.id.ll_invite, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
    finder.findRequiredView(source, R.id.ll_zhinan, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
    finder.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
    finder.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
    finder.findRequiredView(source, R.id.ll_Card, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
    finder.findRequiredView(source, R.id.ll_lostandfound, "method 'onViewClicked'")
        .setOnClickListener(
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
   * Sets the six stored fields back to null so the activity stops referring to its views. The
   * click listeners on the views are left in place.
   */
  public static void reset(MineActivity target) {
    target.llPersional = null;
    target.tvNickname = null;
    target.tvJifen = null;
    target.ivHead = null;
    target.ivVerify = null;
    target.ivSetalert = null;
  }
}
