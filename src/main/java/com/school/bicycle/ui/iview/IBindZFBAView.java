/*
 * One callback that reports the BindZFBaccount result as an HttpResult of a string.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;

public interface IBindZFBAView extends IBaseView {

    void BindZFBaccount(HttpResult<String> s);

}
