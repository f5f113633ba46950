/*
 * Hands out UpPhoneAuthentPresenter objects by calling
 * PresenterModule.provideUpPhoneAuthentPresenter() on each request and throwing if it returns
 * null; the static proxy runs the same call and check against whatever module it is given.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.UpPhoneAuthentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideUpPhoneAuthentPresenterFactory implements Factory<UpPhoneAuthentPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideUpPhoneAuthentPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public UpPhoneAuthentPresenter get() {
    // Nothing is cached: every get() asks the module again, and a null result raises
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideUpPhoneAuthentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideUpPhoneAuthentPresenterFactory create(PresenterModule module) {
    // The module is only stored here; its provider runs later, inside get().
    return new PresenterModule_ProvideUpPhoneAuthentPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideUpPhoneAuthentPresenter()}. */
  public static UpPhoneAuthentPresenter proxyProvideUpPhoneAuthentPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideUpPhoneAuthentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
