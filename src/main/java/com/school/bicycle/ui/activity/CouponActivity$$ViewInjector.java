/*
 * Binds CouponActivity's views from the layout by id. Clicks on the cancel button, the confirm
 * button, the title-bar back area and the scan icon all go to the activity's single
 * onViewClicked(View), which tells them apart by id. inject runs from ButterKnife.inject in
 * onCreate, before any field is used, and reset nulls the stored view fields again.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;

public class CouponActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CouponActivity target, Object source) {
        // findRequiredView fails when the id is missing from the inflated layout and names the
        // field in its message, so a layout without et_coupcode breaks injection instead of
        // leaving a null field.
        target.etCoupcode = (EditText) finder.findRequiredView(source, R.id.et_coupcode, "field 'etCoupcode'");
        target.rvCoupon = (RecyclerView) finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
        target.rlRefresh = (BGARefreshLayout) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.llEmpty = (LinearLayout) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSearch = (LinearLayout) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back area and the scan icon only get listeners; no field keeps them, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the seven assigned fields are cleared; the listeners set in inject stay on their views.
     */
    public static void reset(CouponActivity target) {
        target.etCoupcode = null;
        target.rvCoupon = null;
        target.rlRefresh = null;
        target.llEmpty = null;
        target.btnCancel = null;
        target.llSearch = null;
        target.btnSure = null;
    }
}
