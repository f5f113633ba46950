/*
 * Delivers BindZFBAPresenter through the Factory interface, each time by calling
 * provideBindZFBAPresenter on the module given at construction and refusing a null reply.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.BindZFBAPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideBindZFBAPresenterFactory implements Factory<BindZFBAPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideBindZFBAPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public BindZFBAPresenter get() {
    // The module is asked anew on each get, so any reuse of one presenter is up to the module
    // method; null throws NullPointerException.
    return Preconditions.checkNotNull(module.provideBindZFBAPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideBindZFBAPresenterFactory create(PresenterModule module) {
    // Equivalent to the constructor.
    return new PresenterModule_ProvideBindZFBAPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideBindZFBAPresenter()}. */
  public static BindZFBAPresenter proxyProvideBindZFBAPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideBindZFBAPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
