/*
 * Shows the lost-and-found list screen. onCreate inflates the layout, binds the views, builds the
 * Dagger component by passing this activity to a PresenterModule, and sets up the title bar. Each
 * onResume and each non-empty search shows a loading indicator and asks lostAndFoundPresenter to
 * query. The reply arrives in queryLostAndFound, which hides the indicator, toggles the
 * found-items row by audit status, fills the tip and rebuilds the list. Clicks on the bar, the row
 * and list items lead to MyReceiveActivity or AddReceiveActivity through Intents.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LostAndFoundBean;
import com.school.bicycle.ui.adapter.LostAndFoundAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.ILostAndFoundView;
import com.school.bicycle.utils.ToastUtils;

/**
 * 失物招领
 */
public class LostAndFoundActivity extends BaseActivity implements ILostAndFoundView {

    /**
     * These fields are package-private so the view injector in the same package can assign and
     * clear them directly.
     */
    TextView tvTitleright;
    EditText etLost;
    TextView tvLostscan;
    RecyclerView rvLost;
    TextView tvLosttip;
    LinearLayout llTofounding;
    private LostAndFoundAdapter lostAndFoundAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_and_found);
        // Must follow setContentView, because the views are looked up in the inflated layout. init
        // then uses tvTitleright, which is null until this call.
        ButterKnife.inject(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);
        init();
    }

    private void init() {
        setTitleText("失物招领");
        tvTitleright.setText("我的认领");
        tvTitleright.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Runs on every resume, including the return from a screen this activity started, so the
        // list is fetched again. A key typed into etLost is not reused here, so a resume replaces
        // earlier search results with this query.
        lostAndFoundPresenter.queryLostAndFound("");
    }

    public void onViewClicked(View view) {
        // One Intent serves every branch; the back branch leaves it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.tv_titleright:
                // Both this branch and the ll_tofounding branch open MyReceiveActivity. They
                // differ only in the auditStatus string extra: "0" here and "1" below.
                intent.putExtra("auditStatus","0");
                intent.setClass(this, MyReceiveActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tofounding:
                intent.putExtra("auditStatus","1");
                intent.setClass(this, MyReceiveActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_lostscan:
                // The input is trimmed before the emptiness check, so text of only spaces, e.g. "
                // ", becomes "" and gets the toast without a query or a loading indicator.
                String goodsKey = etLost.getText().toString().trim();
                if (TextUtils.isEmpty(goodsKey)) {
                    ToastUtils.showShort("请填写搜索条件");
                    return;
                } else {
                    showLoading();
                    lostAndFoundPresenter.queryLostAndFound(goodsKey);
                }
                break;
        }
    }

    @Override
    public void queryLostAndFound(HttpResult<LostAndFoundBean> lostAndFoundBeanHttpResult) {
        dismissLoading();
        // An audit status of 0 hides the found-items row; any other value, e.g. 1 or 2, shows it.
        if (lostAndFoundBeanHttpResult.getData().getAuditStatus()==0){
            llTofounding.setVisibility(View.GONE);
        }else {
            llTofounding.setVisibility(View.VISIBLE);
        }
        tvLosttip.setText(lostAndFoundBeanHttpResult.getData().getTip());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvLost.setLayoutManager(linearLayoutManager);
        // A new layout manager and adapter are built for every result, replacing the previous list
        // wholesale rather than updating it.
        lostAndFoundAdapter = new LostAndFoundAdapter(lostAndFoundBeanHttpResult.getData().getXyxLostAndFounds());
        rvLost.setAdapter(lostAndFoundAdapter);
        lostAndFoundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_sure:
                        Intent intent = new Intent();
                        intent.setClass(LostAndFoundActivity.this, AddReceiveActivity.class);
                        // Reads the goods id from the list in the result this callback received,
                        // the same list the adapter was built from, so position maps to the tapped
                        // row. Clicks on other child views fall to default and do nothing.
                        intent.putExtra("goodsId", lostAndFoundBeanHttpResult.getData()
                                .getXyxLostAndFounds().get(position).getGoodsId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

    }
}
