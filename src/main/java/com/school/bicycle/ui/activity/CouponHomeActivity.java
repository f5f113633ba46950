/*
 * Hosts the coupon list as five CouponFragment pages in a ViewPager with a sliding tab strip. Two
 * rows open the top-up screen and the redeem screen. init fills the titles and the fragments in
 * matching order, hands both lists to MyPagersAdapter, then links the tab strip to the pager.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.school.bicycle.R;
import com.school.bicycle.ui.adapter.MyPagersAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.fragment.CouponFragment;

import java.util.ArrayList;

/**
 * 优惠券主界面
 */
public class CouponHomeActivity extends BaseActivity {
    SlidingTabLayout tabCoupon;
    ViewPager vpCoupon;
    LinearLayout llChangemoney;
    LinearLayout llExchange;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private MyPagersAdapter myPagersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_home);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleText("我的卡券");
        title.add("全部");
        title.add("用车券");
        title.add("换电券");
        title.add("已使用");
        title.add("已过期");

        // The fragment arguments run 0, 1, 2, 4, 3, so the fourth tab (已使用) gets 4 and the fifth
        // (已过期) gets 3. Titles and fragments are passed as parallel lists, so reordering one
        // without the other mismatches tabs and pages.
        CouponFragment couponFragment0 = new CouponFragment(0);
        CouponFragment couponFragment1 = new CouponFragment(1);
        CouponFragment couponFragment2 = new CouponFragment(2);
        CouponFragment couponFragment3 = new CouponFragment(4);
        CouponFragment couponFragment4 = new CouponFragment(3);
        mFragments.add(couponFragment0);
        mFragments.add(couponFragment1);
        mFragments.add(couponFragment2);
        mFragments.add(couponFragment3);
        mFragments.add(couponFragment4);

        myPagersAdapter = new MyPagersAdapter(getSupportFragmentManager(), title, mFragments);
        vpCoupon.setAdapter(myPagersAdapter);
        // The pager already has its adapter when the tab strip is attached, so the strip can read
        // the page titles.
        tabCoupon.setViewPager(vpCoupon);
        tabCoupon.setTabSpaceEqual(false);
    }

    public void onViewClicked() {
        finish();
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_changemoney:
                intent.setClass(this, ChargeMoneyActivity.class);
                startActivity(intent);
                break;
            // No extras are added, so CouponActivity opens in its redeem-code mode.
            case R.id.ll_exchange:
                intent.setClass(this, CouponActivity.class);
                startActivity(intent);
                break;
        }
    }
}
