/*
 * Binds the views of OverBikePhotoActivity by id through ButterKnife's Finder and sends clicks on
 * the camera row, the confirm button and the title-bar left area to the activity's one
 * onViewClicked handler; reset clears the five stored field references. inject must run after the
 * layout is set, since findRequiredView fails when an id is absent from the view hierarchy.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class OverBikePhotoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.activity.OverBikePhotoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bikenumber, "field 'tvBikenumber'");
    target.tvBikenumber = (TextView) view;
    // llCamero is both stored and clicked, so onViewClicked tells it apart from btnSure and
    // ll_titleleft only by view id.
    view = finder.findRequiredView(source, R.id.ll_camero, "field 'llCamero' and method 'onViewClicked'");
    target.llCamero = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
    target.rvImg = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_FeeDescribe, "field 'tvFeeDescribe'");
    target.tvFeeDescribe = (TextView) view;
    // The title-bar left area gets a listener but no field, which is why reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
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
   * Only field references are nulled; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(com.school.bicycle.ui.activity.OverBikePhotoActivity target) {
    target.tvBikenumber = null;
    target.llCamero = null;
    target.rvImg = null;
    target.btnSure = null;
    target.tvFeeDescribe = null;
  }
}
