/*
 * Shared constants: AES key and IV strings, an app id, and the string keys that name stored values
 * such as phone, token, user id, order, deposit, credit and verification status. A few fields are
 * non-final statics that start empty and hold values assigned at runtime.
 */
package com.school.bicycle.utils;

public class GlobalDatas {
    //AES秘钥init布置
    public static final String KEY = "YOUR_AES_KEY_16B";//秘钥
    public static final String IV = "YOUR_AES_IV_16BY";//盐量

    public static final String APP_ID = "YOUR_APP_ID";

    public static final String PHONE = "phone";//手机号
    public static final String TOKEN = "token";//token
    public static final String NICKNAME = "nickname";//名字
    public static final String HEADICONS = "headiccon";//头像
    public static final String SHAREURL = "shareurl";//骑行详情-分享链接

    public static final String FIRSTOPEN = "firstopen";//第一次打开
    /**
     * Version, PhoneType and AndroidVersion are mutable and stay empty until some code assigns
     * them.
     */
    public static String Version = "";//版本号
    public static String PhoneType = "";//品牌型号
    public static String AndroidVersion = "";//安卓系统版本
    public static final String OLDLOCATION ="oldlocation";//旧位置记录
    public static final String INSTALLATIONID ="installationId";//唯一表识
    public static final String DEVICETOKEN ="deviceToken";//唯一表识
    public static final String USERID ="userId";//唯一表识
    public static final String APPBIKETIME ="appbiketime";//闹钟时间（免费闹钟）
    public static final String PAYDAYBIKE ="paydaybike";//租车时的车辆（付费）
    public static final String PAYDAYSTATUS ="paydaystatus";//租车状态（付费）
    public static final String PAYDAYORDER ="paydayorder";//订单id（付费）
    public static final String APPVERSION ="appversion";//版本号
    public static final String BUSINESSOLEDID ="BUSINESSOLEDID";
    public static final String HOTFOREVERDISMISS ="hotforeverdismiss";
    public static final String BIKETYPELISTBEAN ="BIKETYPELISTBEAN";
    public static final String FIRST_BYBIKE_ALERT ="first_bybike_alert";//首次收费圈提示
    public static final String BIKELOWBATTERY ="BIKELOWBATTERY";//低电量
    public static final String CREAT_TIME ="creat_time";
    public static final String DEPOSIT_STATUS ="deposit_status";//订单信息(用户的 deposit 状态， 1:已缴纳  0：未缴纳、 2：退押金中、 3：待退押、4：已 退押，-1退押审核拒绝)
    public static final String CREDIT_STATUS ="credit_status";//订单信息(信用分查询结果 1:查询成功 0:查询中  2查询失败)
    public static final String APPOINT_TIME ="appoint_time";//预约剩余时间
    public static final String VERIFY_STATUS ="verify_status";//订单信息(学生认证结果 1:成功 0:未认证  2待审核 -1审核未通过)
    public static final String VERSIONNAME ="versionname"; //版本更新名称
    public static final String BIKEORDERDETAIL ="bikeorderdetail"; // 骑行订单详情
    public static final String ISOPENXIEYI ="ISOPENXIEYI";
    public static final String LOGINISOPENXIEYI ="LOGINISOPENXIEYI";
    public static final String BUSINESSALERT ="BUSINESSALERT";// 业务告警弹层
    public static final String LONGBIKENUMBER ="longbikenumber";// 违停类型
    public static final String JUMPRESERVEISSCAN ="jumpreserveisscan";
    /**
     * These two URLs are also mutable and start empty.
     */
    public static String schoolLifeIconURL = "";
    public static String schoolLifeClickURL = "";
    public static final String HOMEBIKETYPE = "HOMEBIKETYPE";// 首页骑行类型
    public static final String ASSISTTOKEN = "assistToken";
    public static final String BIKEALERT = "bikealert";
    public static final String KEFUPINFO = "kefuinfo";
    public static final String ISPERMANENT = "isPermanent";// 是否交个永久使用费
}
