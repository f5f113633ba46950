/*
 * Holds the app's server addresses as public static strings. A few are fixed page links; the rest
 * are request URLs built by joining a base host field with a path prefix and an endpoint name.
 * Each joined field is computed once, in declaration order, when the class initializes, so a
 * prefix must be declared above any field that uses it. The fields are not final, so they are not
 * compile-time constants, and reassigning a base address later leaves URLs already built from the
 * old value unchanged. Callers read the fields directly; the class has no methods and is never
 * instantiated here.
 */
package com.school.bicycle.httputils;

/**
 * 接口配置路径
 */

public class Api {
    /**
     * 正式
     */
    public static String BIKEUrl                = "https://bike.example/";
    /**
     * A second bike host over plain http with an explicit port; none of the URL concatenations in
     * this class use it.
     */
    public static String BIKEUrl2               = "http://203.0.113.10:8180/";

    /**
     * CREDITSTATE, CREDITADD and CREDITSUB are complete page addresses rather than values joined
     * from a base field, so changing BIKEUrl or Url does not affect them.
     */
    public static String CREDITSTATE = "https://portal.example/upload/userGuide/html/f1.html";  //信用等级接口
    public static String CREDITADD = "https://portal.example/upload/userGuide/html/f3.html";  //获取、提升信用分接口
    public static String CREDITSUB = "https://portal.example/upload/userGuide/html/f4.html";  //扣除信用分规则接口
    /**
     * SHAREFRIEND, ACTIVITYINVITEFRIEND and USEBIKEGETCAR point at the loopback host on port 8848,
     * so they resolve against whatever machine opens the link.
     */
    public static String SHAREFRIEND = "http://127.0.0.1:8848/otherH5/aic/shareFriends.html";  //邀请好友专用分享链接
    public static String ACTIVITYINVITEFRIEND = "http://127.0.0.1:8848/otherH5/aic/inviteFriend.html";  //邀请好友活动专用链接
    public static String USEBIKEGETCAR = "http://127.0.0.1:8848/otherH5/aic/useBikeGetCard.html";  //签到等专用链接
    /**
     * LONGBIKEGUIDE is another fixed guide page on the same host as the credit pages above.
     */
    public static String LONGBIKEGUIDE = "https://portal.example/upload/userGuide/html/e2.html";  //长租引导页链接



    /**
     * 正式
     */
    public static String LOGINUrl = "https://login.example:8090/login-web/";
    /**
     * user, yinsi and userguide are fixed document pages that are opened as they stand; no
     * endpoint name is appended to them.
     */
    public static String user = "https://www.portal.example/upload/userLeaseDocument/html/userLeaseDocument.html";  //用户租赁协议
    public static String yinsi = "https://www.portal.example/upload/privateDocument/html/privateDocument.html";  //隐私协议配置
    public static String userguide = "https://portal.example/upload/userGuide/html/userGuide.html";  //用户租赁说明配置
    /**
     * BEIANHAO is a bare site address with no path or trailing slash.
     */
    public static String BEIANHAO = "https://beian.miit.gov.cn";
    /**
     * recharge and deposit use plain http, while the document pages just above use https on the
     * www host.
     */
    public static String recharge = "http://www.portal.example/admin/supplier/account/recharge.html";  //充值说明配置
    public static String deposit = "http://www.portal.example/admin/supplier/account/deposit.html";   //押金需知地址链接
    /**
     * SHAREFRIDEND is spelled differently from SHAREFRIEND and is a separate field with a
     * different address; check which one a caller reads before changing either.
     */
    public static String SHAREFRIDEND = "https://portal.example/upload/aic/inviteFriendsApp.html";   //邀请好友新分享标题
    /**
     * SHAREFRIDENDCLICK names the same page as SHAREFRIDEND but on the loopback host over http.
     */
    public static String SHAREFRIDENDCLICK = "http://127.0.0.1:8848/otherH5/aic/inviteFriendsApp.html";   //邀请好友分享标题跳转url

