/*
 * Connects MyAppointActivity to its layout. It stores the empty-state panel and the booking
 * RecyclerView, and makes the title-bar back area call the activity's onViewClicked, which takes
 * no arguments. The lookups throw if the ids are missing.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class MyAppointActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyAppointActivity target, Object source) {
    target.llMyappointempty = (LinearLayout) finder.findRequiredView(source, R.id.ll_myappointempty, "field 'llMyappointempty'");
    target.rvMyappoint = (RecyclerView) finder.findRequiredView(source, R.id.rv_myappoint, "field 'rvMyappoint'");
    finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked();
              }
            });
  }

  /**
   * Clears only the two stored views. The listener on ll_titleleft stays on the view.
   */
  public static void reset(MyAppointActivity target) {
    target.llMyappointempty = null;
    target.rvMyappoint = null;
  }
}
