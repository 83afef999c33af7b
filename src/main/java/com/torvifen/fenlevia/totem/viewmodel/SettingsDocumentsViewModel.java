/*
 * Backs the document settings screen by exposing kitchen printers, receipt document settings and
 * order ticket configuration as LiveData. Each edit is forwarded to the repository that owns that
 * setting. Getters subscribe to repository streams, switch them to the main thread and register
 * each subscription in disposables. Setters write straight through with no validation. onCleared
 * disposes the subscriptions and then releases each repository's receiver or listener.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.totem.repository.OrderTicketConfigurationRepository;
import com.torvifen.fenlevia.totem.repository.PrinterRepository;
import com.torvifen.fenlevia.totem.repository.ReceiptDocumentSettingsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import query.SortOrder;

import javax.inject.Inject;

public class SettingsDocumentsViewModel extends ViewModel {

    // FIELDS

    @Inject
    PrinterRepository mPrinterRepository;

    @Inject
    ReceiptDocumentSettingsRepository mReceiptDocumentSettingsRepository;

    @Inject
    OrderTicketConfigurationRepository mOrderTicketConfigurationRepository;

    /**
     * Holds the getters' subscriptions until onCleared disposes them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    // CONSTRUCTOR

    @Inject
    public SettingsDocumentsViewModel() {
    }

    // CALLS

    public final MutableLiveData getPrinters() {
        MutableLiveData liveData = new MutableLiveData<>();
        PrinterFilterImpl filter = new PrinterFilterImpl();
        // Only printers with the kitchen flag set are listed, sorted on description using the
        // order value "1".
        filter.kitchen = Boolean.TRUE;
        SortOrder sortOrder = new SortOrder();
        sortOrder.put("description", "1");
        // Each call creates a new LiveData, so repeated calls add further subscriptions to
        // disposables.
        io.reactivex.disposables.Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(liveData, 7,
                mPrinterRepository.findPrinters(filter, sortOrder).observeOn(AndroidSchedulers.mainThread()));

        disposables.add(subscription);

        return liveData;
    }

    public final MutableLiveData getReceiptDocumentSettings() {
        MutableLiveData liveData = new MutableLiveData<>();
        io.reactivex.disposables.Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(liveData, 6,
                mReceiptDocumentSettingsRepository.observeSettings().observeOn(AndroidSchedulers.mainThread()));

        disposables.add(subscription);

        return liveData;
    }

    public final MutableLiveData getOrderTicketConfiguration() {
        MutableLiveData liveData = new MutableLiveData<>();
        io.reactivex.disposables.Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(liveData, 8,
                mOrderTicketConfigurationRepository.observeConfig().observeOn(AndroidSchedulers.mainThread()));

        disposables.add(subscription);

        return liveData;
    }



    // DOCUMENT RECEIPT SETTINGS

    public final void setReceiptTemplate(String receiptTemplate) {
        // The template string is stored as the e-receipt type.
        mReceiptDocumentSettingsRepository.setEReceiptType(receiptTemplate);
    }

    public final void setReceiptName(String courtesySentence) {
        // The given text is stored as the courtesy sentence.
        mReceiptDocumentSettingsRepository.setCourtesySentence(courtesySentence);
    }

    public final void setReceiptPrinter(Printer printer) {
        // A null printer clears the receipt printer by storing a null id, rather than
        // dereferencing the printer.
        if (printer != null) {
            mReceiptDocumentSettingsRepository.setIdPrinter(printer.getId());
        } else {
            mReceiptDocumentSettingsRepository.setIdPrinter(null);
        }
    }

    public final void setReceiptOption(boolean option) {
        // The option is stored as the double-copy flag.
        mReceiptDocumentSettingsRepository.setDoubleCopy(option);
    }

    public final void setReceiptEnabled(boolean enabled) {
        // The flag is stored as the setting for printing VAT into the receipt.
        mReceiptDocumentSettingsRepository.setPrintVatIntoReceipt(enabled);
    }

    // ORDER TICKET CONFIGURATION

    public final void setOrderTicketLimit(Integer limit) {
        // Limit, next number and prefix are passed on unchanged, including null Integers; no range
        // check is done here.
        mOrderTicketConfigurationRepository.setMaxNumber(limit);
    }

    public final void setOrderTicketNumber(Integer number) {
        mOrderTicketConfigurationRepository.setNextNumber(number);
    }

    public final void setOrderTicketName(String priceDocumentName) {
        mOrderTicketConfigurationRepository.setPrefix(priceDocumentName);
    }



    // LIFECYCLE

    @Override
    public final void onCleared() {
        super.onCleared();

        // Subscriptions are disposed before the repositories stop listening, so no further updates
        // reach the LiveData while receivers are being released.
        disposables.dispose();

        mPrinterRepository.unregisterReceiver();
        mReceiptDocumentSettingsRepository.stopListening();
        mOrderTicketConfigurationRepository.unregisterReceiver();
    }
}
