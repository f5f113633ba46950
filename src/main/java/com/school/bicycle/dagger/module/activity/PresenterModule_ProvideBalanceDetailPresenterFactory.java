/*
 * Produces BalanceDetailPresenter values on demand by forwarding to provideBalanceDetailPresenter
 * on one held PresenterModule, with a null check on every result.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.BalanceDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideBalanceDetailPresenterFactory implements Factory<BalanceDetailPresenter> {
  /**
   * Fixed at construction; get depends on it, while the static proxy takes its own module instead.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideBalanceDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public BalanceDetailPresenter get() {
    // No caching: two get calls mean two calls into the module, and a null from it surfaces here
    // as NullPointerException.
    return Preconditions.checkNotNull(module.provideBalanceDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideBalanceDetailPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideBalanceDetailPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideBalanceDetailPresenter()}. */
  public static BalanceDetailPresenter proxyProvideBalanceDetailPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideBalanceDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
