/*
 * Hosts a web page under a title bar, with a progress bar and an empty-state panel. onCreate
 * inflates the layout, binds the title views, publishes the instance through a static reference,
 * and wires the page and chrome clients. The page client intercepts every navigation: fixed URLs
 * become calls on the linked WebViewActivity, and all others load in place. ErrorCode and nowurl
 * are reset on each page start and drive the title, the WebView's visibility and the share link.
 * Camera access requested by the page goes through the runtime permission flow before the page is
 * answered.
 */
package com.school.bicycle.ui.base;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.school.bicycle.R;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.ui.activity.WebViewActivity;
import com.school.bicycle.utils.DataUtils;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class BaseWebActivity extends BaseActivity {
    public static BaseWebActivity activity;
    LinearLayout llTitleleft;
    TextView tvTitletext;
    ImageView ivTitleright;
    /**
     * When non-empty, this text replaces the page's own title; initWidget empties it, so page
     * titles show unless it is set afterwards.
     */
    public String mTitle;
    /**
     * Zero means no error has been recorded for the current page; onPageStarted resets it for each
     * new navigation.
     */
    private int ErrorCode = 0;
    protected WebView webView;
    /**
     * Receives the intercepted URLs and share clicks, so it must be set through setWebViewActivity
     * before a page can trigger them.
     */
    private WebViewActivity webViewActivity;
    PermissionRequest request;

    private LinearLayout ll_no_data;
    private TextView tv_describe;

    public static BaseWebActivity getInstance() {
        return activity;
    }

    public void setWebViewActivity(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    /**
     * URL of the last page that started loading, passed on to the share actions.
     */
    private String nowurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Injection runs after setContentView because the title views are looked up in the
        // inflated layout, and initWidget runs after injection because onReceivedTitle writes to
        // tvTitletext.
        ButterKnife.inject(this);
        activity = this;
        initWidget();

    }

    public void setIvRightShare() {
        ivTitleright.setVisibility(View.VISIBLE);
        ivTitleright.setImageResource(R.mipmap.share);
        // The listener reads nowurl when clicked, so it shares whatever page is current at that
        // moment, not the page at setup.
        ivTitleright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewActivity.ActivityShareFriends(nowurl);
            }
        });
    }

    private void initWidget() {
        mTitle = "";
        webView = (WebView) this.findViewById(R.id.webview);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        final ProgressBar bar = (ProgressBar) findViewById(R.id.myProgressBar);
        webView.requestFocus();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at 100 and reappears on any lower value, e.g. 40 shows it at
                // 40, 100 hides it, and a new load reporting 10 shows it again.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                } else {
                    if (bar.getVisibility() == View.GONE)
                        bar.setVisibility(View.VISIBLE);
                    bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // After a recorded error the title is blanked whatever title the page reports;
                // otherwise mTitle wins over the page title when set.
                if (ErrorCode == 0) {
                    if (TextUtils.isEmpty(mTitle)) {
                        tvTitletext.setText(title);
                    } else {
                        tvTitletext.setText(mTitle);
                    }
                } else {
                    tvTitletext.setText("");
                }
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                //权限请求
                String[] resources = request.getResources();
                LogUtils.i("text", "resources  " + resources);
                for (int i = 0; i < resources.length; i++) {
                    LogUtils.i("text", "onPermissionRequest  resources  " + resources[i]);
                }
                // Only the camera permission is requested, whatever the page asked for; the
                // requested resources are only logged.
                PermissionX.init(BaseWebActivity.this)
                        .permissions(Manifest.permission.CAMERA)
                        .onExplainRequestReason(new ExplainReasonCallback() {
                            @Override
                            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                                // Runs when the user has denied once; the dialog lets them ask
                                // again or cancel.
                                scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消");
                            }
                        })
                        .onForwardToSettings(new ForwardToSettingsCallback() {
                            @Override
                            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                                // Each denied permission from the four mapped ones adds a line;
                                // any other is skipped, so the settings dialog appears only when
                                // at least one mapped permission was denied.
                                String message = "";
                                for (String s : deniedList) {
                                    LogUtils.i("text", "denied" + s);
                                    switch (s) {
                                        case Manifest.permission.ACCESS_FINE_LOCATION:
                                            message += "位置信息权限\n";
                                            break;
                                        case Manifest.permission.CAMERA:
                                            message += "相机权限\n";
                                            break;
                                        case Manifest.permission.READ_PHONE_STATE:
                                            message += "手机信息权限\n";
                                            break;
                                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                                            message += "手机存储权限\n";
                                            break;
                                    }
                                }
                                if (!TextUtils.isEmpty(message)) {
                                    String settingsMessage = "您需要去应用程序设置当中手动开启以下权限:" + message;
                                    scope.showForwardToSettingsDialog(deniedList, settingsMessage, "确定", "取消");
                                }
                                ToastUtils.showShort(message);
                            }
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

                                // With camera granted, the page receives video capture only if it
                                // asked for it; any other request, such as audio only, is denied.
                                // The answer is posted to the UI thread.
                                if (allGranted) {
                                    BaseWebActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 通知H5用户同意了授权
                                            if (Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                                                request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
                                            } else {
                                                request.deny();
                                            }
                                        }
                                    });
                                } else {
                                    // When any permission is refused, the page's request is denied
                                    // at once and the user is told to enable the permissions.
                                    request.deny();
                                    ToastUtils.showShort("拒绝相关权限会影响您的使用，请及时开启相关权限");
                                }
                            }
                        });
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("shouldOverrideUrlLoading", "===========" + url);
                // The assist page is matched by containment, so any URL holding that address
                // counts, including one with a query string.
                if (DataUtils.containsStr(url, "https://www.bikeassist.example/naic.html"))//助力地址
                {
                    LogUtils.i("shouldOverrideUrlLoading", "===========false");
                    webViewActivity.postAssist(DataUtils.replacestr(url, "https://www.bikeassist.example/naic.html?"));
                } else if (TextUtils.equals("xyx://mainactivity.com", url)) {
                    webViewActivity.AssisOk();
                } else if (TextUtils.equals(Api.SHAREFRIDENDCLICK, url)) {
                    webViewActivity.shareFriend();
                } else if (TextUtils.equals(Api.ACTIVITYINVITEFRIEND, url)) {
                    webViewActivity.shareFriend();
                } else if (TextUtils.equals(Api.USEBIKEGETCAR, url)) {
                    webViewActivity.useBikeGetCard();
                } else if (TextUtils.equals(Api.SHAREFRIEND, url)) {
                    webViewActivity.ActivityShareFriends(nowurl);
                } else {
                    LogUtils.i("shouldOverrideUrlLoading", "===========true");
                    // Anything not matched loads in this same WebView; since every branch returns
                    // true, the WebView never handles a navigation on its own.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.i("onReceivedError", "===========onReceivedError(WebView view," + errorCode);
                LogUtils.i("onReceivedError", "===========onReceivedError(WebView view," + failingUrl);
                LogUtils.i("onReceivedError", "===========onReceivedError(WebView view," + description);
                // Every code is recorded, which blanks the title and keeps onPageFinished from
                // revealing the WebView, but only -2 swaps in the empty-state panel.
                ErrorCode = errorCode;
                if (errorCode == -2) {
                    // Each call sits in its own try so a failure in one still lets the other run
                    // and the panel switch happen.
                    try {
                        webView.stopLoading();
                    } catch (Exception e) {

                    }
                    try {
                        webView.clearView();
                    } catch (Exception e) {

                    }
                    if (ll_no_data != null) {
                        ll_no_data.setVisibility(View.VISIBLE);

                    }

                    webView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recording the URL and clearing the error here lets a fresh navigation show its
                // title and become visible again once it finishes.
                nowurl = url;
                ErrorCode = 0;
                LogUtils.i("onPageStarted", "===========" + url);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is made visible only after a load that finished without a recorded
                // error.
                if (ErrorCode == 0) {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload only delegates; error state is recorded in the four-argument
                // overload above.
                super.onReceivedError(view, request, error);
            }
        });

        WebSettings m_webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the hosted pages, and the no-cache mode makes
        // each load go to the network.
        m_webSettings.setJavaScriptEnabled(true);
        m_webSettings.setBlockNetworkImage(false);// 解决图片不显示
        //启用DOM存储
        m_webSettings.setDomStorageEnabled(true);
        m_webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        m_webSettings.setDefaultTextEncodingName("utf-8");
    }


    //返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With history available, the key steps back a page and returns false without reaching
            // the superclass; with none, the activity finishes and the event is still passed on.
            if (webView.canGoBack()) {
                webView.goBack();
                return false;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back area behaves like the back key, stepping through history first, while the
            // close icon finishes at once whatever the history.
            case R.id.ll_titleleft:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_titleleftdelete:
                finish();
                break;
        }
    }
}
