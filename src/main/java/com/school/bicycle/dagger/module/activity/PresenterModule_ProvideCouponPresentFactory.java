/*
 * Exposes provideCouponPresent of a PresenterModule as a Factory of CouponPresent, checking each
 * result for null before it is handed out.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.CouponPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideCouponPresentFactory implements Factory<CouponPresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideCouponPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CouponPresent get() {
    // Reaches the module on every call, so repeat calls get whatever the module returns each time;
    // null throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCouponPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideCouponPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideCouponPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideCouponPresent()}. */
  public static CouponPresent proxyProvideCouponPresent(PresenterModule instance) {
    // Uses the caller's module, not a factory's.
    return Preconditions.checkNotNull(instance.provideCouponPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
