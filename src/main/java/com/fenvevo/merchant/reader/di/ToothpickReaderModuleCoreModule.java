package com.fenvevo.merchant.reader.di;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.location.LocationManager;

import com.bugsnag.android.n_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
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

import config.Module;

import http.OkHttpClient;

import imagedecode.ImageDecoder;
import imagedisk.FileDiskCache;
import imageloader.ConfigurationFactory;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfiguration;
import imageloader.ImageOptions;
import imagememory.MemoryCache;
import imagenaming.CacheFileNameGenerator;
import imagequeue.TaskProcessingType;

import provider.ObjectProvider;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Module that provides the core dependencies for reader features
 */

public class ToothpickReaderModuleCoreModule extends Module {

    /**
     * All bindings are registered in this constructor. Providers that read from
     * ReaderModuleCoreState resolve other bindings only when they are asked for, so the order of
     * registration here does not matter to them.
     */
    public ToothpickReaderModuleCoreModule(final Context context) {

        bind(OkHttpClient.class).d(new ObjectProvider<OkHttpClient>() {
            @Override
            public OkHttpClient get() {
                // If the factory throws either checked exception, the trace is printed and this
                // provider yields null instead of a client.
                try {
                    return SSLOkHttpClientFactory.get(context);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).a();

        // The system LocationManager is looked up once, when the module is built, and that same
        // object is bound.
        bind(LocationManager.class).c(getLocationManager(context));

        bind(LocationServicesHealthTracker.class).a();
        bind(CancelConsentUnauthenticatedUseCase.class).a();

        /* Bind location manager */
        if (LocationHelper.hasGoogleLocationServicesAPI()) {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            if (api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                 bind(FusedLocationProviderClient.class).c(LocationServices.getFusedLocationProviderClient(context));
                 bind(SettingsClient.class).c(LocationServices.getSettingsClient(context));
                 bind(com.fenvevo.base.common.location.LocationManager.class).b(GoogleLocationServicesManager.class).a();
            } else {
                 bind(com.fenvevo.base.common.location.LocationManager.class).b(AndroidLocationManager.class).a();
            }
        } else {
            bind(com.fenvevo.base.common.location.LocationManager.class).b(AndroidLocationManager.class).a();
        }



        bind(ImageLoader.class).d(new ObjectProvider<ImageLoader>() {
            @Override
            public ImageLoader get() {
                // lazily creates the shared loader instance
                if (ImageLoader.d == null) {
                    synchronized (ImageLoader.class) {
                        if (ImageLoader.d == null) {
                            ImageLoader.d = new ImageLoader();
                        }
                    }
                }
                // If this shared loader already holds a value there, it is returned as it is. The
                // configuration below is then built only the first time.
                ImageLoader imageLoader = ImageLoader.d;
                if (imageLoader.a != null) {
                    return imageLoader;
                }
                ImageOptions.Builder displayImageOptions = new ImageOptions.Builder();
                displayImageOptions.h = true;
                displayImageOptions.i = true;

                ImageOptions defaultImageConfiguration = new ImageOptions(displayImageOptions);

                ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder();
                // The builder fields are reset one by one before being filled. Those left null get
                // a default in the block that follows.
                builder.b = null;
                builder.c = null;
                builder.d = false;
                builder.e = false;
                TaskProcessingType processingType = ImageLoaderConfiguration.Builder.DEFAULT_TASK_PROCESSING_TYPE;
                builder.f = processingType;
                builder.g = null;
                builder.h = null;
                builder.i = null;
                builder.j = null;
                builder.l = null;
                Context applicationContext = context.getApplicationContext();
                builder.a = applicationContext;
                builder.l = defaultImageConfiguration;
                // Image downloads go through the module's bound OkHttpClient. This provider
                // therefore resolves that client binding on its first use.
                OkHttpClient okHttpClient = ReaderModuleCoreState.Instance().get(OkHttpClient.class);
                builder.j = new OkHttpImageDownloader(context, okHttpClient);

                // fill every part that is still unset with a default
                if (builder.b == null) {
                    // Both pools are created from the same arguments and the same processing type.
                    // A flag is set only when a pool was already supplied.
                    builder.b = ConfigurationFactory.a(3, 3, processingType);
                } else {
                    builder.d = true;
                }
                if (builder.c == null) {
                    builder.c = ConfigurationFactory.a(3, 3, processingType);
                } else {
                    builder.e = true;
                }
                if (builder.h == null) {
                    if (builder.i == null) {
                        builder.i = new CacheFileNameGenerator();
                    }
                    CacheFileNameGenerator fileNameGenerator = builder.i;
                    // Images go in a "uil-images" subfolder when it exists or can be created, and
                    // otherwise in the base folder itself.
                    File baseDir = n_2.H(applicationContext, false);
                    File imagesDir = new File(baseDir, "uil-images");
                    File imagesOrBaseDir = imagesDir.exists() || imagesDir.mkdir() ? imagesDir : baseDir;
                    File otherCacheDir = n_2.H(applicationContext, true);
                    builder.h = new FileDiskCache(otherCacheDir, imagesOrBaseDir, fileNameGenerator);
                }
                if (builder.g == null) {
                    ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
                    // Example: a memory class of 256 MB gives 256 * 1048576 / 8 = 33554432 bytes.
                    // Apps flagged for a large heap use the large memory class instead.
                    int memoryClass = activityManager.getMemoryClass();
                    // an eighth of the app's memory class, in bytes
                    int memoryCacheSize = ((applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                            ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
                    builder.g = new MemoryCache(memoryCacheSize);
                }
                // The OkHttp downloader is set above, so this default applies only if that
                // assignment is removed.
                if (builder.j == null) {
                    builder.j = new BaseImageDownloader(applicationContext);
                }
                if (builder.k == null) {
                    builder.k = new ImageDecoder();
                }
                if (builder.l == null) {
                    ImageOptions.Builder fallbackOptions = new ImageOptions.Builder();
                    builder.l = new ImageOptions(fallbackOptions);
                }

                ImageLoaderConfiguration defaultConfiguration = new ImageLoaderConfiguration(builder);
                imageLoader.c(defaultConfiguration);

                return imageLoader;
            }
        }).a();

        bind(EmvCardReaderController.class).b(EmvCardReaderController.class).a();

        // This provider always returns null for rpcManager.
        bind(rpcManager.class).d(new ObjectProvider<rpcManager>() {
            @Override
            public rpcManager get() {
                return null;
            }
        });

        // The manager comes from ReaderCoreManager.getInstance, built with the context of this
        // module.
        bind(ReaderCoreManager.class).d(new ObjectProvider<ReaderCoreManager>() {
            @Override
            public ReaderCoreManager get() {
                return ReaderCoreManager.getInstance(context);
            }
        });

        bind(ReaderPreferencesManager.class).a();
        bind(IdentityPreferencesManager.class).a();


        bind(IdentityModel.class).a();

        bind(ExpiredTokenHandler.class).b(ExpiredTokenCallback.class);
        bind(AffiliateModel.class).a();
        bind(AffiliateHelper.class).b(ReaderAffiliateHelper.class).a();
        bind(ReaderConfigurationModel.class).a();
        bind(CardReaderSetupController.class).b(CardReaderSetupController.class).a();
        bind(CardReaderFirmwareUpdateController.class).b(CardReaderFirmwareUpdateController.class);
        bind(ReaderQualityIndicatorEventHandler.class).b(ReaderQualityIndicatorEventHandler.class).a();

        bind(BtTroubleshootingModel.class).b(BtTroubleshootingModel.class).a();
        bind(CardReaderMetricsHelper.class).b(CardReaderMetricsHelper.class).a();
        bind(BluetoothHelper.class).b(BluetoothHelper.class);
        bind(BluetoothStateChangeHelper.class).b(BluetoothStateChangeHelper.class).a();

        // Every request returns the private "kaching_user_preferences" file of the given context.
        bind(android.content.SharedPreferences.class).d(new ObjectProvider<android.content.SharedPreferences>() {
            @Override
            public SharedPreferences get() {
                return context.getSharedPreferences("kaching_user_preferences", Context.MODE_PRIVATE);
            }
        });

        bind(PaymentController.class).a();

        bind(CardReaderBTSmartDiscoveryController.class).a();

        bind(CardReaderHelper.class).a();

        bind(BtTroubleshootingContract.Presenter.class).b(BtTroubleshootingPresenter.class);

        bind(CardReaderPaymentFlowController.class).a();

        // ReceiptsService is provided by building a ReceiptsAPI.
        bind(ReceiptsService.class).d(new ObjectProvider<ReceiptsAPI>() {

            @Override
            public ReceiptsAPI get() {
                return initReceiptsApi();
            }
        });

        // permission manager
        bind(PermissionSettings.class).b(AppPermissionSettings.class);
        bind(PermissionUtils.class).b(PermissionManager.class).a();
        bind(PermissionDialogHelper.class).a();
        bind(AutoReceiptFeatureFlag.class).a();
        // The presenter is built from the IdentityModel that is bound when the presenter is
        // requested.
        bind(SendSmsReceiptPresenter.class).d(new ObjectProvider<SendSmsReceiptPresenter>() {
            @Override
            public SendSmsReceiptPresenter get() {
                IdentityModel identityModel = ReaderModuleCoreState.Instance().get(IdentityModel.class);

                return new SendSmsReceiptPresenter(identityModel);
            }
        });

        bind(LoginFlowPythiaTracking.class).a();
        bind(RegisterSerialNumberTracking.class).a();
        bind(LoginStateProvider.class).b(UserLoginStateProvider.class);
        bind(AccessTokenChecker.class).b(AccessTokenHelper.class);


        // The device information is built from the IdentityModel's device UUID. That UUID must be
        // non-null by the time this provider runs.
        bind(DeviceInformation.class).d(() -> createDeviceInformation(context)).a();
        bind(TipOnCardReaderHelper.class).a();
        bind(OrderModel.class).d(OrderModel::new).a();

    }

    private LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * This reads the bound IdentityModel. It throws if getDeviceUUID returns null.
     */
    private static DeviceInformation createDeviceInformation(Context context) {
        IdentityModel identityModel = ReaderModuleCoreState.Instance().get(IdentityModel.class);

        return DeviceInformation.create(context, identityModel.getDeviceUUID().toString());
    }

    /**
     * The token provider is passed to the receipts configuration only when the identity auth login
     * flag is on. Otherwise null is passed, and the access token and merchant code come from
     * IdentityModel as they stand at call time.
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
