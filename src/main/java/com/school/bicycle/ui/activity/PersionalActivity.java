/*
 * Shows the signed-in user's profile and lets them edit it. onCreate inflates the layout, binds
 * views through ButterKnife and injects persionalPresenter through Dagger. Each onResume asks the
 * presenter for data, which comes back through getPersionalData and fills in the avatar, nickname,
 * score, verification state and masked phone. onViewClicked sends row taps to other screens,
 * logout to the presenter, and an avatar change through a permission check and an image picker.
 * The picker's result returns to onActivityResult and is uploaded, and updateHeadImage confirms
 * the upload. The bean and verify fields set by getPersionalData are read later by the click
 * handler.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IPermissionResult;
import com.school.bicycle.ui.iview.IPersionalView;
import com.school.bicycle.ui.widgte.RoundImageView;
import com.school.bicycle.utils.ActivityManager;
import com.school.bicycle.utils.GlideEngine;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

import java.io.File;

/*** 个人信息页*/
public class PersionalActivity extends BaseToolActivity implements IPersionalView {

    TextView tvNickname;
    LinearLayout llNickname;
    TextView tvScore;
    TextView tvStatus;
    TextView tvPhone;
    LinearLayout llPhone;
    LinearLayout llOpenid;
    Button btnExit;
    RoundImageView ivHead;
    ImageView ivStatus;
    /**
     * Holds the last profile received; it stays null until the first getPersionalData call, so
     * click branches that read it depend on that call having arrived.
     */
    private UserInfoBean bean;
    /**
     * False only between opening the image picker and the next onResume, so returning from the
     * picker does not trigger a profile reload.
     */
    private boolean ishead = true;
    LocalMedia localMedia = new LocalMedia();
    String albumPath = "";
    /**
     * Verification code copied from bean: the codes labelled unverified, rejected and temporary
     * (0, 3, 4) show ivStatus, while 1 and 2 hide it.
     */
    private int verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persional);
        ButterKnife.inject(this);

        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);

        init();
    }

    private void init() {
        setTitleText("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume except the one right after the picker; the flag is then set back
        // to true so the following resume reloads again.
        if (ishead) {
            showProgress();
            persionalPresenter.getPersionalData();
        }
        ishead = true;
    }

    /*** 获取个人信息页信息*/
    @Override
    public void getPersionalData(UserInfoBean pInfoBean) {
        bean = pInfoBean;
        // Glide loads with the application context and shows the head_portrait placeholder until
        // the image arrives.
        Glide.with(getApplicationContext()).load(bean.getHead_icon()).placeholder(R.mipmap.head_portrait).into(ivHead);
        tvNickname.setText(bean.getNick_name());
        tvScore.setText(bean.getCredit_score() + "分");
        // A code outside 0 to 4 leaves tvStatus showing whatever text it held before.
        switch (bean.getVerify_status()) {
            case 0:
                tvStatus.setText("未认证");
                break;
            case 1:
                tvStatus.setText("已认证");
                break;
            case 2:
                tvStatus.setText("审核中");
                break;
            case 3:
                tvStatus.setText("不通过");
                break;
            case 4:
                tvStatus.setText("临时认证");
                break;
            default:
                break;
        }
        verify = bean.getVerify_status();
        if (verify == 3 || verify == 0 || verify == 4) {
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.INVISIBLE);
        }
        String phone = bean.getPhone();
        // Masks the middle four digits of the first run of eleven digits, so 12345678901 becomes
        // 123****8901; a phone with no eleven consecutive digits is shown unchanged.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tvPhone.setText(phone);
        hideProgress();
    }

    @Override
    public void exit(String data) {
        ToastUtils.showShort("账户已退出");
        // Clears stored preferences and then writes an empty token, so later token reads find "".
        // All open activities are closed before LoginActivity starts.
        SpUtils.clear(this);
        SpUtils.saveData(this, "token", "");
        hideProgress();
        ActivityManager.finishAll();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void updateHeadImage(UploadFileBean uploadFileBean) {
        hideProgress();
        ToastUtils.showShort("头像修改成功");
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_verify:
                // The same three codes that show ivStatus open the verification screen with the
                // code as a string extra and toast a message from Utils.getVerifymsg. Code 1 opens
                // it only when isHaveCardStatus is 2, and code 2 does nothing.
                if (verify == 3 || verify == 0 || verify == 4) {
                    intent.setClass(this, AuthenticationActivity.class);
                    intent.putExtra("authtype", "main");
                    intent.putExtra("verify", verify + "");
                    startActivity(intent);
                    ToastUtils.showShort(Utils.getVerifymsg(verify));
                } else {
                    if (verify == 1) {
                        if (bean.getIsHaveCardStatus() == 2) {
                            intent.setClass(this, AuthenticationActivity.class);
                            intent.putExtra("authtype", "main");
                            intent.putExtra("verify", verify + "");
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.ll_nickname:
                intent.setClass(this, UpdateNickNameActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_phone:
                // Opens phone editing only once a profile with a non-empty phone has loaded,
                // passing inputtype 0.
                if (bean != null && !TextUtils.isEmpty(bean.getPhone())) {
                    intent.setClass(this, UpdatePhoneActivity.class);
                    intent.putExtra("inputtype", 0);
                    startActivity(intent);
                }

                break;
            case R.id.ll_openid:
                intent.setClass(this, BindOtherActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_exit:
                // The progress indicator stays up until the presenter answers through exit.
                showProgress();
                persionalPresenter.exit();
                break;
            case R.id.ll_head:
                permissionRequest(1, new IPermissionResult() {
                    @Override
                    public void PermissionResultOk() {
                        // Cleared before the picker launches so the onResume that follows its
                        // return skips the reload and keeps the new avatar preview.
                        ishead = false;
                        // The picker allows one image from the gallery or camera, cropped and
                        // compressed to PNG. It reports back under request code 188, which
                        // onActivityResult checks.
                        PictureSelector.create(PersionalActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(true)
                                .isZoomAnim(false)
                                .imageFormat(PictureMimeType.PNG)
                                .compress(true)
                                .synOrAsy(true)
                                .enableCrop(true)
                                .rotateEnabled(true)
                                .freeStyleCropEnabled(true)
                                .scaleEnabled(true)
                                .isDragFrame(true)
                                .previewImage(false)
                                .glideOverride(160, 160)
                                .forResult(188);
                    }
                    @Override
                    public void PermissionResultFail() {
                        ToastUtils.showShort("");
                    }
                });
                break;
            case R.id.ll_credit:
                // Credit details need the loaded profile, so the tap is ignored while bean is
                // null.
                if (bean == null) break;
                intent.setClass(this, CreditDetailActivity.class);
                intent.putExtra("score", bean.getCredit_score());
                intent.putExtra("creditScoreLevel", bean.getCreditScoreLevel());
                startActivity(intent);
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return carrying the request code set in the ll_head branch.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 结果回调
            if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            } else {
                return;
            }
            // Only a compressed result is used: its crop path becomes albumPath, and the avatar's
            // background is cleared before the new image is shown.
            if (localMedia.isCompressed()) {
                showProgress();
                LogUtils.i("text", " media.isCut()   " + localMedia.isCut());
                albumPath = localMedia.getCutPath();
                ivHead.setBackgroundResource(0);
            } else {
                return;
            }
            // The chosen file is decoded, shown at once in ivHead, and then passed on for upload.
            File file = new File(albumPath);
            Bitmap bmp = Utils.readBitMap(file.toString());
            LogUtils.i("text", "bmp.getWidth()   " + bmp.getWidth());
            Glide.with(PersionalActivity.this).load(file).into(ivHead);
            // Uploads what Utils.compressBmpToFile returns for this bitmap and file. The progress
            // shown above is hidden in updateHeadImage, or by the presenter when the upload fails.
            persionalPresenter.updateHeadImage(Utils.compressBmpToFile(bmp, file, 200));
        }

    }


}
