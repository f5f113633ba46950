/*
 * Share-income detail screen: it lists income records fetched page by page from
 * shareIncomepresenter into a RecyclerView and shows the withdrawable share income. init requests
 * page 1 and shows the figure passed in the Intent. onResume then asks for the wallet, so
 * getMyWallet can replace that figure, and share_income is what the button hands to DrawActivity.
 * getShareList merges each response into listBeans and the adapter according to page, and steps
 * page back when a later page comes back empty.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.model.net.bean.ShareIncomeBean;
import com.school.bicycle.ui.adapter.ShareIncomAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IShareIncomeView;
import com.school.bicycle.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 共享明细
 */
public class ShareIncomeActivity extends BaseToolActivity implements IShareIncomeView {

    RecyclerView rvSharelist;
    Button btnTochange;
    BGARefreshLayout rlRefresh;
    TextView tvTxyue;

    private List<ShareIncomeBean> listBeans = new ArrayList<>();
    private ShareIncomAdapter shareIncomAdapter;
    /**
     * page counts from 1; above 1 a response is appended, and at 1 it replaces the list.
     */
    private int page = 1;
    private int sumpage;
    private BigDecimal share_income;//	共享收益
    private MyWalletBean myWalletBean;
    /**
     * true when the wallet's zfb_status is 1 or 2; onActivityResult may overwrite it.
     */
    private boolean isbind = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_income);
        ButterKnife.inject(this);
        //注入
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
    }

    private void init() {
        setTitleText("共享明细");
        Intent intent = getIntent();
        share_income = (BigDecimal) intent.getSerializableExtra("share_income");
        myWalletBean = (MyWalletBean) intent.getSerializableExtra("myWalletBean");
        showLoading();
        shareIncomepresenter.getShareList(page);
        // String concatenation renders a missing "share_income" extra as the text "null".
        tvTxyue.setText("" + share_income);
        // Only statuses 1 and 2 set isbind; any other value, including 0, leaves it false.
        if (myWalletBean.getZfb_status() == 1 || myWalletBean.getZfb_status() == 2) {
            isbind = true;
        } else {
            isbind = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first show and on every return to the screen, so coming back from
        // DrawActivity refreshes the figure.
        shareIncomepresenter.getMyWallet();
    }

    @Override
    public void getShareList(HttpResult<List<ShareIncomeBean>> shareIncomeBeans) {
        dismissLoading();
        LayoutInflater.from(this).inflate(R.layout.head_share, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSharelist.setLayoutManager(layoutManager);
        if (shareIncomeBeans.getStatus()==200){
            // Integer division: a count of 45 gives 2, and 19 gives 0.
            sumpage = shareIncomeBeans.getCount() / 20;
            if (rlRefresh != null) {
                rlRefresh.endLoadingMore();
                rlRefresh.endRefreshing();
                // An empty page 1 changes nothing: no adapter is set and earlier rows stay. An
                // empty later page steps page back by one and toasts that there is no more data.
                if (shareIncomeBeans.getData().size() > 0) {
                    rlRefresh.setVisibility(View.VISIBLE);
                    if (page > 1) {
                        // Appends to the existing adapter, so page 1 must have installed
                        // shareIncomAdapter before any later page arrives.
                        shareIncomAdapter.addData(shareIncomeBeans.getData());
                        listBeans.addAll(shareIncomeBeans.getData());
                    } else {
                        // Page 1 keeps the response list itself as listBeans and builds a fresh
                        // adapter, discarding earlier rows.
                        listBeans = shareIncomeBeans.getData();
                        shareIncomAdapter = new ShareIncomAdapter(shareIncomeBeans.getData());
                        rvSharelist.setAdapter(shareIncomAdapter);
                    }
                } else {
                    if (page > 1) {
                        page = page - 1;
                        ToastUtils.showShort("没有更多数据了");
                    }
                }
            }
        }else{
            // Any status other than 200 installs an empty adapter, which clears earlier rows, ends
            // the indicators and steps an advanced page back.
            List<ShareIncomeBean> list=new ArrayList<>();
            shareIncomAdapter = new ShareIncomAdapter(list);
            rvSharelist.setAdapter(shareIncomAdapter);
            if (rlRefresh != null) {
                rlRefresh.endLoadingMore();
                rlRefresh.endRefreshing();
            }
            if (page > 1) {
                page = page - 1;
            }
        }
    }

    @Override
    public void getMyWallet(MyWalletBean myWalletBean) {
        tvTxyue.setText(myWalletBean.getShare_income().toString());
        // share_income is replaced along with the label, so the button passes the latest value to
        // DrawActivity.
        share_income = myWalletBean.getShare_income();
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.btn_tochange:
                intent.setClass(this, DrawActivity.class);
                intent.putExtra("share_income",share_income);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Umeng share API first; request 1010 with RESULT_OK
        // reads the "isbind" extra and then opens DrawActivity with share_income, as the button
        // does.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1010) {
            isbind = (Boolean) data.getSerializableExtra("isbind");
            Intent intent = new Intent();
            intent.setClass(this, DrawActivity.class);
            intent.putExtra("share_income",share_income);
            startActivity(intent);
        }
    }
}
