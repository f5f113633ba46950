package com.school.bicycle.model.net.bean;

/**
 * 用户围栏
 */
public class UserFenceBean {

}
