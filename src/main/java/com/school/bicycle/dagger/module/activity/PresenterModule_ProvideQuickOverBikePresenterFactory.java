/*
 * Produces QuickOverBikePresenter by calling PresenterModule.provideQuickOverBikePresenter on the
 * module given at construction. Every get call repeats that call, since this class stores no
 * instance.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.QuickOverBikePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideQuickOverBikePresenterFactory implements Factory<QuickOverBikePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideQuickOverBikePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public QuickOverBikePresenter get() {
    // When the module returns null, NullPointerException with this message is thrown instead of
    // passing null along.
    return Preconditions.checkNotNull(module.provideQuickOverBikePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideQuickOverBikePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideQuickOverBikePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideQuickOverBikePresenter()}. */
  public static QuickOverBikePresenter proxyProvideQuickOverBikePresenter(PresenterModule instance) {
    // Static counterpart of get that takes the module directly and applies the same null check.
    return Preconditions.checkNotNull(instance.provideQuickOverBikePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
