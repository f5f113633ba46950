/*
 * Presenter for the deposit screen. It reads the deposit amount, submits a deposit payment,
 * reports the payment outcome, refunds the deposit, loads the wallet and fetches the customer
 * service phone. Each call uses its own Retrofit interface through subscribeToRequest and reports
 * to IDepositView. The service phone request falls back to the JSON cached in SpUtils under
 * "kefuinfo" when the server reply fails.
 */
package com.school.bicycle.presenter.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.school.bicycle.MyApplication;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.ConsumRetrofit;
import com.school.bicycle.httputils.retrofit.DepositRetrofit;
import com.school.bicycle.httputils.retrofit.MainRetrofit;
import com.school.bicycle.httputils.retrofit.MyWalletRetrofit;
import com.school.bicycle.model.net.bean.DepositBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IDepositView;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

public class DepositPresent extends BasePresenter {

    private IDepositView iDepositView;

    public DepositPresent(IDepositView proxyView) {
        super(proxyView);
        iDepositView = proxyView;
    }

    /**
     * 获取押金
     */
    public void getDeposit() {
        // This is the only request here that sends no token, just the endpoint, so its result does
        // not depend on the signed-in user.
        subscribeToRequest(retrofitrx.create(DepositRetrofit.class)
                .getDeposit(Api.GETDEPOSIT))
                .subscribe(new MyCallBack<DepositBean>(this) {
                    @Override
                    public void onResponse(HttpResult<DepositBean> response) {
                        super.onResponse(response);
                        iDepositView.getDeposit(response.getData());
                    }
                });
    }


    /**
     * 提交押金
     */
    public void SubmitDeposit(final String payWay) {
        // A successful reply passes its PayOrderBean to SubmitDeposit, and a server-side failure
        // calls SubmitDepositError with no details. A thrown error reaches only MyCallBack's
        // default onError.
        subscribeToRequest(retrofitrx.create(DepositRetrofit.class)
                .SubmitDeposit(Api.SUBMITDEPOSIT, token, payWay))
                .subscribe(new MyCallBack<PayOrderBean>(this) {
                    @Override
                    public void onResponseError(HttpResult<PayOrderBean> response) {
                        super.onResponseError(response);
                        iDepositView.SubmitDepositError();
                    }

                    @Override
                    public void onResponse(HttpResult<PayOrderBean> response) {
                        super.onResponse(response);
                        iDepositView.SubmitDeposit(response.getData());
                    }
                });
    }


    /**
     * 获取客服电话
     */
    public void getServicePhone(){
        // A successful reply goes straight to the view, while both failure paths below try the
        // cached copy first.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getServicePhone(Api.GETSERVICETELEPHONE, token))
                .subscribe(new MyCallBack<ServicePhoneBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResponse(HttpResult<ServicePhoneBean> response) {
                        super.onResponse(response);
                        iDepositView.getServicePhone(response.getData());
                    }

                    //相应失败
                    @Override
                    public void onResponseError(HttpResult<ServicePhoneBean> response) {
                        super.onResponseError(response);
                        // The empty default sends a missing cache entry to the toast branch. A
                        // stored string that is not valid ServicePhoneBean JSON makes Gson throw
                        // JsonSyntaxException.
                        String kefuinfo = SpUtils.getData(MyApplication.getContext(), "kefuinfo", "").toString();
                        if (!TextUtils.isEmpty(kefuinfo)) {
                            final Gson gson = new Gson();
                            ServicePhoneBean servicePhoneBean = gson.fromJson(kefuinfo, ServicePhoneBean.class);
                            iDepositView.getServicePhone(servicePhoneBean);
                        } else {
                            // Only this server-side failure, with nothing cached, shows the
                            // server's message as a toast.
                            ToastUtils.showShort(response.getMsg() );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport or parsing failure uses the same cache fallback, but shows
                        // nothing extra when the cache is empty.
                        String kefuinfo = SpUtils.getData(MyApplication.getContext(), "kefuinfo", "").toString();
                        if (!TextUtils.isEmpty(kefuinfo)) {
                            final Gson gson = new Gson();
                            ServicePhoneBean servicePhoneBean = gson.fromJson(kefuinfo, ServicePhoneBean.class);
                            iDepositView.getServicePhone(servicePhoneBean);
                        }
                    }
                });
    }

    /**
     *    押金退款
     */
    public void depositRefund() {
        // Sends the DEPOSITREFUND request and gives the view the full reply so it can read the
        // server's message.
        subscribeToRequest(retrofitrx.create(ConsumRetrofit.class)
                .depositRefund(Api.DEPOSITREFUND, token))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> response) {
                        super.onResponse(response);
                        iDepositView.depositRefund(response);
                    }
                });
    }

    /**
     * 押金充值成功回调
     * @param payOrderNo
     * @param payStatus
     */
    public void depositPayCallback(final String payOrderNo,final String payStatus) {
        // payOrderNo and payStatus are sent as given. The view receives the full reply from
        // onNext, not from onResponse.
        subscribeToRequest(retrofitrx.create(ConsumRetrofit.class)
                .depositPayCallback(Api.DEPOSITPAYCALLBACK, token, payOrderNo,payStatus))
                .subscribe(new MyCallBack<String>(this) {

                    @Override
                    public void onNext(HttpResult<String> response) {
                        super.onNext(response);
                        iDepositView.depositPayCallback(response);
                    }
                });
    }

    public void getMyWallet() {
        // Loads the wallet; only the MyWalletBean data is passed to the view, from onNext.
        subscribeToRequest(retrofitrx.create(MyWalletRetrofit.class)
                .getMyWwallet(Api.GETWALLET, token))
                .subscribe(new MyCallBack<MyWalletBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<MyWalletBean> response) {
                        super.onNext(response);
                        iDepositView.getMyWallet(response.getData());
                    }
                });
    }
}
