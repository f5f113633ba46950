/*
 * Binds the list, empty-state layout and refresh layout fields of SysMsgFragment to views found by
 * id in a source, and sets the same fields back to null on reset.
 */
package com.school.bicycle.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;

public class SysMsgFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with a message built from the description
   * string if the id is absent. The cast then fixes the widget type each field expects.
   */
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.fragment.SysMsgFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_msg, "field 'rvMsg'");
    target.rvMsg = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = (BGARefreshLayout) view;
  }

  public static void reset(com.school.bicycle.ui.fragment.SysMsgFragment target) {
    target.rvMsg = null;
    target.llEmpty = null;
    target.rlRefresh = null;
  }
}
