/*
 * Runs the login screen: phone number plus SMS code, or WeChat or QQ authorization followed by a
 * server login that may require binding a phone. User taps enter through onViewClicked, which
 * checks the agreement flag and phone format and, for the three login buttons, sets loginstatus
 * for tologin; results come back through the LoginView callbacks from loginPresenter. An SMS code
 * is requested in two steps: a safety code is fetched first, and its callback encrypts it with the
 * phone and timestamp for getCode. WeChat results are picked up in onResume from the "lock"
 * preferences and QQ results through iUiListener; both go to postLoginByOther, which either
 * continues with the token or opens the phone-binding dialog.
 */
package com.school.bicycle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncryptUtils;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.ChangePhone;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LoginBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.SmsCodeSafetyCodeBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.WXGetOpenidBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IPermissionResult;
import com.school.bicycle.ui.iview.LoginView;
import com.school.bicycle.ui.widgte.BindingPhoneDialog;
import com.school.bicycle.ui.widgte.KeFuDialog;
import com.school.bicycle.ui.widgte.YinSiXYDialog;
import com.school.bicycle.ui.widgte.statusBar.StatusBarUtil;
import com.school.bicycle.utils.ActivityManager;
import com.school.bicycle.utils.AndroidBug5497Workaround;
import com.school.bicycle.utils.BaseUIListener;
import com.school.bicycle.utils.DeviceIdUtil;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseToolActivity implements LoginView, IPermissionResult {
    ImageView inputToEmpty;
    EditText etPhone;
    TextView gainCode;
    EditText code;
    RadioButton rbReadAndAgree;
    TextView tvUserAgreement;
    Button btnLogin;
    ImageView ivWxlogin;
    ImageView ivQqlogin;
    private Tencent mTencent;
    private UserInfo mUserInfo;
    private boolean isPerOk = false;
    private int isOnePer = 1;
    /**
     * openId carries the WeChat openid and qqopenId the QQ openid; both, with origin ("wx" or
     * "qq") and wxUnionid, are sent to postLoginByOther and newBindPhone, so each path resets or
     * overwrites the other's value before calling.
     */
    private String accessToken, expires, openId = "", wxUnionid = "", origin, qqopenId = "";
    Disposable disposable;
    /**
     * Gate checked before every login attempt; it is only set true by accepting the privacy dialog
     * or by a stored ISOPENXIEYI of 1.
     */
    private boolean agree = false;
    private String deviceTokem, logintype;
    private ServicePhoneBean servicePhoneBean;
    /**
     * Set when a WeChat authorization request is sent, so only the onResume after that request
     * reads the stored WeChat result.
     */
    private boolean isgetWXopenid = false;
    /**
     * loginstatus selects the branch in tologin: 0 phone code, 1 WeChat, 2 QQ. isopenxieyi is 1
     * once the privacy dialog has been accepted and is persisted under ISOPENXIEYI.
     */
    private int loginstatus, isopenxieyi;
    private static final String APP_ID = "YOUR_QQ_APP_ID";
    private static final String SCOPE = "get_user_info, get_simple_use rinfo, add_share";
    BindingPhoneDialog phoneDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.activity_login);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // Fields must be bound before init runs, since init sets listeners and text on them.
        ButterKnife.inject(this);

        // init calls loginPresenter.getServicePhone, so the component is built and injected before
        // init.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        // Defaults to 0 when nothing is stored, which makes the first checkbox tap show the
        // privacy dialog.
        isopenxieyi = (int) SpUtils.getData(this, "ISOPENXIEYI", 0);
        LogUtils.i("text", "deviceTokem  " + deviceTokem);
        logintype = (String) getIntent().getSerializableExtra("logintype");
        init();


    }

    /**
     * Creates and registers the WeChat API object; tologin's WeChat branch uses iwxapi, so this
     * has to run first, which init does.
     */
    public void registToWX() {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // 将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WX_APP_ID");

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeDate();
    }

    /**
     * Finishes a WeChat login after returning from the WeChat app. Only when isgetWXopenid is set
     * and the "lock" preferences hold state 1 does it read the stored openId and ask the presenter
     * for the openid and unionid, which arrive in getOpenid.
     */
    private void resumeDate() {
        SharedPreferences share = this.getSharedPreferences("lock", Context.MODE_PRIVATE);//取出lock
        if (share == null) {
            return;
        } else if (isgetWXopenid) {
            Log.e("text", "qqopenId:" + qqopenId);
            openId = share.getString("openId", "");
            String headUrl = share.getString("headUrl", "");
            int state = share.getInt("state", -1);
            if (state == 1) {
                Log.e("text", "sharedPreferences:" + share.getAll());
                Log.e("text", "openId:" + openId);
                Log.e("text", "headUrl:" + headUrl);
                origin = "wx";
                showProgress();
                loginPresenter.getWXOpenid("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", openId);
                SharedPreferences sharedPreferences = this.getSharedPreferences("lock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
                // Resetting state to 0 and clearing isgetWXopenid makes this run once per
                // authorization, so a later onResume does not repeat the request.
                editor.putInt("state", 0);
                editor.apply();//提交修改
                isgetWXopenid = false;
            }

        }
    }

    /**
     * Starts the login chosen by loginstatus; an unknown value does nothing.
     */
    private void tologin() {
        switch (loginstatus) {
            case 0:
                login();
                break;
            case 1:
                // The flag is raised before sending the request so that the onResume after the
                // WeChat app returns knows to look for a result.
                isgetWXopenid = true;
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                iwxapi.sendReq(req);
                break;
            case 2:
                // The outcome arrives in iUiListener, passed on through onActivityResult.
                mTencent.login(this, SCOPE, iUiListener);
                break;
        }
    }

    @Override
    public void PermissionResultOk() {
        isPerOk = true;
        LogUtils.i("text", "PermissionResultOk  ");
        tologin();
    }

    /**
     * Both permission outcomes continue with tologin, so a refusal does not block the login that
     * was requested.
     */
    @Override
    public void PermissionResultFail() {
        isOnePer = 1;
        tologin();
    }

    /**
     * Requests the service phone, sets up the helpers and both SDKs, restores the agreement state
     * and attaches the input listeners.
     */
    public void init() {
        loginPresenter.getServicePhone();


        tvKefu.setText(Html.fromHtml("如收不到验证码，请<font color='#FE5930'>联系客服</font>"));
        deviceTokem = SpUtils.getData(this, "deviceToken", "").toString();


        AndroidBug5497Workaround.assistActivity(LoginActivity.this);
        registToWX();
        Tencent.setIsPermissionGranted(true);
        mTencent = Tencent.createInstance(APP_ID, getApplicationContext(), "xyx");
        // A previously accepted agreement starts the screen checked and allows login without
        // showing the dialog again.
        if (isopenxieyi == 1) {
            rbReadAndAgree.setChecked(true);
            agree = true;
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Larger bold text and a visible clear button while the phone field has text; empty
            // returns it to 14 and normal with the button hidden.
            @Override
            public void afterTextChanged(Editable s) {
                //有内容时显示清空按钮并加粗
                if (s.length() > 0) {
                    inputToEmpty.setVisibility(View.VISIBLE);
                    etPhone.setTextSize(18);
                    etPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    inputToEmpty.setVisibility(View.GONE);
                    etPhone.setTextSize(14);
                    etPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    code.setTextSize(18);
                    code.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    code.setTextSize(14);
                    code.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        // The click checks isopenxieyi rather than the box's state. With 0 the box is forced
        // unchecked and the dialog decides. With 1 the tap toggles agree and sets isopenxieyi to
        // 0, so the next tap shows the dialog again: accepted (agree true), tap gives agree false,
        // tap again opens the dialog.
        rbReadAndAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isopenxieyi == 0) {
                    rbReadAndAgree.setChecked(false);
                    showysdialog();
                } else {
                    agree = !agree;
                    isopenxieyi = 0;
                    rbReadAndAgree.setChecked(agree);
                }
            }
        });


    }

    /**
     * Refusing closes this screen; accepting stores ISOPENXIEYI as 1 and checks the agreement box.
     */
    private void showysdialog() {
        new YinSiXYDialog(this)
                .setOnClickCancelListener(new YinSiXYDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(YinSiXYDialog dialog) {
                        //点击拒绝按钮
                        dialog.dismiss();
                        finish();
                    }
                })
                .setOnClickConfirmListener(new YinSiXYDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(YinSiXYDialog dialog) {
                        //点击同意按钮
                        dialog.dismiss();
                        SpUtils.saveData(LoginActivity.this, "ISOPENXIEYI", 1);
                        isopenxieyi = 1;
                        rbReadAndAgree.setChecked(true);
                        agree = true;
                    }
                })
                .show();
    }

    /**
     * Validates in order agreement, phone, then code, stopping at the first failure with a toast.
     * The phone check only counts characters after trim: "13800000000" has 11 and passes,
     * "1380000000" has 10 and fails. The device id and push token go along with the request.
     */
    public void login() {
        String phone = etPhone.getText().toString().trim();
        String phoneCode = code.getText().toString().trim();
        if (!agree) {
            ToastUtils.showShort("未同意用户协议不可登录");
            return;
        }
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请输入正确格式的手机号");
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        showProgress();
        loginPresenter.Login(phone, phoneCode, DeviceIdUtil.getDeviceId(this), deviceTokem);

    }

    TextView tvKefu;

    /**
     * Shown when a third-party login finds no account. Sending reuses the safety-code step of the
     * main screen, and confirming binds the phone with the current origin and openids.
     */
    private void showBindingPhoneDialog() {
        phoneDialog = new BindingPhoneDialog(this)
                .onClickSendClick(new BindingPhoneDialog.sendCodeDialogClickListener() {
                    @Override
                    public void onClick(BindingPhoneDialog dialog, String phoneNumber) {
                        showProgress();
                        // The phone is joined to a fixed suffix and MD5-hashed to lowercase hex
                        // before the safety-code request.
                        String md5Phone = phoneNumber + "YOUR_SALT";
                        loginPresenter.getSmsCodeSafetyCode(phoneNumber, EncryptUtils.encryptMD5ToString(md5Phone).toLowerCase());
                    }
                })
                .onClickConfirm(new BindingPhoneDialog.BindingPhoneDialogClickListener() {
                    @Override
                    public void onClick(BindingPhoneDialog dialog, String phone, String code) {
                        showProgress();
                        loginPresenter.newBindPhone(phone, code, deviceTokem, origin, openId, qqopenId, wxUnionid);
                    }
                });
        phoneDialog.show();
    }

    /**
     * Second step of sending a code. The plain text is phone, safety code and timestamp joined by
     * underscores, for example "13800000000_abc_123", encrypted with AES/CBC/PKCS5Padding under a
     * fixed key and IV.
     */
    @Override
    public void getSmsCodeSafetyCode(HttpResult<SmsCodeSafetyCodeBean> smsCodeSafetyCodeBean, String phone) {
        String originString = phone + "_" + smsCodeSafetyCodeBean.getData().getSafetyCode() + "_" + smsCodeSafetyCodeBean.getData().getTimeStamp();
        String hexString = EncryptUtils.encryptAES2HexString(originString.getBytes(), "YOUR_AES_KEY_16B".getBytes(), "AES/CBC/PKCS5Padding", "YOUR_AES_IV_16BY".getBytes());
        byte[] bytes = EncryptUtils.encryptAES(originString.getBytes(), "YOUR_AES_KEY_16B".getBytes(), "AES/CBC/PKCS5Padding", "YOUR_AES_IV_16BY".getBytes());
        String s = new String(EncryptUtils.encryptAES2Base64(originString.getBytes(), "YOUR_AES_KEY_16B".getBytes(), "AES/CBC/PKCS5Padding", "YOUR_AES_IV_16BY".getBytes()));
        // Base64 with NO_WRAP gives one line without a trailing newline; this string and the
        // timestamp are what getCode receives.
        String str = Base64.encodeToString(bytes, Base64.NO_WRAP);
        loginPresenter.getCode(phone, smsCodeSafetyCodeBean.getData().getTimeStamp(), str);
    }

    /**
     * On status 200 the button is disabled and a countdown runs: the dialog's own timer when the
     * binding dialog is open, otherwise the one below. Focus then moves to the code field and the
     * keyboard opens. Any other status shows the server message, re-enables the button and stops a
     * running countdown.
     */
    @Override
    public void getCode(HttpResult<String> bean) {
        if (bean.getStatus() == 200) {
            gainCode.setClickable(false);
            ToastUtils.showShort("验证码发送成功");
            if (phoneDialog != null && phoneDialog.isShow()) {
                hideProgress();
                if (phoneDialog != null) {
                    phoneDialog.startTime();
                }
            } else {
                // intervalRange(0, 61, 0, 1) emits 0 to 60, one per second, starting at once, so
                // the label reads 60s on the first tick and 0s on the last; completion restores
                // the label and clickability.
                disposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aLong -> {
                            LogUtils.i("text", "aLong  :  " + aLong);
                            gainCode.setText((60 - aLong) + "s");
                        })
                        .doOnComplete(() -> {
                            gainCode.setText("获取验证码");
                            gainCode.setClickable(true);
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        })
                        .subscribe();
            }
            code.setFocusable(true);
            code.setFocusableInTouchMode(true);
            code.requestFocus();
            code.findFocus();
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(code, 0);
        } else {
            ToastUtils.showShort(bean.getMsg());
            gainCode.setClickable(true);
            if (disposable != null) {
                disposable.dispose();
            }
        }

    }

    /**
     * Stores the WeChat openid and unionid, then posts the third-party login with origin "wx" set
     * in resumeDate.
     */
    @Override
    public void getOpenid(WXGetOpenidBean bean) {
        LogUtils.i("text", "wxopenid  :  " + bean.getOpenid());
        LogUtils.i("text", "unionid  :  " + bean.getUnionid());
        openId = bean.getOpenid();
        wxUnionid = bean.getUnionid();
        loginPresenter.postLoginByOther(origin, "android", qqopenId, bean.getOpenid(), wxUnionid);
    }

    /**
     * The token is saved first, then used to fetch the profile that completes the login in
     * getUserinfo.
     */
    @Override
    public void loginSuccess(LoginBean bean) {
        SpUtils.saveData(LoginActivity.this, "token", bean.getToken());
        loginPresenter.getUserinfo(bean.getToken());
    }

    /**
     * Final step of the phone, third-party and binding success paths. It starts Umeng, saves the
     * profile, clears the activity stack with finishAll, then opens MainActivity and, when
     * verify_status is 0, AuthenticationActivity on top of it before closing this screen.
     */
    @Override
    public void getUserinfo(UserInfoBean bean) {
        //初始化友盟
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "debug",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        SpUtils.saveSpData(this, bean);
        ToastUtils.showShort("登录成功");
        hideProgress();
        Intent toAuthentication = new Intent();
        Intent toMainActivity = new Intent();
        //上传用户id
        CrashReport.setUserId(bean.getPhone());
        ActivityManager.finishAll();
        toMainActivity.setClass(LoginActivity.this, MainActivity.class);
        startActivity(toMainActivity);
        if (bean.getVerify_status() == 0) {
            toAuthentication.setClass(LoginActivity.this, AuthenticationActivity.class);
            startActivity(toAuthentication);
        }

        finish();
    }

    /**
     * Status 200 means the openid already has an account and login continues with its token; any
     * other status opens the binding dialog.
     */
    @Override
    public void postLoginByOther(HttpResult<LoginBean> bean) {
        if (bean.getStatus() == 200) {
            //老用户登录成功
            loginPresenter.getUserinfo(bean.getData().getToken());
            SpUtils.saveData(LoginActivity.this, "token", bean.getData().getToken());
        } else {
            //展示dialog，用户认证
            hideProgress();
            showBindingPhoneDialog();
        }
    }

    /**
     * Only status 200 continues; otherwise the progress is hidden and the dialog stays open.
     */
    @Override
    public void newBindPhone(HttpResult<LoginBean> loginBeanHttpResult) {
        hideProgress();
        LogUtils.i("text", "newBindPhone  : " + loginBeanHttpResult.getStatus());
        if (loginBeanHttpResult.getStatus() == 200) {
            //新用户登录成功
            SpUtils.saveData(LoginActivity.this, "token", loginBeanHttpResult.getData().getToken());
            loginPresenter.getUserinfo(loginBeanHttpResult.getData().getToken());
        }
    }

    private IWXAPI iwxapi;

    @Override
    public void getServicePhone(HttpResult<ServicePhoneBean> bean) {
        // Kept for the customer-service button, which refuses to open while this is null.
        servicePhoneBean = bean.getData();
    }

    /**
     * Opens the returned verification page in WebViewActivity; other statuses are ignored.
     */
    @Override
    public void getChangePhoneNumberUrl(HttpResult<ChangePhone> bean) {
        if (bean.getStatus() == 200) {
            Intent intent = new Intent();
            intent.setClass(this, WebViewActivity.class);
            intent.putExtra("weburl", bean.getData().getFacialVerificationUrl());
            startActivity(intent);

        }
    }

    /**
     * Shared handler for all bound clicks, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inputToEmpty:
                etPhone.setText("");
                break;
            case R.id.tv_updatephone:
                loginPresenter.getChangePhoneNumberUrl();
                break;
            // Same 11-character check as login; a valid number starts the safety-code step and
            // shows the customer-service hint.
            case R.id.gainCode:
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.showShort("请输入正确格式的手机号");
                    return;
                }
                String md5Phone = phone + "YOUR_SALT";
                loginPresenter.getSmsCodeSafetyCode(phone, EncryptUtils.encryptMD5ToString(md5Phone).toLowerCase());
                tvKefu.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_userAgreement:
                showysdialog();
                break;
            // Checks agreement and phone here, then login checks them again along with the code
            // before sending.
            case R.id.btn_login:
                if (!agree) {
                    ToastUtils.showShort("未同意用户协议不可登录");
                    return;
                }
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.showShort("请输入正确格式的手机号");
                    return;
                }
                loginstatus = 0;
                tologin();
                break;
            case R.id.tv_kefu:
                if (servicePhoneBean == null) {
                    ToastUtils.showShort("客服信息出现异常，请重新打开APP");
                    return;
                }
                new KeFuDialog(this, servicePhoneBean, "", false).show();
                break;
            case R.id.iv_wxlogin:
                if (!agree) {
                    ToastUtils.showShort("未同意用户协议不可登录");
                    return;
                }
                loginstatus = 1;
                tologin();
                Log.e("text", "iwxapi");

                break;
            case R.id.iv_qqlogin:
                if (!agree) {
                    ToastUtils.showShort("未同意用户协议不可登录");
                    return;
                }
                loginstatus = 2;
                tologin();
                break;
        }
    }

    /**
     * Handles the QQ authorization response: openid, access_token and expires_in are read from the
     * JSON and given to mTencent. openId is cleared first so no WeChat id is sent with the QQ
     * login; a missing key stops at the catch before the progress is shown or the request sent.
     */
    private IUiListener iUiListener = new BaseUIListener() {
        @Override
        public void onComplete(Object response) {
            super.onComplete(response);
            JSONObject object = (JSONObject) response;
            openId = "";
            Log.e("qq", "response:" + response);
            try {
                qqopenId = object.getString("openid");
                accessToken = (object.getString("access_token"));
                expires = (object.getString("expires_in"));
                mTencent.setOpenId(qqopenId);
                mTencent.setAccessToken(accessToken, expires);
                LogUtils.i("text", "accessToken  " + accessToken);
                LogUtils.i("text", "openId  :  " + openId);
                origin = "qq";
                showProgress();
                loginPresenter.postLoginByOther(origin, "android", qqopenId, openId, wxUnionid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the resend countdown so it no longer updates gainCode after the screen is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, iUiListener);
            }
        }
    }
}
