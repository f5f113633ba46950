/*
 * Connects UpdatePhoneActivity to the views of its inflated layout. inject looks up each id in the
 * source, casts the view into the matching package-private field of the target, and attaches click
 * listeners to seven views. Every one of those listeners forwards to the single
 * target.onViewClicked(View) method, which tells the views apart by id. reset sets the same twenty
 * fields back to null, so it should only run after inject.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class UpdatePhoneActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an exception when the id is not in the source. The
   * quoted text names the field or method for that error message. The single view variable is
   * reused for every lookup, so each cast must happen before the next lookup overwrites it.
   */
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.activity.UpdatePhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    // This view gets both a field and a click binding. The binding is needed because the
    // activity's id switch has a case for iv_inputToEmpty.
    view = finder.findRequiredView(source, R.id.iv_inputToEmpty, "field 'ivInputToEmpty' and method 'onViewClicked'");
    target.ivInputToEmpty = (ImageView) view;
    // The anonymous listener captures the final target and passes the clicked view through
    // unchanged. That lets onViewClicked branch on view.getId() instead of needing one method per
    // view.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendcode' and method 'onViewClicked'");
    target.tvSendcode = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_newphone, "field 'llNewphone'");
    target.llNewphone = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_studentnum, "field 'tvStudentnum'");
    target.tvStudentnum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_oldphone, "field 'tvOldphone'");
    target.tvOldphone = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_oldphone, "field 'etOldphone'");
    target.etOldphone = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_oldinputToEmpty, "field 'ivOldinputToEmpty' and method 'onViewClicked'");
    target.ivOldinputToEmpty = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_oldphone, "field 'llOldphone'");
    target.llOldphone = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_oldcode, "field 'etOldcode'");
    target.etOldcode = (EditText) view;
    // The old-number send button is both stored and bound. The activity changes its text and
    // clickability from the countdown thread's posted updates.
    view = finder.findRequiredView(source, R.id.tv_oldsendcode, "field 'tvOldsendcode' and method 'onViewClicked'");
    target.tvOldsendcode = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_oldupdate, "field 'llOldupdate'");
    target.llOldupdate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_newupdate, "field 'llNewupdate'");
    target.llNewupdate = (LinearLayout) view;
    // The customer-service link is bound here. The activity hides it once the flow reaches the
    // new-number stage.
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // ll_titleleft is looked up only to attach the click handler; no field receives it. Its case
    // in onViewClicked finishes the activity.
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
   * Clears every field that inject assigned, so the activity stops holding view references. The
   * click listeners set on the views are not removed here.
   */
  public static void reset(com.school.bicycle.ui.activity.UpdatePhoneActivity target) {
    target.tvContent = null;
    target.etPhone = null;
    target.ivInputToEmpty = null;
    target.etCode = null;
    target.tvSendcode = null;
    target.btnNext = null;
    target.llNewphone = null;
    target.llInfo = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvStudentnum = null;
    target.tvOldphone = null;
    target.etOldphone = null;
    target.ivOldinputToEmpty = null;
    target.llOldphone = null;
    target.etOldcode = null;
    target.tvOldsendcode = null;
    target.llOldupdate = null;
    target.llNewupdate = null;
    target.tvKefu = null;
  }
}
