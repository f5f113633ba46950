/*
 * Binds the three views CouponFragment uses from its inflated layout into its fields, and sets
 * them back to null in reset.
 */
package com.school.bicycle.ui.fragment;

import butterknife.ButterKnife;

import com.school.bicycle.R;

// Generated code from Butter Knife. Do not modify!
public class CouponFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description if
   * the id is absent; fields are assigned by direct access, so they must stay non-private.
   */
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.fragment.CouponFragment target, Object source) {
    target.llEmpty = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.rvCoupon = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rlRefresh = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
  }

  /**
   * Only clears the fields; nothing else about the views is touched.
   */
  public static void reset(com.school.bicycle.ui.fragment.CouponFragment target) {
    target.llEmpty = null;
    target.rvCoupon = null;
    target.rlRefresh = null;
  }
}
