/*
 * Exposes provideMyBicyclePresenter of a PresenterModule as a Factory of MyBicyclePresenter,
 * usable through get or, with only a module, through the static proxy.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.MyBicyclePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMyBicyclePresenterFactory implements Factory<MyBicyclePresenter> {
  /**
   * Final, so one factory always reaches the same module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideMyBicyclePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MyBicyclePresenter get() {
    // Each get calls the module once and caches nothing; null from it throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideMyBicyclePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMyBicyclePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMyBicyclePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideMyBicyclePresenter()}. */
  public static MyBicyclePresenter proxyProvideMyBicyclePresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideMyBicyclePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