    /**
     * SHAREASSIS ends with "?", so callers can append query parameters directly without adding a
     * separator. SHAREASSISOK holds the identical address.
     */
    public static String SHAREASSIS = "https://portal.example/upload/aic/oldAssistInCertification.html?";   //赠送好友分享分享标题
    public static String SHAREASSISOK =  "https://portal.example/upload/aic/oldAssistInCertification.html?";   //赠送好友分享分享标题成功
    /**
     * SHAREFRIENDWAI is the https page on the main host, as opposed to the loopback share links
     * above.
     */
    public static String SHAREFRIENDWAI = "https://portal.example/upload/aic/inviteFriends.html";  //分享外部h5

    /**
     * SHAREMONEY is another fixed guide page, not joined to any base field.
     */
    public static String SHAREMONEY = "https://portal.example/upload/userGuide/html/d5.html"; //邀请分享金配置
    /**
     * Basedown has no trailing slash, so any path appended to it must begin with "/". BaseXieYi,
     * by contrast, ends with one.
     */
    public static String Basedown = "https://portal.example";
    public static String BaseXieYi = "https://portal.example/xyx-agreement/";
    public static String Url                = "https://order.example/qyx_bike_web/";
    /**
     * BASE_LOGIN must stay above LOGIN and every other field that reads it. Java rejects a
     * simple-name reference to a static field whose declaration comes later in the class.
     */
    public static String BASE_LOGIN = "login/";
    public static String LOGIN = LOGINUrl + BASE_LOGIN + "register";  //登录注册
    //微信公众号根据openid登录
    public static String LOGINBYOTHER = LOGINUrl + BASE_LOGIN + "loginByOtherAccountNew";
    //用户客户绑定接口
    public static String OLDUSERBIND = LOGINUrl + BASE_LOGIN + "oldUserBindNew";
    //新用户绑定
    public static String NEWBINGPHONE = LOGINUrl + BASE_LOGIN + "newBindPhoneNew";


    /**
     * Every Url-based endpoint below depends on this prefix, which is why none of them appear
     * above this line.
     */
    public static String BASE_ORDER = "xyxorder/";
    public static String GETSERVICEPHONENOLOFGIN = Url + BASE_ORDER + "getCustomerServiceTelephoneNumbers.do";
    /**
     * LOGINOUT sits among order endpoints but is built from the login backend, so its URL has no
     * ".do" suffix.
     */
    public static String LOGINOUT = LOGINUrl + BASE_LOGIN + "loginOut";
    /**
     * CREATSMSCODE and GETSMSCODESAFETYCODE are both login-backend paths under "login/".
     */
    public static String CREATSMSCODE = LOGINUrl + BASE_LOGIN + "verificationCode";
    public static String GETSMSCODESAFETYCODE = LOGINUrl + BASE_LOGIN + "getSmsCodeSafetyCode";


    /**
     * WXGETOPENID is WeChat's public OAuth2 endpoint, which exchanges an authorization code for an
     * access token and openid. It is a full external address and is not joined to any base field.
     */
    public static String WXGETOPENID = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static String AUTHOR = LOGINUrl + BASE_LOGIN + "commitAuthor";
    public static String CREATCODENUMBER = LOGINUrl + BASE_LOGIN + "createCodeNumber";
    public static String CREATSMSCODENUMBER = LOGINUrl + BASE_LOGIN + "createSmsCodeAndCodeNumber";
    public static String ASSISTAUTHOR = LOGINUrl + BASE_LOGIN + "assistAuthor";
    /**
     * FIND_VERSIONINFO is the order-backend version endpoint; CHECKVERSION further down is a
     * separate endpoint on the bike backend.
     */
    public static String FIND_VERSIONINFO = Url + BASE_ORDER + "version.do";

