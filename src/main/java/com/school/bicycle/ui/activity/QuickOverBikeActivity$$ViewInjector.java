/*
 * Binds QuickOverBikeActivity's bike-number and content text views and its confirm view to fields,
 * and sends clicks on the confirm and title-left views to onViewClicked(View). findRequiredView
 * fails when an id is absent from source, so the layout must contain all four ids. reset clears
 * the three fields but not the listeners.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class QuickOverBikeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuickOverBikeActivity target, Object source) {
    target.tv_bikenumber = (TextView) finder.findRequiredView(source, R.id.tv_bikenumber, "field 'tv_bikenumber'");
    target.tv_dialog_content = (TextView) finder.findRequiredView(source, R.id.tv_dialog_content, "field 'tv_dialog_content'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_confirm, "field 'tv_dialog_confirm' and method 'onViewClicked'");
    target.tv_dialog_confirm = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // Title-left gets a listener but no field. The activity's switch tells it apart from the
    // confirm view by id.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  public static void reset(QuickOverBikeActivity target) {
    target.tv_bikenumber = null;
    target.tv_dialog_content = null;
    target.tv_dialog_confirm = null;
  }
}
