/*
 * Declares IBaseView callbacks that receive a UserInfoBean and a VersionBean as unwrapped beans.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.VersionBean;

public interface IMineView  extends IBaseView {
    void getUserinfo(UserInfoBean userInfoBean);

    void getCheckVersion(VersionBean versionBean);
}
