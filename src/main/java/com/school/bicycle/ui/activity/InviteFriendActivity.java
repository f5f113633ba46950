/*
 * Shows the invite screen and shares a fixed welcome message to one of four social platforms
 * through the UMeng share SDK. onViewClicked, wired by the view injector, builds a ShareAction for
 * the tapped platform and reports the outcome through shareListener as a toast. onActivityResult
 * hands every activity result to UMShareAPI so the SDK receives replies from platform apps that
 * return through this activity.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * A 邀请好友
 */

public class InviteFriendActivity extends BaseToolActivity {

    EditText inviteCode;//邀请码
    LinearLayout llWx;//微信
    LinearLayout llQq;//QQ
    LinearLayout llWxcircle;//朋友圈 WEIXIN_CIRCLE
    LinearLayout llSina;//新浪微博 SINA

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleText("邀请好友");
    }

    public void onViewClicked(View view) {
        // Built on every click, back included; only the QQ, Moments and Sina shares attach it,
        // while the WeChat entry sends text alone.
        UMImage image2 = new UMImage(this, R.mipmap.ic_launcher_round);
        switch (view.getId()) {
            case R.id.ll_wx:
                //微信好友 ，WEIXIN_FAVORITE 是收藏 WEIXIN是微信好友
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE)
                        .withText("欢迎使用校易行")
                        .setCallback(shareListener).share();
                break;
            case R.id.ll_qq:
                //QQ
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withText("欢迎使用校易行")
                        .withMedia(image2)
                        .setCallback(shareListener).share();
                break;
            case R.id.ll_wxcircle:
                //朋友圈
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText("欢迎使用校易行")
                        .withMedia(image2)
                        .setCallback(shareListener).share();
                break;
            case R.id.ll_sina:
                //新浪微博
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                        .withText("欢迎使用校易行")
                        .withMedia(image2)
                        .setCallback(shareListener).share();
                break;
            case R.id.ll_titleleft:
                finish();
                break;
        }
    }

    /**
     * Field initializer, so the listener exists before any click; onStart does nothing, and
     * onError puts the throwable's message after "失败".
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after the superclass so the base activity sees the result first, then the share
        // SDK gets the same request and result codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
