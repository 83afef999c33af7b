/*
 * Registers the reader feature's dependency bindings on a Toothpick module, using the given
 * Context for system services, shared preferences, location clients and HTTP setup. Bindings
 * marked singletonInScope or providesSingletonInScope hand out one instance per scope. Unmarked
 * class and provider bindings create or fetch a value on each request, and toInstance bindings
 * return the object fixed at construction. Several providers look up other dependencies through
 * ReaderModuleCoreState inside get(), so those lookups happen when the dependency is first
 * requested, not while this constructor runs. The location binding is chosen once, at
 * construction.
 */
package com.fenvevo.merchant.reader.di;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.location.LocationManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.fenvevo.base.common.affiliate.AffiliateHelper;
import com.fenvevo.base.common.config.LoginStateProvider;
import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.base.common.location.AndroidLocationManager;
import com.fenvevo.base.common.location.GoogleLocationServicesManager;
import com.fenvevo.base.common.location.LocationHelper;
import com.fenvevo.base.common.location.LocationServicesHealthTracker;
import com.fenvevo.base.common.permission.AppPermissionSettings;
import com.fenvevo.base.common.permission.PermissionDialogHelper;
import com.fenvevo.base.common.permission.PermissionManager;
import com.fenvevo.base.common.permission.PermissionSettings;
import com.fenvevo.base.common.permission.PermissionUtils;
import com.fenvevo.base.common.token.AccessTokenChecker;
import com.fenvevo.base.common.token.ExpiredTokenHandler;
import com.fenvevo.identity.auth.data.network.config.model.Configuration;
import com.fenvevo.identity.token.TokenProvider;
import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.TipOnCardReaderHelper;
import com.fenvevo.merchant.reader.api.ReaderAffiliateHelper;
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptFeatureFlag;
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.controllers.CardReaderBTSmartDiscoveryController;
import com.fenvevo.merchant.reader.controllers.CardReaderFirmwareUpdateController;
import com.fenvevo.merchant.reader.controllers.CardReaderPaymentFlowController;
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController;
import com.fenvevo.merchant.reader.controllers.EmvCardReaderController;
import com.fenvevo.merchant.reader.controllers.PaymentController;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderMetricsHelper;
import com.fenvevo.merchant.reader.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.reader.identitylib.authlogin.IdentityAuthLoginFeatureFlag;
import com.fenvevo.merchant.reader.identitylib.helpers.AccessTokenHelper;
import com.fenvevo.merchant.reader.identitylib.helpers.ExpiredTokenCallback;
import com.fenvevo.merchant.reader.identitylib.helpers.UserLoginStateProvider;
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.identitylib.tracking.LoginFlowPythiaTracking;
import com.fenvevo.merchant.reader.identitylib.tracking.RegisterSerialNumberTracking;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.AffiliateModel;
import com.fenvevo.merchant.reader.models.OrderModel;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;
import com.fenvevo.merchant.reader.network.OkHttpImageDownloader;
import com.fenvevo.merchant.reader.network.SSLOkHttpClientFactory;
import com.fenvevo.merchant.reader.network.rpcManager;
import com.fenvevo.merchant.reader.paymentinitiation.CancelConsentUnauthenticatedUseCase;
import com.fenvevo.merchant.reader.presenter.SendSmsReceiptPresenter;
import com.fenvevo.merchant.reader.troubleshooting.BtTroubleshootingContract;
import com.fenvevo.merchant.reader.troubleshooting.BtTroubleshootingPresenter;
import com.fenvevo.merchant.reader.troubleshooting.model.BtTroubleshootingModel;
import com.fenvevo.receipts.core.ReceiptsAPI;
import com.fenvevo.receipts.core.ReceiptsService;

import toothpick.config.Module;

import okhttp3.OkHttpClient;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import provider.ObjectProvider;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Module that provides the core dependencies for reader features
 */

public class ToothpickReaderModuleCoreModule extends Module {

