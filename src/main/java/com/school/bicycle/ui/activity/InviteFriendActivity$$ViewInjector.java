/*
 * Binds the invite screen's code field and four share buttons into the activity, and routes clicks
 * on those buttons and on the title-bar back view to target.onViewClicked, which dispatches by
 * view id. reset clears the fields inject assigned.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class InviteFriendActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with its description string if the id is missing from the
   * layout, so layout and activity must keep these ids in step.
   */
  public static void inject(ButterKnife.Finder finder, final InviteFriendActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inviteCode, "field 'inviteCode'");
    target.inviteCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_wxcircle, "field 'llWxcircle' and method 'onViewClicked'");
    target.llWxcircle = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sina, "field 'llSina' and method 'onViewClicked'");
    target.llSina = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // ll_titleleft has no field in the activity; the view is looked up only to attach the
    // listener, which is why reset does not touch it.
    view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Nulls the five stored fields; listeners remain on the views.
   */
  public static void reset(InviteFriendActivity target) {
    target.inviteCode = null;
    target.llWx = null;
    target.llQq = null;
    target.llWxcircle = null;
    target.llSina = null;
  }
}
