/*
 * Connects MyBicycleActivity to its layout. It fills five view fields and makes ll_myroute,
 * ll_myappoint and the title-bar back area call onViewClicked with the clicked view. Two of the
 * stored rows are also clickable, so their found view serves both as the field and as the listener
 * target.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class MyBicycleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyBicycleActivity target, Object source) {
    target.llMybike = (LinearLayout) finder.findRequiredView(source, R.id.ll_mybike, "field 'llMybike'");
    target.tvMyroute = (TextView) finder.findRequiredView(source, R.id.tv_myroute, "field 'tvMyroute'");
    // One local variable is reused for each view that is both stored and clickable, so each of
    // those views is looked up only once.
    View view;
    view = finder.findRequiredView(source, R.id.ll_myroute, "field 'llMyroute' and method 'onViewClicked'");
    target.llMyroute = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.tvMybike = (TextView) finder.findRequiredView(source, R.id.tv_mybike, "field 'tvMybike'");
    view = finder.findRequiredView(source, R.id.ll_myappoint, "field 'llMyappoint' and method 'onViewClicked'");
    target.llMyappoint = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                View v
              ) {
                target.onViewClicked(v);
              }
            });
  }

  /**
   * Clears the five stored fields. Click listeners stay on their views.
   */
  public static void reset(MyBicycleActivity target) {
    target.llMybike = null;
    target.tvMyroute = null;
    target.llMyroute = null;
    target.tvMybike = null;
    target.llMyappoint = null;
  }
}
