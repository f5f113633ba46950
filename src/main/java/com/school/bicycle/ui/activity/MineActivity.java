/*
 * Shows the user's profile page: nickname, avatar, verification badge, credit score and an update
 * badge, plus shortcuts to the other screens. Each time the page resumes it asks the injected
 * presenter for user info and for a version check. The presenter answers through getUserinfo and
 * getCheckVersion. getUserinfo saves the bean, fills the header and, on its first call only, may
 * show a dialog that points to authentication. getCheckVersion keeps the VersionBean so the
 * settings page can be handed it later. An EventBus boolean of true closes the page. The
 * subscription is registered in onCreate and removed in onDestroy.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.VersionBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IMineView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.ui.widgte.RoundImageView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.PackageUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineActivity extends BaseToolActivity implements IMineView {

    LinearLayout llPersional;
    TextView tvNickname;
    TextView tvJifen;
    RoundImageView ivHead;
    ImageView ivVerify;
    ImageView ivSetalert;
    /**
     * Holds the most recent result of getCheckVersion. It stays null until that callback runs, and
     * ll_setting passes it to SettingActivity either way.
     */
    private VersionBean versionBean;
    /**
     * Makes sure the verification dialog in getUserinfo appears once per activity instance, even
     * though onResume asks for user info again on every resume.
     */
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.inject(this);
        // Must run before init and before onResume, because both rely on presenters that this
        // component injects into the activity.
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
        // Registered after the views are set up, so an event delivered to isClose can call finish
        // on a fully built page.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation. Changes made on pages opened from here, such
        // as a new nickname or verification state, show up when the user comes back.
        minePresent.getUserinfo();
        String data = PackageUtils.getVersionName(this);
        // The installed version name goes to the presenter. The result comes back in
        // getCheckVersion, which compares it with the installed version code.
        minePresent.getCheckVersion(data);
    }

    private void init() {
        setTitleText("我的");
    }

    /**
     * A single handler for every clickable view bound in MineActivity$$ViewInjector. It branches
     * on the view id, and most branches start another activity with the shared empty Intent. An id
     * without a case does nothing.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_Card:
                // 特权卡
                intent.setClass(this, PrivilegeCardActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_trip:// 我的行程
                intent.setClass(this, MyRouteListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_app:// 我的预定
                intent.setClass(this, MyAppointActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wallet:// 我的钱包
                intent.setClass(this, MyWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_mycoupon:// 我的优惠券
                intent.setClass(this, CouponHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_invite:// 邀请好友
                // Reads a stored flag and uses "0" when none is saved, so a missing flag counts as
                // not banned. Only the exact string "1" blocks the invite page.
                String ispermanent = SpUtils.getData(this, "isPermanent", "0").toString();
                if (TextUtils.equals(ispermanent, "1")) {
                    new CustomDialog(this)
                            .setTitle("温馨提示")
                            .setContent("您已被永久封号，无法使用该功能。")
                            .setConfirmText("我知道了")
                            .setCancelable(false)
                            .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    intent.setClass(this, WebViewActivity.class);
                    intent.putExtra("weburl", Api.SHAREFRIDEND);
                    startActivity(intent);
                }
                break;
            case R.id.ll_zhinan:// 使用指南
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", Api.userguide);
                startActivity(intent);
                break;
            case R.id.ll_service:// 客服
                intent.setClass(this, ServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting:// 设置
                intent.setClass(this, SettingActivity.class);
                // versionBean can still be null here if getCheckVersion has not returned yet. In
                // that case the extra is put as null.
                intent.putExtra("versionBean", versionBean);
                startActivity(intent);
                break;
            case R.id.ll_persional:
                intent.setClass(this, PersionalActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_lostandfound:
                intent.setClass(this, LostAndFoundActivity.class);
                startActivity(intent);
                break;

        }
    }


    /**
     * Called on the main thread for any boolean posted on the default EventBus. Only true closes
     * the page; false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isClose(boolean flag) {
        if (flag == true) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Activity销毁时，反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getUserinfo(UserInfoBean userInfoBean) {
        SpUtils.saveSpData(this, userInfoBean);
        hideProgress();
        tvNickname.setText(userInfoBean.getNick_name());
        // Loads the avatar through the application context, so the request is not tied to this
        // activity's lifecycle. The placeholder image shows until the download finishes.
        if (ivHead != null) {
            Glide.with(getApplicationContext())
                    .load(userInfoBean.getHead_icon())
                    .placeholder(R.mipmap.head_portrait)
                    .into(ivHead);
        }
        // Status 1 (verified) and 4 (temporary) show the credit score. Statuses 0, 2 and 3 hide
        // tvJifen, so the text set there is not visible. Any other value leaves the badge and
        // score unchanged.
        switch (userInfoBean.getVerify_status()) {
            case 0://未认证
                ivVerify.setBackgroundResource(R.mipmap.authentication_icon_gray);
                tvJifen.setText("未认证");
                tvJifen.setVisibility(View.GONE);
                break;
            case 1://认证成功
                ivVerify.setBackgroundResource(R.mipmap.authentication_icon);
                tvJifen.setVisibility(View.VISIBLE);
                tvJifen.setText("规范分 " + userInfoBean.getCredit_score());
                break;
            case 2://审核中
                ivVerify.setBackgroundResource(R.mipmap.authentication_icon_dark);
                tvJifen.setVisibility(View.GONE);
                tvJifen.setText("审核中");
                break;
            case 3://审核失败
                ivVerify.setBackgroundResource(R.mipmap.authentication_icon_gray);
                tvJifen.setVisibility(View.GONE);
                tvJifen.setText("不通过");
                break;
            case 4://临时认证
                ivVerify.setBackgroundResource(R.mipmap.authentication_icon_temporary);
                tvJifen.setVisibility(View.VISIBLE);
                tvJifen.setText("规范分 " + userInfoBean.getCredit_score());
                break;
        }

        // Only the first delivery after creation can open the dialog. Because isfirst is cleared
        // on every call, a later resume repeats none of it.
        if (isfirst) {
            // A deposit_status of 0 maps to false and any other value maps to true. Either way
            // VerAndDep decides only from the verify status.
            if (userInfoBean.getDeposit_status() == 0) {
                VerAndDep(userInfoBean.getVerify_status(), false);
            } else {
                VerAndDep(userInfoBean.getVerify_status(), true);
            }
        }
        isfirst = false;
    }

    @Override
    public void getCheckVersion(VersionBean versionBean) {
        this.versionBean = versionBean;
        // A VersionBean that is null still replaces the stored one, but it leaves the update badge
        // exactly as it was.
        double versionName = 0;
        if (versionBean != null) {
            versionName = PackageUtils.getVersionCode(this);
            // A version code of 0 means the code could not be read, so the badge is not changed.
            // For example, installed 12 and server build 13 shows the badge, while 13 against 13
            // hides it.
            if (versionName != 0) {
                LogUtils.i("text", "versionName  :  " + versionName);
                if (versionName < versionBean.getBuild()) {
                    ivSetalert.setVisibility(View.VISIBLE);
                } else {
                    ivSetalert.setVisibility(View.GONE);

                }
            }

        }
    }

    /**
     * 只为了用户进入该页面时的检查
     * 验证是否跳转到认证页面
     *
     * @return true 无需跳转到认证页面  false 需要跳转到认证页面
     */
    private boolean VerAndDep(int verify, boolean depositStatus) {
        // Declared final so the confirm listener below can fill in and start it after the dialog
        // closes.
        final Intent intent = new Intent();
        if (verify != 1 && verify != 4) {
            String positiveText = "确定";
            if (verify == 3) {
                positiveText = "重新提交";
            } else if (verify == 0) {
                positiveText = "提交";
            }
            if (verify != 2) {
                new CustomDialog(this)
                        .setTitle("提示")
                        .setContent(Utils.getVerifymsg(verify))
                        .setConfirmText(positiveText)
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                                intent.setClass(MineActivity.this, AuthenticationActivity.class);
                                intent.putExtra("authtype", "main");
                                startActivity(intent);
                            }
                        })
                        .show();
            } else {
                // 审核中，仅提示
                new CustomDialog(this)
                        .setTitle("提示")
                        .setContent(Utils.getVerifymsg(verify))
                        .setConfirmText(positiveText)
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
            // Every path that shows a dialog returns false.
            return false;
        }
        //  验证通过
        return true;
    }
}
