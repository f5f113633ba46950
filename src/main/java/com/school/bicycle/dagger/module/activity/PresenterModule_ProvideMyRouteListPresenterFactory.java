/*
 * Produces MyRouteListPresenter instances by delegating to
 * PresenterModule.provideMyRouteListPresenter. The module is captured at construction, and each
 * get call asks the module again, with no caching in this class.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.MyRouteListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMyRouteListPresenterFactory implements Factory<MyRouteListPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMyRouteListPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MyRouteListPresenter get() {
    // checkNotNull makes a null return from the module fail immediately with NullPointerException
    // rather than reach the caller.
    return Preconditions.checkNotNull(module.provideMyRouteListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMyRouteListPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMyRouteListPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideMyRouteListPresenter()}. */
  public static MyRouteListPresenter proxyProvideMyRouteListPresenter(PresenterModule instance) {
    // Static equivalent of get for code that has a module instance but no factory.
    return Preconditions.checkNotNull(instance.provideMyRouteListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
