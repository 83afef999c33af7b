/*
 * Wires the application's object graph. The constructor gives each binding field a provider from
 * b_2.scopedProvider, tagged with this component and a numeric id. SwitchingProvider.get builds
 * the object for an id by calling the two modules and the get() of other fields for its
 * dependencies. configure(App) is the entry point that pulls the top-level managers, the backends
 * and the domain string into the application object, which sets off the nested construction
 * chains. createLayoutRepository builds a new LayoutRepository on each call, while
 * serviceComponentBuilder and retainedComponentBuilder pass this component to the objects they
 * create.
 */
package com.torvifen.fenlevia.totem;

import android.content.Context;

import app.cashdrawer.CashinfinityManagerInjector;
import com.google.common.collect.ImmutableSet;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.AuthenticationManager;
import com.torvifen.fenlevia.manager.AuthenticationManager_MembersInjector;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;
import com.torvifen.fenlevia.manager.DatabaseConsistencyManager;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;
import com.torvifen.fenlevia.self.commons.manager.CategoryConfigurationManager;
import com.torvifen.fenlevia.self.commons.manager.CategoryConfigurationManagerInjector;
import com.torvifen.fenlevia.self.commons.manager.FidelityConfigurationManager;
import com.torvifen.fenlevia.self.commons.manager.FidelityConfigurationManagerInjector;
import com.torvifen.fenlevia.self.commons.manager.LayoutManager;
import com.torvifen.fenlevia.self.commons.manager.LayoutManagerInjector;
import com.torvifen.fenlevia.self.commons.manager.MenuStatusManager;
import com.torvifen.fenlevia.self.commons.manager.MenuStatusManagerInjector;
import com.torvifen.fenlevia.self.commons.manager.OperatorManager;
import com.torvifen.fenlevia.self.commons.manager.OperatorManagerInjector;
import com.torvifen.fenlevia.self.commons.manager.PaymentConfigurationManager;
import com.torvifen.fenlevia.self.commons.manager.PaymentConfigurationManagerInjector;
import com.torvifen.fenlevia.self.commons.repository.ACurrentOrderRepositoryInjector;
import com.torvifen.fenlevia.self.commons.repository.ConnectionRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepositoryMembersInjector;
import com.torvifen.fenlevia.self.commons.repository.OrderItemBuilderRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderItemBuilderRepository_MembersInjector;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import com.torvifen.fenlevia.sync.bl.SyncStatusManager;
import com.torvifen.fenlevia.sync.repository.SyncRepository;
import com.torvifen.fenlevia.sync.repository.SyncRepository_MembersInjector;
import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager;
import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManagerInjector;
import com.torvifen.fenlevia.totem.manager.ReceiptDocumentSettingsManager;
import com.torvifen.fenlevia.totem.manager.ReceiptDocumentSettingsManagerInjector;
import com.torvifen.fenlevia.totem.manager.TotemStatusManager;
import com.torvifen.fenlevia.totem.manager.TotemStatusManagerInjector;
import com.torvifen.fenlevia.totem.repository.AppProvidersModule;
import com.torvifen.fenlevia.totem.repository.BillProcedureRepository;
import com.torvifen.fenlevia.totem.repository.BillProcedureRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.HardwareRepository;
import com.torvifen.fenlevia.totem.repository.HardwareRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.AlroVioBuilderRepository;
import com.torvifen.fenlevia.totem.repository.AlroVioBuilderRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.PrinterConfigBuilderRepository;
import com.torvifen.fenlevia.totem.repository.TotemCurrentOrderRepository;
import com.torvifen.fenlevia.totem.repository.TotemCurrentOrderRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.repository.WorkstationBuilderRepository;
import com.torvifen.fenlevia.tracker.logger.LoggerExceptionTracker;
import com.torvifen.fenlevia.webservice.okhttp.OkHttpFenleviaAppBackend;
import com.torvifen.fenlevia.webservice.okhttp.OkHttpFenleviaAppBackend_MembersInjector;

