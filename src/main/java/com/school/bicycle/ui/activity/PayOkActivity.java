/*
 * Shows a payment result and, after a successful payment, collects a star rating and a comment for
 * the order. init reads the caller's extras and sets the titles, hiding the rating panel when
 * payment failed. It then asks the presenter for promotional cards, which CardExhibition turns
 * into dialogs, and each resume fetches message reminders. The confirm button sends an evaluation
 * only after a successful payment, and putEvaluate closes the screen when the server replies.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.CardExhibitionBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MessageReminderBean;
import com.school.bicycle.model.net.bean.MessageReminderInfoBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IPayOkView;
import com.school.bicycle.ui.widgte.HuoDongImageDialog;
import com.school.bicycle.ui.widgte.HuoDongImageTextDialog;
import com.school.bicycle.ui.widgte.KeFuDialog;
import com.school.bicycle.ui.widgte.RatingBar;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.List;

/*
*支付结果页
*/
public class PayOkActivity extends BaseToolActivity implements IPayOkView {
    TextView tvSmalltitle;
    RatingBar rbStart;
    EditText etEva;
    LinearLayout llPayok;
    Button btnSure;
    TextView tvContext;
    /**
     * True when payment succeeded; it decides the title text, the panel's visibility and what the
     * confirm button does.
     */
    private boolean paytype;
    private String bikenumber;
    private String no;
    private int isGive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ok);
        ButterKnife.inject(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        bikenumber = (String) intent.getSerializableExtra("bikenumber");
        no = (String) intent.getSerializableExtra("no");
        // These casts unbox, so a missing paytype or isGive extra throws NullPointerException;
        // callers must always pass both.
        paytype = (Boolean) intent.getSerializableExtra("paytype");//true支付成功  false支付失败
        isGive = (Integer) intent.getSerializableExtra("isGive");
        if(paytype){
            setTitleText("支付成功");
            tvSmalltitle.setText("支付成功!");

        }else{
            setTitleText("支付失败");
            tvSmalltitle.setText("支付失败!");
            btnSure.setText("重新支付");

            llPayok.setVisibility(View.GONE);
        }
        // Once the user taps, at least one star stays selected, and the hint switches at three
        // stars: for example 2 stars shows the complaint hint and 4 shows the encouragement.
        rbStart.onClickConfirm(new RatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mark, int positon) {
                if (mark<1){
                    rbStart.setSelectedNumber(1);
                }
                if (mark<3){
                    etEva.setHint("校易行给您带来了不便，请及时告知我们的不足");
                }else{
                    etEva.setHint("积极评价，有利于规范分增加哦");

                }
            }
        });
        // Starts at zero stars, so pressing confirm without tapping a star just closes the screen.
        rbStart.setSelectedNumber(0);



        payOkPresent.CardExhibition("1",this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reminders are fetched on every resume, including the first one after onCreate.
        payOkPresent.getMessageReminder();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.btn_back:
                finish();

                break;
            case R.id.rl_subfail:
                Intent intent=new Intent();
                intent.setClass(this,SubmitFailureNewActivity.class);
                intent.putExtra("bikenumber",bikenumber);
                startActivity(intent);
                // This screen closes once the failure report screen is opened.
                finish();
                break;
            case R.id.rl_kefu:
                // The loading indicator ends in getServicePhone, which then shows the phone
                // dialog.
                showLoading();
                payOkPresent.getServicePhone();
                break;
            case R.id.btn_sure:
                if (paytype){
                    LogUtils.i("text","getSelectedNumber  :  "+rbStart.getSelectedNumber());
                    String s = etEva.getText().toString().trim();
                    // Zero stars means no rating, and the screen closes without sending. Ratings
                    // of 1 or 2 need at least 6 characters after trimming, so 2 stars with a
                    // 3-character comment is refused; 3 stars or more send any text, even empty.
                    if (rbStart.getSelectedNumber()<1){
                        finish();
                    }else{
                        if (rbStart.getSelectedNumber()<3&&s.length()<6){
                            ToastUtils.showShort("请填写五字以上评价");
                            return;
                        }
                        showLoading();
                        payOkPresent.putEvaluate(no, rbStart.getSelectedNumber(), s);
                    }
                }else{
                    finish();
                }


                break;
        }
    }

    @Override
    public void putEvaluate(HttpResult<String> result) {
        hideProgress();
        ToastUtils.showShort(result.getMsg());
        finish();


    }

    @Override
    public void CardExhibition(HttpResult<List<CardExhibitionBean>> result) {
        // Each card with a non-empty picture URL opens its own dialog: type 1 uses the
        // image-and-text dialog and any other type the image-only one. Cards without a URL are
        // skipped.
        for (int i=0;i<result.getData().size();i++){
            if (!TextUtils.isEmpty(result.getData().get(i).getPictureUrl())){
                if (result.getData().get(i).getType()==1){
                    HuoDongImageTextDialog huoDongImageTextDialog = new HuoDongImageTextDialog(this, result.getData().get(i));
                    huoDongImageTextDialog.show();
                }else{
                    HuoDongImageDialog huoDongImageDialog = new HuoDongImageDialog(this, result.getData().get(i));
                    huoDongImageDialog.show();
                }
            }

        }
    }

    @Override
    public void getServicePhone(ServicePhoneBean servicePhoneBean) {
        dismissLoading();
        showCallPhone(servicePhoneBean);
    }

    @Override
    public void getMessageReminder(HttpResult<MessageReminderBean> result) {
        // Each reminder in the returned list is passed in turn to getMsgReminder.
        for (MessageReminderInfoBean bean:result.getData().getXyxMessageReminders()) {
            getMsgReminder(bean);
        }
    }

    /**
     * 显示拨打客服电话
     */
    private void showCallPhone(ServicePhoneBean servicePhoneBean) {
        KeFuDialog keFuDialog = new KeFuDialog(this, servicePhoneBean, "", false);
        keFuDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("text", "resultCode  :  " + resultCode);
        LogUtils.i("text", "requestCode  :  " + requestCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 1014 closes this screen only when the returned isfinish extra is true.
                case 1014:
                    Boolean isfinish = (Boolean)data.getSerializableExtra("isfinish");
                    LogUtils.i("text","isfinish  :  "+isfinish);
                    if (isfinish){
                        finish();
                    }

                    break;
            }
        }
    }
}
