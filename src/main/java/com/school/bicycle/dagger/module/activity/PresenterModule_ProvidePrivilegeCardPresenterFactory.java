/*
 * Supplies PrivilegeCardPresenter through PresenterModule.providePrivilegeCardPresenter. The
 * module is captured by create or the constructor, and each get call makes a fresh call to it,
 * because nothing is cached here.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.PrivilegeCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePrivilegeCardPresenterFactory implements Factory<PrivilegeCardPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePrivilegeCardPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PrivilegeCardPresenter get() {
    // checkNotNull converts a null from the module into NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(module.providePrivilegeCardPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePrivilegeCardPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvidePrivilegeCardPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providePrivilegeCardPresenter()}. */
  public static PrivilegeCardPresenter proxyProvidePrivilegeCardPresenter(PresenterModule instance) {
    // Static path giving callers with only a module the same checked result as get.
    return Preconditions.checkNotNull(instance.providePrivilegeCardPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
