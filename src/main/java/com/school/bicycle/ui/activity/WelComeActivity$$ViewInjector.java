/*
 * Binds the vp_welcom ViewPager into WelComeActivity.vpWelcom on inject and clears the field on
 * reset; findRequiredView fails if the view is absent.
 */
package com.school.bicycle.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class WelComeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.activity.WelComeActivity target, Object source) {
        target.vpWelcom = (ViewPager) finder.findRequiredView(source, R.id.vp_welcom, "field 'vpWelcom'");
    }

    public static void reset(com.school.bicycle.ui.activity.WelComeActivity target) {
        target.vpWelcom = null;
    }
}
