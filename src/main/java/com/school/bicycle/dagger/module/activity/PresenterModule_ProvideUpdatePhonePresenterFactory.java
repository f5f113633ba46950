/*
 * Delegates every request for an UpdatePhonePresenter to
 * PresenterModule.provideUpdatePhonePresenter() and passes the result through a non-null check.
 * Both the instance get() and the static proxy share this path; the proxy simply takes the module
 * as an argument.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.UpdatePhonePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideUpdatePhonePresenterFactory implements Factory<UpdatePhonePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideUpdatePhonePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public UpdatePhonePresenter get() {
    // Whether callers get a fresh or shared presenter depends on the module, since no result is
    // kept here.
    return Preconditions.checkNotNull(module.provideUpdatePhonePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideUpdatePhonePresenterFactory create(PresenterModule module) {
    // Equivalent to calling the constructor with this module.
    return new PresenterModule_ProvideUpdatePhonePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideUpdatePhonePresenter()}. */
  public static UpdatePhonePresenter proxyProvideUpdatePhonePresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideUpdatePhonePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
