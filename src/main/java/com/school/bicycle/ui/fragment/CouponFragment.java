package com.school.bicycle.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.fragment.DaggerFragmentCommonConponent;
import com.school.bicycle.dagger.module.fragment.FragmentPresenterModule;
import com.school.bicycle.model.net.bean.CouponListBean;
import com.school.bicycle.model.net.bean.CouponNewBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.adapter.CouponNewAdapter;
import com.school.bicycle.ui.base.BaseFragment;
import com.school.bicycle.ui.iview.ICouponNewView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a paged coupon list of one type, with pull-to-refresh and load-more; page holds the last
 * page requested, stepped back when that page was empty or failed.
 */
public class CouponFragment extends BaseFragment implements ICouponNewView, BGARefreshLayout.BGARefreshLayoutDelegate {
    LinearLayout llEmpty;
    RecyclerView rvCoupon;
    BGARefreshLayout rlRefresh;
    private View view;
    private CouponNewAdapter couponAdapter;
    private Context mContext;
    private int page = 1;
    private List<CouponListBean> listBeans = new ArrayList<>();
    private int type;

    /** For the system's recreation; type comes back from the arguments. */
    public CouponFragment() {
    }

    /**
     * type is passed unchanged to every coupon request and to the adapter, and kept in the
     * arguments.
     */
    public CouponFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        // Injection runs on every onCreateView, even when the cached view is reused, so the
        // presenter exists before onResume requests data.
        DaggerFragmentCommonConponent.builder().fragmentPresenterModule(new FragmentPresenterModule(CouponFragment.this)).build().in(CouponFragment.this);
        // The view is inflated and bound once and kept across recreations, so init runs only on
        // the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_coupon, container, false);
            ButterKnife.inject(this, view);
            init();
        }
        return view;
    }

    private void init() {
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page one, which replaces the list.
        page = 1;
        showLoading();
        couponPresenter.getMyCoupon(type, page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void getMyCoupon(HttpResult<CouponNewBean> data) {
        dissLoading();
        // Ends both the refresh and load-more states, since either may have started this request;
        // returns early once the views are unbound.
        if (null != rlRefresh) {
            rlRefresh.endLoadingMore();
            rlRefresh.endRefreshing();
        } else {
            return;
        }

        if (data.getData().getUserCoupons().size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.VISIBLE);
            // A non-empty later page is appended to the adapter; page 1 builds a new adapter and
            // replaces the list.
            if (page > 1) {
                couponAdapter.addData(data.getData().getUserCoupons());
                LogUtils.i("text", "listBeans  :  " + listBeans.size());
            } else {
                // listBeans only mirrors the first page; appended pages are not added to it.
                listBeans = data.getData().getUserCoupons();
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                rvCoupon.setLayoutManager(manager);
                couponAdapter = new CouponNewAdapter(data.getData().getUserCoupons(), mContext, 0, type);
                rvCoupon.setAdapter(couponAdapter);
            }
        } else {
            // An empty later page steps page back, so the next load-more asks for the same page
            // again. For example, page 3 comes back empty, page returns to 2, and the next
            // load-more requests 3.
            if (page > 1) {
                page = page - 1;
                ToastUtils.showShort("没有更多数据了");
            } else {
                // An empty first page swaps the list for the empty layout.
                rlRefresh.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getMyCouponError(HttpResult<CouponNewBean> data) {
        LogUtils.i("text", "getMyCouponError  ");
        // Ends the refresh and load-more states, and steps an advanced page back.
        dissLoading();
        if (null != rlRefresh) {
            rlRefresh.endLoadingMore();
            rlRefresh.endRefreshing();
        }
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at page 1, which rebuilds the adapter in getMyCoupon.
        page = 1;
        couponPresenter.getMyCoupon(type, page);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is advanced before the request, and getMyCoupon steps it back if the page is empty
        // (getMyCouponError if the request fails).
        // Returning true tells the layout that loading has begun.
        page = page + 1;
        couponPresenter.getMyCoupon(type, page);
        return true;
    }



}
