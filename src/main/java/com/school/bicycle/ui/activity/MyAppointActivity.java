/*
 * Lists the user's bike bookings and lets a booking be cancelled. init shows a progress indicator
 * and asks the presenter for the list. getMyAppointList binds the result to a new adapter and sets
 * up the cancel button for each row. A confirmed cancel calls removeApp on the presenter. Its
 * callback asks for the list again, so the same binding code rebuilds the list after every
 * cancellation.
 */
package com.school.bicycle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyAppointBean;
import com.school.bicycle.ui.adapter.MyAppointAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IMyAppointView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAppointActivity extends BaseToolActivity implements IMyAppointView {

    LinearLayout llMyappointempty;
    RecyclerView rvMyappoint;
    /**
     * Replaced with the server's list on each successful load. The click listener reads rows from
     * this field by position, so it always sees the latest list.
     */
    private List<MyAppointBean> appointBeanList = new ArrayList<>();
    private MyAppointAdapter myAppointAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appoint2);
        ButterKnife.inject(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
    }

    private void init() {
        setTitleText("我的预定");
        // The indicator is hidden at the end of getMyAppointList, on both the success and the
        // failure path.
        showProgress(this);
        myAppointPresenter.getMyAppointList();
    }

    public void onViewClicked() {
        finish();
    }

    //获取预定列表
    @Override
    public void getMyAppointList(HttpResult<List<MyAppointBean>> msg) {
        // Only status 200 counts as success. Any other status shows the empty panel and leaves
        // whatever adapter was bound before.
        if (msg.getStatus() == 200) {
            appointBeanList = msg.getData();
            if (appointBeanList.size() > 0) {
                llMyappointempty.setVisibility(View.GONE);
            } else {
                llMyappointempty.setVisibility(View.VISIBLE);
            }

            // A new layout manager and adapter are made on every successful load, including the
            // reload after a cancellation. The list is rebuilt, not changed in place.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvMyappoint.setLayoutManager(linearLayoutManager);
            myAppointAdapter = new MyAppointAdapter(appointBeanList);
            rvMyappoint.setAdapter(myAppointAdapter);

            myAppointAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (view.getId() == R.id.tv_notapp) {
                        //退订
                        String alert = getResources().getString(R.string.alert_canclebike);
                        // Uses the row's own tips text when it is not empty, and otherwise the
                        // default cancel warning from resources.
                        if (!TextUtils.isEmpty(appointBeanList.get(position).getTips())) {
                            alert = appointBeanList.get(position).getTips();
                        }
                        new CustomDialog(MyAppointActivity.this)
                                .setTitle("提示")
                                .setContent(alert)
                                .setConfirmText("确定")
                                .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog) {
                                        showProgress();
                                        // The bike number and booking time of the tapped row
                                        // identify the booking to the presenter. The progress
                                        // indicator shown just before stays up until the reload
                                        // reaches getMyAppointList.
                                        myAppointPresenter.removeApp(appointBeanList.get(position).getBike_number(),
                                                appointBeanList.get(position).getAppoint_time());
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelText("取消")
                                .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            });
        } else {
            llMyappointempty.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }

    //取消预定
    @Override
    public void removeApp(String msg) {
        // Reloads the list before showing the server message, so the cancelled booking drops off
        // the list.
        myAppointPresenter.getMyAppointList();
        ToastUtils.showShort(msg);
    }
}