    public ToothpickReaderModuleCoreModule(final Context context) {

        // The client is built once and cached for the scope. The image loader and receipts API
        // providers below fetch their OkHttpClient through ReaderModuleCoreState instead of
        // building one.
        bind(OkHttpClient.class).toProviderInstance(new ObjectProvider<OkHttpClient>() {
            @Override
            public OkHttpClient get() {
                try {
                    return SSLOkHttpClientFactory.get(context);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).providesSingletonInScope();

        // Resolved from the system service immediately, while the module is being built, unlike
        // the provider-based bindings.
        bind(LocationManager.class).toInstance(getLocationManager(context));

        bind(LocationServicesHealthTracker.class).singletonInScope();
        bind(CancelConsentUnauthenticatedUseCase.class).singletonInScope();

        /* Bind location manager */
        if (LocationHelper.hasGoogleLocationServicesAPI()) {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            // The Google-backed manager, together with the FusedLocationProviderClient and
            // SettingsClient it relies on, is bound only when Google location services are present
            // and Play services report SUCCESS. In every other case the code falls back to
            // AndroidLocationManager, and those two client types then have no binding here.
            if (api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                 bind(FusedLocationProviderClient.class).toInstance(LocationServices.getFusedLocationProviderClient(context));
                 bind(SettingsClient.class).toInstance(LocationServices.getSettingsClient(context));
                 // The fully qualified name separates the app's own LocationManager type from the
                 // Android LocationManager bound above.
                 bind(com.fenvevo.base.common.location.LocationManager.class).to(GoogleLocationServicesManager.class).singletonInScope();
            } else {
                 bind(com.fenvevo.base.common.location.LocationManager.class).to(AndroidLocationManager.class).singletonInScope();
            }
        } else {
            bind(com.fenvevo.base.common.location.LocationManager.class).to(AndroidLocationManager.class).singletonInScope();
        }



        bind(ImageLoader.class).toProviderInstance(new ObjectProvider<ImageLoader>() {
            @Override
            public ImageLoader get() {
                // The shared loader is configured only the first time; later calls return it as
                // it is.
                ImageLoader imageLoader = ImageLoader.getInstance();
                if (imageLoader.isInited()) {
                    return imageLoader;
                }
                // Images are cached both in memory and on disk unless a display call passes its
                // own options.
                DisplayImageOptions defaultImageConfiguration = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build();

                // Parts left unset (executors, memory cache of an eighth of the app's memory class,
                // disk cache under "uil-images", file names, decoder) get the library's defaults.
                ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context.getApplicationContext());
                builder.defaultDisplayImageOptions(defaultImageConfiguration);
                // Resolved here, on the first request, so the OkHttpClient must already be
                // reachable through ReaderModuleCoreState when the image loader is first injected.
                OkHttpClient okHttpClient = ReaderModuleCoreState.Instance().get(OkHttpClient.class);
                // Image downloads go through that HTTP client via OkHttpImageDownloader instead of
                // the library's default downloader.
                builder.imageDownloader(new OkHttpImageDownloader(context, okHttpClient));

                ImageLoaderConfiguration defaultConfiguration = builder.build();
                imageLoader.init(defaultConfiguration);

                return imageLoader;
            }
        }).providesSingletonInScope();

        // Self-binding: the concrete class is its own implementation, kept as one instance per
        // scope.
        bind(EmvCardReaderController.class).to(EmvCardReaderController.class).singletonInScope();

        bind(rpcManager.class).toProviderInstance(new ObjectProvider<rpcManager>() {
            @Override
            public rpcManager get() {
                return null;
            }
        });

        // Not scoped, so every request calls ReaderCoreManager.getInstance again; whether that
        // returns a shared object is up to getInstance.
        bind(ReaderCoreManager.class).toProviderInstance(new ObjectProvider<ReaderCoreManager>() {
            @Override
            public ReaderCoreManager get() {
                return ReaderCoreManager.getInstance(context);
            }
        });

        bind(ReaderPreferencesManager.class).singletonInScope();
        bind(IdentityPreferencesManager.class).singletonInScope();


        bind(IdentityModel.class).singletonInScope();

        // Has no singleton marker, so each injection of ExpiredTokenHandler gets a fresh
        // ExpiredTokenCallback.
        bind(ExpiredTokenHandler.class).to(ExpiredTokenCallback.class);
        bind(AffiliateModel.class).singletonInScope();
        bind(AffiliateHelper.class).to(ReaderAffiliateHelper.class).singletonInScope();
        bind(ReaderConfigurationModel.class).singletonInScope();
        bind(CardReaderSetupController.class).to(CardReaderSetupController.class).singletonInScope();
        // Unlike the setup controller above, the firmware update controller is not scoped, so each
        // injection gets a new one.
        bind(CardReaderFirmwareUpdateController.class).to(CardReaderFirmwareUpdateController.class);
        bind(ReaderQualityIndicatorEventHandler.class).to(ReaderQualityIndicatorEventHandler.class).singletonInScope();

        bind(BtTroubleshootingModel.class).to(BtTroubleshootingModel.class).singletonInScope();
        bind(CardReaderMetricsHelper.class).to(CardReaderMetricsHelper.class).singletonInScope();
        // BluetoothHelper is likewise created anew for each injection, while
        // BluetoothStateChangeHelper below is shared within the scope.
        bind(BluetoothHelper.class).to(BluetoothHelper.class);
        bind(BluetoothStateChangeHelper.class).to(BluetoothStateChangeHelper.class).singletonInScope();

        // Each request calls getSharedPreferences with the same name and private mode. Android
        // returns the same preferences object for a given name within a process, so callers share
        // data even though this binding is unscoped.
        bind(android.content.SharedPreferences.class).toProviderInstance(new ObjectProvider<android.content.SharedPreferences>() {
            @Override
            public SharedPreferences get() {
                return context.getSharedPreferences("kaching_user_preferences", Context.MODE_PRIVATE);
            }
        });

        // Scoped, so the PaymentController obtained from this scope is one shared object rather
        // than a new one per request.
        bind(PaymentController.class).singletonInScope();

        bind(CardReaderBTSmartDiscoveryController.class).singletonInScope();

        bind(CardReaderHelper.class).singletonInScope();

        bind(BtTroubleshootingContract.Presenter.class).to(BtTroubleshootingPresenter.class);

        bind(CardReaderPaymentFlowController.class).singletonInScope();

        bind(ReceiptsService.class).toProviderInstance(new ObjectProvider<ReceiptsAPI>() {

            @Override
            public ReceiptsAPI get() {
                // Not scoped, so every request builds a new ReceiptsAPI with the access token and
                // merchant code that are current at that moment.
                return initReceiptsApi();
            }
        });

        // permission manager
        bind(PermissionSettings.class).to(AppPermissionSettings.class);
        // The permission manager is shared within the scope, while AppPermissionSettings is
        // created for each request.
        bind(PermissionUtils.class).to(PermissionManager.class).singletonInScope();
        bind(PermissionDialogHelper.class).singletonInScope();
        bind(AutoReceiptFeatureFlag.class).singletonInScope();
        bind(SendSmsReceiptPresenter.class).toProviderInstance(new ObjectProvider<SendSmsReceiptPresenter>() {
            @Override
            public SendSmsReceiptPresenter get() {
                // A new presenter is built for each request, and each gets the IdentityModel found
                // through ReaderModuleCoreState at that time.
                IdentityModel identityModel = ReaderModuleCoreState.Instance().get(IdentityModel.class);

                return new SendSmsReceiptPresenter(identityModel);
            }
        });

        bind(LoginFlowPythiaTracking.class).singletonInScope();
        bind(RegisterSerialNumberTracking.class).singletonInScope();
        // The login-state and token-check bindings are unscoped, so each injection produces a new
        // helper.
        bind(LoginStateProvider.class).to(UserLoginStateProvider.class);
        bind(AccessTokenChecker.class).to(AccessTokenHelper.class);


        // createDeviceInformation runs once, on the first request, and the result is kept for the
        // scope. It needs IdentityModel to already hold a device UUID.
        bind(DeviceInformation.class).toProviderInstance(() -> createDeviceInformation(context)).providesSingletonInScope();
        bind(TipOnCardReaderHelper.class).singletonInScope();
        // The constructor reference serves as the provider, so one OrderModel is created on first
        // request and then reused.
        bind(OrderModel.class).toProviderInstance(OrderModel::new).providesSingletonInScope();

    }

    private LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Public and static so it can be called from outside the module. It needs an IdentityModel
     * that can be resolved and has a non-null device UUID, whose string form is passed to
     * DeviceInformation.create along with the context.
     */
    public static DeviceInformation createDeviceInformation(Context context) {
        IdentityModel identityModel = ReaderModuleCoreState.Instance().get(IdentityModel.class);

        return DeviceInformation.create(context, identityModel.getDeviceUUID().toString());
    }

    /**
     * Builds the receipts client from identity state read at call time: the current access token,
     * the receipts URL from ReaderModuleCoreState and the merchant code. A token provider is
     * passed only when the identity auth login flag is enabled, and null otherwise.
     * DeviceInformation and OkHttpClient are fetched the same way and passed to the builder.
     */
    private ReceiptsAPI initReceiptsApi() {
        IdentityModel identityModel = ReaderModuleCoreState.Instance().get(IdentityModel.class);
        TokenProvider tokenProvider = ReaderModuleCoreState.Instance().get(TokenProvider.class);
        IdentityAuthLoginFeatureFlag identityAuthLoginFeatureFlag = ReaderModuleCoreState.Instance().get(IdentityAuthLoginFeatureFlag.class);
        Configuration configuration = new Configuration(
                identityModel.getAccessToken(),
                ReaderModuleCoreState.getReceiptsUrl(),
                identityModel.getMerchantCode(),
                identityAuthLoginFeatureFlag.isEnabled() ? tokenProvider : null);
        DeviceInformation deviceInformation = ReaderModuleCoreState.Instance().get(DeviceInformation.class);
        OkHttpClient okHttpClient = ReaderModuleCoreState.Instance().get(OkHttpClient.class);

        return new ReceiptsAPI.Builder(configuration, deviceInformation, okHttpClient)
                .build();
    }

}
