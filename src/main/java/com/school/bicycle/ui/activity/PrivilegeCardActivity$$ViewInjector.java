/*
 * Binds the tab strip and pager of PrivilegeCardActivity's layout to its fields and makes the
 * title-left view call the no-argument onViewClicked, which closes the screen. reset clears only
 * the two fields; the click listener stays on its view.
 */
package com.school.bicycle.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.school.bicycle.R;

public class PrivilegeCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrivilegeCardActivity target, Object source) {
    target.tabCard = (SlidingTabLayout) finder.findRequiredView(source, R.id.tab_card, "field 'tabCard'");
    target.vpCard = (ViewPager) finder.findRequiredView(source, R.id.vp_card, "field 'vpCard'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(PrivilegeCardActivity target) {
    target.tabCard = null;
    target.vpCard = null;
  }
}
