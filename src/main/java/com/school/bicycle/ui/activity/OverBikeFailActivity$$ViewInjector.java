/*
 * Binds OverBikeFailActivity's view fields from the given source through the ButterKnife finder
 * and sends clicks on the confirm button and on the title-bar left area to the activity's one
 * onViewClicked handler. reset clears the four bound fields afterwards.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class OverBikeFailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OverBikeFailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_type, "field 'rvType'");
    target.rvType = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rv_fail, "field 'rvFail'");
    target.rvFail = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.et_context, "field 'etContext'");
    target.etContext = (EditText) view;
    // The description string names both the field and the method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The title-left view is looked up only to attach the listener; it has no field on the
    // activity, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in inject stay on the views.
   */
  public static void reset(OverBikeFailActivity target) {
    target.rvType = null;
    target.rvFail = null;
    target.etContext = null;
    target.btnSure = null;
  }
}
