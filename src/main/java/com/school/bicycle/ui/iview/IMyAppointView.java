/*
 * Declares callbacks for an HttpResult-wrapped list of MyAppointBean and for a removal identified
 * only by its appId string.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyAppointBean;

import java.util.List;

public interface IMyAppointView extends IBaseView {
    void getMyAppointList(HttpResult<List<MyAppointBean>> listHttpResult);
    void removeApp(String appId);
}
