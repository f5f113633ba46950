/*
 * Builds the fragment presenters for power privileges, coupons and messages, each from the view
 * handed to this module's constructor. Each constructor fills exactly one view field and leaves
 * the others null, so only the provider matching the constructor used receives a non-null view.
 */
package com.school.bicycle.dagger.module.fragment;

import com.school.bicycle.presenter.fragment.CouponPresenter;
import com.school.bicycle.presenter.fragment.MsgPresenter;
import com.school.bicycle.presenter.fragment.PowerPrivilPresenter;
import com.school.bicycle.ui.iview.IBaseView;
import com.school.bicycle.ui.iview.ICouponNewView;
import com.school.bicycle.ui.iview.IMsgView;
import com.school.bicycle.ui.iview.IPowerPrivilView;

import dagger.Provides;

@dagger.Module
public class FragmentPresenterModule {

    /**
     * Set only by the IBaseView constructor; none of the provider methods here read it.
     */
    private IBaseView iBaseView;
    private IPowerPrivilView iPowerPrivilView;
    private ICouponNewView iCouponNewView;
    private IMsgView iMsgView;

    public FragmentPresenterModule(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    public FragmentPresenterModule(IPowerPrivilView iPowerPrivilView) {
        this.iPowerPrivilView = iPowerPrivilView;
    }

    public FragmentPresenterModule(ICouponNewView iCouponNewView) {
        this.iCouponNewView = iCouponNewView;
    }

    /**
     * 显示消息列表界面model
     */
    public FragmentPresenterModule(IMsgView iMsgView) {
        this.iMsgView = iMsgView;
    }

    @Provides
    public PowerPrivilPresenter providePowerPrivilPresenter(){return new PowerPrivilPresenter(iPowerPrivilView);}

    @Provides   //优惠券
    public CouponPresenter provideCouponPresenter(){return new CouponPresenter(iCouponNewView);}

    @Provides   //消息
    public MsgPresenter provideMsgPresenter(){return new MsgPresenter(iMsgView);}
}
