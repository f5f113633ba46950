/*
 * Binds the chat screen's views into OnlineServiceFragment and routes clicks on tv_send, iv_more
 * and iv_closemore to its onViewClicked, while reset clears the fields. The three clickable views
 * share one local variable, so each gets its field and its listener before the next lookup
 * replaces it.
 */
package com.school.bicycle.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.school.bicycle.R;

// Generated code from Butter Knife. Do not modify!
public class OnlineServiceFragment$$ViewInjector {
  /**
   * Each required lookup fails with the given field description if the layout lacks that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.fragment.OnlineServiceFragment target, Object source) {
    target.rvMore = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_more, "field 'rvMore'");
    target.llContent = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_Content, "field 'llContent'");
    target.rvIm = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_im, "field 'rvIm'");
    // Holds each clickable view just long enough to set both its field and its listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = (android.widget.TextView) view;
    // The tapped view is passed on unchanged, so onViewClicked tells the three views apart by
    // their ids.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = (android.widget.ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_closemore, "field 'ivClosemore' and method 'onViewClicked'");
    target.ivClosemore = (android.widget.ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
    target.etMessage = (android.widget.EditText) finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
    target.llMore = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_more, "field 'llMore'");
  }

  /**
   * Clears only the fields; the click listeners set in inject stay attached to the views.
   */
  public static void reset(com.school.bicycle.ui.fragment.OnlineServiceFragment target) {
    target.rvMore = null;
    target.llContent = null;
    target.rvIm = null;
    target.tvSend = null;
    target.ivMore = null;
    target.ivClosemore = null;
    target.etMessage = null;
    target.llMore = null;
  }
}
