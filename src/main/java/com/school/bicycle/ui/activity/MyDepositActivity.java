/*
 * Shows the deposit page by inflating activity_my_deposit inside the common toolbar base activity,
 * with no other logic.
 */
package com.school.bicycle.ui.activity;

import android.os.Bundle;

import com.school.bicycle.R;
import com.school.bicycle.ui.base.BaseToolActivity;

public class MyDepositActivity extends BaseToolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_deposit);

    }
}
