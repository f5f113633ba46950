/*
 * Settings screen that reports the installed version and whether an update exists, shows the cache
 * size, and routes taps to feedback, about, fault reporting, update download, cache clearing and
 * logout. onCreate binds the layout, injects the presenter component, then runs init, which sets
 * isupdate and versionBean for the version row to read later. The cache label's text doubles as
 * state: the clear-cache row acts only when it does not read "无缓存". The exit callback wipes stored
 * preferences and restarts at the login screen.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.VersionBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IPermissionResult;
import com.school.bicycle.ui.iview.ISettingView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.ActivityManager;
import com.school.bicycle.utils.DataCleanManager;
import com.school.bicycle.utils.DownLoadApk;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.PackageUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

public class SettingActivity extends BaseToolActivity implements ISettingView {

    TextView tvVersion;
    TextView tvClearn;
    ImageView ivUpdatealert;
    private VersionBean versionBean;
    private boolean isupdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);
        //注入
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
    }

    private void init() {
        setTitleText("设置");
        // Shows the version name with a V prefix; replaced below when a newer build is known.
        tvVersion.setText("V" + PackageUtils.getVersionName(this));
        //得到版本号的对象
        versionBean = (VersionBean) getIntent().getSerializableExtra("versionBean");
        if (versionBean != null) {
            double dVersionCode = PackageUtils.getVersionCode(this);
            // A version code of 0 skips the comparison and leaves the marker's visibility
            // unchanged. Example: installed code 12 against build 13 shows the marker, sets
            // isupdate and replaces the label; 13 against 13 hides the marker.
            if (dVersionCode != 0) {
                LogUtils.i("text", "versionName  :  " + dVersionCode);
                if (dVersionCode < versionBean.getBuild()) {
                    ivUpdatealert.setVisibility(View.VISIBLE);
                    isupdate = true;
                    tvVersion.setText("有新版本可以更新");
                } else {
                    isupdate = false;
                    ivUpdatealert.setVisibility(View.GONE);
                }
            }
        }
        // initView may throw; a failure is only printed, so the cache label keeps its layout text.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_help:
                intent.setClass(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_about://关于
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_failure://故障
                intent.setClass(this, SubmitFailureNewActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_version://版本更新
                // Download goes through permissionRequest with request code 1; DownLoadApk fetches
                // the build described by versionBean only on grant, otherwise a toast asks for
                // storage permission.
                if (isupdate) {
                    permissionRequest(1, new IPermissionResult() {
                        @Override
                        public void PermissionResultOk() {
                            new DownLoadApk(SettingActivity.this).updateApk(versionBean);
                        }

                        @Override
                        public void PermissionResultFail() {
                            ToastUtils.showShort("请开启存储权限");
                        }
                    });
                } else {
                    showRemindDialog("已经是最新版本");
                }
                break;
            case R.id.ll_clearn://清除缓存
                // The label set by initView decides: "无缓存" means the measured total was 99 or
                // less, or the cache was already cleared here.
                if (!tvClearn.getText().toString().equals("无缓存")) {
                    new CustomDialog(this)
                            .setTitle("提示")
                            .setContent("确定要清除缓存吗")
                            .setConfirmText("确定")
                            .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog dialog) {
                                    // Clears Glide's memory cache, the picture library's image
                                    // cache folder and the internal cache directory, then sets the
                                    // label to "无缓存" without measuring again, so a second tap only
                                    // toasts.
                                    LogUtils.i("text", "getCacheDir().toString()  " + getCacheDir().toString());
                                    Glide.get(SettingActivity.this).clearMemory();
                                    PictureFileUtils.deleteCacheDirFile(SettingActivity.this, PictureMimeType.ofImage());
                                    DataCleanManager.deleteFolderFile(getCacheDir().toString(), true);
                                    ToastUtils.showShort("清除成功");
                                    tvClearn.setText("无缓存");
                                    dialog.dismiss();
                                }
                            }).setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setCancelText("取消").show();

                } else {
                    ToastUtils.showShort("无缓存可清理");
                }
                break;
            case R.id.tv_exit://退出
                new CustomDialog(this)
                        .setTitle("提示")
                        .setContent("您确定要退出校易行吗")
                        .setConfirmText("确定")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                                // Nothing local is reset here; clearing stored data and leaving
                                // the screen happen in exit(String).
                                settingPresenter.exit();
                            }
                        }).setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                }).setCancelText("取消").show();

                break;
            case R.id.tv_zhuxiao://注销
                new CustomDialog(this)
                        .setTitle("提示")
                        .setContent("您确定要注销校易行账号吗")
                        .setConfirmText("确定")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                                // Confirming here makes the same settingPresenter.exit() call as
                                // the tv_exit dialog.
                                settingPresenter.exit();
                            }
                        }).setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                }).setCancelText("取消").show();
                break;
            default:
                break;
        }
    }

    /**
     * Sums the internal cache folder and, only when external storage is mounted, the external
     * cache folder. A total above 99 is formatted by DataCleanManager.getFormatSize, while 99 or
     * less, including 0, shows "无缓存". Example: 40 internal plus 70 external gives 110 and is
     * formatted; 40 with storage unmounted shows "无缓存".
     */
    public void initView() throws Exception {
        long cacheSize = DataCleanManager.getFolderSize(getCacheDir());   //内部缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += DataCleanManager.getFolderSize(getExternalCacheDir());   //外部存储缓存
        }
        LogUtils.i("text", "getCacheDir()  :  " + getCacheDir());
        LogUtils.i("text", "cacheSize  " + cacheSize);
        if (cacheSize > 99) {
            tvClearn.setText(DataCleanManager.getFormatSize(cacheSize).toString());
        } else {
            tvClearn.setText("无缓存");
        }
    }


    long cacheSize = 0;

    /**
     * Order matters: SpUtils.clear runs before the token and ISOPENXIEYI writes, so those two
     * values survive the wipe while everything else stored is gone.
     */
    @Override
    public void exit(String exit) {
        ToastUtils.showShort("账户已退出");
        // 清空账户
        SpUtils.clear(SettingActivity.this);
        //清空token
        SpUtils.saveData(SettingActivity.this, "token", "");
        hideProgress();
        //销毁所有activity。
        ActivityManager.finishAll();
        // LoginActivity is started after finishAll, so it cannot be among the screens that call
        // closes.
        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        SpUtils.saveData(SettingActivity.this, "ISOPENXIEYI", 1);
        finish();
    }
}
