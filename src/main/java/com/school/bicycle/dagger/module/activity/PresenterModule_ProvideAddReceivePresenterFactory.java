/*
 * Wraps one PresenterModule and turns its provideAddReceivePresenter method into a Factory, so
 * each request for an AddReceivePresenter goes through that method.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.AddReceivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAddReceivePresenterFactory implements Factory<AddReceivePresenter> {
  /**
   * Set once by the constructor and read only by get.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideAddReceivePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AddReceivePresenter get() {
    // No instance is cached here: every get calls the module again, and a null result stops with a
    // NullPointerException carrying the text below.
    return Preconditions.checkNotNull(module.provideAddReceivePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAddReceivePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideAddReceivePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideAddReceivePresenter()}. */
  public static AddReceivePresenter proxyProvideAddReceivePresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideAddReceivePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
