/*
 * Builds the objects that activities need, on demand: each inject method sets an activity's
 * fields, mostly with a view model factory assembled on the spot by provideViewModelFactory or
 * provideTotemViewModelFactory. Those two methods construct every view model their factory holds.
 * They wire each one with repositories that are either created here with new or fetched from the
 * providers held by singletonCImpl. The small provide methods near the end give repeated
 * repository setups one place, and each returns a fresh object per call. The only state kept is
 * the two parent components, which fragmentComponentBuilder passes on together with this
 * component.
 */
package com.torvifen.fenlevia.totem;

import android.app.Application;


import baseactivity.BaseActivityMembersInjector;

import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.self.commons.repository.AccessTokenRepository;
import com.torvifen.fenlevia.self.commons.repository.AccessTokenRepositoryInjector;
import com.torvifen.fenlevia.self.commons.repository.AccountRepository;
import com.torvifen.fenlevia.self.commons.repository.AccountRepositoryInjector;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepositoryInjector;
import com.torvifen.fenlevia.self.commons.repository.CategoryRepository;
import com.torvifen.fenlevia.self.commons.repository.CategoryRepositoryInjector;
import com.torvifen.fenlevia.self.commons.repository.ConnectionRepository;
import com.torvifen.fenlevia.self.commons.repository.FeatureRepository;
import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository;
import com.torvifen.fenlevia.self.commons.repository.FidelityRepository;
import com.torvifen.fenlevia.self.commons.repository.ItemRepository;
import com.torvifen.fenlevia.self.commons.repository.ItemRepositoryInjector;
import com.torvifen.fenlevia.self.commons.repository.LicenseRepository;
import com.torvifen.fenlevia.self.commons.repository.LicenseRepositoryMembersInjector;
import com.torvifen.fenlevia.self.commons.repository.MenuCourseRepository;
import com.torvifen.fenlevia.self.commons.repository.MenuCourseRepositoryMembersInjector;
import com.torvifen.fenlevia.self.commons.repository.MenuTalrotixRepository;
import com.torvifen.fenlevia.self.commons.repository.OperatorRepository;
import com.torvifen.fenlevia.self.commons.repository.OperatorRepositoryMembersInjector;
import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository;
import com.torvifen.fenlevia.self.commons.repository.AlroVioRepositoryInjector;
import com.torvifen.fenlevia.self.commons.repository.SalesPointRepository;
import com.torvifen.fenlevia.self.commons.repository.SalesPointRepositoryInjector;
import com.torvifen.fenlevia.self.commons.repository.SkuRepository;
import com.torvifen.fenlevia.self.commons.repository.UploadDBRepository;
import com.torvifen.fenlevia.self.commons.repository.UserRepository;
import com.torvifen.fenlevia.self.commons.repository.UserRepositoryInjector;
import com.torvifen.fenlevia.self.commons.ui.activity.AccountLoginActivity;
import com.torvifen.fenlevia.self.commons.ui.activity.ScannerActivity;
import com.torvifen.fenlevia.self.commons.viewmodel.ActivationViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.ActivationViewModel_MembersInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.AuthorizationViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.AuthorizationViewModelMembersInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.BaseOrderViewModelMembersInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.FeatureViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.FidelityViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.FidelityViewModelMembersInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.FirstSyncViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.FirstSyncViewModelMembersInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.HeaderViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.HeaderViewModelMembersInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel_MembersInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModelMembersInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemMenuDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemMenuDetailsViewModelInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderReviewViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderReviewViewModelInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderSummaryViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderSummaryViewModelInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.SettingsLayoutViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.SettingsLayoutViewModelInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.SettingsSynchViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.SettingsSynchViewModel_MembersInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.SplashViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.SplashViewModelInjector;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactoryInjector;
import com.torvifen.fenlevia.totem.manager.OrderTicketConfigurationManager;
import com.torvifen.fenlevia.totem.manager.OrderTicketConfigurationManagerInjector;
import com.torvifen.fenlevia.totem.repository.AppProvidersModule;
import com.torvifen.fenlevia.totem.repository.OrderTicketConfigurationRepository;
import com.torvifen.fenlevia.totem.repository.OrderTicketConfigurationRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.PlaceholderConfigurationRepository;
import com.torvifen.fenlevia.totem.repository.PlaceholderConfigurationRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.PrinterRepository;
import com.torvifen.fenlevia.totem.repository.PrinterRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.ReceiptDocumentSettingsRepository;
import com.torvifen.fenlevia.totem.repository.ReceiptDocumentSettingsRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.ReconciliationRepository;
import com.torvifen.fenlevia.totem.repository.ReconciliationRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.SalesModeRepository;
import com.torvifen.fenlevia.totem.repository.SalesModeRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.TotemNetworkRepository;
import com.torvifen.fenlevia.totem.repository.TotemStatusRepository;
import com.torvifen.fenlevia.totem.repository.TotemStatusRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.WorkstationRepository;
import com.torvifen.fenlevia.totem.repository.WorkstationRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.ActivationActivity;
import com.torvifen.fenlevia.totem.ui.activity.ActivationActivityMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.FirstSyncActivity;
import com.torvifen.fenlevia.totem.ui.activity.FirstSyncActivityMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.MainActivityMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivity;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivityMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.OrderReviewActivity;
import com.torvifen.fenlevia.totem.ui.activity.OrderReviewActivityMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.OrderSummaryActivity;
import com.torvifen.fenlevia.totem.ui.activity.OrderSummaryActivityMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.PaymentActivity;
import com.torvifen.fenlevia.totem.ui.activity.PaymentActivityMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.SettingsActivity;
import com.torvifen.fenlevia.totem.ui.activity.SettingsActivityMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.SplashActivity;
import com.torvifen.fenlevia.totem.ui.activity.SplashActivityMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.TotemModeActivity;
import com.torvifen.fenlevia.totem.ui.activity.TotemModeActivity_MembersInjector;
import com.torvifen.fenlevia.totem.viewmodel.DoneOrderViewModel;
import com.torvifen.fenlevia.totem.viewmodel.DoneOrderViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.HardwareViewModel;
import com.torvifen.fenlevia.totem.viewmodel.HardwareViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.MainViewModel;
import com.torvifen.fenlevia.totem.viewmodel.MainViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.PaymentPointReloadViewModel;
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel;
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel_MembersInjector;
import com.torvifen.fenlevia.totem.viewmodel.PlaceholderViewModel;
import com.torvifen.fenlevia.totem.viewmodel.PlaceholderViewModel_MembersInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsDocumentsViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsDocumentsViewModel_MembersInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsFidelityViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsFidelityViewModel_MembersInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsAlroVioViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsAlroVioViewModel_MembersInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPaymentsViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPaymentsViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPlaceholderViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPlaceholderViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrinterViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrinterViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrintersViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrintersViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsReconciliationViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsReconciliationViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsSalesModeViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsSalesModeViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsWorkstationViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsWorkstationViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.SettingsWorkstationsViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsWorkstationsViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.TotemModeViewModel;
import com.torvifen.fenlevia.totem.viewmodel.TotemModeViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.TotemRetailViewModel;
import com.torvifen.fenlevia.totem.viewmodel.TotemRetailViewModelInjector;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory_MembersInjector;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Holds no mutable state of its own: every inject and provide method rebuilds the objects it hands
 * out, so two calls never share a view model or a repository created with new. Only values read
 * from singletonCImpl providers or createLayoutRepository can be common to several results, and
 * whether they are depends on singletonCImpl, not on this class.
 */
