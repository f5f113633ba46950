/*
 * Binds BaseWebActivity's title-bar views from a layout source through ButterKnife's finder.
 * Clicks on the back area and on the close icon both go to onViewClicked, which tells them apart
 * by view id. reset nulls the three stored fields.
 */
package com.school.bicycle.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class BaseWebActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final BaseWebActivity target, Object source) {
    View view;
    // The text argument names the field and method that need the view, for the error raised when
    // the id is not in the layout.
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
    target.tvTitletext = (TextView) finder.findRequiredView(source, R.id.tv_titletext, "field 'tvTitletext'");
    target.ivTitleright = (ImageView) finder.findRequiredView(source, R.id.iv_titleright, "field 'ivTitleright'");
    // The close icon gets only a listener and is not stored in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_titleleftdelete, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  public static void reset(BaseWebActivity target) {
    target.llTitleleft = null;
    target.tvTitletext = null;
    target.ivTitleright = null;
  }
}
