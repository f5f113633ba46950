/*
 * Binds ImageActivity's large image, its container, the view pager, the two dot indicators and
 * their row by id through ButterKnife's Finder. Both the container and the back icon forward
 * clicks to target.onViewClicked, which finishes the activity for either. reset nulls the six
 * fields, and the listeners stay.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class ImageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_big, "field 'ivBig'");
    target.ivBig = (ImageView) view;
    // The container is both a field and a click target, so tapping it finishes the activity.
    view = finder.findRequiredView(source, R.id.ll_bigimg, "field 'llBigimg' and method 'onViewClicked'");
    target.llBigimg = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @SuppressWarnings({"unchecked", "UnusedParameters"})
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // The pager and dot row are bound on every launch, but ImageActivity makes them visible only
    // when a list has more than one image.
    view = finder.findRequiredView(source, R.id.vp_img, "field 'vpImg'");
    target.vpImg = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'");
    target.ivImg1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'");
    target.ivImg2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_img, "field 'llImg'");
    target.llImg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @SuppressWarnings({"unchecked", "UnusedParameters"})
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ImageActivity target) {
    target.ivBig = null;
    target.llBigimg = null;
    target.vpImg = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.llImg = null;
  }
}
