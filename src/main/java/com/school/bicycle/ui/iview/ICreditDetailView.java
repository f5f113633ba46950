/*
 * One callback that delivers the credit detail list inside an HttpResult.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.CreditDetailListBea;
import com.school.bicycle.model.net.bean.HttpResult;

public interface ICreditDetailView extends IBaseView {

    //获取信用明细
    void getcreditDetail(HttpResult<CreditDetailListBea> b);

}
