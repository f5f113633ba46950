package com.school.bicycle.model.net.bean;

/**
 * 提交认证的返回（只读 msg）
 */
public class MmsgBean {

}
