/*
 * Yields PrivilDetailPresenter by delegating to PresenterModule.providePrivilDetailPresenter. The
 * module reference is set once, and each get call invokes the provider again, with no caching in
 * between.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.PrivilDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePrivilDetailPresenterFactory implements Factory<PrivilDetailPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePrivilDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PrivilDetailPresenter get() {
    // A null provider result fails here with NullPointerException and this message, so get never
    // returns null.
    return Preconditions.checkNotNull(module.providePrivilDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePrivilDetailPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvidePrivilDetailPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providePrivilDetailPresenter()}. */
  public static PrivilDetailPresenter proxyProvidePrivilDetailPresenter(PresenterModule instance) {
    // Static equivalent of get that accepts the module as an argument; the null check is
    // identical.
    return Preconditions.checkNotNull(instance.providePrivilDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
