/*
 * Supplies UpdateNickNamePresent instances on demand by delegating to
 * PresenterModule.provideUpdateNickNamePresent(), so the module alone decides how each one is
 * built. The factory form keeps one module for repeated get() calls, while the static proxy
 * performs the identical call for a supplied module.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.UpdateNickNamePresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideUpdateNickNamePresentFactory implements Factory<UpdateNickNamePresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideUpdateNickNamePresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public UpdateNickNamePresent get() {
    // Each call yields whatever the module returns now; a null return fails fast with this
    // message.
    return Preconditions.checkNotNull(module.provideUpdateNickNamePresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideUpdateNickNamePresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideUpdateNickNamePresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideUpdateNickNamePresent()}. */
  public static UpdateNickNamePresent proxyProvideUpdateNickNamePresent(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideUpdateNickNamePresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
