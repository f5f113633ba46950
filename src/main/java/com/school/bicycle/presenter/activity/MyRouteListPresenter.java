/*
 * Requests one page of the user's ride history and forwards the full HttpResult to the view's
 * getroteList callback.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.MyRouteListRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyRouteListBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IMyRouteListView;
import com.school.bicycle.utils.LogUtils;

import java.util.List;

public class MyRouteListPresenter extends BasePresenter{
    private IMyRouteListView iMyRouteListView;
    public MyRouteListPresenter(IMyRouteListView iMyRouteListView) {
        super(iMyRouteListView);
        this.iMyRouteListView = iMyRouteListView;
    }
    /**
     * page is passed straight through with no bounds check, so the caller tracks which page to ask
     * for next.
     */
    public void getMyRouteList(int page) {
        subscribeToRequest(retrofitrx.create(MyRouteListRetrofit.class).getMyRouteList(Api.GETMYROUTE, token, page))
                .subscribe(new MyCallBack<List<MyRouteListBean>>(this) {
                    @Override
                    public void onResponse(HttpResult<List<MyRouteListBean>> result) {
                        super.onResponse(result);
                        // The log line reads getData().size() before the view is called, so the
                        // view is reached only after the data list has been dereferenced.
                        LogUtils.i("text", "result  : " + result.getData().size());
                        iMyRouteListView.getroteList(result);
                    }
                });
    }
}
