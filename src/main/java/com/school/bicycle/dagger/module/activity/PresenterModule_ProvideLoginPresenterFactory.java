/*
 * Provides LoginPresenter by calling provideLoginPresenter of the PresenterModule given at
 * construction; create builds the factory and the static proxy skips it.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideLoginPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    // No value is remembered, so each get means one module call; null from it throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideLoginPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideLoginPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideLoginPresenter()}. */
  public static LoginPresenter proxyProvideLoginPresenter(PresenterModule instance) {
    // Same check against a module the caller passes in.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
