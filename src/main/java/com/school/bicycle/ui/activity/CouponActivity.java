/*
 * Shows coupons in one of two modes, chosen from the launching intent. With a couUsedin extra it
 * loads the user's coupons for that use and money amount and lets one be picked and returned to
 * the caller; without it, it offers a redeem-code field and a scanner. Requests go through
 * couponPresent, and the results come back through the ICouponView callbacks, which hide the
 * progress indicator and rebuild the list adapter. Picking, cancelling or a successful redeem ends
 * the activity; pick and cancel first set a RESULT_OK intent carrying a CouponListBean under the
 * key CouponListBean.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.CouponListBean;
import com.school.bicycle.model.net.bean.CouponNewBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.adapter.CouponAdapter;
import com.school.bicycle.ui.adapter.CouponNewAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.ICouponView;
import com.school.bicycle.ui.iview.IPermissionResult;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券活动
 */
public class CouponActivity extends BaseToolActivity implements ICouponView {
    EditText etCoupcode;

    RecyclerView rvCoupon;
    BGARefreshLayout rlRefresh;
    private CouponAdapter couponAdapter;
    private CouponNewAdapter couponAllAdapter;
    /**
     * Current page for the coupon requests; it starts at 1, and getMyCouponAll steps it back when
     * a later page comes back empty.
     */
    private int page = 1;
    LinearLayout llEmpty;
    Button btnCancel;
    LinearLayout llSearch;
    Button btnSure;
    /**
     * Set by init to 0 in redeem mode and 1 in pick mode, and passed to every adapter built here.
     */
    private int type; // 判断点进来什么界面
    private String order_no = "0";
    private List<CouponListBean> listBeans = new ArrayList<>();

