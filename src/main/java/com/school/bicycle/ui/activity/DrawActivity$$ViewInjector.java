/*
 * Binds DrawActivity's views from the given source with ButterKnife's Finder. inject looks up each
 * required view by id, stores five of them in the activity's fields, and sets click listeners on
 * three views. All three listeners forward to target.onViewClicked, which tells them apart by view
 * id. reset nulls the five fields but leaves the listeners attached.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class DrawActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DrawActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id here must exist in the layout the activity inflated.
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_shareprice, "field 'tvShareprice'");
    target.tvShareprice = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @SuppressWarnings({"unchecked", "UnusedParameters"})
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_drawtype, "field 'tvDrawtype'");
    target.tvDrawtype = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_context, "field 'tvContext'");
    target.tvContext = (TextView) view;
    // The title-left and select-type views get only a listener and no field, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @SuppressWarnings({"unchecked", "UnusedParameters"})
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_selecttype, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @SuppressWarnings({"unchecked", "UnusedParameters"})
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(DrawActivity target) {
    target.etPrice = null;
    target.tvShareprice = null;
    target.btnSure = null;
    target.tvDrawtype = null;
    target.tvContext = null;
  }
}
