/*
 * Supplies dependencies to three Android services: sync, pending-order dispatch and account. Each
 * override forwards to a private helper that reads values from the app component's providers. The
 * sync helper also builds a new LicenseRepository on each call. The dispatch helper uses a
 * service-discovery object that DiscoveryServiceProvider builds lazily, at most once per
 * component.
 */
package com.torvifen.fenlevia.totem;

import com.torvifen.fenlevia.self.commons.repository.LicenseRepository;
import com.torvifen.fenlevia.self.commons.repository.LicenseRepositoryMembersInjector;
import com.torvifen.fenlevia.self.commons.service.AccountService;
import com.torvifen.fenlevia.self.commons.service.AccountServiceMembersInjector;
import com.torvifen.fenlevia.self.commons.service.DispatchPendingOrderService;
import com.torvifen.fenlevia.self.commons.service.DispatchPendingOrderServiceMembersInjector;
import com.torvifen.fenlevia.self.commons.service.SyncService;
import com.torvifen.fenlevia.self.commons.service.SyncServiceMembersInjector;
import com.torvifen.fenlevia.totem.discovery.TotemCashRegisterDiscoveryNsdService;
import com.torvifen.fenlevia.totem.repository.AppProvidersModule;

import dagger.internal.Preconditions;
import discovery.ServiceDiscovery;

public final class ServiceComponent2 extends ServiceComponent {
    
    public final AppComponent component;
    /**
     * Service discovery, built on the first get() and cached afterwards. DoubleCheck memoizes its
     * first result, and the method reference is bound to the single DoubleCheck made in the
     * constructor.
     */
    public final provider.ObjectProvider<ServiceDiscovery> discoveryService;
    
    
    public ServiceComponent2(AppComponent appComponent) {
        component = appComponent;
        // Passes this before construction finishes. The provider only stores the reference and
        // reads nothing until its first get(), by which time component is set.
        discoveryService = dagger.internal.DoubleCheck.provider(new DiscoveryServiceProvider<ServiceDiscovery>(appComponent, this))::get;
    }
    
    @Override
    public void injectSyncService(SyncService syncService) {
        injectSyncService2(syncService);
    }
    
    @Override
    public void injectDispatchPendingOrderService(DispatchPendingOrderService dispatchPendingOrderService) {
        injectDispatchPendingOrderService2(dispatchPendingOrderService);
    }
    
    @Override
    public void injectAccountService(AccountService accountService) {
        injectAccountService2(accountService);
    }
    
    private SyncService injectSyncService2(SyncService syncService) {
        SyncServiceMembersInjector.injectMSyncRepository(syncService, component.syncRepository.get());
        // Each sync-service injection gets a fresh repository from getLicenseRepository, not a
        // shared one.
        SyncServiceMembersInjector.injectMLicenseRepository(syncService, getLicenseRepository());
        return syncService;
    }
    
    /**
     * Builds a new LicenseRepository on every call and wires in the backend service and activation
     * manager from the app component's providers.
     */
    private LicenseRepository getLicenseRepository() {
        LicenseRepository licenseRepository = new LicenseRepository();
        LicenseRepositoryMembersInjector.injectMBackendService(licenseRepository, component.fenleviaBackend.get());
        LicenseRepositoryMembersInjector.injectMActivationManager(licenseRepository, component.activationManager.get());
        return licenseRepository;
    }
    
    private DispatchPendingOrderService injectDispatchPendingOrderService2(DispatchPendingOrderService dispatchPendingOrderService) {
        // Receives the cached discovery object, so every dispatch service injected by this
        // component shares one instance.
        DispatchPendingOrderServiceMembersInjector.injectCashRegisterDiscoveryNsdService(dispatchPendingOrderService, discoveryService.get());
        DispatchPendingOrderServiceMembersInjector.injectConnectionRepository(dispatchPendingOrderService, component.connectionRepository.get());
        return dispatchPendingOrderService;
    }
    
    private AccountService injectAccountService2(AccountService accountService) {
        AccountServiceMembersInjector.injectMAuthenticationManager(accountService, component.authenticationManager.get());
        AccountServiceMembersInjector.injectMBackendService(accountService, component.fenleviaBackend.get());
        return accountService;
    }
    
    
    public static final class DiscoveryServiceProvider<T> implements provider.ObjectProvider<T> {
        
        public final AppComponent component;
        public final ServiceComponent2 serviceComponent;
        
        
        public DiscoveryServiceProvider(AppComponent appComponent, ServiceComponent2 serviceComponent) {
            component = appComponent;
            this.serviceComponent = serviceComponent;
        }
        
        /**
         * Called at most once per ServiceComponent2, through DoubleCheck. Context and status
         * manager come via serviceComponent.component, while applicationModule comes from this
         * provider's own field; both hold the same AppComponent when constructed as in
         * ServiceComponent2.
         */
        @Override
        public T get() {
            AppComponent appComponent = serviceComponent.component;
            ServiceDiscovery serviceDiscovery = component.applicationModule.provideServiceDiscovery(new TotemCashRegisterDiscoveryNsdService(AppProvidersModule.provideApplication(appComponent.contextModule), appComponent.totemStatusManager.get()));
            // Throws if the module returned null, so a null is never cached or injected.
            Preconditions.checkNotNullFromProvides(serviceDiscovery);
            // Unchecked cast; it holds only because this provider is created with T as
            // ServiceDiscovery.
            return (T) serviceDiscovery;
        }
        
    }
    
}
