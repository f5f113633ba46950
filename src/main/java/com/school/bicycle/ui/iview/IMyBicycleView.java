/*
 * Adds one argument-less callback, getMyBike, to IBaseView, so no data is passed.
 */
package com.school.bicycle.ui.iview;

public interface IMyBicycleView extends IBaseView {
    void getMyBike();
}
