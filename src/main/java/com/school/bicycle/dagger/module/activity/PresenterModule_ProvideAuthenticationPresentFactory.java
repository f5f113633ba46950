/*
 * Adapts PresenterModule.provideAuthenticationPresent to the Factory interface: create or the
 * constructor binds a module, and get then yields an AuthenticationPresent from it.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.AuthenticationPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAuthenticationPresentFactory implements Factory<AuthenticationPresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideAuthenticationPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationPresent get() {
    // Each call reaches the module method again; a null return throws NullPointerException with
    // the message shown rather than passing null on.
    return Preconditions.checkNotNull(module.provideAuthenticationPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAuthenticationPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideAuthenticationPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideAuthenticationPresent()}. */
  public static AuthenticationPresent proxyProvideAuthenticationPresent(PresenterModule instance) {
    // Uses no factory: the module comes from the caller, with the same null check as get.
    return Preconditions.checkNotNull(instance.provideAuthenticationPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
