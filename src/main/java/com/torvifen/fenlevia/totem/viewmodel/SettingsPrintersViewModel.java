/*
 * Gives the settings screen printer persistence and listing. savePrinter, storePrinter and
 * deletePrinter call the StorageHandle singleton directly on the calling thread.
 * loadPrintersWithDescription queries the injected PrinterRepository and delivers its result to a
 * new LiveData on the main thread. Those subscriptions are gathered in disposables and released,
 * together with the repository receiver, in onCleared.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.totem.repository.PrinterRepository;

import java.util.List;

import javax.inject.Inject;

import query.SortOrder;
import app.reconciliation.SyncServiceException;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingsPrintersViewModel extends ViewModel {

    @Inject
    PrinterRepository mPrinterRepository;

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public SettingsPrintersViewModel() {

    }

    /**
     * Save printer with department and payment printer maps
     */
    public final void savePrinter(Printer source, List<DepartmentPrinterMap> departmentPrinterMaps, List<DaltaVel> paymentPrinterMaps) {
        // A SyncServiceException is caught and only printed, so the method returns normally
        // whether or not the save succeeded.
        try {
            StorageHandle.getInstance().savePrinter(source, departmentPrinterMaps, paymentPrinterMaps);
        } catch (SyncServiceException e) {
            e.printStackTrace();
        }
    }

    public final void deletePrinter(Printer source) {
        try {
            StorageHandle.getInstance().deletePrinter(source);
        } catch (SyncServiceException e) {
            e.printStackTrace();
        }
    }

    /**
     * Load all live printers sorted by description
     * @return LiveData that contains list of printer
     */
    public final MutableLiveData<List<Printer>> loadPrintersWithDescription() {
        MutableLiveData<List<Printer>> result = new MutableLiveData<>();
        PrinterFilterImpl filter = new PrinterFilterImpl();
        filter.live = Boolean.TRUE;
        SortOrder sortOrder = new SortOrder();
        sortOrder.put("description", "1");
        // The repository result is moved to the main thread because MutableLiveData.setValue must
        // be called there.
        Disposable s = mPrinterRepository.findPrinters(filter, sortOrder).observeOn(AndroidSchedulers.mainThread()).subscribe(result::setValue);
        // Kept so onCleared can cancel the query if the ViewModel is cleared before it emits.
        disposables.add(s);
        return result;
    }

    /**
     * Store a printer with its department and payment printer maps.
     */
    public final void storePrinter(Printer printer, List<DepartmentPrinterMap> departmentPrinterMapList, List<DaltaVel> daltaVelList) {
        try {
            // Same storage call and exception handling as savePrinter.
            StorageHandle.getInstance().savePrinter(printer, departmentPrinterMapList, daltaVelList);
        } catch (SyncServiceException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing first stops any further setValue on LiveData whose owner is gone; the
        // repository receiver is released afterwards.
        disposables.dispose();
        mPrinterRepository.unregisterReceiver();
    }
}
