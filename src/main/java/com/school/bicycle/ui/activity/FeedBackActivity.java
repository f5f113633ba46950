/*
 * Collects free-text feedback. After binding views and building the Dagger component it sets the
 * title. On confirm it sends the trimmed text to feedBackPresenter.getFeedBack behind a loading
 * indicator. The presenter's reply arrives in feedback, which hides the indicator, shows the reply
 * message and closes the screen.
 */
package com.school.bicycle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IFeedBackView;
import com.school.bicycle.utils.ToastUtils;

public class FeedBackActivity extends BaseToolActivity implements IFeedBackView {

    EditText etFeed;
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.inject(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this))
            .build()
            .in(this);
        init();
    }

    private void init() {
        setTitleText("意见反馈");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.btn_sure:
                String feed = etFeed.getText().toString().trim();
                // Empty or whitespace-only input is stopped here with a prompt, since trim turns "
                // " into an empty string.
                if (TextUtils.isEmpty(feed)) {
                    ToastUtils.showShort("请填写您的建议后点击确定");
                    return;
                }
                showLoading();
                feedBackPresenter.getFeedBack(feed);
                break;
        }
    }

    @Override
    public void feedback(HttpResult<String> HttpResult) {
        // Closes the screen after any reply that reaches here, whatever its status, since only the
        // message is read.
        dismissLoading();
        ToastUtils.showShort(HttpResult.getMsg());
        finish();
    }
}
