package com.school.bicycle.ui.iview;

/**
 * 权限设置成功结果回调
 */
public interface IPermissionResult {

    /**
     * 权限设置成功
     */
    void PermissionResultOk();

    /**
     * 权限设置失败
     */
    void PermissionResultFail();
}
