/*
 * Wraps one PresenterModule so DepositPresent can be drawn from it through the Factory interface,
 * each draw calling provideDepositPresent once.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.DepositPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideDepositPresentFactory implements Factory<DepositPresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideDepositPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DepositPresent get() {
    // Returns the module's answer unchanged unless it is null, in which case NullPointerException
    // with this message is thrown; nothing is kept for later calls.
    return Preconditions.checkNotNull(module.provideDepositPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideDepositPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideDepositPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideDepositPresent()}. */
  public static DepositPresent proxyProvideDepositPresent(PresenterModule instance) {
    // Static form with the same check.
    return Preconditions.checkNotNull(instance.provideDepositPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
