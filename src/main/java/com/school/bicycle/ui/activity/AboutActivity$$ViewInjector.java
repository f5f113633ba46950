/*
 * Binds the About screen's views and click handlers. inject looks up each view by resource id in
 * the given source and stores the image and text views in the activity's fields. It also attaches
 * listeners that send every click to the activity's single onViewClicked, which tells the views
 * apart by id. reset clears the stored fields again, so the activity stops holding those views.
 */
package com.school.bicycle.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class AboutActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so an id missing from the layout fails here rather than
   * later; each description string names the field or method the view was looked up for.
   */
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.activity.AboutActivity target, Object source) {
    // One local is reused for each clickable view so its listener can be attached right after the
    // lookup.
    View view;
    target.image = (android.widget.ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.tvVersion = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvWechat = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvMail = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_mail, "field 'tvMail'");
    target.tvWeibo = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo'");
    target.tvQq = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    // The record-number text view is both stored as a field and made clickable, so it is fetched
    // once and used for both.
    view = finder.findRequiredView(source, R.id.tv_beianhao, "field 'tvBananhao' and method 'onViewClicked'");
    target.tvBananhao = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The six row layouts from here on are only clickable and no field keeps them. Each listener
    // passes the clicked view so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_gzh, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_yx, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_wb, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Clears only the eight fields that inject set; the click listeners stay attached to their
   * views.
   */
  public static void reset(com.school.bicycle.ui.activity.AboutActivity target) {
    target.image = null;
    target.tvVersion = null;
    target.tvWechat = null;
    target.tvMail = null;
    target.tvWeibo = null;
    target.tvQq = null;
    target.tvPhone = null;
    target.tvBananhao = null;
  }
}
