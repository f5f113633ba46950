/*
 * Declares callbacks on top of IBaseView. MyWalletBean arrives unwrapped, ChangeListBean items
 * arrive as an HttpResult-wrapped list, and depositRefund and reChargeCard each take an
 * HttpResult<String>.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.ChangeListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;

import java.util.List;

public interface IMyWalletView extends IBaseView {
    void getMyWallet(MyWalletBean myWalletBean);

    void getChangeList(HttpResult<List<ChangeListBean>> changeListBeanHttpResult);

    void depositRefund(HttpResult<String> stringHttpResult);

    void reChargeCard(HttpResult<String> stringHttpResult);
}
