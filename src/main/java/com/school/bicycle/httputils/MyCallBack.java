/*
 * Sorts every server reply from an RxJava request by its HTTP result status. onNext reads
 * HttpResult.getStatus() and does one of these: hands the result to the onResponse, onResError or
 * onResponseError hooks, forces a logout to LoginActivity, ignores it, or clears the loading UI
 * and shows the server message. The three constructors differ only in closestatus and isShowToast,
 * and those two fields steer the fallback branch. basePresenter gets requestCompleted on the
 * logout, fallback and transport-error paths, but not on the success or ignored statuses.
 * Transport failures reach onError, which shows a network message and, when offline, a dialog.
 */
package com.school.bicycle.httputils;

import android.content.Intent;
import android.text.TextUtils;

import com.school.bicycle.MyApplication;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.activity.LoginActivity;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.base.BaseFragment;
import com.school.bicycle.ui.widgte.NetErrorDialog;
import com.school.bicycle.utils.ActivityManager;
import com.school.bicycle.utils.ErrorCode;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.NetworkStateUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class MyCallBack<T> implements Observer<HttpResult<T>> {

    //非0时使用自定义的错误码处理
    private int closestatus;
    //错误时是否弹出toast
    private boolean isShowToast;

    /**
     * Presenter that is told requestCompleted when a reply ends the request; it is used by onNext,
     * onError and onResError.
     */
    private BasePresenter basePresenter;

    /**
     * Leaves closestatus at 0, so unknown statuses go through onResponseError, loading cleanup and
     * a toast, which is on by default.
     */
    public MyCallBack(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
        isShowToast = true;
    }

    /* 自定义错误状态码的请求回调*/
    public MyCallBack(BasePresenter basePresenter, int closestatus) {
        // A nonzero closestatus makes the fallback skip onResponseError and the e_100001 deposit
        // prompt; passing 0 behaves like the first constructor.
        this.basePresenter = basePresenter;
        this.closestatus = closestatus;
        isShowToast = true;
    }

    /**
     * isShowToast only gates the last toast of the default fallback; closestatus stays 0 here.
     */
    public MyCallBack(BasePresenter basePresenter, boolean isShowToast) {
        this.basePresenter = basePresenter;
        this.isShowToast = isShowToast;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /* 服务器返回数据成功或者错误 */
    @Override
    public void onNext(HttpResult<T> tHttpResult) {
        LogUtils.i("text", "tHttpResult.getBody()  : " + tHttpResult.getData());
        LogUtils.i("text", "tHttpResult.getBody()  : " + tHttpResult.getStatus());
        // Branches are tested in order and the first match wins. Status 200 and e_600006 both go
        // to onResponse without requestCompleted or hiding progress, so nothing here ends the
        // loading state on success.
        if (tHttpResult.getStatus() == 200) {
            onResponse(tHttpResult);
        } else if (tHttpResult.getStatus() == 800000) {
            //退出登录并跳转到登录页
            basePresenter.requestCompleted();
            // Preferences are cleared before ISOPENXIEYI is saved, so that value survives the
            // wipe; swapping the two calls would erase it.
            SpUtils.clear(MyApplication.getContext());
            BaseActivity.getInstance().hideProgress();
            // BaseFragment.getInstance() is null-checked on every path, while
            // BaseActivity.getInstance() is called without a check.
            if (BaseFragment.getInstance() != null) {
                BaseFragment.getInstance().dissLoading();
            }
            ToastUtils.showShort(tHttpResult.getMsg());
            ActivityManager.finishAll();
            SpUtils.saveData(MyApplication.getContext(), "ISOPENXIEYI", 1);
            Intent intent = new Intent();
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(MyApplication.getContext(), LoginActivity.class);
            MyApplication.getContext().startActivity(intent);
        } else if (tHttpResult.getStatus() == ErrorCode.e_600002
                || tHttpResult.getStatus() == ErrorCode.e_600003
                || tHttpResult.getStatus() == ErrorCode.e_600008
                || tHttpResult.getStatus() == ErrorCode.e_600002
             ||tHttpResult.getStatus() == ErrorCode.e_600004
                ||tHttpResult.getStatus()==ErrorCode.e_600005
                ||tHttpResult.getStatus()==ErrorCode.e_600010
                ||tHttpResult.getStatus()==ErrorCode.e_600011
                ||tHttpResult.getStatus()==ErrorCode.e_600012
                    ) {
            //这些状态码不做处理
        } else if (tHttpResult.getStatus() == ErrorCode.e_700012
                || tHttpResult.getStatus() == ErrorCode.e_700013
                || tHttpResult.getStatus()== ErrorCode.e_700008) {
            // The default onResError only acts on e_700012; for e_700013 and e_700008 it just
            // logs, so any loading UI stays up unless the hook is overridden.
            onResError(tHttpResult);

        }else if ((tHttpResult.getStatus()==ErrorCode.e_600006)){
            // e_600006 is delivered to onResponse, the same as status 200.
            onResponse(tHttpResult);
        } else {
            // Reached by every status not matched above; closestatus decides between the custom
            // path and the shared error handling.
            if (closestatus != 0) {
                //自定义错误状态码，不做统一处理
                basePresenter.requestCompleted();
                // With closestatus 700000 only requestCompleted runs; any other nonzero value also
                // hides progress and toasts the message.
                if(closestatus!=700000) {
                    BaseActivity.getInstance().hideProgress();
                    if (BaseFragment.getInstance() != null) {
                        BaseFragment.getInstance().dissLoading();
                    }
                    ToastUtils.showShort(tHttpResult.getMsg());
                }
            } else {
                // onResponseError runs before the loading is dismissed and before
                // requestCompleted, so an override still sees the UI in its loading state.
                onResponseError(tHttpResult);
                if (BaseFragment.getInstance() != null) {
                    BaseFragment.getInstance().dissLoading();
                }
                basePresenter.requestCompleted();
                BaseActivity.getInstance().hideProgress();
                // e_100001 opens the deposit prompt with the server message instead of a toast,
                // and isShowToast is not consulted for it.
                if (tHttpResult.getStatus() == ErrorCode.e_100001) {

                    BaseActivity.getInstance().showDeposi(tHttpResult.getMsg());
                } else {
                    // getLocalClassName() drops the package prefix, so it is compared with
                    // "ui.activity.ScanCodeActivity"; moving or renaming that class would bring
                    // the e_700010 toast back.
                    if (TextUtils.equals(ActivityManager.currentActivity().getLocalClassName(), "ui.activity.ScanCodeActivity") &&
                            tHttpResult.getStatus() == ErrorCode.e_700010) {
                        //扫码页面不提示该错误
                    } else if(isShowToast){
                        ToastUtils.showShort(tHttpResult.getMsg());
                    }
                }
            }
        }
    }



    //   请求错误 无网络

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null" before it is stored.
        CrashReport.putUserData(MyApplication.getContext(), "onError", String.valueOf(e.getMessage()));
        LogUtils.i("text", "Throwable  : ");
        LogUtils.i("text", "Throwable  : " + e.getMessage());
        basePresenter.requestCompleted();
        if (BaseFragment.getInstance() != null) {
            BaseFragment.getInstance().dissLoading();
        }
        basePresenter.requestCompleted();
        // The toast shows on every failure, and the dialog is added only when no connection is
        // reported. For example, a timeout with the network up gets the toast alone.
        ToastUtils.showShort("网络连接异常");
        if (!NetworkStateUtils.isNetworkConnected(MyApplication.getContext())) {
            new NetErrorDialog(ActivityManager.currentActivity()).show();
        }
    }

    /**
     * Nothing to do on completion; all reply handling happens in onNext.
     */
    @Override
    public void onComplete() {
    }

    /**
     * Hook for status 200 and e_600006; the default only logs.
     */
    public void onResponse(HttpResult<T> tHttpResult) {
        LogUtils.i("text", "onResponse  : ");
    }

    /**
     * Hook called only from the default fallback, when closestatus is 0.
     */
    public void onResponseError(HttpResult<T> tHttpResult) {
        LogUtils.i("text", "onResponseError  : ");
    }

    /**
     * Only e_700012 ends the request and toasts the message here; the other statuses routed to
     * this hook are only logged.
     */
    public void onResError(HttpResult<T> tHttpResult) {
        LogUtils.i("text", "onResError  : ");
        if(tHttpResult.getStatus() == ErrorCode.e_700012){
            basePresenter.requestCompleted();
            ToastUtils.showShort(tHttpResult.getMsg());
        }
    }
}
