/*
 * Lets the user pick at most one battery-swap service and returns it to the caller. init takes the
 * previously chosen bean from the intent and asks powerServiceListPresent for the list. getSetMeal
 * marks the matching item, builds the adapter and installs a click listener that keeps a single
 * selection in powerServiceBean. Tapping the title-bar confirm sends that bean back with
 * RESULT_OK, or just closes the screen when the held bean has no title.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.PowerServiceBean;
import com.school.bicycle.ui.adapter.PowerServiceAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IPowerServiceListView;
import com.school.bicycle.utils.LogUtils;

import java.util.List;

/*** 换电选择页*/
public class PowerServiceListActivity extends BaseToolActivity implements IPowerServiceListView {
    RecyclerView rvPowservice;
    Button btnPowersure;
    private PowerServiceAdapter adapter;

    TextView tvTitleright;
    /**
     * init replaces this default instance with the intent extra, which is null when the caller
     * passed none; every later read checks for null.
     */
    private PowerServiceBean powerServiceBean = new PowerServiceBean();
    /**
     * The charging number of the selected item, or "" after deselecting; here it is only logged.
     */
    private String chargingNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_power_service_list);
        ButterKnife.inject(this);

        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);

        init();
    }

    private void init() {
        setTitleText("换电服务选择");
        // The right title view serves as the confirm button, shown in white on an orange rounded
        // shape.
        tvTitleright.setText("确定");
        tvTitleright.setVisibility(View.VISIBLE);
        tvTitleright.setTextColor(getResources().getColor(R.color.white));
        tvTitleright.setBackgroundResource(R.drawable.shape_orange_radius4);
        powerServiceBean = (PowerServiceBean) getIntent().getSerializableExtra("powerServiceBean");
        showProgress();
        powerServiceListPresent.getSetMeal();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_powersure:

                break;
            case R.id.tv_titleright:
                LogUtils.i("text", "chargingNumber  : " + chargingNumber);
                // A bean with a title counts as a choice and is returned under the same extra key
                // it arrived with; otherwise the screen closes without setting a result.
                if (powerServiceBean != null && powerServiceBean.getTitle() != null) {
                Intent intent = new Intent();
                    intent.putExtra("powerServiceBean",powerServiceBean);
                setResult(RESULT_OK, intent);
                finish();
                } else {
                    finish();
                }
                break;
            case R.id.ll_titleleft:
                finish();
                break;
        }
    }

    @Override
    public void getSetMeal(final List<PowerServiceBean> serviceBeanList) {
        hideProgress();
        //如果已有选择的服务，则恢复选中状态
        if (powerServiceBean != null && powerServiceBean.getMoney() != null) {
            for (int i = 0; i < serviceBeanList.size(); i++) {
                LogUtils.i("text", "serviceBeanList.get(i).getId()  :  " + serviceBeanList.get(i).getId());
                if (serviceBeanList.get(i).getId().equals(powerServiceBean.getId())) {
                    LogUtils.i("text", "powerServiceBean.getId()  :  " + powerServiceBean.getId());
                    serviceBeanList.get(i).setSelect(true);
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPowservice.setLayoutManager(layoutManager);
        adapter = new PowerServiceAdapter(serviceBeanList, this);
        rvPowservice.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection. Tapping an unselected item selects it and clears all
                // others; tapping the selected item clears it and resets powerServiceBean to a new
                // instance. For example, with three items and item 0 selected, tapping item 2
                // gives false, false, true, and tapping item 2 again gives all false.
                for (int i = 0; i < serviceBeanList.size(); i++) {
                    if (i == position) {
                        if (serviceBeanList.get(i).isSelect()) {
                            //已选中则取消
                            serviceBeanList.get(i).setSelect(false);
                            powerServiceBean = new PowerServiceBean();
                            chargingNumber = "";
                        } else {
                            //未选中则选中
                            serviceBeanList.get(i).setSelect(true);
                            powerServiceBean = serviceBeanList.get(position);
                            chargingNumber = serviceBeanList.get(position).getChargingNumber();
                        }
                    } else {
                        //其他置False
                        serviceBeanList.get(i).setSelect(false);
                    }
                }
                // The whole list is redrawn because up to two rows change on each tap.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
