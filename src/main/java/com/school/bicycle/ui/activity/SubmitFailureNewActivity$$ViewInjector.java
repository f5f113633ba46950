/*
 * Binds the views of SubmitFailureNewActivity's layout to its package-private fields and wires its
 * clicks, in the form of a ButterKnife injector. inject looks up each id through the Finder in
 * source and casts the view to the field's type. It hooks three views (the scan icon, the submit
 * button and the title back area) to one callback, onViewClicked, which tells them apart by view
 * id. reset nulls the fields again but leaves the click listeners attached to the views.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class SubmitFailureNewActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source; the quoted text names the field or
   * method to report in that error.
   */
  public static void inject(ButterKnife.Finder finder, final SubmitFailureNewActivity target, Object source) {
    target.etFailurecode = (EditText) finder.findRequiredView(source, R.id.et_failurecode, "field 'etFailurecode'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_failurescancode, "field 'ivFailurescancode' and method 'onViewClicked'");
    target.ivFailurescancode = (ImageView) view;
    // Each listener passes the clicked view on unchanged, so the activity must switch on getId()
    // to know which control fired.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View clicked) {
          target.onViewClicked(clicked);
        }
      });
    target.rvFailtype = (RecyclerView) finder.findRequiredView(source, R.id.rv_failtype, "field 'rvFailtype'");
    target.rvBikefail = (RecyclerView) finder.findRequiredView(source, R.id.rv_bikefail, "field 'rvBikefail'");
    target.rvSoftfail = (RecyclerView) finder.findRequiredView(source, R.id.rv_softfail, "field 'rvSoftfail'");
    target.rvFailimg = (RecyclerView) finder.findRequiredView(source, R.id.rv_failimg, "field 'rvFailimg'");
    target.etFailureproblem = (EditText) finder.findRequiredView(source, R.id.et_failureproblem, "field 'etFailureproblem'");
    view = finder.findRequiredView(source, R.id.btn_failuresubmit, "field 'btnFailuresubmit' and method 'onViewClicked'");
    target.btnFailuresubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // The title back area only gets a listener and no field, so reset has nothing of its own to
    // clear.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View clicked) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Runs after the views are released; setting the fields to null keeps the activity from holding
   * on to them.
   */
  public static void reset(SubmitFailureNewActivity target) {
    target.etFailurecode = null;
    target.ivFailurescancode = null;
    target.rvFailtype = null;
    target.rvBikefail = null;
    target.rvSoftfail = null;
    target.rvFailimg = null;
    target.etFailureproblem = null;
    target.btnFailuresubmit = null;
  }
}