import dagger.internal.Preconditions;
import java.util.Set;

import payment.ExternalPaymentClient;
import provider.ObjectProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.callbacks.PaymentListener;
import okhttp3.OkHttpClient;
import service.ServiceApi;
import talrotix.api.BaseClient;

public final class AppComponent extends SingletonComponent {
  /**
   * Source of the Context and Application instances; each SwitchingProvider case that needs one
   * converts it through AppProvidersModule.provideContext or provideApplication.
   */
  public final ApplicationContextModule contextModule;

  /**
   * Read by the SwitchingProvider cases that call a provide method, namely ids 1 to 8, 10, 11, 13
   * to 15, 21 and 25; all of them except 13 null-check the result.
   */
  public final ApplicationModule applicationModule;

  /**
   * Same reference as this; it is the value passed to the service builder and the singleton
   * holder.
   */
  public final AppComponent self = this;

  public final ObjectProvider<LayoutManager> layoutManager;

  public final ObjectProvider<ActivationManager> activationManager;

  public final ObjectProvider<ClockManager> clockManager;

  public final ObjectProvider<SyncStatusManager> syncStatusManager;

  /**
   * Typed as PaymentListener, although case 5 creates it by passing a new LoggerExceptionTracker
   * to provideExceptionTracker.
   */
  public final ObjectProvider<PaymentListener> loggerExceptionTracker;

  public final ObjectProvider<StorageManager> storageManager;

  public final ObjectProvider<CurrentOperatorManager> currentOperatorManager;

  /**
   * OkHttpClient from provideHttpClient (id 8); its only reader in this file is case 7, which
   * injects it into the backend.
   */
  public final ObjectProvider<OkHttpClient> sessionBridge;

  public final ObjectProvider<AuthenticationManager> authenticationManager;

  /**
   * Address string from provideDomain (id 10), read by case 7 for the backend and handed to App as
   * its address by configure.
   */
  public final ObjectProvider<String> domain;

  public final ObjectProvider<ServiceApi> fenleviaBackend;

  public final ObjectProvider<ExternalPaymentClient> externalPaymentClientBackend;

  public final ObjectProvider<Boolean> enableLog;

  public final ObjectProvider<AppType> appType;

  public final ObjectProvider<SyncRepository> syncRepository;

  public final ObjectProvider<OrderItemBuilderRepository> orderItemBuilderRepository;

  public final ObjectProvider<OperatorManager> operatorManager;

  public final ObjectProvider<TotemStatusManager> totemStatusManager;

  public final ObjectProvider<TotemCurrentOrderRepository> totemCurrentOrderRepository;

  /**
   * OrderRepository produced by provideCurrentOrderRepository from the totemCurrentOrderRepository
   * value, so resolving id 15 pulls id 16.
   */
  public final ObjectProvider<OrderRepository> currentOrderRepository;

  public final ObjectProvider<CategoryConfigurationManager> categoryConfigurationManager;

  public final ObjectProvider<CashinfinityManager> cashinfinityManager;

  public final ObjectProvider<PaymentConfigurationManager> paymentConfigurationManager;

  public final ObjectProvider<MenuStatusManager> menuStatusManager;

  public final ObjectProvider<FidelityConfigurationManager> fidelityConfigurationManager;

  public final ObjectProvider<BaseClient> talrotix;

  public final ObjectProvider<BillProcedureRepository> billProcedureRepository;

  public final ObjectProvider<ConnectionRepository> connectionRepository;

  public final ObjectProvider<ReceiptDocumentSettingsManager> receiptDocumentSettingsManager;

  public final ObjectProvider<AlroVioBuilderRepository> alroVioBuilderRepository;

  public final ObjectProvider<PrinterConfigBuilderRepository> printerConfigBuilderRepository;

  public final ObjectProvider<WorkstationBuilderRepository> workstationBuilderRepository;

