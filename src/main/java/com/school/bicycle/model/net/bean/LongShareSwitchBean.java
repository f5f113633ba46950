package com.school.bicycle.model.net.bean;

/**
 * description: 共享购车跳转
 */
public class LongShareSwitchBean {


    /**
     * jumpShared : 0
     */

    private int jumpShared;//0-关闭
    // 1-文案跳转
    // 2-调研 没用
    // 3-视频
    // 4-图文

    public int getJumpShared() {
        return jumpShared;
    }

    /**
     * Any int is stored unchecked; an unset field reads 0, the closed value.
     */
    public void setJumpShared(int jumpShared) {
        this.jumpShared = jumpShared;
    }

}
