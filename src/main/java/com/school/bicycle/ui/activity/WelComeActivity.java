/*
 * Runs a three-page welcome guide with a custom page transition, then routes the user onward.
 * Finishing the guide saves the app version code. With no saved token, it opens LoginActivity;
 * otherwise it asks the presenter for user info, and getUserinfo caches it and opens MainActivity.
 * The ButterKnife binding and the Dagger injection both run before initViewPager, because that
 * method uses vpWelcom and the listener uses welComePresenter.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.ui.adapter.GuidePagerAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IWelComeView;
import com.school.bicycle.utils.PackageUtils;
import com.school.bicycle.utils.SpUtils;

public class WelComeActivity extends BaseActivity implements IWelComeView {

    @InjectView(R.id.vp_welcom)
    ViewPager vpWelcom;

    /**
     * Replaced by the screen's width-to-height ratio in initViewPager.
     */
    private float scale = 0.63f;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_come);
        ButterKnife.inject(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        initViewPager();

    }

    public void initViewPager() {
        // With reverse drawing order, higher-position pages are drawn first, so the incoming page
        // sits underneath the current one.
        vpWelcom.setPageTransformer(true, new NowPageTransformer());
        scale = getScale();
        GuidePagerAdapter adapter = new GuidePagerAdapter(this, new int[]{R.mipmap.w1, R.mipmap.wtwo, R.mipmap.w3});
        adapter.setGuidePagerAdapterListener(new GuidePagerAdapter.GuidePagerAdapterListener() {
            @Override
            public void onClickFinish() {
                // The version code is stored as text of a double, so a code of 12 is saved as
                // "12.0".
                double versionCode = PackageUtils.getVersionCode(WelComeActivity.this);
                SpUtils.saveData(WelComeActivity.this, "appversion", "" + versionCode);
                Intent intent = new Intent();
                String token = SpUtils.getData(WelComeActivity.this, "token", "").toString();
                if (TextUtils.isEmpty(token)) {
                    intent.setClass(WelComeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showLoading();
                    welComePresenter.getUserinfo();
                }
            }
        });
        vpWelcom.setAdapter(adapter);
    }

    @Override
    public void getUserinfo(UserInfoBean data) {
        UserInfoBean user = data;
        // User data is cached only when a nick name is present, but MainActivity opens either way.
        if (!TextUtils.isEmpty(user.getNick_name())) {
            SpUtils.saveSpData(WelComeActivity.this, user);
        }
        Intent intent = new Intent();
        intent.setClass(WelComeActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Pages at or left of the current one stay fully visible at normal size. An incoming page is
     * held in place under the current one while it fades in and grows. Example: at position 0.5,
     * alpha is 0.5, translationX is −0.5×width and scale is 0.875.
     */
    public class NowPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            // Pages beyond one page away on either side are fully transparent.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                view.setAlpha(1);
                view.setTranslationX(0); // Counteract the default slide transition
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                // 设置透明度
                view.setAlpha(1 - position);
                // 设置位移偏移，pageWidth为你滑动当前view的一个偏移
                view.setTranslationX(pageWidth * -position);
                // Scale runs linearly from 1 at position 0 down to MIN_SCALE at position 1.
                float aphize = MIN_SCALE + (1 - Math.abs(position)) * (1 - MIN_SCALE);
                view.setScaleX(aphize);
                view.setScaleY(aphize);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }

    }

    /**
     * The two 0.01 factors cancel, so this is plain width divided by height; for example, 1080 by
     * 1920 gives 0.5625.
     */
    private float getScale() {
        //屏幕宽高比
        return (getWindowManager().getDefaultDisplay().getWidth() * 0.01f) / (getWindowManager().getDefaultDisplay().getHeight() * 0.01f);
    }
}
