/*
 * Forwards each request for a ByBikePresent to provideByBikePresent on the PresenterModule it was
 * built with, checking that the answer is not null.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.ByBikePresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideByBikePresentFactory implements Factory<ByBikePresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideByBikePresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ByBikePresent get() {
    // Holds nothing between calls: every get reaches the module, and a null answer becomes
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideByBikePresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideByBikePresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideByBikePresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideByBikePresent()}. */
  public static ByBikePresent proxyProvideByBikePresent(PresenterModule instance) {
    // Static form for code with a module but no factory; same check.
    return Preconditions.checkNotNull(instance.provideByBikePresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
