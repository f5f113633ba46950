/*
 * Loads the plan-package list for the power-service screen. getSetMeal requests it from
 * PowerServiceListRetrofit with the inherited token and hands the list in the response's data to
 * the IPowerServiceListView supplied at construction.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.PowerServiceListRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.PowerServiceBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IPowerServiceListView;

import java.util.List;

/**
 * 套餐
 */
public class PowerServiceListPresent extends BasePresenter {

    private IPowerServiceListView iPowerServiceListView;

    public PowerServiceListPresent(IPowerServiceListView iBasePtaView) {
        super(iBasePtaView);
        this.iPowerServiceListView = iBasePtaView;
    }

    //获取套餐列表
    public void getSetMeal() {
        subscribeToRequest(retrofitrx.create(PowerServiceListRetrofit.class).getSetMeal(Api.GETBATTERY, token))
                .subscribe(new MyCallBack<List<PowerServiceBean>>(this) {
                    @Override
                    public void onResponse(HttpResult<List<PowerServiceBean>> response) {
                        super.onResponse(response);
                        // MyCallBack's onResponse runs first, then only the data list reaches the
                        // view.
                        iPowerServiceListView.getSetMeal(response.getData());
                    }
                });
    }
}
