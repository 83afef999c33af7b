/*
 * Registers application-wide bindings for the dependency graph: interfaces bound to
 * implementations, named configuration values, an HTTP client and the shared managers. For each
 * manager, the provider first calls the class's static getInstance and, on
 * UnsupportedOperationException, initializes the static instance and asks again. So the graph and
 * static callers hold the same object, whichever side creates it first. Providers marked
 * @Singleton run at most once per component, and the others run for every injection.
 */
package com.torvifen.fenlevia.totem;

import android.content.Context;

import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;
import com.torvifen.fenlevia.self.commons.manager.ManagerTag;
import com.torvifen.fenlevia.self.commons.manager.impl.NsdDiscoverManagerImpl;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import com.torvifen.fenlevia.sync.bl.SyncStatusManager;
import com.torvifen.fenlevia.totem.discovery.TotemCashRegisterDiscoveryNsdService;
import com.torvifen.fenlevia.totem.repository.TotemCurrentOrderRepository;
import com.torvifen.fenlevia.tracker.logger.LoggerExceptionTracker;
import com.torvifen.fenlevia.webservice.okhttp.OkHttpFenleviaAppBackend;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import app.callbacks.PaymentListener;
import talrotix.api.BaseClient;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import discovery.ServiceDiscovery;
import talrotix.TalrotixClient;
import okhttp3.OkHttpClient;
import payment.ExternalPaymentClient;
import payments.http.PaymentHttpClient;
import service.ServiceApi;

@Module
@InstallIn(SingletonComponent.class)
public class ApplicationModule {

    @Provides
    public Context provideContext(Context context) {
        return context;
    }

    @Provides
    public ServiceDiscovery provideServiceDiscovery(TotemCashRegisterDiscoveryNsdService totemCashRegisterDiscoveryNsdService) {
        return totemCashRegisterDiscoveryNsdService;
    }

    @Provides
    public ManagerTag provideNsdDiscoverManager(NsdDiscoverManagerImpl nsdDiscoverManager) {
        return nsdDiscoverManager;
    }

    @Provides
    @Singleton
    public OrderRepository provideCurrentOrderRepository(TotemCurrentOrderRepository totemCurrentOrderRepository) {
        return totemCurrentOrderRepository;
    }

    @Provides
    @Singleton
    public StorageManager provideStorageManager(ClockManager clockManager, SyncStatusManager syncStatusManager, PaymentListener exceptionTracker) {
        try {
            return StorageManager.getInstance();
        } catch (UnsupportedOperationException e) {
            StorageManager.initialize(clockManager, syncStatusManager, exceptionTracker);
            return StorageManager.getInstance();
        }
    }

    @Provides
    public ServiceApi provideFenleviaAppBackend(OkHttpFenleviaAppBackend okHttpFenleviaAppBackend) {
        return okHttpFenleviaAppBackend;
    }

    @Provides
    @Named("fenleviaServiceDomain")
    public String provideDomain(Context context) {
        // A fenlevia.server.address system property overrides the string resource; not scoped, so
        // the value is read again on every injection.
        return System.getProperty("fenlevia.server.address", context.getString(R.string.fenlevia_server_address));
    }

    @Provides
    @Singleton
    public ExternalPaymentClient provideExternalPaymentClientBackend() {
        // One PaymentHttpClient for the whole component, shared by App and everything else that
        // injects it.
        return new PaymentHttpClient();
    }

    @Provides
    @Singleton
    public ClockManager provideClockManager() {
        try {
            return ClockManager.getInstance();
        } catch (UnsupportedOperationException e) {
            ClockManager.init();
            return ClockManager.getInstance();
        }
    }

    @Provides
    @Singleton
    public SyncStatusManager provideSyncStatusManager(Context context) {
        // init and getInstance are both synchronized and init creates nothing when an instance
        // exists, so two callers cannot end up with different objects.
        try {
            return SyncStatusManager.getInstance();
        } catch (UnsupportedOperationException e) {
            SyncStatusManager.init(context);
            return SyncStatusManager.getInstance();
        }
    }

    @Provides
    @Singleton
    public ActivationManager provideActivationManager(Context context) {
        try {
            return ActivationManager.getInstance();
        } catch (UnsupportedOperationException e) {
            ActivationManager.init(context);
            return ActivationManager.getInstance();
        }
    }

    /**
     * The fallback initializes CurrentOperatorManager, not TalrotixClient, before asking
     * TalrotixClient again.
     */
    @Provides
    @Singleton
    public BaseClient provideITalrotix(Context context) {
        try {
            return TalrotixClient.getTalrotix();
        } catch (UnsupportedOperationException e) {
            CurrentOperatorManager.init(context);
            return TalrotixClient.getTalrotix();
        }
    }

    @Provides
    @Singleton
    public CurrentOperatorManager provideCurrentOperatorManager(Context context) {
        try {
            return CurrentOperatorManager.getInstance();
        } catch (UnsupportedOperationException e) {
            CurrentOperatorManager.init(context);
            return CurrentOperatorManager.getInstance();
        }
    }

    @Provides
    @Named("appType")
    public AppType provideAppType() {
        // Read by SyncRepository through its appType qualifier.
        return AppType.TOTEM;
    }

    @Provides
    @Named("enableLog")
    public boolean provideEnableLog() {
        // SyncRepository receives this value as mEnableLog.
        return false;
    }

    @Provides
    public PaymentListener provideExceptionTracker(LoggerExceptionTracker exceptionTracker) {
        // SyncRepository and StorageManager both receive this tracker as their PaymentListener.
        return exceptionTracker;
    }

    @Provides
    public OkHttpClient provideHttpClient() {
        // Not scoped, so each injection builds a separate client with its own connection pool and
        // dispatcher.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // 60-second limits on the client builder
        builder.connectTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(60L, unit);
        return new OkHttpClient(builder);
    }

}
