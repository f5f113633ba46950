/*
 * Fills the two injected presenter fields of a BaseFragment from Dagger providers. create wraps
 * the providers, and injectMembers asks each provider for an instance on every call, coupon
 * presenter first, then message presenter. Each instance is handed to a static setter that writes
 * the public field directly, and the setters can also be called on their own.
 */
package com.school.bicycle.ui.base;

import com.school.bicycle.presenter.fragment.CouponPresenter;
import com.school.bicycle.presenter.fragment.MsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
   private final Provider<CouponPresenter> couponPresenterProvider;
  private final Provider<MsgPresenter> msgPresenterProvider;

  public BaseFragment_MembersInjector(
      Provider<CouponPresenter> couponPresenterProvider,
      Provider<MsgPresenter> msgPresenterProvider) {
    this.couponPresenterProvider = couponPresenterProvider;
    this.msgPresenterProvider = msgPresenterProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<CouponPresenter> couponPresenterProvider,
      Provider<MsgPresenter> msgPresenterProvider) {
    return new BaseFragment_MembersInjector(couponPresenterProvider, msgPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Whether get() returns a new or a shared presenter depends on how the provider is scoped, not
    // on this class.
    injectCouponPresenter(instance, couponPresenterProvider.get());
    injectMsgPresenter(instance, msgPresenterProvider.get());
  }

  public static void injectCouponPresenter(
      BaseFragment instance, CouponPresenter couponPresenter) {
    instance.couponPresenter = couponPresenter;
  }

  public static void injectMsgPresenter(
      BaseFragment instance, MsgPresenter msgPresenter) {
    instance.msgPresenter = msgPresenter;
  }
}
