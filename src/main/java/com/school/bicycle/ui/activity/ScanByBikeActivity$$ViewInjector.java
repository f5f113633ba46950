/*
 * Binds the scan screen's views to ScanByBikeActivity: inject finds each required view by id in
 * the source, casts it into the matching activity field, and sends clicks on the back icon and the
 * light toggle to one onViewClicked method, which tells them apart by id; reset sets the same four
 * fields back to null.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.school.bicycle.R;

public class ScanByBikeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ScanByBikeActivity target, Object source) {
    View view;
    // The text names the field and method for the error thrown when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) view;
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
    target.tvContext = (TextView) finder.findRequiredView(source, R.id.tv_context, "field 'tvContext'");
    target.zxingview = (ZXingView) finder.findRequiredView(source, R.id.zxingview, "field 'zxingview'");
  }

  public static void reset(ScanByBikeActivity target) {
    target.ivBack = null;
    target.openLight = null;
    target.tvContext = null;
    target.zxingview = null;
  }
}
