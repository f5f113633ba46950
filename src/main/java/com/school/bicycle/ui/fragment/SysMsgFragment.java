/*
 * Shows the user's system messages as a paged list with pull-to-refresh and load-more, and opens a
 * screen picked by a message's jump type when it is tapped. onCreateView wires the presenter,
 * binds the layout once and requests page 1. The presenter answers through getMsg, which builds a
 * new adapter for page 1 or appends to it for later pages. The refresh callbacks reset or advance
 * the shared page counter before each request, and a cancelled payment reloads page 1.
 */
package com.school.bicycle.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.fragment.DaggerFragmentCommonConponent;
import com.school.bicycle.dagger.module.fragment.FragmentPresenterModule;
import com.school.bicycle.model.net.bean.MessageListBean;
import com.school.bicycle.ui.activity.AuthenticationActivity;
import com.school.bicycle.ui.activity.ByBikeActivity;
import com.school.bicycle.ui.activity.MyRouteDetailActivity;
import com.school.bicycle.ui.activity.MyWalletActivity;
import com.school.bicycle.ui.activity.PayActivity;
import com.school.bicycle.ui.activity.WebViewActivity;
import com.school.bicycle.ui.adapter.SysMsgAdapter;
import com.school.bicycle.ui.base.BaseFragment;
import com.school.bicycle.ui.iview.IMsgView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SysMsgFragment extends BaseFragment implements IMsgView,BGARefreshLayout.BGARefreshLayoutDelegate {

    RecyclerView rvMsg;

    LinearLayout llEmpty;
    BGARefreshLayout rlRefresh;

    private SysMsgAdapter sysMsgAdapter;

    /**
     * Page last requested. It is set to 1 by refresh and by a cancelled payment, raised by load
     * more, and lowered again when that page comes back empty.
     */
    private int page=1;

    /**
     * Holds the list delivered for page 1; the click listener reads the tapped message from it by
     * adapter position.
     */
    private List<MessageListBean> msglistg = new ArrayList<>();

    /**
     * Caches the inflated layout so a later onCreateView returns the same View without binding or
     * loading again.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every onCreateView call, before the cached-view check, so the presenter wiring
        // is redone even when the layout is reused.
        DaggerFragmentCommonConponent.builder()
                .fragmentPresenterModule(new FragmentPresenterModule(this))
                .build().in(this);

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sysmsg, container, false);
            ButterKnife.inject(this, view);
            init();
        }
        return view;
    }


    /**
     * The refresh layout is set up before the first request, so getMsg can end its states; the
     * loading indicator shown here is hidden in getMsg.
     */
    private void init() {
        initRefreshLayout();
        showLoading();
        msgPresenter.getMsg(page);
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void getMsg(List<MessageListBean> bean) {
        // The indicator is hidden first, so a null list only clears it and leaves the list as it
        // was.
        dissLoading();
        if (bean == null) {
            return;
        }

        // rlRefresh is null once the view injector's reset has run, so a late answer stops here
        // instead of touching unbound views.
        if (rlRefresh == null) {
            return;
        }
        rlRefresh.endLoadingMore();
        rlRefresh.endRefreshing();

        if (bean.size()>0){
            //数据
            llEmpty.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.VISIBLE);
            // Page 2 and above append to the existing adapter. Page 1 replaces msglistg and builds
            // a fresh layout manager and adapter, so a refresh discards what was shown.
            if (page>1){
                sysMsgAdapter.addData(bean);
                LogUtils.i("text","listBeans  :  "+ bean.size());
            }else {
                msglistg = bean;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rvMsg.setLayoutManager(linearLayoutManager);
                sysMsgAdapter = new SysMsgAdapter(bean, getActivity());
                rvMsg.setAdapter(sysMsgAdapter);
                sysMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        int msgJumpType = msglistg.get(position).getMsgJumpType();//跳转类型
//              跳转类型  0  H5页面
//              1  去支付 订单页面
//              2  骑车页面或行程详情页面
//              3  实名认证页面   未完成认证 也没有在认证中
//              4  我的钱包 页面
                        switch (msgJumpType) {
                            case 0:
                                // 打开WebView
                                if (!TextUtils.isEmpty(msglistg.get(position).getMsgTriggerUrl())) {
                                    intent.setClass(getActivity(), WebViewActivity.class);
                                    intent.putExtra("weburl", msglistg.get(position).getMsgTriggerUrl());
                                    startActivityForResult(intent, 1014);
                                }
                                break;
                            case 1://去支付 订单页面
                                // Passes leaseType 1 and the order number; request code 1012 lets
                                // onActivityResult reload the list if payment is cancelled.
                                intent.setClass(getActivity(), PayActivity.class);
                                intent.putExtra("leaseType", 1);
                                intent.putExtra("no", msglistg.get(position).getOrderNo());
                                startActivityForResult(intent, 1012);
                                break;
                            case 2://骑车页面或行程详情页面

                                // Without route parameters the order opens in ByBikeActivity with
                                // isScan 0; with them, the trip detail screen gets the route order
                                // and the whole parameter object.
                                if (msglistg.get(position).getGetMyRouteParam() == null) {
                                    intent.setClass(getActivity(), ByBikeActivity.class);
                                    intent.putExtra("no", msglistg.get(position).getOrderNo());
                                    intent.putExtra("isScan", 0);
                                } else {
                                    intent.setClass(getActivity(), MyRouteDetailActivity.class);
                                    intent.putExtra("route_order", msglistg.get(position).getGetMyRouteParam().getRoute_order());
                                    intent.putExtra("MyRouteListBean", msglistg.get(position).getGetMyRouteParam());
                                }
                                startActivity(intent);
                                break;
                            case 3://实名认证页面
                                // The stored status, default 0, becomes a string for comparison.
                                // "1" and "2" each show a toast and return without starting
                                // anything; any other value, such as the default 0, opens the
                                // verification screen.
                                String verify_status = "" + SpUtils.getData(getActivity(), "verify_status", 0);
                                if (TextUtils.equals(verify_status, "1")) {
                                    ToastUtils.showShort("您当前为已认证的状态");
                                    return;
                                }
                                if (TextUtils.equals(verify_status, "2")) {
                                    ToastUtils.showShort("您当前为认证中状态，请耐心等待");
                                    return;
                                }
                                intent.setClass(getActivity(), AuthenticationActivity.class);
                                startActivity(intent);
                                break;
                            case 4:
                                intent.setClass(getActivity(), MyWalletActivity.class);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
        }else {
            //无数据
            if (page > 1) {
                // An empty later page steps page back: a load more from 2 to 3 that finds nothing
                // leaves page at 2, so the next load more asks for 3 again. An empty first page
                // hides the list and shows the empty layout.
                page--;
                ToastUtils.showShort("没有更多数据了");
            } else {
                rlRefresh.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        msgPresenter.getMsg(page);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Raising page first makes getMsg take the append branch. Returning true keeps the footer
        // loading until getMsg calls endLoadingMore.
        page++;
        msgPresenter.getMsg(page);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("text","resultCode  :  "+ resultCode);
        LogUtils.i("text","requestCode  :  "+requestCode);
        // A resultCode of -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; other non-zero codes
        // do nothing here.
        if (resultCode!=0){
            //WebView 页面返回
            if (resultCode==-1){
                switch (requestCode) {
                    case 1014:
                        // The web page's result carries isfinish; when it is true, the hosting
                        // activity is finished too.
                        boolean isfinish = (Boolean)data.getSerializableExtra("isfinish");
                        LogUtils.i("text","isfinish  :  "+ isfinish);
                        if (isfinish){
                            getActivity().finish();
                        }
                        break;
                }
            }
        }else {
            //支付取消
            switch (requestCode) {
                // A payment cancelled from this list shows the loading indicator and reloads page
                // 1, which replaces the adapter.
                case 1012:
                    showLoading();
                    page = 1;
                    msgPresenter.getMsg(page);
                    break;
            }
        }
    }
}
