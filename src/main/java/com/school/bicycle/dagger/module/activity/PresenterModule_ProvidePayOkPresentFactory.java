/*
 * Provides PayOkPresent by calling PresenterModule.providePayOkPresent on the module given at
 * construction. Each get call makes a fresh call to the module, since nothing is cached.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.PayOkPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePayOkPresentFactory implements Factory<PayOkPresent> {
  private final PresenterModule module;

  public PresenterModule_ProvidePayOkPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PayOkPresent get() {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.providePayOkPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePayOkPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvidePayOkPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#providePayOkPresent()}. */
  public static PayOkPresent proxyProvidePayOkPresent(PresenterModule instance) {
    // Same checked call as get, for code that holds the module rather than a factory.
    return Preconditions.checkNotNull(instance.providePayOkPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
