/*
 * Supplies ConsumPresenter through get by calling provideConsumPresenter on the module fixed at
 * construction; the static proxy does the same for any module given.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.ConsumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideConsumPresenterFactory implements Factory<ConsumPresenter> {
  /**
   * Final, so one factory always asks the same module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideConsumPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ConsumPresenter get() {
    // Nothing is cached between calls; a null from the module throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideConsumPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideConsumPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideConsumPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideConsumPresenter()}. */
  public static ConsumPresenter proxyProvideConsumPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideConsumPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
