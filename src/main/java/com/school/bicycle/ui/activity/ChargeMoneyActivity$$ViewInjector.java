/*
 * Binds ChargeMoneyActivity's views from a layout source. inject looks up each required view by id
 * through the ButterKnife Finder and casts it into the matching activity field. It also attaches
 * click listeners that forward to target.onViewClicked, which then branches on the view id. reset
 * later clears the stored fields.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class ChargeMoneyActivity$$ViewInjector
{
    /**
     * Each findRequiredView call passes a description naming the field and/or method that needs
     * the view, so a view missing from source fails with a message pointing at it. The casts
     * assume the layout declares these view types.
     */
    public static void inject(ButterKnife.Finder finder, final ChargeMoneyActivity target, Object source)
    {
        target.rvPaymoney = ((RecyclerView)finder.findRequiredView(source, R.id.rv_paymoney, "field 'rvPaymoney'"));
        target.rvDesc = ((RecyclerView)finder.findRequiredView(source, R.id.rv_desc, "field 'rvDesc'"));
        target.cbWx = ((CheckBox)finder.findRequiredView(source, R.id.cb_wx, "field 'cbWx'"));
        // The ll_wx view is kept in a local so it can be both stored and given a listener; ll_zfb
        // and btn_charge follow the same pattern.
        View wxView = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
        target.llWx = ((LinearLayout)wxView);
        wxView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        target.cbZfb = ((CheckBox)finder.findRequiredView(source, R.id.cb_zfb, "field 'cbZfb'"));
        View zfbView = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
        target.llZfb = ((LinearLayout)zfbView);
        zfbView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        View chargeView = finder.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onViewClicked'");
        target.btnCharge = ((Button)chargeView);
        chargeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        // ll_titleleft has no field in the activity, so it only gets a listener and reset has
        // nothing to clear for it.
        finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Nulls the seven fields inject assigned; the listeners set on those views stay attached.
     */
    public static void reset(ChargeMoneyActivity target)
    {
        target.rvPaymoney = null;
        target.rvDesc = null;
        target.cbWx = null;
        target.llWx = null;
        target.cbZfb = null;
        target.llZfb = null;
        target.btnCharge = null;
    }
}