public final class ActivityComponentImpl extends BaseComponent {

  /**
   * Alias of this, kept as a field so fragmentComponentBuilder can pass the current component to
   * FragmentCBuilder as its third constructor argument.
   */
  public final ActivityComponentImpl selfComponent = this;

  /**
   * Source of all app-wide values used here: the providers read with get(), the contextModule used
   * to obtain the Application, and createLayoutRepository. Almost every method dereferences it, so
   * it must be non-null before any inject or provide method runs, or that method fails with a
   * NullPointerException.
   */
  public final AppComponent singletonCImpl;

  /**
   * Not read by any method in this class except fragmentComponentBuilder, which forwards it
   * unchanged to FragmentCBuilder.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Only stores the two parents. Nothing is built until an inject or provide method is called, so
   * a missing dependency shows up at that call rather than at construction.
   */
  public ActivityComponentImpl(AppComponent singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Hands Hilt's internal factory an empty key map together with a new ViewModelComponentBuilder.
   * ImmutableMap.of() returns an immutable empty map, so nothing can add keys to it later.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    Map<Class<?>, Boolean> keys = ImmutableMap.of();
    // A new ViewModelComponentBuilder is created on each call rather than kept in a field, in the
    // same way as getViewModelComponentBuilder below.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelComponentBuilder());
  }

  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // It must stay empty to match the empty keys passed to the Hilt factory above.
    return ImmutableMap.of();
  }

  /**
   * Returns a new builder per call, so callers get a different builder object each time.
   */
  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilder();
  }

  /**
   * Empty body: calling this no-argument overload changes nothing.
   */
  @Override
  public final void inject() {
  }

  /**
   * No field of the AccountLoginActivity is assigned here, so calling this has no effect on the
   * activity.
   */
  @Override
  public final void inject(AccountLoginActivity activity) {
  }

  /**
   * Builds a complete commons ViewModelFactory, with all fourteen of its view models, just to set
   * this one field. Each injection therefore creates fresh view model and repository instances for
   * this activity.
   */
  @Override
  public final void inject(SplashActivity activity) {
    SplashActivityMembersInjector.injectMViewModelFactory(activity, provideViewModelFactory());
  }

  /**
   * Same pattern as SplashActivity: one freshly built commons factory goes into the activity's own
   * factory field.
   */
  @Override
  public final void inject(FirstSyncActivity activity) {
    FirstSyncActivityMembersInjector.injectMViewModelFactory(activity, provideViewModelFactory());
  }

  /**
   * The activation screen gets a new commons factory, which among its view models contains the
   * ActivationViewModel built in provideViewModelFactory.
   */
  @Override
  public final void inject(ActivationActivity activity) {
    ActivationActivityMembersInjector.injectMViewModelFactory(activity, provideViewModelFactory());
  }

  /**
   * Sets the BaseActivity field first with a commons factory, then the MainActivity field with a
   * totem factory. The two are distinct types built by separate methods, so one injection builds
   * both graphs: for example two MenuViewModel and two FidelityViewModel instances, one inside
   * each factory.
   */
  @Override
  public final void inject(MainActivity activity) {
    BaseActivityMembersInjector.injectMViewModelFactory(activity, provideViewModelFactory());
    MainActivityMembersInjector.injectMViewModelFactory(activity, provideTotemViewModelFactory());
  }

  /**
   * Only the totem factory is set; no BaseActivity injector is called for this activity.
   */
  @Override
  public final void inject(TotemModeActivity activity) {
    TotemModeActivity_MembersInjector.injectMViewModelFactory(activity, provideTotemViewModelFactory());
  }

  /**
   * Calls provideViewModelFactory twice, so the BaseActivity field and the MenuActivity field hold
   * two different ViewModelFactory objects with different view model instances, including two
   * separate MenuViewModels.
   */
  @Override
  public final void inject(MenuActivity menuActivity) {
    BaseActivityMembersInjector.injectMViewModelFactory(menuActivity, provideViewModelFactory());
    MenuActivityMembersInjector.injectMViewModelFactory(menuActivity, provideViewModelFactory());
  }

  /**
   * Sets the base commons factory, then the placeholder configuration manager read from
   * singletonCImpl's provider at the moment of injection.
   */
  @Override
  public final void inject(OrderReviewActivity activity) {
    BaseActivityMembersInjector.injectMViewModelFactory(activity, provideViewModelFactory());
    OrderReviewActivityMembersInjector.injectMPlaceholderConfigurationManager(activity, singletonCImpl.placeholderConfigurationManager.get())
    ;
  }

  /**
   * Only the totem factory is injected; its OrderSummaryActivity field receives a newly built one.
   */
  @Override
  public final void inject(OrderSummaryActivity activity) {
    OrderSummaryActivityMembersInjector.injectMViewModelFactory(activity, provideTotemViewModelFactory());
  }

  /**
   * The payment screen receives a newly built totem factory, which holds the PaymentViewModel with
   * its eight setter-supplied dependencies.
   */
  @Override
  public final void inject(PaymentActivity activity) {
    PaymentActivityMembersInjector.injectMViewModelFactory(activity, provideTotemViewModelFactory());
  }

  /**
   * Injects only the operator manager from singletonCImpl. No view model factory is built here, so
   * this injection creates no repositories or view models.
   */
  @Override
  public final void inject(SettingsActivity activity) {
    SettingsActivityMembersInjector.injectMOperatorManager(activity, singletonCImpl.operatorManager.get());
  }

  @Override
  public final void injectScannerActivity(ScannerActivity scannerActivity) {
    BaseActivityMembersInjector.injectMViewModelFactory(scannerActivity, provideViewModelFactory());
  }

  /**
   * Returns a new builder per call carrying references to the singleton component, the retained
   * component and this component, in that constructor order.
   */
  @Override
  public final FragmentCBuilder fragmentComponentBuilder() {
    return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, selfComponent);
  }

  /**
   * Creates a MenuViewModel and sets its fields in two groups: first the BaseOrderViewModel fields
   * through BaseOrderViewModelMembersInjector, then the MenuViewModel fields. Each repository it
   * receives is either a new object built here or in a provide method, or a value read from
   * singletonCImpl. Both factories call this, so each factory gets its own MenuViewModel.
   */
  public final MenuViewModel provideMenuViewModel() {
    MenuViewModel menuViewModel = new MenuViewModel();
    // Each provide call builds a new repository, so this MenuViewModel's ActivationRepository and
    // FidelityRepository are not shared with any other view model.
    BaseOrderViewModelMembersInjector.injectMActivationRepository(menuViewModel, provideActivationRepository());
    BaseOrderViewModelMembersInjector.injectMFidelityRepository(menuViewModel, provideFidelityRepository());
    // The current order repository comes from singletonCImpl's provider. The same provider is read
    // again further down for the MenuViewModel's own current order field.
    BaseOrderViewModelMembersInjector.injectMCurrentOrderRepository(menuViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    // Built locally rather than through a provide method; the same Application-then-manager setup
    // is repeated in provideTotemViewModelFactory for SettingsWorkstationViewModel.
    CategoryRepository categoryRepository = new CategoryRepository();
    CategoryRepositoryInjector.injectApplication(categoryRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    CategoryRepositoryInjector.injectCategoryConfigurationManager(categoryRepository, singletonCImpl.categoryConfigurationManager.get())
    ;
    MenuViewModel_MembersInjector.injectMCategoryRepository(menuViewModel, categoryRepository);
    // ItemRepository needs only the Application. A separate instance is created for each view
    // model that uses one: three per commons factory (menu, order item details, order item menu
    // details) and one per totem factory (through its menu view model).
    ItemRepository itemRepository = new ItemRepository();
    ItemRepositoryInjector.injectApplication(itemRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    MenuViewModel_MembersInjector.injectMItemRepository(menuViewModel, itemRepository);
    MenuViewModel_MembersInjector.injectMOrderItemBuilderRepository(menuViewModel, singletonCImpl.orderItemBuilderRepository.get());
    // createLayoutRepository is a method call on singletonCImpl rather than a provider get(), and
    // it is invoked once for each field that needs it, including twice within
    // provideMenuViewModel's callers' siblings such as OrderReviewViewModel and
    // OrderSummaryViewModel.
    MenuViewModel_MembersInjector.injectMLayoutRepository(menuViewModel, singletonCImpl.createLayoutRepository());
    // A new AlroVioRepository for this view model alone, built by provideAlroVioRepository.
    MenuViewModel_MembersInjector.injectMAlroVioRepository(menuViewModel, provideAlroVioRepository());
    MenuViewModel_MembersInjector.injectMMenuStatusManager(menuViewModel, singletonCImpl.menuStatusManager.get());
    MenuViewModel_MembersInjector.injectMCurrentOrderRepository(menuViewModel, singletonCImpl.currentOrderRepository.get());
    MenuViewModel_MembersInjector.injectMFidelityConfigurationRepository(menuViewModel, provideFidelityConfigurationRepository());
    // The app type is read from a singletonCImpl provider, just as it is for the activation and
    // settings synch view models.
    MenuViewModel_MembersInjector.injectMAppType(menuViewModel, singletonCImpl.appType.get());
    return menuViewModel;
  }

  /**
   * Assembles an ActivationRepository from the backend service, the activation manager and the
   * Application. Nothing is cached, so every call returns a new instance. One
   * provideViewModelFactory call makes nine of them: one each for splash, activation, feature,
   * menu, order item details, order item menu details and order review, and two for order summary.
   */
  public final ActivationRepository provideActivationRepository() {
    ActivationRepository instance = new ActivationRepository();
    ActivationRepositoryInjector.injectBackendService(instance, singletonCImpl.fenleviaBackend.get())
    ;
    ActivationRepositoryInjector.injectActivationManager(instance, singletonCImpl.activationManager.get())
    ;
    ActivationRepositoryInjector.injectApplication(instance, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    return instance;
  }

  /**
   * Uses constructor injection with the backend service only. It returns a new instance per call,
   * which goes to BaseOrderViewModel fields and to FidelityViewModel.
   */
  public final FidelityRepository provideFidelityRepository() {
    return new FidelityRepository(singletonCImpl.fenleviaBackend.get());
  }

  /**
   * Combines the Application and the fidelity configuration manager through the constructor. It
   * returns a new instance per call and is used by menu, order review, main, payment, fidelity and
   * settings fidelity view models.
   */
  public final FidelityConfigurationRepository provideFidelityConfigurationRepository() {
    return new FidelityConfigurationRepository(AppProvidersModule.provideApplication(singletonCImpl.contextModule), singletonCImpl.fidelityConfigurationManager.get())
    ;
  }

  /**
   * Builds the commons ViewModelFactory and fills it with fourteen view models. Each one is
   * constructed and wired in full before it is injected into the factory. Nothing is deferred: a
   * caller that needs one view model still causes all fourteen, and every repository they hold, to
   * be built, and two calls never share a view model. Menu and fidelity view models come from
   * their own provide methods; all others are assembled inline.
   */
  public final ViewModelFactory provideViewModelFactory() {
    ViewModelFactory viewModelFactory = new ViewModelFactory();
    // The splash view model gets a new ActivationRepository, a new AccountRepository and the sync
    // repository from singletonCImpl.
    SplashViewModel splashViewModel = new SplashViewModel();
    SplashViewModelInjector.injectActivationRepository(splashViewModel, provideActivationRepository());
    // AccountRepository is given only the Application, and this is the only place in this class
    // that constructs one.
    AccountRepository instance = new AccountRepository();
    AccountRepositoryInjector.injectApplication(instance, AppProvidersModule.provideApplication(singletonCImpl.contextModule));
    SplashViewModelInjector.injectAccountRepository(splashViewModel, instance);
    SplashViewModelInjector.injectSyncRepository(splashViewModel, singletonCImpl.syncRepository.get());
    ViewModelFactoryInjector.injectSplashViewModel(viewModelFactory, splashViewModel);
    // ActivationViewModel receives three repositories built right here (access token, sales point,
    // license), a new ActivationRepository, and the sync repository and app type from
    // singletonCImpl.
    ActivationViewModel activationViewModel = new ActivationViewModel();
    // The access token repository pairs the backend service with the authentication manager, and
    // both are read from singletonCImpl providers.
    AccessTokenRepository accessTokenRepository = new AccessTokenRepository();
    AccessTokenRepositoryInjector.injectBackendService(accessTokenRepository, singletonCImpl.fenleviaBackend.get());
    AccessTokenRepositoryInjector.injectAuthenticationManager(accessTokenRepository, singletonCImpl.authenticationManager.get());
    ActivationViewModel_MembersInjector.injectMAccessTokenRepository(activationViewModel, accessTokenRepository);
    // Sales point repository needs only the backend service.
    SalesPointRepository salesPointRepository = new SalesPointRepository();
    SalesPointRepositoryInjector.injectBackendService(salesPointRepository, singletonCImpl.fenleviaBackend.get());
    ActivationViewModel_MembersInjector.injectMSalesPointRepository(activationViewModel, salesPointRepository);
    // The license repository combines the backend service with the same activation manager
    // provider that ActivationRepository uses.
    LicenseRepository licenseRepository = new LicenseRepository();
    LicenseRepositoryMembersInjector.injectMBackendService(licenseRepository, singletonCImpl.fenleviaBackend.get());
    LicenseRepositoryMembersInjector.injectMActivationManager(licenseRepository, singletonCImpl.activationManager.get());
    ActivationViewModel_MembersInjector.injectMLicenseRepository(activationViewModel, licenseRepository);
    ActivationViewModel_MembersInjector.injectMActivationRepository(activationViewModel, provideActivationRepository());
    ActivationViewModel_MembersInjector.injectMSyncRepository(activationViewModel, singletonCImpl.syncRepository.get());
    ActivationViewModel_MembersInjector.injectMAppType(activationViewModel, singletonCImpl.appType.get());
    ViewModelFactoryInjector.injectActivationViewModel(viewModelFactory, activationViewModel);
    // FirstSyncViewModel depends only on the sync repository from singletonCImpl.
    FirstSyncViewModel firstSyncViewModel = new FirstSyncViewModel();
    FirstSyncViewModelMembersInjector.injectMSyncRepository(firstSyncViewModel, singletonCImpl.syncRepository.get());
    ViewModelFactoryInjector.injectFirstSyncViewModel(viewModelFactory, firstSyncViewModel);
    // The header's settings field is filled with the result of
    // singletonCImpl.createLayoutRepository(), followed by the current order repository.
    HeaderViewModel headerViewModel = new HeaderViewModel();
    HeaderViewModelMembersInjector.injectMSettingsRepository(headerViewModel, singletonCImpl.createLayoutRepository());
    HeaderViewModelMembersInjector.injectMCurrentOrderRepository(headerViewModel, singletonCImpl.currentOrderRepository.get());
    ViewModelFactoryInjector.injectHeaderViewModel(viewModelFactory, headerViewModel);
    // FeatureRepository and FeatureViewModel use constructor injection, so the Application is
    // fetched first and passed down. The BaseOrderViewModel fields are set afterwards on the
    // object that has already been constructed.
    Application featureApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    FeatureRepository featureRepository = new FeatureRepository(featureApplication);
    FeatureViewModel featureViewModel = new FeatureViewModel(featureRepository);
    BaseOrderViewModelMembersInjector.injectMActivationRepository(featureViewModel, provideActivationRepository());
    BaseOrderViewModelMembersInjector.injectMFidelityRepository(featureViewModel, provideFidelityRepository());
    BaseOrderViewModelMembersInjector.injectMCurrentOrderRepository(featureViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    ViewModelFactoryInjector.injectFeatureViewModel(viewModelFactory, featureViewModel);
    // A fresh MenuViewModel; the totem factory builds its own through the same method.
    ViewModelFactoryInjector.injectMenuViewModel(viewModelFactory, provideMenuViewModel());
    // Gets its own ItemRepository, separate from the one inside the menu view model built just
    // above.
    OrderItemDetailsViewModel orderItemDetailsViewModel = new OrderItemDetailsViewModel();
    ItemRepository detailsItemRepository = new ItemRepository();
    ItemRepositoryInjector.injectApplication(detailsItemRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    OrderItemDetailsViewModelMembersInjector.injectMItemRepository(orderItemDetailsViewModel, detailsItemRepository);
    OrderItemDetailsViewModelMembersInjector.injectMCurrentOrderRepository(orderItemDetailsViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    OrderItemDetailsViewModelMembersInjector.injectMActivationRepository(orderItemDetailsViewModel, provideActivationRepository());
    OrderItemDetailsViewModelMembersInjector.injectMOrderItemBuilderRepository(orderItemDetailsViewModel, singletonCImpl.orderItemBuilderRepository.get())
    ;
    OrderItemDetailsViewModelMembersInjector.injectMLayoutRepository(orderItemDetailsViewModel, singletonCImpl.createLayoutRepository());
    ViewModelFactoryInjector.injectOrderItemDetailsViewModel(viewModelFactory, orderItemDetailsViewModel);
    // OrderItemMenuDetailsViewModel gets another new ItemRepository plus a new
    // MenuCourseRepository, then the current order, activation and order item builder
    // dependencies.
    OrderItemMenuDetailsViewModel orderItemMenuDetailsViewModel = new OrderItemMenuDetailsViewModel();
    ItemRepository menuDetailsItemRepository = new ItemRepository();
    ItemRepositoryInjector.injectApplication(menuDetailsItemRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    OrderItemMenuDetailsViewModelInjector.injectItemRepository(orderItemMenuDetailsViewModel, menuDetailsItemRepository);
    MenuCourseRepository menuCourseRepository = new MenuCourseRepository();
    Application menuCourseApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    // Dagger's Preconditions.checkNotNull throws NullPointerException when the Application is
    // null, so a missing Application fails here instead of being stored in the repository.
    Preconditions.checkNotNull(menuCourseApplication);
    MenuCourseRepositoryMembersInjector.injectMApplication(menuCourseRepository, menuCourseApplication);
    OrderItemMenuDetailsViewModelInjector.injectMenuCourseRepository(orderItemMenuDetailsViewModel, menuCourseRepository);
    OrderItemMenuDetailsViewModelInjector.injectCurrentOrderRepository(orderItemMenuDetailsViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    OrderItemMenuDetailsViewModelInjector.injectActivationRepository(orderItemMenuDetailsViewModel, provideActivationRepository());
    OrderItemMenuDetailsViewModelInjector.injectOrderItemBuilderRepository(orderItemMenuDetailsViewModel, singletonCImpl.orderItemBuilderRepository.get())
    ;
    ViewModelFactoryInjector.injectOrderItemMenuDetailsViewModel(viewModelFactory, orderItemMenuDetailsViewModel);
    // SettingsLayoutViewModel's settings field receives a layout repository from
    // singletonCImpl.createLayoutRepository().
    SettingsLayoutViewModel settingsLayoutViewModel = new SettingsLayoutViewModel();
    SettingsLayoutViewModelInjector.injectSettingsRepository(settingsLayoutViewModel, singletonCImpl.createLayoutRepository());
    ViewModelFactoryInjector.injectSettingsLayoutViewModel(viewModelFactory, settingsLayoutViewModel);
    // Settings synch gets the sync repository, a new UploadDBRepository built from a null-checked
    // Application, the activation manager and the app type.
    SettingsSynchViewModel settingsSynchViewModel = new SettingsSynchViewModel();
    SettingsSynchViewModel_MembersInjector.injectMSyncRepository(settingsSynchViewModel, singletonCImpl.syncRepository.get());
    Application uploadApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    // Same null check as for the menu course repository, done before UploadDBRepository's
    // constructor receives the Application.
    Preconditions.checkNotNull(uploadApplication);
    SettingsSynchViewModel_MembersInjector.injectMUploadDBRepository(settingsSynchViewModel, new UploadDBRepository(uploadApplication));
    SettingsSynchViewModel_MembersInjector.injectMActivationManager(settingsSynchViewModel, singletonCImpl.activationManager.get());
    SettingsSynchViewModel_MembersInjector.injectMAppType(settingsSynchViewModel, singletonCImpl.appType.get());
    ViewModelFactoryInjector.injectSettingsSynchViewModel(viewModelFactory, settingsSynchViewModel);
    // AuthorizationViewModel gets two new repositories: users, backed only by the Application, and
    // operators, backed by the Application and singletonCImpl's operator manager.
    AuthorizationViewModel authorizationViewModel = new AuthorizationViewModel();
    UserRepository userRepository = new UserRepository();
    Application userApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    Preconditions.checkNotNull(userApplication);
    UserRepositoryInjector.injectApplication(userRepository, userApplication);
    AuthorizationViewModelMembersInjector.injectMUserRepository(authorizationViewModel, userRepository);
    OperatorRepository operatorRepository = new OperatorRepository();
    Application operatorApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    Preconditions.checkNotNull(operatorApplication);
    OperatorRepositoryMembersInjector.injectMApplication(operatorRepository, operatorApplication);
    OperatorRepositoryMembersInjector.injectMOperatorManager(operatorRepository, singletonCImpl.operatorManager.get());
    AuthorizationViewModelMembersInjector.injectMOperatorRepository(authorizationViewModel, operatorRepository);
    ViewModelFactoryInjector.injectAuthorizationViewModel(viewModelFactory, authorizationViewModel);
    // BaseOrderViewModel fields come first, then the order review's own Application, layout
    // repository and fidelity configuration repository.
    OrderReviewViewModel orderReviewViewModel = new OrderReviewViewModel();
    BaseOrderViewModelMembersInjector.injectMActivationRepository(orderReviewViewModel, provideActivationRepository());
    BaseOrderViewModelMembersInjector.injectMFidelityRepository(orderReviewViewModel, provideFidelityRepository());
    BaseOrderViewModelMembersInjector.injectMCurrentOrderRepository(orderReviewViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    Application reviewApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    Preconditions.checkNotNull(reviewApplication);
    OrderReviewViewModelInjector.injectApplication(orderReviewViewModel, reviewApplication);
    OrderReviewViewModelInjector.injectLayoutRepository(orderReviewViewModel, singletonCImpl.createLayoutRepository());
    OrderReviewViewModelInjector.injectFidelityConfigurationRepository(orderReviewViewModel, provideFidelityConfigurationRepository());
    ViewModelFactoryInjector.injectOrderReviewViewModel(viewModelFactory, orderReviewViewModel);
    // OrderSummaryViewModel receives two ActivationRepository objects: one for the
    // BaseOrderViewModel field from the first call, and a second for its own field through
    // OrderSummaryViewModelInjector.
    OrderSummaryViewModel orderSummaryViewModel = new OrderSummaryViewModel();
    BaseOrderViewModelMembersInjector.injectMActivationRepository(orderSummaryViewModel, provideActivationRepository());
    BaseOrderViewModelMembersInjector.injectMFidelityRepository(orderSummaryViewModel, provideFidelityRepository());
    BaseOrderViewModelMembersInjector.injectMCurrentOrderRepository(orderSummaryViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    OrderSummaryViewModelInjector.injectActivationRepository(orderSummaryViewModel, provideActivationRepository());
    OrderSummaryViewModelInjector.injectSettingsRepository(orderSummaryViewModel, singletonCImpl.createLayoutRepository());
    ViewModelFactoryInjector.injectOrderSummaryViewModel(viewModelFactory, orderSummaryViewModel);
    // The fidelity view model is built last by provideFidelityViewModel, which the totem factory
    // also calls.
    ViewModelFactoryInjector.injectFidelityViewModel(viewModelFactory, provideFidelityViewModel());
    return viewModelFactory;
  }

  /**
   * Builds the totem-package ViewModelFactory; the type is fully qualified because the simple name
   * ViewModelFactory already refers to the imported commons factory. Twenty-one view models are
   * constructed and injected in the order they appear. Like the commons method, nothing is
   * deferred, so every call builds all twenty-one along with their repositories.
   */
  public final com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory provideTotemViewModelFactory() {
    com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory viewModelFactory = new com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory();
    // MainViewModel gets the Application, a layout repository for its settings field, the sync
    // repository, a new ActivationRepository, the current order repository and a new fidelity
    // configuration repository.
    MainViewModel mainViewModel = new MainViewModel();
    MainViewModelInjector.injectMApplication(mainViewModel, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    MainViewModelInjector.injectMSettingsRepository(mainViewModel, singletonCImpl.createLayoutRepository());
    MainViewModelInjector.injectMSyncRepository(mainViewModel, singletonCImpl.syncRepository.get());
    MainViewModelInjector.injectMActivationRepository(mainViewModel, provideActivationRepository());
    MainViewModelInjector.injectMCurrentOrderRepository(mainViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    MainViewModelInjector.injectMFidelityConfigurationRepository(mainViewModel, provideFidelityConfigurationRepository());
    ViewModelFactory_MembersInjector.injectMMainViewModel(viewModelFactory, mainViewModel);
    // TotemModeViewModel needs only a layout repository.
    TotemModeViewModel totemModeViewModel = new TotemModeViewModel();
    TotemModeViewModelInjector.injectMLayoutRepository(totemModeViewModel, singletonCImpl.createLayoutRepository());
    ViewModelFactory_MembersInjector.injectMTotemModeViewModel(viewModelFactory, totemModeViewModel)
    ;
    // TotemRetailViewModel sets the BaseOrderViewModel fields first, then a SkuRepository
    // constructed from the Application, and a layout repository.
    TotemRetailViewModel totemRetailViewModel = new TotemRetailViewModel();
    BaseOrderViewModelMembersInjector.injectMActivationRepository(totemRetailViewModel, provideActivationRepository());
    BaseOrderViewModelMembersInjector.injectMFidelityRepository(totemRetailViewModel, provideFidelityRepository());
    BaseOrderViewModelMembersInjector.injectMCurrentOrderRepository(totemRetailViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    TotemRetailViewModelInjector.injectMSkuRepository(totemRetailViewModel, new SkuRepository(AppProvidersModule.provideApplication(singletonCImpl.contextModule)))
    ;
    TotemRetailViewModelInjector.injectMLayoutRepository(totemRetailViewModel, singletonCImpl.createLayoutRepository());
    ViewModelFactory_MembersInjector.injectMTotemRetailViewModel(viewModelFactory, totemRetailViewModel)
    ;
    // DoneOrderViewModel depends only on the current order repository from singletonCImpl.
    DoneOrderViewModel doneOrderViewModel = new DoneOrderViewModel();
    DoneOrderViewModelInjector.injectCurrentOrderRepository(doneOrderViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    ViewModelFactory_MembersInjector.injectMDoneOrderViewModel(viewModelFactory, doneOrderViewModel);
    // PaymentViewModel takes its dependencies through set methods rather than inject ones, and
    // collects eight: current order, activation, bill procedure, AlroVio, network, fidelity
    // configuration, receipt settings and the MenuTalrotixRepository.
    PaymentViewModel paymentViewModel = new PaymentViewModel();
    PaymentViewModel_MembersInjector.setCurrentOrderRepository(paymentViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    PaymentViewModel_MembersInjector.setActivationRepository(paymentViewModel, provideActivationRepository());
    PaymentViewModel_MembersInjector.setBillProcedureRepository(paymentViewModel, singletonCImpl.billProcedureRepository.get())
    ;
    PaymentViewModel_MembersInjector.setAlroVioRepository(paymentViewModel, provideAlroVioRepository());
    // The three TotemNetworkRepository constructor arguments are read into locals first; the
    // Application is null-checked before the activation manager and the connection repository are
    // read.
    Application networkApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    Preconditions.checkNotNull(networkApplication);
    ActivationManager activationManager = singletonCImpl.activationManager.get();
    ConnectionRepository connectionRepository = singletonCImpl.connectionRepository.get();
    PaymentViewModel_MembersInjector.setTotemNetworkRepository(paymentViewModel, new TotemNetworkRepository(networkApplication, activationManager, connectionRepository))
    ;
    PaymentViewModel_MembersInjector.setFidelityConfigurationRepository(paymentViewModel, provideFidelityConfigurationRepository());
    // A ReceiptDocumentSettingsRepository built for payment alone; SettingsDocumentsViewModel gets
    // a second one built the same way below.
    ReceiptDocumentSettingsRepository paymentReceiptRepository = new ReceiptDocumentSettingsRepository();
    ReceiptDocumentSettingsRepositoryMembersInjector.injectMApplication(paymentReceiptRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    ReceiptDocumentSettingsRepositoryMembersInjector.injectMReceiptDocumentSettingsManager(paymentReceiptRepository, singletonCImpl.receiptDocumentSettingsManager.get())
    ;
    PaymentViewModel_MembersInjector.setReceiptDocumentSettingsRepository(paymentViewModel, paymentReceiptRepository);
    // A MenuTalrotixRepository is built separately here and in provideFidelityViewModel, both
    // around singletonCImpl.talrotix.
    PaymentViewModel_MembersInjector.setTalrotixRepository(paymentViewModel, new MenuTalrotixRepository(singletonCImpl.talrotix.get()));
    ViewModelFactory_MembersInjector.injectMPaymentViewModel(viewModelFactory, paymentViewModel);
    // SettingsPaymentsViewModel gets a new AlroVioRepository, its own TotemStatusRepository and
    // the connection repository, which PaymentViewModel's network repository also reads from
    // singletonCImpl.
    SettingsPaymentsViewModel settingsPaymentsViewModel = new SettingsPaymentsViewModel();
    SettingsPaymentsViewModelInjector.injectAlroVioRepository(settingsPaymentsViewModel, provideAlroVioRepository());
    // TotemStatusRepository is built twice in this method, here and for the sales mode view model,
    // each time with the Application and then the totem status manager.
    TotemStatusRepository paymentsTotemStatusRepository = new TotemStatusRepository();
    TotemStatusRepositoryMembersInjector.injectMApplication(paymentsTotemStatusRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    TotemStatusRepositoryMembersInjector.injectMTotemStatusManager(paymentsTotemStatusRepository, singletonCImpl.totemStatusManager.get())
    ;
    SettingsPaymentsViewModelInjector.injectTotemStatusRepository(settingsPaymentsViewModel, paymentsTotemStatusRepository);
    SettingsPaymentsViewModelInjector.injectConnectionRepository(settingsPaymentsViewModel, singletonCImpl.connectionRepository.get())
    ;
    ViewModelFactory_MembersInjector.injectMSettingsPaymentsViewModel(viewModelFactory, settingsPaymentsViewModel)
    ;
    // SettingsDocumentsViewModel combines a printer repository, its own receipt settings
    // repository and an order ticket configuration repository assembled below.
    SettingsDocumentsViewModel settingsDocumentsViewModel = new SettingsDocumentsViewModel();
    SettingsDocumentsViewModel_MembersInjector.setPrinterRepository(settingsDocumentsViewModel, providePrinterRepository());
    ReceiptDocumentSettingsRepository documentsReceiptRepository = new ReceiptDocumentSettingsRepository();
    ReceiptDocumentSettingsRepositoryMembersInjector.injectMApplication(documentsReceiptRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    ReceiptDocumentSettingsRepositoryMembersInjector.injectMReceiptDocumentSettingsManager(documentsReceiptRepository, singletonCImpl.receiptDocumentSettingsManager.get())
    ;
    SettingsDocumentsViewModel_MembersInjector.setReceiptDocumentSettingsRepository(settingsDocumentsViewModel, documentsReceiptRepository);
    // The order ticket repository is wired in three steps: null-checked Application, then a new
    // manager with its own Application, then the manager itself.
    OrderTicketConfigurationRepository orderTicketConfigurationRepository = new OrderTicketConfigurationRepository();
    Application orderTicketApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    Preconditions.checkNotNull(orderTicketApplication);
    OrderTicketConfigurationRepositoryMembersInjector.injectMApplication(orderTicketConfigurationRepository, orderTicketApplication);
    // Every other manager used in this class is read from a singletonCImpl provider; this
    // OrderTicketConfigurationManager is created here with new, so each totem factory build has
    // its own manager.
    OrderTicketConfigurationManager orderTicketConfigurationManager = new OrderTicketConfigurationManager();
    Application orderTicketManagerApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    Preconditions.checkNotNull(orderTicketManagerApplication);
    OrderTicketConfigurationManagerInjector.injectApplication(orderTicketConfigurationManager, orderTicketManagerApplication);
    // The manager already has its Application when it is attached to the repository, which is then
    // attached to the view model.
    OrderTicketConfigurationRepositoryMembersInjector.injectMOrderTicketConfigurationManager(orderTicketConfigurationRepository, orderTicketConfigurationManager);
    SettingsDocumentsViewModel_MembersInjector.setOrderTicketConfigurationRepository(settingsDocumentsViewModel, orderTicketConfigurationRepository);
    ViewModelFactory_MembersInjector.injectMSettingsDocumentsViewModel(viewModelFactory, settingsDocumentsViewModel)
    ;
    // SettingsAlroVioViewModel pairs the AlroVio builder repository from singletonCImpl with a new
    // AlroVioRepository.
    SettingsAlroVioViewModel settingsAlroVioViewModel = new SettingsAlroVioViewModel();
    SettingsAlroVioViewModel_MembersInjector.setAlroVioBuilderRepository(settingsAlroVioViewModel, singletonCImpl.alroVioBuilderRepository.get())
    ;
    SettingsAlroVioViewModel_MembersInjector.setAlroVioRepository(settingsAlroVioViewModel, provideAlroVioRepository());
    ViewModelFactory_MembersInjector.injectMSettingsAlroVioViewModel(viewModelFactory, settingsAlroVioViewModel)
    ;
    // SettingsPrintersViewModel gets only a new printer repository.
    SettingsPrintersViewModel settingsPrintersViewModel = new SettingsPrintersViewModel();
    SettingsPrintersViewModelInjector.injectMPrinterRepository(settingsPrintersViewModel, providePrinterRepository());
    ViewModelFactory_MembersInjector.injectMSettingsPrintersViewModel(viewModelFactory, settingsPrintersViewModel)
    ;
    // SettingsPrinterViewModel combines the printer config builder repository from singletonCImpl
    // with its own new printer repository.
    SettingsPrinterViewModel settingsPrinterViewModel = new SettingsPrinterViewModel();
    SettingsPrinterViewModelInjector.injectMPrinterConfigBuilderRepository(settingsPrinterViewModel, singletonCImpl.printerConfigBuilderRepository.get())
    ;
    SettingsPrinterViewModelInjector.injectMPrinterRepository(settingsPrinterViewModel, providePrinterRepository());
    ViewModelFactory_MembersInjector.injectMSettingsPrinterViewModel(viewModelFactory, settingsPrinterViewModel)
    ;
    // The list-style workstation view model gets its own WorkstationRepository, holding only the
    // Application.
    SettingsWorkstationsViewModel settingsWorkstationsViewModel = new SettingsWorkstationsViewModel();
    WorkstationRepository workstationsRepository = new WorkstationRepository();
    WorkstationRepositoryMembersInjector.injectMApplication(workstationsRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    SettingsWorkstationsViewModelInjector.injectMWorkstationRepository(settingsWorkstationsViewModel, workstationsRepository)
    ;
    ViewModelFactory_MembersInjector.injectMSettingsWorkstationsViewModel(viewModelFactory, settingsWorkstationsViewModel)
    ;
    // SettingsWorkstationViewModel gets the workstation builder repository from singletonCImpl
    // plus three new repositories: workstation, printer and category. It does not share a
    // WorkstationRepository with SettingsWorkstationsViewModel.
    SettingsWorkstationViewModel settingsWorkstationViewModel = new SettingsWorkstationViewModel();
    SettingsWorkstationViewModelInjector.injectMWorkstationBuilderRepository(settingsWorkstationViewModel, singletonCImpl.workstationBuilderRepository.get())
    ;
    WorkstationRepository workstationRepository = new WorkstationRepository();
    WorkstationRepositoryMembersInjector.injectMApplication(workstationRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    SettingsWorkstationViewModelInjector.injectMWorkstationRepository(settingsWorkstationViewModel, workstationRepository)
    ;
    SettingsWorkstationViewModelInjector.injectMPrinterRepository(settingsWorkstationViewModel, providePrinterRepository());
    // Category repository set up exactly as in provideMenuViewModel: the Application first, then
    // the category configuration manager.
    CategoryRepository categoryRepository = new CategoryRepository();
    CategoryRepositoryInjector.injectApplication(categoryRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    CategoryRepositoryInjector.injectCategoryConfigurationManager(categoryRepository, singletonCImpl.categoryConfigurationManager.get())
    ;
    SettingsWorkstationViewModelInjector.injectMCategoryRepository(settingsWorkstationViewModel, categoryRepository)
    ;
    ViewModelFactory_MembersInjector.injectMSettingsWorkstationViewModel(viewModelFactory, settingsWorkstationViewModel)
    ;
    // SettingsSalesModeViewModel gets a new TotemStatusRepository, a new SalesModeRepository built
    // from a null-checked Application, the current order repository and a new placeholder
    // configuration repository.
    SettingsSalesModeViewModel settingsSalesModeViewModel = new SettingsSalesModeViewModel();
    TotemStatusRepository salesModeTotemStatusRepository = new TotemStatusRepository();
    TotemStatusRepositoryMembersInjector.injectMApplication(salesModeTotemStatusRepository, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    TotemStatusRepositoryMembersInjector.injectMTotemStatusManager(salesModeTotemStatusRepository, singletonCImpl.totemStatusManager.get())
    ;
    SettingsSalesModeViewModelInjector.injectMTotemStatusRepository(settingsSalesModeViewModel, salesModeTotemStatusRepository)
    ;
    SalesModeRepository salesModeRepository = new SalesModeRepository();
    Application salesModeApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    Preconditions.checkNotNull(salesModeApplication);
    SalesModeRepositoryMembersInjector.injectMApplication(salesModeRepository, salesModeApplication);
    SettingsSalesModeViewModelInjector.injectMSalesModeRepository(settingsSalesModeViewModel, salesModeRepository)
    ;
    SettingsSalesModeViewModelInjector.injectMCurrentOrderRepository(settingsSalesModeViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    SettingsSalesModeViewModelInjector.injectMPlaceholderConfigurationRepository(settingsSalesModeViewModel, providePlaceholderConfigurationRepository())
    ;
    ViewModelFactory_MembersInjector.injectMSettingsSalesModeViewModel(viewModelFactory, settingsSalesModeViewModel)
    ;
    // SettingsReconciliationViewModel gets a ReconciliationRepository holding a null-checked
    // Application and the operator manager from singletonCImpl.
    SettingsReconciliationViewModel settingsReconciliationViewModel = new SettingsReconciliationViewModel();
    ReconciliationRepository reconciliationRepository = new ReconciliationRepository();
    Application reconciliationApplication = AppProvidersModule.provideApplication(singletonCImpl.contextModule);
    Preconditions.checkNotNull(reconciliationApplication);
    ReconciliationRepositoryMembersInjector.injectMApplication(reconciliationRepository, reconciliationApplication);
    ReconciliationRepositoryMembersInjector.injectMOperatorManager(reconciliationRepository, singletonCImpl.operatorManager.get());
    SettingsReconciliationViewModelInjector.injectMReconciliationRepository(settingsReconciliationViewModel, reconciliationRepository)
    ;
    ViewModelFactory_MembersInjector.injectMSettingsReconciliationViewModel(viewModelFactory, settingsReconciliationViewModel)
    ;
    // HardwareViewModel gets the hardware repository from singletonCImpl and a new
    // AlroVioRepository.
    HardwareViewModel hardwareViewModel = new HardwareViewModel();
    HardwareViewModelInjector.injectHardwareRepository(hardwareViewModel, singletonCImpl.hardwareRepository.get())
    ;
    HardwareViewModelInjector.injectAlroVioRepository(hardwareViewModel, provideAlroVioRepository());
    ViewModelFactory_MembersInjector.injectMHardwareViewModel(viewModelFactory, hardwareViewModel);
    // PlaceholderViewModel sets the BaseOrderViewModel fields first, then its own placeholder
    // configuration repository, and the current order repository through its own setter as well.
    PlaceholderViewModel placeholderViewModel = new PlaceholderViewModel();
    BaseOrderViewModelMembersInjector.injectMActivationRepository(placeholderViewModel, provideActivationRepository());
    BaseOrderViewModelMembersInjector.injectMFidelityRepository(placeholderViewModel, provideFidelityRepository());
    BaseOrderViewModelMembersInjector.injectMCurrentOrderRepository(placeholderViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    PlaceholderViewModel_MembersInjector.setPlaceholderConfigurationRepository(placeholderViewModel, providePlaceholderConfigurationRepository())
    ;
    PlaceholderViewModel_MembersInjector.setCurrentOrderRepository(placeholderViewModel, singletonCImpl.currentOrderRepository.get())
    ;
    ViewModelFactory_MembersInjector.injectMPlaceholderViewModel(viewModelFactory, placeholderViewModel)
    ;
    // SettingsPlaceholderViewModel gets a placeholder configuration repository separate from the
    // ones in the sales mode and placeholder view models.
    SettingsPlaceholderViewModel settingsPlaceholderViewModel = new SettingsPlaceholderViewModel();
    SettingsPlaceholderViewModelInjector.injectPlaceholderConfigurationRepository(settingsPlaceholderViewModel, providePlaceholderConfigurationRepository())
    ;
    ViewModelFactory_MembersInjector.injectMSettingsPlaceholderViewModel(viewModelFactory, settingsPlaceholderViewModel)
    ;
    // The totem factory's own MenuViewModel, separate from the commons factory's one.
    ViewModelFactory_MembersInjector.injectMMenuViewModel(viewModelFactory, provideMenuViewModel());
    // PaymentPointReloadViewModel uses constructor injection with the bill procedure repository,
    // the same provider that PaymentViewModel reads.
    ViewModelFactory_MembersInjector.injectMPaymentPointReloadViewModel(viewModelFactory, new PaymentPointReloadViewModel(singletonCImpl.billProcedureRepository.get()))
    ;
    ViewModelFactory_MembersInjector.injectMFidelityViewModel(viewModelFactory, provideFidelityViewModel());
    // SettingsFidelityViewModel needs only a new fidelity configuration repository.
    SettingsFidelityViewModel settingsFidelityViewModel = new SettingsFidelityViewModel();
    SettingsFidelityViewModel_MembersInjector.setFidelityConfigurationRepository(settingsFidelityViewModel, provideFidelityConfigurationRepository())
    ;
    ViewModelFactory_MembersInjector.injectMSettingsFidelityViewModel(viewModelFactory, settingsFidelityViewModel)
    ;
    // The factory is returned with all twenty-one fields set; no instance built here is stored on
    // this component.
    return viewModelFactory;
  }

  /**
   * New per call. Several view models in both factories each hold a separate
   * AlroVioRepository, all backed by the same singletonCImpl managers.
   */
  public final AlroVioRepository provideAlroVioRepository() {
    // Each totem factory build calls this five times (payment, settings payments, settings
    // AlroVio, hardware, and its menu view model); a commons factory build calls it once, through
    // its menu view model.
    AlroVioRepository instance = new AlroVioRepository();
    AlroVioRepositoryInjector.injectApplication(instance, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    // Both managers are read from singletonCImpl providers and are set after the Application.
    AlroVioRepositoryInjector.injectCashinfinityManager(instance, singletonCImpl.cashinfinityManager.get())
    ;
    AlroVioRepositoryInjector.injectPaymentConfigurationManager(instance, singletonCImpl.paymentConfigurationManager.get())
    ;
    return instance;
  }

  /**
   * Only the Application is injected. A totem factory build calls this four times (settings
   * documents, settings printers, settings printer, settings workstation), and each caller gets
   * its own instance.
   */
  public final PrinterRepository providePrinterRepository() {
    PrinterRepository instance = new PrinterRepository();
    PrinterRepositoryMembersInjector.injectMApplication(instance, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    return instance;
  }

  /**
   * Sets the Application and then the placeholder configuration manager. It has three callers in
   * the totem factory (sales mode, placeholder, settings placeholder), each getting a separate
   * repository, and none in the commons factory.
   */
  public final PlaceholderConfigurationRepository providePlaceholderConfigurationRepository() {
    PlaceholderConfigurationRepository instance = new PlaceholderConfigurationRepository();
    PlaceholderConfigurationRepositoryMembersInjector.injectMApplication(instance, AppProvidersModule.provideApplication(singletonCImpl.contextModule))
    ;
    PlaceholderConfigurationRepositoryMembersInjector.injectMPlaceholderConfigurationManager(instance, singletonCImpl.placeholderConfigurationManager.get())
    ;
    return instance;
  }

  /**
   * Constructs FidelityViewModel with a layout repository through its constructor, then sets four
   * fields on it: fidelity repository, talrotix repository, current order repository and fidelity
   * configuration repository. Both factories call it, so each factory build makes one
   * FidelityViewModel.
   */
  public final FidelityViewModel provideFidelityViewModel() {
      FidelityViewModel instance = new FidelityViewModel(singletonCImpl.createLayoutRepository());
      // A new FidelityRepository backed by the backend service, not shared with the
      // BaseOrderViewModel fields of other view models.
      FidelityViewModelMembersInjector.injectFidelityRepository(instance, provideFidelityRepository());
      FidelityViewModelMembersInjector.injectTalrotixRepository(instance, new MenuTalrotixRepository(singletonCImpl.talrotix.get()))
      ;
      // Current order repository from singletonCImpl, the same provider read for the menu, order
      // and payment view models.
      FidelityViewModelMembersInjector.injectCurrentOrderRepository(instance, singletonCImpl.currentOrderRepository.get())
      ;
      // Set last: a new fidelity configuration repository combining the Application with the
      // fidelity configuration manager.
      FidelityViewModelMembersInjector.injectFidelityConfigurationRepository(instance, provideFidelityConfigurationRepository())
      ;
      return instance;
  }
}
