/*
 * Sends the app's errors and uncaught exceptions to Bugsnag, and sends result events through a
 * coroutine. The constructor puts the app label and a device identifier into the collector and
 * registers a receiver for activation updates. getInstance(Context) creates one shared reporter.
 * installHandler must run before uncaught exceptions reach this class, because it saves the
 * current default handler and then installs this reporter in its place. Before each Bugsnag
 * report, attachAccountInfo copies activation, device and sync-clock details into Bugsnag
 * metadata. onResult stores the current clock values on the collector, then launches a send on the
 * IO dispatcher.
 */
package app.bill;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callbacks.PaymentListener;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import service.ServiceException;
import app.pelridex.BundleConverter;
import app.pelridex.Helk;
import app.pelridex.HelkSync;
import app.pelridex.SendEventCoroutine;
import app.helpers.LicenseUtils;
import kotlinx.serialization.json.JsonObject;

import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.sync.bl.ClockManager;

public final class CrashReporter implements Thread.UncaughtExceptionHandler, PaymentListener {

    public final Context context;
    /**
     * The only constructor sets this to true, so the enabled checks below pass as the code is
     * written.
     */
    public final boolean enabled;
    /**
     * Built once from the app label and device identifier; onResult replaces its serverState
     * before each send.
     */
    public final Helk collector;

    /**
     * The default handler that was in place when installHandler ran; uncaughtException restores
     * this handler and passes the exception to it.
     */
    public Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Shared reporter; it is only read and written inside the synchronized getInstance methods.
     */
    public static CrashReporter instance;

    public CrashReporter(Context context){
        this.context = context;
        this.enabled = true;
        String appName;
        try {
            // Looks up this app's own package. NameNotFoundException is rethrown unchecked, so the
            // constructor fails instead of building a collector without a label.
            appName = context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(context.getPackageName(),0)).toString();
        } catch ( PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        this.collector = new Helk(appName, LicenseUtils.deviceIdentifier(context));
        // The receiver keeps a reference to this reporter and listens for activation update
        // broadcasts.
        LocalBroadcastManager.getInstance(context).registerReceiver(new ActivationReceiver(this), new IntentFilter(ActivationManager.Events.ON_UPDATE));
    }

    /**
     * Creates the reporter on the first call; the application calls this once at start.
     */
    public static synchronized CrashReporter getInstance(Context context){
        // Once the instance exists, any later context argument is ignored.
        if (instance == null){
            instance = new CrashReporter(context);
        }
        return instance;
    }

