/*
 * Serves MinePresent through the Factory interface, calling provideMinePresent of its held
 * PresenterModule each time and rejecting null.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.MinePresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMinePresentFactory implements Factory<MinePresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideMinePresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MinePresent get() {
    // A fresh module call per get; whether instances repeat depends on provideMinePresent, and
    // null throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMinePresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMinePresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMinePresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideMinePresent()}. */
  public static MinePresent proxyProvideMinePresent(PresenterModule instance) {
    // Static form taking the module from the caller, with the same check.
    return Preconditions.checkNotNull(instance.provideMinePresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
