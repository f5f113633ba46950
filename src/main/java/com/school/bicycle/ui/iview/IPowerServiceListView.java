/*
 * Adds to IBaseView one callback receiving a plain list of PowerServiceBean.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.PowerServiceBean;

import java.util.List;

public interface IPowerServiceListView extends IBaseView {
    void getSetMeal(List<PowerServiceBean> setmealBeans);

}
