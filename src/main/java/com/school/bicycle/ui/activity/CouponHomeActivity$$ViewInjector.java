/*
 * Binds CouponHomeActivity's tab strip, pager and two action rows by id. Clicks on the two rows go
 * to onViewClicked(View), and clicks on the title-bar back area go to the no-argument
 * onViewClicked().
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.school.bicycle.R;

public class CouponHomeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CouponHomeActivity target, Object source) {
        // Each lookup fails on a missing id instead of assigning null.
        target.tabCoupon = (SlidingTabLayout) finder.findRequiredView(source, R.id.tab_coupon, "field 'tabCoupon'");
        target.vpCoupon = (ViewPager) finder.findRequiredView(source, R.id.vp_coupon, "field 'vpCoupon'");
        View view;
        view = finder.findRequiredView(source, R.id.ll_changemoney, "field 'llChangemoney' and method 'onViewClicked'");
        target.llChangemoney = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_exchange, "field 'llExchange' and method 'onViewClicked'");
        target.llExchange = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back area uses the no-argument overload, which only finishes the activity, so its id
        // never reaches the switch in onViewClicked(View).
        view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * The back area has no field, so only the four stored views are cleared.
     */
    public static void reset(CouponHomeActivity target) {
        target.tabCoupon = null;
        target.vpCoupon = null;
        target.llChangemoney = null;
        target.llExchange = null;
    }
}
