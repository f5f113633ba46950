/*
 * Delegates requests for PowerPrivilPresenter to
 * FragmentPresenterModule.providePowerPrivilPresenter(), rejecting null. The view inside each
 * presenter comes from the module's constructor: a module built from an IPowerPrivilView yields a
 * working view, while one built from any other view type passes null.
 */
package com.school.bicycle.dagger.module.fragment;

import com.school.bicycle.presenter.fragment.PowerPrivilPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPresenterModule_ProvidePowerPrivilPresenterFactory implements Factory<PowerPrivilPresenter> {
  private final FragmentPresenterModule module;

  public FragmentPresenterModule_ProvidePowerPrivilPresenterFactory(FragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public PowerPrivilPresenter get() {
    // The module constructs a new presenter here on every call; nothing is cached in this factory.
    return Preconditions.checkNotNull(module.providePowerPrivilPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentPresenterModule_ProvidePowerPrivilPresenterFactory create(FragmentPresenterModule module) {
    // Only stores the module; no presenter is created until get() runs.
    return new FragmentPresenterModule_ProvidePowerPrivilPresenterFactory(module);
  }

  /** Proxies {@link FragmentPresenterModule#providePowerPrivilPresenter()}. */
  public static PowerPrivilPresenter proxyProvidePowerPrivilPresenter(FragmentPresenterModule instance) {
    return Preconditions.checkNotNull(instance.providePowerPrivilPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
