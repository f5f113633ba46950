/*
 * Gives out ChargServicePresent through the Factory contract, calling provideChargServicePresent
 * of its one stored PresenterModule per request and rejecting null.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.ChargServicePresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideChargServicePresentFactory implements Factory<ChargServicePresent> {
  /**
   * Set by the constructor or create, then used only by get.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideChargServicePresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ChargServicePresent get() {
    // Calls the module again on each get; a null return throws NullPointerException here instead
    // of reaching the caller.
    return Preconditions.checkNotNull(module.provideChargServicePresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideChargServicePresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideChargServicePresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideChargServicePresent()}. */
  public static ChargServicePresent proxyProvideChargServicePresent(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideChargServicePresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
