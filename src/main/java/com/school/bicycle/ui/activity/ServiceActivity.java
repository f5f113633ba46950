/*
 * Terms-of-service screen: after the layout is inflated and bound, tapping the back row in the
 * title bar closes it. Each of the four other rows starts WebViewActivity with an address taken
 * from Api under the extra key "weburl".
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.ui.base.BaseToolActivity;

/**
 * 服务条款
 */
public class ServiceActivity extends BaseToolActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // Must follow setContentView, since the injector finds the click targets in the inflated
        // layout.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleText("服务条款");
    }

    /**
     * Reached only through the listeners set by the injector; one fresh Intent serves whichever
     * row was tapped, and an id not listed falls to default and does nothing.
     */
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_xieyi://用户协议
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", Api.user);
                startActivity(intent);
                break;
            case R.id.ll_yinsi:
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", Api.yinsi);
                startActivity(intent);
                break;
            case R.id.ll_chongzhi:
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", Api.recharge);
                startActivity(intent);
                break;
            case R.id.ll_yajin:
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", Api.deposit);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
