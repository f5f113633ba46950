/*
 * Confirms the end of a ride for the bike and order passed in the intent. Tapping confirm sends
 * shotOverUseBike with the bike number, location and order number, and the response clears the
 * stored ride state. A fault result then fetches a failure list and opens OverBikeFailActivity;
 * otherwise the ride ends normally, with PayActivity opened for some orders. Both endings finish
 * ByBikeActivity and this screen.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.OrderDetailBean;
import com.school.bicycle.model.net.bean.OverUseBikeBean;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IQuickOverBikeView;
import com.school.bicycle.utils.ActivityManager;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class QuickOverBikeActivity extends BaseActivity implements IQuickOverBikeView {

    TextView tv_bikenumber;
    TextView tv_dialog_content;
    TextView tv_dialog_confirm;
    private String bikeNumber;
    private String location;
    private String orderNo;
    private String describe;
    private OrderDetailBean orderDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_over_bike);
        ButterKnife.inject(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);
        init();
    }

    private void init() {
        setTitleText("使用车辆");
        Intent intent = getIntent();
        bikeNumber = (String) intent.getSerializableExtra("bikeNumber");
        location = (String) intent.getSerializableExtra("location");
        orderNo = (String) intent.getSerializableExtra("orderNo");
        describe = (String) intent.getSerializableExtra("describe");
        // Both response callbacks dereference orderDetailBean, so the "orderDetailBean" extra must
        // be present.
        orderDetailBean=(OrderDetailBean) intent.getSerializableExtra("orderDetailBean");
        tv_bikenumber.setText("车辆编号：" + bikeNumber);
        tv_dialog_content.setText(describe);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.tv_dialog_confirm:
                showLoading();

                    // The fourth argument is sent as an empty string. The outcome arrives in
                    // shotOverUseBike.
                    quickOverBikePresenter.shotOverUseBike(bikeNumber, location, orderNo, "");

                break;
        }
    }

    @Override
    public void shotOverUseBike(HttpResult<OverUseBikeBean> mResult) {
        // Stored ride state is cleared before the result is examined, so it is reset on both the
        // fault and normal branches.
        SpUtils.saveData(this, "bikeorderdetail", "");
        SpUtils.saveData(this, "BIKELOWBATTERY", "0");
        SpUtils.saveData(this, "BUSINESSOLEDID", 0);
        dismissLoading();
        // An isFault of 1 requests failure options with 2 and the order's typeBig, and
        // getFailureList continues the flow from there.
        if (mResult.getData().getIsFault() == 1) {
            quickOverBikePresenter.getFailureList(2, orderDetailBean.getTypeBig());

        } else {
            hideProgress();
            // PayActivity opens only when appointStatus is not 1 and typeId is 1, with leaseType 1
            // and the order number. In every other case only the message is toasted.
            if (orderDetailBean.getAppointStatus() != 1 && orderDetailBean.getTypeId() == 1) {
                ToastUtils.showShort(mResult.getMsg());
                Intent intent1 = new Intent();
                intent1.putExtra("leaseType",1);
                intent1.putExtra("no",orderNo);
                intent1.setClass(QuickOverBikeActivity.this, PayActivity.class);
                startActivity(intent1);
            } else {
                ToastUtils.showShort(mResult.getMsg());
            }
            // getActivityByClass's result is dereferenced directly, so ByBikeActivity must still
            // be held by ActivityManager when this runs.
            ActivityManager.getActivityByClass(ByBikeActivity.class).finish();
            finish();

        }
    }

    @Override
    public void getFailureList(List<FailureListBean> failureListBeans) {
        hideProgress();
        Intent intent = new Intent();
        intent.setClass(QuickOverBikeActivity.this, OverBikeFailActivity.class);
        // The list is cast to Serializable so it can travel as an extra. The bike number comes
        // from orderDetailBean, not from the bikeNumber extra.
        intent.putExtra("failureList", (Serializable) failureListBeans);
        intent.putExtra("bikenumber", orderDetailBean.getBikeNumber());
        intent.putExtra("no", orderNo);
        startActivity(intent);
        ActivityManager.getActivityByClass(ByBikeActivity.class).finish();
        finish();
    }
}
