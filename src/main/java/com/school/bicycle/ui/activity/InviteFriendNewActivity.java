/*
 * Shows the invite-a-friend screen and lets the user share an invitation link to WeChat Moments,
 * QQ, Sina Weibo or WeChat through the Umeng share SDK. onCreate sets the layout, injects views
 * through the generated injector, then styles the title. Every injected click lands in
 * onViewClicked, which builds the link from the saved share URL and phone number, then either
 * closes the screen or opens a SharePopup whose four buttons each send the same web card. Outcomes
 * come back through shareListener as toasts, and onActivityResult forwards results to UMShareAPI.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.widgte.SharePopup;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Base64;

public class InviteFriendNewActivity extends BaseToolActivity {

    ImageView ivTitleleft;
    LinearLayout llTitleleft;
    ImageView ivTitleright;
    Button btnShare;
    LinearLayout llShare;
    /**
     * Rebuilt on each share click; the popup's button handlers read it to dismiss the popup after
     * sending.
     */
    SharePopup sharePopup;//分享
    /**
     * ---分享-----
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        /**
         * 分享开始的回调
         */
        public void onStart(SHARE_MEDIA platform) {
        }
        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功");
        }
        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("失败" + t.getMessage());
        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("取消分享");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend_new);
        // Must follow setContentView, since the injector looks views up in the inflated layout;
        // init then uses the injected ivTitleright.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleText("邀请好友");
        ivTitleright.setBackgroundResource(R.mipmap.share);
    }

    /**
     * Handles clicks on the back area, the title icon and the share button, dispatching on the
     * view id after the share card is built.
     */
    public void onViewClicked(View view) {
        UMImage image;
        image = new UMImage(this, R.mipmap.logo_a);//资源文件
        // Reads the stored share URL and the user's phone number; the phone becomes the value of a
        // shareID parameter.
        String shareurl = SpUtils.getData(this, "shareurl", "").toString();
        String shareID = "shareID=" + SpUtils.getData(this, "phone", "").toString();

        byte[] s = shareID.getBytes();
        // Base64 编码后拼接到分享链接
        String encoded = Base64.getEncoder().encodeToString(s);
        encoded = shareurl + "?" + encoded;
        LogUtils.i("text", "encoded  :  " + encoded);

        // uMWeb is effectively final, so the anonymous listeners below all capture this one card.
        UMWeb uMWeb = new UMWeb(encoded);
        uMWeb.setTitle("欢迎使用校易行");
        uMWeb.setThumb(image);//缩略图

        uMWeb.setDescription("专注校园，打造高品质出行");
        switch (view.getId()) {
            case R.id.ll_titleleft:

                finish();
                break;
            // The title-right icon and the share button fall through to the same popup.
            case R.id.iv_titleright:
            case R.id.btn_share:
                // Each builder listener sends uMWeb with the same text to one platform, with
                // shareListener as callback, then dismisses the popup. sharePopup is assigned
                // before any button can be pressed, so dismiss sees the built popup.
                sharePopup = new SharePopup.Builder(this)
                        .setOnCircleListener(new View.OnClickListener() {
                            //分享朋友圈
                            @Override
                            public void onClick(View v) {
                                new ShareAction(InviteFriendNewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withText("专注校园，打造高品质出行").withMedia(uMWeb)
                                        .setCallback(shareListener).share();
                                sharePopup.dismiss();
                            }
                        })
                        .setOnqqListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShareAction(InviteFriendNewActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .withText("专注校园，打造高品质出行").withMedia(uMWeb)
                                        .setCallback(shareListener).share();
                                sharePopup.dismiss();
                            }
                        })

                        .setOnSinLListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShareAction(InviteFriendNewActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                        .withText("专注校园，打造高品质出行").withMedia(uMWeb)
                                        .setCallback(shareListener).share();
                                sharePopup.dismiss();
                            }
                        })
                        .setOnWXListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShareAction(InviteFriendNewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withText("专注校园，打造高品质出行").withMedia(uMWeb)
                                        .setCallback(shareListener).share();
                                sharePopup.dismiss();
                            }
                        }).create();
                sharePopup.showPopup(llShare);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results back to the Umeng SDK so shares that return through an activity
        // result can complete and reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
