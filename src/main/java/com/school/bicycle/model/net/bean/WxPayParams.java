package com.school.bicycle.model.net.bean;

/**
 * Public fields with no accessors. Every value, timestamp included, is held as a String.
 */
public class WxPayParams {
    public String appid;			// 公众账号ID
    public String partnerid;		// 商户号
    public String prepayid;			// 预支付交易会话ID
    public String sign;				// 签名
    public String noncestr;			// 随机字符串
    public String timestamp;		// 时间戳
}