    //个人数据
    public static String GETUSERINFO = Url + BASE_ORDER + "getUserInfo.do";
    /**
     * GETUSERGUIDE is an order-backend endpoint, distinct from the fixed userguide page address
     * above.
     */
    public static String GETUSERGUIDE = Url + BASE_ORDER + "getUserGuide.do";
    /**
     * DISPLAYASSISTINO is grouped with the user-data endpoints but resolves on the login backend.
     */
    public static String DISPLAYASSISTINO = LOGINUrl + BASE_LOGIN + "displayAssistInfo";

    /**
     * GETUSEAUTH resolves on the order backend.
     */
    public static String GETUSEAUTH = Url + BASE_ORDER + "getUserAuthenticationInfo.do";  //获取用户认证信息

    /**
     * BASE_XYXBIKE_XYXORDER is a path prefix with no host of its own.
     */
    public static String BASE_XYXBIKE_XYXORDER = "xyxbike/xyxorder/";
    public static String BASE_BIKE = "xyxuserbike/usebike/";

    public static String CHECKVERSION = BIKEUrl + BASE_BIKE + "checkVersion.do";
    /**
     * CHANGENICKNAME is on the order backend, not the bike one used on the line above.
     */
    public static String CHANGENICKNAME = Url + BASE_ORDER + "changeNickName.do";

    /**
     * UPDATAPHONE and the four SMS-code endpoints that follow all resolve on the login backend.
     */
    public static String UPDATAPHONE = LOGINUrl + BASE_LOGIN + "changePhoneNumber";
    public static String CREATOLDCODE = LOGINUrl + BASE_LOGIN + "createOldSmsCode";
    public static String CHECKOLDCODE = LOGINUrl + BASE_LOGIN + "checkOldSmsCode";
    public static String CREATNEWCODE = LOGINUrl + BASE_LOGIN + "createNewSmsCode";
    public static String CHECKNEWCODE = LOGINUrl + BASE_LOGIN + "checkNewSmsCode";

    /**
     * CHANGEPHONEAUTRHEN and CHANGEPHONE are order-backend paths, separate from UPDATAPHONE on the
     * login backend.
     */
    public static String CHANGEPHONEAUTRHEN = Url + BASE_ORDER + "changePhoneAuthentication.do"; //更换手机号认证

    public static String CHANGEPHONE = Url + BASE_ORDER + "changePhone.do";  //更换手机号
    /**
     * BOUNDIDINFO and PUTEVA resolve on the order backend.
     */
    public static String BOUNDIDINFO = Url + BASE_ORDER + "boundIdentityInfo.do";  //提交身份证等信息
    public static String PUTEVA = Url + BASE_ORDER + "putEvaluate.do";


    /*************************************订单→支付→模块********************************************************************/
    public static String GETAPPHOMEPAGEDISPLAY = Url + BASE_ORDER + "getAppHomePageDisplay.do";
    /**
     * GETBIKEMAOLIST resolves to ".../xyxorder/getBikeMapList.do"; the field name and the path are
     * spelled differently.
     */
    public static String GETBIKEMAOLIST = Url + BASE_ORDER + "getBikeMapList.do";
    /**
     * The remaining fields in the order/payment group all use Url + BASE_ORDER.
     */
    public static String GETCHECKBIKEBUNUMBER = Url + BASE_ORDER + "getBikeInfoByBikeNumber.do"; //根据车辆编号获取车辆信息
    public static String GETSERVICETELEPHONE = Url + BASE_ORDER + "getCustomerServiceTelephone.do"; //获取客服电话
    public static String GETTIMERENTNOTIFY = Url + BASE_ORDER + "timeRentNotify.do"; //日付完成订单弹窗
    public static String QUERYBIKEBYDATE = Url + BASE_ORDER + "queryBikeListByDate.do"; //日付可预约车辆

