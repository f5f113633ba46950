/*
 * Binds the personal-info screen's views onto fields of a PersionalActivity and sends clicks on
 * eight of them to its single onViewClicked handler, which tells them apart by view id. inject
 * must run after the activity's layout is set, because each lookup goes through findRequiredView.
 * reset later clears the ten field references that inject filled in.
 */
package com.school.bicycle.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class PersionalActivity$$ViewInjector {
  /**
   * findRequiredView reports the quoted field or method description when an id is missing from
   * source. Each listener is an anonymous class that captures the final target and passes the
   * clicked view to target.onViewClicked(v), so one handler serves every bound row and button.
   */
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.activity.PersionalActivity target, Object source) {
    target.tvNickname = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    // This view needs both a field and a listener, so it is looked up once and used for both
    // steps.
    View view = finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
    target.llNickname = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.tvScore = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvStatus = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    View view2 = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = (android.widget.LinearLayout) view2;
    view2.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    View view3 = finder.findRequiredView(source, R.id.ll_openid, "field 'llOpenid' and method 'onViewClicked'");
    target.llOpenid = (android.widget.LinearLayout) view3;
    view3.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    View view4 = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = (android.widget.Button) view4;
    view4.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // ivHead is cast to the app's RoundImageView, so the element behind iv_head in the layout must
    // be of that type or the cast fails.
    target.ivHead = (com.school.bicycle.ui.widgte.RoundImageView) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivStatus = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    // The last four views (title-bar left, verify row, head row and credit row) get only a click
    // listener and no field, so reset leaves them alone.
    View view5 = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view5.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    View view6 = finder.findRequiredView(source, R.id.ll_verify, "method 'onViewClicked'");
    view6.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    View view7 = finder.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    view7.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    View view8 = finder.findRequiredView(source, R.id.ll_credit, "method 'onViewClicked'");
    view8.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Nulls exactly the ten fields that inject assigned; the click listeners set in inject stay on
   * their views.
   */
  public static void reset(com.school.bicycle.ui.activity.PersionalActivity target) {
    target.tvNickname = null;
    target.llNickname = null;
    target.tvScore = null;
    target.tvStatus = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.llOpenid = null;
    target.btnExit = null;
    target.ivHead = null;
    target.ivStatus = null;
  }
}
