/*
 * Declares IBaseView callbacks for a plain list of MyRouteDetailBean and for an unwrapped
 * ServicePhoneBean.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.MyRouteDetailBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;

import java.util.List;

public interface IMyRouteDetailView extends IBaseView {

    void getMyRouteDetail(List<MyRouteDetailBean> myRouteDetails);

    void getServicePhone(ServicePhoneBean servicePhoneBean);
}
