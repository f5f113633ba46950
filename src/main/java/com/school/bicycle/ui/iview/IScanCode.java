/*
 * Declares success and error callbacks that both receive HttpResult<BikeInfoBean>, so the outcome
 * is marked only by which method is chosen.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.model.net.bean.HttpResult;

public interface IScanCode extends IBaseView {
    void getScanCodeBike(HttpResult<BikeInfoBean> bikeInfoBeanHttpResult);

    void getScanCodeBikeerror(HttpResult<BikeInfoBean> bikeInfoBeanHttpResult);
    
}
