/*
 * Declares callbacks for a plain FailureListBean list and for a String passed to postFailurepro.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.FailureListBean;

import java.util.List;

public interface ISubmitFailureView extends IBaseView {
    void getFailureList(List<FailureListBean> load);

    void postFailurepro(String success);
}
