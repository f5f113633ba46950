/*
 * Binds the identity-check screen's views to the activity's fields. It sends clicks on the auth
 * button and on the title-bar back area to one onViewClicked handler. Every lookup is required, so
 * inject must run after the layout is set, or a missing id fails. reset later clears the same view
 * fields.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class UpPhoneAuthentActivity$$ViewInjector
{

    /**
     * Looks up each view in source. The string names the field or method in the error raised when
     * an id is absent.
     */
    public static void inject(ButterKnife.Finder finder, final UpPhoneAuthentActivity target, Object source)
    {
        target.etName = (EditText) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etIdcard = (EditText) finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
        target.etStudentnum = (EditText) finder.findRequiredView(source, R.id.et_studentnum, "field 'etStudentnum'");
        target.etOldnumber = (EditText) finder.findRequiredView(source, R.id.et_oldnumber, "field 'etOldnumber'");
        View authView = finder.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onViewClicked'");
        target.btnAuth = (Button) authView;
        authView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }

        });
        target.tvTitletext = (TextView) finder.findRequiredView(source, R.id.tv_titletext, "field 'tvTitletext'");
        // The back area is looked up only to attach a listener, so no field holds it and reset has
        // nothing to clear for it.
        finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }

        });
    }

    public static void reset(UpPhoneAuthentActivity target)
    {
        target.etName = null;
        target.etIdcard = null;
        target.etStudentnum = null;
        target.etOldnumber = null;
        target.btnAuth = null;
        target.tvTitletext = null;
    }
}
