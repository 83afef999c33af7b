package com.torvifen.fenlevia.totem.viewmodel;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.PrinterModelDescription;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;
import com.torvifen.fenlevia.totem.repository.PrinterConfigBuilderRepository;
import com.torvifen.fenlevia.totem.repository.PrinterRepository;

import com.google.common.collect.Iterables;
import printers.PrinterInfo;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import query.SortOrder;
import io.reactivex.subjects.BehaviorSubject;
import app.helpers.LicenseUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import io.reactivex.disposables.Disposable;
import com.google.common.base.Optional;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingsPrinterViewModel extends ViewModel {

    @Inject
    PrinterRepository mPrinterRepository;
    @Inject
    PrinterConfigBuilderRepository mPrinterConfigBuilderRepository;

    public final CompositeDisposable disposables = new CompositeDisposable();


    @Inject
    public SettingsPrinterViewModel() {

    }

    /**
     * Create an id for a new printer configuration and add in store an element for this id.
     * After call this method the ui have to subscribe the view models's livedata of printer and call one of init methods
     * @return id a string that univocally identify a printer configuration
     */
    public final String createPrinterConfigId() {
        String id = null;
        // Every access to the builders map locks on the repository instance, so the put cannot
        // interleave with a get or remove made from another thread.
        synchronized (mPrinterConfigBuilderRepository) {
            id = LicenseUtils.randomUuid();
            // The subject starts holding an empty optional, so init methods find an entry but the
            // setters reject it until initNewPrinter or initPrinterConfig publishes a printer.
            mPrinterConfigBuilderRepository.builders.put(id, BehaviorSubject.createDefault(Optional.absent()));
        }
        return id;
    }

    /**
     * Create the observer for printer's configuration with id "id", replacing any existing one.
     */
    public final void addConfigObserver(String id) {
        synchronized (mPrinterConfigBuilderRepository) {
            // Putting a new empty subject drops any printer already built for this id;
            // subscriptions made earlier stay on the old subject and get no further values.
            mPrinterConfigBuilderRepository.builders.put(id, BehaviorSubject.createDefault(Optional.absent()));
        }
    }

    /**
     * If observer is created for printer's configuration with id "id", then it is removed
     */
    public final void removeConfigObserver(String id) {
        synchronized (mPrinterConfigBuilderRepository) {
            // Subscriptions already made through getPrinterConfig keep the removed subject and are
            // released only when the disposables are disposed.
            mPrinterConfigBuilderRepository.builders.remove(id);
        }
    }

    /**
     * Get department printer map for a printer
     * @return LiveData to get printer map request response
     */
    public final MutableLiveData<List<DepartmentPrinterMap>> loadDepartmentPrinterMaps(String printerId) {
        MutableLiveData<List<DepartmentPrinterMap>> response = new MutableLiveData<>();
        PrinterRepository.DepartmentPrinterMapsRequest request = new PrinterRepository.DepartmentPrinterMapsRequest();
        request.printerId = printerId;
        request.observer = BehaviorSubject.create();
        // The request is registered in the repository before it runs, so the repository can reach
        // it while it is still in flight.
        mPrinterRepository.departmentMapRequests.add(request);
        // The query runs on the IO scheduler, while the observer below delivers on the main thread
        // because setValue may only be called there.
        Single.create(request).subscribeOn(Schedulers.io()).subscribe(request);
        // Each call adds one more subscription that lives until onCleared, so repeated calls pile
        // up subscriptions for this view model.
        Disposable s = request.observer.observeOn(AndroidSchedulers.mainThread()).subscribe(response::setValue);
        disposables.add(s);
        return response;
    }

    /**
     * Get payment printer map for a printer
     * @return LiveData to get printer map request response
     */
    public final MutableLiveData<List<DaltaVel>> loadPaymentPrinterMaps(String printerId) {
        MutableLiveData<List<DaltaVel>> response = new MutableLiveData<>();
        PrinterRepository.PaymentPrinterMapsRequest request = new PrinterRepository.PaymentPrinterMapsRequest();
        request.printerId = printerId;
        request.observer = BehaviorSubject.create();
        mPrinterRepository.paymentMapRequests.add(request);
        // Same order as loadDepartmentPrinterMaps: register, run on IO, then deliver on the main
        // thread.
        Single.create(request).subscribeOn(Schedulers.io()).subscribe(request);
        Disposable s = request.observer.observeOn(AndroidSchedulers.mainThread()).subscribe(response::setValue);
        disposables.add(s);
        return response;
    }

    /**
     * Get the printer configuration for id "id" that can be edited and saved
     * id is returned by createPrinterConfigId method.
     * To populate the printer must be called one of the methods initNewPrinter, initPrinterConfig
     * @return LiveData containing the printer configuration to edit
     */
    public final MutableLiveData<Optional<PrinterInfo>> getPrinterConfig(String id) {
        MutableLiveData<Optional<PrinterInfo>> result = new MutableLiveData<>();
        BehaviorSubject<Optional<PrinterInfo>> resource;
        synchronized (mPrinterConfigBuilderRepository) {
            // A missing entry means createPrinterConfigId or addConfigObserver was never called
            // for this id, or removeConfigObserver already dropped it.
            resource = mPrinterConfigBuilderRepository.builders.get(id);
            if (resource == null) throw new RuntimeException("can't call getPrinterConfig before create an observer for this id");
        }
        // The subject starts with a default value, so the LiveData gets the empty optional at once
        // and each printer published after it.
        disposables.add(resource.observeOn(AndroidSchedulers.mainThread()).subscribe(result::setValue));
        return result;
    }

    /**
     * Load a printer from id, just to know if it exists
     * @param id of the printer to load
     * @return LiveData that contains list of printers
     * caution!!! if printer is logic deleted the result is empty !!!
     */
    public final MutableLiveData<List<Printer>> loadPrinter(String id) {
        MutableLiveData<List<Printer>> result = new MutableLiveData<>();
        PrinterFilterImpl filter = new PrinterFilterImpl();
        // Filtering on a single id with live set to true gives an empty list both for an unknown
        // id and for a printer marked as not live.
        filter.id = new String[]{id};
        filter.live = Boolean.TRUE;
        // A null sort order is passed since at most one printer is expected.
        SortOrder sortOrder = null;
        Disposable s = mPrinterRepository.findPrinters(filter, sortOrder).observeOn(AndroidSchedulers.mainThread()).subscribe(result::setValue);
        disposables.add(s);
        return result;
    }

    /**
     * Load all printers
     * @return LiveData that contains the loaded list
     */
    public final MutableLiveData<List<PrinterModelDescription>> loadAllPrinters() {
        MutableLiveData<List<PrinterModelDescription>> result = new MutableLiveData<>();
        Disposable s = mPrinterRepository.findPrinterModels().observeOn(AndroidSchedulers.mainThread()).subscribe(result::setValue);
        disposables.add(s);
        return result;
    }

    /**
     * Load the usb devices visible from the given context
     * @return LiveData that contains list of usb devices
     */
    public final MutableLiveData<List<UsbDevice>> loadUsbDevices(Context context) {
        MutableLiveData<List<UsbDevice>> response = new MutableLiveData<>();
        PrinterRepository.UsbDevicesRequest request = new PrinterRepository.UsbDevicesRequest();
        request.observer = BehaviorSubject.create();
        // The context goes to the repository with the request; onCleared calls unregisterReceiver
        // on the repository.
        request.context = context;
        mPrinterRepository.usbDeviceRequests.add(request);
        Single.create(request).subscribeOn(Schedulers.io()).subscribe(request);
        Disposable s = request.observer.observeOn(AndroidSchedulers.mainThread()).subscribe(response::setValue);
        disposables.add(s);
        return response;
    }

    /**
     * Init department printer maps of a printer from id "id"
     * id is returned by createPrinterConfigId method.
     * A printer must be initialized for this id before
     */
    public final void initDepartmentPrinterMaps(String id, List<DepartmentPrinterMap> departmentPrinterMaps) {
        synchronized (mPrinterConfigBuilderRepository) {
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            // Fails both when no entry exists and when the entry still holds the empty optional
            // from createPrinterConfigId.
            if (resource == null || !resource.getValue().isPresent()) throw new RuntimeException("can't call initDepartmentPrinterMapToPrinter before create a printer for this id");
            PrinterInfo printer = resource.getValue().get();
            // The check compares references, not contents, so passing the same list again emits
            // nothing, while an equal but different list is stored and emitted.
            if (printer.departmentPrinterMaps != departmentPrinterMaps) {
                printer.departmentPrinterMaps = departmentPrinterMaps;
                // The same PrinterInfo instance is changed in place and emitted again, so
                // observers get the same object each time with new contents.
                resource.onNext(Optional.of(printer));
            }
        }
    }

    /**
     * Init payment printer maps of a printer from id "id"
     * id is returned by createPrinterConfigId method.
     * A printer must be initialized for this id before
     */
    public final void initPaymentPrinterMaps(String id, List<DaltaVel> paymentPrinterMaps) {
        synchronized (mPrinterConfigBuilderRepository) {
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            if (resource == null || !resource.getValue().isPresent()) throw new RuntimeException("can't call initDaltaVelToPrinter before create a printer for this id");
            PrinterInfo printer = resource.getValue().get();
            // Reference comparison, as in initDepartmentPrinterMaps.
            if (printer.paymentPrinterMaps != paymentPrinterMaps) {
                printer.paymentPrinterMaps = paymentPrinterMaps;
                resource.onNext(Optional.of(printer));
            }
        }
    }

    /**
     * Init a new object printer with live true and last update now
     * id is returned by createPrinterConfigId method.
     * An observer must exist for this id.
     */
    public final void initNewPrinter(String id) {
        synchronized (mPrinterConfigBuilderRepository) {
            // The printer gets the config id as its own id, so a new printer and its builder entry
            // share one identifier.
            Printer printer = (Printer) (new PrinterImpl())
                    .setLive(true)
                    .setLastUpdate(new Date())
                    .setId(id);
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            if (resource == null) throw new RuntimeException("can't call initPrinterConfig before create an observer for this id");
            // Publishing a printer here is what enables the setters, which throw while the subject
            // holds only the empty optional.
            resource.onNext(Optional.of(new PrinterInfo(printer)));
        }
    }

    /**
     * Init a object printer (a copy of) from id "id"
     * id is returned by createPrinterConfigId method.
     */
    public final void initPrinterConfig(Printer source, String id) {
        synchronized (mPrinterConfigBuilderRepository) {
            // The copy is made before the lookup, so it is built even when the lookup then throws;
            // edits act on the copy and leave source untouched.
            PrinterInfo printerInfo = PrinterConfigBuilderRepository.copyPrinter(source);
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            if (resource == null) throw new RuntimeException("can't call initPrinterConfig before create an observer for this id");
            resource.onNext(Optional.of(printerInfo));
        }
    }

    /**
     * Reset department printer maps to printer with id "id"
     * id is returned by createPrinterConfigId method.
     */
    public final void resetDepartmentPrinterMaps(String id) {
        synchronized (mPrinterConfigBuilderRepository) {
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            if (resource == null || !resource.getValue().isPresent()) throw new RuntimeException("can't call resetDepartmentPrinterMapToPrinter before create a printer for this id");
            PrinterInfo printer = resource.getValue().get();
            // Nothing is emitted when the maps are already null, so observers see no repeat value.
            if (printer.departmentPrinterMaps != null) {
                printer.departmentPrinterMaps = null;
                resource.onNext(Optional.of(printer));
            }
        }
    }

    /**
     * Reset payment printer maps to printer with id "id"
     * id is returned by createPrinterConfigId method.
     */
    public final void resetPaymentPrinterMaps(String id) {
        synchronized (mPrinterConfigBuilderRepository) {
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            if (resource == null || !resource.getValue().isPresent()) throw new RuntimeException("can't call resetDaltaVelToPrinter before create a printer for this id");
            PrinterInfo printer = resource.getValue().get();
            if (printer.paymentPrinterMaps != null) {
                printer.paymentPrinterMaps = null;
                resource.onNext(Optional.of(printer));
            }
        }
    }

    /**
     * Set the value of a payment printer map for printer with id "id"
     * id is returned by createPrinterConfigId method.
     */
    public final void setDaltaVelValue(String id, String paymentMapId, String value) {
        synchronized (mPrinterConfigBuilderRepository) {
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            if (resource == null || !resource.getValue().isPresent()) throw new RuntimeException("can't call setDaltaVelValue before create a printer for this id");
            PrinterInfo printer = resource.getValue().get();
            List<DaltaVel> list = printer.paymentPrinterMaps;
            // A null list is treated the same as an unknown map id.
            if (list == null) throw new RuntimeException("invalid payment printer map id");
            Optional<DaltaVel> mapResource = Iterables.tryFind(list, map -> paymentMapId.equals(map.getId()));
            if (!mapResource.isPresent()) throw new RuntimeException("invalid payment printer map id");
            DaltaVel daltaVel = mapResource.get();
            // A null current value always counts as a change, so setting null on a null value
            // still emits; a null value into a non-null one also counts as a change.
            if (daltaVel.getValue() == null || !daltaVel.getValue().equals(value)) {
                daltaVel.setValue(value);
                // Clearing the clock on every change to the value.
                daltaVel.setClock(null);
                resource.onNext(Optional.of(printer));
            }
        }
    }

    /**
     * Set the value of a department printer map for printer with id "id"
     * id is returned by createPrinterConfigId method.
     */
    public final void setDepartmentPrinterMapValue(String id, String departmentMapId, String value) {
        synchronized (mPrinterConfigBuilderRepository) {
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            // Same rules as setDaltaVelValue, applied to the department maps.
            if (resource == null || !resource.getValue().isPresent()) throw new RuntimeException("can't call setDepartmentPrinterMapValue before create a printer for this id");
            PrinterInfo printer = resource.getValue().get();
            List<DepartmentPrinterMap> list = printer.departmentPrinterMaps;
            if (list == null) throw new RuntimeException("invalid department printer map id");
            Optional<DepartmentPrinterMap> mapResource = Iterables.tryFind(list, map -> departmentMapId.equals(map.getId()));
            if (!mapResource.isPresent()) throw new RuntimeException("invalid department printer map id");
            DepartmentPrinterMap departmentPrinterMap = mapResource.get();
            if (departmentPrinterMap.getValue() == null || !departmentPrinterMap.getValue().equals(value)) {
                departmentPrinterMap.setValue(value);
                departmentPrinterMap.setClock(null);
                resource.onNext(Optional.of(printer));
            }
        }
    }

    /**
     * Set model for printer with id "id"
     * id is returned by createPrinterConfigId method.
     */
    public final void setModel(String id, PrinterModel model) {
        synchronized (mPrinterConfigBuilderRepository) {
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            if (resource == null || !resource.getValue().isPresent()) throw new RuntimeException("can't call setModel before create a printer for this id");
            PrinterInfo printer = resource.getValue().get();
            // Null-aware inequality check: emits only when the model really changes, including
            // changes from or to null.
            if (printer.printer.getModel() == null && (model != null) || printer.printer.getModel() != null && !printer.printer.getModel().equals(model)) {
                printer.printer.setModel(model);
                // A change of model throws away the stored config, so a config set for the
                // previous model is not carried over.
                printer.printer.setConfig(null);
                resource.onNext(Optional.of(printer));
            }
        }
    }

    /**
     * Set description for printer with id "id"
     * id is returned by createPrinterConfigId method.
     */
    public final void setDescription(String id, String description) {
        synchronized (mPrinterConfigBuilderRepository) {
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            if (resource == null || !resource.getValue().isPresent()) throw new RuntimeException("can't call setDescription before create a printer for this id");
            PrinterInfo printer = resource.getValue().get();
            // A null current description always counts as a change, so setting null on null emits
            // again, unlike setModel and setConfig.
            if (printer.printer.getDescription() == null || !printer.printer.getDescription().equals(description)) {
                printer.printer.setDescription(description);
                resource.onNext(Optional.of(printer));
            }
        }
    }

    /**
     * Set config for printer with id "id"
     * id is returned by createPrinterConfigId method.
     */
    public final void setConfig(String id, String config) {
        synchronized (mPrinterConfigBuilderRepository) {
            BehaviorSubject<Optional<PrinterInfo>> resource = mPrinterConfigBuilderRepository.builders.get(id);
            if (resource == null || !resource.getValue().isPresent()) throw new RuntimeException("can't call setConfig before create a printer for this id");
            PrinterInfo printer = resource.getValue().get();
            // Null-aware inequality check as in setModel; the model is left unchanged.
            if (printer.printer.getConfig() == null && (config != null) || printer.printer.getConfig() != null && !printer.printer.getConfig().equals(config)) {
                printer.printer.setConfig(config);
                resource.onNext(Optional.of(printer));
            }
        }
    }


    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposes every subscription made by the load methods and by getPrinterConfig before
        // unregistering the repository receiver.
        disposables.dispose();
        mPrinterRepository.unregisterReceiver();
    }
}
