/*
 * Adds one callback, fallReport, taking an HttpResult<String>, to IBaseView.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;

public interface IOverBikeFailView extends IBaseView {
    void fallReport(HttpResult<String> stringHttpResult);
}
