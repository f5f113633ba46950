/*
 * One callback that delivers lost-and-found query results inside an HttpResult.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LostAndFoundBean;

public interface ILostAndFoundView extends IBaseView {

    //失物招领
    void queryLostAndFound(HttpResult<LostAndFoundBean> t);

}
