/*
 * Binds AssistActivity's view fields to views found by id in the activity's layout, and routes
 * clicks on the title-bar container, the get-code text and the confirm button to the activity's
 * single onViewClicked(View) method. inject must run after the content view is set, because every
 * lookup is required. reset clears the same seven fields.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class AssistActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AssistActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and this description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "field 'llTitleleft' and method 'onViewClicked'");
    target.llTitleleft = (LinearLayout) view;
    // All three listeners pass the clicked view through unchanged, so onViewClicked tells them
    // apart by getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    target.etPhone = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etCode = (EditText) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.gainCode, "field 'gainCode' and method 'onViewClicked'");
    target.gainCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    target.tvCodenumber = (TextView) finder.findRequiredView(source, R.id.tv_codenumber, "field 'tvCodenumber'");
    target.etStunumber = (EditText) finder.findRequiredView(source, R.id.et_stunumber, "field 'etStunumber'");
    view = finder.findRequiredView(source, R.id.btn_ass_renzheng, "field 'btnAssRenzheng' and method 'onViewClicked'");
    target.btnAssRenzheng = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Sets each field that inject assigned back to null; the click listeners set in inject are not
   * detached here.
   */
  public static void reset(AssistActivity target) {
    target.llTitleleft = null;
    target.etPhone = null;
    target.etCode = null;
    target.gainCode = null;
    target.tvCodenumber = null;
    target.etStunumber = null;
    target.btnAssRenzheng = null;
  }
}
