/*
 * Loads printer-related data off the main thread and hands each result to the caller through an
 * RxJava BehaviorSubject. The data comes from the shared SQLite database, a fixed model catalogue
 * and the system USB service. Each request object is both the source of a Single, whose subscribe
 * does the work on Schedulers.single(), and that Single's observer, which forwards the Disposable,
 * result or error to its subject. Printer queries are kept in printerRequests and run again
 * whenever a registered local broadcast arrives, so their subjects receive fresh lists over time.
 * findPrinters registers the receiver on first use and unregisterReceiver undoes it. Department
 * and payment mapping requests return one entry per department or payment type and fill gaps with
 * new mappings built in memory.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import app.catalog.DepartmentLoader;
import app.catalog.DepartmentConverter;
import app.catalog.TaxLoader;

import app.dao2.DepartmentSqliteDao;
import app.dao2.TaxSqliteRetriever;

import app.database.SharedDatabase;
import app.database.printer.DepartmentPrinterMapReader;
import app.database.printer.DaltaVelReader;
import app.database.printer.PrinterRetriever;

import service.ServiceException;

import app.helpers.LicenseUtils;

import app.loader.RecordLoader;

import app.fentemex.EntityQueryAdapter;

import query.FieldSelection;
import query.SortOrder;

import query.QueryResult;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.PrinterFilter;
import com.torvifen.fenlevia.bl.printer.entity.PrinterModelDescription;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.DepartmentPrinterMapFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DepartmentPrinterMapImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DaltaVelFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DaltaVelImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterModelDescriptionImpl;
import com.torvifen.fenlevia.manager.DispatchingCallback;
import com.torvifen.fenlevia.totem.R;

import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleEmitter;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PrinterRepository {

    /**
     * Filled by field injection after the empty constructor returns; findPrinters,
     * findPrinterModels and unregisterReceiver read it, so they must not be called before
     * injection has run.
     */
    @Inject
    Application mApplication;

    /**
     * Becomes true only after the receiver is registered with LocalBroadcastManager. findPrinters
     * checks it so the receiver is registered at most once, and unregisterReceiver clears it so a
     * later findPrinters registers it again.
     */
    public boolean registered = false;

    @Inject
    public PrinterRepository() {
    }

    /**
     * A single receiver instance is used for both registration and unregistration;
     * LocalBroadcastManager matches receivers by instance, so unregisterReceiver must pass this
     * same object.
     */
    public final PrinterChangeReceiver receiver = new PrinterChangeReceiver();

    /**
     * Returns a subject that gets the matching printer list now and again after every broadcast
     * the receiver handles while the request is kept. The query runs asynchronously, and because
     * the subject is a BehaviorSubject, a subscriber that arrives after the first result still
     * receives the latest list.
     */
    public final BehaviorSubject<List<Printer>> findPrinters(final PrinterFilterImpl filter, final SortOrder sorting) {
        // Registration happens on the first call, or on the first call after unregisterReceiver;
        // later calls reuse the existing registration.
        if (!this.registered) {
            IntentFilter intentFilter = new IntentFilter();

            intentFilter.addAction("com.torvifen.fenlevia.sync.repository.event.EVENT");
            intentFilter.addAction(PrinterChangeReceiver.ACTION_FIND_PRINTER);

            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, intentFilter);
            registered = true;
        }

        final PrinterFilterRequest request = new PrinterFilterRequest();
        final BehaviorSubject<List<Printer>> result = BehaviorSubject.create();
        request.filter = filter;
        // Pagination is always null for requests built here; only the filter and sorting come from
        // the caller.
        request.pagination = null;
        request.sorting = sorting;
        request.observer = result;
        // The request is kept in printerRequests so the receiver can run it again later. Requests
        // whose observer no longer has any subscriber are dropped first.
        removeUnobservedRequests();
        this.printerRequests.add(request);
        // The request is both the Single's source and its observer. subscribe runs on the shared
        // single-thread scheduler, so this query and every other request started here run one
        // after another, never at the same time. onSuccess then pushes the list with onNext, which
        // leaves the subject open for later re-runs.
        Single.create(request).subscribeOn(Schedulers.single()).subscribe(request);
        return result;
    }

    /**
     * Drops each stored printer request whose subject has no current subscriber, using the
     * iterator's remove so the list can change while it is walked. A request that findPrinters
     * returned but that nobody has subscribed to yet is also dropped if another findPrinters call
     * or a broadcast comes first, and it is then never re-run.
     */
    private void removeUnobservedRequests() {
        final Iterator<PrinterFilterRequest> it = printerRequests.iterator();
        while (it.hasNext()) {
            if (!it.next().observer.hasObservers()) {
                it.remove();
            }
        }
    }

    // Re-runs every registered printer query on each received broadcast.
    private final class PrinterChangeReceiver extends BroadcastReceiver {

        /**
         * A broadcast with this action or with the sync event action is handled the same way,
         * because onReceive never looks at the intent.
         */
        public static final String ACTION_FIND_PRINTER = "com.torvifen.fenlevia.action.PRINTER_CHANGES";

        /**
         * Prunes first, so queries nobody listens to are skipped, then starts a fresh Single for
         * each remaining request with the same filter and sorting and the same subject. Example:
         * with two stored requests, one of whose subjects has lost its last subscriber, only one
         * query runs.
         */
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            removeUnobservedRequests();
            for (final PrinterFilterRequest request : (LinkedList<PrinterFilterRequest>) printerRequests) {
                Single.create(request).subscribeOn(Schedulers.single()).subscribe(request);
            }
        }
    }

    /**
     * Raw list of PrinterFilterRequest objects shared by findPrinters and the receiver; the
     * receiver casts it back to its element type when iterating.
     */
    public final LinkedList printerRequests = new LinkedList<>();

    /**
     * One printer query together with the subject it reports to; filter, sorting and observer must
     * be set before the Single is subscribed.
     */
    public static final class PrinterFilterRequest implements SingleOnSubscribe<List<Printer>>, SingleObserver<Object> {

        public PrinterFilter filter;
        public FieldSelection pagination;
        public SortOrder sorting;
        public Subject<List<Printer>> observer;

        /**
         * Passes the Single's Disposable to the subject; a BehaviorSubject that has already
         * terminated disposes it at once.
         */
        @Override
        public final void onSubscribe(Disposable disposable) {
            this.observer.onSubscribe(disposable);
        }

        /**
         * Any exception thrown in subscribe, including ServiceException, reaches here through
         * Single.create and terminates the subject. A terminated BehaviorSubject ignores later
         * onNext calls, so later re-runs of this request no longer reach its subscribers.
         */
        @Override
        public final void onError(Throwable e) {
            this.observer.onError(e);
        }

        /**
         * Holds the shared database only for the duration of the search. The finally block
         * releases it even when the search throws, so every acquire is paired with a release. The
         * records are copied into a new ArrayList before they are emitted.
         */
        @Override
        public final void subscribe(SingleEmitter emitter) throws ServiceException {
            final SQLiteDatabase db = SharedDatabase.getInstance().acquire();
            try {
                PrinterRetriever retriever = new PrinterRetriever(db);
                QueryResult printers = new EntityQueryAdapter(retriever).searchPrinters(pagination, sorting, filter);
                emitter.onSuccess(new ArrayList<>(printers.getRecords()));
            } finally {
                SharedDatabase.getInstance().release();
            }
        }

        /**
         * Uses onNext rather than onComplete, so the same subject can take further lists when the
         * receiver re-runs this request.
         */
        @Override
        public final void onSuccess(Object result) {
            observer.onNext((List<Printer>) result);
        }
    }

    /**
     * Raw list to which findPrinterModels appends each models request it creates.
     */
    public final LinkedList modelRequests = new LinkedList();

    /**
     * Builds the fixed catalogue of printer models. No database is touched, only string resources
     * from context, which must be set before the Single is subscribed.
     */
    public static final class PrinterModelsRequest implements SingleOnSubscribe<List<PrinterModelDescription>>, SingleObserver<Object> {

        public Application context;
        public Subject<List<PrinterModelDescription>> observer;

        @Override
        public final void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override
        public final void onError(Throwable e) {
            this.observer.onError(e);
        }

        /**
         * Emits 44 descriptions in insertion order. Each one pairs a PrinterModel constant with
         * its display name from the string resources, followed by eight boolean flags and three
         * trailing values. Only four entries give any trailing value other than null. The names
         * come from getString, so they follow the locale that is active when the request runs.
         */
        @Override
        public final void subscribe(SingleEmitter emitter) {
            final List<PrinterModelDescription> models = new LinkedList<>();

            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.AXON_RT_10,
                    context.getString(R.string.printer_model_axon_rt_10),
                    true, false, false, false,
                    false, true, true, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.CUSTOM_RT_10,
                    context.getString(R.string.printer_model_custom_rt_10),
                    true, false, false, false,
                    false, true, true, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_RT_10,
                    context.getString(R.string.printer_model_epson_rt_10),
                    true, false, false, false,
                    false, true, false, false,
                    null, null, null
            ));
            // RCH_RT_10 and RCH_PRINT_F are the only entries that set the second flag.
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.RCH_RT_10,
                    context.getString(R.string.printer_model_rch_rt_10),
                    true, true, false, false,
                    false, true, true, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.AXON_TP07F,
                    context.getString(R.string.printer_model_axon_fp07f),
                    true, false, false, false,
                    false, true, true, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.AXON_TP07FR,
                    context.getString(R.string.printer_model_axon_fp07fr),
                    true, false, false, false,
                    false, true, true, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.AXON_SF20,
                    context.getString(R.string.printer_model_axon_sf20),
                    true, false, false, false,
                    false, true, true, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.AXON_SF20_RT,
                    context.getString(R.string.printer_model_axon_sf20_rt),
                    true, false, false, false,
                    false, true, true, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.CUSTOM_BIG_II,
                    context.getString(R.string.printer_model_custom_big_ii),
                    true, false, false, false,
                    false, true, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.CUSTOM_BIG_II_TOUCH,
                    context.getString(R.string.printer_model_custom_big_ii_touch),
                    true, false, false, false,
                    false, true, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.CUSTOM_MAX_COM,
                    context.getString(R.string.printer_model_custom_max_com),
                    true, false, false, false,
                    false, true, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.CUSTOM_Q3F,
                    context.getString(R.string.printer_model_custom_q3f),
                    true, false, false, false,
                    false, true, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.CUSTOM_K3F,
                    context.getString(R.string.printer_model_custom_k3f),
                    true, false, false, false,
                    false, true, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_FP81II,
                    context.getString(R.string.printer_model_epson_fp81ii),
                    true, false, false, false,
                    false, true, false, true,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_FP81II_RT,
                    context.getString(R.string.printer_model_epson_fp81ii_rt),
                    true, false, false, false,
                    false, true, false, true,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_FP90III,
                    context.getString(R.string.printer_model_epson_fp90iii),
                    true, false, false, false,
                    false, true, false, true,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_FP90III_RT,
                    context.getString(R.string.printer_model_epson_fp90iii_rt),
                    true, false, false, false,
                    false, true, false, true,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMT88V_I,
                    context.getString(R.string.printer_model_epson_tmt88v_i),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMT20,
                    context.getString(R.string.printer_model_epson_tmt20),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMP20,
                    context.getString(R.string.printer_model_epson_tmp20),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMT20II,
                    context.getString(R.string.printer_model_epson_tmt20ii),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMT70,
                    context.getString(R.string.printer_model_epson_tmt70),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMT70II,
                    context.getString(R.string.printer_model_epson_tmt70ii),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMT81II,
                    context.getString(R.string.printer_model_epson_tmt81ii),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMT82,
                    context.getString(R.string.printer_model_epson_tmt82),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMT82II,
                    context.getString(R.string.printer_model_epson_tmt82ii),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMT88V,
                    context.getString(R.string.printer_model_epson_tmt88v),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMT90II,
                    context.getString(R.string.printer_model_epson_tmt90ii),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMP60,
                    context.getString(R.string.printer_model_epson_tmp60),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMP60II,
                    context.getString(R.string.printer_model_epson_tmp60ii),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMP80,
                    context.getString(R.string.printer_model_epson_tmp80),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_TMU220,
                    context.getString(R.string.printer_model_epson_tmu220),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            // EPSON_ERECEIPT and DITRON_QUADRA_ETH are the only entries that set the third and
            // fourth flags, and the only ones with non-null first and second trailing values.
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.EPSON_ERECEIPT,
                    context.getString(R.string.printer_model_epson_e_receipt),
                    true, false, true, true,
                    false, true, false, true,
                    "epson", "epson", null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.FASY_WIND_KEY,
                    context.getString(R.string.printer_model_fasy_wind_key),
                    true, false, false, false,
                    false, true, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.FASY_WIND_TOUCH,
                    context.getString(R.string.printer_model_fasy_wind_touch),
                    true, false, false, false,
                    false, true, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.FASY_MISTRAL_COM,
                    context.getString(R.string.printer_model_fasy_mistral_com),
                    true, false, false, false,
                    false, true, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.FASY_NEXT_F,
                    context.getString(R.string.printer_model_fasy_next_f),
                    true, false, false, false,
                    false, true, false, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.RCH_PRINT_F,
                    context.getString(R.string.printer_model_rch_print_f),
                    true, true, false, false,
                    false, true, true, false,
                    null, null, null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.DITRON_QUADRA_ETH,
                    context.getString(R.string.printer_model_ditron_quadra_eth),
                    true, false, true, true,
                    false, true, false, false,
                    "admin", "admin", null
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.BIXOLON_SRP,
                    context.getString(R.string.printer_model_bixolon_srp),
                    true, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            // POSIN and VPK80III are the only entries with every flag false.
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.POSIN,
                    context.getString(R.string.printer_model_posin),
                    false, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));
            // ESC_POS and CUSTOM_ESC_POS are the only entries that set the fifth flag and give a
            // non-null last trailing value.
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.ESC_POS,
                    context.getString(R.string.printer_model_esc_pos),
                    true, false, false, false,
                    true, false, false, false,
                    null, null, 42
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.CUSTOM_ESC_POS,
                    context.getString(R.string.printer_model_custom_esc_pos),
                    true, false, false, false,
                    true, false, false, false,
                    null, null, 42
            ));
            models.add(new PrinterModelDescriptionImpl(
                    PrinterModel.VPK80III,
                    context.getString(R.string.printer_model_vpk_80_iii),
                    false, false, false, false,
                    false, false, false, false,
                    null, null, null
            ));

            // Each run builds a new LinkedList, so a list a caller received earlier is never
            // changed by a later run.
            emitter.onSuccess(models);
        }

        @Override
        public final void onSuccess(Object result) {
            this.observer.onNext((List<PrinterModelDescription>) result);
        }
    }

    /**
     * Returns a subject that receives the model list once. The receiver only re-runs
     * printerRequests, so no further values follow here.
     */
    public final BehaviorSubject<List<PrinterModelDescription>> findPrinterModels() {
        final PrinterModelsRequest request = new PrinterModelsRequest();
        final BehaviorSubject<List<PrinterModelDescription>> result = BehaviorSubject.create();
        request.context = mApplication;
        request.observer = result;
        this.modelRequests.add(request);
        Single.create(request).subscribeOn(Schedulers.single()).subscribe(request);
        return result;
    }

    public final LinkedList usbDeviceRequests = new LinkedList();

    /**
     * Lists the USB devices the system UsbManager reports as attached; context must be set before
     * the Single is subscribed.
     */
    public static final class UsbDevicesRequest implements SingleOnSubscribe<List<UsbDevice>>, SingleObserver<Object> {

        public Context context;
        public Subject<List<UsbDevice>> observer;

        @Override
        public final void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override
        public final void onError(Throwable e) {
            this.observer.onError(e);
        }

        @Override
        public final void subscribe(SingleEmitter emitter) {
            final UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            // getDeviceList returns a map keyed by device name. Only its values are kept, copied
            // into a new ArrayList, and the list is empty when no device is attached.
            emitter.onSuccess(new ArrayList<>(manager.getDeviceList().values()));
        }

        @Override
        public final void onSuccess(Object result) {
            this.observer.onNext((List<UsbDevice>) result);
        }
    }

    public final LinkedList departmentMapRequests = new LinkedList();

    /**
     * Builds one department-to-printer mapping for each live department, for the printer with id
     * printerId, reusing stored mappings where they exist.
     */
    public static final class DepartmentPrinterMapsRequest implements SingleOnSubscribe<List<DepartmentPrinterMap>>, SingleObserver<Object> {

        public String printerId;
        public Subject<List<DepartmentPrinterMap>> observer;

        @Override
        public final void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override
        public final void onError(Throwable e) {
            this.observer.onError(e);
        }

        @Override
        public final void subscribe(SingleEmitter emitter) throws ServiceException {
            final String printerId = this.printerId;
            // From here on the shared database is held until the finally block releases it,
            // whether the queries succeed or throw.
            final SQLiteDatabase db = SharedDatabase.getInstance().acquire();
            try {
                // Loads the live taxes. DispatchingCallback(17) turns each record into a String,
                // and the resulting array becomes the department filter's idTax, which narrows
                // which departments are listed.
                final TaxLoader taxClient = new TaxLoader(
                        new TaxSqliteRetriever(db),
                        null
                );
                final TaxFilterImpl taxFilter = new TaxFilterImpl();
                taxFilter.live = true;
                final QueryResult taxResult = taxClient.query(null, null, taxFilter);
                final String[] taxIds = (String[]) FluentIterable.from(taxResult.getRecords())
                        .transform(new DispatchingCallback(17))
                        .toArray(String.class);
                // Loads the live departments that match those tax strings. Their records are used
                // twice: DispatchingCallback(18) turns them into the strings for the mapping
                // filter, and the loop below walks them again to set the order of the result.
                final DepartmentLoader departmentClient = new DepartmentConverter(
                        new DepartmentSqliteDao(db),
                        null,
                        null
                );
                final DepartmentFilterImpl departmentFilter = new DepartmentFilterImpl();
                departmentFilter.idTax = taxIds;
                departmentFilter.live = true;
                final QueryResult departmentResult = departmentClient.fetchPage(null, null, departmentFilter);
                final String[] departmentIds = (String[]) FluentIterable.from(departmentResult.getRecords())
                        .transform(new DispatchingCallback(18))
                        .toArray(String.class);
                // The mapping loader gets the department loader as its client. Mappings are
                // restricted to the departments found above, to printerId and to live rows.
                final RecordLoader printerClient = new RecordLoader(
                        new DepartmentPrinterMapReader(db)
                );
                printerClient.client = departmentClient;
                final DepartmentPrinterMapFilterImpl filter = new DepartmentPrinterMapFilterImpl();
                filter.idDepartment = departmentIds;
                filter.idPrinter = printerId;
                filter.live = true;
                final QueryResult printerMaps = printerClient.findDepartmentPrinterMaps(null, filter);
                // Indexes the stored mappings by department id; if two mappings share a department
                // id, the later one in the query result wins.
                final Map<String, DepartmentPrinterMap> mapCache = new HashMap<>();
                for (DepartmentPrinterMap printerMap : (Collection<DepartmentPrinterMap>) printerMaps.getRecords()) {
                    mapCache.put(printerMap.getDepartment().getId(), printerMap);
                }
                // Departments without a stored mapping get a new, unassigned one.
                final List<DepartmentPrinterMap> result = new LinkedList<>();
                // Produces one entry per department, in the order of the department query.
                // Example: departments A, B and C with stored mappings for A and C give [stored A,
                // new B, stored C]. The new mappings carry a null value, the current time and a
                // random id, and nothing in this method writes them to the database.
                for (Department department : (Collection<Department>) departmentResult.getRecords()) {
                    if (mapCache.containsKey(department.getId())) {
                        result.add(mapCache.get(department.getId()));
                    } else {
                        result.add((DepartmentPrinterMap) new DepartmentPrinterMapImpl()
                                .setDepartment(department)
                                .setIdDepartment(department.getId())
                                .setIdPrinter(printerId)
                                .setValue(null)
                                .setLive(true)
                                .setLastUpdate(new Date())
                                .setId(LicenseUtils.randomUuid()));
                    }
                }
                // onSuccess and the subject's subscribers run on this thread before the finally
                // block, so the database stays acquired while they run unless they switch threads.
                emitter.onSuccess(result);
            } finally {
                SharedDatabase.getInstance().release();
            }
        }

        @Override
        public final void onSuccess(Object result) {
            this.observer.onNext((List<DepartmentPrinterMap>) result);
        }
    }

    public final LinkedList paymentMapRequests = new LinkedList();

    /**
     * Builds one payment-type-to-printer mapping per payment type for the printer with id
     * printerId, reusing stored mappings where they exist.
     */
    public static final class PaymentPrinterMapsRequest implements SingleOnSubscribe<List<DaltaVel>>, SingleObserver<Object> {

        public String printerId;
        public Subject<List<DaltaVel>> observer;

        @Override
        public final void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override
        public final void onError(Throwable e) {
            this.observer.onError(e);
        }

        @Override
        public final void subscribe(SingleEmitter emitter) throws ServiceException {
            final String printerId = this.printerId;
            final SQLiteDatabase db = SharedDatabase.getInstance().acquire();
            try {
                final RecordLoader printerClient = new RecordLoader(
                        new DaltaVelReader(db)
                );
                final DaltaVelFilterImpl filter = new DaltaVelFilterImpl();
                filter.idPrinter = printerId;
                filter.live = true;
                // Only live mappings that belong to this printer are loaded.
                final QueryResult printerMaps = printerClient.findPaymentPrinterMaps(null, null, null, null, filter);
                // Keyed by payment type; a later stored mapping for the same type replaces an
                // earlier one.
                final Map<PaymentType, DaltaVel> mapCache = new HashMap<>();
                for (DaltaVel printerMap : (Collection<DaltaVel>) printerMaps.getRecords()) {
                    mapCache.put(printerMap.getPaymentType(), printerMap);
                }
                // Fidelity card and custom payments are not mapped to a printer.
                final List<DaltaVel> result = new LinkedList<>();
                // Walks PaymentType in declaration order, so the result follows the enum order
                // rather than the order of stored rows. compareTo returns zero only for the same
                // constant, so exactly FIDELITYCARD and CUSTOM are skipped, and any stored
                // mappings for those two are cached but never emitted. Example: if only one
                // allowed type has a stored mapping, that mapping is reused and each other allowed
                // type gets a new one with a null value, the current time and a random id, built
                // in memory only.
                for (PaymentType paymentType : PaymentType.values()) {
                    if ((paymentType.compareTo(PaymentType.FIDELITYCARD) != 0) && (paymentType.compareTo(PaymentType.CUSTOM) != 0)) {
                        if (mapCache.containsKey(paymentType)) {
                            result.add(mapCache.get(paymentType));
                        } else {
                            result.add((DaltaVel) new DaltaVelImpl()
                                    .setPaymentType(paymentType)
                                    .setIdPrinter(printerId)
                                    .setValue(null)
                                    .setLive(true)
                                    .setLastUpdate(new Date())
                                    .setId(LicenseUtils.randomUuid()));
                        }
                    }
                }
                // As with the department maps, subscribers run on this thread while the database
                // is still acquired.
                emitter.onSuccess(result);
            } finally {
                SharedDatabase.getInstance().release();
            }
        }

        @Override
        public final void onSuccess(Object result) {
            this.observer.onNext((List<DaltaVel>) result);
        }
    }

    /**
     * Unregisters the shared receiver only if it was registered, then clears the flag so the next
     * findPrinters registers it again. Stored printer requests stay in printerRequests, but
     * broadcasts sent while the receiver is unregistered do not re-run them.
     */
    public final void unregisterReceiver() {
        if (this.registered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
        }
        this.registered = false;
    }

}
