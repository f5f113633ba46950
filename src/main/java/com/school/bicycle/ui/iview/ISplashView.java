/*
 * Declares IBaseView callbacks for an unwrapped UserInfoBean and VersionBean, as IMineView does,
 * plus a ServicePhoneBean that here arrives wrapped in HttpResult.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.VersionBean;

public interface ISplashView extends IBaseView {
    void getUserinfo(UserInfoBean userInfoBean);

    void getCheckVersion(VersionBean versionBean);

    void getServicePhone(HttpResult<ServicePhoneBean> servicePhoneBeanHttpResult);
}
