/*
 * Backs the wallet screen with three server calls: the balance summary, a paged list of balance
 * changes, and redemption of a recharge card number. Each builds its request from the inherited
 * retrofitrx and token, runs it through subscribeToRequest, and reports to the view through a
 * MyCallBack. The calls share no state here, so they may be issued in any order or at the same
 * time.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.MyWalletRetrofit;
import com.school.bicycle.model.net.bean.ChangeListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IMyWalletView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyWalletPresenter extends BasePresenter{
    private IMyWalletView iMyWalletView;
    public MyWalletPresenter(IMyWalletView iMyWalletView) {
        super(iMyWalletView);
        this.iMyWalletView = iMyWalletView;
    }
    /**
     * Fetches one page of balance change records; the view gets the whole HttpResult from onNext,
     * so any paging decision based on the list or message is made in the view.
     */
    public void getChangeList(int page){
        subscribeToRequest(retrofitrx.create(MyWalletRetrofit.class).getChangeList(Api.GETCHANGELIST,token,page))
                .subscribe(new MyCallBack<List<ChangeListBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(HttpResult<List<ChangeListBean>> result) {
                        super.onNext(result);
                        iMyWalletView.getChangeList(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }
    /**
     * The view receives only getData(), the MyWalletBean, through onNext; the onSubscribe and
     * onError overrides just defer to MyCallBack.
     */
    public void getMyWallet(){
        subscribeToRequest(retrofitrx.create(MyWalletRetrofit.class).getMyWwallet(Api.GETWALLET,token))
                .subscribe(new MyCallBack<MyWalletBean>(this) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(HttpResult<MyWalletBean> result) {
                        super.onNext(result);
                        iMyWalletView.getMyWallet(result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Submits a card number for recharge; the HttpResult is forwarded from onResponse, so the view
     * decides what to show from the server's status and message.
     */
    public void reChargeCard(String cardNumber){
        subscribeToRequest(retrofitrx.create(MyWalletRetrofit.class).reChargeCard(Api.RECHARGECARD,token,cardNumber))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        super.onResponse(result);
                        iMyWalletView.reChargeCard(result);
                    }
                });
    }

}
