/*
 * Callbacks a presenter uses to hand back SMS safety-code, user info, code creation, code sending
 * and assist-authorisation results.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.SmsCodeSafetyCodeBean;
import com.school.bicycle.model.net.bean.UserInfoBean;

public interface IAssistView extends IBaseView {

    /**
     * The phone number the code was requested for comes back alongside the result.
     */
    void getSmsCodeSafetyCode(HttpResult<SmsCodeSafetyCodeBean> s,String phoneNumber);

    void getUserinfo(UserInfoBean s);//进行用户信息获取
    void creatcodenum(HttpResult<String> s);
    void sendcodenum(HttpResult<String> s);
    void assistAuthor(HttpResult<String> s);

}
