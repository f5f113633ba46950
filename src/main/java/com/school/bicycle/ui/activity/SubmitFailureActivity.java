/*
 * Loads the problem list for one bike number, whether passed in, typed or scanned, and shows it as
 * a three-column grid whose beans hold the checked state. On submit, the checked problems and the
 * free text are joined into one comma-separated string, and whether any proId was checked decides
 * which presenter call is made. The screen registers with EventBus in onCreate and unregisters in
 * onDestroy, so scanned bike numbers reach it only while it exists. The list and postFailurepro
 * callbacks each close the progress that their request opened.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.FailBikeInfoBean;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.ui.adapter.FailureAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.ISubmitFailureView;
import com.school.bicycle.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Fault report with one checkbox list of problems (FailureAdapter), the bike number and free text.
 * Checked problems go out through faultSubmit with their proIds; text alone through postFailurepro.
 */
public class SubmitFailureActivity extends BaseActivity implements ISubmitFailureView, View.OnClickListener {

    /**
     * Bound in onCreate before init runs; every later method expects them non-null.
     */
    EditText etFailurecode;
    RecyclerView rvFailurelist;
    EditText etFailureproblem;

    /**
     * Replaced on each load. FailureAdapter gets this same list, so submit reads the checked state
     * from the beans the adapter shows. It stays empty until the first load, so an early submit
     * finds no checked problem.
     */
    private List<FailureListBean> failureList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_failure);
        // BaseActivity injected with its own static type; this binds the presenter to this view.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        etFailurecode = (EditText) findViewById(R.id.et_failurecode);
        rvFailurelist = (RecyclerView) findViewById(R.id.rv_failurelist);
        etFailureproblem = (EditText) findViewById(R.id.et_failureproblem);
        findViewById(R.id.ll_titleleft).setOnClickListener(this);
        findViewById(R.id.iv_failurescancode).setOnClickListener(this);
        findViewById(R.id.btn_failuresubmit).setOnClickListener(this);
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        setTitleText("故障申报");
        rvFailurelist.setLayoutManager(new GridLayoutManager(this, 3));
        // With a number passed in, the field is locked and the scan icon disabled, so the list
        // stays tied to that bike.
        String bikenumber = (String) getIntent().getSerializableExtra("bikenumber");
        if (!TextUtils.isEmpty(bikenumber)) {
            etFailurecode.setText(bikenumber);
            etFailurecode.setFocusable(false);
            findViewById(R.id.iv_failurescancode).setClickable(false);
        }
        showProgress();
        submitFailurePresenter.getFailureList(1, TextUtils.isEmpty(bikenumber) ? "" : bikenumber);
        // Added after the setText above, so the passed-in number does not start a second load.
        etFailurecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reloads only at exactly six characters, whether typed or set by getbikenumber;
                // five or seven load nothing.
                if (editable.length() == 6) {
                    showProgress();
                    submitFailurePresenter.getFailureList(1, editable.toString());
                }
            }
        });
    }

    /**
     * Runs on the main thread because it writes to the EditText. The new text passes through the
     * watcher, so a six-character number reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getbikenumber(FailBikeInfoBean failBikeInfoBean) {
        etFailurecode.setText(failBikeInfoBean.getBikeInfoBean().getBikeNumber());
    }

    @Override
    public void getFailureList(List<FailureListBean> load) {
        hideProgress();
        // A null reply becomes an empty list so submit can still loop over it. A fresh adapter on
        // each load drops earlier checks.
        failureList = load == null ? new ArrayList<FailureListBean>() : load;
        rvFailurelist.setAdapter(new FailureAdapter(failureList, this));
    }

    @Override
    public void postFailurepro(String success) {
        hideProgress();
        ToastUtils.showShort(success);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.iv_failurescancode:
                // Started with startActivity, not for a result; a bike number comes back to this
                // screen only through getbikenumber.
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                intent.setClass(this, ScanCodeNewActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_failuresubmit:
                String failcode = etFailurecode.getText().toString().trim();
                if (TextUtils.isEmpty(failcode)) {
                    ToastUtils.showShort("提供故障车辆车辆编号");
                    return;
                }
                // Checked problems, e.g. "扫码无响应,车铃损坏", and their proIds "1,4".
                String problems = "";
                String proIds = "";
                for (FailureListBean bean : failureList) {
                    if (bean.isIsselect()) {
                        problems = TextUtils.isEmpty(problems) ? bean.getProblem() : problems + "," + bean.getProblem();
                        proIds = TextUtils.isEmpty(proIds) ? bean.getProId() : proIds + "," + bean.getProId();
                    }
                }
                // Free text is appended after the checked problems, e.g. "车铃损坏" plus "刹车松" gives
                // "车铃损坏,刹车松", but it adds no proId.
                String details = etFailureproblem.getText().toString().trim();
                if (!TextUtils.isEmpty(details)) {
                    problems = TextUtils.isEmpty(problems) ? details : problems + "," + details;
                }
                if (TextUtils.isEmpty(problems)) {
                    ToastUtils.showShort("请选择或描述故障");
                    return;
                }
                showProgress();
                // proIds is empty exactly when no item is checked, even if problems holds free
                // text.
                if (TextUtils.isEmpty(proIds)) {
                    submitFailurePresenter.postFailurepro(failcode, problems);
                } else {
                    submitFailurePresenter.faultSubmit(failcode, problems, proIds);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