    /*************************************消息模块********************************************************************/
    public static String GETNOTICE = BIKEUrl + BASE_BIKE + "getNotice.do";
    /**
     * The message group mixes hosts: UPDATEDEVICETOKEN, SETNOTICE and HOMEPAGENOTICE use the bike
     * backend, while GETACTIVE uses the login backend without ".do".
     */
    public static String UPDATEDEVICETOKEN = BIKEUrl + BASE_BIKE + "updateDeviceToken.do";
    public static String SETNOTICE = BIKEUrl + BASE_BIKE + "setNotice.do";
    public static String GETACTIVE = LOGINUrl + BASE_LOGIN + "getActiveInfo";
    public static String HOMEPAGENOTICE = BIKEUrl + BASE_BIKE + "homePageBulletinBoards.do";
    /***********************************故障上报**********************************************************************************/
    public static String GETFAILURELIST = Url + BASE_ORDER + "failureList.do";
    /**
     * POSTFAILURE is one of several failure endpoints. FAILREPORT and FAULTREPORT are on the bike
     * backend and FAULTSUBMIT is on the order backend; each has its own path.
     */
    public static String POSTFAILURE = Url + BASE_ORDER + "failureReporting.do";

    /*************************************路线模块********************************************************************/
    public static String GETMYROUTE = Url + BASE_ORDER + "getMyRoute.do";
    /**
     * GETMYROUTEDETAIL maps to "getMyWay.do", not to a path matching its name.
     */
    public static String GETMYROUTEDETAIL = Url + BASE_ORDER + "getMyWay.do";
    public static String GETMYAPPOINT = Url + BASE_ORDER + "getMyAppoint.do";
    /**
     * REMOVEAPP uses the bike backend even though the other route fields use the order backend.
     */
    public static String REMOVEAPP = BIKEUrl + BASE_BIKE + "removeAppointDayLease.do";//删除预约路线

    /*************************************我的钱包********************************************************************/
    public static String GETCHANGELIST = Url + BASE_ORDER + "queryRechargeDetails.do";
    /**
     * GETWALLET, RECHARGECARD and GETSERVICELOCATION resolve under the order backend.
     */
    public static String GETWALLET = Url + BASE_ORDER + "wallet.do";
    public static String RECHARGECARD = Url + BASE_ORDER + "useRechargeCard.do";
    public static String GETSERVICELOCATION = Url + BASE_ORDER + "getServiceUserLocations.do";
    /****************************************我的优惠券**************************************************************************/
    public static String GETMYCOUPON = BIKEUrl + BASE_BIKE + "getUserCoupon.do";
    /**
     * The coupon endpoints all use BIKEUrl + BASE_BIKE, and each maps to a different path.
     */
    public static String GETMYCOUPONNEW = BIKEUrl + BASE_BIKE + "getUserShowCoupon.do";
    public static String GETMYCOUPONNEWPAY = BIKEUrl + BASE_BIKE + "getUserUseCoupon.do";
    public static String GETUSERMYCOUPON = BIKEUrl + BASE_BIKE + "getUserUsableCoupon.do";
    public static String EXCHANGECOUPON = BIKEUrl + BASE_BIKE + "exchangeUserCoupon.do";

    /*************************************账户押金余额 ********************************************************************/

    public static String LEASTDRAW = Url + BASE_ORDER + "leastWithDraw.do";
    public static String WITHDRAW = Url + BASE_ORDER + "balanceWithdrawal.do";
    public static String SUBMITDEPOSIT = Url + BASE_ORDER + "submissionOfDeposit.do";
    public static String GETDEPOSIT = Url + BASE_ORDER + "getDeposit.do";
    public static String GETSHARELIST = Url + BASE_ORDER + "queryShareDetails.do";

    /**
     * GETCONSUMLIST also uses the order backend.
     */
    public static String GETCONSUMLIST = Url + BASE_ORDER + "queryConsumDetails.do";//车费详情


    //退款领押金
    public static String DEPOSITREFUND = Url + BASE_ORDER + "depositRefund.do";
    /**
     * DEPOSITPAYCALLBACK and CHECKJUMPSTATUS sit with the refund endpoint on the order backend.
     */
    public static String DEPOSITPAYCALLBACK = Url + BASE_ORDER + "depositPayCallback.do";
    public static String CHECKJUMPSTATUS = Url + BASE_ORDER + "checkJumpStatus.do";


