/*
 * Implements CommonComponent by keeping one PresenterModule taken from its Builder. On each in()
 * call it gets every presenter from that module through per-presenter factory helpers and passes
 * each one to the matching BaseActivity injector method. Control runs builder(), then
 * presenterModule(m), then build(), then the constructor and initialize; after that the component
 * holds only the module reference. The builder must receive a module before build(), because every
 * provision reads presenterModule and nothing here supplies a default.
 */
package com.school.bicycle.dagger.component.activity;

import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideAboutPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideAddReceivePresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideAssistPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideAuthenticationPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideBalanceDetailPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideBindOtherPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideBindZFBAPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideByBikePresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideChargServicePresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideChargeMoneyPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideConsumPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideCouponPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideCreditDetailPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideDepositPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideDrawPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideFeedBackPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideLoginPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideLongBikeSettingPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideLongPayPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideLostAndFoundPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideMainPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideMinePresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideMyAppointPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideMyBicyclePresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideMyReceivePresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideMyRouteDetailPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideMyRouteListPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideMyWalletPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideOverBikeFailPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideOverBikePhotoPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvidePayOkPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvidePayPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvidePersionalPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvidePowerServiceListPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvidePrivilDetailPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvidePrivilegeCardPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideQuickOverBikePresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideScanCodePresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideSettingPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideShareIncomepresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideSplashPresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideSubmitFailureNewPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideSubmitFailurePresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideUpPhoneAuthentPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideUpdateNickNamePresentFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideUpdatePhonePresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideWebViewPresenterFactory;
import com.school.bicycle.dagger.module.activity.PresenterModule_ProvideWelComePresenterFactory;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Final with a private constructor, so instances come only from Builder.build(). That path has
 * already checked presenterModule for null.
 */
public final class DaggerCommonComponent implements CommonComponent {
  /**
   * The component's only state. It is set once in initialize and never reassigned, so every
   * activity injected through this instance draws its presenters from the same module object.
   */
  private PresenterModule presenterModule;

