/*
 * Yields DrawPresent values by delegating to provideDrawPresent on the PresenterModule it holds,
 * and fails with NullPointerException if that method returns null.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.DrawPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideDrawPresentFactory implements Factory<DrawPresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideDrawPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DrawPresent get() {
    // Each get calls the module again; whether the same DrawPresent comes back twice is up to
    // provideDrawPresent.
    return Preconditions.checkNotNull(module.provideDrawPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideDrawPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideDrawPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideDrawPresent()}. */
  public static DrawPresent proxyProvideDrawPresent(PresenterModule instance) {
    // Needs no factory, only a module from the caller.
    return Preconditions.checkNotNull(instance.provideDrawPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
