/*
 * Binds the single RecyclerView of PowerPrivilFragment from the inflated layout by id, failing if
 * it is missing; reset nulls it again.
 */
package com.school.bicycle.ui.fragment;

import butterknife.ButterKnife;

import com.school.bicycle.R;

// Generated code from Butter Knife. Do not modify!
public class PowerPrivilFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.fragment.PowerPrivilFragment target, Object source) {
    target.rvPrivil = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_privil, "field 'rvPrivil'");
  }

  public static void reset(com.school.bicycle.ui.fragment.PowerPrivilFragment target) {
    target.rvPrivil = null;
  }
}
