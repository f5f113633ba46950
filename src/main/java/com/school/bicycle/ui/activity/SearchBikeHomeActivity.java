/*
 * Shows a two-page search screen, one page to find bikes by bike number and one by date, with a
 * sliding tab strip above the pager. init builds the fragment list and the title list in matching
 * order, hands both to MyPagersAdapter, and then links the tab strip to the pager.
 */
package com.school.bicycle.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.school.bicycle.R;
import com.school.bicycle.ui.adapter.MyPagersAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.fragment.SearchBikeForCard;
import com.school.bicycle.ui.fragment.SearchBikeForData;

import java.util.ArrayList;

public class SearchBikeHomeActivity extends BaseToolActivity{

    SlidingTabLayout sltabSearchbike;
    ViewPager vpSearchbike;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private MyPagersAdapter pagersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bike_home);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        SearchBikeForCard searchBikeForCard = new SearchBikeForCard();
        SearchBikeForData searchBikeForData = new SearchBikeForData();
        mFragments.add(searchBikeForCard);
        mFragments.add(searchBikeForData);
        // Titles must stay in the same order as mFragments, so page 0 is the number search and
        // page 1 the date search.
        title.add("按车辆编号查找");
        title.add("按日期查找");
        pagersAdapter = new MyPagersAdapter(getSupportFragmentManager(), title, mFragments);
        vpSearchbike.setAdapter(pagersAdapter);
        // Called after setAdapter, because the tab strip builds its tabs from the pager's adapter.
        sltabSearchbike.setViewPager(vpSearchbike);
        // False lets each tab size to its title instead of sharing the width equally.
        sltabSearchbike.setTabSpaceEqual(false);
        vpSearchbike.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
