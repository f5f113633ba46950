/*
 * Gives fragments a shared base that answers the view interface, mostly with empty bodies, and
 * manages one cancelable loading dialog. It also keeps a static reference to the fragment whose
 * view was created most recently. showLoading reuses the current dialog while it is showing and
 * otherwise builds a new one from the host activity. hideProgress and dissLoading dismiss the
 * dialog and drop the reference, so the next showLoading starts from a fresh dialog. The coupon
 * and message presenters are filled in by injection rather than by the constructor.
 */
package com.school.bicycle.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.school.bicycle.presenter.fragment.CouponPresenter;
import com.school.bicycle.presenter.fragment.MsgPresenter;
import com.school.bicycle.ui.iview.IBaseView;
import com.school.bicycle.ui.widgte.LoadingDialog;
import com.school.bicycle.utils.LogUtils;

import javax.inject.Inject;

public class BaseFragment extends Fragment implements IBaseView {

    public static BaseFragment activity;
    LoadingDialog dialog;
    @Inject
    public CouponPresenter couponPresenter;
    @Inject
    public MsgPresenter msgPresenter;

    public BaseFragment() {
    }

    public static BaseFragment getInstance() {
        return activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = this;
    }

    @Override
    public void onDestroyView() {
        // The reference is cleared only if it still points to this fragment, so a fragment torn
        // down after a newer one has registered leaves the newer reference in place.
        if (activity == this) {
            activity = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        dissLoading();
    }

    @Override
    public void showRemindDialog(String msg) {

    }

    /**
     * 开始显示等待窗
     */
    @Override
    public void showLoading() {
        LogUtils.i("text", "showLoadingz");
        // A dialog that exists but is hidden is replaced rather than shown again, so each new
        // showing after a hide starts from a new instance.
        if (null == dialog || !dialog.isShowing()) {
            LogUtils.i("text", "showLoadingz   false");
            dialog = new LoadingDialog(getActivity());
            dialog.setCancelable(true);
        }
        LogUtils.i("text", "showLoadingz   true");
        LogUtils.i("text", "dialog.isShowing()   " + dialog.isShowing());
        dialog.show();
    }

    /**
     * 关闭等待窗
     */
    @Override
    public void dissLoading() {
        LogUtils.i("text", "dialog dismiss");
        if (null != dialog) {
            dialog.dismiss();
        }
        // Clearing the field even when no dialog existed makes the next showLoading take the
        // creation branch.
        dialog = null;
    }
}
