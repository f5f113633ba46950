/*
 * Supplies PayPresenter by delegating to PresenterModule.providePayPresenter. The module is
 * captured once, and every get call invokes it again with no caching here.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.PayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePayPresenterFactory implements Factory<PayPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePayPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PayPresenter get() {
    // A null from providePayPresenter throws NullPointerException here instead of being handed to
    // the caller.
    return Preconditions.checkNotNull(module.providePayPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePayPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvidePayPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providePayPresenter()}. */
  public static PayPresenter proxyProvidePayPresenter(PresenterModule instance) {
    // Static form of get that takes the module as a parameter and applies the same null check.
    return Preconditions.checkNotNull(instance.providePayPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
