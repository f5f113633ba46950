/*
 * Binds ShareIncomeActivity to its layout: four views go into the activity's fields, btn_tochange
 * is both stored and given a listener, and ll_titleleft only gets a listener; both listeners
 * forward to target.onViewClicked. reset nulls the four fields.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;

public class ShareIncomeActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ShareIncomeActivity target, Object source)
    {
        // One local view is reused for each lookup and cast to the field's type, so a layout view
        // of another type fails the cast here.
        View view;
        view = finder.findRequiredView(source, R.id.rv_sharelist, "field 'rvSharelist'");
        target.rvSharelist = (RecyclerView)view;
        // btn_tochange is stored and wired from one lookup, so its description names both the
        // field and the method for ButterKnife's missing-view error.
        view = finder.findRequiredView(source, R.id.btn_tochange, "field 'btnTochange' and method 'onViewClicked'");
        target.btnTochange = (Button)view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = (BGARefreshLayout)view;
        view = finder.findRequiredView(source, R.id.tv_txyue, "field 'tvTxyue'");
        target.tvTxyue = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
    }

    public static void reset(ShareIncomeActivity target)
    {
        target.rvSharelist = null;
        target.btnTochange = null;
        target.rlRefresh = null;
        target.tvTxyue = null;
    }
}
