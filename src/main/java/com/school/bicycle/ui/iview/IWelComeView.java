package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.UserInfoBean;

public interface IWelComeView extends IBaseView {
    /**
     * Gets a bare UserInfoBean, despite the parameter name loginBean.
     */
    void getUserinfo(UserInfoBean loginBean);
}
