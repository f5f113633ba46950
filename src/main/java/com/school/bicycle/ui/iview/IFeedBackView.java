/*
 * One callback that returns the feedback submission result.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;

public interface IFeedBackView extends IBaseView {

    //反馈
    void feedback(HttpResult<String> t);

}
