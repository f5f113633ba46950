/*
 * Adds to IBaseView one callback receiving a MyReceiveBean wrapped in HttpResult.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyReceiveBean;

public interface IMyReceiveView  extends IBaseView {

    void getMyClaim(HttpResult<MyReceiveBean> myReceiveBeanHttpResult);
}
