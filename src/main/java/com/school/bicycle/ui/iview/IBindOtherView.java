/*
 * Callbacks for an openid result, an existing-user binding result and user info, on top of
 * IBaseView.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.WXGetOpenidBean;

public interface IBindOtherView extends IBaseView {

    //获取openid成功
    void getOpenid(WXGetOpenidBean s);

    //旧用户绑定成功
    void oldUserBind(HttpResult<String> s);

    void getUserinfo(UserInfoBean s);//进行用户信息获取
}
