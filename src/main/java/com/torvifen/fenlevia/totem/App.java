/*
 * Sets up the application process once the superclass has run and the @Inject fields are filled.
 * It publishes the injected managers through their static holders, then prepares currencies,
 * number formats, the database, settings migrations, JSON serializers, the image loader and the
 * wallet client. Later steps read what earlier ones set up: the money format needs
 * CurrencyManager.init, and TalrotixClient takes the static ActivationManager set near the top.
 * Most results go into static fields of other classes such as ReceiptUtils, so the whole process
 * shares them. The settings migrations run on every start and do nothing once their data has been
 * moved.
 */
package com.torvifen.fenlevia.totem;

import coil.Coil;
import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.SvgDecoder;

import app.bill.CrashReporter;
import app.bill.ReceiptUtils;
import app.ticket.OrderTicketConfiguration;
import io.reactivex.plugins.RxJavaPlugins;
import application.ComponentApplication;
import app.database.SharedDatabase;
import initializer.PrimaryInitializer;
import initializer.SecondaryInitializer;
import app.feature.state.LanguageText;
import app.feature.state.LanguageTextMapper;
import talrotix.TalrotixClient;
import payment.ExternalPaymentClient;
import app.serialization.AdditionalCurrencyJsonSerializer;
import app.serialization.AppPromoJsonSerializer;
import app.serialization.CNQrJsonSerializer;
import app.serialization.DateJsonSerializer;
import app.serialization.SyncErrorResponseJsonSerializer;
import app.serialization.SyncResponseJsonSerializer;
import service.AuthenticationHolder;
import service.ServiceApi;
import service.ServiceApiHolder;
import app.helpers.ResourceUtils;

import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencyImpl;
import com.torvifen.fenlevia.bl.documents.entity.BillDocumentSettings;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.AppPromoImpl;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncErrorResponseImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncResponseImpl;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.AppConfigManager;
import com.torvifen.fenlevia.manager.AuthenticationManager;
import com.torvifen.fenlevia.manager.BillDocumentSettingsManager;
import com.torvifen.fenlevia.manager.CurrencyManager;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;
import com.torvifen.fenlevia.manager.DispatchingCallback;
import com.torvifen.fenlevia.manager.SalesModeManager;
import com.torvifen.fenlevia.qr.entity.impl.CNQrImpl;
import com.torvifen.fenlevia.self.commons.manager.LayoutManager;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import com.torvifen.fenlevia.sync.bl.SyncStatusManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.daltelin.framework.serialization.JSONSerializer;

import com.google.common.base.Optional;

public class App extends HiltApp implements ComponentApplication {

    @Inject
    ActivationManager activationManager;
    @Inject
    ExternalPaymentClient externalPaymentBackend;
    @Inject
    ClockManager clockManager;
    @Inject
    SyncStatusManager syncStatusManager;
    @Inject
    StorageManager storageManager;
    @Inject
    ServiceApi fenleviaAppBackend;
    @Inject
    CurrentOperatorManager currentOperatorManager;
    @Inject
    LayoutRepository settingsRepository;
    @Inject
    AuthenticationManager authenticationManager;
    @Inject
    @Named("fenleviaServiceDomain")
    String address;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Hands the injected LayoutRepository to ComponentApplication callers; it is null until
     * injection has run.
     */
    @Override
    public final LayoutRepository getSettingsRepository() {
        return settingsRepository;
    }

