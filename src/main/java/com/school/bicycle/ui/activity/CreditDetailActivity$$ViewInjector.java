/*
 * Binds the credit detail screen's views to the activity's package-private fields, and sends
 * clicks on four layout containers to the activity's single onViewClicked handler. inject looks up
 * every view in source, so it must run after the layout is set; reset releases the bound
 * references afterwards. Each description string names the field or method in the error
 * ButterKnife raises when a required view is missing.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;

public class CreditDetailActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final CreditDetailActivity target, Object source)
    {
        target.rvCredit = (RecyclerView) finder.findRequiredView(source, R.id.rv_credit, "field \'rvCredit\'");
        target.rlRefresh = (BGARefreshLayout) finder.findRequiredView(source, R.id.rl_refresh, "field \'rlRefresh\'");
        target.tvScore = (TextView) finder.findRequiredView(source, R.id.tv_score, "field \'tvScore\'");
        target.llScore = (LinearLayout) finder.findRequiredView(source, R.id.ll_score, "field \'llScore\'");
        target.tvScoretype = (TextView) finder.findRequiredView(source, R.id.tv_scoretype, "field \'tvScoretype\'");
        target.tvContext = (TextView) finder.findRequiredView(source, R.id.tv_context, "field \'tvContext\'");
        // All four listeners pass the clicked view through unchanged, so onViewClicked tells back,
        // state, add and subtract apart by view id alone.
        finder.findRequiredView(source, R.id.ll_titleleft, "method \'onViewClicked\'").setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        finder.findRequiredView(source, R.id.ll_state, "method \'onViewClicked\'").setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        finder.findRequiredView(source, R.id.ll_add, "method \'onViewClicked\'").setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        finder.findRequiredView(source, R.id.ll_sub, "method \'onViewClicked\'").setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the six view fields are cleared; the click listeners stay attached to their views and
     * keep a reference to the target.
     */
    public static void reset(CreditDetailActivity target)
    {
        target.rvCredit = null;
        target.rlRefresh = null;
        target.tvScore = null;
        target.llScore = null;
        target.tvScoretype = null;
        target.tvContext = null;
    }
}
