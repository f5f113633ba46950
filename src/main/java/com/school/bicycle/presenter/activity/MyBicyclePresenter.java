/*
 * Presenter built on BasePresenter for the IMyBicycleView screen; its constructor only hands the
 * view to the base class.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IMyBicycleView;

public class MyBicyclePresenter extends BasePresenter {
    private IMyBicycleView iMyBicycleView;

    public MyBicyclePresenter(IMyBicycleView iview) {
        super(iview);
    }

    public void getMyBike() {

    }
}
