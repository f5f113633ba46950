/*
 * Sends an account and a name with the inherited token to Api.BINDINGALPACCOUNT. After the base
 * onResponse handling, the full HttpResult goes to IBindZFBAView.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.MyWalletRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IBindZFBAView;

public class BindZFBAPresenter extends BasePresenter {

    private IBindZFBAView iBindZFBAView;

    public BindZFBAPresenter(IBindZFBAView iBindZFBAView) {
        super(iBindZFBAView);
        this.iBindZFBAView = iBindZFBAView;
    }

    public void BindZFBaccount(String account, String name) {
        // account and name are not checked here, so empty strings are sent unchanged.
        subscribeToRequest(retrofitrx.create(MyWalletRetrofit.class).BindZFBaccount(Api.BINDINGALPACCOUNT, token, account, name))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        super.onResponse(result);
                        iBindZFBAView.BindZFBaccount(result);
                    }
                });
    }

}
