/*
 * Fetches the monthly card list for the privilege-card screen. getMouthCard requests it with the
 * inherited token through PrivilegeCardRetrofit and gives the whole HttpResult, list included, to
 * the IPrivilegeCardView set in the constructor.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.PrivilegeCardRetrofit;
import com.school.bicycle.model.net.bean.CardListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IPrivilegeCardView;

import java.util.List;

/**
 * 特权卡
 */
public class PrivilegeCardPresenter extends BasePresenter {

    private IPrivilegeCardView iPrivilegeCardView;

    public PrivilegeCardPresenter(IPrivilegeCardView iBasePtaView) {
        super(iBasePtaView);
        this.iPrivilegeCardView = iBasePtaView;
    }

    //获取月卡列表
    public void getMouthCard() {
        subscribeToRequest(retrofitrx.create(PrivilegeCardRetrofit.class).getCardList(Api.GETMOUTHCARDLIST, token))
                .subscribe(new MyCallBack<List<CardListBean>>(this) {
                    @Override
                    public void onResponse(HttpResult<List<CardListBean>> response) {
                        super.onResponse(response);
                        // The full wrapper is forwarded, so the view receives the message as well
                        // as the list.
                        iPrivilegeCardView.getCardList(response);
                    }
                });
    }
}
