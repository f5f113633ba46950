/*
 * Drives the login screen's network calls: each public method builds a UserInfoRetrofit request
 * from the inherited retrofitrx, wraps it with subscribeToRequest, and hands the reply to one
 * matching LoginView method. Most replies go through MyCallBack, while the WeChat openid lookup
 * uses a bare Observer because that reply is not wrapped in HttpResult. Login, postLoginByOther
 * and newBindPhone send the device id from DeviceIdUtil; Login and postLoginByOther also send the
 * phone brand cached in brand. Only Login writes the inherited token field; getUserinfo instead
 * takes its token as an argument.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.MyApplication;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.ChangePhone;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LoginBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.SmsCodeSafetyCodeBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.WXGetOpenidBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.LoginView;
import com.school.bicycle.utils.DeviceIdUtil;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter {

    /**
     * The same object is passed to BasePresenter; it is kept here as a LoginView so the
     * view-specific callbacks can be called.
     */
    private LoginView loginView;
    /**
     * Read once when the presenter is constructed, then reused by every request that sends the
     * brand.
     */
    private String brand = DeviceIdUtil.phoneBrand();

    public LoginPresenter(LoginView view) {
        super(view);
        this.loginView = view;
    }

    public void Login(String phoneNumber, String smsCode, String promotionCode, String visit_code) {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .login(Api.LOGIN, phoneNumber, DeviceIdUtil.getDeviceId(MyApplication.getContext()), smsCode, "android", visit_code, brand, "android"))
                .subscribe(new MyCallBack<LoginBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LoginBean> result) {
                        // The view is notified before token is stored, so anything loginSuccess
                        // does synchronously still sees the previous token value. Unlike most
                        // handlers here, super.onResponse is not called.
                        loginView.loginSuccess(result.getData());
                        // Saves the new token in the inherited field that the token-carrying
                        // requests of the presenters read.
                        token = result.getData().getToken();
                    }
                });
    }

    /**
     * The parameters are final because the anonymous callback reads phoneNumber1, which is handed
     * back with the result so the view knows which number the reply belongs to.
     */
    public void getSmsCodeSafetyCode(final String phoneNumber1, final String safetyCode) {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getSmsCodeSafetyCode(Api.GETSMSCODESAFETYCODE, phoneNumber1, safetyCode)).subscribe(new MyCallBack<SmsCodeSafetyCodeBean>(this) {
            @Override
            public void onNext(HttpResult<SmsCodeSafetyCodeBean> result) {
                // MyCallBack handles the raw HttpResult first; the view then receives the whole
                // result, status included, not just its data.
                super.onNext(result);
                loginView.getSmsCodeSafetyCode(result, phoneNumber1);
            }
        });
    }

    /**
     * type and safetyCode are passed to the server unchanged, and the view receives the full
     * HttpResult.
     */
    public void getCode(String phoneNumber1, String type, String safetyCode) {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getCode(Api.CREATSMSCODE, phoneNumber1, type, safetyCode)).subscribe(new MyCallBack<String>(this) {
            @Override
            public void onNext(HttpResult<String> result) {
                super.onNext(result);
                loginView.getCode(result);
            }
        });
    }

    public void getUserinfo(String token) {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getUsetInfo(Api.GETUSERINFO, token)).subscribe(new MyCallBack<UserInfoBean>(this) {
            @Override
            public void onResponse(HttpResult<UserInfoBean> result) {
                super.onResponse(result);
                loginView.getUserinfo(result.getData());
            }
        });
    }

    /**
     * Calls the WeChat openid endpoint with the grant type "authorization_code"; appid, secret and
     * code come from the caller.
     */
    public void getWXOpenid(String appid, String secret, String code) {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getOpenid(Api.WXGETOPENID, appid, secret, code, "authorization_code")).subscribe(new Observer<WXGetOpenidBean>() {
            // The Disposable is not kept, so this subscription cannot be cancelled from here.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WXGetOpenidBean s) {
                loginView.getOpenid(s);
            }

            // Because this path bypasses MyCallBack, failure is handled locally: the progress
            // indicator is hidden and a short network-error toast is shown.
            @Override
            public void onError(Throwable e) {
                loginView.hideProgress();
                ToastUtils.showShort("网络连接异常");

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * nickname is sent twice, filling two consecutive request arguments; the device id and brand
     * are added as in Login.
     */
    public void postLoginByOther(String openId, String nickname, String headImgUrl, String loginWay, String accountNo) {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .postLoginByOther(Api.LOGINBYOTHER, openId, DeviceIdUtil.getDeviceId(MyApplication.getContext()), nickname, nickname, headImgUrl, loginWay, brand, accountNo))
                .subscribe(new MyCallBack<LoginBean>(this) {
                    @Override
                    public void onNext(HttpResult<LoginBean> result) {
                        super.onNext(result);
                        loginView.postLoginByOther(result);
                    }
                });
    }

    /**
     * Binds a phone number to a third-party account, sending the device id and the "android"
     * platform string along with password and profile data.
     */
    public void newBindPhone(String phoneNumber, String smsCode, String password, String nickname, String headImgUrl, String openId, String accountNo) {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .newBindPhone(Api.NEWBINGPHONE, DeviceIdUtil.getDeviceId(MyApplication.getContext()), phoneNumber, smsCode, "android", password, nickname, headImgUrl, openId, accountNo))
                .subscribe(new MyCallBack<LoginBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LoginBean> result) {
                        super.onResponse(result);
                        loginView.newBindPhone(result);
                    }
                });
    }

    public void getServicePhone() {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getServicePhone(Api.GETSERVICEPHONENOLOFGIN))
                .subscribe(new MyCallBack<ServicePhoneBean>(this) {
                    @Override
                    public void onResponse(HttpResult<ServicePhoneBean> result) {
                        super.onResponse(result);
                        loginView.getServicePhone(result);
                    }
                });
    }

    /**
     * 更换手机号获取链接
     */
    public void getChangePhoneNumberUrl() {
        // The view receives the whole HttpResult and reads the link from it.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getChangePhoneNumberUrl(Api.GETCHANGEPHONENUMBERURL))
                .subscribe(new MyCallBack<ChangePhone>(this) {
                    @Override
                    public void onResponse(HttpResult<ChangePhone> result) {
                        super.onResponse(result);
                        loginView.getChangePhoneNumberUrl(result);
                    }
                });
    }
}
