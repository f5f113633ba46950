/*
 * Adds to IBaseView one callback that receives an HttpResult wrapping a list of CardListBean.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.CardListBean;
import com.school.bicycle.model.net.bean.HttpResult;

import java.util.List;

public interface IPrivilegeCardView  extends IBaseView {
    void getCardList(HttpResult<List<CardListBean>> cardListBeanHttpResult);

}
