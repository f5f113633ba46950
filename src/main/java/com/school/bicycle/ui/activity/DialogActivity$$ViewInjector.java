/*
 * Binds the six views of DialogActivity's layout to its fields through the finder, with no click
 * listeners; reset sets each of those fields back to null.
 */
package com.school.bicycle.ui.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class DialogActivity$$ViewInjector {
  /**
   * Every id must be present in source, since findRequiredView is used for all six; the quoted
   * text names the field in the finder's error.
   */
  public static void inject(ButterKnife.Finder finder, com.school.bicycle.ui.activity.DialogActivity target, Object source) {
    target.tvDialogTitle = (TextView) finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogContent = (TextView) finder.findRequiredView(source, R.id.tv_dialog_content, "field 'tvDialogContent'");
    target.check = (CheckBox) finder.findRequiredView(source, R.id.check, "field 'check'");
    target.tvDialogChecktext = (TextView) finder.findRequiredView(source, R.id.tv_dialog_checktext, "field 'tvDialogChecktext'");
    target.tvDialogCancel = (TextView) finder.findRequiredView(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel'");
    target.tvDialogConfirm = (TextView) finder.findRequiredView(source, R.id.tv_dialog_confirm, "field 'tvDialogConfirm'");
  }

  public static void reset(com.school.bicycle.ui.activity.DialogActivity target) {
    target.tvDialogTitle = null;
    target.tvDialogContent = null;
    target.check = null;
    target.tvDialogChecktext = null;
    target.tvDialogCancel = null;
    target.tvDialogConfirm = null;
  }
}
