/*
 * Adds one callback, updatenickname, receiving a String, to IBaseView.
 */
package com.school.bicycle.ui.iview;

public interface IUpdateNickNameView extends IBaseView {
    void updatenickname(String loginBean);


}