    /**
     * Throws until getInstance(Context) has created the reporter.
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
            // Account details are attached first, so the report carries the current metadata.
            Bugsnag.notify(e);
        }
    }

    @Override
    public final void onResult(Bundle bundle, String op, String message) {
        try {
            // Attach serverState
            Long serverClock;
            // Reads the server clock under the ReceiptUtils class lock, the same lock
            // attachAccountInfo uses. The client clock and synced-history clock are read without
            // that lock.
            synchronized (ReceiptUtils.class) {
                serverClock = ClockManager.getInstance().getClockInfo().getServerClock();
            }
            collector.serverState = new HelkSync(
                    serverClock,
                    ClockManager.getInstance().getClockInfo().getClientClock(),
                    ClockManager.getInstance().getClockInfo().getSyncedHistoryClock()
            );

            // Attach bundle in JSON format
            JsonObject reportData = null;
            // With a null bundle, the event is sent with null report data.
            if(bundle != null) {
                reportData = BundleConverter.bundleToJson(bundle);
            }

            // Send data
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new SendEventCoroutine(
                            collector,
                            op,
                            message,
                            reportData,
                            null
                    )
            );
        }catch (Exception e){
            // Errors while building or launching the send are printed and swallowed, so onResult
            // never throws to its caller. Failures inside the coroutine happen later and are not
            // caught here.
            e.printStackTrace();
        }
    }

    @Override
    public final void onEvent(ServiceException e, Bundle bundle) {
        if (!enabled)
            return;
        else {
            attachAccountInfo();
            // The callback carries the bundle into the Bugsnag report.
            MetadataErrorCallback metadataErrorCallback = new MetadataErrorCallback(this, bundle);
            Bugsnag.notify(e, metadataErrorCallback);
        }
    }

    public final void installHandler() {
        if (this.enabled) {
            // Reads the manifest meta-data; throws IllegalStateException when it can't.
            Configuration config = Configuration.load(context);
            // The release stage is always production. ANR and NDK crash capture are switched off,
            // so Bugsnag does not report those error types on its own.
            config.setReleaseStage("production");
            config.getEnabledErrorTypes().setAnrs(false);
            config.getEnabledErrorTypes().setNdkCrashes(false);
            // The client is created at most once; later calls keep the existing client.
            Bugsnag.start(context, config);
            // Captured after Bugsnag.start, so whatever handler is the default at that moment
            // becomes the delegate.
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public final void attachAccountInfo() {
        if(context != null){
            try {
                // start minimal info
                Activation activation = StorageHandle.getInstance().getActivation();

                //account
                // if demo don't send info
                if(activation!=null && !activation.getDemo()){
                    if (activation.getLicenseId() != null)
                        Bugsnag.addMetadata("AccountInfo", "CN_LicenseId", activation.getLicenseId().toString());
                    if (activation.getSalesPointId() != null)
                        Bugsnag.addMetadata("AccountInfo", "CN_SalesPointId", activation.getSalesPointId().toString());
                    if (activation.getSalesPoint() != null && activation.getSalesPoint().getDescription() != null)
                        Bugsnag.addMetadata("AccountInfo", "CN_SalesPointName", activation.getSalesPoint().getDescription());
                    Account account = StorageHandle.getInstance().getActivation().getAccount();
                    CompanyInfo companyInfo = StorageHandle.getInstance().loadCompanyInfo();
                    // The user is set only when the account has an id and company info exists. The
                    // email and account code may still be null.
                    if (account != null && account.getId() != null && companyInfo != null) {
                        //pass to set complete account
                        String accountId = account.getId().toString();
                        String email = companyInfo.getEmail();
                        String account_code = account.getCode();
                        Bugsnag.setUser(accountId, email, account_code);
                    }
                }

                // active device
                if (activation != null) {
                    if (activation.getDemo() != null)
                        Bugsnag.addMetadata("AccountInfo", "CN_Demo", activation.getDemo());
                    // The active device is looked up from the activation and the context; if none
                    // is found, no device metadata is added.
                    Device activeDevice = LicenseUtils.findActiveDevice(activation, context);
                    if (activeDevice != null) {
                        if (activeDevice.getDeviceId() != null)
                            Bugsnag.addMetadata("AccountInfo", "CN_DeviceId", activeDevice.getDeviceId());
                        if (activeDevice.getId() != null)
                            Bugsnag.addMetadata("AccountInfo", "CN_IdDevice", activeDevice.getId());
                    }
                }
                //sincronizzation
                Boolean sync_enabled = ReceiptUtils.isModuleEnabled(ModuleName.cloud.toString());
                // isModuleEnabled returns a Boolean. A null result would throw when unboxed at the
                // if below, and the catch at the end would drop that error.
                Bugsnag.addMetadata("Sync", "CN_Sync", sync_enabled);
                if (sync_enabled) {
                    Long serverClock;
                    synchronized (ReceiptUtils.class) {
                        // Same lock as in onResult.
                        serverClock = ClockManager.getInstance().getClockInfo().getServerClock();
                    }
                    Bugsnag.addMetadata("Sync", "CN_ServerClock", serverClock);
                    Bugsnag.addMetadata("Sync", "CN_ClientClock", ClockManager.getInstance().getClockInfo().getClientClock());
                    Bugsnag.addMetadata("Sync", "CN_SyncedHistoryClock", ClockManager.getInstance().getClockInfo().getSyncedHistoryClock());
                }
            } catch ( Exception e ) {}
        }
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // Metadata is attached before the handoff, so the delegate's report includes the account
        // details.
        attachAccountInfo();
        // Restores the earlier handler first, so later uncaught exceptions go straight to it
        // without passing through this reporter.
        Thread.setDefaultUncaughtExceptionHandler(this.previousHandler);
        previousHandler.uncaughtException(t, e);
    }
}
