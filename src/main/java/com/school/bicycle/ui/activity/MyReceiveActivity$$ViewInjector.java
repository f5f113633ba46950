/*
 * Binds MyReceiveActivity's views once its layout is set: the list view goes into rvMyreceive and
 * the title-bar left item calls onViewClicked; reset clears only that field and leaves the click
 * listener attached.
 */
package com.school.bicycle.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class MyReceiveActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyReceiveActivity target, Object source) {
    target.rvMyreceive = (RecyclerView) finder.findRequiredView(source, R.id.rv_myreceive, "field 'rvMyreceive'");
    finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(MyReceiveActivity target) {
    target.rvMyreceive = null;
  }
}
