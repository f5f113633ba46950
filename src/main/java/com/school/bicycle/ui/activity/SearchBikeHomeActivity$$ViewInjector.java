/*
 * Binds SearchBikeHomeActivity's tab strip and pager by id into its fields during inject, and sets
 * both fields back to null in reset; neither view gets a click listener.
 */
package com.school.bicycle.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.school.bicycle.R;

public class SearchBikeHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchBikeHomeActivity target, Object source) {
    target.sltabSearchbike = (SlidingTabLayout) finder.findRequiredView(source, R.id.sltab_searchbike, "field 'sltabSearchbike'");
    target.vpSearchbike = (ViewPager) finder.findRequiredView(source, R.id.vp_searchbike, "field 'vpSearchbike'");
  }

  public static void reset(SearchBikeHomeActivity target) {
    target.sltabSearchbike = null;
    target.vpSearchbike = null;
  }
}
