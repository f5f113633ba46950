/*
 * Callbacks for the withdrawal screen: the lease withdrawal data, a success message string, and
 * the failed HttpResult.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LeaseDrawBean;

public interface IDrawView extends IBaseView {
    void leastWithDraw(LeaseDrawBean bean);
    void withDraw(String 申请成功);
    void withDrawerror(HttpResult<String> bean);
}
