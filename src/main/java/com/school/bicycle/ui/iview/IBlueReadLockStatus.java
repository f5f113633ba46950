/*
 * Reports a lock-status read as either an error or a boolean, without IBaseView's operations.
 */
package com.school.bicycle.ui.iview;

public interface IBlueReadLockStatus {

    //读取锁状态失败
    void blueReadLockStatusError();
    //read状态
    void  readStatus(boolean status);
}
