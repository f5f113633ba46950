/*
 * Bridges PresenterModule.provideChargeMoneyPresenter to the Factory interface, so a
 * ChargeMoneyPresenter can be obtained with get, or straight from a module with the static proxy.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.ChargeMoneyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideChargeMoneyPresenterFactory implements Factory<ChargeMoneyPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideChargeMoneyPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ChargeMoneyPresenter get() {
    // Every get repeats the module call and keeps no copy; if that call returns null,
    // NullPointerException with the message shown is thrown.
    return Preconditions.checkNotNull(module.provideChargeMoneyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideChargeMoneyPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideChargeMoneyPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideChargeMoneyPresenter()}. */
  public static ChargeMoneyPresenter proxyProvideChargeMoneyPresenter(PresenterModule instance) {
    // Same check, with the module taken from the caller.
    return Preconditions.checkNotNull(instance.provideChargeMoneyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
