/*
 * Wires the authentication screen's inflated views into AuthenticationActivity's package-private
 * fields, and routes every click-enabled view to the activity's single onViewClicked handler.
 * inject must run after the layout is set, because each lookup searches the already-inflated
 * hierarchy of source; ButterKnife.inject(this) in onCreate does this right after setContentView.
 * reset only clears the field references. It leaves the click listeners attached to the views.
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

public class AuthenticationActivity$$ViewInjector {
    /**
     * Each findRequiredView call takes a descriptive string that ButterKnife puts into its failure
     * message when the id is missing from the layout, so a renamed or deleted view fails here
     * rather than later with a null field. All nine click listeners forward to the same
     * target.onViewClicked, which then branches on the clicked view's id.
     */
    public static void inject(ButterKnife.Finder finder, final AuthenticationActivity target, Object source) {
        target.etAuthName = (EditText) finder.findRequiredView(source, R.id.et_auth_name, "field 'etAuthName'");
        target.etAuthIdcard = (EditText) finder.findRequiredView(source, R.id.et_auth_idcard, "field 'etAuthIdcard'");
        target.etAuthstunumber = (EditText) finder.findRequiredView(source, R.id.et_authstunumber, "field 'etAuthstunumber'");
        // The local view is reused for each binding that needs both a field and a listener: it is
        // cast into the field, then given the listener, before being reassigned to the next
        // lookup.
        View view = finder.findRequiredView(source, R.id.iv_auth, "field 'ivAuth' and method 'onViewClicked'");
        target.ivAuth = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_auth_assist, "field 'btnAuthAssist' and method 'onViewClicked'");
        target.btnAuthAssist = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_auth_next, "field 'btnAuthNext' and method 'onViewClicked'");
        target.btnAuthNext = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.ivSwitchidcard = (ImageView) finder.findRequiredView(source, R.id.iv_switchidcard, "field 'ivSwitchidcard'");
        target.tvSwitchcard = (TextView) finder.findRequiredView(source, R.id.tv_switchcard, "field 'tvSwitchcard'");
        view = finder.findRequiredView(source, R.id.ll_switchcard, "field 'llSwitchcard' and method 'onViewClicked'");
        target.llSwitchcard = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_auth_assist, "field 'llAuthAssist' and method 'onViewClicked'");
        target.llAuthAssist = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.llAuthstunumber = (LinearLayout) finder.findRequiredView(source, R.id.ll_authstunumber, "field 'llAuthstunumber'");
        target.tvInstance = (TextView) finder.findRequiredView(source, R.id.tv_instance, "field 'tvInstance'");
        target.ivTors = (ImageView) finder.findRequiredView(source, R.id.iv_tors, "field 'ivTors'");
        target.tvYear = (TextView) finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
        // ll_year is assigned straight to the field, and the listener is set through that field,
        // so the field must be filled before the setOnClickListener call.
        target.ll_year = (LinearLayout) finder.findRequiredView(source, R.id.ll_year, "field 'll_year' and method 'onViewClicked'");
        target.ll_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // No field is kept for the title-bar back area or the no-card button; they exist only to
        // deliver clicks to onViewClicked.
        finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                }
        );
        finder.findRequiredView(source, R.id.btn_nocard, "method 'onViewClicked'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                }
        );
    }

    /**
     * Nullify all view fields of the target.
     */
    public static void reset(AuthenticationActivity target) {
        // Only the fifteen fields are nulled. The views, and the listeners that hold target, are
        // not touched, so a callback that fires after reset can still reach the activity.
        target.etAuthName = null;
        target.etAuthIdcard = null;
        target.etAuthstunumber = null;
        target.ivAuth = null;
        target.btnAuthAssist = null;
        target.btnAuthNext = null;
        target.ivSwitchidcard = null;
        target.tvSwitchcard = null;
        target.llSwitchcard = null;
        target.llAuthAssist = null;
        target.llAuthstunumber = null;
        target.tvInstance = null;
        target.ivTors = null;
        target.tvYear = null;
        target.ll_year = null;
    }
}
