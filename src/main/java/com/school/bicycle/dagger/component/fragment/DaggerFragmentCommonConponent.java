/*
 * Puts a coupon presenter and a message presenter into a BaseFragment. The Builder takes a
 * required FragmentPresenterModule, build() hands it to the component, and each in() call asks
 * that module for both presenters and stores them in the fragment.
 */
package com.school.bicycle.dagger.component.fragment;

import com.school.bicycle.dagger.module.fragment.FragmentPresenterModule;
import com.school.bicycle.dagger.module.fragment.FragmentPresenterModule_ProvideCouponPresenterFactory;
import com.school.bicycle.dagger.module.fragment.FragmentPresenterModule_ProvideMsgPresenterFactory;
import com.school.bicycle.ui.base.BaseFragment;
import com.school.bicycle.ui.base.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFragmentCommonConponent implements FragmentCommonConponent {
  private FragmentPresenterModule fragmentPresenterModule;

  private DaggerFragmentCommonConponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps its own reference, so later changes to the builder do not affect this component.
   */
  private void initialize(final Builder builder) {

    this.fragmentPresenterModule = builder.fragmentPresenterModule;
  }

  @Override
  public void in(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  /**
   * Asks the module on every call and caches nothing, so each fragment gets presenters from a new
   * provider call; the coupon presenter is set before the message presenter.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectCouponPresenter(
        instance, FragmentPresenterModule_ProvideCouponPresenterFactory
            .proxyProvideCouponPresenter(fragmentPresenterModule));
    BaseFragment_MembersInjector.injectMsgPresenter(
        instance, FragmentPresenterModule_ProvideMsgPresenterFactory
            .proxyProvideMsgPresenter(fragmentPresenterModule));
    return instance;
  }

  public static final class Builder {
    private FragmentPresenterModule fragmentPresenterModule;

    private Builder() {}

    public FragmentCommonConponent build() {
      // Without the module every injection would fail, so the check runs at build time and names
      // the missing module.
      if (fragmentPresenterModule == null) {
        throw new IllegalStateException(
            FragmentPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentCommonConponent(this);
    }

    public Builder fragmentPresenterModule(FragmentPresenterModule fragmentPresenterModule) {
      this.fragmentPresenterModule = Preconditions.checkNotNull(fragmentPresenterModule);
      return this;
    }
  }
}
