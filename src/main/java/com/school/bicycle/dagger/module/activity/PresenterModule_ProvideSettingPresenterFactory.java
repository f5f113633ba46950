/*
 * Provides SettingPresenter through PresenterModule.provideSettingPresenter. The module is fixed
 * at construction, and every get call asks it for a result again, because nothing is cached.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.SettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideSettingPresenterFactory implements Factory<SettingPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSettingPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingPresenter get() {
    // A null from the module throws NullPointerException here, so callers of get never see null.
    return Preconditions.checkNotNull(module.provideSettingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSettingPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSettingPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideSettingPresenter()}. */
  public static SettingPresenter proxyProvideSettingPresenter(PresenterModule instance) {
    // Static version of get with the module passed in; the null check is the same.
    return Preconditions.checkNotNull(instance.provideSettingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
