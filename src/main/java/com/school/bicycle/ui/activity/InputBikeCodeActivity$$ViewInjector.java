/*
 * Binds the bike-code input screen's views into the activity's fields and wires four of them to
 * one click handler. inject looks up each view by resource id through the ButterKnife finder,
 * casts it to the field's widget type and stores it on the target. The scan, torch, start and back
 * views all forward clicks to target.onViewClicked, which tells them apart by view id. reset nulls
 * the fields inject assigned, so the activity stops holding those view references.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class InputBikeCodeActivity$$ViewInjector {
  /**
   * findRequiredView is given a description naming the field and handler, which ButterKnife puts
   * in the error it raises when the id is absent from the inflated layout, so a renamed id fails
   * here at inject time.
   */
  public static void inject(ButterKnife.Finder finder, final InputBikeCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editBicycleNumber, "field 'editBicycleNumber'");
    target.editBicycleNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.bicycleNumberOne, "field 'bicycleNumberOne'");
    target.bicycleNumberOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.bicycleNumberTwo, "field 'bicycleNumberTwo'");
    target.bicycleNumberTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.bicycleNumberThree, "field 'bicycleNumberThree'");
    target.bicycleNumberThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.bicycleNumberFour, "field 'bicycleNumberFour'");
    target.bicycleNumberFour = (TextView) view;
    view = finder.findRequiredView(source, R.id.bicycleNumberFive, "field 'bicycleNumberFive'");
    target.bicycleNumberFive = (TextView) view;
    view = finder.findRequiredView(source, R.id.bicycleNumberSix, "field 'bicycleNumberSix'");
    target.bicycleNumberSix = (TextView) view;
    // The same View serves as the stored field and the click source; the anonymous listener
    // captures the final target, so clicks reach the activity instance that was injected.
    view = finder.findRequiredView(source, R.id.ll_scancode, "field 'llScancode' and method 'onViewClicked'");
    target.llScancode = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_openLight, "field 'llOpenLight' and method 'onViewClicked'");
    target.llOpenLight = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_titleleft, "field 'llTitleleft' and method 'onViewClicked'");
    target.llTitleleft = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_et, "field 'rlEt'");
    target.rlEt = (RelativeLayout) view;
  }

  /**
   * Clears the twelve fields set by inject; the click listeners stay attached to the views
   * themselves.
   */
  public static void reset(InputBikeCodeActivity target) {
    target.editBicycleNumber = null;
    target.bicycleNumberOne = null;
    target.bicycleNumberTwo = null;
    target.bicycleNumberThree = null;
    target.bicycleNumberFour = null;
    target.bicycleNumberFive = null;
    target.bicycleNumberSix = null;
    target.llScancode = null;
    target.llOpenLight = null;
    target.btnStart = null;
    target.llTitleleft = null;
    target.rlEt = null;
  }
}
