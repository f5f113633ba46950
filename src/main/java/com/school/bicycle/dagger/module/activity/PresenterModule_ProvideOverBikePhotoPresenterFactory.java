/*
 * Delivers OverBikePhotoPresenter by delegating to PresenterModule.provideOverBikePhotoPresenter.
 * The module is bound at construction, and every get call repeats the provider call, because this
 * class caches nothing.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.OverBikePhotoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideOverBikePhotoPresenterFactory implements Factory<OverBikePhotoPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideOverBikePhotoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OverBikePhotoPresenter get() {
    // If the module yields null, NullPointerException is thrown with this message rather than
    // passing null on.
    return Preconditions.checkNotNull(module.provideOverBikePhotoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideOverBikePhotoPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideOverBikePhotoPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideOverBikePhotoPresenter()}. */
  public static OverBikePhotoPresenter proxyProvideOverBikePhotoPresenter(PresenterModule instance) {
    // Static variant of get: same provider call and null check, with the module passed in
    // directly.
    return Preconditions.checkNotNull(instance.provideOverBikePhotoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
