/*
 * Hands out MyWalletPresenter objects by calling PresenterModule.provideMyWalletPresenter on the
 * module given at construction. Each get repeats that call, since nothing is stored here.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.MyWalletPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMyWalletPresenterFactory implements Factory<MyWalletPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMyWalletPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MyWalletPresenter get() {
    // A null from the module throws NullPointerException with this message, so get never returns
    // null.
    return Preconditions.checkNotNull(module.provideMyWalletPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMyWalletPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMyWalletPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideMyWalletPresenter()}. */
  public static MyWalletPresenter proxyProvideMyWalletPresenter(PresenterModule instance) {
    // Static shortcut with the same null check, taking the module as an argument.
    return Preconditions.checkNotNull(instance.provideMyWalletPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
