/*
 * Callbacks a screen implements so presenters can push data, loading state, errors, toasts and
 * logout to it.
 */
package com.school.bicycle.ui;

public interface IView {

    void showData(Object data);
    void showDataAgain(Object data);
    void showDataThree(Object data);
    void showLoading();

    void dissLoading();

    void showError(String msg);

    void showToast(String msg);

    void showlogout();
}
