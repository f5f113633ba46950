/*
 * Binds the long-lease settings screen's views onto the activity. Clicks from the back area, the
 * share-setting row, the end-lease row and the share switch icon go to its onViewClicked. tvRead
 * only gets a field; the activity sets up its link handling itself.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class LongBikeSettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LongBikeSettingActivity target, Object source) {
    View view;
    // Each findRequiredView call fails with its quoted description if the id is missing from the
    // source layout.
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
    view = finder.findRequiredView(source, R.id.ll_longshare, "field 'llLongshare' and method 'onViewClicked'");
    target.llLongshare = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
        });
    view = finder.findRequiredView(source, R.id.ll_endbike, "field 'llEndbike' and method 'onViewClicked'");
    target.llEndbike = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
        });
    // The switch icon is both stored and clickable, because the activity swaps its image to show
    // the on/off state.
    view = finder.findRequiredView(source, R.id.iv_shareswitch, "field 'ivShareswitch' and method 'onViewClicked'");
    target.ivShareswitch = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
        });
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = (TextView) view;
  }

  /**
   * Clears every field that inject set; the listeners stay on the views.
   */
  public static void reset(LongBikeSettingActivity target) {
    target.llTitleleft = null;
    target.llLongshare = null;
    target.llEndbike = null;
    target.ivShareswitch = null;
    target.tvRead = null;
  }
}
