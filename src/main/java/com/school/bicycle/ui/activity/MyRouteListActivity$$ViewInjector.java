/*
 * Binds the trip list screen's three views from its layout onto the activity's fields and sends
 * taps on the ll_titleleft view to onViewClicked, which closes the screen. reset nulls those three
 * fields but does not remove the click listener.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.school.bicycle.R;

public class MyRouteListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyRouteListActivity target, Object source) {
        // Each lookup is required, so a layout without one of these ids fails here. The text names
        // the field for that failure message.
        target.llMyrouteempty = (LinearLayout) finder.findRequiredView(source, R.id.ll_myrouteempty, "field 'llMyrouteempty'");
        target.rvMuroute = (RecyclerView) finder.findRequiredView(source, R.id.rv_muroute, "field 'rvMuroute'");
        target.rlRouteRefresh = (BGARefreshLayout) finder.findRequiredView(source, R.id.rl_route_refresh, "field 'rlRouteRefresh'");
        View view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked();
            }
        });
    }

    public static void reset(MyRouteListActivity target) {
        target.llMyrouteempty = null;
        target.rvMuroute = null;
        target.rlRouteRefresh = null;
    }
}
