/*
 * Yields SubmitFailurePresenter through PresenterModule.provideSubmitFailurePresenter. The module
 * reference is fixed at construction, and each get call invokes the provider again, with nothing
 * cached in this class.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.SubmitFailurePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideSubmitFailurePresenterFactory implements Factory<SubmitFailurePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSubmitFailurePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SubmitFailurePresenter get() {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get always returns non-null.
    return Preconditions.checkNotNull(module.provideSubmitFailurePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSubmitFailurePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSubmitFailurePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideSubmitFailurePresenter()}. */
  public static SubmitFailurePresenter proxyProvideSubmitFailurePresenter(PresenterModule instance) {
    // Static mirror of get that takes the module directly and applies the identical null check.
    return Preconditions.checkNotNull(instance.provideSubmitFailurePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
