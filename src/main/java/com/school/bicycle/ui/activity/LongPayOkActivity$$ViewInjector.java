/*
 * Binds the ll_titleleft view of LongPayOkActivity to its field and makes clicks on it call the
 * activity's no-argument onViewClicked, which closes the screen; reset clears the field.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class LongPayOkActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LongPayOkActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.ll_titleleft, "field 'llTitleleft' and method 'onViewClicked'");
        target.llTitleleft = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler takes no argument, because this screen has only one clickable view.
                target.onViewClicked();
            }
        });
    }

    public static void reset(LongPayOkActivity target) {
        target.llTitleleft = null;
    }
}
