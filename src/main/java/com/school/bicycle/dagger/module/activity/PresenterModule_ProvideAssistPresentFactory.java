/*
 * Supplies AssistPresent objects through the Factory interface, passing each request to
 * provideAssistPresent of the PresenterModule given at construction.
 */
package com.school.bicycle.dagger.module.activity;

import com.school.bicycle.presenter.activity.AssistPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAssistPresentFactory implements Factory<AssistPresent> {
  private final PresenterModule module;

  public PresenterModule_ProvideAssistPresentFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AssistPresent get() {
    // Asks the module afresh each time, so whether callers share one AssistPresent depends on
    // provideAssistPresent alone; null becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideAssistPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAssistPresentFactory create(PresenterModule module) {
    return new PresenterModule_ProvideAssistPresentFactory(module);
  }

  /** Proxies {@link PresenterModule#provideAssistPresent()}. */
  public static AssistPresent proxyProvideAssistPresent(PresenterModule instance) {
    // Same null check, but against a module given per call instead of the stored one.
    return Preconditions.checkNotNull(instance.provideAssistPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
