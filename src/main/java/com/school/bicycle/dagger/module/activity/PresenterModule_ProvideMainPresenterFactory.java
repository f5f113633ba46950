/*
 * Forwards requests for MainPresenter to provideMainPresenter on the PresenterModule bound at
 * construction, through get or, without a factory, through the static proxy.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Final; one module per factory.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideMainPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MainPresenter get() {
    // The module method runs on every get with no caching; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static PresenterModule_ProvideMainPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideMainPresenter()}. */
  public static MainPresenter proxyProvideMainPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
