/*
 * Turns the PresenterModule's provideLongPayPresent into a Factory of LongPayPresent, checking
 * every value for null before returning it.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.LongPayPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideLongPayPresentFactory implements Factory<LongPayPresent> {
  /**
   * Read only by get; the static proxy uses its parameter instead.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideLongPayPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LongPayPresent get() {
    // Because it is asked anew on each call, the module decides whether LongPayPresent instances
    // are shared; null ends in NullPointerException.
    return Preconditions.checkNotNull(module.provideLongPayPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideLongPayPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideLongPayPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideLongPayPresent()}. */
  public static LongPayPresent proxyProvideLongPayPresent(PresenterModule instance) {
    // No factory needed, only a module.
    return Preconditions.checkNotNull(instance.provideLongPayPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
