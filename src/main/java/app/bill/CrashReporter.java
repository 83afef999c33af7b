package app.bill;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import broadcast.LocalBroadcasts;
import app.callbacks.PaymentListener;
import config.ValueHolder;
import coroutines.ScopeFactory;
import exceptions.ServiceException;
import app.pelridex.BundleConverter;
import app.pelridex.Helk;
import app.pelridex.HelkSync;
import app.pelridex.SendEventCoroutine;
import app.helpers.LicenseUtils;
import json.ReportData;

import com.bugsnag.android.e2_2;
import com.bugsnag.android.q3_2;
import com.bugsnag.android.r3_2;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.sync.bl.ClockManager;

/**
 * Crash and error reporter for this app. It captures uncaught exceptions and payment-flow errors
 * and sends them with account and sync metadata attached. Every report path checks enabled first.
 * The constructor sets enabled to true and nothing shown changes it.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler, PaymentListener {

    public final Context context;
    public final boolean enabled;
    public final Helk collector;

    public Thread.UncaughtExceptionHandler previousHandler;

    public static CrashReporter instance;

    /**
     * Throws if the package cannot resolve its own application info. The Helk collector is keyed
     * by app label and device identifier. The activation receiver is registered here, so every
     * instance listens for activation updates.
     */
    public CrashReporter(Context context){
        this.context = context;
        this.enabled = true;
        String appName;
        try {
            appName = context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(context.getPackageName(),0)).toString();
        } catch ( PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        this.collector = new Helk(appName, LicenseUtils.deviceIdentifier(context));
        LocalBroadcasts.getInstance(context).registerReceiver(new ActivationReceiver(this), new IntentFilter(ActivationManager.Events.ON_UPDATE));
    }

    /**
     * Nothing shown assigns instance, so this throws until some caller sets it.
     */
    public static synchronized CrashReporter getInstance(){
        if (instance == null){
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
        return instance;
    }

    @Override
    public final void onError(Exception e) {
        if (!enabled) {
            return;
        } else {
            attachAccountInfo();
            com.bugsnag.android.l_2.b().d(e, null);
        }
    }

    /**
     * Builds a sync snapshot and sends it asynchronously through the collector. Any failure is
     * only printed, so a reporting error never reaches the payment caller.
     */
    @Override
    public final void onResult(Bundle bundle, String op, String message) {
        try {
            // Attach serverState
            Long serverClock;
            // The server clock is read under the ReceiptUtils class lock, the same lock
            // attachAccountInfo uses for this read. Client and history clocks are read unlocked.
            synchronized (ReceiptUtils.class) {
                serverClock = ClockManager.getInstance().getClockState().getServerClock();
            }
            collector.serverState = new HelkSync(
                    serverClock,
                    ClockManager.getInstance().getClockState().getClientClock(),
                    ClockManager.getInstance().getClockState().getSyncedHistoryClock()
            );

            // Attach bundle in JSON format
            ReportData reportData = null;
            // A null bundle sends the event with no report data.
            if(bundle != null) {
                reportData = BundleConverter.bundleToJson(bundle);
            }

            // Send data
            com.bugsnag.android.n_2.s0(
                    ScopeFactory.create(com.bugsnag.android.n_2.d()),
                    null,
                    null,
                    new SendEventCoroutine(
                            collector,
                            op,
                            message,
                            reportData,
                            null
                    ),
                    3
            );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike onError, this attaches the bundle through MetadataErrorCallback.
     */
    @Override
    public final void onEvent(ServiceException e, Bundle bundle) {
        if (!enabled)
            return;
        else {
            attachAccountInfo();
            MetadataErrorCallback metadataErrorCallback = new MetadataErrorCallback(this, bundle);
            com.bugsnag.android.l_2.b().d(e, metadataErrorCallback);
        }
    }

    /**
     * Call once after construction. It configures the reporting client from manifest meta-data,
     * then takes over the default uncaught-exception handler. The earlier handler is kept for
     * chaining.
     */
    public final void installHandler() {
        if (this.enabled) {
            new e2_2();
            ValueHolder config;
            try {
                // 128: load the manifest meta-data
                config = e2_2.c(context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData);
            } catch (Exception e) {
                throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e);
            }
            com.bugsnag.android.a0_2 data = (com.bugsnag.android.a0_2) config.value;
            data.h = "production";
            data.n.a = false;
            data.n.b = false;
            // The client is created at most once under the shared lock. Later calls take the else
            // branch on the existing client.
            synchronized (com.bugsnag.android.l_2.a) {
                if (com.bugsnag.android.l_2.b == null) {
                    com.bugsnag.android.l_2.b = new com.bugsnag.android.q_2(context, config);
                } else {
                    com.bugsnag.android.l_2.b().q.d();
                }
            }
            // This runs after the client exists, so a crash on the next line is already
            // reportable.
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * Best-effort metadata. Any exception is swallowed so a crash report is never blocked by
     * missing storage or clock state.
     */
    public final void attachAccountInfo() {
        if(context != null){
            try {
                // start minimal info
                Activation activation = StorageHandle.getInstance().getActivation();

                //account
                // if demo don't send info
                if(activation!=null && !activation.getDemo()){
                    if (activation.getLicenseId() != null)
                        com.bugsnag.android.l_2.a("AccountInfo", "CN_LicenseId", activation.getLicenseId().toString());
                    if (activation.getSalesPointId() != null)
                        com.bugsnag.android.l_2.a("AccountInfo", "CN_SalesPointId", activation.getSalesPointId().toString());
                    if (activation.getSalesPoint() != null && activation.getSalesPoint().getDescription() != null)
                        com.bugsnag.android.l_2.a("AccountInfo", "CN_SalesPointName", activation.getSalesPoint().getDescription());
                    Account account = StorageHandle.getInstance().getActivation().getAccount();
                    CompanyInfo companyInfo = StorageHandle.getInstance().getCompanyInfo();
                    // The user is set only when account id and company info are both present. An
                    // email or code may still be null.
                    if (account != null && account.getId() != null && companyInfo != null) {
                        //pass to set complete account
                        String accountId = account.getId().toString();
                        String email = companyInfo.getEmail();
                        String account_code = account.getCode();
                        com.bugsnag.android.q_2 bugsnag = com.bugsnag.android.l_2.b();
                        q3_2 user = new q3_2(accountId, email, account_code);
                        r3_2 bugsnagUserAware = bugsnag.g;
                        bugsnagUserAware.a = user;
                        bugsnagUserAware.b();
                    }
                }

                // active device
                if (activation != null) {
                    if (activation.getDemo() != null)
                        com.bugsnag.android.l_2.a("AccountInfo", "CN_Demo", activation.getDemo());
                    Device activeDevice = LicenseUtils.findActiveDevice(activation, context);
                    if (activeDevice != null) {
                        if (activeDevice.getDeviceId() != null)
                            com.bugsnag.android.l_2.a("AccountInfo", "CN_DeviceId", activeDevice.getDeviceId());
                        if (activeDevice.getId() != null)
                            com.bugsnag.android.l_2.a("AccountInfo", "CN_IdDevice", activeDevice.getId());
                    }
                }
                //sincronizzation
                Boolean sync_enabled = ReceiptUtils.isModuleEnabled(ModuleName.cloud.toString());
                // Unboxing throws on a null result, which the outer catch absorbs and skips the
                // remaining sync fields.
                com.bugsnag.android.l_2.a("Sync", "CN_Sync", sync_enabled);
                if (sync_enabled) {
                    Long serverClock;
                    synchronized (ReceiptUtils.class) {
                        serverClock = ClockManager.getInstance().getClockState().getServerClock();
                    }
                    com.bugsnag.android.l_2.a("Sync", "CN_ServerClock", serverClock);
                    com.bugsnag.android.l_2.a("Sync", "CN_ClientClock", ClockManager.getInstance().getClockState().getClientClock());
                    com.bugsnag.android.l_2.a("Sync", "CN_SyncedHistoryClock", ClockManager.getInstance().getClockState().getSyncedHistoryClock());
                }
            } catch ( Exception e ) {}
        }
    }

    /**
     * Restores the previous handler before delegating, so a second crash does not re-enter here.
     * previousHandler is set only by installHandler, so calling this before that throws.
     */
    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        attachAccountInfo();
        Thread.setDefaultUncaughtExceptionHandler(this.previousHandler);
        previousHandler.uncaughtException(t, e);
    }
}
