/*
 * Produces WebViewPresenter objects by asking PresenterModule.provideWebViewPresenter() for one on
 * every get(), failing with a NullPointerException if the module returns null. The static proxy
 * offers the same call and check without building a factory.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.WebViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideWebViewPresenterFactory implements Factory<WebViewPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideWebViewPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public WebViewPresenter get() {
    // The module reference is read on every call, so it must be set before get() runs.
    return Preconditions.checkNotNull(module.provideWebViewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideWebViewPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideWebViewPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideWebViewPresenter()}. */
  public static WebViewPresenter proxyProvideWebViewPresenter(PresenterModule instance) {
    // Same behaviour as get(), applied to the module passed in.
    return Preconditions.checkNotNull(instance.provideWebViewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
