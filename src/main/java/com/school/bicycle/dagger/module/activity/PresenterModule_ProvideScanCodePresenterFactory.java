/*
 * Delivers ScanCodePresenter by delegating to PresenterModule.provideScanCodePresenter. The module
 * is bound once, and each get call invokes it again, with no caching here.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.ScanCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideScanCodePresenterFactory implements Factory<ScanCodePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideScanCodePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ScanCodePresenter get() {
    // checkNotNull throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(module.provideScanCodePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideScanCodePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideScanCodePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideScanCodePresenter()}. */
  public static ScanCodePresenter proxyProvideScanCodePresenter(PresenterModule instance) {
    // Same checked provider call as get, available statically to callers holding a module.
    return Preconditions.checkNotNull(instance.provideScanCodePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
