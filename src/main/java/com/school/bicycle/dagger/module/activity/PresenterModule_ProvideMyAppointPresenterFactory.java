/*
 * Makes MyAppointPresenter obtainable through the Factory interface by delegating each get to
 * provideMyAppointPresenter on the module given at construction, with a null check.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.MyAppointPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMyAppointPresenterFactory implements Factory<MyAppointPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMyAppointPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MyAppointPresenter get() {
    // Keeps no instance between calls; the module is asked each time, and a null answer throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideMyAppointPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMyAppointPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMyAppointPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideMyAppointPresenter()}. */
  public static MyAppointPresenter proxyProvideMyAppointPresenter(PresenterModule instance) {
    // Same check, with the module supplied by the caller.
    return Preconditions.checkNotNull(instance.provideMyAppointPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
