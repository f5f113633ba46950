/*
 * Hands out CreditDetailPresenter by calling provideCreditDetailPresenter on its PresenterModule,
 * through get for injection or through the static proxy given a module directly.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.CreditDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideCreditDetailPresenterFactory implements Factory<CreditDetailPresenter> {
  /**
   * Final, held for the life of the factory.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideCreditDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CreditDetailPresenter get() {
    // The module is called on each get with no cache; a null return is turned into
    // NullPointerException carrying the text below.
    return Preconditions.checkNotNull(module.provideCreditDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static PresenterModule_ProvideCreditDetailPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideCreditDetailPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideCreditDetailPresenter()}. */
  public static CreditDetailPresenter proxyProvideCreditDetailPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideCreditDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
