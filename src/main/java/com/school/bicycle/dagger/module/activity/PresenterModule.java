/*
 * Hands view-bound presenters to Dagger for the activity screens. A caller builds the module with
 * its own view; Java picks the one-argument constructor from that view's declared type, and the
 * constructor stores the view in the matching field. Each @Provides method then creates a
 * presenter from one field. Only the field set by the chosen constructor holds a view and the rest
 * stay null, so a component built with a given module should ask only for the presenter paired
 * with that view. No provider is scoped, so every injection gets a new presenter.
 */
package com.school.bicycle.dagger.module.activity;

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
import com.school.bicycle.ui.iview.IAddReceiveView;
import com.school.bicycle.ui.iview.IAssistView;
import com.school.bicycle.ui.iview.IAuthenticationView;
import com.school.bicycle.ui.iview.IBalanceDetailView;
import com.school.bicycle.ui.iview.IBaseView;
import com.school.bicycle.ui.iview.IBindOtherView;
import com.school.bicycle.ui.iview.IBindZFBAView;
import com.school.bicycle.ui.iview.IByBikeView;
import com.school.bicycle.ui.iview.IChargServiceView;
import com.school.bicycle.ui.iview.IChargeMoneyView;
import com.school.bicycle.ui.iview.IConsumView;
import com.school.bicycle.ui.iview.ICouponView;
import com.school.bicycle.ui.iview.ICreditDetailView;
import com.school.bicycle.ui.iview.IDepositView;
import com.school.bicycle.ui.iview.IDrawView;
import com.school.bicycle.ui.iview.IFeedBackView;
import com.school.bicycle.ui.iview.ILongBikeSettingView;
import com.school.bicycle.ui.iview.ILongPayView;
import com.school.bicycle.ui.iview.ILostAndFoundView;
import com.school.bicycle.ui.iview.IMainView;
import com.school.bicycle.ui.iview.IMineView;
import com.school.bicycle.ui.iview.IMyAppointView;
import com.school.bicycle.ui.iview.IMyBicycleView;
import com.school.bicycle.ui.iview.IMyReceiveView;
import com.school.bicycle.ui.iview.IMyRouteDetailView;
import com.school.bicycle.ui.iview.IMyRouteListView;
import com.school.bicycle.ui.iview.IMyWalletView;
import com.school.bicycle.ui.iview.IOverBikeFailView;
import com.school.bicycle.ui.iview.IOverBikePhotoView;
import com.school.bicycle.ui.iview.IPayOkView;
import com.school.bicycle.ui.iview.IPayView;
import com.school.bicycle.ui.iview.IPersionalView;
import com.school.bicycle.ui.iview.IPowerServiceListView;
import com.school.bicycle.ui.iview.IPrivilDetailView;
import com.school.bicycle.ui.iview.IPrivilegeCardView;
import com.school.bicycle.ui.iview.IQuickOverBikeView;
import com.school.bicycle.ui.iview.IScanCode;
import com.school.bicycle.ui.iview.ISettingView;
import com.school.bicycle.ui.iview.IShareIncomeView;
import com.school.bicycle.ui.iview.ISplashView;
import com.school.bicycle.ui.iview.ISubmitFailureNewView;
import com.school.bicycle.ui.iview.ISubmitFailureView;
import com.school.bicycle.ui.iview.IUpPhoneAuthentView;
import com.school.bicycle.ui.iview.IUpdateNickNameView;
import com.school.bicycle.ui.iview.IUpdatePhoneView;
import com.school.bicycle.ui.iview.IWebViewView;
import com.school.bicycle.ui.iview.IWelComeView;
import com.school.bicycle.ui.iview.LoginView;
import com.school.bicycle.ui.iview.UserInfoView;
import com.school.bicycle.ui.widgte.IAboutView;

import dagger.Provides;

/**
 * With no no-argument constructor, Dagger cannot create this module by itself; the component's
 * builder must be given an instance, the same way the fragment component's builder refuses to
 * build without its module.
 */
@dagger.Module
public class PresenterModule {

