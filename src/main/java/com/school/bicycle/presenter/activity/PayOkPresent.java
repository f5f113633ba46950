/*
 * Drives the screen shown after payment: submitting a score and text for an order, loading the
 * CardExhibition list for a card type, looking up the service phone number and fetching push
 * message reminders. Each request uses the inherited retrofitrx and token through
 * subscribeToRequest, and results return to the view through MyCallBack hooks. The service phone
 * lookup falls back to JSON cached under the "kefuinfo" preference key when the server reports an
 * error or the request fails. No state is shared between the calls, so their order does not
 * matter.
 */
package com.school.bicycle.presenter.activity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.school.bicycle.MyApplication;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.ActivityRetrofit;
import com.school.bicycle.httputils.retrofit.MainRetrofit;
import com.school.bicycle.httputils.retrofit.PayOkRetorfit;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.CardExhibitionBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MessageReminderBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IPayOkView;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PayOkPresent extends BasePresenter{
    private IPayOkView iPayOkView;
    public PayOkPresent(IPayOkView iPayOkView) {
        super(iPayOkView);
        this.iPayOkView = iPayOkView;
    }

    //评价
    public void putEvaluate(String orderNo,int orderNoScore,String context){
        // orderNoScore is sent as an int with no range check here, so the allowed scores are
        // whatever the endpoint accepts; the view gets the whole HttpResult from onNext.
        subscribeToRequest(retrofitrx.create(PayOkRetorfit.class).putEvaluate(Api.PUTEVA,token,orderNo,orderNoScore,context))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        super.onNext(result);
                        iPayOkView.putEvaluate(result);
                    }
                });
    }


    public void CardExhibition(String cardType, Context context){
        // The app version name is read from preferences under "versionname"; if it was never
        // saved, the default value is sent instead, and the platform argument is always the
        // literal "android".
        String versionName = SpUtils.getData(context, "versionname", "").toString();
        subscribeToRequest(retrofitrx.create(ActivityRetrofit.class).CardExhibition(Api.CARDEXHIBTION,token,cardType,versionName,"android"))
                .subscribe(new MyCallBack<List<CardExhibitionBean>>(this) {
                    @Override
                    public void onNext(HttpResult<List<CardExhibitionBean>> result) {
                        super.onNext(result);
                        iPayOkView.CardExhibition(result);
                    }
                });
    }

    public void getServicePhone(){
        subscribeToRequest(retrofitrx.create(MainRetrofit.class).getServicePhone(Api.GETSERVICETELEPHONE,token))
                .subscribe(new MyCallBack<ServicePhoneBean>(this) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onResponse(HttpResult<ServicePhoneBean> result) {
                        super.onResponse(result);
                        iPayOkView.getServicePhone(result.getData());
                    }

                    // On a server error the cached service info, if any, is parsed with Gson and
                    // shown as a normal result; with nothing cached, the server message is toasted
                    // instead.
                    @Override
                    public void onResponseError(HttpResult<ServicePhoneBean> result) {
                        super.onResponseError(result);
                        String kefuInfo = SpUtils.getData(MyApplication.getContext(), "kefuinfo", "").toString();
                        if (! TextUtils.isEmpty(kefuInfo)){
                            Gson gson = new Gson();
                            ServicePhoneBean data = gson.fromJson(kefuInfo, ServicePhoneBean.class);
                            iPayOkView.getServicePhone(data);
                        }else{
                            ToastUtils.showShort(result.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Transport failure: the same cache fallback runs after super.onError, but
                        // an empty cache leaves the view without a phone number and shows no
                        // toast.
                        super.onError(e);
                        String kefuInfo = SpUtils.getData(MyApplication.getContext(), "kefuinfo", "").toString();
                        if (! TextUtils.isEmpty(kefuInfo)){
                            Gson gson = new Gson();
                            ServicePhoneBean data = gson.fromJson(kefuInfo, ServicePhoneBean.class);
                            iPayOkView.getServicePhone(data);
                        }
                    }
                });
    }

    /**
     * 获取推送信息
     */
    public void getMessageReminder(){
        // Calls the UserInfoRetrofit method named updateDeviceToken with the message reminder
        // endpoint constant and token, and reads the reply as a MessageReminderBean; the view gets
        // the whole HttpResult.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).updateDeviceToken(Api.GETMESSAGEREMINDER,token))
                .subscribe(new MyCallBack<MessageReminderBean>(this) {
                    @Override
                    public void onResponse(HttpResult<MessageReminderBean> result) {
                        super.onResponse(result);
                        iPayOkView.getMessageReminder(result);
                    }
                });
    }
}