    /**
     * Holds the merged usable and unusable coupons from the latest getMyCoupon; item click
     * positions index into it.
     */
    private List<CouponListBean> couponListBeans = new ArrayList<>();
    private int sumpage;//页数
    private BigDecimal money;
    private String couUsedin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.inject(this);
        // The Dagger setup runs before init(), which in pick mode already calls couponPresent.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();

    }

    private void init() {
        Intent intent = getIntent();
        couUsedin = (String) intent.getSerializableExtra("couUsedin");
        money = (BigDecimal) intent.getSerializableExtra("money");
        LogUtils.i("text", "money  :  " + money);
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as redeem mode.
        if (TextUtils.isEmpty(couUsedin)) {
            setTitleText("快捷兑券");
            type = 0;
            btnCancel.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            setTitleText("我的卡券");
            type = 1;
            showProgress(this);
            // Pick mode requests the first page at once, since page is still 1 here.
            couponPresent.getMyCoupon(page, couUsedin, money);
            btnCancel.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);

            btnSure.setVisibility(View.GONE);
        }
    }


    public void onViewClicked(View view) {
        final Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel still returns RESULT_OK, with a coupon whose cut is zero and whose
                // couType is 3, so the caller receives a result rather than a plain cancellation.
                CouponListBean couponListBean = new CouponListBean();
                couponListBean.setCouCut(new BigDecimal(0));
                couponListBean.setCouType(3);

                Bundle bundle = new Bundle();
                bundle.putSerializable("CouponListBean", couponListBean);
                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_sure:
                // The input is trimmed, so a code of only spaces is rejected with a prompt instead
                // of being sent.
                String ss = etCoupcode.getText().toString().trim();
                if (TextUtils.isEmpty(ss)) {
                    ToastUtils.showShort("请输入优惠券兑换码");
                } else {
                    showProgress();
                    couponPresent.exchangeCoupon(ss);
                }
                break;
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.iv_scan:
                // The intent is final so the permission callback can fill and launch it; 1015 is
                // the request code that onActivityResult matches for the scanned code.
                permissionRequest(2, new IPermissionResult() {
                    @Override
                    public void PermissionResultOk() {
                        intent.setClass(CouponActivity.this, ScanByBikeActivity.class);
                        intent.putExtra("type", 3);
                        startActivityForResult(intent, 1015);
                    }

                    @Override
                    public void PermissionResultFail() {
                        ToastUtils.showShort("请开启相机权限后再点击");
                    }
                });
                break;
        }
    }


    // 获取可用与不可用的卡券
    @Override
    public void getMyCoupon(HttpResult<CouponNewBean> result) {
        hideProgress();
        // A fresh list is made on each call; nothing else changes when the status is not 200.
        couponListBeans = new ArrayList<>();
        if (result.getStatus() == 200) {
            // Usable coupons go first, tagged ableUse, then unusable ones tagged unableUse. For
            // example, 2 usable and 1 unusable give selectable positions 0 and 1 and a blocked
            // position 2.
            for (int i = 0; i < result.getData().getAbleUse().size(); i++) {
                result.getData().getAbleUse().get(i).setType("ableUse");
                couponListBeans.add(result.getData().getAbleUse().get(i));
            }

            for (int i = 0; i < result.getData().getUnableUse().size(); i++) {
                result.getData().getUnableUse().get(i).setType("unableUse");
                couponListBeans.add(result.getData().getUnableUse().get(i));
            }
            if (couponListBeans.size() > 0) {
                llEmpty.setVisibility(View.GONE);
                rlRefresh.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                rlRefresh.setVisibility(View.GONE);
            }
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvCoupon.setLayoutManager(manager);
            couponAdapter = new CouponAdapter(couponListBeans, this, type);
            rvCoupon.setAdapter(couponAdapter);

            if (couponAdapter != null) {
                couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only entries tagged ableUse are returned to the caller; the others only
                        // show a toast.
                        if (couponListBeans.get(position).getType().equals("ableUse")) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("CouponListBean", (Serializable) couponListBeans.get(position));

                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtils.showShort("该优惠券不可用");
                        }
                    }
                });
            }
        }
    }

    //自己的卡券
    @Override
    public void getMyCouponAll(HttpResult<CouponNewBean> result) {
        dismissLoading();
        // When the view fields have been cleared, as reset does, the whole reply is ignored.
        if (rlRefresh != null) {
            // Both loading states end before the data is checked, so the spinner also stops for an
            // empty page.
            rlRefresh.endLoadingMore();
            rlRefresh.endRefreshing();
            if (result.getData().getUserCoupons().size() > 0) {
                llEmpty.setVisibility(View.GONE);
                rlRefresh.setVisibility(View.VISIBLE);

                // Later pages append to the existing list; page 1 builds a new CouponNewAdapter
                // and replaces whatever was shown.
                if (page > 1) {
                    couponAdapter.addData(result.getData().getUserCoupons());
                    LogUtils.i("text", "listBeans  :  " + listBeans.size());
                } else {
                    listBeans = result.getData().getUserCoupons();
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    rvCoupon.setLayoutManager(manager);
                    couponAllAdapter = new CouponNewAdapter(result.getData().getUserCoupons(), this, 0, type);
                    rvCoupon.setAdapter(couponAllAdapter);

                }
            } else {
                // An empty later page steps page back by one, e.g. from 3 to 2, and shows a toast;
                // an empty first page shows the empty view instead.
                if (page > 1) {
                    page--;
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    rlRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void getUSeryCoupon(HttpResult<List<CouponListBean>> result) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        if (result.getData().size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rlRefresh.setVisibility(View.GONE);

        }
        rvCoupon.setLayoutManager(manager);
        couponAdapter = new CouponAdapter(result.getData(), this, type);
        rvCoupon.setAdapter(couponAdapter);
        // Unlike getMyCoupon, every row here is returned on click, with no usability check.
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                bundle.putSerializable("CouponListBean", (Serializable) result.getData().get(position));

                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        // The progress indicator is hidden only after the list is in place.
        hideProgress();
    }

    @Override
    public void exchangeCoupon(HttpResult<String> result) {
        // Every reply hides the keyboard and the progress indicator. Only status 200 clears the
        // code, shows the server message and closes the screen; any other status leaves the
        // entered code for another try.
        Utils.hideSoftKeyboard(this);
        hideProgress();
        if (result.getStatus() == 200) {
            etCoupcode.setText("");
            ToastUtils.showShort(result.getMsg());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the scanner launched with 1015 is handled. The scanned text fills
        // the code field and, when not empty, is redeemed at once without pressing confirm.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1015:
                    String result = (String) data.getSerializableExtra("result");
                    etCoupcode.setText(result);
                    if (!TextUtils.isEmpty(result)) {
                        showProgress();
                        couponPresent.exchangeCoupon(result);
                    }
                    break;
            }
        }
    }
}
