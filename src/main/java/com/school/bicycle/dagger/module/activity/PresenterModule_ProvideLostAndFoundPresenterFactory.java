/*
 * Supplies LostAndFoundPresenter through the Factory interface by calling
 * provideLostAndFoundPresenter on the stored PresenterModule per request, refusing a null result.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.LostAndFoundPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideLostAndFoundPresenterFactory implements Factory<LostAndFoundPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideLostAndFoundPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LostAndFoundPresenter get() {
    // Nothing is cached; each get is one module call, and null from it throws NullPointerException
    // with the text below instead of being returned.
    return Preconditions.checkNotNull(module.provideLostAndFoundPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideLostAndFoundPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideLostAndFoundPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideLostAndFoundPresenter()}. */
  public static LostAndFoundPresenter proxyProvideLostAndFoundPresenter(PresenterModule instance) {
    // Same as get but with a module passed by the caller.
    return Preconditions.checkNotNull(instance.provideLostAndFoundPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
