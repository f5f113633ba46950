/*
 * Shows the user's claim records in a list. onCreate binds views and applies the Dagger component,
 * then init requests records for the audit status passed in the Intent. The presenter answers
 * through getMyClaim, which builds the adapter. Tapping a record's confirm control opens a dialog
 * for that record, and confirming either dials the custodian or opens the deposit photos,
 * depending on the goods status.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyReceiveBean;
import com.school.bicycle.ui.adapter.MyReceiveAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IMyReceiveView;
import com.school.bicycle.ui.widgte.MyReceiveDialog;
import com.school.bicycle.utils.Utils;

import java.io.Serializable;

public class MyReceiveActivity extends BaseActivity implements IMyReceiveView {

    RecyclerView rvMyreceive;

    /**
     * Holds the "auditStatus" extra from the starting Intent; it is passed unchanged to the
     * presenter and is null if the caller did not supply it.
     */
    private String auditStatus;

    private MyReceiveAdapter myReceiveAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_receive);

        ButterKnife.inject(this);

        // The component is built before init because init calls the presenter straight away.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);

        init();

    }

    private void init() {
        setTitleText("\u6211\u7684\u8ba4\u9886");

        auditStatus = getIntent().getStringExtra("auditStatus");

        // Only getMyClaim dismisses the loading indicator, so it stays up until the presenter
        // delivers a result.
        showLoading();
        myReceivePresenter.getMyClaim(auditStatus);
    }


    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMyClaim(final HttpResult<MyReceiveBean> result) {
        dismissLoading();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMyreceive.setLayoutManager(linearLayoutManager);
        // Every call creates a new layout manager and adapter, replacing whatever list was shown
        // before; result.getData() must be non-null here.
        myReceiveAdapter = new MyReceiveAdapter(result.getData().getXyxClaimRecords());
        rvMyreceive.setAdapter(myReceiveAdapter);

        myReceiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.tv_sure) {

                    new MyReceiveDialog(MyReceiveActivity.this, result.getData().getXyxClaimRecords().get(position))
                            .setOnClickConfirmListener(new MyReceiveDialog.DialogClickListener() {
                                @Override
                                public void onClick(MyReceiveDialog dialog) {
                                    // Status 1 or 3 dials the record's custodian phone, and 2
                                    // opens the deposit photos; any other value leaves the confirm
                                    // with no action.
                                    switch (result.getData().getXyxClaimRecords().get(position).getGoodsStatus()) {
                                        case 1:
                                        case 3:
                                            Utils.callPhone(result.getData().getXyxClaimRecords().get(position).getCustodianPhone());
                                            break;

                                        case 2:
                                            Intent intent1 = new Intent();
                                            intent1.setClass(MyReceiveActivity.this, ImageActivity.class);
                                            intent1.putExtra("type", "pathlist");
                                            // ImageActivity gets the photo list under "imglist"
                                            // with type "pathlist"; the cast succeeds only if
                                            // getDepositPhotos returns a list that implements
                                            // Serializable.
                                            intent1.putExtra("imglist", (Serializable) result.getData().getXyxClaimRecords().get(position).getDepositPhotos());
                                            startActivity(intent1);
                                            break;
                                    }
                                }
                            }).show();
                }
            }
        });
    }
}
