/*
 * Declares result callbacks on top of IBaseView. loginSuccess, getOpenid and getUserinfo receive
 * unwrapped beans, while the rest receive HttpResult-wrapped data. getSmsCodeSafetyCode also gets
 * the phoneNo string beside its result.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.ChangePhone;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LoginBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.SmsCodeSafetyCodeBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.WXGetOpenidBean;

public interface LoginView extends IBaseView {
    /**
     * 登录成功
     */
    void loginSuccess(LoginBean loginBean);

    /**
     * 获取验证码
     */
    void getCode(HttpResult<String> httpResult);

    void getOpenid(WXGetOpenidBean wxGetOpenidBean);

    void getUserinfo(UserInfoBean userInfoBean);


    void getServicePhone(HttpResult<ServicePhoneBean> servicePhoneBeanHttpResult);

    void getSmsCodeSafetyCode(HttpResult<SmsCodeSafetyCodeBean> smsCodeSafetyCodeBeanHttpResult, String phoneNo);

    void getChangePhoneNumberUrl(HttpResult<ChangePhone> httpResult);

    /**
     * postLoginByOther and newBindPhone both receive HttpResult<LoginBean>, unlike loginSuccess,
     * which takes a LoginBean unwrapped.
     */
    void postLoginByOther(HttpResult<LoginBean> bean);

    void newBindPhone(HttpResult<LoginBean> bean);
}
