/*
 * Lets the renter of a long-lease bike turn public sharing on or off, pick which days it is
 * shared, and end the lease early. Each action is sent through longBikeSettingPresent, and the
 * answer comes back through the ILongBikeSettingView methods. onCreate injects the views and the
 * presenter; init then reads the bike number from the intent, turns the rules text into tappable
 * links and asks for the current share status. Progress is shown before each request and hidden in
 * the matching callback. isopen mirrors the switch state, and shareDateBean holds the last date
 * data used when saving days.
 */
package com.school.bicycle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LongShareStatusBean;
import com.school.bicycle.model.net.bean.LongShareSwitchBean;
import com.school.bicycle.model.net.bean.ShareDateBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.ILongBikeSettingView;
import com.school.bicycle.ui.widgte.LongBikeOverDialog;
import com.school.bicycle.ui.widgte.LongSettingCalendarDialog;
import com.school.bicycle.utils.DataUtils;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.TextViewURLSpan;
import com.school.bicycle.utils.ToastUtils;

import java.util.List;

public class LongBikeSettingActivity extends BaseToolActivity implements ILongBikeSettingView {

    LinearLayout llTitleleft;
    LinearLayout llLongshare;
    LinearLayout llEndbike;
    ImageView ivShareswitch;
    TextView tvRead;
    private String bikenumber;
    private String endtime;
    /**
     * Stays false until getLongShareStatus reports the server state; a switch click sends the
     * opposite of this value.
     */
    private boolean isopen = false;//默认是关闭的
    /**
     * Kept from getShareDate so the calendar confirm handler can read the previous share dates and
     * the locked dates.
     */
    private ShareDateBean shareDateBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_bike_setting);
        ButterKnife.inject(this);
        // 依赖注入
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        setTitleText("长租设置");
        // The bike number passed as an intent extra; it is sent with every status, switch, date
        // and end-lease request.
        bikenumber = (String) getIntent().getSerializableExtra("bikenumber");

        tvRead.setText(Html.fromHtml("开启共享时请认真阅读<font color='#ff6a38'>《长租规则》</font>和<font color='#ff6a38'>《共享收入规则》</font>"));
        String rule = "<a style=\"text-decoration:none;\" href='guide'>《长租规则》 </a>";
        String share = "和<a style=\"color:blue;text-decoration:none;\" href='share'> 《共享收入规则》</a>";
        rule += share;

        String textStr = "开启共享时请认真阅读" + rule;

        // The HTML anchors become URLSpans with hrefs 'guide' and 'share', and LinkMovementMethod
        // makes them respond to taps.
        tvRead.setText(Html.fromHtml(textStr));
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        // Each URLSpan is replaced by a TextViewURLSpan with the same href and range, so taps go
        // to TextViewURLSpan with the href and this activity. clearSpans drops every copied span,
        // including font styling, before the links are added back.
        CharSequence orgText = tvRead.getText();
        int textNewLenght = orgText.length();
        Spannable spannable = (Spannable) tvRead.getText();
        URLSpan[] urls = spannable.getSpans(0, textNewLenght, URLSpan.class);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(orgText);
        spannableStringBuilder.clearSpans();//remove all spans
        for (URLSpan url : urls) {
            TextViewURLSpan myURLSpan = new TextViewURLSpan(url.getURL(), LongBikeSettingActivity.this);
            spannableStringBuilder.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvRead.setText(spannableStringBuilder);

        //调用接口,获取状态
        showProgress();
        // The status comes back in getLongShareStatus, which sets isopen and the switch image.
        longBikeSettingPresent.getLongShareStatus(bikenumber);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_longshare://长租设置
                showProgress();
                longBikeSettingPresent.getShareDate();
                break;
            case R.id.ll_endbike:
                // Confirm sends the early-end request without dismissing the dialog; the activity
                // finishes once longLeaseAdvanceOver arrives. Cancel only dismisses.
                new LongBikeOverDialog(LongBikeSettingActivity.this)
                        .onClickConfirm(new LongBikeOverDialog.LongBikeOverDialogClickListener() {
                            @Override
                            public void onClick(LongBikeOverDialog Dialog) {
                                showProgress();
                                longBikeSettingPresent.longLeaseAdvanceOver(bikenumber);

                            }
                        }).onClickCancle(new LongBikeOverDialog.LongBikeOverDialogCancleClickListener() {
                    @Override
                    public void onClick(LongBikeOverDialog Dialog) {
                        Dialog.dismiss();

                    }
                }).show() ;
                break;
            // Sends "0" to turn sharing off when it is on and "1" to turn it on. The image and
            // isopen change only in setLongShareSwitch, once the server answers.
            case R.id.iv_shareswitch:
                if (isopen) {
                    showProgress();
                    longBikeSettingPresent.setLongShareSwitch(bikenumber, "0");
                } else {
                    showProgress();
                    longBikeSettingPresent.setLongShareSwitch(bikenumber, "1");
                }

                break;
        }
    }

    @Override
    public void longLeaseAdvanceOver(String msg) {
        hideProgress();
        ToastUtils.showShort(msg);

        // Returns RESULT_OK with an empty intent to the screen that started this one, then closes.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void getShareDate(ShareDateBean shareDateBean) {
        dissProgess();
        this.shareDateBean = shareDateBean;
        endtime = shareDateBean.getEndDate();
        // The calendar dialog gets the lease end date, the current share dates and the dates that
        // cannot change; its confirm hands back the selected days.
        new LongSettingCalendarDialog(LongBikeSettingActivity.this, endtime, this.shareDateBean.getShareDates(), this.shareDateBean.getCannotModifyDates()).setOnClickConfirmListener(new LongSettingCalendarDialog.CalenderSureClickListener() {
            @Override
            public void onClick(LongSettingCalendarDialog renewDialog, List<Calendar> sellist) {

                List<String> shareDates = LongBikeSettingActivity.this.shareDateBean.getShareDates();
                List<String> cannotModifyDates = LongBikeSettingActivity.this.shareDateBean.getCannotModifyDates();

                LogUtils.i("text", "sellist  .size   " + sellist.size());
                // 去掉不可修改的日期
                for (int i = 0; i < sellist.size(); i++) {
                    LogUtils.i("text", "sellist   " + sellist.get(i).toString());
                    for (int j = 0; j < cannotModifyDates.size(); j++) {
                        if (DataUtils.tocalsty(sellist.get(i)).equals(cannotModifyDates.get(j))) {
                            sellist.remove(i);
                            i--;
                            break;
                        }
                    }
                }
                // Joins the remaining days as a comma list, e.g. two days give "d1,d2"; no days
                // leave it empty.
                String shareDatess = "";
                for (int i = 0; i < sellist.size(); i++) {
                    if (i == 0) {
                        shareDatess = DataUtils.tocalsty(sellist.get(i));
                    } else {
                        shareDatess += "," + DataUtils.tocalsty(sellist.get(i));
                    }
                }
                // Going by the code, this joins the previous share dates from shareDateBean, not
                // the locked dates; it is logged as oldShareDates and sent as the second argument.
                String cannotModifyDatess = "";
                for (int i = 0; i < LongBikeSettingActivity.this.shareDateBean.getShareDates().size(); i++) {
                    if (i == 0) {
                        cannotModifyDatess = LongBikeSettingActivity.this.shareDateBean.getShareDates().get(i);
                    } else {
                        cannotModifyDatess += "," + LongBikeSettingActivity.this.shareDateBean.getShareDates().get(i);
                    }
                }
                LogUtils.i("text", "shareDates   " + shareDatess);
                LogUtils.i("text", "oldShareDates   " + cannotModifyDatess);
                showProgress();
                longBikeSettingPresent.setShareDate(shareDatess,cannotModifyDatess, bikenumber);


                renewDialog.dismiss();

            }
        }).show();

    }

    @Override
    public void setShareDate(String msg) {
        dissProgess();
        ToastUtils.showShort(msg);
    }

    @Override
    public void getLongShareStatus(HttpResult<LongShareStatusBean> t) {
        dissProgess();
        // Sharing status 0 means off; any other value is treated as on.
        if (t.getData().getSharedStatus() == 0) {
            isopen = false;
            ivShareswitch.setImageResource(R.mipmap.switch_icon_close);
        } else {
            isopen = true;
            ivShareswitch.setImageResource(R.mipmap.switch_icon_open);
        }
    }

    /**
     * Treated as success: flips the image and isopen from the value that was sent. If
     * getJumpShared is nonzero, progress stays shown and the share-date request follows, leading
     * to the calendar dialog in getShareDate, where progress is hidden.
     */
    @Override
    public void setLongShareSwitch(HttpResult<LongShareSwitchBean> t) {
        //设置成功
        if (isopen) {
            ivShareswitch.setImageResource(R.mipmap.switch_icon_close);
        } else {
            ivShareswitch.setImageResource(R.mipmap.switch_icon_open);
        }
        isopen = !isopen;

        if (t.getData().getJumpShared() == 0) {
            dissProgess();
        } else {
            //走下一个接口
            longBikeSettingPresent.getShareDate();

        }
    }
}
