/*
 * Binds FeedBackActivity's feedback text field and confirm button by id through ButterKnife's
 * Finder. Clicks on the confirm button and the title-left view are routed to target.onViewClicked.
 * reset nulls the two fields, and the listeners stay on the views.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class FeedBackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedBackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feed, "field 'etFeed'");
    target.etFeed = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @SuppressWarnings({"unchecked", "UnusedParameters"})
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // The title-left view is looked up only to attach its listener, so it has no field for reset
    // to clear.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @SuppressWarnings({"unchecked", "UnusedParameters"})
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(FeedBackActivity target) {
    target.etFeed = null;
    target.btnSure = null;
  }
}
