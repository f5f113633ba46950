/*
 * Obtains WelComePresenter instances from PresenterModule.provideWelComePresenter(), rejecting
 * null, either through a factory that keeps one module for repeated get() calls or through the
 * static proxy given a module directly.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.WelComePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideWelComePresenterFactory implements Factory<WelComePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideWelComePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public WelComePresenter get() {
    // No result is stored, so each call repeats the module's provider and its null check.
    return Preconditions.checkNotNull(module.provideWelComePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideWelComePresenterFactory create(PresenterModule module) {
    // Only wraps the module; nothing is built until get() is called.
    return new PresenterModule_ProvideWelComePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideWelComePresenter()}. */
  public static WelComePresenter proxyProvideWelComePresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideWelComePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
