/*
 * Binds ScanCodeNewActivity's views: inject stores the manual-entry row, the light toggle and the
 * scanner view in the activity's fields, and routes clicks on the manual-entry row, the light
 * toggle and the back icon to one onViewClicked method that branches on the view id; reset nulls
 * the three stored fields.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.school.bicycle.R;

public class ScanCodeNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ScanCodeNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_inputcode, "field 'llInputcode' and method 'onViewClicked'");
    target.llInputcode = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.openLight, "field 'openLight' and method 'onViewClicked'");
    target.openLight = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.zxingview = (ZXingView) finder.findRequiredView(source, R.id.zxingview, "field 'zxingview'");
    // The back icon only gets a click listener and is kept in no field, which is why reset leaves
    // it out.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ScanCodeNewActivity target) {
    target.llInputcode = null;
    target.openLight = null;
    target.zxingview = null;
  }
}