    /*************************************骑车订单 ********************************************************************/
    //获取订单详情
    public static String GETORDERDETAILS = BIKEUrl + BASE_BIKE + "getOrderDetailedInformation.do";
    //解锁车辆
    public static String UNLOCKUSEVIKE = BIKEUrl + BASE_BIKE + "unlockUseBike.do";
    //关锁
    public static String LOCKUSEVIKE = BIKEUrl + BASE_BIKE + "lockUseBike.do";
    //查询关锁状态
    public static String LOCKUSTATUS = BIKEUrl + BASE_BIKE + "checkLockStatus.do";

    /**
     * GETPENALTYMSG uses the order backend, while the ride-order fields around it use the bike
     * backend.
     */
    public static String GETPENALTYMSG = Url + BASE_ORDER + "getPenaltyMessage.do";
    //查询是否产有未付费订单
    public static String FINDNOTPAYROUTE = BIKEUrl + BASE_BIKE + "findUnpaidHourLease.do";

    //支付时租
    public static String SUBMITLEASEORDER = BIKEUrl + BASE_BIKE + "hourLeasePayment.do";
    //支付日租
    public static String PAYDAYMENT = BIKEUrl + BASE_BIKE + "dayLeasePayment.do";
    //提交罚金
    public static String PAYPENALTY = Url + BASE_ORDER + "submitPenalty.do";
    //取消订单接口
    public static String CANCLEORDER = BIKEUrl + BASE_BIKE + "cancelOrder.do";
    //查询长租价格接口
    public static String GETLONGLEASE = BIKEUrl + BASE_BIKE + "getLongLeasePrice.do";
    //提前结束长租接口
    public static String LONGLEASEOVER = BIKEUrl + BASE_BIKE + "longLeaseAdvanceOver.do";
    //获取共享日期
    public static String GETSHAREDATE = BIKEUrl + BASE_BIKE + "getShareDate.do";
    //设置共享日期
    public static String SETSHAREDATE = BIKEUrl + BASE_BIKE + "setShareDate.do";

    //长租支付接口
    public static String LONGLEASEPAY = BIKEUrl + BASE_BIKE + "longLeasePayment.do";
    //长租续租接口
    public static String LONGRENWAL = BIKEUrl + BASE_BIKE + "longLeaseRenewal.do";
    /*************************************电池租赁套餐地址 ********************************************************************/
    //获取电池租赁套餐信息
    public static String GETBATTERY = BIKEUrl + BASE_BIKE + "getBatteryChargingSetMeal.do";
    /*************************************图片上传********************************************************************/
    public static String UPLOADIMG = LOGINUrl + BASE_LOGIN + "uploadImage";
    /**
     * UPLOADHEADIMG and UPLOADIMG resolve on the login backend, so neither carries a ".do" suffix.
     */
    public static String UPLOADHEADIMG = LOGINUrl + BASE_LOGIN + "updateHeadImage";

    /*************************************预约********************************************************************/
    //预约车辆接口
    public static String APPBIKE = BIKEUrl + BASE_BIKE + "appointmentBike.do";
    //长租校验接口
    public static String LONGLEASE = BIKEUrl + BASE_BIKE + "longLeaseCheck.do";
    //开始骑行接口
    public static String STARTLEASEBIKE = BIKEUrl + BASE_BIKE + "startLeaseBike.do";
    //结束骑行接口
    public static String OVERUSEBIKE = BIKEUrl + BASE_BIKE + "overUseBike.do";
    //激活接口
    public static String ACTIVITYLOCATION = BIKEUrl + BASE_BIKE + "activationLocation.do";
    //找车接口
    public static String FINDBIKERING = BIKEUrl + BASE_BIKE + "findBikeRing.do";
    //查询换电站
    public static String GETPOWERSTATION = Url + BASE_ORDER + "getPowerStation.do";
    //规范分通知已读
    public static String NORMATIVESCORENOTICEREAD = Url + BASE_ORDER + "normativeScoreNoticeRead.do";
    //换电未完成
    public static String POWERNOFINISH = Url + BASE_ORDER + "powerExchangeNotFinished.do";
    //获取未支付的换电订单
    public static String FETCHNOPAY = Url + BASE_ORDER + "fetchNoPayPowerChangeOrder.do";
    //立即换电 支付换电费用接口
    public static String PAYFORPOWER = Url + BASE_ORDER + "payForPowerExchange.do";
    //撤销换电订单
    public static String CANCELPOWER = Url + BASE_ORDER + "cancellationOfPowerExchangeOrder.do";
    //立即换电获取换电价格
    public static String POWEREXCHANGEMONY = Url + BASE_ORDER + "powerExchangeMoney.do";

