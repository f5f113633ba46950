/*
 * Fills the presenter fields of a BaseActivity from a fixed set of 48 javax.inject Provider
 * objects, following the dagger MembersInjector contract it implements. The providers are handed
 * in once, through the public constructor or the static create factory, and kept in final fields
 * so one injector can be applied to any number of activity instances. Each call to injectMembers
 * takes one value from every provider in turn and passes it to the matching static helper, which
 * writes it straight into the activity's field. The only state kept between calls is the provider
 * references. The helpers can also be called on their own to set or replace a single presenter.
 */
package com.school.bicycle.ui.base;

import com.school.bicycle.presenter.activity.AboutPresenter;
import com.school.bicycle.presenter.activity.AddReceivePresenter;
import com.school.bicycle.presenter.activity.AssistPresent;
import com.school.bicycle.presenter.activity.AuthenticationPresent;
import com.school.bicycle.presenter.activity.BalanceDetailPresenter;
import com.school.bicycle.presenter.activity.BindOtherPresent;
import com.school.bicycle.presenter.activity.BindZFBAPresenter;
import com.school.bicycle.presenter.activity.ByBikePresent;
import com.school.bicycle.presenter.activity.ChargServicePresent;
import com.school.bicycle.presenter.activity.ChargeMoneyPresenter;
import com.school.bicycle.presenter.activity.ConsumPresenter;
import com.school.bicycle.presenter.activity.CouponPresent;
import com.school.bicycle.presenter.activity.CreditDetailPresenter;
import com.school.bicycle.presenter.activity.DepositPresent;
import com.school.bicycle.presenter.activity.DrawPresent;
import com.school.bicycle.presenter.activity.FeedBackPresenter;
import com.school.bicycle.presenter.activity.LoginPresenter;
import com.school.bicycle.presenter.activity.LongBikeSettingPresent;
import com.school.bicycle.presenter.activity.LongPayPresent;
import com.school.bicycle.presenter.activity.LostAndFoundPresenter;
import com.school.bicycle.presenter.activity.MainPresenter;
import com.school.bicycle.presenter.activity.MinePresent;
import com.school.bicycle.presenter.activity.MyAppointPresenter;
import com.school.bicycle.presenter.activity.MyBicyclePresenter;
import com.school.bicycle.presenter.activity.MyReceivePresenter;
import com.school.bicycle.presenter.activity.MyRouteDetailPresenter;
import com.school.bicycle.presenter.activity.MyRouteListPresenter;
import com.school.bicycle.presenter.activity.MyWalletPresenter;
import com.school.bicycle.presenter.activity.OverBikeFailPresenter;
import com.school.bicycle.presenter.activity.OverBikePhotoPresenter;
import com.school.bicycle.presenter.activity.PayOkPresent;
import com.school.bicycle.presenter.activity.PayPresenter;
import com.school.bicycle.presenter.activity.PersionalPresenter;
import com.school.bicycle.presenter.activity.PowerServiceListPresent;
import com.school.bicycle.presenter.activity.PrivilDetailPresenter;
import com.school.bicycle.presenter.activity.PrivilegeCardPresenter;
import com.school.bicycle.presenter.activity.QuickOverBikePresenter;
import com.school.bicycle.presenter.activity.ScanCodePresenter;
import com.school.bicycle.presenter.activity.SettingPresenter;
import com.school.bicycle.presenter.activity.ShareIncomepresenter;
import com.school.bicycle.presenter.activity.SplashPresent;
import com.school.bicycle.presenter.activity.SubmitFailureNewPresenter;
import com.school.bicycle.presenter.activity.SubmitFailurePresenter;
import com.school.bicycle.presenter.activity.UpPhoneAuthentPresenter;
import com.school.bicycle.presenter.activity.UpdateNickNamePresent;
import com.school.bicycle.presenter.activity.UpdatePhonePresenter;
import com.school.bicycle.presenter.activity.WebViewPresenter;
import com.school.bicycle.presenter.activity.WelComePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per presenter field of BaseActivity. Because the class is final and every
 * field is final, an injector's set of providers cannot change after construction. It sits in the
 * same package as BaseActivity, and that is what lets the helpers below assign the activity's
 * fields directly, so those fields must stay at least package-visible for this class to compile.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Provider fields are declared in the same order as the constructor parameters and as the steps
   * of injectMembers. Keeping the three lists aligned makes it easy to check that each presenter
   * is wired exactly once. These private fields are read nowhere except in injectMembers; the
   * static helpers never touch them.
   */
  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<ScanCodePresenter> scanCodePresenterProvider;

  private final Provider<SubmitFailurePresenter> submitFailurePresenterProvider;

  private final Provider<MyRouteListPresenter> myRouteListPresenterProvider;

  private final Provider<MyAppointPresenter> myAppointPresenterProvider;

  private final Provider<MyWalletPresenter> myWalletPresenterProvider;

  private final Provider<ShareIncomepresenter> shareIncomepresenterProvider;

  private final Provider<ConsumPresenter> consumPresenterProvider;

  private final Provider<PersionalPresenter> persionalPresenterProvider;

  private final Provider<AuthenticationPresent> authenticationPresentProvider;

  private final Provider<ByBikePresent> byBikePresentProvider;

  private final Provider<AssistPresent> assistPresentProvider;

  private final Provider<SplashPresent> splashPresentProvider;

  /**
   * Like its neighbours, this field only holds the provider and never a presenter. A presenter
   * comes into being only when injectMembers calls get, so an injector that is built but never
   * used asks for nothing.
   */
  private final Provider<PayPresenter> payPresenterProvider;

  private final Provider<ChargServicePresent> chargServicePresentProvider;

  private final Provider<LongPayPresent> longPayPresentProvider;

  private final Provider<PowerServiceListPresent> powerServiceListPresentProvider;

  private final Provider<MyRouteDetailPresenter> myRouteDetailPresenterProvider;

  private final Provider<MinePresent> minePresentProvider;

  private final Provider<UpdateNickNamePresent> updateNickNamePresentProvider;

  private final Provider<CouponPresent> couponPresentProvider;

  private final Provider<LongBikeSettingPresent> longBikeSettingPresentProvider;

  private final Provider<ChargeMoneyPresenter> chargeMoneyPresenterProvider;

  private final Provider<DepositPresent> depositPresentProvider;

  private final Provider<DrawPresent> drawPresentProvider;

  private final Provider<BindOtherPresent> bindOtherPresentProvider;

  private final Provider<PayOkPresent> payOkPresentProvider;

  private final Provider<UpdatePhonePresenter> updatePhonePresenterProvider;

  private final Provider<MyBicyclePresenter> myBicyclePresenterProvider;

  private final Provider<SettingPresenter> settingPresenterProvider;

  private final Provider<FeedBackPresenter> feedBackPresenterProvider;

  private final Provider<WelComePresenter> welComePresenterProvider;

  private final Provider<PrivilegeCardPresenter> privilegeCardPresenterProvider;

  private final Provider<PrivilDetailPresenter> privilDetailPresenterProvider;

  private final Provider<BindZFBAPresenter> bindZFBAPresenterProvider;

  private final Provider<AboutPresenter> aboutPresenterProvider;

  private final Provider<OverBikeFailPresenter> overBikeFailPresenterProvider;

  private final Provider<UpPhoneAuthentPresenter> upPhoneAuthentPresenterProvider;

  private final Provider<WebViewPresenter> webViewPresenterProvider;

  private final Provider<OverBikePhotoPresenter> overBikePhotoPresenterProvider;

  private final Provider<CreditDetailPresenter> creditDetailPresenterProvider;

  private final Provider<LostAndFoundPresenter> lostAndFoundPresenterProvider;

  private final Provider<AddReceivePresenter> addReceivePresenterProvider;

  private final Provider<MyReceivePresenter> myReceivePresenterProvider;

  private final Provider<SubmitFailureNewPresenter> submitFailureNewPresenterProvider;

  private final Provider<BalanceDetailPresenter> balanceDetailPresenterProvider;

  /**
   * Last of the 48 provider fields. A new presenter needs a field here, a parameter in both the
   * constructor and create, a get step in injectMembers and its own static helper, or this
   * injector will never assign the new field of BaseActivity.
   */
  private final Provider<QuickOverBikePresenter> quickOverBikePresenterProvider;

  /**
   * Stores each provider without calling it, so no presenter is requested at construction time.
   * Nothing is checked for null here, so a null provider is accepted and only fails later, as a
   * NullPointerException at its get call inside injectMembers. The parameters are positional, but
   * all 48 parameter types differ, so passing two providers in the wrong order fails to compile
   * rather than miswiring a field.
   */
  public BaseActivity_MembersInjector(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ScanCodePresenter> scanCodePresenterProvider,
      Provider<SubmitFailurePresenter> submitFailurePresenterProvider,
      Provider<MyRouteListPresenter> myRouteListPresenterProvider,
      Provider<MyAppointPresenter> myAppointPresenterProvider,
      Provider<MyWalletPresenter> myWalletPresenterProvider,
      Provider<ShareIncomepresenter> shareIncomepresenterProvider,
      Provider<ConsumPresenter> consumPresenterProvider,
      Provider<PersionalPresenter> persionalPresenterProvider,
      Provider<AuthenticationPresent> authenticationPresentProvider,
      Provider<ByBikePresent> byBikePresentProvider,
      Provider<AssistPresent> assistPresentProvider,
      Provider<SplashPresent> splashPresentProvider,
      Provider<PayPresenter> payPresenterProvider,
      Provider<ChargServicePresent> chargServicePresentProvider,
      Provider<LongPayPresent> longPayPresentProvider,
      Provider<PowerServiceListPresent> powerServiceListPresentProvider,
      Provider<MyRouteDetailPresenter> myRouteDetailPresenterProvider,
      Provider<MinePresent> minePresentProvider,
      Provider<UpdateNickNamePresent> updateNickNamePresentProvider,
      Provider<CouponPresent> couponPresentProvider,
      Provider<LongBikeSettingPresent> longBikeSettingPresentProvider,
      Provider<ChargeMoneyPresenter> chargeMoneyPresenterProvider,
      Provider<DepositPresent> depositPresentProvider,
      Provider<DrawPresent> drawPresentProvider,
      Provider<BindOtherPresent> bindOtherPresentProvider,
      Provider<PayOkPresent> payOkPresentProvider,
      Provider<UpdatePhonePresenter> updatePhonePresenterProvider,
      Provider<MyBicyclePresenter> myBicyclePresenterProvider,
      Provider<SettingPresenter> settingPresenterProvider,
      Provider<FeedBackPresenter> feedBackPresenterProvider,
      Provider<WelComePresenter> welComePresenterProvider,
      Provider<PrivilegeCardPresenter> privilegeCardPresenterProvider,
      Provider<PrivilDetailPresenter> privilDetailPresenterProvider,
      Provider<BindZFBAPresenter> bindZFBAPresenterProvider,
      Provider<AboutPresenter> aboutPresenterProvider,
      Provider<OverBikeFailPresenter> overBikeFailPresenterProvider,
      Provider<UpPhoneAuthentPresenter> upPhoneAuthentPresenterProvider,
      Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<OverBikePhotoPresenter> overBikePhotoPresenterProvider,
      Provider<CreditDetailPresenter> creditDetailPresenterProvider,
      Provider<LostAndFoundPresenter> lostAndFoundPresenterProvider,
      Provider<AddReceivePresenter> addReceivePresenterProvider,
      Provider<MyReceivePresenter> myReceivePresenterProvider,
      Provider<SubmitFailureNewPresenter> submitFailureNewPresenterProvider,
      Provider<BalanceDetailPresenter> balanceDetailPresenterProvider,
      Provider<QuickOverBikePresenter> quickOverBikePresenterProvider) {
    // Assignments follow the parameter order one to one. Each reference is stored as passed, so
    // the injector shares the provider objects with whatever code supplied them rather than owning
    // separate ones.
    this.loginPresenterProvider = loginPresenterProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.scanCodePresenterProvider = scanCodePresenterProvider;
    this.submitFailurePresenterProvider = submitFailurePresenterProvider;
    this.myRouteListPresenterProvider = myRouteListPresenterProvider;
    this.myAppointPresenterProvider = myAppointPresenterProvider;
    this.myWalletPresenterProvider = myWalletPresenterProvider;
    this.shareIncomepresenterProvider = shareIncomepresenterProvider;
    this.consumPresenterProvider = consumPresenterProvider;
    this.persionalPresenterProvider = persionalPresenterProvider;
    this.authenticationPresentProvider = authenticationPresentProvider;
    this.byBikePresentProvider = byBikePresentProvider;
    this.assistPresentProvider = assistPresentProvider;
    this.splashPresentProvider = splashPresentProvider;
    this.payPresenterProvider = payPresenterProvider;
    this.chargServicePresentProvider = chargServicePresentProvider;
    this.longPayPresentProvider = longPayPresentProvider;
    this.powerServiceListPresentProvider = powerServiceListPresentProvider;
    this.myRouteDetailPresenterProvider = myRouteDetailPresenterProvider;
    this.minePresentProvider = minePresentProvider;
    this.updateNickNamePresentProvider = updateNickNamePresentProvider;
    this.couponPresentProvider = couponPresentProvider;
    this.longBikeSettingPresentProvider = longBikeSettingPresentProvider;
    this.chargeMoneyPresenterProvider = chargeMoneyPresenterProvider;
    this.depositPresentProvider = depositPresentProvider;
    this.drawPresentProvider = drawPresentProvider;
    this.bindOtherPresentProvider = bindOtherPresentProvider;
    this.payOkPresentProvider = payOkPresentProvider;
    this.updatePhonePresenterProvider = updatePhonePresenterProvider;
    this.myBicyclePresenterProvider = myBicyclePresenterProvider;
    this.settingPresenterProvider = settingPresenterProvider;
    this.feedBackPresenterProvider = feedBackPresenterProvider;
    this.welComePresenterProvider = welComePresenterProvider;
    this.privilegeCardPresenterProvider = privilegeCardPresenterProvider;
    this.privilDetailPresenterProvider = privilDetailPresenterProvider;
    this.bindZFBAPresenterProvider = bindZFBAPresenterProvider;
    this.aboutPresenterProvider = aboutPresenterProvider;
    this.overBikeFailPresenterProvider = overBikeFailPresenterProvider;
    this.upPhoneAuthentPresenterProvider = upPhoneAuthentPresenterProvider;
    this.webViewPresenterProvider = webViewPresenterProvider;
    this.overBikePhotoPresenterProvider = overBikePhotoPresenterProvider;
    this.creditDetailPresenterProvider = creditDetailPresenterProvider;
    this.lostAndFoundPresenterProvider = lostAndFoundPresenterProvider;
    this.addReceivePresenterProvider = addReceivePresenterProvider;
    this.myReceivePresenterProvider = myReceivePresenterProvider;
    this.submitFailureNewPresenterProvider = submitFailureNewPresenterProvider;
    this.balanceDetailPresenterProvider = balanceDetailPresenterProvider;
    this.quickOverBikePresenterProvider = quickOverBikePresenterProvider;
  }

  /**
   * Static factory that forwards the same 48 providers, in the same order, to the constructor. It
   * returns the result typed only as MembersInjector, so callers depend on the interface rather
   * than on this class. It adds no checking or caching of its own: each call yields a separate
   * injector holding the given provider references.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ScanCodePresenter> scanCodePresenterProvider,
      Provider<SubmitFailurePresenter> submitFailurePresenterProvider,
      Provider<MyRouteListPresenter> myRouteListPresenterProvider,
      Provider<MyAppointPresenter> myAppointPresenterProvider,
      Provider<MyWalletPresenter> myWalletPresenterProvider,
      Provider<ShareIncomepresenter> shareIncomepresenterProvider,
      Provider<ConsumPresenter> consumPresenterProvider,
      Provider<PersionalPresenter> persionalPresenterProvider,
      Provider<AuthenticationPresent> authenticationPresentProvider,
      Provider<ByBikePresent> byBikePresentProvider,
      Provider<AssistPresent> assistPresentProvider,
      Provider<SplashPresent> splashPresentProvider,
      Provider<PayPresenter> payPresenterProvider,
      Provider<ChargServicePresent> chargServicePresentProvider,
      Provider<LongPayPresent> longPayPresentProvider,
      Provider<PowerServiceListPresent> powerServiceListPresentProvider,
      Provider<MyRouteDetailPresenter> myRouteDetailPresenterProvider,
      Provider<MinePresent> minePresentProvider,
      Provider<UpdateNickNamePresent> updateNickNamePresentProvider,
      Provider<CouponPresent> couponPresentProvider,
      Provider<LongBikeSettingPresent> longBikeSettingPresentProvider,
      Provider<ChargeMoneyPresenter> chargeMoneyPresenterProvider,
      Provider<DepositPresent> depositPresentProvider,
      Provider<DrawPresent> drawPresentProvider,
      Provider<BindOtherPresent> bindOtherPresentProvider,
      Provider<PayOkPresent> payOkPresentProvider,
      Provider<UpdatePhonePresenter> updatePhonePresenterProvider,
      Provider<MyBicyclePresenter> myBicyclePresenterProvider,
      Provider<SettingPresenter> settingPresenterProvider,
      Provider<FeedBackPresenter> feedBackPresenterProvider,
      Provider<WelComePresenter> welComePresenterProvider,
      Provider<PrivilegeCardPresenter> privilegeCardPresenterProvider,
      Provider<PrivilDetailPresenter> privilDetailPresenterProvider,
      Provider<BindZFBAPresenter> bindZFBAPresenterProvider,
      Provider<AboutPresenter> aboutPresenterProvider,
      Provider<OverBikeFailPresenter> overBikeFailPresenterProvider,
      Provider<UpPhoneAuthentPresenter> upPhoneAuthentPresenterProvider,
      Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<OverBikePhotoPresenter> overBikePhotoPresenterProvider,
      Provider<CreditDetailPresenter> creditDetailPresenterProvider,
      Provider<LostAndFoundPresenter> lostAndFoundPresenterProvider,
      Provider<AddReceivePresenter> addReceivePresenterProvider,
      Provider<MyReceivePresenter> myReceivePresenterProvider,
      Provider<SubmitFailureNewPresenter> submitFailureNewPresenterProvider,
      Provider<BalanceDetailPresenter> balanceDetailPresenterProvider,
      Provider<QuickOverBikePresenter> quickOverBikePresenterProvider) {
    return new BaseActivity_MembersInjector(loginPresenterProvider, mainPresenterProvider, scanCodePresenterProvider, submitFailurePresenterProvider, myRouteListPresenterProvider, myAppointPresenterProvider, myWalletPresenterProvider, shareIncomepresenterProvider, consumPresenterProvider, persionalPresenterProvider, authenticationPresentProvider, byBikePresentProvider, assistPresentProvider, splashPresentProvider, payPresenterProvider, chargServicePresentProvider, longPayPresentProvider, powerServiceListPresentProvider, myRouteDetailPresenterProvider, minePresentProvider, updateNickNamePresentProvider, couponPresentProvider, longBikeSettingPresentProvider, chargeMoneyPresenterProvider, depositPresentProvider, drawPresentProvider, bindOtherPresentProvider, payOkPresentProvider, updatePhonePresenterProvider, myBicyclePresenterProvider, settingPresenterProvider, feedBackPresenterProvider, welComePresenterProvider, privilegeCardPresenterProvider, privilDetailPresenterProvider, bindZFBAPresenterProvider, aboutPresenterProvider, overBikeFailPresenterProvider, upPhoneAuthentPresenterProvider, webViewPresenterProvider, overBikePhotoPresenterProvider, creditDetailPresenterProvider, lostAndFoundPresenterProvider, addReceivePresenterProvider, myReceivePresenterProvider, submitFailureNewPresenterProvider, balanceDetailPresenterProvider, quickOverBikePresenterProvider);
  }

  /**
   * Writes every presenter field of the given activity. Calling it a second time on the same
   * activity is allowed; each field is overwritten with whatever its provider hands out on that
   * pass.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // Each step asks its provider for a value and immediately stores it, one field at a time, in
    // this fixed order. Whether get returns a fresh presenter or a shared one depends on how that
    // provider was bound, not on this code. If any get call throws, the fields before it are
    // already assigned and those after it keep their earlier values, so the activity is left
    // partly filled. A null instance is not caught either: the login provider is asked for its
    // value first, and only then does the field write throw NullPointerException.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectScanCodePresenter(instance, scanCodePresenterProvider.get());
    injectSubmitFailurePresenter(instance, submitFailurePresenterProvider.get());
    injectMyRouteListPresenter(instance, myRouteListPresenterProvider.get());
    injectMyAppointPresenter(instance, myAppointPresenterProvider.get());
    injectMyWalletPresenter(instance, myWalletPresenterProvider.get());
    injectShareIncomepresenter(instance, shareIncomepresenterProvider.get());
    injectConsumPresenter(instance, consumPresenterProvider.get());
    injectPersionalPresenter(instance, persionalPresenterProvider.get());
    injectAuthenticationPresent(instance, authenticationPresentProvider.get());
    injectByBikePresent(instance, byBikePresentProvider.get());
    injectAssistPresent(instance, assistPresentProvider.get());
    injectSplashPresent(instance, splashPresentProvider.get());
    // Providers are consulted strictly in sequence. If building one presenter relies on side
    // effects of building another, the order of these lines decides which runs first, and moving a
    // line changes when its get call happens.
    injectPayPresenter(instance, payPresenterProvider.get());
    injectChargServicePresent(instance, chargServicePresentProvider.get());
    injectLongPayPresent(instance, longPayPresentProvider.get());
    injectPowerServiceListPresent(instance, powerServiceListPresentProvider.get());
    injectMyRouteDetailPresenter(instance, myRouteDetailPresenterProvider.get());
    injectMinePresent(instance, minePresentProvider.get());
    injectUpdateNickNamePresent(instance, updateNickNamePresentProvider.get());
    injectCouponPresent(instance, couponPresentProvider.get());
    injectLongBikeSettingPresent(instance, longBikeSettingPresentProvider.get());
    injectChargeMoneyPresenter(instance, chargeMoneyPresenterProvider.get());
    injectDepositPresent(instance, depositPresentProvider.get());
    injectDrawPresent(instance, drawPresentProvider.get());
    injectBindOtherPresent(instance, bindOtherPresentProvider.get());
    injectPayOkPresent(instance, payOkPresentProvider.get());
    injectUpdatePhonePresenter(instance, updatePhonePresenterProvider.get());
    injectMyBicyclePresenter(instance, myBicyclePresenterProvider.get());
    injectSettingPresenter(instance, settingPresenterProvider.get());
    injectFeedBackPresenter(instance, feedBackPresenterProvider.get());
    injectWelComePresenter(instance, welComePresenterProvider.get());
    injectPrivilegeCardPresenter(instance, privilegeCardPresenterProvider.get());
    injectPrivilDetailPresenter(instance, privilDetailPresenterProvider.get());
    // The step pattern is the same for every field: argument first, write second. Java evaluates
    // the get call before entering the helper, so a provider that throws stops injection before
    // its helper runs and leaves that field untouched.
    injectBindZFBAPresenter(instance, bindZFBAPresenterProvider.get());
    injectAboutPresenter(instance, aboutPresenterProvider.get());
    injectOverBikeFailPresenter(instance, overBikeFailPresenterProvider.get());
    injectUpPhoneAuthentPresenter(instance, upPhoneAuthentPresenterProvider.get());
    injectWebViewPresenter(instance, webViewPresenterProvider.get());
    injectOverBikePhotoPresenter(instance, overBikePhotoPresenterProvider.get());
    injectCreditDetailPresenter(instance, creditDetailPresenterProvider.get());
    injectLostAndFoundPresenter(instance, lostAndFoundPresenterProvider.get());
    injectAddReceivePresenter(instance, addReceivePresenterProvider.get());
    injectMyReceivePresenter(instance, myReceivePresenterProvider.get());
    injectSubmitFailureNewPresenter(instance, submitFailureNewPresenterProvider.get());
    injectBalanceDetailPresenter(instance, balanceDetailPresenterProvider.get());
    // Final step. Once it returns, all 48 presenter fields of the instance have been written in
    // this pass, including any for which a provider returned null, since no result is checked
    // anywhere in the method.
    injectQuickOverBikePresenter(instance, quickOverBikePresenterProvider.get());
  }

  /**
   * Each static helper writes one field and does nothing else. It needs no injector instance, so
   * code holding a single presenter can set that field without building all 48 providers. The
   * value is stored as given, null included, and replaces any earlier value of the field.
   */
  public static void injectLoginPresenter(BaseActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  /**
   * No method is called on either the presenter or the activity here. Any linking of the presenter
   * to its view, or any other setup, is outside this helper and has to happen after injection.
   */
  public static void injectMainPresenter(BaseActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  /**
   * A null instance makes this write throw NullPointerException. None of the helpers guards
   * against it, and no helper returns a value to report success or failure.
   */
  public static void injectScanCodePresenter(BaseActivity instance,
      ScanCodePresenter scanCodePresenter) {
    instance.scanCodePresenter = scanCodePresenter;
  }

  public static void injectSubmitFailurePresenter(BaseActivity instance,
      SubmitFailurePresenter submitFailurePresenter) {
    instance.submitFailurePresenter = submitFailurePresenter;
  }

  public static void injectMyRouteListPresenter(BaseActivity instance,
      MyRouteListPresenter myRouteListPresenter) {
    instance.myRouteListPresenter = myRouteListPresenter;
  }

  public static void injectMyAppointPresenter(BaseActivity instance,
      MyAppointPresenter myAppointPresenter) {
    instance.myAppointPresenter = myAppointPresenter;
  }

  public static void injectMyWalletPresenter(BaseActivity instance,
      MyWalletPresenter myWalletPresenter) {
    instance.myWalletPresenter = myWalletPresenter;
  }

  public static void injectShareIncomepresenter(BaseActivity instance,
      ShareIncomepresenter shareIncomepresenter) {
    instance.shareIncomepresenter = shareIncomepresenter;
  }

  public static void injectConsumPresenter(BaseActivity instance,
      ConsumPresenter consumPresenter) {
    instance.consumPresenter = consumPresenter;
  }

  public static void injectPersionalPresenter(BaseActivity instance,
      PersionalPresenter persionalPresenter) {
    instance.persionalPresenter = persionalPresenter;
  }

  public static void injectAuthenticationPresent(BaseActivity instance,
      AuthenticationPresent authenticationPresent) {
    instance.authenticationPresent = authenticationPresent;
  }

  /**
   * The assignment compiles only if the activity field's declared type is ByBikePresent or a
   * supertype of it. Changing that field's type in BaseActivity means changing this parameter
   * type, the matching provider type, and both parameter lists above.
   */
  public static void injectByBikePresent(BaseActivity instance, ByBikePresent byBikePresent) {
    instance.byBikePresent = byBikePresent;
  }

  public static void injectAssistPresent(BaseActivity instance, AssistPresent assistPresent) {
    instance.assistPresent = assistPresent;
  }

  public static void injectSplashPresent(BaseActivity instance, SplashPresent splashPresent) {
    instance.splashPresent = splashPresent;
  }

  /**
   * Subclasses of PayPresenter can be passed here and are stored unchanged, because the write is a
   * plain reference assignment with no cast or copy.
   */
  public static void injectPayPresenter(BaseActivity instance, PayPresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }

  public static void injectChargServicePresent(BaseActivity instance,
      ChargServicePresent chargServicePresent) {
    instance.chargServicePresent = chargServicePresent;
  }

  /**
   * Like every helper, this is public, so code outside the injector can reach it. Calling it after
   * injectMembers has run replaces the presenter that the provider supplied.
   */
  public static void injectLongPayPresent(BaseActivity instance, LongPayPresent longPayPresent) {
    instance.longPayPresent = longPayPresent;
  }

  public static void injectPowerServiceListPresent(BaseActivity instance,
      PowerServiceListPresent powerServiceListPresent) {
    instance.powerServiceListPresent = powerServiceListPresent;
  }

  public static void injectMyRouteDetailPresenter(BaseActivity instance,
      MyRouteDetailPresenter myRouteDetailPresenter) {
    instance.myRouteDetailPresenter = myRouteDetailPresenter;
  }

  public static void injectMinePresent(BaseActivity instance, MinePresent minePresent) {
    instance.minePresent = minePresent;
  }

  public static void injectUpdateNickNamePresent(BaseActivity instance,
      UpdateNickNamePresent updateNickNamePresent) {
    instance.updateNickNamePresent = updateNickNamePresent;
  }

  public static void injectCouponPresent(BaseActivity instance, CouponPresent couponPresent) {
    instance.couponPresent = couponPresent;
  }

  public static void injectLongBikeSettingPresent(BaseActivity instance,
      LongBikeSettingPresent longBikeSettingPresent) {
    instance.longBikeSettingPresent = longBikeSettingPresent;
  }

  public static void injectChargeMoneyPresenter(BaseActivity instance,
      ChargeMoneyPresenter chargeMoneyPresenter) {
    instance.chargeMoneyPresenter = chargeMoneyPresenter;
  }

  /**
   * Two injectors built from different providers can both write this field on the same activity.
   * The later write wins, because no helper compares against or preserves the field's previous
   * value.
   */
  public static void injectDepositPresent(BaseActivity instance, DepositPresent depositPresent) {
    instance.depositPresent = depositPresent;
  }

  public static void injectDrawPresent(BaseActivity instance, DrawPresent drawPresent) {
    instance.drawPresent = drawPresent;
  }

  public static void injectBindOtherPresent(BaseActivity instance,
      BindOtherPresent bindOtherPresent) {
    instance.bindOtherPresent = bindOtherPresent;
  }

  public static void injectPayOkPresent(BaseActivity instance, PayOkPresent payOkPresent) {
    instance.payOkPresent = payOkPresent;
  }

  public static void injectUpdatePhonePresenter(BaseActivity instance,
      UpdatePhonePresenter updatePhonePresenter) {
    instance.updatePhonePresenter = updatePhonePresenter;
  }

  public static void injectMyBicyclePresenter(BaseActivity instance,
      MyBicyclePresenter myBicyclePresenter) {
    instance.myBicyclePresenter = myBicyclePresenter;
  }

  public static void injectSettingPresenter(BaseActivity instance,
      SettingPresenter settingPresenter) {
    instance.settingPresenter = settingPresenter;
  }

  public static void injectFeedBackPresenter(BaseActivity instance,
      FeedBackPresenter feedBackPresenter) {
    instance.feedBackPresenter = feedBackPresenter;
  }

  public static void injectWelComePresenter(BaseActivity instance,
      WelComePresenter welComePresenter) {
    instance.welComePresenter = welComePresenter;
  }

  public static void injectPrivilegeCardPresenter(BaseActivity instance,
      PrivilegeCardPresenter privilegeCardPresenter) {
    instance.privilegeCardPresenter = privilegeCardPresenter;
  }

  public static void injectPrivilDetailPresenter(BaseActivity instance,
      PrivilDetailPresenter privilDetailPresenter) {
    instance.privilDetailPresenter = privilDetailPresenter;
  }

  public static void injectBindZFBAPresenter(BaseActivity instance,
      BindZFBAPresenter bindZFBAPresenter) {
    instance.bindZFBAPresenter = bindZFBAPresenter;
  }

  /**
   * Being public and static, these helpers let tests or other wiring code swap one presenter on an
   * already-injected activity, such as this one, without touching the other 47 fields or asking
   * any provider for a value.
   */
  public static void injectAboutPresenter(BaseActivity instance, AboutPresenter aboutPresenter) {
    instance.aboutPresenter = aboutPresenter;
  }

  public static void injectOverBikeFailPresenter(BaseActivity instance,
      OverBikeFailPresenter overBikeFailPresenter) {
    instance.overBikeFailPresenter = overBikeFailPresenter;
  }

  public static void injectUpPhoneAuthentPresenter(BaseActivity instance,
      UpPhoneAuthentPresenter upPhoneAuthentPresenter) {
    instance.upPhoneAuthentPresenter = upPhoneAuthentPresenter;
  }

  public static void injectWebViewPresenter(BaseActivity instance,
      WebViewPresenter webViewPresenter) {
    instance.webViewPresenter = webViewPresenter;
  }

  public static void injectOverBikePhotoPresenter(BaseActivity instance,
      OverBikePhotoPresenter overBikePhotoPresenter) {
    instance.overBikePhotoPresenter = overBikePhotoPresenter;
  }

  public static void injectCreditDetailPresenter(BaseActivity instance,
      CreditDetailPresenter creditDetailPresenter) {
    instance.creditDetailPresenter = creditDetailPresenter;
  }

  public static void injectLostAndFoundPresenter(BaseActivity instance,
      LostAndFoundPresenter lostAndFoundPresenter) {
    // The helper and the field write are independent of every other presenter. Setting
    // lost-and-found handling here has no effect on the order or outcome of the other steps in
    // injectMembers.
    instance.lostAndFoundPresenter = lostAndFoundPresenter;
  }

  public static void injectAddReceivePresenter(BaseActivity instance,
      AddReceivePresenter addReceivePresenter) {
    instance.addReceivePresenter = addReceivePresenter;
  }

  public static void injectMyReceivePresenter(BaseActivity instance,
      MyReceivePresenter myReceivePresenter) {
    instance.myReceivePresenter = myReceivePresenter;
  }

  public static void injectSubmitFailureNewPresenter(BaseActivity instance,
      SubmitFailureNewPresenter submitFailureNewPresenter) {
    instance.submitFailureNewPresenter = submitFailureNewPresenter;
  }

  public static void injectBalanceDetailPresenter(BaseActivity instance,
      BalanceDetailPresenter balanceDetailPresenter) {
    instance.balanceDetailPresenter = balanceDetailPresenter;
  }

  /**
   * Last helper, and the target of the final step in injectMembers. When a presenter is added,
   * placing its helper after this one and its step after that final line keeps fields, parameters,
   * steps and helpers in the same order, which is what makes a missing or doubled entry easy to
   * spot.
   */
  public static void injectQuickOverBikePresenter(BaseActivity instance,
      QuickOverBikePresenter quickOverBikePresenter) {
    instance.quickOverBikePresenter = quickOverBikePresenter;
  }
}
