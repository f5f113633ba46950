/*
 * Adds to IBaseView a callback, getroteList, that receives an HttpResult wrapping a list of
 * MyRouteListBean.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyRouteListBean;

import java.util.List;

public interface IMyRouteListView extends IBaseView {
    void getroteList(HttpResult<List<MyRouteListBean>> bean) ;
}
