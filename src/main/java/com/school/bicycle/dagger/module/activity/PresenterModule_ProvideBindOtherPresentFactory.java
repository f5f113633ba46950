/*
 * Turns the provideBindOtherPresent method of a PresenterModule into a Factory of
 * BindOtherPresent, used by injection through get and by direct callers through the static proxy.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.BindOtherPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideBindOtherPresentFactory implements Factory<BindOtherPresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideBindOtherPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public BindOtherPresent get() {
    // The result is whatever the module returns on this call and is never stored; a null one
    // throws NullPointerException with the text here.
    return Preconditions.checkNotNull(module.provideBindOtherPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideBindOtherPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideBindOtherPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideBindOtherPresent()}. */
  public static BindOtherPresent proxyProvideBindOtherPresent(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideBindOtherPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
