/*
 * Wires BindZFBActivity's layout views into its package-private fields and sends clicks on the
 * confirm button and the title-left area to the activity's single onViewClicked handler, which
 * tells them apart by view id. reset nulls the same fields again. inject has to run after the
 * layout is set, because every lookup is required and fails if the id is not in the view tree.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class BindZFBActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindZFBActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_zfbnumber, "field 'etZfbnumber'");
    target.etZfbnumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_context, "field 'tvContext'");
    target.tvContext = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) view;
    // The confirm button is both stored in a field and given a listener. The title-left area below
    // only gets a listener, so the activity holds no field for it and reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  public static void reset(BindZFBActivity target) {
    target.etZfbnumber = null;
    target.etName = null;
    target.tvContext = null;
    target.tvStatus = null;
    target.btnSure = null;
  }
}
