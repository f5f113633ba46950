/*
 * Hands out MsgPresenter objects from FragmentPresenterModule.provideMsgPresenter(), checked
 * against null. The presenter receives the module's message view, which is set only when the
 * module was created with an IMsgView.
 */
package com.school.bicycle.dagger.module.fragment;

import com.school.bicycle.presenter.fragment.MsgPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPresenterModule_ProvideMsgPresenterFactory implements Factory<MsgPresenter> {
  private final FragmentPresenterModule module;

  public FragmentPresenterModule_ProvideMsgPresenterFactory(FragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public MsgPresenter get() {
    // A fresh presenter results from each call, because the module constructs one every time.
    return Preconditions.checkNotNull(module.provideMsgPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentPresenterModule_ProvideMsgPresenterFactory create(FragmentPresenterModule module) {
    return new FragmentPresenterModule_ProvideMsgPresenterFactory(module);
  }

  /** Proxies {@link FragmentPresenterModule#provideMsgPresenter()}. */
  public static MsgPresenter proxyProvideMsgPresenter(FragmentPresenterModule instance) {
    // Same call and check as get(), using the module passed in.
    return Preconditions.checkNotNull(instance.provideMsgPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
