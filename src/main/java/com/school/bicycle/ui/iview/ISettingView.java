/*
 * Adds one callback, exit, receiving a String result, to IBaseView.
 */
package com.school.bicycle.ui.iview;

public interface ISettingView  extends IBaseView {
    void exit(String result);
}
