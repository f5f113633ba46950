/*
 * Builds OverBikeFailPresenter through PresenterModule.provideOverBikeFailPresenter. The module
 * reference is set once by create or the constructor, and each get call invokes the provider again
 * with no caching.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.OverBikeFailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideOverBikeFailPresenterFactory implements Factory<OverBikeFailPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideOverBikeFailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OverBikeFailPresenter get() {
    // checkNotNull turns a null provider result into a NullPointerException carrying the quoted
    // message.
    return Preconditions.checkNotNull(module.provideOverBikeFailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideOverBikeFailPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideOverBikeFailPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideOverBikeFailPresenter()}. */
  public static OverBikeFailPresenter proxyProvideOverBikeFailPresenter(PresenterModule instance) {
    // Lets a caller with only a module instance get the same checked result as get.
    return Preconditions.checkNotNull(instance.provideOverBikeFailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
