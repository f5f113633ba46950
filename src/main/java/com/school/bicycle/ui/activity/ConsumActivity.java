/*
 * Shows the user's consumption records page by page, with pull-to-refresh and load-more, and
 * offers a deposit refund behind a confirm dialog. page holds the page last requested and sumpage
 * the page count from the last successful response. The refresh delegate methods move page and
 * call consumPresenter.getConsumList. getConsumList then either replaces the adapter for page 1 or
 * appends to it for later pages. A failed or empty later page steps page back, so the next
 * load-more asks for the same page again.
 */
package com.school.bicycle.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.ConsumBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.adapter.ConsumAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IConsumView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsumActivity extends BaseToolActivity implements IConsumView, BGARefreshLayout.BGARefreshLayoutDelegate {

    // Views are bound by ConsumActivity$$ViewInjector
    RecyclerView rvConsumlist;
    Button btnRefund;
    BGARefreshLayout rlRefresh;
    LinearLayout llConsumempty;

    private String balance;
    private ConsumAdapter consumAdapter;
    /**
     * page is 1-based and is only reset to 1 by a pull-to-refresh.
     */
    private int page = 1;
    /**
     * sumpage is 0 until a successful response arrives, so any load-more before then is refused.
     */
    private int sumpage;
    private List<ConsumBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consum);
        ButterKnife.inject(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        // The extra must be a String, or this cast fails.
        balance = (String) getIntent().getSerializableExtra("balance");

        initRefreshLayout();
        setTitleText("消费明细");
        showProgress();
        consumPresenter.getConsumList(page);
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void getConsumList(HttpResult<List<ConsumBean>> listHttpResult) {
        View headView = LayoutInflater.from(this).inflate(R.layout.head_share, null);
        // On status 200, sumpage is recomputed from the total count. For example, 45 records give
        // ceil(45 / 20f) = ceil(2.25) = 3 pages; the float divisor keeps the fraction that integer
        // division would drop.
        if (listHttpResult.getStatus() == 200) {
            View footView = null;
            // 20 records per page
            sumpage = (int) Math.ceil(listHttpResult.getCount() / 20f);
            LogUtils.i("text", "sumpage / :  " + sumpage);
            // The null check skips every view update if the bound views have been cleared by
            // ConsumActivity$$ViewInjector.reset.
            if (rlRefresh != null) {
                rlRefresh.endLoadingMore();
                rlRefresh.endRefreshing();
                if (listHttpResult.getData().size() > 0) {
                    llConsumempty.setVisibility(View.GONE);
                    rlRefresh.setVisibility(View.VISIBLE);
                    // Later pages append to the existing adapter. Page 1, including after a
                    // pull-to-refresh, replaces the adapter with a new one built on the response
                    // list.
                    if (page > 1) {
                        consumAdapter.addData(listHttpResult.getData());
                    } else {
                        listBeans = listHttpResult.getData();
                        LinearLayoutManager linearLayoutManagerconsum = new LinearLayoutManager(this);
                        rvConsumlist.setLayoutManager(linearLayoutManagerconsum);
                        consumAdapter = new ConsumAdapter(listHttpResult.getData());
                        rvConsumlist.setAdapter(consumAdapter);
                    }

                    // The no-more footer is added once the page just loaded is the last one; with
                    // 3 pages it appears when page 3 arrives.
                    if (sumpage == page) {
                        footView = LayoutInflater.from(this).inflate(R.layout.foot_nomore, null, false);
                        consumAdapter.addFooterView(footView);
                    }

                } else {
                    // An empty later page undoes the increment from load-more, so the next
                    // load-more asks for the same page. An empty first page shows the empty layout
                    // instead of the list.
                    if (page > 1) {
                        page = page - 1;
                        ToastUtils.showShort("没有更多数据了");
                    } else {
                        llConsumempty.setVisibility(View.VISIBLE);
                        rlRefresh.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (rlRefresh != null) {
                rlRefresh.endLoadingMore();
                rlRefresh.endRefreshing();
            }
            // On a non-200 status a later page is also stepped back, while page 1 stays as it is.
            if (page > 1) {
                page = page - 1;
            }
        }
        // Progress and the refresh and load-more indicators end for any status.
        hideProgress();
    }

    @Override
    public void depositRefund(HttpResult<String> httpResult) {
        hideProgress();
        ToastUtils.showShort(httpResult.getMsg());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refund:
                // The refund request is sent only from the confirm button, and cancel just closes
                // the dialog. The progress shown on confirm is hidden in depositRefund.
                new CustomDialog(this).setTitle("提示")
                        .setContent("退还押金会清空账户优惠券，是否继续退还押金")
                        .setConfirmText("确定").setCancelText("取消")
                        .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                                showProgress();
                                consumPresenter.depositRefund();
                            }
                        }).show();
                break;
            case R.id.ll_titleleft:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts at page 1.
        page = 1;
        consumPresenter.getConsumList(page);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances first, then rolls back if past sumpage. For example, with sumpage 3 and page 3,
        // page becomes 4, goes back to 3, and false is returned so the layout does not start
        // loading more.
        page += 1;
        if (page > sumpage) {
            page = page - 1;
            return false;
        }
        showProgress();
        consumPresenter.getConsumList(page);
        return true;
    }

}
