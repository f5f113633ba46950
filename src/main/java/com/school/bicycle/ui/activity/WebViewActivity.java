/*
 * Shows a web page and runs two flows around it: an assisted-verification exchange and sharing
 * links through the Umeng share popup. With a non-empty "scheme" extra, it first asks the
 * presenter for the assisting user's details, and getAssistUserInfo then loads a result page built
 * from them. Otherwise it loads the "weburl" extra directly. The public methods postAssist,
 * AssisOk, shareFriend, useBikeGetCard and ActivityShareFriends start requests, shares or a
 * finish, and presenter replies come back through the IWebViewView methods, which dismiss the
 * loading indicator shown before each request. postAssist fills kvmap, which assistAuthor later
 * reads to build its share link.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.model.net.bean.AssisInfoBean;
import com.school.bicycle.model.net.bean.AssisTokenBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.base.BaseWebActivity;
import com.school.bicycle.ui.iview.IWebViewView;
import com.school.bicycle.ui.widgte.AssistAlertDialog;
import com.school.bicycle.ui.widgte.SharePopup;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseWebActivity implements IWebViewView {




    /**
     * Page address from the "weburl" extra; it is loaded only when no scheme was passed.
     */
    String url;
    private IWXAPI iwxapi;
    private String TAG = "WebViewActivity";
    /**
     * Query parameters parsed by postAssist and read back by assistAuthor. Entries are overwritten
     * per key but never cleared, so keys from an earlier call stay visible.
     */
    private Map<String, String> kvmap = new HashMap<>();
    private String assisurl;
    private int rightType;
    /**
     * Held as a field so each button's click listener can dismiss the popup; every showSharePopup
     * call replaces it.
     */
    private SharePopup sharePopup;
    /**
     * Assist token from the launching intent. When non-empty it selects the assist path in init
     * and is sent again by AssisOk.
     */
    private String scheme;//协助认证

    /**
     * One listener shared by all four share buttons. It shows a toast on success, on error (with
     * the exception message) and on cancel; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("取消分享");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be injected before init, because init may call webViewPresenter on
        // the assist path.
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
    }

    public void init() {
        // Registers the app with the WeChat SDK under its app id.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        Intent intent = getIntent();
        url = intent.getStringExtra("weburl");
        scheme = intent.getStringExtra("scheme");
        rightType = intent.getIntExtra("rightType", 0);

        LogUtils.i("text", "WebViewActivity url  :  " + url);
        LogUtils.i("text", "scheme url  :  " + scheme);
        LogUtils.i("text", "rightType  :  " + rightType);
        rightType = 0;
        // A non-empty scheme defers page loading until the presenter returns user info, and url is
        // then ignored.
        if (!TextUtils.isEmpty(scheme)) {
            webViewPresenter.getAssistUserInfo(scheme);

        } else {
            // JavaScript and DOM storage are enabled before loading; getAssistUserInfo repeats the
            // same settings for the assist path.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webView.loadUrl(url);

        }

        if (rightType == 1){
            setIvRightShare();
        }

        setWebViewActivity(WebViewActivity.this);
    }

    /**
     * Example: "name=A&school=B" fills kvmap with name→A and school→B, then requests
     * ASSISTAUTHOR?name=A&school=B&token=<saved token>. The token is "" when none is saved, and
     * values are passed through without encoding.
     */
    public void postAssist(String urlParams) {
        LogUtils.i("text", "postAssist  " + urlParams);
        assisurl = urlParams;
        String token = SpUtils.getData(WebViewActivity.this, "token", "").toString();
        String[] split = urlParams.split("&");
        for (int i = 0; i < split.length; i++) {
            //获取到 键值对
            String[] kv = split[i].split("=");
            // A pair with no '=' maps to "". For "a=b=c" only "b" is kept as the value.
            kvmap.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        showLoading();
        webViewPresenter.assistAuthor(Api.ASSISTAUTHOR + "?" + urlParams + "&token=" + token);
    }

    /**
     * Saves the returned assistToken and builds the share link from kvmap. The campusCardNumber
     * key is sent as campus_card_number, and any key postAssist never saw is concatenated as the
     * text "null".
     */
    @Override
    public void assistAuthor(HttpResult<AssisTokenBean> data) {

        dismissLoading();
        UMImage image = new UMImage(WebViewActivity.this, R.mipmap.logo_a);
        SpUtils.saveData(WebViewActivity.this, "assistToken", data.getData().getAssistToken());

        String assisurl = "assistToken=" + data.getData().getAssistToken() + "&name=" + kvmap.get("name") + "&idNumber=" + kvmap.get("idNumber") + "&campus_card_number=" + kvmap.get("campusCardNumber") + "&school=" + kvmap.get("school") + "&major=" + kvmap.get("major");

        // The field assisurl is not touched here; the local variable of the same name hides it.
        String encoded = Api.SHAREASSIS + assisurl;
        LogUtils.i("text", "encoded  :  " + encoded);
        // Type "0" selects the title and description asking for verification help.
        showSharePopup(encoded, image, "0");
    }

    /**
     * Builds the SHAREASSISOK page from scheme as the assistToken plus the returned user fields,
     * then loads it in the web view.
     */
    @Override
    public void getAssistUserInfo(HttpResult<AssisInfoBean> data) {
        dismissLoading();
        String urlshare = Api.SHAREASSISOK + "assistToken=" + scheme + "&name=" + data.getData().getName() + "&idNumber=" + data.getData().getIdNumber() + "&campus_card_number=" + data.getData().getCampus_card_number() + "&school=" + data.getData().getSchool() + "&major=" + data.getData().getMajor();
        LogUtils.i("text", "assisurl  :  " + urlshare);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(urlshare);

    }

    /**
     * On a successful update, a dialog of type 0 is shown, and its OK button closes both the
     * dialog and the activity.
     */
    @Override
    public void UpdateassistAuthor(HttpResult<String> data) {
        dismissLoading();
        AssistAlertDialog assistAlertDialog = new AssistAlertDialog(WebViewActivity.this, 0);
        assistAlertDialog.setOnOkListener(new AssistAlertDialog.OnAssistOkDialogClickListener() {
            @Override
            public void onClick(AssistAlertDialog dlg) {
                dlg.dismiss();
                finish();
            }
        }).show();
    }

    /**
     * Same as the success case but with dialog type 1, so the user also leaves the page after
     * acknowledging.
     */
    @Override
    public void UpdateassistAuthorerror(HttpResult<String> data) {
        dismissLoading();
        AssistAlertDialog assistAlertDialog = new AssistAlertDialog(WebViewActivity.this, 1);
        assistAlertDialog.setOnOkListener(new AssistAlertDialog.OnAssistOkDialogClickListener() {
            @Override
            public void onClick(AssistAlertDialog dlg) {
                dlg.dismiss();
                finish();
            }
        }).show();
    }

    //web回调协助认证
    public void AssisOk(){
        // Sends the login token together with the assist token from the intent; the result arrives
        // in UpdateassistAuthor or UpdateassistAuthorerror.
        String token = SpUtils.getData(WebViewActivity.this, "token", "").toString();
        showLoading();
        webViewPresenter.UpdateassistAuthor(token,scheme);
    }
    //分享给亲友
    public void shareFriend(){
        UMImage image = new UMImage(WebViewActivity.this, R.mipmap.logo_a);
        String userId = SpUtils.getData(WebViewActivity.this, "userId", "").toString();
        // The invite link carries the saved userId as oldID, which is empty when no user is saved.
        String encoded = Api.SHAREFRIENDWAI + "?oldID=" + userId;
        showSharePopup(encoded, image, "1");

    }
    //返回刷新
    public void useBikeGetCard(){

        LogUtils.i("text","useBikeGetCard  :  ");

        // Returns RESULT_OK with isfinish=true to the caller before closing, so the starting
        // screen can react to it.
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("isfinish", true);
        mIntent.putExtras(mBundle);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);
        finish();

    }
    //分享领奖励
    public void ActivityShareFriends(String info)
    {
        LogUtils.i("text","ActivityShareFriends  :  " + info);
        // Keeps the text before the first '#' and appends "#0". Example: "abc#5" becomes "abc#0";
        // input with no '#' keeps the whole string plus "#0".
        String[] split = info.split("#");
        UMImage image = new UMImage(WebViewActivity.this, R.mipmap.logo_a);
        String encoded = split[0] + "#0";
        showSharePopup(encoded, image, "2");

    }
    //通用分享
    public void showSharePopup(String wxurl, UMImage image, String type) {
        String title = "";
        String des = "";
        switch (type) {
            case "0":
                title = "求学长协助认证";
                des = "帮助学弟学妹认证可得1-5元奖励金";
                break;
            case "1":
                title = "加入校易行得奖励金";
                des = "下载校易行App，注册并完成认证可获得1~10元随机骑行奖励金！";
                break;
            case "2":
                title = "骑行集卡赢大礼";
                des = "集齐三张贺卡即可获得一张30次通用卡，快来参加吧~";
                break;
            default:
                title = "欢迎使用校易行";
                des = "专注校园，打造高品质出行";
                break;
        }
        String finalDes = des;
        // web is assigned once, so the anonymous listeners below can capture it.
        UMWeb web = new UMWeb(wxurl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(finalDes);//描述
        sharePopup = new SharePopup.Builder(WebViewActivity.this)
                .setOnCircleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(WebViewActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText("专注校园，打造高品质出行")
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        sharePopup.dismiss();
                    }
                })
                .setOnqqListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(WebViewActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withText("专注校园，打造高品质出行")
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();

                        sharePopup.dismiss();
                    }
                })
                .setOnSinLListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(WebViewActivity.this)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withText("专注校园，打造高品质出行")
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        sharePopup.dismiss();
                    }
                })
                .setOnWXListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(WebViewActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withText("专注校园，打造高品质出行")
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        sharePopup.dismiss();
                    }
                })
                .create();
        // The popup is anchored to the web view.
        sharePopup.showPopup(webView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to Umeng, which needs them to finish platform share flows and
        // report to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
