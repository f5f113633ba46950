/*
 * Produces SubmitFailureNewPresenter by calling PresenterModule.provideSubmitFailureNewPresenter.
 * The module is bound once when create or the constructor runs, and every get call repeats the
 * provider call, because no instance is stored.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.SubmitFailureNewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideSubmitFailureNewPresenterFactory implements Factory<SubmitFailureNewPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSubmitFailureNewPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SubmitFailureNewPresenter get() {
    // A null result from the module fails here with NullPointerException and the quoted message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideSubmitFailureNewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSubmitFailureNewPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSubmitFailureNewPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideSubmitFailureNewPresenter()}. */
  public static SubmitFailureNewPresenter proxyProvideSubmitFailureNewPresenter(PresenterModule instance) {
    // Static path for callers that have a module instance, applying the same null check as get.
    return Preconditions.checkNotNull(instance.provideSubmitFailureNewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
