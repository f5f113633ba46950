/*
 * Declares four callbacks that each receive an HttpResult. assistAuthor gets an AssisTokenBean and
 * getAssistUserInfo an AssisInfoBean, while UpdateassistAuthor and its error variant share
 * HttpResult<String>.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.AssisInfoBean;
import com.school.bicycle.model.net.bean.AssisTokenBean;
import com.school.bicycle.model.net.bean.HttpResult;

public interface IWebViewView  extends IBaseView {
    void assistAuthor(HttpResult<AssisTokenBean> assisTokenBeanHttpResult);

    void UpdateassistAuthor(HttpResult<String> assisTokenBeanHttpResult);

    void UpdateassistAuthorerror(HttpResult<String> assisTokenBeanHttpResult);

    void getAssistUserInfo(HttpResult<AssisInfoBean> assisInfoBeanHttpResult);
}
