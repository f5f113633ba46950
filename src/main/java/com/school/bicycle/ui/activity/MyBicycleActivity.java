/*
 * Shows the user's bike page under a translucent status bar. init shows the stored bike number and
 * asks the injected presenter for the user's bike. onViewClicked closes the page when the back
 * area is tapped.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IMyBicycleView;
import com.school.bicycle.ui.widgte.statusBar.StatusBarUtil;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;

public class MyBicycleActivity extends BaseToolActivity implements IMyBicycleView {


    LinearLayout llMybike;
    TextView tvMyroute;
    LinearLayout llMyroute;
    TextView tvMybike;
    LinearLayout llMyappoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bicycle);
        StatusBarUtil.setTranslucentStatus(this);
        // If the dark status-bar text cannot be applied, the bar is tinted 0x55000000 instead, a
        // partly transparent black, so light text stays readable.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        ButterKnife.inject(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        setTitleText("我的车辆");
        // The default "无" is used when nothing is stored, so the text is skipped only when an
        // empty string was saved.
        String mybike = SpUtils.getData(this, "longbikenumber", "无").toString();
        LogUtils.i("text", "mybike  :  " + mybike);
        if (!TextUtils.isEmpty(mybike)) {
            tvMybike.setText(mybike);
        }
        myBicyclePresenter.getMyBike();
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_myroute:
                //我的行程

                break;
            case R.id.ll_myappoint:
                //我的预定
                break;
        }
    }

    @Override
    public void getMyBike() {

    }
}
