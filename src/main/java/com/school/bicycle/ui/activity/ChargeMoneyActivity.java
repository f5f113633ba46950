/*
 * Lets the user pick a recharge product and payment method, then places a recharge order and hands
 * its pay info to a payment helper. On create it binds views, builds the Dagger component and
 * requests the product list. The presenter answers through the IChargeMoneyView callbacks rechPro
 * and reChargeOrder. The chosen product is held in pro_id and the payment method in paytype, and
 * both are read when the charge button is clicked. The payment outcome comes back through
 * listeners on WxpayUtil or AlipayUtil, which call paySucceed or payFail.
 */
package com.school.bicycle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.RechProBean;
import com.school.bicycle.ui.adapter.ChargeMoneyAdapter;
import com.school.bicycle.ui.adapter.OrangeStringAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IChargeMoneyView;
import com.school.bicycle.utils.AlipayUtil;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.WxpayUtil;

import java.util.List;

public class ChargeMoneyActivity extends BaseToolActivity implements IChargeMoneyView {

    // Views are bound by ChargeMoneyActivity$$ViewInjector
    RecyclerView rvPaymoney;
    RecyclerView rvDesc;
    CheckBox cbWx;
    LinearLayout llWx;
    CheckBox cbZfb;
    LinearLayout llZfb;
    Button btnCharge;

    private ChargeMoneyAdapter payDetailAdpapter;
    private OrangeStringAdapter orangeStringAdapter;
    /**
     * paytype starts as "wx", so if neither option is tapped the order is sent with "wx";
     * onViewClicked switches it to "zfb" or back.
     */
    private String paytype = "wx";
    /**
     * A pro_id of 0 means no product is chosen, and the charge button will not place an order
     * then. It is set from the item whose defaultOpt is 1 and again on each item click.
     */
    private long pro_id;

    private WxpayUtil wxpayUtil;
    private AlipayUtil alipayUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_money);
        // Must run after setContentView so the views exist, and before init, whose presenter
        // callbacks touch these fields.
        ButterKnife.inject(this);
        // The component is built with this activity as the view and in(this) is called before
        // init, because init already uses chargeMoneyPresenter.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        alipayUtil=new AlipayUtil(this);
        wxpayUtil = new WxpayUtil(this);
        setTitleText("充值");
        // The progress shown here is hidden again by the rechPro callback.
        showProgress();
        chargeMoneyPresenter.rechPro();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_charge:
                // Example: if no product in the list has defaultOpt 1 and none was tapped, pro_id
                // stays 0 and only a toast is shown.
                if (pro_id == 0) {
                    ToastUtils.showShort("请选择充值金额");
                } else {
                    showProgress();
                    chargeMoneyPresenter.reChargeOrder(paytype, pro_id);
                }
                break;
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_wx:
                // Both checkboxes are set explicitly so exactly one is checked and it matches
                // paytype.
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                paytype = "wx";
                break;
            case R.id.ll_zfb:
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                paytype = "zfb";
                break;
        }
    }

    @Override
    public void rechPro(final List<RechProBean> rechProBeanList) {
        hideProgress();
        // An empty list has no first item to flag. This sets the isselect flag on the first item,
        // while clicks track the choice through defaultOpt.
        if (!rechProBeanList.isEmpty()) {
            rechProBeanList.get(0).setIsselect(true);
        }
        GridLayoutManager gridLayoutManagerpay = new GridLayoutManager(this, 4);
        rvPaymoney.setLayoutManager(gridLayoutManagerpay);
        payDetailAdpapter = new ChargeMoneyAdapter(rechProBeanList);
        rvPaymoney.setAdapter(payDetailAdpapter);
        final LinearLayoutManager linearLayoutManagerorange = new LinearLayoutManager(this);
        // Scans the whole list; if several items have defaultOpt 1, the last one wins for both
        // pro_id and the description list.
        for (int i = 0; i < rechProBeanList.size(); i++) {
            if (rechProBeanList.get(i).getDefaultOpt() == 1) {
                pro_id = rechProBeanList.get(i).getProId();
                rvDesc.setLayoutManager(linearLayoutManagerorange);
                orangeStringAdapter = new OrangeStringAdapter(rechProBeanList.get(i).getProDesc());
                rvDesc.setAdapter(orangeStringAdapter);
            }
        }
        payDetailAdpapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the tapped item the only one with defaultOpt 1, redraws the grid, then
                // points pro_id and the description list at it. For example, tapping position 2 of
                // 4 leaves the defaults as 0, 0, 1, 0.
                for (int i = 0; i < rechProBeanList.size(); i++) {
                    if (i == position) {
                        rechProBeanList.get(i).setDefaultOpt(1);
                    } else {
                        rechProBeanList.get(i).setDefaultOpt(0);
                    }
                }
                payDetailAdpapter.notifyDataSetChanged();

                pro_id = rechProBeanList.get(position).getProId();
                rvDesc.setLayoutManager(linearLayoutManagerorange);
                orangeStringAdapter = new OrangeStringAdapter(rechProBeanList.get(position).getProDesc());
                rvDesc.setAdapter(orangeStringAdapter);

            }
        });
    }

    @Override
    public void reChargeOrder(PayOrderBean payOrderBean) {
        hideProgress();
        // pay_info goes to the helper chosen by the paytype current at this moment, not the one in
        // force when the order was sent.
        payResult(payOrderBean.getPay_info());
    }

    @Override
    public void paySucceed() {
        finish();
        ToastUtils.showShort("支付成功");
    }

    @Override
    public void payFail() {
        ToastUtils.showShort("支付失败");
    }



    private void payResult(final String info) {
        hideProgress();
        // Any paytype other than "wx" goes to AlipayUtil. On the "wx" path a cancel is reported
        // the same way as a failure.
        if(TextUtils.equals(paytype,"wx")){
            wxpayUtil.setWXpayListener(new WxpayUtil.WXpayListener() {
                @Override
                public void paySucceed() {
                    ChargeMoneyActivity.this.paySucceed();
                }

                @Override
                public void payFailure(String errorStr) {
                    ChargeMoneyActivity.this.payFail();
                }

                @Override
                public void payCancel() {
                    ChargeMoneyActivity.this.payFail();
                }
            });
            wxpayUtil.startPay(info);
        }else{
            alipayUtil.startPay(info);
            alipayUtil.setAlipayListener(new AlipayUtil.AlipayListener() {
                @Override
                public void paySucceed() {
                    ChargeMoneyActivity.this.paySucceed();
                }

                @Override
                public void payFailure(String errorStr) {
                    ChargeMoneyActivity.this.payFail();
                }
            });
        }

    }
}
