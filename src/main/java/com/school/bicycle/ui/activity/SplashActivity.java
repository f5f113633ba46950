package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.VersionBean;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.ISplashView;
import com.school.bicycle.ui.widgte.YinSiXYDialog;
import com.school.bicycle.utils.DownLoadApk;
import com.school.bicycle.utils.PackageUtils;
import com.school.bicycle.utils.SpUtils;

/**
 * 启动页: privacy consent on the first start, the version check, then the guide, login or the map.
 */
public class SplashActivity extends BaseActivity implements ISplashView {

    private boolean next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        if ((int) SpUtils.getData(this, "ISOPENXIEYI", 0) == 1) {
            start();
            return;
        }
        new YinSiXYDialog(this)
                .setOnClickCancelListener(new YinSiXYDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(YinSiXYDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setOnClickConfirmListener(new YinSiXYDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(YinSiXYDialog dialog) {
                        dialog.dismiss();
                        SpUtils.saveData(SplashActivity.this, "ISOPENXIEYI", 1);
                        start();
                    }
                })
                .show();
    }

    private void start() {
        SpUtils.saveData(this, "versionname", PackageUtils.getVersionName(this));
        splashPresent.getCheckVersion(PackageUtils.getVersionName(this));
    }

    @Override
    public void getCheckVersion(VersionBean versionBean) {
        if (versionBean != null && PackageUtils.getVersionCode(this) < versionBean.getBuild()) {
            // The dialog calls UpdateNext for "not now"; at update level 3 there is no way past it.
            new DownLoadApk(this, this).updateApk(versionBean);
        } else {
            UpdateNext();
        }
    }

    /**
     * The version check ended without a reply (no network, an error status): go on as if there were no
     * update. Until UpdateNext the version check is the only request.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        UpdateNext();
    }

    public void UpdateNext() {
        if (next) {
            return;
        }
        next = true;
        String token = SpUtils.getData(this, "token", "").toString();
        if (TextUtils.isEmpty(token)) {
            go(LoginActivity.class);
            return;
        }
        splashPresent.getServicePhone();
        // A day-lease payment handed to WeChat or Alipay and never confirmed is cancelled.
        if ("1".equals(SpUtils.getData(this, "paydaystatus", "0"))) {
            splashPresent.canclePayDayOrderfinis(SpUtils.getData(this, "paydayorder", "").toString(),
                    SpUtils.getData(this, "paydaybike", "").toString());
            SpUtils.saveData(this, "paydaystatus", "0");
        }
        splashPresent.getUserinfo();
    }

    @Override
    public void getUserinfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            SpUtils.saveSpData(this, userInfoBean);
            SpUtils.saveData(this, "credit_status", "" + userInfoBean.getCredit_status());
        }
        go(MainActivity.class);
    }

    @Override
    public void getServicePhone(HttpResult<ServicePhoneBean> servicePhoneBeanHttpResult) {
        if (servicePhoneBeanHttpResult.getStatus() == 200) {
            SpUtils.saveData(this, "kefuinfo", new Gson().toJson(servicePhoneBeanHttpResult.getData()));
        }
    }

    /**
     * The guide comes first on a first start or after a new version is installed.
     */
    private void go(Class<?> target) {
        String seen = SpUtils.getData(this, "appversion", "").toString();
        if (!TextUtils.equals(seen, "" + (double) PackageUtils.getVersionCode(this))) {
            target = WelComeActivity.class;
        }
        startActivity(new Intent(this, target));
        finish();
    }
}
