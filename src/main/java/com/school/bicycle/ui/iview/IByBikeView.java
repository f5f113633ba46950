/*
 * Callbacks through which a presenter hands riding-screen results back to the view: lock and
 * helmet commands, leases, appointments, fences, power stations and reports. Most arrive wrapped
 * in HttpResult. Several also carry context the view passed into the request, such as a position,
 * an order number or a lock flag, so the view can match an answer to the action that caused it.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.CancelAppointBean;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.FenceBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.IsBusinessBean;
import com.school.bicycle.model.net.bean.LeaseDayCancleBean;
import com.school.bicycle.model.net.bean.LongTestBean;
import com.school.bicycle.model.net.bean.MessageReminderBean;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.OrderDetailBean;
import com.school.bicycle.model.net.bean.OverUseBikeBean;
import com.school.bicycle.model.net.bean.PowerOrderNotBean;
import com.school.bicycle.model.net.bean.PowerStationBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;

import java.util.List;

public interface IByBikeView extends IBaseView {

    void getServicePhone(ServicePhoneBean s);//客服电话

    void postFailurepro(String number);//提交诊断结果

    void  getFailureList(List<FailureListBean> myroutetime);

    /**
     * The isold flag given with the request comes back beside the lock status.
     */
    void getLockStatus(HttpResult<String>myroutetime , boolean isold);//锁的狀態

    /**
     * Error path for lock or unlock requests, carrying the failure and the position of the action
     * that triggered it.
     */
    void unorlockBikeError(Throwable throwable,int pos);//狀態錯誤

    void longLeaseCheck(HttpResult<LongTestBean> tbean);//长租

    void unlockHelmet(HttpResult<String> tbean);//头盔

    void getOrderDetail(HttpResult<OrderDetailBean> t);

     void  unlockUseBike(HttpResult<String> tbean,int postion);

    void  ActivityLocatipon(HttpResult<String> tbean,int type);

    void  UpdateLockStatus(HttpResult<String> tbean);

    void lockUseBikeError(HttpResult<String> tbean);
    void  getMessageReminder(HttpResult<MessageReminderBean> tbean);

    void  lockUseBike(HttpResult<String> tbean,boolean islock);

    void  lockStatus(HttpResult<String> routes);

    void startLeaseBike( HttpResult<String> routes);

    /**
     * Echoes the position and the close flag together with the share-setting result.
     */
    void setShareClose( HttpResult<String> routes, int postion,boolean isclose);

    void getUserFence(FenceBean routes);

    void getisBusiness(IsBusinessBean routes);

    void cancelAppoint(int pos, HttpResult<CancelAppointBean> routes);//取消预约

    void  AppDayLease(HttpResult<NotPayRouteBean> routes, String orderNo);//立即约骑

    void  overUseBike(HttpResult<OverUseBikeBean> routes);//检查超时

    void getLockStatusEndBike(HttpResult<String> routes);//结束用车时的锁状态

    void getPowerStation( PowerStationBean routes);

    void  getDayLeaseCan(HttpResult<LeaseDayCancleBean> routes, String orderNo);

    /**
     * Returns the previous order number together with the change-bike result.
     */
    void ChangeBike( HttpResult<String> routes,String oldOrderNo);

    void powerOrderNotFinished(PowerOrderNotBean t);

    void  fallReport( HttpResult<String> routes);

    void  FindBike( HttpResult<String> routes);
}
