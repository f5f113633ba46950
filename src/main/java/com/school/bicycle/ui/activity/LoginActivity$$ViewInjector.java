/*
 * Binds the login screen's views to LoginActivity fields and routes their clicks to a single
 * handler. inject looks up each view by id inside source through the finder, casts it into the
 * matching field of target, and for clickable views installs a listener that forwards the click to
 * target.onViewClicked, which tells the views apart by id. reset nulls the fields that inject
 * assigned.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class LoginActivity$$ViewInjector {
    /**
     * findRequiredView fails for a missing id and uses the description string to name the field or
     * method in that error, so a layout without one of these ids stops injection at that lookup.
     */
    public static void inject(final ButterKnife.Finder finder, final LoginActivity target, Object source) {
        // The same local is reused for each lookup; the listeners capture target, not view, so
        // reassigning view later does not change which handler an earlier listener calls.
        View view;
        view = finder.findRequiredView(source, R.id.inputToEmpty, "field 'inputToEmpty' and method 'onViewClicked'");
        target.inputToEmpty = (ImageView) view;
        // All nine listeners call the same onViewClicked, so the handler must switch on the
        // clicked view's id rather than on which listener fired.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPhone = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.gainCode, "field 'gainCode' and method 'onViewClicked'");
        target.gainCode = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.code = (EditText) finder.findRequiredView(source, R.id.code, "field 'code'");
        target.rbReadAndAgree = (RadioButton) finder.findRequiredView(source, R.id.rb_readAndAgree, "field 'rbReadAndAgree'");
        view = finder.findRequiredView(source, R.id.tv_userAgreement, "field 'tvUserAgreement' and method 'onViewClicked'");
        target.tvUserAgreement = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wxlogin, "field 'ivWxlogin' and method 'onViewClicked'");
        target.ivWxlogin = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_qqlogin, "field 'ivQqlogin' and method 'onViewClicked'");
        target.ivQqlogin = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
        target.tvKefu = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_updatephone and iv_zfblogin get only a click listener and no field, which is why
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_updatephone, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_zfblogin, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the ten fields set by inject; the click listeners stay attached to the views and
     * still point at target.
     */
    public static void reset(LoginActivity target) {
        target.inputToEmpty = null;
        target.etPhone = null;
        target.gainCode = null;
        target.code = null;
        target.rbReadAndAgree = null;
        target.tvUserAgreement = null;
        target.btnLogin = null;
        target.ivWxlogin = null;
        target.ivQqlogin = null;
        target.tvKefu = null;
    }
}
