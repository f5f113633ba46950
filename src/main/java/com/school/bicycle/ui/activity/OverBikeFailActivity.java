/*
 * Shows the problems for a trip that ended abnormally and submits the user's choice as a fault
 * report. init reads the failure list and ids from the launching intent. It splits the entries
 * into top-level types and sub-items grouped under an added vehicle-fault type, then fills two
 * RecyclerViews. Tapping a type marks it as the only selection and shows or hides the sub-item
 * grid. The confirm button, or the cancel choice of the dialog opened by back or the title-left
 * area, runs overbikeUpdate, which builds the report and calls the presenter. fallReport then
 * closes the screen with RESULT_OK.
 */
package com.school.bicycle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.FailTypeBean;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.adapter.FailTypeAdapter;
import com.school.bicycle.ui.adapter.FailureAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IOverBikeFailView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.FullyLinearLayoutManager;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OverBikeFailActivity extends BaseActivity implements IOverBikeFailView {
    /**
     * Replaced by the intent extra in init, so this initial empty list is not what the loop reads.
     */
    private List<FailureListBean> failureList = new ArrayList<>();
    private List<FailTypeBean> failuretypeList = new ArrayList<>();
    /**
     * Entries whose is_dead_lock is not 2, shown in the grid and scanned by overbikeUpdate for
     * selected items.
     */
    private List<FailureListBean> failurelistsmall = new ArrayList<>();
    private String bikenumber;

    /**
     * Order id passed to faultReport when the report is submitted.
     */
    private String no;
    private FailTypeAdapter failTypeAdapter;
    private FailureAdapter failureAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_bike_fail);
        // Injection must come before init, because init configures rvType and rvFail.
        ButterKnife.inject(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);

        init();

    }

    private void init() {
        setTitleText("行程异常");
        Intent intent = getIntent();
        // The loop below needs this extra to be present, since it iterates the list directly.
        failureList = (List<FailureListBean>) intent.getSerializableExtra("failureList");
        bikenumber = (String) intent.getSerializableExtra("bikenumber");
        no = (String) intent.getSerializableExtra("no");
        // Entries with is_dead_lock == 2 become their own type; the rest are listed under the vehicle fault type
        for (int i = 0; i < failureList.size(); i++) {

            if (failureList.get(i).getIs_dead_lock() == 2) {
                FailTypeBean failTypeBean = new FailTypeBean();
                failTypeBean.setProblem(failureList.get(i).getProblem());
                failTypeBean.setIs_dead_lock(failureList.get(i).getIs_dead_lock());
                failTypeBean.setProId(failureList.get(i).getProId());
                // A type starts selected only when it comes from index 0. If entry 0 goes to the
                // sub-list instead, no type is preselected, and overbikeUpdate would send only the
                // free text with a null proId.
                if (i == 0) {
                    failTypeBean.setIsselect(true);
                }

                failuretypeList.add(failTypeBean);
            }else {
                failurelistsmall.add(failureList.get(i));
            }
        }


        // The vehicle-fault type is appended last and has no proId. Its is_dead_lock of -1 is the
        // marker that the click handler and overbikeUpdate test.
        FailTypeBean failTypeBean = new FailTypeBean();
        failTypeBean.setProblem("车辆故障");
        failTypeBean.setIs_dead_lock(-1);
        failuretypeList.add(failTypeBean);

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        rvType.setLayoutManager(linearLayoutManager);
        failTypeAdapter = new FailTypeAdapter(failuretypeList);
        rvType.setAdapter(failTypeAdapter);

        failTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one type selected: the tapped position.
                for (int i = 0; i < failuretypeList.size(); i++) {
                    if (i == position) {
                        failuretypeList.get(i).setIsselect(true);
                    }else {
                        failuretypeList.get(i).setIsselect(false);
                    }
                }


                // The sub-item grid is shown only while the vehicle-fault type is the selected
                // one.
                if (failuretypeList.get(position).getIs_dead_lock() == -1) {
                    rvFail.setVisibility(View.VISIBLE);
                }else {
                    rvFail.setVisibility(View.GONE);
                }
                failTypeAdapter.notifyDataSetChanged();
            }
        });



        // Sub-items are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        rvFail.setLayoutManager(gridLayoutManager);
        failureAdapter = new FailureAdapter(failurelistsmall);
        rvFail.setAdapter(failureAdapter);
    }

    RecyclerView rvType;
    RecyclerView rvFail;
    EditText etContext;
    Button btnSure;
    /**
     * Receives clicks from both btn_sure and ll_titleleft, as wired by the injector.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                overbikeUpdate();
                break;
            case R.id.ll_titleleft:
                // "提交问题" only dismisses the dialog, so the user stays on this screen. "返回首页"
                // dismisses it and submits the report with whatever is currently selected.
                new CustomDialog(this)
                        .setTitle("您的本次行程已结束")
                        .setContent("您已不能返回到用车页面")
                        .setConfirmText("提交问题")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog customDialog) {
                                customDialog.dismiss();
                            }
                        })
                        .setCancelText("返回首页")
                        .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog customDialog) {
                                customDialog.dismiss();

                                overbikeUpdate();

                            }
                        })
                        .show();
                break;
        }
    }

    private void overbikeUpdate() {

        // Holds a comma-joined list when several sub-items are selected. It also serves as the
        // test for whether any sub-item was chosen. For example, two selected sub-items with
        // is_dead_lock 0 and 1 and proIds "a" and "b" give "0,1" and "a,b".
        String is_dead_lock = "";

        String context = "";
        String proId = null;
        for (int i = 0; i < failuretypeList.size(); i++) {
            if (failuretypeList.get(i).isIsselect()) {

                if (failuretypeList.get(i).getIs_dead_lock() == -1) {
                    for (int j = 0; j < failurelistsmall.size(); j++) {
                        if (failurelistsmall.get(j).isIsselect()) {
                            // Problem names are joined with no separator between them.
                            context = context + failurelistsmall.get(j).getProblem();
                            if (TextUtils.isEmpty(is_dead_lock)) {
                                is_dead_lock ="" +failurelistsmall.get(j).getIs_dead_lock();
                            }else {
                                is_dead_lock =is_dead_lock+","+failurelistsmall.get(j).getIs_dead_lock();
                            }
                            if (TextUtils.isEmpty(proId)) {
                                proId =failurelistsmall.get(j).getProId();
                            }else {
                                proId =proId+","+failurelistsmall.get(j).getProId();
                            }
                        }
                    }

                    // When the vehicle-fault type is selected but no sub-item is, the method shows
                    // a toast and returns before loading starts or any request is made.
                    if (TextUtils.isEmpty(is_dead_lock)) {
                        ToastUtils.showShort("请选择车辆故障");
                        return;
                    }
                }else {
                    // A standalone type supplies its own values directly, with no joining.
                    is_dead_lock ="" +failuretypeList.get(i).getIs_dead_lock();
                    context = context + failuretypeList.get(i).getProblem();
                    proId =failuretypeList.get(i).getProId();
                }
            }
        }
        // The trimmed free text is appended directly after the problem names, with no separator.
        context = context + etContext.getText().toString().trim();


        // The loading indicator shown here is dismissed by dissProgess in fallReport.
        showLoading();

        overBikeFailPresenter.faultReport(no, context, proId);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the back press, so the activity does not close. The user has to
        // pick a dialog option instead.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            new CustomDialog(this)
                    .setTitle("您的本次行程已结束")
                    .setContent("您已不能返回到用车页面")
                    .setConfirmText("提交问题")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog customDialog) {
                            customDialog.dismiss();
                        }
                    })
                    .setCancelText("返回首页")
                    .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog customDialog) {
                            customDialog.dismiss();

                            overbikeUpdate();
                        }
                    })
                    .show();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void fallReport(HttpResult<String> httpResult) {
        dissProgess();
        ToastUtils.showShort(httpResult.getMsg());
        // Reports success to the caller with an empty result intent and then closes.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
