/*
 * Binds the claim screen's text input and image grid into the activity. Clicks on the back row and
 * the confirm button go to the activity's onViewClicked. reset clears the two stored fields again.
 */
package com.school.bicycle.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class AddReceiveActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.activity.AddReceiveActivity target, Object source) {
    View view;
    target.etContent = (android.widget.EditText) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.rvImg = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
    // The back row and the confirm button are only clickable, so no field keeps them; both
    // listeners pass the clicked view so onViewClicked can tell them apart by id.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  public static void reset(com.school.bicycle.ui.activity.AddReceiveActivity target) {
    target.etContent = null;
    target.rvImg = null;
  }
}
