/*
 * Declares eight callbacks on top of IBaseView. Six take HttpResult<String>, while getBindInfo and
 * getSmsCodeSafetyCode receive HttpResult-wrapped BoundIdInfoBean and SmsCodeSafetyCodeBean.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.BoundIdInfoBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.SmsCodeSafetyCodeBean;

public interface IUpdatePhoneView extends IBaseView {
    void getBindInfo(HttpResult<BoundIdInfoBean> boundIdInfoBeanHttpResult);

    /**
     * Receives the code string and an int type beside the result. updatPhone likewise gets the
     * phone string, so the implementation has those values when it handles the result.
     */
    void getSmsCodeSafetyCode(HttpResult<SmsCodeSafetyCodeBean> safetyCodeBeanHttpResult,
                              String code, int type);

    void checkOldSmsCode(HttpResult<String> stringHttpResult);

    void createOldSmsCode(HttpResult<String> stringHttpResult);

    void updatPhone(HttpResult<String> stringHttpResult, String phone);

    void checkNewSmsCode(HttpResult<String> stringHttpResult);

    void changePhone(HttpResult<String> stringHttpResult);

    void createNewSmsCode(HttpResult<String> stringHttpResult);


}
