/*
 * Supplies CouponPresenter objects by calling FragmentPresenterModule.provideCouponPresenter() and
 * throwing if the result is null. That provider passes the module's coupon view, which is non-null
 * only when the module was built with an ICouponNewView.
 */
package com.school.bicycle.dagger.module.fragment;

import com.school.bicycle.presenter.fragment.CouponPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPresenterModule_ProvideCouponPresenterFactory implements Factory<CouponPresenter> {
  private final FragmentPresenterModule module;

  public FragmentPresenterModule_ProvideCouponPresenterFactory(FragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public CouponPresenter get() {
    // Every call asks the module again, so each get() returns a separate presenter.
    return Preconditions.checkNotNull(module.provideCouponPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentPresenterModule_ProvideCouponPresenterFactory create(FragmentPresenterModule module) {
    // The module is stored unchanged for later get() calls.
    return new FragmentPresenterModule_ProvideCouponPresenterFactory(module);
  }

  /** Proxies {@link FragmentPresenterModule#provideCouponPresenter()}. */
  public static CouponPresenter proxyProvideCouponPresenter(FragmentPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideCouponPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
