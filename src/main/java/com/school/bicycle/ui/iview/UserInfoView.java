/*
 * Adds two argument-less methods, getUserinfo and getVersion, to IBaseView.
 */
package com.school.bicycle.ui.iview;

public interface UserInfoView  extends IBaseView{
    void getUserinfo();
    void getVersion();


}