  public final ObjectProvider<PlaceholderConfigurationManager> placeholderConfigurationManager;

  public final ObjectProvider<HardwareRepository> hardwareRepository;

  /**
   * Both modules are stored before any provider is created, because every SwitchingProvider case
   * reads component.contextModule or component.applicationModule when it builds its object.
   */
  public AppComponent(ApplicationContextModule contextModuleParam,
      ApplicationModule applicationModuleParam) {

    this.contextModule = contextModuleParam;
    this.applicationModule = applicationModuleParam;
    // Each field pairs this component with an id that selects its case in SwitchingProvider.get.
    // The id order differs from the field order: for example, clockManager (3) is assigned before
    // storageManager (2).
    this.layoutManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 0);
    this.activationManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 1);
    this.clockManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 3);
    this.syncStatusManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 4);
    // Scoped (b_2.scopedProvider) so the tracker is created once and shared, as StorageManager
    // (id 2) and SyncRepository (id 12) both pull it.
    this.loggerExceptionTracker = com.google.android.material.datepicker.b_2.scopedProvider(this, 5);
    // Id 2 comes after 3, 4 and 5, the three bindings that case 2 passes into
    // provideStorageManager.
    this.storageManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 2);
    this.currentOperatorManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 6);
    this.sessionBridge = com.google.android.material.datepicker.b_2.scopedProvider(this, 8);
    this.authenticationManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 9);
    this.domain = com.google.android.material.datepicker.b_2.scopedProvider(this, 10);
    // fenleviaBackend (id 7) reads sessionBridge, authenticationManager and domain when built;
    // all three fields are assigned above, though laziness would tolerate any order inside this
    // constructor.
    this.fenleviaBackend = com.google.android.material.datepicker.b_2.scopedProvider(this, 7);
    this.externalPaymentClientBackend = com.google.android.material.datepicker.b_2.scopedProvider(this, 11);
    this.enableLog = com.google.android.material.datepicker.b_2.scopedProvider(this, 13);
    this.appType = com.google.android.material.datepicker.b_2.scopedProvider(this, 14);
    // Assigned after every field that case 12 reads, including enableLog (13) and appType (14),
    // which sit just above it.
    this.syncRepository = com.google.android.material.datepicker.b_2.scopedProvider(this, 12);
    this.orderItemBuilderRepository = com.google.android.material.datepicker.b_2.scopedProvider(this, 17);
    this.operatorManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 18);
    this.totemStatusManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 19);
    // Id 16 comes after its dependencies 17, 18, 19 and 1, and before id 15, which wraps it.
    this.totemCurrentOrderRepository = com.google.android.material.datepicker.b_2.scopedProvider(this, 16);
    this.currentOrderRepository = com.google.android.material.datepicker.b_2.scopedProvider(this, 15);
    this.categoryConfigurationManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 20);
    this.cashinfinityManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 21);
    this.paymentConfigurationManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 22);
    this.menuStatusManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 23);
    this.fidelityConfigurationManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 24);
    this.talrotix = com.google.android.material.datepicker.b_2.scopedProvider(this, 25);
    // Assigned after cashinfinityManager (21), the only provider field that case 26 reads.
    this.billProcedureRepository = com.google.android.material.datepicker.b_2.scopedProvider(this, 26);
    this.connectionRepository = com.google.android.material.datepicker.b_2.scopedProvider(this, 27);
    this.receiptDocumentSettingsManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 28);
    this.alroVioBuilderRepository = com.google.android.material.datepicker.b_2.scopedProvider(this, 29);
    this.printerConfigBuilderRepository = com.google.android.material.datepicker.b_2.scopedProvider(this, 30);
    this.workstationBuilderRepository = com.google.android.material.datepicker.b_2.scopedProvider(this, 31);
    this.placeholderConfigurationManager = com.google.android.material.datepicker.b_2.scopedProvider(this, 32);
    this.hardwareRepository = com.google.android.material.datepicker.b_2.scopedProvider(this, 33);

  }

  /**
   * Returns a new LayoutRepository on every call instead of going through a provider field, so
   * each caller gets its own instance; only the LayoutManager inside it comes from the
   * layoutManager field (id 0).
   */
  public final LayoutRepository createLayoutRepository() {
    LayoutRepository layoutRepository = new LayoutRepository();
    // The Application comes straight from the context module through AppProvidersModule, not from
    // a provider field.
    LayoutRepositoryMembersInjector.injectMApplication(layoutRepository, AppProvidersModule.provideApplication(contextModule));
    LayoutRepositoryMembersInjector.injectMLayoutManager(layoutRepository, layoutManager.get());
    return layoutRepository;
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    // Each call makes a new builder bound to this component.
    return new ServiceComponentBuilder(self);
  }

  /**
   * Fills the App's fields from this component. Each get() can set off a chain:
   * fenleviaBackend.get() runs case 7, which asks for sessionBridge (8), authenticationManager (9)
   * and domain (10).
   */
  @Override
  public final void configure(App app) {
    // The settings repository is a fresh LayoutRepository from createLayoutRepository, not a value
    // held by a provider field.
    App_MembersInjector.injectSettingsRepository(app, createLayoutRepository());
    App_MembersInjector.injectActivationManager(app, activationManager.get());
    // Resolving storageManager goes through case 2, which itself asks for clockManager,
    // syncStatusManager and loggerExceptionTracker.
    App_MembersInjector.injectStorageManager(app, storageManager.get());
    App_MembersInjector.injectClockManager(app, clockManager.get());
    App_MembersInjector.injectSyncStatusManager(app, syncStatusManager.get());
    App_MembersInjector.injectCurrentOperatorManager(app, currentOperatorManager.get());
    // App receives the ServiceApi returned by provideFenleviaAppBackend in case 7, not the
    // OkHttpFenleviaAppBackend built there.
    App_MembersInjector.injectFenleviaAppBackend(app, fenleviaBackend.get());
    App_MembersInjector.injectAuthenticationManager(app, authenticationManager.get());
    App_MembersInjector.injectExternalPaymentBackend(app, externalPaymentClientBackend.get());
    App_MembersInjector.injectAddress(app, domain.get());
  }

  /**
   * Always returns an empty set.
   */
  @Override
  public final Set<Boolean> getFlags() {
    return ImmutableSet.of();
  }

  @Override
  public final SingletonHolder retainedComponentBuilder() {
    return new SingletonHolder(self);
  }

  /** Builds the binding selected by {@code id} from this component. */
  public static final class SwitchingProvider<T> implements ObjectProvider<T> {
    /**
     * The component whose modules and provider fields each case reads; dependencies are always
     * fetched through its fields, never built inline, except the few objects created with new.
     */
    public final AppComponent component;

    /**
     * Selects the case in get(); any value without a case (outside 0 to 33) reaches the default
     * branch.
     */
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Every return is an unchecked cast to T, so a field's type argument must match what its case
     * builds. For example, enableLog is ObjectProvider<Boolean> and case 13 returns a Boolean.
     */
    @Override
    public final T get() {
      // Each case builds one binding; ids must match those given to the fields in the AppComponent
      // constructor, for example 7 for fenleviaBackend and 12 for syncRepository.
      switch (id) {
        case 0: {
          // Constructed directly and field-injected with the Application, so no provide method or
          // null check is involved.
          LayoutManager manager = new LayoutManager();
          LayoutManagerInjector.injectApplication(manager, AppProvidersModule.provideApplication(component.contextModule));
          return (T) manager;
        }
        case 1: {
          // Results from applicationModule go through checkNotNullFromProvides before being returned; the same
          // pattern recurs for every module-provided value below.
          ActivationManager manager = component.applicationModule.provideActivationManager(AppProvidersModule.provideContext(component.contextModule));
          Preconditions.checkNotNullFromProvides(manager);
          return (T) manager;
        }
        case 2: {
          // Fetches clockManager (3), syncStatusManager (4) and loggerExceptionTracker (5) before
          // calling the module, so asking for id 2 can build those three first.
          StorageManager manager = component.applicationModule.provideStorageManager(component.clockManager.get(), component.syncStatusManager.get(), component.loggerExceptionTracker.get());
          Preconditions.checkNotNullFromProvides(manager);
          return (T) manager;
        }
        case 3: {
          // Takes no arguments from the graph; cases 2 and 12 both depend on it.
          ClockManager manager = component.applicationModule.provideClockManager();
          Preconditions.checkNotNullFromProvides(manager);
          return (T) manager;
        }
        case 4: {
          // Built from the Context alone. The same syncStatusManager provider also feeds
          // StorageManager (case 2) and SyncRepository (case 12).
          SyncStatusManager manager = component.applicationModule.provideSyncStatusManager(AppProvidersModule.provideContext(component.contextModule));
          Preconditions.checkNotNullFromProvides(manager);
          return (T) manager;
        }
        case 5: {
          // A new LoggerExceptionTracker goes into provideExceptionTracker, and the field holds
          // the module's PaymentListener result.
          PaymentListener tracker = component.applicationModule.provideExceptionTracker(new LoggerExceptionTracker());
          Preconditions.checkNotNullFromProvides(tracker);
          return (T) tracker;
        }
        case 6: {
          CurrentOperatorManager manager = component.applicationModule.provideCurrentOperatorManager(AppProvidersModule.provideContext(component.contextModule));
          Preconditions.checkNotNullFromProvides(manager);
          // Assigned directly on the field after the null check, using the operatorManager
          // provider (id 18) rather than an injector helper.
          manager.operatorManager = component.operatorManager.get();
          return (T) manager;
        }
        case 7: {
          // The backend is built and field-injected here, then handed to
          // provideFenleviaAppBackend; the field holds the module's ServiceApi result.
          ApplicationModule module = component.applicationModule;
          OkHttpFenleviaAppBackend backend = new OkHttpFenleviaAppBackend();
          OkHttpFenleviaAppBackend_MembersInjector.injectMOkHttpClient(backend, component.sessionBridge.get());
          OkHttpFenleviaAppBackend_MembersInjector.injectMAuthenticationManager(backend, component.authenticationManager.get());
          OkHttpFenleviaAppBackend_MembersInjector.injectMApplication(backend, AppProvidersModule.provideApplication(component.contextModule));
          OkHttpFenleviaAppBackend_MembersInjector.injectMDomain(backend, component.domain.get());
          ServiceApi appBackend = module.provideFenleviaAppBackend(backend);
          Preconditions.checkNotNullFromProvides(appBackend);
          return (T) appBackend;
        }
        case 8: {
          OkHttpClient httpClient = component.applicationModule.provideHttpClient();
          Preconditions.checkNotNullFromProvides(httpClient);
          return (T) httpClient;
        }
        case 9: {
          // Only the Application is injected; no module method is involved.
          AuthenticationManager manager = new AuthenticationManager();
          AuthenticationManager_MembersInjector.injectApplication(manager, AppProvidersModule.provideApplication(component.contextModule));
          return (T) manager;
        }
        case 10: {
          // The module derives the string from the Context; a null result fails
          // checkNotNullFromProvides here, before the backend or App can receive it.
          String domain = component.applicationModule.provideDomain(AppProvidersModule.provideContext(component.contextModule));
          Preconditions.checkNotNullFromProvides(domain);
          return (T) domain;
        }
        case 11: {
          // Needs no input from the graph; configure hands it to App as the external payment
          // backend.
          ExternalPaymentClient client = component.applicationModule.provideExternalPaymentClientBackend();
          Preconditions.checkNotNullFromProvides(client);
          return (T) client;
        }
        case 12: {
          // Takes nine dependencies from provider fields plus the Application.
          // DocumentNumberManager and DatabaseConsistencyManager are instead created with new each
          // time this case runs, so they are not shared with any other binding.
          SyncRepository repository = new SyncRepository();
          SyncRepository_MembersInjector.injectMClockManager(repository, component.clockManager.get());
          SyncRepository_MembersInjector.injectMCurrentOperatorManager(repository, component.currentOperatorManager.get());
          SyncRepository_MembersInjector.injectMDocumentNumberManager(repository, new DocumentNumberManager());
          SyncRepository_MembersInjector.injectMSyncStatusManager(repository, component.syncStatusManager.get());
          SyncRepository_MembersInjector.injectMActivationManager(repository, component.activationManager.get());
          SyncRepository_MembersInjector.injectMStorageManager(repository, component.storageManager.get());
          SyncRepository_MembersInjector.injectMDatabaseConsistencyManager(repository, new DatabaseConsistencyManager());
          SyncRepository_MembersInjector.injectMBackendService(repository, component.fenleviaBackend.get());
          SyncRepository_MembersInjector.injectMExceptionTracker(repository, component.loggerExceptionTracker.get());
          // Unboxed with booleanValue(); case 13 builds the value with Boolean.valueOf, which
          // never returns null.
          SyncRepository_MembersInjector.injectMEnableLog(repository, component.enableLog.get().booleanValue());
          SyncRepository_MembersInjector.injectMApplication(repository, AppProvidersModule.provideApplication(component.contextModule));
          SyncRepository_MembersInjector.injectMAppType(repository, component.appType.get());
          return (T) repository;
        }
        case 13:
          // Returned without the checkNotNullFromProvides step the other module values get, since the primitive
          // boolean is boxed with Boolean.valueOf.
          return (T) Boolean.valueOf(component.applicationModule.provideEnableLog());
        case 14: {
          // Read by cases 12 and 17; the null check stops a missing app type here rather than
          // inside those repositories.
          AppType type = component.applicationModule.provideAppType();
          Preconditions.checkNotNullFromProvides(type);
          return (T) type;
        }
        case 15: {
          // Resolving id 15 first resolves id 16, which in turn pulls ids 17, 18, 19 and 1.
          OrderRepository repository = component.applicationModule.provideCurrentOrderRepository(component.totemCurrentOrderRepository.get());
          Preconditions.checkNotNullFromProvides(repository);
          return (T) repository;
        }
        case 16: {
          TotemCurrentOrderRepository repository = new TotemCurrentOrderRepository();
          // The order item builder goes through ACurrentOrderRepositoryInjector, while the other
          // three dependencies use TotemCurrentOrderRepositoryMembersInjector.
          ACurrentOrderRepositoryInjector.injectOrderItemBuilderRepository(repository, component.orderItemBuilderRepository.get());
          TotemCurrentOrderRepositoryMembersInjector.injectMOperatorManager(repository, component.operatorManager.get());
          TotemCurrentOrderRepositoryMembersInjector.injectMTotemStatusManager(repository, component.totemStatusManager.get());
          TotemCurrentOrderRepositoryMembersInjector.injectMActivationManager(repository, component.activationManager.get());
          return (T) repository;
        }
        case 17: {
          OrderItemBuilderRepository repository = new OrderItemBuilderRepository();
          OrderItemBuilderRepository_MembersInjector.injectMAppType(repository, component.appType.get());
          return (T) repository;
        }
        case 18: {
          OperatorManager manager = new OperatorManager();
          // OperatorManager from this case is read by both case 6 and case 16.
          OperatorManagerInjector.injectApplication(manager, AppProvidersModule.provideApplication(component.contextModule));
          return (T) manager;
        }
        case 19: {
          TotemStatusManager manager = new TotemStatusManager();
          TotemStatusManagerInjector.injectApplication(manager, AppProvidersModule.provideApplication(component.contextModule));
          return (T) manager;
        }
        case 20: {
          CategoryConfigurationManager manager = new CategoryConfigurationManager();
          CategoryConfigurationManagerInjector.injectApplication(manager, AppProvidersModule.provideApplication(component.contextModule));
          return (T) manager;
        }
        case 21: {
          CashinfinityManager manager = new CashinfinityManager();
          // The Hilt context is passed through applicationModule.provideContext, and that result,
          // not the original, is null-checked and injected into the CashinfinityManager.
          Context context = AppProvidersModule.provideContext(component.contextModule);
          Context drawerContext = component.applicationModule.provideContext(context);
          Preconditions.checkNotNullFromProvides(drawerContext);
          CashinfinityManagerInjector.injectContext(manager, drawerContext);
          return (T) manager;
        }
        case 22: {
          PaymentConfigurationManager manager = new PaymentConfigurationManager();
          PaymentConfigurationManagerInjector.injectApplication(manager, AppProvidersModule.provideApplication(component.contextModule));
          return (T) manager;
        }
        case 23: {
          MenuStatusManager manager = new MenuStatusManager();
          MenuStatusManagerInjector.injectApplication(manager, AppProvidersModule.provideApplication(component.contextModule));
          return (T) manager;
        }
        case 24: {
          FidelityConfigurationManager manager = new FidelityConfigurationManager();
          FidelityConfigurationManagerInjector.injectApplication(manager, AppProvidersModule.provideApplication(component.contextModule));
          return (T) manager;
        }
        case 25: {
          // The client is created from the Context by provideITalrotix and must be non-null to
          // pass the check.
          BaseClient client = component.applicationModule.provideITalrotix(AppProvidersModule.provideContext(component.contextModule));
          Preconditions.checkNotNullFromProvides(client);
          return (T) client;
        }
        case 26: {
          BillProcedureRepository repository = new BillProcedureRepository();
          BillProcedureRepositoryMembersInjector.injectMApplication(repository, AppProvidersModule.provideApplication(component.contextModule));
          // BillProcedureRepository and AlroVioBuilderRepository (id 29) both take their
          // CashinfinityManager from the id 21 provider.
          BillProcedureRepositoryMembersInjector.injectMCashinfinityManager(repository, component.cashinfinityManager.get());
          return (T) repository;
        }
        case 27:
          // Takes the Application through its constructor instead of through a members injector.
          return (T) new ConnectionRepository(AppProvidersModule.provideApplication(component.contextModule));
        case 28: {
          ReceiptDocumentSettingsManager manager = new ReceiptDocumentSettingsManager();
          ReceiptDocumentSettingsManagerInjector.injectApplication(manager, AppProvidersModule.provideApplication(component.contextModule));
          return (T) manager;
        }
        case 29: {
          AlroVioBuilderRepository repository = new AlroVioBuilderRepository();
          AlroVioBuilderRepositoryMembersInjector.injectMCashinfinityManager(repository, component.cashinfinityManager.get());
          return (T) repository;
        }
        // Ids 30 and 31 construct their repositories with no dependencies and no module calls.
        case 30:
          return (T) new PrinterConfigBuilderRepository();
        case 31:
          return (T) new WorkstationBuilderRepository();
        case 32: {
          PlaceholderConfigurationManager manager = new PlaceholderConfigurationManager();
          PlaceholderConfigurationManagerInjector.injectApplication(manager, AppProvidersModule.provideApplication(component.contextModule));
          return (T) manager;
        }
        case 33: {
          HardwareRepository repository = new HardwareRepository();
          HardwareRepositoryMembersInjector.injectMApplication(repository, AppProvidersModule.provideApplication(component.contextModule));
          return (T) repository;
        }
        // An id without a case fails when get() is called, not when the provider is created; the
        // AssertionError message is the id as text.
        default:throw new AssertionError(id);
      }
    }
  }
}
