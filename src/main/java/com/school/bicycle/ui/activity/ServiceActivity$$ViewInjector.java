/*
 * Wires click handling for ServiceActivity's layout: inject looks up five views by id and gives
 * each a listener that forwards the tapped view to target.onViewClicked, which tells them apart by
 * id.
 */
package com.school.bicycle.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class ServiceActivity$$ViewInjector
{
    /**
     * Each findRequiredView call fails with ButterKnife's error, naming the quoted description,
     * when the id is absent from source, so every one of these ids must exist in the inflated
     * layout.
     */
    public static void inject(ButterKnife.Finder finder, final ServiceActivity target, Object source)
    {
        finder.findRequiredView(source, R.id.ll_titleleft, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        finder.findRequiredView(source, R.id.ll_xieyi, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        finder.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        finder.findRequiredView(source, R.id.ll_chongzhi, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        finder.findRequiredView(source, R.id.ll_yajin, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
    }

    /**
     * Left empty because inject stores no view references on target; the listeners stay attached
     * to the views themselves.
     */
    public static void reset(ServiceActivity target)
    {
    }
}
