/*
 * Hands out PowerServiceListPresent by calling PresenterModule.providePowerServiceListPresent. The
 * module is bound at construction, and every get call repeats the provider call, since this class
 * caches nothing.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.PowerServiceListPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePowerServiceListPresentFactory implements Factory<PowerServiceListPresent> {
  private final PresenterModule module;

  public PresenterModule_ProvidePowerServiceListPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PowerServiceListPresent get() {
    // If the module returns null, this line throws NullPointerException with the quoted message
    // rather than returning it.
    return Preconditions.checkNotNull(module.providePowerServiceListPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePowerServiceListPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvidePowerServiceListPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#providePowerServiceListPresent()}. */
  public static PowerServiceListPresent proxyProvidePowerServiceListPresent(PresenterModule instance) {
    // Mirrors get as a static call for code holding the module directly, with the same null check.
    return Preconditions.checkNotNull(instance.providePowerServiceListPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
