/*
 * Shows the About screen: the app version, contact details, and rows that copy a value, dial a
 * number or open a web page. onCreate inflates the layout, binds the views and lets the Dagger
 * component inject the presenter. init then shows a loading indicator and asks the presenter for
 * the contact info. That info comes back through getAboutInfo, which fills the text views and
 * hides the indicator.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.model.net.bean.AboutInfoBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.widgte.IAboutView;
import com.school.bicycle.utils.DeviceIdUtil;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

public class AboutActivity extends BaseToolActivity implements IAboutView {

    ImageView image;
    TextView tvVersion;
    TextView tvWechat;
    TextView tvMail;
    TextView tvWeibo;
    TextView tvQq;
    TextView tvPhone;
    TextView tvBananhao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Views must be bound before init runs, because init writes to tvVersion.
        ButterKnife.inject(this);
        //注册当前的view
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        // init uses the injected aboutPresenter, so it has to run after the component has injected
        // this activity.
        init();
    }

    private void init() {
        setTitleText("关于我们");
        tvVersion.setText("V" + DeviceIdUtil.getAppVersion());
        //获取关于我们内容
        showLoading(this);
        aboutPresenter.getAboutInfo();
    }

    /**
     * Receives every click bound by the view injector and picks the action from the view id; ids
     * not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_gzh:
                Utils.copyToClipboard(this, "示例单车");
                ToastUtils.showShort("复制成功");
                break;
            case R.id.ll_yx:
                Utils.copyToClipboard(this, "contact@mail.example");
                ToastUtils.showShort("复制成功");
                break;
            case R.id.ll_wb:
                Utils.copyToClipboard(this, "示例单车");
                ToastUtils.showShort("复制成功");
                break;
            case R.id.ll_qq:
                Utils.copyToClipboard(this, "10000000");
                ToastUtils.showShort("复制成功");
                break;
            case R.id.ll_phone:
                // Dials whatever the phone text view shows, which is the value getAboutInfo set
                // once the info loaded.
                Utils.callPhone(tvPhone.getText().toString().trim());
                break;
            case R.id.tv_beianhao:
                Intent intent=new Intent();
                intent.setClass(this,WebViewActivity.class);
                intent.putExtra("weburl", Api.BEIANHAO);
                startActivity(intent);
                break;
        }
    }

    /**
     * Presenter callback; it hides the loading indicator shown in init, then copies each field
     * into its text view.
     */
    @Override
    public void getAboutInfo(AboutInfoBean aboutInfoBean) {
        dismissLoading();
        tvWechat.setText(aboutInfoBean.getWeChat());
        tvMail.setText(aboutInfoBean.getMailbox());
        tvWeibo.setText(aboutInfoBean.getMicroblog());
        tvQq.setText(aboutInfoBean.getQq());
        tvPhone.setText(aboutInfoBean.getPhone());
    }
}
