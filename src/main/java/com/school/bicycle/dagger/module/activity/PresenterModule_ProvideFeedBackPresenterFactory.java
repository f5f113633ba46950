/*
 * Makes FeedBackPresenter available through the Factory interface by forwarding each get to
 * provideFeedBackPresenter on the stored PresenterModule, with a null check on the result.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.FeedBackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideFeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  /**
   * Final and set once, so a factory keeps asking the same module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideFeedBackPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FeedBackPresenter get() {
    // A null from the module throws NullPointerException with the message below; otherwise the
    // value passes through, fetched fresh per call.
    return Preconditions.checkNotNull(module.provideFeedBackPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideFeedBackPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideFeedBackPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideFeedBackPresenter()}. */
  public static FeedBackPresenter proxyProvideFeedBackPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedBackPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
