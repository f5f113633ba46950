/*
 * Hands out ShareIncomepresenter by calling PresenterModule.provideShareIncomepresenter. The
 * module is captured once through create or the constructor, and each get call repeats the
 * provider call with no caching.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.ShareIncomepresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideShareIncomepresenterFactory implements Factory<ShareIncomepresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideShareIncomepresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ShareIncomepresenter get() {
    // checkNotNull makes a null provider result throw NullPointerException carrying the quoted
    // message.
    return Preconditions.checkNotNull(module.provideShareIncomepresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideShareIncomepresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideShareIncomepresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideShareIncomepresenter()}. */
  public static ShareIncomepresenter proxyProvideShareIncomepresenter(PresenterModule instance) {
    // Lets code holding only a module instance obtain the same checked value as get.
    return Preconditions.checkNotNull(instance.provideShareIncomepresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
