/*
 * Declares callbacks outside IBaseView. getXiaoAnStatus alone carries an SDK Response, while
 * onXiaoDisconnect, scanSuccess and scanError carry an int scan type, and the rest take no
 * argument.
 */
package com.school.bicycle.ui.iview;

import com.xiaoantech.sdk.ble.model.Response;

public interface IXABleLisenter {
    void onXiaoDisconnect(int scanType);

    void onXiaoAnLockSuccess();

    void onXiaoAnUnLockSuccess();

    void onStartHelemtError();

    void onXiaoAnLockError();

    void onXiaoAnUnLockError();

    void getXiaoAnStatus(Response response);

    void scanSuccess(int sacnType);

    void scanError(int sacnType);

    void getXiaoAnStatusError();
}
