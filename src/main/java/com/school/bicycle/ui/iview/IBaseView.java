/*
 * Common progress, loading, toast and reminder-dialog operations, inherited by each view interface
 * that extends IBaseView.
 */
package com.school.bicycle.ui.iview;

public interface IBaseView {

    void showRemindDialog(String msg);
    void showToast(String msg);
    void showProgress();
    void showProgress(String message);
    void hideProgress();
    void showLoading();
    void dissLoading();

}
