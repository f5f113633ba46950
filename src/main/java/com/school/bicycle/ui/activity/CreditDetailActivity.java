/*
 * Shows the user's credit score and level from the launching intent, then pages through credit
 * detail records into a list with pull-to-refresh and load-more. init sends the first page request
 * through creditDetailPresenter, and the presenter answers through getcreditDetail, which works
 * out the total page count, builds or extends the adapter, and marks the last page with a footer.
 * The page and sumpage fields are shared between that callback and the two refresh delegate
 * methods, which move page forward, reset it, or roll it back. Taps on the three info rows open
 * WebViewActivity with a page address that carries the stored user id.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.model.net.bean.CreditDetailBean;
import com.school.bicycle.model.net.bean.CreditDetailListBea;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.adapter.CreditAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.ICreditDetailView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 信用分 详情页面
 */

public class CreditDetailActivity extends BaseActivity implements ICreditDetailView, BGARefreshLayout.BGARefreshLayoutDelegate {

    // bound by CreditDetailActivity$$ViewInjector
    RecyclerView rvCredit;
    BGARefreshLayout rlRefresh;
    TextView tvScore;
    LinearLayout llScore;
    TextView tvScoretype;
    TextView tvContext;
    private BigDecimal score;
    private String creditScoreLevel;
    private List<CreditDetailBean> creditlist;
    private CreditAdapter creditAdapter;
    private String userid;
    /**
     * One-based number of the page requested most recently; the refresh callbacks change it before
     * each request.
     */
    private int page = 1;
    /**
     * Total page count, derived from the record count in the latest response at 20 records per
     * page.
     */
    private int sumpage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_detail);
        // Binds the view fields that init reads, so it must come before init.
        ButterKnife.inject(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
        userid = SpUtils.getData(CreditDetailActivity.this, "userId", "").toString();
    }


    /**
     * 初始化视图
     */
    private void init() {
        Intent intent = getIntent();
        score = (BigDecimal) intent.getSerializableExtra("score");
        creditScoreLevel = (String) intent.getSerializableExtra("creditScoreLevel");
        setTitleText("规范分详情");
        // Only the level string "0" gets the orange background and poor-behaviour label; any other
        // value, including a missing extra, gets green, because TextUtils.equals compares null
        // without throwing.
        if (TextUtils.equals(creditScoreLevel, "0")) {
            llScore.setBackgroundResource(R.mipmap.credit_orange);
            tvScoretype.setText("行为不佳");
        } else {
            llScore.setBackgroundResource(R.mipmap.credit_green);
            tvScoretype.setText("行为良好");
        }
        //设置字体样式
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        tvScore.setText(score.toString());
        tvScore.setTypeface(typeface);
        showLoading();
        creditDetailPresenter.getcreditDetail(page);
        initRefreshLayout();

    }


    @Override
    public void getcreditDetail(HttpResult<CreditDetailListBea> creditDetailListBea) {
        dismissLoading();
        tvContext.setText(creditDetailListBea.getData().getDepositFreeDescription());
        // Divides with a float so partial pages round up: a count of 45 gives 2.25 and ceil makes
        // 3 pages, while 40 gives exactly 2; a count of 0 gives 0 pages.
        float sumpage_ful = creditDetailListBea.getCount() / 20f;
        LogUtils.i("text", "sumpage / :  " + sumpage_ful);
        sumpage = (int) Math.ceil(sumpage_ful);
        LogUtils.i("text", "sumpage  :  " + sumpage);
        if (rlRefresh != null) {
            // Both end calls run whichever action started the request, so neither the refresh
            // header nor the load-more footer stays spinning.
            rlRefresh.endLoadingMore();//加载完毕
            rlRefresh.endRefreshing();//下拉结束
            if (creditDetailListBea.getData().getXyxCreditDetaileds().size() > 0) {
                rlRefresh.setVisibility(View.VISIBLE);
                // Later pages are appended to the existing adapter; page 1 replaces the list with
                // a new adapter, which also drops any footer left from an earlier pass.
                if (page > 1) {
                    creditAdapter.addData(creditDetailListBea.getData().getXyxCreditDetaileds());
                } else {
                    creditlist = creditDetailListBea.getData().getXyxCreditDetaileds();
                    //适配器
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    rvCredit.setLayoutManager(layoutManager);
                    creditAdapter = new CreditAdapter(creditDetailListBea.getData().getXyxCreditDetaileds(), this);
                    rvCredit.setAdapter(creditAdapter);
                }
                // The no-more footer is added once the current page reaches the total, e.g. on
                // page 3 of 3, or on page 1 when sumpage came out as 0 or 1.
                if (sumpage <= page) {
                    View foot = LayoutInflater.from(this).inflate(R.layout.foot_nomore, null, false);
                    creditAdapter.addFooterView(foot);
                }
            } else {
                // An empty page after the first rolls page back, so the next load-more asks for
                // the same number again; an empty first page hides the whole list.
                if (page > 1) {
                    page = page - 1;
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    rlRefresh.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * A single handler for every bound click; the intent is built once and only given a target and
     * an extra in the three info-row cases.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_state:
                intent.setClass(CreditDetailActivity.this, WebViewActivity.class);
                // The user id goes after a '#' fragment marker on the base address, and
                // WebViewActivity receives it under the "weburl" extra.
                intent.putExtra("weburl", Api.CREDITSTATE + "#" + userid);
                startActivity(intent);
                break;
            case R.id.ll_add:
                intent.setClass(CreditDetailActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", Api.CREDITADD + "#" + userid);
                startActivity(intent);
                break;
            case R.id.ll_sub:
                intent.setClass(CreditDetailActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", Api.CREDITSUB + "#" + userid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 sends the response down the rebuild branch of getcreditDetail rather than
        // the append branch.
        page = 1;
        creditDetailPresenter.getcreditDetail(page);//向服务器请求数据
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is incremented before the check and undone on failure. With sumpage 3 and page 3 it
        // becomes 4, fails the test, drops back to 3, and false tells the layout that no load is
        // starting.
        page++;
        if (page <= sumpage) {
            showProgress();
            creditDetailPresenter.getcreditDetail(page);//再次向服务器请求数据
            return true;
        } else {
            page = page - 1;
            return false;
        }

    }


    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        //设置刷新加载控件
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);//mContext和是否支持上拉加载更多
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }


}
