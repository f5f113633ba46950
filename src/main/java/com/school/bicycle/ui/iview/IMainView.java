/*
 * Declares result callbacks on top of IBaseView. Most take an HttpResult wrapping a bean, a list
 * or a String. getUserinfo, finfNotPayRoutes, getPenaltyMessage and getServicePhone take unwrapped
 * beans, getJumpStatus and getHomeBickType take plain lists, getRentNotify takes a String, and
 * getBikeMaopListerror takes nothing. Several callbacks also carry values beside the result, such
 * as a bikeNo, a scan type, a BikeInfoBean or a boolean, so the implementation receives those
 * values together with that result.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.ActiveInfobean;
import com.school.bicycle.model.net.bean.AppointmentBean;
import com.school.bicycle.model.net.bean.BannerHOmeBean;
import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.model.net.bean.BikeMapListBean;
import com.school.bicycle.model.net.bean.CardExhibitionBean;
import com.school.bicycle.model.net.bean.HomeBickTypeBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.JumpReserveStartBean;
import com.school.bicycle.model.net.bean.JumpStatusBean;
import com.school.bicycle.model.net.bean.LeaseDayCancleBean;
import com.school.bicycle.model.net.bean.LongTestBean;
import com.school.bicycle.model.net.bean.MessageReminderBean;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.NoticeBean;
import com.school.bicycle.model.net.bean.PenaltyMessageBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.UserInfoBean;

import java.util.List;

public interface IMainView extends IBaseView {
    void getHomePageNotice(HttpResult<BannerHOmeBean> bannerHOmeBean);

    void getUserinfo(UserInfoBean userInfoBean);

    void getNotice(HttpResult<List<NoticeBean>> noticeBeanHttpResult);

    void CardExhibition(HttpResult<List<CardExhibitionBean>> bannerHOmeBean);

    void FindBike(HttpResult<String> bannerHOmeBean);

    void getMessageReminder(HttpResult<MessageReminderBean> messageReminderBeanHttpResult);

    void longLeaseCheck(HttpResult<LongTestBean> longTestBeanHttpResult);

    void getActiveInfo(HttpResult<ActiveInfobean> activeInfobeanHttpResult);

    /**
     * Takes the same HttpResult<ActiveInfobean> type as getActiveInfo, so success and error differ
     * only by which method is invoked.
     */
    void getActiveInfoError(HttpResult<ActiveInfobean> activeInfobeanHttpResult);

    /**
     * Beside the result it receives an int start, the bikeNo string and an int sacnType, while its
     * error counterpart below gets only the result.
     */
    void getScanCodeBike(int start, HttpResult<BikeInfoBean> bikeInfoBeanHttpResult, String bikeNo, int sacnType);

    void getScanCodeBikeerror(HttpResult<BikeInfoBean> bikeInfoBeanHttpResult);

    void appBike(HttpResult<AppointmentBean> appointmentBeanHttpResult, BikeInfoBean bean);

    void jumpReserveStartLeaseBike(HttpResult<JumpReserveStartBean> jumpReserveStartBeanHttpResult, boolean isReserce);

    void getJumpStatus(List<JumpStatusBean> list);

    void getHomeBickType(List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> list, String bickType);

    void getBikeMaopList(HttpResult<List<BikeMapListBean>> listHttpResult);

    void getBikeMaopListerror();

    void finfNotPayRoutes(NotPayRouteBean notPayRouteBean);

    void getRentNotify(String edNoticeId);

    void getDayLeaseCan(HttpResult<LeaseDayCancleBean> LeaseDayCancleBeanHttpResult, String bikeNo);

    void AppDayLease(HttpResult<NotPayRouteBean> LeaseDayCancleBeanHttpResult, String bikeNo);

    void getPenaltyMessage(PenaltyMessageBean penaltyMessageBean);

    /**
     * Receives the same HttpResult<List<BikeMapListBean>> type as getBikeMaopList.
     */
    void getSearchBikeByDate(HttpResult<List<BikeMapListBean>> listHttpResult);

    void getServicePhone(ServicePhoneBean servicePhoneBean, int type);
}