  /**
   * The builder is read once during initialize and not stored, so later calls on that builder do
   * not change an already built component.
   */
  private DaggerCommonComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new Builder with no module set, so presenterModule(...) must be called on
   * it before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Copies the reference, not the module, so later changes to that module object remain visible
    // to this component.
    this.presenterModule = builder.presenterModule;
  }

  /**
   * The public injection entry from CommonComponent. The instance returned by injectBaseActivity
   * is dropped because the caller already holds the activity.
   */
  @Override
  public void in(BaseActivity activity) {
    // Runs synchronously on the caller's thread, so every presenter member has been written by the
    // time in() returns.
    injectBaseActivity(activity);
  }

  /**
   * Fills the activity one member at a time. For each presenter, the factory's static proxy method
   * calls into presenterModule to get a value, and the matching BaseActivity_MembersInjector
   * method stores it on instance. Nothing is cached here, so a second in() on the same or another
   * activity asks the module again. Whether that yields new or shared presenters is decided inside
   * PresenterModule.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // The calls run in a fixed sequence, but each takes only presenterModule as input and none
    // uses another's result, so their order does not change what this class passes along. Adding a
    // presenter needs a new factory import and a new injector and factory pair here.
    BaseActivity_MembersInjector.injectLoginPresenter(
        instance,
        PresenterModule_ProvideLoginPresenterFactory.proxyProvideLoginPresenter(presenterModule));
    BaseActivity_MembersInjector.injectMainPresenter(
        instance, PresenterModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(presenterModule));
    BaseActivity_MembersInjector.injectScanCodePresenter(
        instance,
        PresenterModule_ProvideScanCodePresenterFactory.proxyProvideScanCodePresenter(presenterModule));
    // SubmitFailurePresenter here and SubmitFailureNewPresenter near the end are separate members
    // with separate factories. Both are filled on every in() call, and removing one means deleting
    // only its own call and import.
    BaseActivity_MembersInjector.injectSubmitFailurePresenter(
        instance,
        PresenterModule_ProvideSubmitFailurePresenterFactory.proxyProvideSubmitFailurePresenter(
            presenterModule));
    // MyRouteListPresenter and MyRouteDetailPresenter further down are independent members. Each
    // one is obtained from the module on its own, not derived from the other.
    BaseActivity_MembersInjector.injectMyRouteListPresenter(
        instance,
        PresenterModule_ProvideMyRouteListPresenterFactory.proxyProvideMyRouteListPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectMyAppointPresenter(
        instance,
        PresenterModule_ProvideMyAppointPresenterFactory.proxyProvideMyAppointPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectMyWalletPresenter(
        instance,
        PresenterModule_ProvideMyWalletPresenterFactory.proxyProvideMyWalletPresenter(
            presenterModule));
    // The lowercase p in ShareIncomepresenter appears in both the injector and factory method
    // names, and it must match those names exactly or this call will not compile.
    BaseActivity_MembersInjector.injectShareIncomepresenter(
        instance,
        PresenterModule_ProvideShareIncomepresenterFactory.proxyProvideShareIncomepresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectConsumPresenter(
        instance,
        PresenterModule_ProvideConsumPresenterFactory.proxyProvideConsumPresenter(presenterModule));
    BaseActivity_MembersInjector.injectPersionalPresenter(
        instance,
        PresenterModule_ProvidePersionalPresenterFactory.proxyProvidePersionalPresenter(presenterModule));
    BaseActivity_MembersInjector.injectAuthenticationPresent(
        instance,
        PresenterModule_ProvideAuthenticationPresentFactory.proxyProvideAuthenticationPresent(
            presenterModule));
    BaseActivity_MembersInjector.injectByBikePresent(
        instance,
        PresenterModule_ProvideByBikePresentFactory.proxyProvideByBikePresent(presenterModule));
    BaseActivity_MembersInjector.injectAssistPresent(
        instance,
        PresenterModule_ProvideAssistPresentFactory.proxyProvideAssistPresent(presenterModule));
    BaseActivity_MembersInjector.injectSplashPresent(
        instance,
        PresenterModule_ProvideSplashPresentFactory.proxyProvideSplashPresent(presenterModule));
    // PayPresenter and LongPayPresent below are distinct members, each filled from its own
    // factory, even though both are requested from the same module instance.
    BaseActivity_MembersInjector.injectPayPresenter(
        instance, PresenterModule_ProvidePayPresenterFactory.proxyProvidePayPresenter(presenterModule));
    BaseActivity_MembersInjector.injectChargServicePresent(
        instance,
        PresenterModule_ProvideChargServicePresentFactory.proxyProvideChargServicePresent(
            presenterModule));
    BaseActivity_MembersInjector.injectLongPayPresent(
        instance,
        PresenterModule_ProvideLongPayPresentFactory.proxyProvideLongPayPresent(presenterModule));
    BaseActivity_MembersInjector.injectPowerServiceListPresent(
        instance,
        PresenterModule_ProvidePowerServiceListPresentFactory.proxyProvidePowerServiceListPresent(
            presenterModule));
    BaseActivity_MembersInjector.injectMyRouteDetailPresenter(
        instance,
        PresenterModule_ProvideMyRouteDetailPresenterFactory.proxyProvideMyRouteDetailPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectMinePresent(
        instance,
        PresenterModule_ProvideMinePresentFactory.proxyProvideMinePresent(presenterModule));
    BaseActivity_MembersInjector.injectUpdateNickNamePresent(
        instance,
        PresenterModule_ProvideUpdateNickNamePresentFactory.proxyProvideUpdateNickNamePresent(
            presenterModule));
    BaseActivity_MembersInjector.injectCouponPresent(
        instance,
        PresenterModule_ProvideCouponPresentFactory.proxyProvideCouponPresent(presenterModule));
    BaseActivity_MembersInjector.injectLongBikeSettingPresent(
        instance,
        PresenterModule_ProvideLongBikeSettingPresentFactory.proxyProvideLongBikeSettingPresent(
            presenterModule));
    BaseActivity_MembersInjector.injectChargeMoneyPresenter(
        instance,
        PresenterModule_ProvideChargeMoneyPresenterFactory.proxyProvideChargeMoneyPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectDepositPresent(
        instance,
        PresenterModule_ProvideDepositPresentFactory.proxyProvideDepositPresent(presenterModule));
    BaseActivity_MembersInjector.injectDrawPresent(
        instance,
        PresenterModule_ProvideDrawPresentFactory.proxyProvideDrawPresent(presenterModule));
    BaseActivity_MembersInjector.injectBindOtherPresent(
        instance,
        PresenterModule_ProvideBindOtherPresentFactory.proxyProvideBindOtherPresent(presenterModule));
    BaseActivity_MembersInjector.injectPayOkPresent(
        instance,
        PresenterModule_ProvidePayOkPresentFactory.proxyProvidePayOkPresent(presenterModule));
    BaseActivity_MembersInjector.injectUpdatePhonePresenter(
        instance,
        PresenterModule_ProvideUpdatePhonePresenterFactory.proxyProvideUpdatePhonePresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectMyBicyclePresenter(
        instance,
        PresenterModule_ProvideMyBicyclePresenterFactory.proxyProvideMyBicyclePresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectSettingPresenter(
        instance,
        PresenterModule_ProvideSettingPresenterFactory.proxyProvideSettingPresenter(presenterModule));
    BaseActivity_MembersInjector.injectFeedBackPresenter(
        instance,
        PresenterModule_ProvideFeedBackPresenterFactory.proxyProvideFeedBackPresenter(presenterModule));
    BaseActivity_MembersInjector.injectWelComePresenter(
        instance,
        PresenterModule_ProvideWelComePresenterFactory.proxyProvideWelComePresenter(presenterModule));
    // The factory class and its proxy method are split across lines only because of length. It is
    // still one static call with presenterModule as its only argument.
    BaseActivity_MembersInjector.injectPrivilegeCardPresenter(
        instance,
        PresenterModule_ProvidePrivilegeCardPresenterFactory
            .proxyProvidePrivilegeCardPresenter(presenterModule));
    BaseActivity_MembersInjector.injectPrivilDetailPresenter(
        instance,
        PresenterModule_ProvidePrivilDetailPresenterFactory.proxyProvidePrivilDetailPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectBindZFBAPresenter(
        instance,
        PresenterModule_ProvideBindZFBAPresenterFactory.proxyProvideBindZFBAPresenter(presenterModule));
    BaseActivity_MembersInjector.injectAboutPresenter(
        instance,
        PresenterModule_ProvideAboutPresenterFactory.proxyProvideAboutPresenter(presenterModule));
    BaseActivity_MembersInjector.injectOverBikeFailPresenter(
        instance,
        PresenterModule_ProvideOverBikeFailPresenterFactory.proxyProvideOverBikeFailPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectUpPhoneAuthentPresenter(
        instance,
        PresenterModule_ProvideUpPhoneAuthentPresenterFactory
            .proxyProvideUpPhoneAuthentPresenter(presenterModule));
    BaseActivity_MembersInjector.injectWebViewPresenter(
        instance,
        PresenterModule_ProvideWebViewPresenterFactory.proxyProvideWebViewPresenter(presenterModule));
    BaseActivity_MembersInjector.injectOverBikePhotoPresenter(
        instance,
        PresenterModule_ProvideOverBikePhotoPresenterFactory.proxyProvideOverBikePhotoPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectCreditDetailPresenter(
        instance,
        PresenterModule_ProvideCreditDetailPresenterFactory.proxyProvideCreditDetailPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectLostAndFoundPresenter(
        instance,
        PresenterModule_ProvideLostAndFoundPresenterFactory.proxyProvideLostAndFoundPresenter(
            presenterModule));
    // AddReceivePresenter and MyReceivePresenter below are injected as separate members. Sharing a
    // module does not make them share a value unless the module itself returns one.
    BaseActivity_MembersInjector.injectAddReceivePresenter(
        instance,
        PresenterModule_ProvideAddReceivePresenterFactory.proxyProvideAddReceivePresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectMyReceivePresenter(
        instance,
        PresenterModule_ProvideMyReceivePresenterFactory.proxyProvideMyReceivePresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectSubmitFailureNewPresenter(
        instance,
        PresenterModule_ProvideSubmitFailureNewPresenterFactory
            .proxyProvideSubmitFailureNewPresenter(presenterModule));
    BaseActivity_MembersInjector.injectBalanceDetailPresenter(
        instance,
        PresenterModule_ProvideBalanceDetailPresenterFactory.proxyProvideBalanceDetailPresenter(
            presenterModule));
    // The last injection. After it, instance carries every presenter member set in this method.
    BaseActivity_MembersInjector.injectQuickOverBikePresenter(
        instance,
        PresenterModule_ProvideQuickOverBikePresenterFactory.proxyProvideQuickOverBikePresenter(
            presenterModule));
    // Returns the same object it received. in() ignores the result.
    return instance;
  }

  /**
   * Collects the one required module before construction. build() may be called more than once,
   * and each call makes a new component that shares the same module reference.
   */
  public static final class Builder {
    /**
     * Stays null until presenterModule(...) is called, and build() treats null as missing.
     */
    private PresenterModule presenterModule;

    /**
     * Private, so builders come only from DaggerCommonComponent.builder().
     */
    private Builder() {}

    public CommonComponent build() {
      // Example: builder().build() with no module throws IllegalStateException with the message
      // "com.school.bicycle.dagger.module.activity.PresenterModule must be set". With a module
      // set, the same call returns a new component.
      if (presenterModule == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonComponent(this);
    }

    /**
     * A fluent setter. Calling it twice keeps only the module passed last.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      // checkNotNull rejects a null argument here with a NullPointerException, so null never
      // reaches build() looking like an unset module. Otherwise it returns its argument unchanged.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
