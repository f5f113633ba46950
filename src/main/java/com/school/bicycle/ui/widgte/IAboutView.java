/*
 * View callback that receives an AboutInfoBean for the about page, extending IBaseView.
 */
package com.school.bicycle.ui.widgte;

import com.school.bicycle.model.net.bean.AboutInfoBean;
import com.school.bicycle.ui.iview.IBaseView;

/**
 * 描述:关于我们的View
 */

public interface IAboutView extends IBaseView {

    void getAboutInfo(AboutInfoBean aboutInfoBean);
}
