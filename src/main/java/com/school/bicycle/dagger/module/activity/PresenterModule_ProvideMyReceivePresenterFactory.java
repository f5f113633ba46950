/*
 * Yields MyReceivePresenter by delegating to PresenterModule.provideMyReceivePresenter. The module
 * is fixed when the factory is built, and every get call invokes it again, because nothing is
 * cached here.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.MyReceivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMyReceivePresenterFactory implements Factory<MyReceivePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMyReceivePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MyReceivePresenter get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provideMyReceivePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMyReceivePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMyReceivePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideMyReceivePresenter()}. */
  public static MyReceivePresenter proxyProvideMyReceivePresenter(PresenterModule instance) {
    // Performs the same null check as get, for callers that hold a module but no factory.
    return Preconditions.checkNotNull(instance.provideMyReceivePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
