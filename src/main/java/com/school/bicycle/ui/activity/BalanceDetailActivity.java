/*
 * Shows the wallet's balance records one page at a time. onCreate binds the views and injects
 * balanceDetailPresenter, then init shows the amount from the "balance" extra and asks for page 1.
 * The presenter answers through getBalanceDetails, which builds the adapter for page 1 and appends
 * later pages. page and sumpage are the shared state: pull-down resets page to 1, load-more moves
 * it forward only while it is below sumpage, and a failed or empty later page steps it back so the
 * next load-more asks for that page again.
 */
package com.school.bicycle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.BalanceDetailBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.adapter.BalanceDetailAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IBalanceDetailView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.List;

/**
 * Wallet balance records with pull-to-refresh and paged load-more, started from MyWallet's balance.
 */
public class BalanceDetailActivity extends BaseToolActivity implements IBalanceDetailView, BGARefreshLayout.BGARefreshLayoutDelegate {

    RecyclerView rvBalancelist;
    BGARefreshLayout rlRefresh;
    LinearLayout llBalanceempty;
    TextView tvBalance;

    private BalanceDetailAdapter balanceDetailAdapter;
    private int page = 1;
    private int sumpage;
    /**
     * Page size sent with each request; it is also used to turn the total count into a page count.
     */
    private static final int ROWS = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        // BaseActivity injected with its own static type; this binds the presenter to this view.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        rvBalancelist = (RecyclerView) findViewById(R.id.rv_balancelist);
        rlRefresh = (BGARefreshLayout) findViewById(R.id.rl_refresh);
        llBalanceempty = (LinearLayout) findViewById(R.id.ll_balanceempty);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        findViewById(R.id.ll_titleleft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        init();
    }

    private void init() {
        // The extra is read as a Serializable and cast to String, so a missing extra gives null
        // and the label keeps its layout text.
        String balance = (String) getIntent().getSerializableExtra("balance");
        if (!TextUtils.isEmpty(balance)) {
            tvBalance.setText(balance + "元");
        }
        setTitleText("余额明细");
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
        showProgress();
        balanceDetailPresenter.getBalanceDetails(page, ROWS);
    }

    @Override
    public void getBalanceDetails(HttpResult<BalanceDetailBean> result) {
        hideProgress();
        // Both ends are called because the reply may answer either a pull-down refresh or a
        // load-more.
        rlRefresh.endLoadingMore();
        rlRefresh.endRefreshing();
        // MyCallBack has already told the user about any other status.
        if (result.getStatus() != 200) {
            // Undo the increment made by load-more, so the page that failed is asked for again
            // next time.
            if (page > 1) {
                page = page - 1;
            }
            return;
        }
        // Float division before ceil rounds a partial page up: count 45 gives 45/20 = 2.25, so
        // sumpage is 3; count 0 gives sumpage 0, and load-more then stops at once.
        sumpage = (int) Math.ceil(result.getCount() / (float) ROWS);
        LogUtils.i("text", "sumpage / :  " + sumpage);
        // Null data or a null list falls through to the empty branches below.
        List<BalanceDetailBean.BalanceRecordsBean> records = result.getData() == null ? null : result.getData().getBalanceRecords();
        if (records != null && records.size() > 0) {
            llBalanceempty.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.VISIBLE);
            if (page > 1) {
                balanceDetailAdapter.addData(records);
            } else {
                // Page 1, from the first load or a pull-down, replaces the adapter so the rows
                // shown before are dropped.
                rvBalancelist.setLayoutManager(new LinearLayoutManager(this));
                balanceDetailAdapter = new BalanceDetailAdapter(records);
                rvBalancelist.setAdapter(balanceDetailAdapter);
            }
            // The footer marks the last page; with count 45 it is added when page 3 arrives.
            if (sumpage == page) {
                balanceDetailAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.foot_nomore, null, false));
            }
        } else if (page > 1) {
            // An empty later page keeps the rows already shown and steps page back.
            page = page - 1;
            ToastUtils.showShort("没有更多数据了");
        } else {
            // An empty first page swaps the refresh layout for the empty placeholder, so pull-down
            // is no longer reachable on this screen.
            llBalanceempty.setVisibility(View.VISIBLE);
            rlRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh starts again at page 1 without the progress view, because the refresh header is
        // already showing.
        page = 1;
        balanceDetailPresenter.getBalanceDetails(page, ROWS);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load starts; with sumpage 3 this happens once
        // page 3 is shown.
        if (page >= sumpage) {
            return false;
        }
        page += 1;
        showProgress();
        balanceDetailPresenter.getBalanceDetails(page, ROWS);
        return true;
    }
}