    //快捷充值
    public static String RECHPRO = Url + BASE_ORDER + "rechPro.do";
    //生成充值订单接口
    public static String RECHARGORDER = Url + BASE_ORDER + "rechargeOrder.do";

    //生成补交订单
    public static String REPLACEORDER = Url + BASE_ORDER + "replacementOrderGeneration.do";


    /*************************************预约日租接口********************************************************************/
    public static String GETDAYLEASECANLENDER = BIKEUrl + BASE_BIKE + "getDayLeaseCalendar.do";
    /**
     * APPOINTDAYLEASE maps to "dayLeaseReserve.do" on the bike backend.
     */
    public static String APPOINTDAYLEASE = BIKEUrl + BASE_BIKE + "dayLeaseReserve.do";
    /*************************************故障上报********************************************************************/
    public static String FAILREPORT = BIKEUrl + BASE_BIKE + "failReporting.do";

    public static String CHANGEBIKE = BIKEUrl + BASE_BIKE + "changeBike.do";
    /*************************************解锁失败查看状态********************************************************************/
    public static String LOCKSTATUS = BIKEUrl + BASE_BIKE + "checkUseLockStatus.do";

    /**
     * UPDATELOCKSTATUS, LOCKSTATUS and LOCKUSTATUS have similar names but map to
     * updateLockStatus.do, checkUseLockStatus.do and checkLockStatus.do respectively.
     */
    public static String UPDATELOCKSTATUS = BIKEUrl + BASE_BIKE + "updateLockStatus.do";
    //获取电子围栏数据
    public static String GETUSERFENCE = BIKEUrl + BASE_BIKE + "getFence.do";
    //获取意见反馈列表
    public static String GETFEEDBAK = BIKEUrl + BASE_BIKE + "getFeedback.do";

    /*************************************测试********************************************************************/

    public static String TEXT = "http://whcloudapi.smartersea.cn:60000/cgplatform/users/current?timestamp=20200426181804&appId=YOUR_APP_ID&accessId=YOUR_ACCESS_ID&accessSecret=YOUR_ACCESS_SECRET";

    /*************************************月卡********************************************************************/
    //根据用户选择的租期从后台获取卡列表接口
    public static String GETMOUTHCARDLIST = Url + BASE_ORDER + "getMonthlyCardList.do";
    //根据用户获取当前生效的卡
    public static String GETMOUTHCARDINFO = Url + BASE_ORDER + "getMonthlyCardInfo.do";
    //购买月卡接口
    public static String SUBMITCARDORDER = Url + BASE_ORDER + "submitMonthlyCardOrder.do";
    //获取月卡退款金额接口
    public static String GETMONTHLYCARDREFUNDAMOUNT = Url + BASE_ORDER + "getMonthlyCardRefundAmount.do";
    //月卡退款
    public static String MONTHLYCARDREFUND = Url + BASE_ORDER + "monthlyCardRefund.do";
    /*************************************商圈********************************************************************/
    public static String GETBUSINESSCIRCLE = BIKEUrl + BASE_BIKE + "getWithinTheBusinessCircle.do";
    /*************************************绑定支付宝********************************************************************/
    public static String BINDINGALPACCOUNT = Url + BASE_ORDER + "bindingAlipayAccount.do";
    /*************************************关于信息********************************************************************/
    public static String ABOUTINFI = Url + BASE_ORDER + "getAboutInfo.do";
    /**************************************协助认证********************************************************************/
    public static String ASSISINFO = LOGINUrl + BASE_LOGIN + "getAssistUserInfo";
    /**
     * ASSISINFO and UPDATEBYASSIS both resolve under the login backend's "login/" prefix.
     */
    public static String UPDATEBYASSIS = LOGINUrl + BASE_LOGIN + "updateStatusByAssistToken";

