/*
 * Presenter for the charging-service screen. Each public method sends one request through
 * subscribeToRequest, on a Retrofit interface built from the inherited retrofitrx, with the
 * inherited token and the caller's arguments. A MyCallBack then hands the reply to the matching
 * IChargServiceView method. Power exchange, replacement, open orders, unpaid fetches, payment and
 * cancellation use ChargServiceRetrofit or ByBikeRetrofit; wallet, service location and service
 * phone use MyWalletRetrofit and MainRetrofit. Every override calls its super method first, so
 * MyCallBack's own handling runs before the view is touched. If the service phone request fails,
 * the code falls back to a JSON copy kept in SpUtils under "kefuinfo".
 */
package com.school.bicycle.presenter.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.school.bicycle.MyApplication;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.ByBikeRetrofit;
import com.school.bicycle.httputils.retrofit.ChargServiceRetrofit;
import com.school.bicycle.httputils.retrofit.MainRetrofit;
import com.school.bicycle.httputils.retrofit.MyWalletRetrofit;
import com.school.bicycle.model.net.bean.FetchNoPayBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PowerOrderNotBean;
import com.school.bicycle.model.net.bean.ServiceLocationBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IChargServiceView;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

public class ChargServicePresent extends BasePresenter {


    /**
     * The same view object passed to super, kept with its own interface type so the
     * screen-specific callbacks can be called directly.
     */
    private IChargServiceView iChargServiceView;

    public ChargServicePresent(IChargServiceView proxyView) {
        super(proxyView);
        iChargServiceView = proxyView;
    }

    /**
     * Asks for the cost of a power exchange for the given power and exchange mode, sending
     * numberNo and pwd unchanged. Only the PowerOrderNotBean data part of the reply reaches the
     * view.
     */
    public void getPowerExchangeMoney(final int power, final int exchageMode, final String numberNo, final String pwd){
        subscribeToRequest(retrofitrx.create(ChargServiceRetrofit.class)
                .getPowerExchangeMoney(Api.POWEREXCHANGEMONY, token, power, exchageMode, numberNo,pwd)).subscribe(new MyCallBack<PowerOrderNotBean>(this) {
            @Override
            public void onResponse(HttpResult<PowerOrderNotBean> response) {
                super.onResponse(response);
                iChargServiceView.PowerExchangeMoney(response.getData());
            }
        });
    }

    /**
     * Places a replacement order; the view receives response.getMsg(), the server's message text,
     * not the String data field.
     */
    public void replaceOrder(final int type, final int orderType, final String diyBikePower, final String pwd){
        subscribeToRequest(retrofitrx.create(ChargServiceRetrofit.class)
                .replaceOrder(Api.REPLACEORDER, token, type, orderType, diyBikePower,pwd)).subscribe(new MyCallBack<String>(this) {
            @Override
            public void onResponse(HttpResult<String> response) {
                super.onResponse(response);
                iChargServiceView.replaceOrder(response.getMsg());
            }
        });
    }




    /**
     * Checks for a power order that is still open. The whole HttpResult goes to the view, so it
     * has getMsg() and the PowerOrderNotBean together.
     */
    public void powerOrderNotFinished(){
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .powerOrderNotFinished(Api.POWERNOFINISH, token)).subscribe(new MyCallBack<PowerOrderNotBean>(this) {
            @Override
            public void onResponse(HttpResult<PowerOrderNotBean> response) {
                super.onResponse(response);
                iChargServiceView.powerOrderNotFinished(response);
            }
        });
    }


    /**
     * Fetches what is still unpaid and passes only the FetchNoPayBean data to the view.
     */
    public void fetchNoPay(){
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .fetchNoPay(Api.FETCHNOPAY, token)).subscribe(new MyCallBack<FetchNoPayBean>(this) {
            @Override
            public void onResponse(HttpResult<FetchNoPayBean> response) {
                super.onResponse(response);
                iChargServiceView.fetchNoPay(response.getData());
            }
        });
    }


    /**
     * Pays for the order identified by orderNo with payMethod. notifyUrl and payPwd are forwarded
     * untouched to payForPowerm, and the full HttpResult with its PayOrderBean goes to
     * payFOrPower.
     */
    public void payForPower(final String payMethod, final long orderNo, final String notifyUrl, final String payPwd){
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .payForPowerm(Api.PAYFORPOWER, token,payMethod, orderNo, notifyUrl,payPwd)).subscribe(new MyCallBack<PayOrderBean>(this) {
            @Override
            public void onResponse(HttpResult<PayOrderBean> response) {
                super.onResponse(response);
                iChargServiceView.payFOrPower(response);
            }
        });
    }

    /**
     * The request carries only the token, so which power request is cancelled is decided on the
     * server; the full reply goes to the view.
     */
    public void cancelPower(){
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .cancelPower(Api.CANCELPOWER, token)).subscribe(new MyCallBack<String>(this) {
            @Override
            public void onResponse(HttpResult<String> response) {
                super.onResponse(response);
                iChargServiceView.cancelPower(response);
            }
        });
    }

    /**
     * 获取我的钱包信息
     */
    public void getMyWallet
    (){
        // Here the view call sits in onNext after super.onNext, not in onResponse as above, so
        // which replies reach the view depends on MyCallBack's onNext.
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
                        iChargServiceView.getMyWallet(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取客服中心服务地址
     */
    public void getServiceLocation
    (){
        // Same pattern as getMyWallet on the same MyWalletRetrofit interface, delivering the
        // ServiceLocationBean data from onNext.
        subscribeToRequest(retrofitrx.create(MyWalletRetrofit.class)
                .getServiceLocation(Api.GETSERVICELOCATION, token))
                .subscribe(new MyCallBack<ServiceLocationBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<ServiceLocationBean> response) {
                        super.onNext(response);
                        iChargServiceView.getServiceLocation(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * A successful reply goes straight to the view, while both failure paths below try the cached
     * copy before giving up.
     */
    public void getServicePhone(){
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
                        iChargServiceView.getServicePhone(response.getData());
                    }

                    //相应失败
                    @Override
                    public void onResponseError(HttpResult<ServicePhoneBean> response) {
                        super.onResponseError(response);
                        // Reads the cached JSON under "kefuinfo" with an empty default, so a
                        // missing entry takes the else branch instead of being parsed. A cached
                        // string that does not parse as ServicePhoneBean makes Gson throw
                        // JsonSyntaxException here.
                        String kefuinfo = SpUtils.getData(MyApplication.getContext(), "kefuinfo", "").toString();
                        if (!TextUtils.isEmpty(kefuinfo)) {
                            final Gson gson = new Gson();
                            ServicePhoneBean servicePhoneBean = gson.fromJson(kefuinfo, ServicePhoneBean.class);
                            iChargServiceView.getServicePhone(servicePhoneBean);
                        } else {
                            // No cached copy: only this server-side failure shows the server's
                            // message as a toast.
                            ToastUtils.showShort(response.getMsg() );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport or parsing failure: same cache fallback. With an empty cache,
                        // nothing is shown beyond whatever super.onError does.
                        String kefuinfo = SpUtils.getData(MyApplication.getContext(), "kefuinfo", "").toString();
                        if (!TextUtils.isEmpty(kefuinfo)) {
                            final Gson gson = new Gson();
                            ServicePhoneBean servicePhoneBean = gson.fromJson(kefuinfo, ServicePhoneBean.class);
                            iChargServiceView.getServicePhone(servicePhoneBean);
                        }
                    }
                });
    }





}
