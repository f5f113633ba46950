/*
 * Declares four result callbacks on top of IBaseView. Three take HttpResult-wrapped data, namely a
 * MessageReminderBean, a String and a CardExhibitionBean list, while getServicePhone receives its
 * ServicePhoneBean unwrapped.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.CardExhibitionBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MessageReminderBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;

import java.util.List;

public interface IPayOkView extends IBaseView {
    void getMessageReminder(HttpResult<MessageReminderBean> messageReminderBeanHttpResult);

    void getServicePhone(ServicePhoneBean servicePhoneBean);

    void putEvaluate(HttpResult<String> stringHttpResult);

    void CardExhibition(HttpResult<List<CardExhibitionBean>> listHttpResult);
}
