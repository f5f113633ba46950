/*
 * Binds LostAndFoundActivity's views and click handling to the inflated layout. inject looks up
 * each view by id in source and stores it in the matching activity field. For the title-right
 * text, the search text, the found-items row and the title-left bar, it also attaches a listener
 * that forwards the clicked view to target.onViewClicked. reset clears only the stored fields and
 * leaves the listeners on the views.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class LostAndFoundActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LostAndFoundActivity target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description string when the id is absent
    // from source. The cast that follows throws ClassCastException if the layout holds a different
    // widget class.
    view = finder.findRequiredView(source, R.id.tv_titleright, "field 'tvTitleright' and method 'onViewClicked'");
    target.tvTitleright = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.etLost = (EditText) finder.findRequiredView(source, R.id.et_lost, "field 'etLost'");
    view = finder.findRequiredView(source, R.id.tv_lostscan, "field 'tvLostscan' and method 'onViewClicked'");
    target.tvLostscan = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.rvLost = (RecyclerView) finder.findRequiredView(source, R.id.rv_lost, "field 'rvLost'");
    target.tvLosttip = (TextView) finder.findRequiredView(source, R.id.tv_losttip, "field 'tvLosttip'");
    view = finder.findRequiredView(source, R.id.ll_tofounding, "field 'llTofounding' and method 'onViewClicked'");
    target.llTofounding = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The title-left bar gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Drops the references so the activity no longer holds its views; the listeners set in inject
   * stay attached.
   */
  public static void reset(LostAndFoundActivity target) {
    target.tvTitleright = null;
    target.etLost = null;
    target.tvLostscan = null;
    target.rvLost = null;
    target.tvLosttip = null;
    target.llTofounding = null;
  }
}
