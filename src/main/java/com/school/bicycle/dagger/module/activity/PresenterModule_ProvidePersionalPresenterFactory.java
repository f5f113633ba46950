/*
 * Produces PersionalPresenter through PresenterModule.providePersionalPresenter. The module is
 * fixed when create or the constructor runs, and each get call asks it again because nothing is
 * stored.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.PersionalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePersionalPresenterFactory implements Factory<PersionalPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePersionalPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PersionalPresenter get() {
    // checkNotNull guarantees a non-null result: a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePersionalPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePersionalPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvidePersionalPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providePersionalPresenter()}. */
  public static PersionalPresenter proxyProvidePersionalPresenter(PresenterModule instance) {
    // Static route with the same null check, for callers that have a module instance only.
    return Preconditions.checkNotNull(instance.providePersionalPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