    /**
     * Every field is private and nothing reassigns it after the constructor, so a module's view is
     * fixed for its lifetime; each constructor writes a single field and all others keep Java's
     * default of null.
     */
    private IBaseView iBaseView;
    private LoginView loginView;
    private IMainView iMainView;
    private UserInfoView userInfoView;
    private IScanCode iScanCode;
    private ISubmitFailureView iSubmitFailureView;
    private IMyRouteListView iMyRouteListView;
    private IMyRouteDetailView iMyRouteDetailView;
    private IMyAppointView iMyAppointView;
    private IMyWalletView iMyWalletView;
    private IShareIncomeView iShareIncomeView;
    private IConsumView iConsumView;
    private IPersionalView iPersionalView;
    private IAuthenticationView iAuthenticationView;
    private IByBikeView iByBikeView;
    private IAssistView iAssistView;
    private ISplashView iSplashView;
    private IPayView iPayView;
    private IChargServiceView iChargServiceView;
    private ILongPayView iLongPayView;
    private IPowerServiceListView iPowerServiceListView;
    private IMineView iMineView;
    private IUpdateNickNameView iUpdateNickNameView;
    private ICouponView iCouponView;
    private ILongBikeSettingView iLongBikeSettingView;
    private IChargeMoneyView iChargeMoneyView;
    private IDepositView iDepositView;
    private IDrawView iDrawView;
    private IBindOtherView iBindOtherView;
    private IPayOkView iPayOkView;
    private IUpdatePhoneView iUpdatePhoneView;
    private IMyBicycleView iMyBicycleView;
    private ISettingView iSettingView;
    private IFeedBackView iFeedBackView;
    private IWelComeView iWelComeView;
    private IPrivilegeCardView iPrivilegeCardView;
    private IPrivilDetailView iPrivilDetailView;
    private IBindZFBAView iBindZFBAView;
    private IAboutView iAboutView;
    private IOverBikeFailView iOverBikeFailView;
    private IUpPhoneAuthentView iUpPhoneAuthentView;
    private IWebViewView iWebViewView;
    private IOverBikePhotoView iOverBikePhotoView;
    private ICreditDetailView iCreditDetailView;
    private ILostAndFoundView iLostAndFoundView;
    private IAddReceiveView iAddReceiveView;
    private IMyReceiveView iMyReceiveView;
    private ISubmitFailureNewView iSubmitFailureNewView;
    private IBalanceDetailView iBalanceDetailView;
    private IQuickOverBikeView iQuickOverBikeView;

