/*
 * Feeds the share-income screen with two independent calls that use the inherited token: the paged
 * income list through ShareIncomeRetrofit and the wallet balance through MyWalletRetrofit. Both
 * subscribe MyCallBack and report to the IShareIncomeView held since construction, in onNext after
 * the super hook. The list goes to the view as the whole HttpResult; the wallet goes as its data
 * only.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.MyWalletRetrofit;
import com.school.bicycle.httputils.retrofit.ShareIncomeRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.model.net.bean.ShareIncomeBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IShareIncomeView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 分享收益
 */
public class ShareIncomepresenter extends BasePresenter {

    private IShareIncomeView iShareIncomeView;

    public ShareIncomepresenter(IShareIncomeView iBasePtaView) {
        super(iBasePtaView);
        this.iShareIncomeView = iBasePtaView;
    }

    //获取分享收益列表
    public void getShareList(int page) {
        // Here page comes before token in the argument list and is sent unchanged. This callback
        // is built with an extra argument, 700000, which the wallet call does not pass.
        subscribeToRequest(retrofitrx.create(ShareIncomeRetrofit.class).getShareList(Api.GETSHARELIST, page, token))
                .subscribe(new MyCallBack<List<ShareIncomeBean>>(this, 700000) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<List<ShareIncomeBean>> httpResult) {
                        super.onNext(httpResult);
                        // The whole wrapper is forwarded, so the view gets the list and its status
                        // together.
                        iShareIncomeView.getShareList(httpResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //我的余额
    public void getMyWallet() {
        subscribeToRequest(retrofitrx.create(MyWalletRetrofit.class).getMyWwallet(Api.GETWALLET, token))
                .subscribe(new MyCallBack<MyWalletBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<MyWalletBean> httpResult) {
                        super.onNext(httpResult);
                        // Only the balance bean is forwarded to the view.
                        iShareIncomeView.getMyWallet(httpResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
