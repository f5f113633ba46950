/*
 * Lists privilege cards in two tabs, filled from one presenter call each time the screen resumes.
 * getCardList splits the response by typeBig, putting "B" on the first page and "A" on the second.
 * The first response builds the fragments, adapter and tab strip; later responses only push new
 * lists into the existing fragments. The "type" extra picks the starting page once, when the pager
 * is first built.
 */
package com.school.bicycle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.CardListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.adapter.MyPagersAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.fragment.PowerPrivilFragment;
import com.school.bicycle.ui.iview.IPrivilegeCardView;
import com.school.bicycle.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeCardActivity extends BaseActivity implements IPrivilegeCardView {

    SlidingTabLayout tabCard;
    ViewPager vpCard;
    private PowerPrivilFragment afragment;
    private PowerPrivilFragment bfragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles are added in the same order that getCardList adds the fragments, so the title at
     * index 0 labels the first page.
     */
    private ArrayList<String> title = new ArrayList<>();
    private MyPagersAdapter pagersAdapter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_card);
        ButterKnife.inject(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);
        init();
    }

    private void init() {
        type = (String) getIntent().getSerializableExtra("type");
        setTitleText("骑行特权卡");

        title.add("电动车");
        title.add("自行车");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cards are requested again on every resume, so the lists reflect changes made on
        // screens opened from here.
        showLoading();
        privilegeCardPresenter.getMouthCard();
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void getCardList(HttpResult<List<CardListBean>> mResult) {
        dismissLoading();
        List<CardListBean.XyxMonthlyCardsBean> electric = new ArrayList<>();
        List<CardListBean.XyxMonthlyCardsBean> mechanical = new ArrayList<>();
        // Each loop keeps the last group whose typeBig matches. If no group matches, the empty
        // list created above is used.
        for (int i = 0; i < mResult.getData().size(); i++) {
            if (TextUtils.equals(mResult.getData().get(i).getTypeBig(), "B")) {
                electric = mResult.getData().get(i).getXyxMonthlyCards();
            }
        }
        for (int i = 0; i < mResult.getData().size(); i++) {
            if (TextUtils.equals(mResult.getData().get(i).getTypeBig(), "A")) {
                mechanical = mResult.getData().get(i).getXyxMonthlyCards();
            }
        }

        // mFragments is non-empty only after the first response, so later calls update the lists
        // in place. afragment receives the "A" list and bfragment the "B" list.
        if (mFragments.size() > 0) {
            afragment.updateList(mechanical);
            bfragment.updateList(electric);
        } else {
            // bfragment is added first, so page 0 shows the "B" list. The fragments are
            // constructed with 0 and 1 respectively.
            bfragment = new PowerPrivilFragment(0, electric);
            mFragments.add(bfragment);


            afragment = new PowerPrivilFragment(1, mechanical);
            mFragments.add(afragment);
            pagersAdapter = new MyPagersAdapter(getSupportFragmentManager(), title, mFragments);
            vpCard.setAdapter(pagersAdapter);
            tabCard.setViewPager(vpCard);
            tabCard.setTabSpaceEqual(false);
            LogUtils.i("text", "type  :  " + type);
            // A type of "2" opens page 0 and "1" opens page 1; any other value leaves the pager's
            // default page. This runs only when the pager is first built, so a resume does not
            // reset the tab.
            if (TextUtils.equals(type, "2")) {
                vpCard.setCurrentItem(0);
                tabCard.setCurrentTab(0);
            } else if (TextUtils.equals(type, "1")) {
                vpCard.setCurrentItem(1);
                tabCard.setCurrentTab(1);
            }
        }

    }
}
