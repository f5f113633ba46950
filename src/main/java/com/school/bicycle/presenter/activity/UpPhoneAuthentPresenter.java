/*
 * Sends phone-change requests that carry an ID number and name along with SMS codes. Each method
 * passes its arguments, after an Api constant, to UpdateNickNameRetrofit and hands the whole
 * HttpResult, not only its data or message, to the IUpPhoneAuthentView.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.UpdateNickNameRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IUpPhoneAuthentView;

public class UpPhoneAuthentPresenter extends BasePresenter {
    private IUpPhoneAuthentView iUpPhoneAuthentView;


    public UpPhoneAuthentPresenter(IUpPhoneAuthentView view) {
        super(view);
        iUpPhoneAuthentView = view;
    }

    /**
     * No token is sent. The phone number, SMS code, ID number and name are the only request
     * values.
     */
    public void changePhoneAuthen(String phoneNumber, String smsCode, String idNumber, String name) {
        subscribeToRequest(retrofitrx.create(UpdateNickNameRetrofit.class).changePhoneAuthen(Api.CHANGEPHONEAUTRHEN, phoneNumber, smsCode, idNumber, name)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iUpPhoneAuthentView.changePhoneAuthen(httpResult);
            }


        });
    }

    /**
     * Old and new numbers and codes go in one request. The reply is delivered to the view's
     * createNewSmsCode callback, not to a changePhone one.
     */
    public void changePhone(String oldPhoneNumber, String oldSmsCode, String newPhoneNumber, String newSmsCode, String idNumber, String name) {
        subscribeToRequest(retrofitrx.create(UpdateNickNameRetrofit.class).changePhone(Api.CHANGEPHONE, oldPhoneNumber, oldSmsCode, newPhoneNumber, newSmsCode, idNumber, name)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iUpPhoneAuthentView.createNewSmsCode(httpResult);
            }
        });
    }

}
