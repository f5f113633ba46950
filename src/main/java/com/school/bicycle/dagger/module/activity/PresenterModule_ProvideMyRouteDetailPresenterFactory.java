/*
 * Supplies MyRouteDetailPresenter to the dependency graph by calling
 * PresenterModule.provideMyRouteDetailPresenter. The module is bound once through create or the
 * constructor, and every get call invokes it again.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.MyRouteDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMyRouteDetailPresenterFactory implements Factory<MyRouteDetailPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMyRouteDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MyRouteDetailPresenter get() {
    // A null result from the module throws NullPointerException with the quoted message instead of
    // being returned.
    return Preconditions.checkNotNull(module.provideMyRouteDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMyRouteDetailPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMyRouteDetailPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideMyRouteDetailPresenter()}. */
  public static MyRouteDetailPresenter proxyProvideMyRouteDetailPresenter(PresenterModule instance) {
    // Static path that gives callers holding only a module instance the same null check as get.
    return Preconditions.checkNotNull(instance.provideMyRouteDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
