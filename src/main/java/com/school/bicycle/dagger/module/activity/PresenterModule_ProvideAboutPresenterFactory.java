/*
 * Hands out AboutPresenter instances by calling provideAboutPresenter on the one PresenterModule
 * it holds. get serves injection, while create and the static proxy serve callers that hold only a
 * module.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.AboutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAboutPresenterFactory implements Factory<AboutPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideAboutPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AboutPresenter get() {
    // Calls the module method on every call and keeps nothing, and throws NullPointerException
    // with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideAboutPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAboutPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideAboutPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideAboutPresenter()}. */
  public static AboutPresenter proxyProvideAboutPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideAboutPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
