/*
 * Shows one privilege card passed in the intent, loads its price options from the presenter, and
 * lets the user pick an option, pay for it, or ask for a refund of a bought card. init reads the
 * "itembean" and "typeBig" extras and calls getCardDetail. The presenter answers through the
 * IPrivilDetailView callbacks, which fill the option list and set cardId and orderno. Tapping pay
 * opens a popup that submits an order for cardId; submitCardOrder hands the pay info to the chosen
 * pay helper, and a success reloads the detail in the purchased state. The refund path first shows
 * the server's tip, then calls monthlyCardRefund with orderno once the user confirms.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.CardListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PrivilDetailBean;
import com.school.bicycle.model.net.bean.TipBean;
import com.school.bicycle.ui.adapter.PrivilDetailAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IPrivilDetailView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.ui.widgte.DepositPayPopup;
import com.school.bicycle.utils.AlipayUtil;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.WxpayUtil;

import java.util.ArrayList;
import java.util.List;

public class PrivilDetailActivity extends BaseActivity implements IPrivilDetailView {

    LinearLayout llPaycard;
    TextView tvCardname;
    TextView tvCarddes;
    RecyclerView rvCardprice;
    TextView tvNotice;
    TextView tvPay;
    TextView tv_return;
    private PrivilDetailAdapter privilDetailAdapter;
    /**
     * The options shown in rvCardprice. getCardDetail replaces this list with the server list
     * rather than merging into it, and the item click flips each entry's isselect so only the
     * tapped one is selected.
     */
    private List<PrivilDetailBean.CardProsBean> carprolis = new ArrayList<>();
    /**
     * The card from the "itembean" extra. Its purchased value of 1, which paySucceed also sets,
     * switches the screen into the non-clickable bought state.
     */
    private CardListBean.XyxMonthlyCardsBean itemcardbean;
    /**
     * The option that submitCardOrder orders. It is set only by getCardDetail (the first option)
     * and by the item click.
     */
    private String cardId;
    /**
     * Starts as the card's own order number. It is replaced by the first option's order number
     * when that is non-empty, or by the tapped option's, and it is the key sent for the refund
     * calls.
     */
    private String orderno;
    private AlipayUtil alipayUtil;
    private WxpayUtil wxpayUtil;
    private DepositPayPopup PayPopup;
    /**
     * Reset to "wx" on each pay tap and then overwritten by the popup's choice. payResult compares
     * it with "wx", so any other value takes the AlipayUtil path.
     */
    private String paytype = "wx";
    private String typeBig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privil_detail);
        ButterKnife.inject(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);
        init();
    }

    private void init() {
        setTitleText("骑行特权卡");
        Intent intent = getIntent();
        itemcardbean = (CardListBean.XyxMonthlyCardsBean) intent.getSerializableExtra("itembean");
        typeBig = (String) intent.getSerializableExtra("typeBig");

        // itemcardbean is dereferenced here without a check, so the "itembean" extra must be
        // present.
        LogUtils.i("orderno", "orderno  " + itemcardbean.getOrderNo());
        orderno = itemcardbean.getOrderNo();
        showLoading();
        // The request is sent first, then the name and description are filled from the intent
        // bean, so the screen shows something while the detail loads.
        privilDetailPresenter.getCardDetail(itemcardbean.getCardSpecies(), typeBig);
        tvCardname.setText(itemcardbean.getCardName());
        tvCarddes.setText(itemcardbean.getCardDescribe());
        // For a bought card, the pay view is restyled, shows the remark and stops taking clicks
        // before the detail arrives. getCardDetail repeats this using the server's remark.
        if (itemcardbean.getPurchased() == 1) {
            tvPay.setBackgroundResource(R.drawable.shape_f8_radius30);
            tvPay.setText(itemcardbean.getRemark());
            tvPay.setClickable(false);
            tvPay.setTextColor(getResources().getColor(R.color.c_28CDB9));
        }

        alipayUtil = new AlipayUtil(this);
        wxpayUtil = new WxpayUtil(this);
    }

    @Override
    public void getCardDetail(HttpResult<PrivilDetailBean> response) {
        // A non-empty popTip is shown in a one-button dialog. TextUtils.isEmpty treats null as
        // empty, so a missing tip skips the dialog.
        if (!TextUtils.isEmpty(response.getData().getPopTip())) {

            new CustomDialog(this)
                    .setTitleVISIT("购买提示")
                    .setContent(response.getData().getPopTip())
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();

        }

        carprolis = response.getData().getCardPros();
        tvNotice.setText(response.getData().getNotice());
        if (itemcardbean.getPurchased() == 1) {
            tvPay.setBackgroundResource(R.drawable.shape_f8_radius30);
            tvPay.setText(response.getData().getRemark());
            tvPay.setClickable(false);
            tvPay.setTextColor(getResources().getColor(R.color.c_28CDB9));
            // The refund view is shown only when refundShow equals "1". TextUtils.equals is
            // null-safe, so null or any other value hides it. An unbought card always hides it.
            if (TextUtils.equals(response.getData().getRefundShow(), "1"))
                tv_return.setVisibility(View.VISIBLE);
            else
                tv_return.setVisibility(View.GONE);
        }else{
            tv_return.setVisibility(View.GONE);
        }
        // For a bought card, every option whose purchased is 1 is marked selected, the list is
        // made non-clickable, and the first option's order number becomes the refund key when it
        // is non-empty.
        if (itemcardbean.getPurchased() == 1) {
            if(!TextUtils.isEmpty(carprolis.get(0).getOrderNo())){
                orderno = carprolis.get(0).getOrderNo();
            }
            for (int i = 0; i < carprolis.size(); i++) {
                if (carprolis.get(i).getPurchased() == 1) {
                    carprolis.get(i).setIsselect(true);
                }
            }
            rvCardprice.setClickable(false);
        } else {
            // For an unbought card, the first option is preselected, its cardId becomes the order
            // target, and the pay label shows its discounted price. With an empty list nothing is
            // selected and cardId keeps its previous value.
            if (carprolis.size() > 0) {
                if(!TextUtils.isEmpty(carprolis.get(0).getOrderNo())){
                    orderno = carprolis.get(0).getOrderNo();
                }
                carprolis.get(0).setIsselect(true);
                cardId = carprolis.get(0).getCardId();
                tvPay.setText("立即购买  " + carprolis.get(0).getDiscountedPrice() + "元");
            }
        }
        dismissLoading();

        // The options scroll horizontally. A new adapter is built on each response, so the reload
        // after paySucceed replaces the earlier adapter along with its click listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCardprice.setLayoutManager(layoutManager);

        privilDetailAdapter = new PrivilDetailAdapter(carprolis, this, itemcardbean.getPurchased());
        rvCardprice.setAdapter(privilDetailAdapter);
        // The listener is attached only to unbought cards. After paySucceed reloads with purchased
        // set to 1, the options no longer respond to taps.
        if (itemcardbean.getPurchased() != 1) {
            privilDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtils.i("text", "OnItemClick  :  " + position);
                    // Selects only the tapped index and clears the rest, copying that option's
                    // cardId and orderNo. For example, tapping position 2 of three options leaves
                    // only index 2 selected and labels the pay view with its price.
                    // notifyDataSetChanged then redraws every row.
                    for (int i = 0; i < carprolis.size(); i++) {
                        if (i == position) {
                            carprolis.get(i).setIsselect(true);
                            cardId = response.getData().getCardPros().get(i).getCardId();
                            orderno = response.getData().getCardPros().get(i).getOrderNo();
                            tvPay.setText("立即购买 " + carprolis.get(position).getDiscountedPrice() + "元");
                        } else {
                            carprolis.get(i).setIsselect(false);
                        }
                    }
                    privilDetailAdapter.notifyDataSetChanged();
                }
            });
        }


    }

    @Override
    public void getMonthlyCardRefundAmount(HttpResult<TipBean> mResult) {
        dismissLoading();
        new CustomDialog(this)
                .setTitleVISIT("提示")
                .setContent(mResult.getData().getTip())
                .setConfirmText("申请退卡")
                .setCancelText("取消")
                .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        showLoading();
                        privilDetailPresenter.monthlyCardRefund(orderno);
                    }
                }).setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void monthlyCardRefund(HttpResult<String> mResult) {
        dismissLoading();
        ToastUtils.showShort(mResult.getMsg());
        finish();
    }

    @Override
    public void submitCardOrder(HttpResult<PayOrderBean> response) {
        dismissLoading();
        payResult(response.getData().getPay_info());

    }

    /**
     * Dispatches by view id for the three views wired in PrivilDetailActivity$$ViewInjector.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.tv_pay:
                // The popup's callback parameter shadows the field, so the qualified
                // PrivilDetailActivity.this.paytype stores the user's choice before the order
                // request is sent.
                paytype = "wx";
                PayPopup = new DepositPayPopup.Builder(this)
                        .onClickConfirm(new DepositPayPopup.Builder.SurePayClickListener() {
                            @Override
                            public void onClick(DepositPayPopup.Builder mBuilder, String paytype) {
                                showProgress();
                                PrivilDetailActivity.this.paytype = paytype;

                                privilDetailPresenter.submitCardOrder(cardId, PrivilDetailActivity.this.paytype);
                                // The popup closes right after the request is sent. The answer
                                // arrives later in submitCardOrder.
                                PayPopup.dismiss();

                            }
                        }).create();

                PayPopup.showPopup(llPaycard);
                break;
            case R.id.tv_return:
                // Asks for the refund tip using orderno, as last set by getCardDetail or by an
                // item click.
                privilDetailPresenter.getMonthlyCardRefundAmount(orderno);

                break;
        }
    }

    private void payResult(String payinfo) {
        hideProgress();
        // The "wx" path registers its listener before startPay, and both failure and cancel map to
        // payFail. The other path calls startPay and then registers a listener with only success
        // and failure.
        if (TextUtils.equals(paytype, "wx")) {
            wxpayUtil.setWXpayListener(new WxpayUtil.WXpayListener() {
                @Override
                public void paySucceed() {
                    PrivilDetailActivity.this.paySucceed();
                }

                @Override
                public void payFailure(String error) {
                    PrivilDetailActivity.this.payFail();
                }

                @Override
                public void payCancel() {
                    PrivilDetailActivity.this.payFail();
                }
            });
            wxpayUtil.startPay(payinfo);
        } else {
            alipayUtil.startPay(payinfo);
            alipayUtil.setAlipayListener(new AlipayUtil.AlipayListener() {
                @Override
                public void paySucceed() {
                    PrivilDetailActivity.this.paySucceed();
                }

                @Override
                public void payFailure(String error) {
                    PrivilDetailActivity.this.payFail();
                }
            });
        }
    }

    /**
     * Marks the card as bought locally and requests the detail again, so getCardDetail redraws the
     * purchased state and sets refund visibility from the server.
     */
    public void paySucceed() {
        ToastUtils.showShort("支付成功");
        itemcardbean.setPurchased(1);
        showLoading();
        privilDetailPresenter.getCardDetail(itemcardbean.getCardSpecies(), typeBig);

    }

    public void payFail() {
        ToastUtils.showShort("支付失败");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the pay popup if it is showing and otherwise finishes. Either way the key is
        // consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (PayPopup != null && PayPopup.isShowing()) {
                PayPopup.dismiss();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
