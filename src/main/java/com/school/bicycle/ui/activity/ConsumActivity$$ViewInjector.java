/*
 * Binds ConsumActivity's views. inject looks up each required view by id, casts it into the
 * activity field, and wires btn_refund and ll_titleleft to target.onViewClicked, which branches on
 * the id. reset nulls the four stored fields; ll_titleleft is not stored, so it only gets a
 * listener.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;

public class ConsumActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ConsumActivity target, Object source)
    {
        target.rvConsumlist = ((RecyclerView)finder.findRequiredView(source, R.id.rv_consumlist, "field 'rvConsumlist'"));
        View refundView = finder.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
        target.btnRefund = ((Button)refundView);
        refundView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        // rlRefresh and llConsumempty are the two views ConsumActivity swaps visibility between
        // when the first page comes back empty.
        target.rlRefresh = ((BGARefreshLayout)finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'"));
        target.llConsumempty = ((LinearLayout)finder.findRequiredView(source, R.id.ll_consumempty, "field 'llConsumempty'"));
        finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
    }

    public static void reset(ConsumActivity target)
    {
        target.rvConsumlist = null;
        target.btnRefund = null;
        target.rlRefresh = null;
        target.llConsumempty = null;
    }
}
