/*
 * Adds to IBaseView a single callback that receives a plain list of MessageListBean.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.MessageListBean;

import java.util.List;

public interface IMsgView extends IBaseView {
    /**
     * 获取消息列表
     */
    void getMsg(List<MessageListBean> messageListBeans);
}
