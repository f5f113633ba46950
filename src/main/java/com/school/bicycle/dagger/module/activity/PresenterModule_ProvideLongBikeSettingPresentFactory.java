/*
 * Adapts provideLongBikeSettingPresent of a PresenterModule to the Factory interface, so
 * LongBikeSettingPresent comes from get, or from the static proxy when only a module is at hand.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.LongBikeSettingPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideLongBikeSettingPresentFactory implements Factory<LongBikeSettingPresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideLongBikeSettingPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LongBikeSettingPresent get() {
    // Calls the module on every get and keeps nothing; a null return throws NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(module.provideLongBikeSettingPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static PresenterModule_ProvideLongBikeSettingPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideLongBikeSettingPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideLongBikeSettingPresent()}. */
  public static LongBikeSettingPresent proxyProvideLongBikeSettingPresent(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideLongBikeSettingPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
