/*
 * Binds the invite screen's views from the inflated layout onto the activity's fields. Clicks from
 * the back area, the title-right icon and the share button all go to the activity's single
 * onViewClicked handler. inject must run after the layout is set, and reset later clears the same
 * fields.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class InviteFriendNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InviteFriendNewActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the source, so a
    // layout change that drops a view breaks here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.iv_titleleft, "field 'ivTitleleft'");
    target.ivTitleleft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_titleleft, "field 'llTitleleft' and method 'onViewClicked'");
    target.llTitleleft = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
        });
    view = finder.findRequiredView(source, R.id.iv_titleright, "field 'ivTitleright' and method 'onViewClicked'");
    target.ivTitleright = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
        });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
        });
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = (LinearLayout) view;
  }

  /**
   * Nulls each field that inject set; the click listeners added there stay on the views.
   */
  public static void reset(InviteFriendNewActivity target) {
    target.ivTitleleft = null;
    target.llTitleleft = null;
    target.ivTitleright = null;
    target.btnShare = null;
    target.llShare = null;
  }
}
