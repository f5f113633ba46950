/*
 * Binds the nickname screen's input, container and confirm button to the activity's fields. It
 * sends clicks on the confirm button and on the title-bar back area to onViewClicked, which tells
 * them apart by id. Every lookup is required, so a missing id makes inject fail, and reset nulls
 * the three stored fields.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class UpdateNickNameActivity$$ViewInjector
{

    public static void inject(ButterKnife.Finder finder, final UpdateNickNameActivity target, Object source)
    {
        target.etNickname = (EditText) finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
        target.llUpnickname = (LinearLayout) finder.findRequiredView(source, R.id.ll_upnickname, "field 'llUpnickname'");
        View sureView = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = (Button) sureView;
        sureView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }

        });
        // The back area gets a listener but no field, which is why reset leaves it out.
        finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }

        });
    }

    public static void reset(UpdateNickNameActivity target)
    {
        target.etNickname = null;
        target.llUpnickname = null;
        target.btnSure = null;
    }
}
