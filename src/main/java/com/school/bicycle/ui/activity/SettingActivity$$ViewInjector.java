/*
 * Binds SettingActivity to its layout: inject stores three views in the activity's fields (the
 * version label, the cache-size label and the update marker) and attaches listeners to eight views
 * that all forward to target.onViewClicked. reset nulls exactly those three fields, the only
 * references it leaves on target.
 */
package com.school.bicycle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class SettingActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source)
    {
        // Fields are assigned before any listener exists, so by the time a click reaches
        // onViewClicked the labels it reads, such as tvClearn, are already set; a missing id
        // throws with the quoted description.
        target.tvVersion = (TextView) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvClearn = (TextView) finder.findRequiredView(source, R.id.tv_clearn, "field 'tvClearn'");
        target.ivUpdatealert = (ImageView) finder.findRequiredView(source, R.id.iv_updatealert, "field 'ivUpdatealert'");
        // Each listener is a new anonymous class that captures target, which is why target is
        // declared final.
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
        finder.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        finder.findRequiredView(source, R.id.ll_failure, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        finder.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        finder.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        finder.findRequiredView(source, R.id.ll_clearn, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        // The last two targets share onViewClicked with the rows; there, each opens a confirm
        // dialog whose confirm button calls settingPresenter.exit().
        finder.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.onViewClicked(v);
            }
        }
        );
        finder.findRequiredView(source, R.id.tv_zhuxiao, "method 'onViewClicked'")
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
     * Dropping these three references is all reset does; the listeners set in inject remain on
     * their views.
     */
    public static void reset(SettingActivity target)
    {
        target.tvVersion = null;
        target.tvClearn = null;
        target.ivUpdatealert = null;
    }
}
