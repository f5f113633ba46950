/*
 * Shows the message center as two swipeable tabs, system messages and online service. init fills
 * parallel fragment and title lists, hands both to MyPagersAdapter, attaches that adapter to the
 * pager and links the tab strip to the pager.
 */
package com.school.bicycle.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.school.bicycle.R;
import com.school.bicycle.ui.adapter.MyPagersAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.fragment.OnlineServiceFragment;
import com.school.bicycle.ui.fragment.SysMsgFragment;

import java.util.ArrayList;

/**
 * 消息首页
 */
public class MessageHomeActivity extends BaseActivity {

    SlidingTabLayout slMsg;
    ViewPager vpMsg;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private MyPagersAdapter myPagersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_home);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleText("消息中心");
        // Fragments and titles are paired by index, so adding a tab means adding to both lists at
        // the same position. Because init appends to field lists, calling it a second time would
        // duplicate the tabs.
        mFragments.add(new SysMsgFragment());
        mFragments.add(new OnlineServiceFragment());
        title.add("系统消息");
        title.add("在线客服");
        myPagersAdapter = new MyPagersAdapter(getSupportFragmentManager(), title, mFragments);
        vpMsg.setAdapter(myPagersAdapter);
        // Runs after setAdapter because the tab strip builds its tabs from the pager's adapter.
        slMsg.setViewPager(vpMsg);
        // Marks index 1, the online-service tab, with a dot.
        slMsg.showDot(1);
    }

    public void onViewClicked() {
        // The title bar's back button closes the screen.
        finish();
    }
}
