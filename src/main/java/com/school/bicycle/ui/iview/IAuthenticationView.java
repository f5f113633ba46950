/*
 * Callbacks that deliver verification results: upload, submission, user info, assist info, auth
 * use and service phone. Each arrives as a parsed bean, except postAuthor, which gets a string.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.AssistInfonBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.model.net.bean.UseAuthBean;
import com.school.bicycle.model.net.bean.UserInfoBean;

public interface IAuthenticationView extends IBaseView {

    //上传成功
    void uploadFile(UploadFileBean s);//上传了图片

    void postAuthor(String s);//进行认证

    void getUserinfo(UserInfoBean s);//进行用户信息获取

    void getAssistInfon(AssistInfonBean s);//进行认证辅助信息获取

    void getUseAuth(UseAuthBean s);

    void getServicePhone(ServicePhoneBean s);//客服电话

}
