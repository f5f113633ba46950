/*
 * Handles a phone-number change in steps: request and check an SMS code for the old number,
 * request and check one for the new number, then commit the change. It also looks up bound ID info
 * and an SMS safety code. Each method sends one request and passes the HttpResult to the matching
 * IUpdatePhoneView callback. The presenter stores nothing between calls, so the order of the steps
 * is kept only by whoever calls them. The phone steps go through UpdateNickNameRetrofit, while
 * getBindInfo and getSmsCodeSafetyCode use UserInfoRetrofit.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.UpdateNickNameRetrofit;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.BoundIdInfoBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.SmsCodeSafetyCodeBean;
import com.school.bicycle.model.net.postbean.updatPhoneBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IUpdatePhoneView;

public class UpdatePhonePresenter extends BasePresenter {
    private IUpdatePhoneView iUpdatePhoneView;


    public UpdatePhonePresenter(IUpdatePhoneView view) {
        super(view);
        iUpdatePhoneView = view;

    }

    /**
     * Only the old number, ID number and name are sent; no token is attached.
     */
    public void createOldSmsCode(String oldPhoneNumber, String idNumber, String name) {
        subscribeToRequest(retrofitrx.create(UpdateNickNameRetrofit.class).createOldSmsCode(Api.CREATOLDCODE, oldPhoneNumber, idNumber, name)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iUpdatePhoneView.createOldSmsCode(httpResult);
            }
        });
    }

    public void checkOldSmsCode(String oldPhoneNumber, String oldSmsCode) {
        subscribeToRequest(retrofitrx.create(UpdateNickNameRetrofit.class).checkOldSmsCode(Api.CHECKOLDCODE, oldPhoneNumber, oldSmsCode)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iUpdatePhoneView.checkOldSmsCode(httpResult);
            }
        });
    }

    public void createNewSmsCode(String newPhoneNumber, String idNumber, String name) {
        subscribeToRequest(retrofitrx.create(UpdateNickNameRetrofit.class).createNewSmsCode(Api.CREATNEWCODE, newPhoneNumber, idNumber, name)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iUpdatePhoneView.createNewSmsCode(httpResult);
            }
        });
    }

    /**
     * Sends whatever number is passed with newSmsCode. The presenter keeps no record of which
     * number the code was requested for.
     */
    public void checkNewSmsCode(String oldPhoneNumber, String newSmsCode) {
        subscribeToRequest(retrofitrx.create(UpdateNickNameRetrofit.class).checkNewSmsCode(Api.CHECKNEWCODE, oldPhoneNumber, newSmsCode)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iUpdatePhoneView.checkNewSmsCode(httpResult);
            }
        });
    }

    /**
     * Unlike the other steps, this posts one updatPhoneBean body holding both numbers and the
     * inherited token instead of separate arguments.
     */
    public void updatPhone(String newPhoneNumber, String oldPhoneNumber) {
        updatPhoneBean updatPhoneBean = new updatPhoneBean();
        updatPhoneBean.setOldPhoneNumber(oldPhoneNumber);
        updatPhoneBean.setNewPhoneNumber(newPhoneNumber);
        updatPhoneBean.setToken(token);
        subscribeToRequest(retrofitrx.create(UpdateNickNameRetrofit.class).updatPhone(Api.UPDATAPHONE, updatPhoneBean)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                // newPhoneNumber is captured by the callback and returned with the reply, so the
                // view learns which number was set without storing it itself.
                iUpdatePhoneView.updatPhone(httpResult, newPhoneNumber);
            }
        });
    }

    /**
     * Sends every value of the step sequence in one request: both numbers, both codes, the ID
     * number and the name. The reply goes to the view's changePhone callback.
     */
    public void changePhone(String oldPhoneNumber, String oldSmsCode, String newPhoneNumber, String newSmsCode, String idNumber, String name) {
        subscribeToRequest(retrofitrx.create(UpdateNickNameRetrofit.class).changePhone(Api.CHANGEPHONE, oldPhoneNumber, oldSmsCode, newPhoneNumber, newSmsCode, idNumber, name)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iUpdatePhoneView.changePhone(httpResult);
            }


        });
    }

    public void getBindInfo() {
        // Uses the inherited token to fetch bound ID info, and the whole result, not just its
        // data, goes to the view.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getBoundInfo(Api.BOUNDIDINFO, token)).subscribe(new MyCallBack<BoundIdInfoBean>(this) {

            @Override
            public void onResponse(HttpResult<BoundIdInfoBean> httpResult) {
                super.onResponse(httpResult);
                iUpdatePhoneView.getBindInfo(httpResult);


            }
        });
    }

    /**
     * type is never sent; it only travels back to the view with param so the view can match the
     * reply to its request. appToken comes from the caller instead of the inherited token, and the
     * reply is read in onNext rather than onResponse.
     */
    public void getSmsCodeSafetyCode(int type, String param, String appToken) {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getSmsCodeSafetyCode(Api.GETSMSCODESAFETYCODE, param, appToken)).subscribe(new MyCallBack<SmsCodeSafetyCodeBean>(this) {

            @Override
            public void onNext(HttpResult<SmsCodeSafetyCodeBean> httpResult) {
                super.onNext(httpResult);
                iUpdatePhoneView.getSmsCodeSafetyCode(httpResult, param, type);
            }

        });
    }
}
