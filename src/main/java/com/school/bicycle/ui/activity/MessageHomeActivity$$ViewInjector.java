/*
 * Binds MessageHomeActivity's tab strip and pager to their fields and makes the title-left bar
 * call target.onViewClicked. That method takes no argument, so the clicked view is dropped. reset
 * clears the two fields only.
 */
package com.school.bicycle.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.school.bicycle.R;

public class MessageHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageHomeActivity target, Object source) {
    View view;
    target.slMsg = (SlidingTabLayout) finder.findRequiredView(source, R.id.sl_msg, "field 'slMsg'");
    target.vpMsg = (ViewPager) finder.findRequiredView(source, R.id.vp_msg, "field 'vpMsg'");
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(MessageHomeActivity target) {
    target.slMsg = null;
    target.vpMsg = null;
  }
}