    /*************************************message********************************************************************/

    public static String MESSAGELIST = BIKEUrl + BASE_BIKE + "getMessageList.do";//消息列表

    public static String SHOTOVERUSERBIKE = BIKEUrl + BASE_BIKE + "shotOverUseBike.do";  //提前结束用车

    public static String CANCELAPPOINT = BIKEUrl + BASE_BIKE + "cancelAppointmentTips.do";  //取消预约提示

    /*************************************信用分***********************************************************************/

    public static String GETCREDITDETAIL = Url + BASE_ORDER + "getCreditDetailed.do";

    /*************************************长租共享***********************************************************************/
    public static String GETLONGSHARESTATUS = BIKEUrl + BASE_BIKE + "getLongLeaseSharedStatus.do";
    /**
     * SETLONGSHARESWITCH and SETSHARECLOSE share the bike-backend base with GETLONGSHARESTATUS.
     */
    public static String SETLONGSHARESWITCH = BIKEUrl + BASE_BIKE + "setLongLeaseSharedSwitch.do";
    /**
     * SETSHARECLOSE maps to "setSharedClose.do".
     */
    public static String SETSHARECLOSE = BIKEUrl + BASE_BIKE + "setSharedClose.do";
    /*************************************活动展示***********************************************************************/

    public static String CARDEXHIBTION = BIKEUrl + BASE_BIKE + "getCardExhibition.do";

    //跳过预约开始骑行接口
    public static String JUMPRESERVESTART = BIKEUrl + BASE_BIKE + "jumpReserveStartLeaseBike.do";

    //锁异常记录上报
    public static String LOCKABNORMAL = Url + BASE_ORDER + "lockAbnormalRecord.do";

    //获取消息提醒
    public static String GETMESSAGEREMINDER = BIKEUrl + BASE_BIKE + "getMessageReminder.do";

    //解锁安全帽
    public static String UNLOCKHELMET = BIKEUrl + BASE_BIKE + "unlockHelmet.do";
    //上传信息
    public static String UPLOADINFO = BIKEUrl + BASE_BIKE + "uploadInfo.do";

    //失物招领  分类查询失物招领信息的接口
    public static String QUERYLOSTANDFOUND = Url + BASE_ORDER + "queryLostAndFound.do";

    //认领物品的接口
    public static String SUBMITCLAIM = Url + BASE_ORDER + "submitClaim.do";
    //我的认领接口
    public static String GETMYCLAIM                = Url + BASE_ORDER + "getMyClaim.do";
    /********************************************故障提交接口*********************************/
    public static String FAULTSUBMIT                = Url + BASE_ORDER + "faultSubmit.do";
    /********************************************故障上报接口*********************************/
    public static String FAULTREPORT                = BIKEUrl + BASE_BIKE + "faultReport.do";
    /********************************************新的获取故障分类的接口*********************************/
    public static String GETFAILURELISTNEW          = Url + BASE_ORDER + "getFailureList.do";

    public static String  GETBALANCEDETAILS         = Url + BASE_ORDER +"getBalanceDetails.do";

    /**
     * GETCHANGEPHONENUMBERURL is also built from Url + BASE_ORDER, so it would resolve to the old
     * host if Url were reassigned after class initialization.
     */
    public static String GETCHANGEPHONENUMBERURL    =Url + BASE_ORDER +"getChangePhoneNumberUrl.do";

}
