/*
 * Shows the confirmation screen opened by LongPayActivity after a successful lease payment; it
 * sets the title, and its title-bar back view finishes the activity.
 */
package com.school.bicycle.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.ui.base.BaseToolActivity;

public class LongPayOkActivity extends BaseToolActivity {
    LinearLayout llTitleleft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_pay_ok);
        // Binding must happen here, before any click can reach onViewClicked through llTitleleft.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleText("支付成功");
    }

    public void onViewClicked() {
        finish();
    }
}
