/*
 * Drives the assist authentication flow and its helper requests. It can request an invitation
 * code, send an SMS code for a phone, name, ID number and assist code, submit the assist
 * authentication with the token, load user info and request a safety SMS code. Each method builds
 * its own Retrofit service from the inherited retrofitrx and forwards the result to the matching
 * IAssistView callback. No state is kept between calls beyond the view and the inherited token, so
 * the view decides the order of the steps.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.AssistRetrofit;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.SmsCodeSafetyCodeBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IAssistView;

public class AssistPresent extends BasePresenter {

    private IAssistView iAssistView;

    public AssistPresent(IAssistView iAssistView) {
        super(iAssistView);
        this.iAssistView = iAssistView;
    }

    //获取助力邀请码
    public void createCodeNumber() {
        // No token is sent for this request, unlike AssistAuth and getUserinfo.
        subscribeToRequest(retrofitrx.create(AssistRetrofit.class).createCodeNumber(Api.CREATCODENUMBER))
                .subscribe(new MyCallBack<String>(this) {

                    @Override
                    public void onResponse(HttpResult<String> result) {
                        super.onResponse(result);
                        iAssistView.creatcodenum(result);
                    }
                });
    }

    //生成短信邀请码
    public void sendAssistCode(String phone, String name, String idNumber, String assistCode) {
        subscribeToRequest(retrofitrx.create(AssistRetrofit.class).sendcode(Api.CREATSMSCODENUMBER, phone, name, idNumber, assistCode))
                .subscribe(new MyCallBack<String>(this) {

                    // This overrides onNext rather than onResponse, so the view is called with
                    // whatever result reaches onNext after the base handling. It is not limited to
                    // results routed to onResponse.
                    @Override
                    public void onNext(HttpResult<String> result) {
                        super.onNext(result);
                        iAssistView.sendcodenum(result);
                    }
                });
    }

    //助力认证
    public void AssistAuth(String name,String phone,String idcard,String smscode) {
        // The token goes first after the address, followed by name, phone, idcard and smscode.
        // This order must match the AssistRetrofit method's parameters.
        subscribeToRequest(retrofitrx.create(AssistRetrofit.class).AssistAuth(Api.ASSISTAUTHOR,token,name,phone,idcard,smscode))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        super.onResponse(result);
                        iAssistView.assistAuthor(result);
                    }
                });
    }

    //获取用户信息
    public void getUserinfo(){
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getUsetInfo(Api.GETUSERINFO, token)).subscribe(new MyCallBack<UserInfoBean>(this) {
            @Override
            public void onResponse(HttpResult<UserInfoBean> result) {
                super.onResponse(result);
                // Only the data payload reaches the view, not the message or the wrapper.
                iAssistView.getUserinfo(result.getData());
            }
        });
    }

    public void getSmsCodeSafetyCode(final String phone, final String type) {
        // phone is final so the anonymous callback can hand it back with the result. That tells
        // the view which number the code was requested for.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getSmsCodeSafetyCode(Api.GETSMSCODESAFETYCODE, phone, type)).
                subscribe(new MyCallBack<SmsCodeSafetyCodeBean>(this) {
                    @Override
                    public void onNext(HttpResult<SmsCodeSafetyCodeBean> result) {
                        super.onNext(result);
                        iAssistView.getSmsCodeSafetyCode(result, phone);
                    }
                });
    }
}
