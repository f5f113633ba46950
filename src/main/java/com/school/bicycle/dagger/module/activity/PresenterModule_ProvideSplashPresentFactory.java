/*
 * Supplies SplashPresent by delegating to PresenterModule.provideSplashPresent on the module given
 * at construction. Each get call invokes the module again, since this class caches nothing.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.SplashPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideSplashPresentFactory implements Factory<SplashPresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideSplashPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SplashPresent get() {
    // If provideSplashPresent returns null, NullPointerException with this message is thrown
    // rather than returning null.
    return Preconditions.checkNotNull(module.provideSplashPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSplashPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSplashPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideSplashPresent()}. */
  public static SplashPresent proxyProvideSplashPresent(PresenterModule instance) {
    // Static equivalent of get that takes the module as a parameter, with the same null check.
    return Preconditions.checkNotNull(instance.provideSplashPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
