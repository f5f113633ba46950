/*
 * Shows the user's trips as a paged list with pull-to-refresh and load-more. onCreate binds the
 * views, injects dependencies and requests page 1. The presenter answers through getroteList,
 * which builds the adapter for page 1, appends later pages and adds a no-more footer at the last
 * page. The refresh callbacks and the response handler share page and sumpage: the callbacks move
 * page before each request, and the handler steps it back when a later page fails or comes back
 * empty.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyRouteListBean;
import com.school.bicycle.ui.adapter.MyRouteListAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IMyRouteListView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRouteListActivity extends BaseToolActivity implements IMyRouteListView, BGARefreshLayout.BGARefreshLayoutDelegate {
    LinearLayout llMyrouteempty;
    RecyclerView rvMuroute;
    BGARefreshLayout rlRouteRefresh;
    private MyRouteListAdapter myRouteListAdapter;
    /**
     * Page number of the latest request, starting at 1. Load-more moves it ahead and
     * pull-to-refresh resets it.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response. It stays 0 until one arrives, so a
     * load-more before then finds no page to fetch.
     */
    private int sumpage;
    private List<MyRouteListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_route_list);
        // Binding and injection both run before init, because init uses the refresh layout and the
        // presenter they set.
        ButterKnife.inject(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        setTitleText("我的行程");
        myRouteListPresenter.getMyRouteList(page);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        rlRouteRefresh.setDelegate(this);
        rlRouteRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rlRouteRefresh.setIsShowLoadingMoreView(true);
    }


    /**
     * Handles one page of results. Any status other than 200 is dropped: the indicators are ended
     * and an advanced page is stepped back.
     */
    @Override
    public void getroteList(HttpResult<List<MyRouteListBean>> listBean) {
        dismissLoading();
        if (listBean.getStatus() == 200) {
            // Pages hold 20 items: a count of 45 gives ceil(2.25) = 3, a count of 40 gives 2, and
            // a count of 0 gives 0.
            sumpage = (int) Math.ceil(((float) listBean.getCount() / 20));
            // The layout field is null only after the bound views are cleared, and then all list
            // updates are skipped.
            if (rlRouteRefresh != null) {
                rlRouteRefresh.endLoadingMore();
                rlRouteRefresh.endRefreshing();
                if (listBean.getData().size() > 0) {
                    llMyrouteempty.setVisibility(View.GONE);
                    rlRouteRefresh.setVisibility(View.VISIBLE);
                    // Later pages are appended to the existing adapter. Page 1, including a
                    // pull-to-refresh, replaces both the layout manager and the adapter.
                    if (page > 1) {
                        myRouteListAdapter.addData(listBean.getData());
                        LogUtils.i("text", "listBeans.getData  :  " + listBean.getData().size());
                        LogUtils.i("text", "listBeans  :  " + listBeans.size());
                    } else {
                        listBeans = listBean.getData();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        rvMuroute.setLayoutManager(linearLayoutManager);
                        myRouteListAdapter = new MyRouteListAdapter(listBean.getData());
                        rvMuroute.setAdapter(myRouteListAdapter);

                    }
                    // The no-more footer is added when the last page arrives; with sumpage 3, that
                    // is when page 3 comes back.
                    if (sumpage == page) {
                        View view = LayoutInflater.from(MyRouteListActivity.this).inflate(R.layout.foot_nomore, null, false);
                        myRouteListAdapter.addFooterView(view);
                    }
                } else {
                    // An empty later page undoes the advance made by load-more. An empty first
                    // page hides the list and shows the empty view instead.
                    if (page > 1) {
                        page = page - 1;
                        ToastUtils.showShort("没有更多数据了");
                    } else {
                        rlRouteRefresh.setVisibility(View.GONE);
                        llMyrouteempty.setVisibility(View.VISIBLE);

                    }
                }
            }
            // The listener is set again after every successful response, so a newly built adapter
            // also gets it.
            if (myRouteListAdapter != null) {
                myRouteListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        intent.setClass(MyRouteListActivity.this, MyRouteDetailActivity.class);
                        // The route order is read from listBeans, and the whole bean from the
                        // adapter's own data at the same position.
                        intent.putExtra("route_order", listBeans.get(position).getRoute_order());
                        intent.putExtra("MyRouteListBean", (MyRouteListBean) adapter.getData().get(position));
                        startActivity(intent);
                    }
                });
            }
        } else {
            if (rlRouteRefresh != null) {
                rlRouteRefresh.endLoadingMore();
                rlRouteRefresh.endRefreshing();
            }
            if (page > 1) {
                page = page - 1;
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        showProgress();
        // Resetting to 1 makes the response take the page-1 branch and rebuild the list from
        // scratch.
        page = 1;
        myRouteListPresenter.getMyRouteList(page);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Advance first, then undo if past the end. With sumpage 3 and page 3, page becomes 4,
        // fails the check and returns to 3, and false reports that nothing was requested.
        page++;
        if (page <= sumpage) {
            showProgress();
            myRouteListPresenter.getMyRouteList(page);
            return true;
        } else {
            page = page - 1;
            return false;
        }
    }

    public void onViewClicked() {
        finish();
    }
}
