/*
 * Feeds a fragment list and matching titles to a ViewPager through FragmentStatePagerAdapter.
 * getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged from upDate or
 * setPageTitle makes the pager drop and rebuild its pages from the current lists.
 */
package com.school.bicycle.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MyPagersAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> mTitles;
    private ArrayList<Fragment> mFragmentList;

    public MyPagersAdapter(FragmentManager fm, ArrayList<String> mTitles, ArrayList<Fragment> mFragmentList) {
        super(fm);
        this.mFragmentList = mFragmentList;
        this.mTitles = mTitles;

    }

    /**
     * Keeps the given lists themselves, not copies of them.
     */
    public void upDate(ArrayList<String> titles, ArrayList<Fragment> fragments) {
        this.mFragmentList = fragments;
        this.mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {

        // Indexed by fragment position, so mTitles needs at least as many entries as
        // mFragmentList.
        return mTitles.get(position);

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        fragment = mFragmentList.get(position);
        return fragment;
    }

    public void setPageTitle(int pos, String s) {

        // Out-of-range positions are ignored; for example, pos 3 with three titles returns without
        // any change.
        if (pos < 0 || pos >= mTitles.size()) {
            return;
        }
        mTitles.set(pos, s);
        notifyDataSetChanged();

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
