/*
 * Binds the wallet screen's views from its layout onto the activity's fields and sends taps on ten
 * views to the single onViewClicked(View), which picks the action by view id. Nine views are kept
 * in fields; six others are looked up only to attach a listener. reset nulls the nine fields and
 * leaves every listener attached.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class MyWalletActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyWalletActivity target, Object source) {
        // Required lookups fail when the layout lacks the id. The text names the field or method
        // for that failure message.
        target.rvChangelist = (RecyclerView) finder.findRequiredView(source, R.id.rv_changelist, "field 'rvChangelist'");
        // One local view variable is reused for each lookup. It is cast into its field and then
        // given a listener, so the field and the click source are the same view.
        View view = finder.findRequiredView(source, R.id.btn_tochange, "field 'btnTochange' and method 'onViewClicked'");
        target.btnTochange = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every listener passes the tapped view through, because onViewClicked tells the
                // actions apart only by its id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
        target.tvBalance = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These income, deposit and status text views get no listener. The activity writes into
        // them when wallet data arrives.
        target.tvShareIncome = (TextView) finder.findRequiredView(source, R.id.tv_share_income, "field 'tvShareIncome'");
        view = finder.findRequiredView(source, R.id.ll_yajin, "field 'llYajin' and method 'onViewClicked'");
        target.llYajin = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvYajin = (TextView) finder.findRequiredView(source, R.id.tv_yajin, "field 'tvYajin'");
        target.tvYajinnumber = (TextView) finder.findRequiredView(source, R.id.tv_yajinnumber, "field 'tvYajinnumber'");
        target.tvBindzfbstatus = (TextView) finder.findRequiredView(source, R.id.tv_bindzfbstatus, "field 'tvBindzfbstatus'");
        view = finder.findRequiredView(source, R.id.iv_titleright, "field 'ivTitleright' and method 'onViewClicked'");
        target.ivTitleright = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, the views only get a listener and are not kept in fields, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tixian, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_share_income, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_deposit, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_byprivilege, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bindzfb, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the nine fields are cleared; the listeners set in inject are not removed.
     */
    public static void reset(MyWalletActivity target) {
        target.rvChangelist = null;
        target.btnTochange = null;
        target.tvBalance = null;
        target.tvShareIncome = null;
        target.llYajin = null;
        target.tvYajin = null;
        target.tvYajinnumber = null;
        target.tvBindzfbstatus = null;
        target.ivTitleright = null;
    }
}