    @Override
    public final void onCreate() {
        // The injected fields are read only after this call.
        super.onCreate();

        CrashReporter.getInstance(getApplicationContext()).installHandler();
        RxJavaPlugins.setErrorHandler(new DispatchingCallback(14));

        ResourceUtils.init(getResources(), this);
        // Each setInstance publishes the injected object, so code that reaches these managers
        // statically shares it with the dependency graph.
        ClockManager.setInstance(clockManager);

        StorageManager.setInstance(storageManager);
        ActivationManager.setInstance(activationManager);

        // Ignored if an instance already exists; ApplicationModule builds this object through
        // SyncStatusManager.init, so the static field normally holds it already.
        SyncStatusManager.setInstance(syncStatusManager);

        //Inizializzo il manager degli operatori
        CurrentOperatorManager.setInstance(currentOperatorManager);

        //Inizializzo il manager delle valute
        CurrencyManager.init();

        AppConfigManager.init(this);

        SalesModeManager.initialize(this);

        BillDocumentSettingsManager.initialize(this);

        ServiceApiHolder.register(fenleviaAppBackend);

        AuthenticationHolder.initialize(externalPaymentBackend, authenticationManager, address);

        StorageHandle.init(this, new DispatchingCallback(15));

        // Needs CurrencyManager.init above; the currency's decimal count sets the money format
        // below.
        final Currency ufficialCurrency = CurrencyManager.getInstance().getCurrency();

        ReceiptUtils.decimalPrecision = ufficialCurrency.getNumberOfDecimals();

        //imposta il formato di default delle quantit
        String formatQuantity = "#.";
        // One '#' per quantity place; with three places the pattern is #.###, so 0.25 prints as
        // .25 and 2.0 as 2, because '#' drops a leading zero and trailing fraction zeros.
        for (int i = 0; i < ReceiptUtils.DECIMAL_PRECISION_QUANTITY; i++) {
            formatQuantity += "#";
        }
        // English symbols with an explicit dot keep every format below the same on any device
        // locale, so 2.5 never prints as 2,5.
        DecimalFormatSymbols symbol1 = new DecimalFormatSymbols(Locale.ENGLISH);
        symbol1.setDecimalSeparator('.');
        ReceiptUtils.quantityFormat = new DecimalFormat(formatQuantity, symbol1);


        //imposta il formato di default delle percentuali
        String formatPercent = "#.";
        for (int i = 0; i < 2; i++) {
            formatPercent += "#";
        }
        // Always #.##, so percentages keep at most two places: 12.5 prints as 12.5 and 10.0 as 10.
        ReceiptUtils.percentFormat = new DecimalFormat(formatPercent, symbol1);

        //imposta il formato di default dei prezzi
        String formatMoney = "0.";
        // Zeros force every place to print: with two decimals the pattern is 0.00 and 3.5 prints
        // as 3.50, or 1234.5 as 1234.50 with no grouping separator.
        for (int i = 0; i < ReceiptUtils.decimalPrecision; i++) {
            formatMoney += "0";
        }
        ReceiptUtils.moneyFormat = new DecimalFormat(formatMoney, symbol1);
        ReceiptUtils.moneyFormat.setMinimumFractionDigits(ReceiptUtils.decimalPrecision);
        ReceiptUtils.moneyFormat.setGroupingUsed(false);
        // With zero decimals the pattern is 0. and would print 7 as 7.; this call drops that
        // trailing point.
        ReceiptUtils.moneyFormat.setDecimalSeparatorAlwaysShown(false);

        DocumentNumbering emptyNumbering = new DocumentNumberingImpl();
        emptyNumbering.setId("documentNumberingEmpty");
        // A static numbering with a fixed id and a prefix from a string resource, built again on
        // every start.
        ReceiptUtils.documentNumbering = new DocumentNumberingImpl();
        ReceiptUtils.documentNumbering.setId("documentNumberingNew");
        ReceiptUtils.documentNumbering.setPrefix(getString(R.string.dialog_select_suffix_prefix_new_numbering));

        SharedDatabase.initializeInstance(this, new ConfigLoader(this));
        LanguageTextMapper languageTextMapper = LanguageTextMapper.INSTANCE;

        LayoutManager layoutManager = new LayoutManager(this);

        //Aggiorno il nome della voce personalizzazione, creandone la traduzione in italiano
        Optional<String> customizeDishLabel = layoutManager.getCustomizeDishLabel();
        // Runs only while the old single value still exists; the clear calls below then remove it,
        // so later starts skip this step.
        if (customizeDishLabel.isPresent()) {
            ArrayList<LanguageText> results = new ArrayList<>();
            results.add(new LanguageText("it", customizeDishLabel.get()));
            layoutManager.setCustomizeDishLabels(results);
        }

        //Aggiorno l'id del menu ristorazione, creandone la traduzione in italiano
        Optional<String> restaurantMenuId = layoutManager.getRestaurantMenuId();
        if (restaurantMenuId.isPresent()) {
            ArrayList<LanguageText> results = new ArrayList<>();
            results.add(new LanguageText("it", restaurantMenuId.get()));
            layoutManager.setRestaurantMenus(results);
        }

        // Must stay after both reads above, or the values would be gone before they were copied.
        layoutManager.clearCustomizeDishLabel();
        layoutManager.clearRestaurantMenuId();

        AppConfigManager configManager = AppConfigManager.getInstance();

        // Marks changes to the first two flags so that all three are saved with at most one
        // updateConfiguration call.
        boolean editingForce = false;
        OrderTicketConfiguration ticketConfiguration = configManager.orderTicketConfiguration;
        if (!ticketConfiguration.tallonWithReceipt) {
            ticketConfiguration.tallonWithReceipt = true;
            editingForce = true;
        }

        if (ticketConfiguration.copyOrderItemNoteOnDocument == false) {
            ticketConfiguration.copyOrderItemNoteOnDocument = true;
            editingForce = true;
        }

        // If only printRistoNote was false, it is set and saved here; if only another flag was
        // false, the else branch saves it through editingForce; if all were true, nothing is
        // written. All changes sit on one object, so a single save covers them.
        if (ticketConfiguration.printRistoNote == false) {
            ticketConfiguration.printRistoNote = true;
            configManager.updateConfiguration(ticketConfiguration);
        } else {
            if (editingForce) {
                configManager.updateConfiguration(ticketConfiguration);
            }
        }

        // Registers custom serializers for six types on the object from
        // JSONSerializer.getInstance; every one except the Date serializer is also handed a
        // JSONSerializer from getInstance, through a field or its constructor.
        JSONSerializer jsonSerializerFramework = JSONSerializer.getInstance();
        JSONSerializer jsonSerializer = JSONSerializer.getInstance();
        AdditionalCurrencyJsonSerializer additionalCurrencyJsonSerializer = new AdditionalCurrencyJsonSerializer();
        additionalCurrencyJsonSerializer.serializer = jsonSerializer;
        jsonSerializerFramework.setSerializer(AdditionalCurrencyImpl.class, additionalCurrencyJsonSerializer);

        jsonSerializerFramework = JSONSerializer.getInstance();
        jsonSerializer = JSONSerializer.getInstance();
        SyncResponseJsonSerializer syncResponseJsonSerializer = new SyncResponseJsonSerializer();
        syncResponseJsonSerializer.serializer = jsonSerializer;
        jsonSerializerFramework.setSerializer(SyncResponseImpl.class, syncResponseJsonSerializer);

        jsonSerializerFramework = JSONSerializer.getInstance();
        jsonSerializer = JSONSerializer.getInstance();
        SyncErrorResponseJsonSerializer syncErrorResponseJsonSerializer = new SyncErrorResponseJsonSerializer();
        syncErrorResponseJsonSerializer.serializer = jsonSerializer;
        jsonSerializerFramework.setSerializer(SyncErrorResponseImpl.class, syncErrorResponseJsonSerializer);

        jsonSerializerFramework = JSONSerializer.getInstance();
        jsonSerializer = JSONSerializer.getInstance();
        AppPromoJsonSerializer appPromoJsonSerializer = new AppPromoJsonSerializer(jsonSerializer);
        jsonSerializerFramework.setSerializer(AppPromoImpl.class, appPromoJsonSerializer);

        jsonSerializerFramework = JSONSerializer.getInstance();
        jsonSerializer = JSONSerializer.getInstance();
        CNQrJsonSerializer cnQrJsonSerializer = new CNQrJsonSerializer(jsonSerializer);
        jsonSerializerFramework.setSerializer(CNQrImpl.class, cnQrJsonSerializer);

        jsonSerializerFramework = JSONSerializer.getInstance();
        DateJsonSerializer dateJsonSerializer = new DateJsonSerializer();
        jsonSerializerFramework.setSerializer(Date.class, dateJsonSerializer);

        BillDocumentSettings billDocumentSettings = BillDocumentSettingsManager.getInstance().getSettings();
        // Copies the printer from the receipt document settings only when the bill settings have
        // none and the receipt settings do; otherwise nothing is saved.
        if (billDocumentSettings.getIdPrinter() == null) {
            DocumentSettings documentSettings = StorageHandle.getInstance().loadReceiptDocumentSettings();
            if (documentSettings.getIdPrinter() != null) {
                billDocumentSettings.setIdPrinter(documentSettings.getIdPrinter());
                BillDocumentSettingsManager.getInstance().saveSettings(billDocumentSettings);
            }
        }

        // builds the shared loader: one extra factory in its components and two lazily created parts
        ImageLoader.Builder loaderBuilder = new ImageLoader.Builder(this);
        ComponentRegistry.Builder componentsBuilder = new ComponentRegistry.Builder();
        // Adds SVG decoding; false tells the factory not to take the view's bounds as the image's
        // intrinsic size.
        SvgDecoder.Factory factory = new SvgDecoder.Factory(false);
        componentsBuilder.add(factory);
        loaderBuilder.components(componentsBuilder.build());
        loaderBuilder.memoryCache(new PrimaryInitializer(this));
        loaderBuilder.diskCache(new SecondaryInitializer(this));
        // Installs the loader for the whole process, so Coil image requests anywhere in the app
        // use these components and caches.
        Coil.setImageLoader(loaderBuilder.build());

        AuthenticationManager.init(this);
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        // Must follow AuthenticationManager.init, since getInstance is read right after it. The
        // system property fenlevia.wallet.address overrides the wallet server's address.
        TalrotixClient.initialize(System.getProperty("fenlevia.wallet.address", getString(R.string.ts_wallet_address)),
                authenticationManager, ActivationManager.getInstance());
    }
}
