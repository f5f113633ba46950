/*
 * Declares callbacks for an unwrapped MyWalletBean, the same form that IMyWalletView uses, and for
 * an HttpResult-wrapped list of ShareIncomeBean.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.model.net.bean.ShareIncomeBean;

import java.util.List;

public interface IShareIncomeView extends IBaseView {
    void getMyWallet(MyWalletBean myWalletBean);

    void getShareList(HttpResult<List<ShareIncomeBean>> shareIncomeBeanHttpResult);
}
