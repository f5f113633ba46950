/*
 * Presenter that only keeps its view and hands it to the base class; it sends no requests of its
 * own.
 */
package com.school.bicycle.presenter.fragment;

import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IPowerPrivilView;

public class PowerPrivilPresenter extends BasePresenter {
    private IPowerPrivilView iPowerPrivilView;

    public PowerPrivilPresenter(IPowerPrivilView iPowerPrivilView) {
        super(iPowerPrivilView);
        this.iPowerPrivilView = iPowerPrivilView;
    }


}
