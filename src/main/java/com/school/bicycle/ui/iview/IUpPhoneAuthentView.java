/*
 * Declares three callbacks that each receive an HttpResult<String>, so they differ only by which
 * one is called.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;

public interface IUpPhoneAuthentView extends IBaseView {
    void changePhoneAuthen(HttpResult<String> stringHttpResult);

    void createNewSmsCode(HttpResult<String> stringHttpResult);

    void changePhone(HttpResult<String> stringHttpResult);
}