    /**
     * The overloads differ only in parameter type, so the compiler picks one from the argument's
     * declared type, not its runtime class. If that type fits two of these interfaces and neither
     * extends the other, the call is ambiguous and needs a cast; a bare null argument is ambiguous
     * for the same reason.
     */
    public PresenterModule(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    /**
     * Pairs with provideLoginPresenter, the only method that reads loginView; on a module built
     * here, every other provider passes null to its presenter.
     */
    public PresenterModule(LoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * iMainView reaches MainPresenter through provideMainPresenter and is read nowhere else.
     */
    public PresenterModule(IMainView iMainView) {
        this.iMainView = iMainView;
    }

    public PresenterModule(UserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    /**
     * Selected when the argument's declared type is IScanCode; ScanCodePresenter is the presenter
     * that receives it.
     */
    public PresenterModule(IScanCode iScanCode) {
        this.iScanCode = iScanCode;
    }

    public PresenterModule(ISubmitFailureView iSubmitFailureView) {
        this.iSubmitFailureView = iSubmitFailureView;
    }

    public PresenterModule(IMyRouteListView iMyRouteListView) {
        this.iMyRouteListView = iMyRouteListView;
    }

    public PresenterModule(IMyRouteDetailView iMyRouteDetailView) {
        this.iMyRouteDetailView = iMyRouteDetailView;
    }

    public PresenterModule(IMyAppointView iMyAppointView) {
        this.iMyAppointView = iMyAppointView;
    }

    /**
     * Example: passing an object declared as IMyWalletView sets only iMyWalletView, so
     * provideMyWalletPresenter returns a MyWalletPresenter holding that object while
     * provideLoginPresenter on the same module returns a LoginPresenter holding null.
     */
    public PresenterModule(IMyWalletView iMyWalletView) {
        this.iMyWalletView = iMyWalletView;
    }

    public PresenterModule(IShareIncomeView iShareIncomeView) {
        this.iShareIncomeView = iShareIncomeView;
    }

    public PresenterModule(IConsumView iConsumView) {
        this.iConsumView = iConsumView;
    }

    public PresenterModule(IPersionalView iPersionalView) {
        this.iPersionalView = iPersionalView;
    }

    /**
     * IAuthenticationView and IUpPhoneAuthentView are different types, feeding
     * AuthenticationPresent and UpPhoneAuthentPresenter through separate fields.
     */
    public PresenterModule(IAuthenticationView iAuthenticationView) {
        this.iAuthenticationView = iAuthenticationView;
    }

    public PresenterModule(IByBikeView iByBikeView) {
        this.iByBikeView = iByBikeView;
    }

    public PresenterModule(IAssistView iAssistView) {
        this.iAssistView = iAssistView;
    }

    public PresenterModule(ISplashView iSplashView) {
        this.iSplashView = iSplashView;
    }

    /**
     * Only providePayPresenter reads iPayView; PayOkPresent takes iPayOkView instead, so a module
     * built from an IPayView hands PayOkPresent a null view.
     */
    public PresenterModule(IPayView iPayView) {
        this.iPayView = iPayView;
    }

    /**
     * IChargServiceView and IChargeMoneyView are separate types with separate constructors; a view
     * must come in through the constructor matching the presenter the component will request.
     */
    public PresenterModule(IChargServiceView iChargServiceView) {
        this.iChargServiceView = iChargServiceView;
    }

    public PresenterModule(ILongPayView iLongPayView) {
        this.iLongPayView = iLongPayView;
    }

    public PresenterModule(IPowerServiceListView iPowerServiceListView) {
        this.iPowerServiceListView = iPowerServiceListView;
    }

    public PresenterModule(IMineView iMineView) {
        this.iMineView = iMineView;
    }

    /**
     * Only provideUpdateNickNamePresent reads iUpdateNickNameView; UpdatePhonePresenter uses
     * iUpdatePhoneView instead.
     */
    public PresenterModule(IUpdateNickNameView iUpdateNickNameView) {
        this.iUpdateNickNameView = iUpdateNickNameView;
    }

    public PresenterModule(ICouponView iCouponView) {
        this.iCouponView = iCouponView;
    }

    public PresenterModule(ILongBikeSettingView iLongBikeSettingView) {
        this.iLongBikeSettingView = iLongBikeSettingView;
    }

    public PresenterModule(IChargeMoneyView iChargeMoneyView) {
        this.iChargeMoneyView = iChargeMoneyView;
    }

    /**
     * IDepositView and IDrawView feed DepositPresent and DrawPresent respectively; one module
     * instance fills only one of them.
     */
    public PresenterModule(IDepositView iDepositView) {
        this.iDepositView = iDepositView;
    }

    public PresenterModule(IDrawView iDrawView) {
        this.iDrawView = iDrawView;
    }

    public PresenterModule(IBindOtherView iBindOtherView) {
        this.iBindOtherView = iBindOtherView;
    }

    /**
     * PayOkPresent is built only from this field.
     */
    public PresenterModule(IPayOkView iPayOkView) {
        this.iPayOkView = iPayOkView;
    }


    public PresenterModule(IUpdatePhoneView iUpdatePhoneView) {
        this.iUpdatePhoneView = iUpdatePhoneView;
    }

    public PresenterModule(IMyBicycleView iMyBicycleView) {
        this.iMyBicycleView = iMyBicycleView;
    }

    public PresenterModule(ISettingView iSettingView) {
        this.iSettingView = iSettingView;
    }

    public PresenterModule(IFeedBackView iFeedBackView) {
        this.iFeedBackView = iFeedBackView;
    }

    /**
     * IWelComeView and ISplashView are separate overloads; a module made from one gives the
     * other's presenter a null view.
     */
    public PresenterModule(IWelComeView iWelComeView) {
        this.iWelComeView = iWelComeView;
    }

    public PresenterModule(IPrivilegeCardView iPrivilegeCardView) {
        this.iPrivilegeCardView = iPrivilegeCardView;
    }

    public PresenterModule(IPrivilDetailView iPrivilDetailView) {
        this.iPrivilDetailView = iPrivilDetailView;
    }

    public PresenterModule(IBindZFBAView iBindZFBAView) {
        this.iBindZFBAView = iBindZFBAView;
    }

    /**
     * IAboutView is imported from the ui.widgte package rather than ui.iview, so callers resolve
     * this overload through that type.
     */
    public PresenterModule(IAboutView iAboutView) {
        this.iAboutView = iAboutView;
    }

    public PresenterModule(IOverBikeFailView iOverBikeFailView) {
        this.iOverBikeFailView = iOverBikeFailView;
    }

    public PresenterModule(IUpPhoneAuthentView iUpPhoneAuthentView) {
        this.iUpPhoneAuthentView = iUpPhoneAuthentView;
    }

    public PresenterModule(IWebViewView iWebViewView) {
        this.iWebViewView = iWebViewView;
    }

    /**
     * IOverBikePhotoView, IOverBikeFailView and IQuickOverBikeView each have their own field and
     * provider; none falls back to another's view.
     */
    public PresenterModule(IOverBikePhotoView iOverBikePhotoView) {
        this.iOverBikePhotoView = iOverBikePhotoView;
    }

    public PresenterModule(ICreditDetailView iCreditDetailView) {
        this.iCreditDetailView = iCreditDetailView;
    }

    public PresenterModule(ILostAndFoundView iLostAndFoundView) {
        this.iLostAndFoundView = iLostAndFoundView;
    }

    /**
     * IAddReceiveView and IMyReceiveView each back one presenter; a module supplies a real view to
     * at most one of AddReceivePresenter and MyReceivePresenter.
     */
    public PresenterModule(IAddReceiveView iAddReceiveView) {
        this.iAddReceiveView = iAddReceiveView;
    }

    public PresenterModule(IMyReceiveView iMyReceiveView) {
        this.iMyReceiveView = iMyReceiveView;
    }

    /**
     * ISubmitFailureNewView and ISubmitFailureView go to two different presenters; a module built
     * with one leaves the other provider with a null view.
     */
    public PresenterModule(ISubmitFailureNewView iSubmitFailureNewView) {
        this.iSubmitFailureNewView = iSubmitFailureNewView;
    }

    public PresenterModule(IBalanceDetailView iBalanceDetailView) {
        this.iBalanceDetailView = iBalanceDetailView;
    }

    /**
     * A new screen needs three matching parts here: a field, a constructor like this one and a
     * provider below, all keyed to the same view type, or its presenter receives null.
     */
    public PresenterModule(IQuickOverBikeView iQuickOverBikeView) {
        this.iQuickOverBikeView = iQuickOverBikeView;
    }


    /**
     * Each provider reads its field when Dagger calls it, so the presenter wraps whatever view
     * this module was built with, or null for any other module. Dagger binds by return type: every
     * provider here returns a different presenter type, and adding a second provider for an
     * existing type would clash as a duplicate binding.
     */
    @Provides
    public LoginPresenter provideLoginPresenter() {
        return new LoginPresenter(loginView);
    }

    /**
     * Without a scope annotation, each request builds a new MainPresenter; two fields injected
     * with it get two separate objects sharing the same iMainView.
     */
    @Provides
    public MainPresenter provideMainPresenter() {
        return new MainPresenter(iMainView);
    }

    @Provides
    public ScanCodePresenter provideScanCodePresenter() {
        return new ScanCodePresenter(iScanCode);
    }

    @Provides
    public SubmitFailurePresenter provideSubmitFailurePresenter() {
        return new SubmitFailurePresenter(iSubmitFailureView);
    }

    /**
     * MyRouteListPresenter and MyRouteDetailPresenter (next) read different fields, so one module
     * can give a real view to only one of them.
     */
    @Provides
    public MyRouteListPresenter provideMyRouteListPresenter() {
        return new MyRouteListPresenter(iMyRouteListView);
    }

    @Provides
    public MyRouteDetailPresenter provideMyRouteDetailPresenter() {
        return new MyRouteDetailPresenter(iMyRouteDetailView);
    }

    @Provides
    public MyAppointPresenter provideMyAppointPresenter() {
        return new MyAppointPresenter(iMyAppointView);
    }

    @Provides
    public MyWalletPresenter provideMyWalletPresenter() {
        return new MyWalletPresenter(iMyWalletView);
    }

    /**
     * The method name mirrors the ShareIncomepresenter type's spelling; Dagger matches providers
     * by return type, so renaming the method alone changes nothing for injection.
     */
    @Provides
    public ShareIncomepresenter provideShareIncomepresenter() {
        return new ShareIncomepresenter(iShareIncomeView);
    }




    @Provides
    public ConsumPresenter provideConsumPresenter() {
        return new ConsumPresenter(iConsumView);
    }

    @Provides
    public PersionalPresenter providePersionalPresenter() {
        return new PersionalPresenter(iPersionalView);
    }

    @Provides
    public AuthenticationPresent provideAuthenticationPresent() {
        return new AuthenticationPresent(iAuthenticationView);
    }

    /**
     * ByBikePresent receives iByBikeView, non-null only when the module was made through the
     * IByBikeView constructor.
     */
    @Provides
    public ByBikePresent provideByBikePresent() {
        return new ByBikePresent(iByBikeView);
    }

    @Provides
    public AssistPresent provideAssistPresent() {
        return new AssistPresent(iAssistView);
    }

    @Provides
    public SplashPresent provideSplashPresent() {
        return new SplashPresent(iSplashView);
    }

    /**
     * PayPresenter and LongPayPresent (below) are separate bindings fed by iPayView and
     * iLongPayView.
     */
    @Provides
    public PayPresenter providePayPresenter() {
        return new PayPresenter(iPayView);
    }

    @Provides
    public ChargServicePresent provideChargServicePresent() {
        return new ChargServicePresent(iChargServiceView);
    }

    @Provides
    public LongPayPresent provideLongPayPresent() {
        return new LongPayPresent(iLongPayView);
    }


    @Provides
    public PowerServiceListPresent providePowerServiceListPresent() {
        return new PowerServiceListPresent(iPowerServiceListView);
    }

    @Provides
    public MinePresent provideMinePresent() {
        return new MinePresent(iMineView);
    }

    @Provides
    public UpdateNickNamePresent provideUpdateNickNamePresent() {
        return new UpdateNickNamePresent(iUpdateNickNameView);
    }

    /**
     * CouponPresent here comes only from iCouponView; the coupon presenter put into BaseFragment
     * is supplied by FragmentPresenterModule, not by this method.
     */
    @Provides
    public CouponPresent provideCouponPresent() {
        return new CouponPresent(iCouponView);
    }

    /**
     * LongBikeSettingPresent gets iLongBikeSettingView; nothing else in the module reads that
     * field.
     */
    @Provides
    public LongBikeSettingPresent provideLongBikeSettingPresent() {
        return new LongBikeSettingPresent(iLongBikeSettingView);
    }

    @Provides
    public ChargeMoneyPresenter provideChargeMoneyPresenter() {
        return new ChargeMoneyPresenter(iChargeMoneyView);
    }

    @Provides
    public DepositPresent provideDepositPresent() {
        return new DepositPresent(iDepositView);
    }

    @Provides
    public DrawPresent provideDrawPresent() {
        return new DrawPresent(iDrawView);
    }

    @Provides
    public BindOtherPresent provideBindOtherPresent() {
        return new BindOtherPresent(iBindOtherView);
    }

    @Provides
    public PayOkPresent providePayOkPresent() {
        return new PayOkPresent(iPayOkView);
    }



    @Provides
    public UpdatePhonePresenter provideUpdatePhonePresenter() {
        // UpdatePhonePresenter pairs with iUpdatePhoneView, set only by the IUpdatePhoneView
        // constructor.
        return new UpdatePhonePresenter(iUpdatePhoneView);
    }

    @Provides
    public MyBicyclePresenter provideMyBicyclePresenter() {
        return new MyBicyclePresenter(iMyBicycleView);
    }

    @Provides
    public SettingPresenter provideSettingPresenter() {
        return new SettingPresenter(iSettingView);
    }

    /**
     * FeedBackPresenter gets iFeedBackView; the module does not check it for null before passing
     * it on.
     */
    @Provides
    public FeedBackPresenter provideFeedBackPresenter() {
        return new FeedBackPresenter(iFeedBackView);
    }

    @Provides
    public WelComePresenter provideWelComePresenter() {
        return new WelComePresenter(iWelComeView);
    }

    /**
     * PrivilegeCardPresenter and PrivilDetailPresenter (below) read iPrivilegeCardView and
     * iPrivilDetailView, two distinct fields.
     */
    @Provides
    public PrivilegeCardPresenter providePrivilegeCardPresenter() {
        return new PrivilegeCardPresenter(iPrivilegeCardView);
    }


    @Provides
    public PrivilDetailPresenter providePrivilDetailPresenter() {
        return new PrivilDetailPresenter(iPrivilDetailView);
    }

    @Provides
    public BindZFBAPresenter provideBindZFBAPresenter() {
        return new BindZFBAPresenter(iBindZFBAView);
    }

    /**
     * AboutPresenter takes the widget-package IAboutView stored by its own constructor.
     */
    @Provides
    public AboutPresenter provideAboutPresenter() {
        return new AboutPresenter(iAboutView);
    }

    @Provides
    public OverBikeFailPresenter provideOverBikeFailPresenter() {
        return new OverBikeFailPresenter(iOverBikeFailView);
    }

    @Provides
    public UpPhoneAuthentPresenter provideUpPhoneAuthentPresenter() {
        return new UpPhoneAuthentPresenter(iUpPhoneAuthentView);
    }

    /**
     * WebViewPresenter receives iWebViewView unchanged; the module adds no checks before
     * constructing it.
     */
    @Provides
    public WebViewPresenter provideWebViewPresenter() {
        return new WebViewPresenter(iWebViewView);
    }

    @Provides
    public OverBikePhotoPresenter provideOverBikePhotoPresenter() {
        return new OverBikePhotoPresenter(iOverBikePhotoView);
    }


    /**
     * CreditDetailPresenter and BalanceDetailPresenter further down are independent; each needs a
     * module built from its own view type.
     */
    @Provides
    public CreditDetailPresenter provideCreditDetailPresenter() {
        return new CreditDetailPresenter(iCreditDetailView);
    }

    @Provides
    public LostAndFoundPresenter provideLostAndFoundPresenter() {
        return new LostAndFoundPresenter(iLostAndFoundView);
    }

    @Provides
    public AddReceivePresenter provideAddReceivePresenter() {
        return new AddReceivePresenter(iAddReceiveView);
    }

    @Provides
    public MyReceivePresenter provideMyReceivePresenter() {
        return new MyReceivePresenter(iMyReceiveView);
    }

    /**
     * SubmitFailureNewPresenter reads iSubmitFailureNewView, not iSubmitFailureView, so the two
     * failure presenters never share a view.
     */
    @Provides
    public SubmitFailureNewPresenter provideSubmitFailureNewPresenter() {
        return new SubmitFailureNewPresenter(iSubmitFailureNewView);
    }

    @Provides
    public BalanceDetailPresenter provideBalanceDetailPresenter() {
        return new BalanceDetailPresenter(iBalanceDetailView);
    }

    /**
     * Like every provider above, this creates a new QuickOverBikePresenter per request with
     * iQuickOverBikeView, which is null unless the IQuickOverBikeView constructor built this
     * module.
     */
    @Provides
    public QuickOverBikePresenter provideQuickOverBikePresenter() {
        return new QuickOverBikePresenter(iQuickOverBikeView);
    }

}
