/*
 * Runs one two-way synchronization pass between the local SQLite store and the backend, and
 * reports sync status to observers. runSync checks its preconditions and folds pending quantity
 * deltas into the movement rows. It then builds a request from rows whose clock is newer than the
 * stored clocks, sends it through ServiceApi and writes the returned entities in one transaction.
 * Last, it sends a local Intent that says which kinds of data changed. The client, server and
 * history clocks live in ClockManager and are read and written while holding that manager's
 * monitor, so request building and response applying never interleave. Static helpers at the end
 * recompute the inItemList flag of items and categories, splitting id lists into batches of
 * IN_QUERY_LIMIT.
 */
package com.torvifen.fenlevia.sync.repository;

import app.helpers.ItemListQueries;
import app.helpers.LicenseUtils;
import app.helpers.NetworkUtils;
import app.ticket.SettingKey;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;

import androidx.navigation.DaoLoader;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemListBinding;
import com.torvifen.fenlevia.app.bl.listini.entity.ItemListSalesPoint;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListBindingFilterImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListSalesPointFilterImpl;
import com.torvifen.fenlevia.app.db.settings.entity.CashFlowSetting;
import com.torvifen.fenlevia.app.db.settings.entity.DebitCardsSetting;
import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersSettingsValue;
import com.torvifen.fenlevia.app.db.settings.entity.OrdersSettingsValue;
import com.torvifen.fenlevia.app.db.settings.entity.RistoSetting;
import com.torvifen.fenlevia.app.db.settings.entity.Setting;
import com.torvifen.fenlevia.app.db.settings.entity.WalletSettings;
import com.torvifen.fenlevia.app.db.settings.entity.impl.CashFlowSettingImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.DebitCardsSettingImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.ExternalOrdersSettingsValueImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.OrdersSettingsValueImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.RistoSettingImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.WalletSettingsImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.Barcode;
import com.torvifen.fenlevia.bl.barcodescanner.entity.enumeration.BarcodeType;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.IncomingMovement;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.CurrentUserImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SingleEntityConflict;
import com.torvifen.fenlevia.bl.sync.entity.SyncClockInfo;
import com.torvifen.fenlevia.bl.sync.entity.SyncConflictResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncSuccessResponse;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncConflictType;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncErrorType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncRequestImpl;
import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeFormat;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeType;
import com.torvifen.fenlevia.dal.barcodescanner.entity.impl.DAOBarcodeImpl;
import com.torvifen.fenlevia.dal.customer.entity.DAOCustomer;
import com.torvifen.fenlevia.dal.items.entity.DAOCategory;
import com.torvifen.fenlevia.dal.items.entity.DAODepartment;
import com.torvifen.fenlevia.dal.items.entity.DAOTax;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOCategoryImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOItemImpl;
import com.torvifen.fenlevia.dal.managment.entity.DAOUser;
import com.torvifen.fenlevia.dal.organization.entity.DAOOrganization;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;
import com.torvifen.fenlevia.manager.DatabaseConsistencyManager;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.DocumentsCountsManager;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import com.torvifen.fenlevia.sync.bl.SyncStatusManager;

import paging.PagedResult;

import app.db.sqlite.IncomingMovementReader;
import app.db.sqlite.OutgoingMovementReader;

import app.dao2.CategorySqliteManager;
import app.dao2.StockMovementSqlReader;
import app.dao2.TaxSqliteRetriever;
import app.dao2.TaxDao;
import app.dao2.CategoryQuery;
import app.dao2.DepartmentStore;
import app.dao2.DepartmentSqliteDao;
import app.dao2.ItemSqliteManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import app.dal.filter.TaxCriteria;
import app.dal.filter.ItemSearchFilter;
import app.dal.filter.ItemDetailFilter;
import app.dal.filter.DepartmentFilter2;

import app.billing.sync.OutgoingMovementRepository;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

import app.database.SharedDatabase;

import app.cache.sqlite.ItemListBindingRetriever;
import app.cache.sqlite.ItemListSqliteRetriever;
import app.cache.sqlite.ItemListSalesPointSqliteDao;

import app.itemlist.ItemListBindingLoader;

import app.barcode.sqlite.BarcodeSqliteReader;
import app.barcode.sqlite.BarcodeSqliteWriter;
import records.BarcodeFilter;

import service.ServiceApi;
import service.ServiceException;

import app.sync2.SyncEntityRegistry;
import app.sync2.SyncException;
import syncdescriptor.SyncEntityDescriptor;

import query.FieldSelection;
import query.SortOrder;
import query.QueryResult;
import dataaccess.DataAccessException;
import app.dao.query.UserQuery;
import app.sqlite.store.ZeroClockReader;
import app.dao.provider.UserDbReader;
import app.dao.provider.UserDbWriter;
import app.database2.OrganizationSqlite;
import app.database2.SqliteOrganizationRetriever;
import app.context.ReconciliationCriteria;
import app.customer.query.CustomerStore;
import app.customer.query.CustomerSqliteQuery;
import app.filter.model.ReconciliationFilter;
import app.callbacks.PaymentListener;
import app.executors.AppExecutors;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * One shared instance holds the status subjects, the receiver registration flag and the queue of
 * pending tasks, so every caller sees the same observers and the same queue.
 */
@Singleton
public class SyncRepository {

    /**
     * Largest number of ids put into one IN (...) statement. The mark and unmark helpers split
     * longer lists into chunks of this size, and the item-list loaders receive it as their own
     * limit. For example, 1900 ids become chunks of 900, 900 and 100.
     */
    public static final int IN_QUERY_LIMIT = 900;

    /**
     * Both subjects stay null until observeSyncRunning or observeSyncStatus creates them, and
     * releaseObservers sets them back to null once they have no observers. That is why
     * statusReceiver checks each one before pushing a value.
     */
    public BehaviorSubject syncingSubject;
    public BehaviorSubject statusSubject;

    /**
     * Records the start, success and errors of a pass, and supplies the last sync date and the
     * syncing flag that the observers receive.
     */
    @Inject
    SyncStatusManager mSyncStatusManager;
    /**
     * Holds the client, server and synced-history clocks. Its monitor is also the lock that
     * persistResponse and buildSyncRequest take, so clock reads and writes from the two phases
     * cannot overlap.
     */
    @Inject
    ClockManager mClockManager;
    @Inject
    ActivationManager mActivationManager;
    @Inject
    CurrentOperatorManager mCurrentOperatorManager;
    /**
     * Decides whether fixConsistency runs after the response is applied: it is skipped when this
     * value is null or equals AppType.FENLEVIA.
     */
    @Inject
    @Named("appType")
    AppType mAppType;
    @Inject
    StorageManager mStorageManager;
    @Inject
    DocumentNumberManager mDocumentNumberManager;
    /**
     * Takes the error reports of a pass: onResult receives a Bundle of key/value details with a
     * category and a title, and onError receives a ServiceException raised while the request is
     * built.
     */
    @Inject
    PaymentListener mExceptionTracker;
    /**
     * When true, applyResponse also builds the error response's fields for logging before
     * reporting it.
     */
    @Inject
    @Named("enableLog")
    boolean mEnableLog;
    @Inject
    Application mApplication;
    @Inject
    DatabaseConsistencyManager mDatabaseConsistencyManager;
    /**
     * Backend endpoint that takes the built SyncRequestImpl and returns a success, conflict or
     * error response, or throws ServiceException with an error code and a detail payload.
     */
    @Inject
    ServiceApi mBackendService;

    /**
     * Guards statusReceiver so it is registered at most once while either subject exists. Both
     * observe methods set it, and releaseObservers clears it when it unregisters the receiver.
     */
    public boolean receiverRegistered = false;

    // Pushes the current sync status to the subjects handed out to observers
    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        // Reads fresh values from mSyncStatusManager on every ON_UPDATE event instead of caching
        // them, so each live subject gets the current last sync date or syncing flag.
        @Override
        public final void onReceive(Context context, Intent intent) {
            SyncRepository repository = SyncRepository.this;
            BehaviorSubject status = repository.statusSubject;
            if (status != null) {
                status.onNext(repository.mSyncStatusManager.getLastSyncDate());
            }
            BehaviorSubject syncing = repository.syncingSubject;
            if (syncing != null) {
                syncing.onNext(repository.mSyncStatusManager.isSyncing());
            }
        }
    };

    /**
     * Work queued to run after the next successful pass. runSync copies the list while holding its
     * monitor, clears it and runs the copy on a background executor only after the response is
     * stored and broadcast.
     */
    public final ArrayList<SyncTask> pendingTasks = new ArrayList<>();

    /**
     * Callback with no arguments and no result, run once after a successful pass on the
     * AppExecutors executor, never on the thread that called runSync.
     */
    public interface SyncTask {
        void run();

    }

    @Inject
    public SyncRepository() {
    }

    /**
     * Synchronized on this instance, so two threads cannot run passes through the same repository
     * at once. The checks run in order: network, another pass already syncing, missing activation,
     * demo activation. Each throws its own SyncException code before onSyncStarted is called, so a
     * failed check leaves the sync status unchanged.
     */
    public final synchronized void runSync() throws SyncException {
        if (!NetworkUtils.isConnected(mApplication)) {
            throw new SyncException(SyncException.NETWORK_PROBLEM);
        }
        // Reads the syncing flag from the static SyncStatusManager instance rather than from the
        // injected field, and refuses to start while a pass is still marked as running.
        if (SyncStatusManager.getInstance().isSyncing()) {
            throw new SyncException(1);
        }
        // The activation supplies the sales point id and the device used to build the request, so
        // a pass cannot go on without it. A demo activation is refused with a separate code.
        final Activation act = mActivationManager.getActivation();
        if (act == null) {
            throw new SyncException(2);
        }
        if (act.getDemo()) {
            throw new SyncException(5);
        }
        mSyncStatusManager.onSyncStarted();

        // Takes a snapshot so that tasks queued after this point wait for the next pass. If any
        // later step throws, the snapshot is dropped and those tasks do not run in this pass.
        ArrayList<SyncTask> tasksCopy;
        synchronized (pendingTasks) {
            tasksCopy = new ArrayList<>(pendingTasks);
        }
        pendingTasks.clear();

        // Folds pending quantity deltas into their movement rows in a separate committed
        // transaction before the request is built, so the rows read by buildSyncRequest already
        // carry the combined values. A failure is reported to the status manager and ends the pass
        // here.
        flushMovementDeltasOrFail();
        // carico l'utente
        User currentUser = mCurrentOperatorManager.getCurrentUser(); //build sync request

        // One writer per pass carries state between the phases. buildSyncRequest sets its
        // syncClock; applyResponse may replace its currentUser and later reads both.
        final SyncEntityWriter writer = new SyncEntityWriter(currentUser, mStorageManager, mDocumentNumberManager, mExceptionTracker, mEnableLog);
        final SyncRequestImpl request = buildSyncRequest(act, writer);
        // sendRequest either returns a response or reports the error and throws. persistResponse
        // therefore only runs with a response from the backend, and the second flush, the
        // broadcast and the success status are reached only if persisting did not throw.
        SyncResponse response = sendRequest(request);
        persistResponse(request, response, writer);
        // Folds again after the response has been stored, so pending deltas recorded since the
        // first flush are combined before the pass is marked as succeeded.
        flushMovementDeltasOrFail();
        broadcastChanges(response);
        mSyncStatusManager.onSyncSucceeded();

        // The queued tasks run in their original order on a background thread, after
        // onSyncSucceeded, so they see the stored response and the updated status.
        AppExecutors.getInstance().executor.execute(() -> {
            for (SyncTask task : tasksCopy) {
                task.run();
            }
        });

        if (response instanceof SyncConflictResponse) {

        }
    }

    // --- Pre-sync flush (separate transaction) ---

    /** Runs flushMovementDeltas; a failed flush is reported to the sync status before it is rethrown. */
    private void flushMovementDeltasOrFail() throws SyncException {
        // The SyncException's error code is passed on unchanged to the status manager, and the
        // same exception object is rethrown.
        try {
            flushMovementDeltas();
        } catch (SyncException e) {
            mSyncStatusManager.onSyncError(e.errorCode);
            throw e;
        }
    }

    /**
     * Static, so it works without an instance and fetches StorageManager itself. Stock, outgoing
     * and incoming movements are handled in turn. For each, rows are queried with the
     * quantityDeltaSyncPending filter set to zero, and each returned row gets quantityDelta plus
     * quantityDeltaSyncPending, with the pending part reset to zero. Example: delta 5 and pending
     * 2 become delta 7 and pending 0. All three kinds share one transaction.
     */
    public static void flushMovementDeltas() throws SyncException {
        // Every acquire is paired with the release in the finally block. endTransaction there
        // commits only if setTransactionSuccessful was reached, so a failure in any of the three
        // loops rolls back all of them.
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            db.beginTransaction();

            // --- STOCK MOVEMENTS ---
            StockMovementSqlReader stockReader = new StockMovementSqlReader(db);
            // DaoLoader wraps the SQL reader so movements can be searched with the filter object;
            // no field selection or paging is passed, so the whole match is returned.
            DaoLoader stockServiceAdapter = new DaoLoader(stockReader);
            StockMovementFilterImpl stockFilter = new StockMovementFilterImpl();
            stockFilter.quantityDeltaSyncPending = BigDecimal.ZERO;
            QueryResult stockMovements = stockServiceAdapter.findStockMovements(null, stockFilter);

            // Restricts each update to the two delta columns, so the rest of the loaded row is not
            // written back.
            FieldSelection fs = new FieldSelection();
            fs.put("quantityDelta", true);
            fs.put("quantityDeltaSyncPending", true);

            // Runs once per matching row, with an update per row and per id. An empty result
            // changes nothing, and the transaction still commits.
            for (StockMovement stockMovement : (Collection<StockMovement>) stockMovements.getRecords()) {
                stockMovement.setQuantityDelta(
                        stockMovement.getQuantityDelta().add(stockMovement.getQuantityDeltaSyncPending()));
                stockMovement.setQuantityDeltaSyncPending(BigDecimal.ZERO);
                StorageManager storageManager = StorageManager.getInstance();
                StockMovementFilterImpl idFilter = new StockMovementFilterImpl();
                // An id filter with a single entry makes the update hit exactly the row that was
                // just combined.
                idFilter.ids = new String[]{stockMovement.getId()};
                storageManager.updateStockMovement(stockMovement, fs, idFilter, db);
            }

            // --- OUTGOING MOVEMENTS ---
            OutgoingMovementReader outgoingReader = new OutgoingMovementReader(db);
            // Same fold as for stock movements, but the search goes through
            // OutgoingMovementRepository instead of a DaoLoader.
            OutgoingMovementRepository outgoingRepo = new OutgoingMovementRepository(outgoingReader);
            OutgoingMovementFilterImpl outgoingFilter = new OutgoingMovementFilterImpl();
            outgoingFilter.quantityDeltaSyncPending = BigDecimal.ZERO;
            QueryResult outgoingMovements = outgoingRepo.searchOutgoingMovements(null, outgoingFilter);

            FieldSelection outgoingFields = new FieldSelection();
            outgoingFields.put("quantityDelta", true);
            outgoingFields.put("quantityDeltaSyncPending", true);

            for (OutgoingMovement outgoingMovement : (Collection<OutgoingMovement>) outgoingMovements.getRecords()) {
                outgoingMovement.setQuantityDelta(
                        outgoingMovement.getQuantityDelta().add(outgoingMovement.getQuantityDeltaSyncPending()));
                outgoingMovement.setQuantityDeltaSyncPending(BigDecimal.ZERO);
                StorageManager storageManager = StorageManager.getInstance();
                OutgoingMovementFilterImpl idFilter = new OutgoingMovementFilterImpl();
                idFilter.ids = new String[]{outgoingMovement.getId()};
                storageManager.updateOutgoingMovement(outgoingMovement, outgoingFields, idFilter, db);
            }

            // --- INCOMING MOVEMENTS ---
            IncomingMovementReader incomingReader = new IncomingMovementReader(db);
            // Third and last kind: incoming movements, folded in the same way inside the same
            // transaction.
            DaoLoader incomingServiceAdapter = new DaoLoader(incomingReader);
            IncomingMovementFilterImpl incomingFilter = new IncomingMovementFilterImpl();
            incomingFilter.quantityDeltaSyncPending = BigDecimal.ZERO;
            QueryResult incomingMovements = incomingServiceAdapter.findIncomingMovements(null, incomingFilter);

            FieldSelection incomingFields = new FieldSelection();
            incomingFields.put("quantityDelta", true);
            incomingFields.put("quantityDeltaSyncPending", true);

            for (IncomingMovement incomingMovement : (Collection<IncomingMovement>) incomingMovements.getRecords()) {
                incomingMovement.setQuantityDelta(
                        incomingMovement.getQuantityDelta().add(incomingMovement.getQuantityDeltaSyncPending()));
                incomingMovement.setQuantityDeltaSyncPending(BigDecimal.ZERO);
                StorageManager storageManager = StorageManager.getInstance();
                IncomingMovementFilterImpl idFilter = new IncomingMovementFilterImpl();
                idFilter.ids = new String[]{incomingMovement.getId()};
                storageManager.updateIncomingMovement(incomingMovement, incomingFields, idFilter, db);
            }

            // Reached only after all three kinds are written; until then the transaction stays
            // uncommitted.
            db.setTransactionSuccessful();
        } catch (ServiceException e) {
            // A storage error from any update is turned into a SyncException with the same error
            // code, so callers of the flush deal only with SyncException.
            throw new SyncException(e.errorCode, 0);
        } finally {
            db.endTransaction();
            SharedDatabase.getInstance().release();
        }
    }

    // --- Write: apply the response, stock deltas and follow-up updates ---

    public final void persistResponse(SyncRequestImpl request, SyncResponse response, SyncEntityWriter writer) throws SyncException {
        // Holding the clock manager's monitor for the whole transaction keeps buildSyncRequest
        // from reading clocks halfway through applying. The order is fixed: the response's
        // entities, then the writer's stock deltas, then, only for a full success, the e-invoice
        // marking and the reset of the sale documents delta. A throw at any step rolls back every
        // database write of the transaction.
        synchronized (mClockManager) {
            SQLiteDatabase db = SharedDatabase.getInstance().acquire();
            try {
                db.beginTransaction();
                applyResponseWithErrorHandling(db, request, response, writer);
                // Runs for every response type, including error and conflict responses, because it
                // sits outside the success check.
                writer.applyStockDeltas(db, response);
                if (response instanceof SyncSuccessResponse) {
                    // Only a plain success marks the sent invoices and reconciliations as in
                    // progress and resets the sale documents delta. A conflict response leaves
                    // both as they were.
                    markPendingEInvoices(request, db);
                    DocumentsCountsManager.INSTANCE.resetSaleDocumentsDelta(db);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                SharedDatabase.getInstance().release();
            }
        }
    }

    // --- Apply response (inside transaction) ---

    public final void applyResponseWithErrorHandling(SQLiteDatabase db,
                                                     SyncRequestImpl request, SyncResponse response, SyncEntityWriter writer)
            throws SyncException {
        // Reports the failure's code to the status manager and rethrows it as a SyncException. A
        // DataAccessException has no code and is reported as 0, while ServiceException and
        // SyncException keep their own codes. Because this runs inside persistResponse's try, the
        // rethrow also rolls back the transaction.
        try {
            applyResponse(db, request, response, writer);
        } catch (DataAccessException e) {
            mSyncStatusManager.onSyncError(0);
            throw new SyncException(0, 0);
        } catch (ServiceException e) {
            int code = e.errorCode;
            mSyncStatusManager.onSyncError(code);
            throw new SyncException(code, 0);
        } catch (SyncException e) {
            int code = e.errorCode;
            mSyncStatusManager.onSyncError(code);
            throw new SyncException(code, 0);
        }
    }

    /**
     * A null response writes nothing. An error response is reported, and may repair one barcode. A
     * success or conflict response moves the client clock to the server clock plus one, clears
     * zero-clock entities, applies the returned entities list by list, recomputes inItemList
     * flags, then stores the new server clock and, for a success, the history clock.
     */
    public final void applyResponse(SQLiteDatabase db,
                                    SyncRequestImpl request, SyncResponse response, SyncEntityWriter writer)
            throws ServiceException, DataAccessException, SyncException {
        // Filled by the writer's item list savers while the news is applied. Read only by the
        // inItemList recompute near the end of this method.
        LinkedList<String> updatedItemLists = new LinkedList<>();
        LinkedList<String> updatedCategories = new LinkedList<>();
        LinkedList<String> updatedItems = new LinkedList<>();
        if (response != null) {
            boolean isSuccess = response instanceof SyncSuccessResponse;
            // Taken only for responses that are neither success nor conflict. Among those, only
            // SyncErrorResponse is handled; any other type falls through without writes.
            if (!isSuccess && !(response instanceof SyncConflictResponse)) {
                if (response instanceof SyncErrorResponse) {
                    SyncErrorResponse errorResponse = (SyncErrorResponse) response;
                    if (mEnableLog) {
                        errorResponse.getMsg();
                        Objects.toString(errorResponse.getErrorType());
                        errorResponse.getEntityType();
                        try {
                            Objects.toString(JSONSerializer.getInstance().getJSON(errorResponse.getClientEntity()));
                        } catch (JSONSerializerException ex) {
                        }
                    }
                    // Sends the error's message, type, entity type and serialized client entity to
                    // the tracker. If serializing the entity fails, ClientEntity is left out but
                    // the report is still sent.
                    Bundle params = new Bundle();
                    params.putString("Message", errorResponse.getMsg());
                    params.putString("ErrorType", "" + errorResponse.getErrorType());
                    params.putString("ClientEntityType", errorResponse.getEntityType());
                    try {
                        params.putString("ClientEntity",
                                "" + String.valueOf((Object) JSONSerializer.getInstance()
                                        .getJSON(errorResponse.getClientEntity())));
                    } catch (JSONSerializerException ex) {
                    }
                    mExceptionTracker.onResult(params, "Sync", "Sync error");
                    // A supplier barcode without a supplier is stored locally as a dead sale barcode
                    if (errorResponse.getEntityType() != null && errorResponse.getEntityType().equalsIgnoreCase("BarcodeImpl")
                            && errorResponse.getErrorType().compareTo(SyncErrorType.BL_NOTNULL_INTEGRITY_VIOLATED) == 0) {
                        // Entered only when the error is BL_NOTNULL_INTEGRITY_VIOLATED on an
                        // entity type equal to BarcodeImpl, ignoring case. The local barcode is
                        // looked up by the id of the entity the client sent, sorted by lastUpdate,
                        // and only the first record is used.
                        String[] ids = {errorResponse.getClientEntity().getId()};
                        BarcodeFilterImpl barcodeFilter = new BarcodeFilterImpl();
                        barcodeFilter.ids = ids;
                        BarcodeSqliteReader barcodeReader = new BarcodeSqliteReader(db);
                        DaoLoader barcodeService = new DaoLoader(barcodeReader);
                        SortOrder sortOrder = new SortOrder();
                        sortOrder.put("lastUpdate", 1);
                        PagedResult barcodes = barcodeService.findBarcodes(null, sortOrder, barcodeFilter);
                        if (!barcodes.getRecords().isEmpty()) {
                            Barcode barcode = (Barcode) android.support.v4.media.c_2.firstRecord(barcodes);
                            // Only a supplier barcode with no supplier id is changed. Any other
                            // barcode with the same error is left as it was.
                            if (barcode.getBarcodeType().compareTo(BarcodeType.SUPPLIER) == 0
                                    && barcode.getIdSupplier() == null) {
                                // Becomes a sale barcode that is no longer live, with lastUpdate
                                // set to now. The current client clock is read so the DAO row is
                                // stamped with it.
                                barcode.setBarcodeType(BarcodeType.SALE);
                                Boolean notLive = Boolean.FALSE;
                                barcode.setLive(notLive);
                                barcode.setLastUpdate(new Date());
                                BarcodeSqliteWriter barcodeWriter = new BarcodeSqliteWriter(db);
                                long clientClock = mClockManager.getClockInfo().getClientClock();
                                // The DAO copy is built field by field. Barcode and format types
                                // are mapped by constant name through valueOf, so BarcodeType and
                                // DAOBarcodeType, and the two format enums, must share constant
                                // names or valueOf throws IllegalArgumentException.
                                DAOBarcodeImpl daoBarcode = new DAOBarcodeImpl();
                                daoBarcode.id = barcode.getId();
                                daoBarcode.value = barcode.getValue();
                                daoBarcode.enableForSale = barcode.getEnableForSale();
                                daoBarcode.barcodeType = DAOBarcodeType.valueOf(barcode.getBarcodeType().toString());
                                daoBarcode.idSku = barcode.getIdSku();
                                daoBarcode.idSupplier = barcode.getIdSupplier();
                                daoBarcode.setLive(barcode.getLive()).setLastUpdate(barcode.getLastUpdate())
                                        .setClock(clientClock);
                                if (barcode.getBarcodeFormat() != null) {
                                    daoBarcode.barcodeFormat = DAOBarcodeFormat.valueOf(barcode.getBarcodeFormat().toString());
                                }
                                // Keeps an explicit local flag. Without one, a barcode tied to a
                                // sales point becomes local (TRUE), otherwise not local (notLive,
                                // that is Boolean.FALSE).
                                if (barcode.getLocal() == null) {
                                    if (barcode.getIdSalesPoint() != null) {
                                        daoBarcode.local = Boolean.TRUE;
                                    } else {
                                        daoBarcode.local = notLive;
                                    }
                                } else {
                                    daoBarcode.local = barcode.getLocal();
                                }
                                // The update is limited by an id filter to this one barcode; the
                                // field selection argument is null.
                                BarcodeFilter idFilter = new BarcodeFilter();
                                idFilter.ids = new String[]{barcode.getId()};
                                barcodeWriter.update(idFilter, daoBarcode, null);
                            }
                        }
                    }
                }
            } else {
                // This branch is reached only for a success or a conflict response, so one of the
                // first two casts always applies and the null fallback is never taken.
                SyncNotErrorResponse succResp;
                if (isSuccess)
                    succResp = (SyncSuccessResponse) response;
                else if (response instanceof SyncConflictResponse)
                    succResp = (SyncConflictResponse) response;
                else
                    succResp = null;
                ClockManager clockManager = mClockManager;
                // The next client clock is one past the server's clock. Example: server clock 120
                // gives client clock 121, saved before anything else is written.
                Long nextClientClock = succResp.getServerClock() + 1L;
                // Java monitors are reentrant, so locking again on the manager that
                // persistResponse already holds does not block. The read, update and save of the
                // clock info happen as one step.
                synchronized (clockManager) {
                    SyncClockInfo clockInfo = clockManager.getClockInfo();
                    clockInfo.setClientClock(nextClientClock);
                    ClockManager.saveClockInfo(clockInfo);
                }
                // Runs after the clock is saved, so clearZeroClockEntities receives the new client
                // clock together with every row returned by loadAllSyncItems.
                SyncEntityWriter.clearZeroClockEntities(db, loadAllSyncItems(db), mClockManager.getClockInfo().getClientClock());

                if (isSuccess) {
                    SyncSuccessResponse rs = (SyncSuccessResponse) succResp;
                    succResp = rs;
                    // For a success, each resolved conflict of type CLOCK_OLD_LASTUPDATE,
                    // FROM_ACCOUNT_TO_SALESPOINT, FROM_DEAD_TO_ALIVE or
                    // SERVER_ENTITY_HIGH_PRIORITY has its server entity appended to the news list
                    // of its entity list. The loops below then write it like any other news. An
                    // empty news list is created first when the response had none for that list.
                    if (rs.getResolvedConflicts() != null) {
                        // Nel caso della risoluzione del conflitto del tipo SyncConflictType.CLOCK_OLD_LASTUPDATE
                        // va applicata al db la versione dell'entity lato server e restituita
                        // al client
                        Map<SyncEntityList, List<SingleEntityConflict>> resolvedConfilcts = rs.getResolvedConflicts();
                        for (SyncEntityList entityList : rs.getResolvedConflicts().keySet()) {
                            List<SynchronizedEntity> newsSet = rs.getNews().get(entityList);
                            if (newsSet == null) {
                                LinkedList<SynchronizedEntity> newsList = new LinkedList<>();
                                rs.getNews().put(entityList, newsList);
                            }
                            List<SingleEntityConflict> resolvedSet = resolvedConfilcts.get(entityList);
                            if (resolvedSet != null) {
                                for (SingleEntityConflict conflict : resolvedSet) {
                                    if (conflict.getConflictType().equals(SyncConflictType.CLOCK_OLD_LASTUPDATE) ||
                                            (conflict.getConflictType().equals(SyncConflictType.FROM_ACCOUNT_TO_SALESPOINT)) ||
                                            (conflict.getConflictType().equals(SyncConflictType.FROM_DEAD_TO_ALIVE)) ||
                                            (conflict.getConflictType().equals(SyncConflictType.SERVER_ENTITY_HIGH_PRIORITY))) {
                                        rs.getNews().get(entityList).add(conflict.getServerEntity());
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Stamp the sent entities of non-history tables with the current client clock
                    Long clientClock = mClockManager.getClockInfo().getClientClock();
                    // Tables that track history are skipped here, since their rows are followed
                    // through the history clock instead.
                    for (SyncEntityList entity : SyncEntityRegistry.MAP.keySet()) {
                        if (!SyncEntityRegistry.MAP.get(entity).tracksHistory()) {
                            ArrayList<String> ids = new ArrayList<>();
                            // Collects the ids the request sent for this entity list; when the
                            // request sent none, the list stays empty and no statement runs.
                            for (SynchronizedEntity synchronizedEntity : (request.getEntities() != null && request.getEntities().containsKey(entity)) ? request.getEntities().get(entity) : new ArrayList<SynchronizedEntity>(0)) {
                                ids.add(synchronizedEntity.getId());
                            }

                            if (!ids.isEmpty()) {
                                // The clock value is written into the SQL text, while ids are
                                // bound parameters, one placeholder per id. Example: three ids
                                // give "IN ( ? , ? , ? )".
                                String sql = "UPDATE " + SyncEntityRegistry.MAP.get(entity).tableName() + " SET clock = " + clientClock + " WHERE  id  IN (";
                                for (int i = 0; i < ids.size(); i++) {
                                    sql += i > 0 ? "," : "";
                                    sql += " ? ";
                                }
                                sql += ")";

                                db.execSQL(sql, ids.toArray());
                            }
                        }
                    }
                }
                // Read after the update at the start of this branch, so every writer call below
                // compares against the new client clock.
                Long clientClock = mClockManager.getClockInfo().getClientClock();
                writer.syncLocalizedStrings(db, succResp);

                // Each incoming user is matched by id and, when live, by a live local user with
                // the same username. If a different local row holds that username, that row gets
                // live=false (only that column is written) and the incoming user is saved.
                // Otherwise the user is saved only when needsUpdateFromDao accepts it for the
                // local row and client clock.
                for (User entity : (List<User>) SyncEntityWriter.getNewsList(succResp, SyncEntityList.usersList)) {
                    writer.logSerialized(entity);
                    UserQuery usrQr = new UserQuery();
                    usrQr.ids = new String[]{entity.getId()};
                    UserDbReader reader = new UserDbReader(db);
                    DAOUser dbEntity = (DAOUser) writer.firstEntity(reader.fetch(null, null, usrQr));
                    DAOUser existingMatchingByUsername = null;
                    if (entity.getLive()) {
                        UserQuery justByUserQr = new UserQuery();
                        justByUserQr.live = Boolean.TRUE;
                        justByUserQr.username = entity.getUsername();
                        reader = new UserDbReader(db);
                        PagedResult cod2 = reader.fetch(null, null, justByUserQr);
                        if (cod2.totalCount.intValue() != 0) {
                            // Only the first matching record is used, even when several live users
                            // share the username.
                            existingMatchingByUsername = (DAOUser) cod2.records.iterator().next();
                            writer.logSerialized(existingMatchingByUsername);
                        }
                    }

                    // A username match on the very row found by id is the same user, not a clash,
                    // so the retire path is not taken.
                    if (existingMatchingByUsername != null && dbEntity != null && existingMatchingByUsername.getId().equals(dbEntity.getId())) {
                        existingMatchingByUsername = null;
                    }

                    StorageManager sm = writer.storageManager;
                    if (existingMatchingByUsername != null && entity.getLive()) {
                        writer.logSerialized(entity);
                        UserDbWriter delWriter = new UserDbWriter(db);
                        UserQuery uq = new UserQuery();
                        uq.ids = new String[]{existingMatchingByUsername.getId()};
                        existingMatchingByUsername.setLive(false);
                        FieldSelection f = new FieldSelection();
                        f.put("live", true);
                        writer.logSerialized(existingMatchingByUsername);
                        delWriter.update(uq, existingMatchingByUsername, f);
                        // If the retired row is the writer's user, the incoming user becomes the
                        // writer's currentUser. That id is stored as current operator at the end
                        // of this method.
                        if (writer.user != null && writer.user.getId().equals(existingMatchingByUsername.getId()))
                            writer.currentUser = entity;

                        sm.saveUser(entity, db);
                    } else {
                        writer.logSerialized(entity);
                        if (SyncEntityWriter.needsUpdateFromDao(dbEntity, entity, clientClock)) {
                            writer.logSerialized(entity);
                            sm.saveUser(entity, db);
                        }
                    }
                }
                // Same pattern for organizations, with VAT number and tax code as the second key.
                // The VAT number goes into cod.idDepartment and the tax code into cod.label. When
                // either is missing, flagTwo or flagOne is set instead, and cod.enabled is always
                // true for this lookup.
                for (Organization entity : (List<Organization>) SyncEntityWriter.getNewsList(succResp, SyncEntityList.organizationsList)) {
                    writer.logSerialized(entity);
                    SqliteOrganizationRetriever reader = new SqliteOrganizationRetriever(db);
                    ReconciliationCriteria cod = new ReconciliationCriteria();
                    cod.ids = new String[]{entity.getId()};
                    DAOOrganization dbEntity = (DAOOrganization) writer.firstEntity(reader.fetch(null, null, cod));
                    DAOOrganization entityMatchingAlternativeKey = null;
                    if (entity.getLive()) {
                        reader = new SqliteOrganizationRetriever(db);
                        cod = new ReconciliationCriteria();
                        cod.enabled = true;
                        // a missing VAT number or tax code is matched as null
                        if (entity.getVatNumber() != null)
                            cod.idDepartment = entity.getVatNumber();
                        else
                            cod.flagTwo = true;
                        // Each of the two parts of the key is handled on its own, so an
                        // organization with only a tax code is still matched with a null VAT
                        // number.
                        if (entity.getTaxCode() != null)
                            cod.label = entity.getTaxCode();
                        else
                            cod.flagOne = true;
                        PagedResult cod2 = reader.fetch(null, null, cod);
                        if (cod2.totalCount.intValue() != 0) {
                            entityMatchingAlternativeKey = (DAOOrganization) cod2.records.iterator().next();
                            writer.logSerialized(entityMatchingAlternativeKey);
                        }
                    }

                    if (entityMatchingAlternativeKey != null && dbEntity != null && entityMatchingAlternativeKey.getId().equals(dbEntity.getId())) {
                        entityMatchingAlternativeKey = null;
                    }

                    StorageManager sm = writer.storageManager;
                    // A clash retires the other organization by writing only its live column as
                    // false, then saves the incoming one over its own id.
                    if (entityMatchingAlternativeKey != null && entity.getLive()) {
                        writer.logSerialized(entity);
                        OrganizationSqlite delWriter = new OrganizationSqlite(db);
                        ReconciliationCriteria oc = new ReconciliationCriteria();
                        oc.ids = new String[]{entityMatchingAlternativeKey.getId()};
                        entityMatchingAlternativeKey.setLive(false);
                        FieldSelection f = new FieldSelection();
                        f.put("live", true);
                        delWriter.update(oc, entityMatchingAlternativeKey, f);
                        String id = entityMatchingAlternativeKey.getId();
                        writer.logSerialized(entityMatchingAlternativeKey);
                        sm.saveOrganization(entity, db);
                    } else {
                        writer.logSerialized(entity);
                        if (SyncEntityWriter.needsUpdateFromDao(dbEntity, entity, clientClock)) {
                            writer.logSerialized(entity);
                            sm.saveOrganization(entity, db);
                        }
                    }
                }
                // Customers use their external id as the second key, looked up only when the
                // customer is live and has an external id. The filter carries it in departmentIds,
                // with noPrinter set to true.
                for (Customer entity : (List<Customer>) SyncEntityWriter.getNewsList(succResp, SyncEntityList.customersList)) {
                    writer.logSerialized(entity);
                    CustomerSqliteQuery reader = new CustomerSqliteQuery(db);
                    ReconciliationFilter cod = new ReconciliationFilter();
                    cod.ids = new String[]{entity.getId()};

                    PagedResult cod2 = reader.query(null, null, cod);
                    DAOCustomer dbEntity = null;
                    if (cod2.totalCount.intValue() != 0) {
                        dbEntity = (DAOCustomer) cod2.records.iterator().next();
                        writer.logSerialized(dbEntity);
                    }
                    DAOCustomer entityMatchingAlternativeKey = null;
                    if (entity.getLive() && entity.getExternalId() != null) {
                        reader = new CustomerSqliteQuery(db);
                        cod = new ReconciliationFilter();
                        cod.noPrinter = true;
                        cod.departmentIds = new String[]{entity.getExternalId()};
                        cod2 = reader.query(null, null, cod);

                        if (cod2.totalCount.intValue() != 0) {
                            entityMatchingAlternativeKey = (DAOCustomer) cod2.records.iterator().next();
                            writer.logSerialized(entityMatchingAlternativeKey);
                        }
                    }

                    if (entityMatchingAlternativeKey != null && dbEntity != null && entityMatchingAlternativeKey.getId().equals(dbEntity.getId())) {
                        entityMatchingAlternativeKey = null;
                    }

                    StorageManager sm = writer.storageManager;
                    // Retires the local customer that held the external id, then saves the
                    // incoming customer.
                    if (entityMatchingAlternativeKey != null && entity.getLive()) {
                        writer.logSerialized(entity);
                        CustomerStore delWriter = new CustomerStore(db);
                        ReconciliationFilter oc = new ReconciliationFilter();
                        oc.ids = new String[]{entityMatchingAlternativeKey.getId()};
                        entityMatchingAlternativeKey.setLive(false);
                        FieldSelection f = new FieldSelection();
                        f.put("live", true);
                        delWriter.update(oc, entityMatchingAlternativeKey, f);
                        String id = entityMatchingAlternativeKey.getId();
                        writer.logSerialized(entityMatchingAlternativeKey);
                        sm.saveCustomer(entity, db);
                    } else {
                        writer.logSerialized(entity);
                        if (SyncEntityWriter.needsUpdateFromDao(dbEntity, entity, clientClock)) {
                            writer.logSerialized(entity);
                            sm.saveCustomer(entity, db);
                        }
                    }
                }
                // Taxes are matched by external id only when live, carrying an external id and
                // tied to a sales point. The lookup searches local, live rows, and the retire
                // branch repeats the sales point check.
                for (Tax entity : (List<Tax>) SyncEntityWriter.getNewsList(succResp, SyncEntityList.taxesList)) {
                    writer.logSerialized(entity);
                    TaxSqliteRetriever reader = new TaxSqliteRetriever(db);
                    TaxCriteria cod = new TaxCriteria();
                    cod.ids = new String[]{entity.getId()};
                    DAOTax dbEntity = (DAOTax) writer.firstEntity(reader.retrieve(null, null, cod));
                    DAOTax entityMatchingAlternativeKey = null;
                    if (entity.getLive() && entity.getExternalId() != null && entity.getIdSalesPoint() != null) {
                        reader = new TaxSqliteRetriever(db);
                        cod = new TaxCriteria();
                        cod.local = cod.live = true;
                        cod.externalIds = new String[]{entity.getExternalId()};
                        PagedResult cod2 = reader.retrieve(null, null, cod);
                        if (cod2.totalCount.intValue() != 0) {
                            entityMatchingAlternativeKey = (DAOTax) cod2.records.iterator().next();
                            writer.logSerialized(entityMatchingAlternativeKey);
                        }
                    }
                    if (entityMatchingAlternativeKey != null && dbEntity != null && entityMatchingAlternativeKey.getId().equals(dbEntity.getId())) {
                        entityMatchingAlternativeKey = null;
                    }
                    StorageManager sm = writer.storageManager;
                    if (entityMatchingAlternativeKey != null && entity.getLive() && entity.getIdSalesPoint() != null) {
                        writer.logSerialized(entity);
                        TaxDao delWriter = new TaxDao(db);
                        TaxCriteria oc = new TaxCriteria();
                        oc.ids = new String[]{entityMatchingAlternativeKey.getId()};
                        entityMatchingAlternativeKey.setLive(false);
                        FieldSelection f = new FieldSelection();
                        f.put("live", true);
                        writer.logSerialized(entityMatchingAlternativeKey);
                        delWriter.update(oc, entityMatchingAlternativeKey, f);
                        sm.saveTax(entity, db);
                    } else {
                        writer.logSerialized(entity);
                        if (SyncEntityWriter.needsUpdateFromDao(dbEntity, entity, clientClock)) {
                            writer.logSerialized(entity);
                            sm.saveTax(entity, db);
                        }
                    }
                }
                // Categories follow the tax rule. The external id is passed in the filter's tags
                // with visible and active set, and the retire path writes only live=false through
                // CategorySqliteManager.
                for (Category entity : (List<Category>) SyncEntityWriter.getNewsList(succResp, SyncEntityList.categoriesList)) {
                    writer.logSerialized(entity);
                    CategoryQuery reader = new CategoryQuery(db);
                    ItemSearchFilter cod = new ItemSearchFilter();
                    cod.ids = new String[]{entity.getId()};
                    PagedResult cod2 = reader.query(null, null, cod);
                    DAOCategory dbEntity = null;
                    if (cod2.totalCount.intValue() != 0) {
                        dbEntity = (DAOCategory) cod2.records.iterator().next();
                        writer.logSerialized(dbEntity);
                    }
                    DAOCategory entityMatchingAlternativeKey = null;
                    if (entity.getLive() && entity.getExternalId() != null && entity.getIdSalesPoint() != null) {
                        reader = new CategoryQuery(db);
                        cod = new ItemSearchFilter();
                        cod.visible = cod.active = true;
                        cod.tags = new String[]{entity.getExternalId()};
                        PagedResult cod3 = reader.query(null, null, cod);
                        if (cod3.totalCount.intValue() != 0) {
                            entityMatchingAlternativeKey = (DAOCategory) cod3.records.iterator().next();
                            writer.logSerialized(entityMatchingAlternativeKey);
                        }
                    }
                    if (entityMatchingAlternativeKey != null && dbEntity != null && entityMatchingAlternativeKey.getId().equals(dbEntity.getId())) {
                        entityMatchingAlternativeKey = null;
                    }
                    StorageManager sm = writer.storageManager;
                    if (entityMatchingAlternativeKey != null && entity.getLive() && entity.getIdSalesPoint() != null) {
                        writer.logSerialized(entity);
                        CategorySqliteManager delWriter = new CategorySqliteManager(db);
                        ItemSearchFilter oc = new ItemSearchFilter();
                        oc.ids = new String[]{entityMatchingAlternativeKey.getId()};
                        entityMatchingAlternativeKey.setLive(false);
                        FieldSelection f = new FieldSelection();
                        f.put("live", true);
                        writer.logSerialized(entityMatchingAlternativeKey);
                        delWriter.updateCategory(oc, entityMatchingAlternativeKey, f);
                        sm.saveCategory(entity, db);
                    } else {
                        writer.logSerialized(entity);
                        if (SyncEntityWriter.needsUpdateFromDao(dbEntity, entity, clientClock)) {
                            writer.logSerialized(entity);
                            sm.saveCategory(entity, db);
                        }
                    }
                }
                // Departments follow the tax rule, using local and live flags with an external id
                // lookup.
                for (Department entity : (List<Department>) SyncEntityWriter.getNewsList(succResp, SyncEntityList.departmentsList)) {
                    writer.logSerialized(entity);
                    DepartmentSqliteDao reader = new DepartmentSqliteDao(db);
                    DepartmentFilter2 cod = new DepartmentFilter2();
                    cod.ids = new String[]{entity.getId()};
                    QueryResult cod2 = reader.find(null, null, cod);
                    DAODepartment dbEntity = null;
                    if (cod2.totalCount.intValue() != 0) {
                        dbEntity = (DAODepartment) cod2.records.iterator().next();
                        writer.logSerialized(dbEntity);
                    }
                    DAODepartment entityMatchingAlternativeKey = null;
                    if (entity.getLive() && entity.getExternalId() != null && entity.getIdSalesPoint() != null) {
                        reader = new DepartmentSqliteDao(db);
                        cod = new DepartmentFilter2();
                        cod.local = cod.live = true;
                        cod.externalIds = new String[]{entity.getExternalId()};
                        QueryResult cod3 = reader.find(null, null, cod);
                        if (cod3.totalCount.intValue() != 0) {
                            entityMatchingAlternativeKey = (DAODepartment) cod3.records.iterator().next();
                            writer.logSerialized(entityMatchingAlternativeKey);
                        }
                    }
                    if (entityMatchingAlternativeKey != null && dbEntity != null && entityMatchingAlternativeKey.getId().equals(dbEntity.getId())) {
                        entityMatchingAlternativeKey = null;
                    }
                    StorageManager sm = writer.storageManager;
                    if (entityMatchingAlternativeKey != null && entity.getLive() && entity.getIdSalesPoint() != null) {
                        writer.logSerialized(entity);
                        DepartmentStore delWriter = new DepartmentStore(db);
                        DepartmentFilter2 oc = new DepartmentFilter2();
                        oc.ids = new String[]{entityMatchingAlternativeKey.getId()};
                        entityMatchingAlternativeKey.setLive(false);
                        FieldSelection f = new FieldSelection();
                        f.put("live", true);
                        writer.logSerialized(entityMatchingAlternativeKey);
                        delWriter.update(oc, entityMatchingAlternativeKey, f);
                        sm.saveDepartment(entity, db);
                    } else {
                        writer.logSerialized(entity);
                        if (SyncEntityWriter.needsUpdateFromDao(dbEntity, entity, clientClock)) {
                            writer.logSerialized(entity);
                            // Keeps the device's starred flag from the local row, so an update
                            // from the server does not reset it. A new department keeps the flag
                            // it arrived with.
                            if (dbEntity != null)
                                entity.setStarred(dbEntity.getStarred());
                            sm.saveDepartment(entity, db);
                        }
                    }
                }

                // The remaining entity lists are handed to SyncEntityWriter in this fixed order,
                // after the six lists written directly above.
                writer.syncPrinters(db, succResp, clientClock);
                writer.syncDepartmentPrinterMaps(db, succResp, clientClock);
                writer.syncPaymentPrinterMaps(db, succResp, clientClock);
                writer.syncItems(db, succResp, clientClock);
                writer.syncSkus(db, succResp, clientClock);
                writer.syncPrices(db, succResp, clientClock);
                writer.syncSalesModes(db, succResp, clientClock);
                writer.syncStockConfigs(db, succResp, clientClock);

                // --- STOCK STATUSES ---
                for (StockStatus entity : (List<StockStatus>) SyncEntityWriter.getNewsList(succResp, SyncEntityList.stockStatusList)) {
                    // Stock statuses are saved as they arrive: no lookup by id, no second-key
                    // match and no clock check.
                    writer.logSerialized(entity);
                    writer.storageManager.saveStockStatus(entity, db);
                }

                // --- BILLS ---
                writer.saveBills(db, succResp);

                // --- PURCHASE DOCUMENTS ---
                writer.savePurchaseDocuments(db, succResp);

                // --- DOCUMENT NUMBERING ---
                writer.syncDocumentNumberings(db, succResp);
                // Document numberings and their periods, like bills and purchase documents above,
                // are written without the client clock argument.
                writer.syncDocumentNumberingPeriods(db, succResp);

                writer.syncScales(db, succResp, clientClock);
                writer.syncSkuScaleMaps(db, succResp, clientClock);
                writer.syncParkedBills(db, succResp, clientClock);
                writer.syncFenteMexItems(db, succResp, clientClock);
                writer.syncFenteMexItemOptionValues(db, succResp, clientClock);
                writer.syncBarcodeScanners(db, succResp, clientClock);
                writer.syncOptions(db, succResp, clientClock);
                writer.syncOptionValues(db, succResp, clientClock);
                writer.syncOptionBindings(db, succResp, clientClock);
                writer.syncOptionValueBindings(db, succResp, clientClock);
                writer.syncSkuOptionValues(db, succResp, clientClock);
                writer.syncBarcodes(db, succResp, clientClock);
                writer.syncCourses(db, succResp, clientClock);

                writer.syncSharedBillReasons(db, succResp, clientClock);
                writer.syncFenteMexItemCourseSkus(db, succResp, clientClock);
                writer.syncFenteMexItemCourseSkuOptionValues(db, succResp, clientClock);
                writer.syncRooms(db, succResp);
                writer.syncTables(db, succResp, clientClock);
                writer.syncTableStatuses(db, succResp, clientClock);
                writer.syncCoverCharges(db, succResp, clientClock);

                // These three savers add touched item-list, item and category ids to the lists
                // declared at the top of this method; the block further down reads them.
                writer.saveItemLists(db, succResp, clientClock, updatedItemLists);
                writer.saveItemListSalesPoints(db, succResp, clientClock, updatedItemLists);
                writer.saveItemListBindings(db, succResp, clientClock, updatedItems, updatedCategories);
                writer.syncSettings(db, succResp, clientClock);
                writer.syncSharedBillReasons(db, succResp, clientClock);
                writer.syncPositions(db, succResp, clientClock);
                writer.syncRolePermissions(db, succResp, clientClock);
                writer.syncRoles(db, succResp, clientClock);
                writer.syncTags(db, succResp, clientClock);
                writer.syncItemTags(db, succResp, clientClock);
                writer.syncItemImages(db, succResp, clientClock);
                writer.syncItemConnections(db, succResp, clientClock);
                writer.syncSuppliers(db, succResp, clientClock);
                writer.saveItemSuppliers(db, succResp, clientClock);
                writer.syncCosts(db, succResp, clientClock);
                writer.syncSkuSupplierCodes(db, succResp, clientClock);
                writer.syncPaymentDevices(db, succResp, clientClock);
                writer.syncAlroVioMaps(db, succResp, clientClock);
                writer.syncPresetVariations(db, succResp);
                writer.syncWorkstations(db, succResp, clientClock);
                writer.saveWorkstationBindings(db, succResp, clientClock);

                writer.syncAdditionalCurrencies(db, succResp);
                writer.syncSalesAccounts(db, succResp);

                writer.syncRoleLogs(db, succResp, clientClock);

                writer.saveReconciliations(db, succResp);

                writer.syncDocumentsCounts(db, succResp);

                writer.syncCustomPayments(db, succResp, clientClock);

                writer.saveTickets(db, succResp);
                writer.saveTicketOptions(db, succResp);
                writer.syncDocumentReasons(db, succResp);

                writer.syncRoomMaps(db, succResp);
                writer.syncRoomMapTables(db, succResp);
                writer.syncReservations(db, succResp);

                writer.syncShifts(db, succResp);
                writer.syncReservationQuestions(db, succResp);
                writer.syncShiftPeriods(db, succResp);

                writer.syncCustomerDisplays(db, succResp);
                writer.syncCustomerDisplayFeatures(db, succResp);
                writer.syncSlideshows(db, succResp);
                writer.syncImages(db, succResp);
                writer.syncSlideshowImages(db, succResp);
                writer.syncSalesPointCircuitBindings(db, succResp);
                writer.syncCustomerAuthenticatorBindings(db, succResp);

                // The consistency repair runs for every app type except FENLEVIA. A null app type
                // skips it.
                if (mAppType != null && mAppType.compareTo(AppType.FENLEVIA) != 0)
                    mDatabaseConsistencyManager.fixConsistency(db);

                // Runs only when some item-list data was touched. Touched item lists are first
                // turned into the items and categories they bind: a binding with an item id adds
                // the item, otherwise its category, with no duplicates. Then each collected id is
                // marked or unmarked depending on whether it still sits in a live list that has a
                // live sales point.
                if ((updatedItemLists.size() > 0 || updatedItems.size() > 0 || updatedCategories.size() > 0)) {

                    ItemListBindingFilterImpl itemListBindingFilter = new ItemListBindingFilterImpl();
                    itemListBindingFilter.idItemList = updatedItemLists.toArray(new String[0]);
                    FieldSelection fs = new FieldSelection();
                    fs.put("idCategory", true);
                    fs.put("idItem", true);
                    ItemListBindingRetriever itemListBindingReader = new ItemListBindingRetriever(db);
                    // The loader receives IN_QUERY_LIMIT so the list of item-list ids in the
                    // filter is queried in chunks of that size.
                    ItemListBindingLoader itemListBindingService = new ItemListBindingLoader(itemListBindingReader, IN_QUERY_LIMIT);
                    QueryResult itemListBindings = itemListBindingService.search(fs, itemListBindingFilter);

                    if (itemListBindings.getTotalCount() > 0) {
                        for (ItemListBinding itemListBinding : (Collection<ItemListBinding>) itemListBindings.getRecords()) {
                            if (itemListBinding.getIdItem() != null) {
                                if (!updatedItems.contains(itemListBinding.getIdItem()))
                                    updatedItems.add(itemListBinding.getIdItem());
                            } else {
                                if (itemListBinding.getIdCategory() != null &&
                                        !updatedCategories.contains(itemListBinding.getIdCategory()))
                                    updatedCategories.add(itemListBinding.getIdCategory());
                            }
                        }
                    }
                    // The list ids have been expanded into item and category ids at this point, so
                    // the list itself is no longer needed.
                    updatedItemLists.clear();
                    LinkedList<String> itemsToStar = collectItemIdsForItemLists(db, updatedItems);
                    LinkedList<String> categoriesToStar = collectCategoryIdsForItemLists(db, updatedCategories);

                    markItemsInItemList(db, itemsToStar);
                    markCategoriesInItemList(db, categoriesToStar);

                    // The ids that stay after removeAll are touched but no longer in any active
                    // list, so they are unmarked. Example: touched items {A, B, C} and active {A}
                    // give A true, and B and C false.
                    updatedItems.removeAll(itemsToStar);
                    unmarkItemsInItemList(db, updatedItems);

                    updatedCategories.removeAll(categoriesToStar);
                    unmarkCategoriesInItemList(db, updatedCategories);

                    // Both lists are emptied once their flags are written; nothing after this
                    // reads them.
                    updatedItems.clear();
                    updatedCategories.clear();
                }

                // The server clock is stored only after every entity has been written, so a throw
                // before this point leaves the stored server clock as it was.
                mClockManager.updateServerClock(succResp.getServerClock());

                // Only a full success moves the synced history clock to the writer's syncClock, as
                // left by request building.
                if (isSuccess)
                    mClockManager.updateSyncedHistoryClock(writer.syncClock);

                // Set only when the writer replaced the current user during this pass; the new id
                // is then stored as current operator.
                if (writer.currentUser != null) {
                    String e = writer.currentUser.getId();
                    mCurrentOperatorManager.saveCurrentUser(new CurrentUserImpl().setIdCurrentUser(e));
                }
            }
        }
    }

    // --- Build sync request ---

    public final SyncRequestImpl buildSyncRequest(Activation activation, SyncEntityWriter writer)
            throws SyncException {
        // Works inside its own transaction and under the clock manager's monitor. It finds the
        // active device and reads the three clocks. It then fills the device and app metadata,
        // clears zero-clock entities, finds the lowest pending history clock and loads every
        // changed entity. Last, it adjusts the client clock depending on whether anything is being
        // sent.
        Long salesPointId = activation.getSalesPointId();
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            db.beginTransaction();
            Long clientClock;
            synchronized (mClockManager) {
                Device device = LicenseUtils.findActiveDevice(activation, mApplication);
                // The missing device is thrown as a ServiceException so it goes through the same
                // tracking and status path as storage errors.
                if (device == null)
                    throw new ServiceException("Device not present");

                // The device id goes into the request together with the three clocks read from one
                // ClockManager.
                Long deviceId = device.getId();
                // The starting point for history rows is the synced history clock. It is also
                // copied to writer.syncClock, which request building may move and which
                // applyResponse later stores on success.
                Long currentClock = mClockManager.getClockInfo().getSyncedHistoryClock();
                Long currentServerClock = mClockManager.getClockInfo().getServerClock();
                clientClock = mClockManager.getClockInfo().getClientClock();
                writer.syncClock = currentClock;
                SyncRequestImpl request = new SyncRequestImpl();
                request.setClientClock(clientClock);
                request.setServerClock(currentServerClock);
                request.setDeviceId(deviceId);
                request.setDeviceOS("ANDROID");
                Context context = mApplication;
                // Any failure to read the package version leaves "N.A." in the request instead of
                // ending the pass.
                String versionName = "N.A.";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Exception ex) {
                }
                request.setDeviceAppVersion(versionName);
                request.setDeviceOSVersion(Build.VERSION.RELEASE);

                // Uses the client clock read just above, before any entity is loaded for sending.
                SyncEntityWriter.clearZeroClockEntities(db, loadAllSyncItems(db), clientClock);

                try {
                    Long historyClock = null;
                    // For every history table, finds the smallest clock above the starting point
                    // and keeps the minimum across tables; the starting point becomes that minimum
                    // minus one. Example: synced clock 100, tables with 105 and 103 give 103, so
                    // currentClock is 102 and the next query with clock > 102 includes the row at
                    // 103.
                    for (SyncEntityList entityList : SyncEntityRegistry.MAP.keySet()) {
                        SyncEntityDescriptor ed = SyncEntityRegistry.MAP.get(entityList);
                        if (ed.tracksHistory()) {
                            Cursor cursor = db.rawQuery("SELECT clock FROM " + ed.tableName() + " WHERE clock > " + currentClock + " ORDER BY clock ASC limit 1", new String[0]);
                            int count = cursor.getCount();
                            cursor.moveToFirst();
                            // A table with no newer row leaves historyClock untouched, and if no
                            // table has one, currentClock keeps the synced history clock.
                            if (count > 0) {
                                long value = cursor.getLong(0);
                                if (historyClock == null || value < historyClock)
                                    historyClock = value;
                            }
                            cursor.close();
                        }
                    }
                    if (historyClock != null) {
                        // Assigned only after the loop ends. An exception in any query skips this
                        // line, and the unchanged starting point is used.
                        currentClock = historyClock - 1;
                    }

                } catch (Exception ex) {
                }

                final HashMap<SyncEntityList, List<SynchronizedEntity>> entities = new HashMap<>();
                // Fills the map per entity list with rows changed since the given server and
                // history clocks for this sales point; the request then carries the writer's
                // syncClock as history clock.
                writer.loadChangedEntities(db, salesPointId, currentServerClock, currentClock, entities);
                request.setHistoryClock(writer.syncClock);
                request.setEntities(entities);
                // With nothing to send, the request reports one below the stored client clock and
                // the stored clock is left alone. Otherwise the stored clock is advanced, so the
                // value sent stays behind it. Example: stored 50 gives 49 in an empty request, or
                // 50 sent with the stored clock moved past it.
                if (entities.isEmpty())
                    request.setClientClock(request.getClientClock() - 1L);
                else
                    mClockManager.incrementClientClock();

                // Commits the zero-clock cleanup and any reads made in this transaction before
                // returning; the finally still ends the transaction and releases the database.
                db.setTransactionSuccessful();

                return request;
            }
        } catch (ServiceException e) {
            // A missing device or a storage error reaches the tracker and the status manager, then
            // ends the pass as a SyncException with the same code.
            mExceptionTracker.onError(e);
            mSyncStatusManager.onSyncError(e.errorCode);
            throw new SyncException(e.errorCode, 0);
        } finally {
            db.endTransaction();
            SharedDatabase.getInstance().release();
        }
    }

    // --- Send request to the backend ---

    public final SyncResponse sendRequest(SyncRequestImpl request) throws SyncException {
        // Returns whatever the backend answers. Every ServiceException is reported to the status
        // manager and rethrown as a SyncException carrying the same code.
        try {
            return mBackendService.sync(request);
        } catch (ServiceException e) {
            String payload = e.detail;
            int errorCode = e.errorCode;
            // For codes other than gone, conflict and unreachable, the error detail is read as
            // JSON. errorType, msg, clientEntity and entityType are all required, because
            // org.json's get throws JSONException on a missing key.
            if (errorCode != ServiceException.HTTP_GONE && errorCode != ServiceException.HTTP_CONFLICT && errorCode != ServiceException.SERVER_UNREACHABLE) {
                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    String errorType = jsonObject.get("errorType")
                            .toString();
                    String msg = jsonObject.get("msg").toString();
                    String entityJSON = jsonObject.get("clientEntity")
                            .toString();
                    String entityType = jsonObject.get("entityType")
                            .toString();

                    Bundle params = new Bundle();
                    params.putString("ErrorType", errorType);
                    params.putString("Message", msg);
                    params.putString("ClientEntity", entityJSON);
                    params.putString("EntityType", entityType);
                    mExceptionTracker.onResult(params, "Sync", "Sync error");
                } catch (JSONException ex) {
                    // When the detail is not JSON or misses a key, the raw payload and the code
                    // are reported instead. The title adds the JSON error's message, or its class
                    // name when the message is null.
                    Bundle params = new Bundle();
                    params.putString("ErrorCode", "" + errorCode);
                    params.putString("ErrorMessage", payload);
                    mExceptionTracker.onResult(params, "Sync", "Sync error" + (ex.getMessage() != null ? ex.getMessage() : ex.getClass().getName()));
                }
            }
            mSyncStatusManager.onSyncError(errorCode);
            throw new SyncException(errorCode, 0);
        }
    }

    // --- Broadcast changes ---

    public final void broadcastChanges(SyncResponse response) {
        // Only success or conflict responses with at least one news entity send anything. One
        // Intent is built with an extra for each kind of change found in the news, and it is sent
        // once at the end.
        if (response instanceof SyncNotErrorResponse &&
                ((SyncNotErrorResponse) response).getTotalNewsCount() != 0) {
            SyncNotErrorResponse sr = (SyncNotErrorResponse) response;
            Intent intent = new Intent("com.torvifen.fenlevia.sync.repository.event.EVENT");

            if (sr.getNews().get(SyncEntityList.documentNumberingPeriodsList) != null ||
                    sr.getNews().get(SyncEntityList.documentNumberingsList) != null)
                intent.putExtra("key_document_numbering_changes", true);

            // Stops at the first bill that has a document order; one such bill is enough to set
            // the extra.
            if (sr.getNews().get(SyncEntityList.billsList) != null) {
                for (SynchronizedEntity entity : (List<SynchronizedEntity>) SyncEntityWriter.getNewsList(sr, SyncEntityList.billsList)) {
                    if (((Bill) entity).getDocumentOrder() != null) {
                        intent.putExtra("key_document_orders_changes", true);
                        break;
                    }
                }
            }

            if (sr.getNews().get(SyncEntityList.roomMapsList) != null ||
                    sr.getNews().get(SyncEntityList.roomMapTablesList) != null)
                intent.putExtra("key_risto_map_changes", true);

            // The two cases exclude each other: news with item list bindings sets only
            // item_list_changes, while any other non-empty news sets both the category and the
            // item extras.
            if (sr.getNews().get(SyncEntityList.itemListBindingsList) != null) {
                intent.putExtra("item_list_changes", true);
            } else {
                intent.putExtra("key_category_changes", true);
                intent.putExtra("key_item_changes", true);
            }

            if (sr.getNews().get(SyncEntityList.reservationsList) != null)
                intent.putExtra("key_reservation_changes", true);
            if (sr.getNews().get(SyncEntityList.reservationQuestionsList) != null)
                intent.putExtra("key_reservation_question_changes", true);
            if (sr.getNews().get(SyncEntityList.shiftsList) != null)
                intent.putExtra("key_reservation_question_changes", true);
            if (sr.getNews().get(SyncEntityList.customerAuthenticatorBindingsList) != null)
                intent.putExtra("key_customer_authenticator_binding_changes", true);
            if (sr.getNews().get(SyncEntityList.salesPointCircuitBindingsList) != null)
                intent.putExtra("key_sales_point_circuit_binding_changes", true);

            // Each setting is checked against every known key. Keys with a JSON value are
            // deserialized and the value object is attached to the Intent. A parse failure skips
            // the remaining checks for that one setting only, because the try sits inside the
            // loop.
            if (sr.getNews().get(SyncEntityList.settingsList) != null) {
                for (SynchronizedEntity entity : sr.getNews().get(SyncEntityList.settingsList)) {
                    try {
                        if (((Setting) entity).getKey().compareTo(SettingKey.ReconciliationEnabled.INSTANCE.key) == 0) {
                            // The reconciliation extra is set only when the setting is live; the
                            // rounding and language extras are set whatever the live flag.
                            if (((Setting) entity).getLive()) {
                                intent.putExtra("key_reconciliation_enabled_changes", true);
                            }
                        }
                        if (((Setting) entity).getKey().compareTo(SettingKey.CurrencyRounding.INSTANCE.key) == 0)
                            intent.putExtra("key_currency_rounding_changes", true);

                        if (((Setting) entity).getKey().compareTo(SettingKey.CashFlow.INSTANCE.key) == 0) {
                            JSONObject obj = new JSONObject(((Setting) entity).getValue());
                            CashFlowSettingImpl value = JSONSerializer.getInstance()
                                    .fromJSON(obj, CashFlowSettingImpl.class);
                            intent.putExtra("key_cash_flow_setting_changes", (CashFlowSetting) value);
                        }
                        if (((Setting) entity).getKey().compareTo(SettingKey.ExternalOrdersSettings.INSTANCE.key) == 0) {
                            JSONObject obj = new JSONObject(((Setting) entity).getValue());
                            ExternalOrdersSettingsValueImpl value = JSONSerializer.getInstance()
                                    .fromJSON(obj, ExternalOrdersSettingsValueImpl.class);
                            intent.putExtra("key_external_order_setting_changes", (ExternalOrdersSettingsValue) value);
                        }
                        if (((Setting) entity).getKey().compareTo(SettingKey.OrdersSettings.INSTANCE.key) == 0) {
                            JSONObject obj = new JSONObject(((Setting) entity).getValue());
                            OrdersSettingsValueImpl value = JSONSerializer.getInstance()
                                    .fromJSON(obj, OrdersSettingsValueImpl.class);
                            intent.putExtra("key_order_setting_changes", (OrdersSettingsValue) value);
                        }
                        if (((Setting) entity).getKey().compareTo(SettingKey.DebitCards.INSTANCE.key) == 0) {
                            JSONObject obj = new JSONObject(((Setting) entity).getValue());
                            DebitCardsSettingImpl value = JSONSerializer.getInstance()
                                    .fromJSON(obj, DebitCardsSettingImpl.class);
                            intent.putExtra("key_debit_cards_setting_changes", (DebitCardsSetting) value);
                        }
                        if (((Setting) entity).getKey().compareTo(SettingKey.Risto.INSTANCE.key) == 0) {
                            JSONObject obj = new JSONObject(((Setting) entity).getValue());
                            RistoSettingImpl value = JSONSerializer.getInstance()
                                    .fromJSON(obj, RistoSettingImpl.class);
                            intent.putExtra("key_risto_changes", (RistoSetting) value);
                        }
                        if (((Setting) entity).getKey().compareTo(SettingKey.Language.INSTANCE.key) == 0) {
                            intent.putExtra("key_language_settings_changes", true);
                        }
                        if (((Setting) entity).getKey().compareTo(SettingKey.Wallet.INSTANCE.key) == 0) {
                            JSONObject obj = new JSONObject(((Setting) entity).getValue());
                            WalletSettingsImpl value = JSONSerializer.getInstance().fromJSON(obj, WalletSettingsImpl.class);
                            intent.putExtra("key_wallet_setting_changes", (WalletSettings) value);
                        }
                    } catch (JSONException | JSONSerializerException ex) {
                    }
                }
            }
            // Sent through LocalBroadcastManager, so only receivers registered in this app process
            // get it.
            LocalBroadcastManager.getInstance(mApplication).sendBroadcast(intent);
        }
    }

    // --- Sync status observers ---

    public final Observable observeSyncStatus() {
        // The receiver is shared by both subjects and registered once. A new subject starts with
        // the current last sync date, so a subscriber gets a value at once. Later calls return the
        // same subject until releaseObservers drops it.
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(statusReceiver, new IntentFilter(SyncStatusManager.Events.ON_UPDATE));
            receiverRegistered = true;
        }
        if (statusSubject == null) {
            statusSubject = BehaviorSubject.createDefault(mSyncStatusManager.getLastSyncDate());
        }
        return statusSubject;
    }

    public final Observable observeSyncRunning() {
        // Same lazy setup as observeSyncStatus, but the subject starts with the current syncing
        // flag.
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(statusReceiver, new IntentFilter(SyncStatusManager.Events.ON_UPDATE));
            receiverRegistered = true;
        }
        if (syncingSubject == null) {
            syncingSubject = BehaviorSubject.createDefault(mSyncStatusManager.isSyncing());
        }
        return syncingSubject;
    }

    // Drops subjects nobody observes and unregisters the receiver once both are gone
    public final void releaseObservers() {
        // Only subjects that have no observers are dropped. The receiver stays registered while
        // either subject remains, so this is meant to be called after subscribers have gone.
        BehaviorSubject syncing = syncingSubject;
        if (syncing != null && !syncing.hasObservers()) {
            syncingSubject = null;
        }
        BehaviorSubject status = statusSubject;
        if (status != null && !status.hasObservers()) {
            statusSubject = null;
        }
        if (receiverRegistered && syncingSubject == null && statusSubject == null) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(statusReceiver);
            receiverRegistered = false;
        }
    }

    // --- Mark sent invoices and reconciliations as in progress ---
    public static void markPendingEInvoices(SyncRequestImpl request, SQLiteDatabase db) {
        // Called by persistResponse only after a plain success. It works from the request, not the
        // response: sent credit notes, invoices and deferred invoices get eInvoiceStatus
        // IN_PROGRESS, and every sent reconciliation gets eReconciliationStatus IN_PROGRESS. The
        // id lists are passed to ItemListQueries.executeForIds together with the statement.
        if (request.getEntities() != null && request.getEntities().containsKey(SyncEntityList.billsList)) {
            ArrayList<String> ids = new ArrayList<>();
            for (SynchronizedEntity entity : request.getEntities().get(SyncEntityList.billsList)) {
                Bill bill = (Bill) entity;
                if (bill.getBillType().compareTo(BillType.CREDITNOTE) == 0 ||
                        bill.getBillType().compareTo(BillType.INVOICE) == 0 ||
                        bill.getBillType().compareTo(BillType.DEFERRED_INVOICE) == 0)
                    ids.add(bill.getId());
            }
            // No statement runs when the request carried bills but none of the three invoice
            // types.
            if (!ids.isEmpty()) {
                ItemListQueries.Companion.executeForIds("UPDATE bill SET eInvoiceStatus = 'IN_PROGRESS' WHERE bill.id IN (?) ", ids, db);
            }
        }

        if (request.getEntities() != null && request.getEntities().containsKey(SyncEntityList.reconciliationsList)) {
            ArrayList<String> ids = new ArrayList<>();
            for (SynchronizedEntity entity : request.getEntities().get(SyncEntityList.reconciliationsList)) {
                Reconciliation reconciliation = (Reconciliation) entity;
                {
                    ids.add(reconciliation.getId());
                }
            }
            if (!ids.isEmpty()) {
                ItemListQueries.Companion.executeForIds("UPDATE reconciliation SET eReconciliationStatus = 'IN_PROGRESS' WHERE reconciliation.id IN (?) ", ids, db);
            }
        }
    }

    /**
     * Wraps DataAccessException in ServiceException so callers deal with one storage error type.
     */
    public static ArrayList loadAllSyncItems(SQLiteDatabase db) throws ServiceException {
        // retrieve(null) applies no filter, so every row the reader can return is copied into a
        // new list.
        ZeroClockReader zeroClockSqliteRetriever = new ZeroClockReader(db);
        try {
            PagedResult mapEntries = zeroClockSqliteRetriever.retrieve(null);
            return new ArrayList<>(mapEntries.records);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Returns the given category ids that sit in a live binding of a live item list with at least
     * one live sales point row. Bindings are found by category id, their list ids drive a single
     * sales point query, and a nested loop joins the two. A category bound through several active
     * lists appears once per list.
     */
    public static LinkedList<String> collectCategoryIdsForItemLists(SQLiteDatabase db, LinkedList<String> categoryIds) throws ServiceException {
        LinkedList<String> realCategoryIds = new LinkedList<>();
        ItemListBindingFilterImpl itemListBindingFilter = new ItemListBindingFilterImpl();
        itemListBindingFilter.idCategory = categoryIds.toArray(new String[0]);
        ItemListBindingRetriever bindingReader = new ItemListBindingRetriever(db);
        ItemListBindingLoader itemListBindingService = new ItemListBindingLoader(bindingReader, IN_QUERY_LIMIT);
        ItemListSqliteRetriever itemListReader = new ItemListSqliteRetriever(db);
        DaoLoader itemListService = new DaoLoader(itemListReader, IN_QUERY_LIMIT);
        ItemListSalesPointSqliteDao salesPointReader = new ItemListSalesPointSqliteDao(db);
        DaoLoader itemListSalesPointService = new DaoLoader(salesPointReader, IN_QUERY_LIMIT);
        // The list service is attached before the search; getItemList() is read on every binding
        // below to check that the list is live.
        itemListBindingService.listService = itemListService;
        QueryResult itemListBindings = itemListBindingService.search(null, itemListBindingFilter);
        LinkedList<String> realItemListIds = new LinkedList<>();
        for (ItemListBinding itemListBinding : (Collection<ItemListBinding>) itemListBindings.getRecords()) {
            realItemListIds.add(itemListBinding.getIdItemList());
        }

        ItemListSalesPointFilterImpl itemListSalesPointFilter = new ItemListSalesPointFilterImpl();
        itemListSalesPointFilter.idItemList = realItemListIds.toArray(new String[0]);
        QueryResult itemListSalesPoints = itemListSalesPointService.findItemListSalesPoints(itemListSalesPointFilter);
        if (itemListBindings.getTotalCount() > 0) {
            for (ItemListBinding itemListBinding : (Collection<ItemListBinding>) itemListBindings.getRecords()) {
                if (itemListBinding.getLive() && itemListBinding.getItemList().getLive()) {
                    for (ItemListSalesPoint itemListSalesPoint : (Collection<ItemListSalesPoint>) itemListSalesPoints.getRecords()) {
                        if (itemListSalesPoint.getIdItemList().equals(itemListBinding.getIdItemList()) && itemListSalesPoint.getLive()) {
                            realCategoryIds.add(itemListBinding.getIdCategory());
                            break;
                        }
                    }
                }
            }
        }
        return realCategoryIds;
    }

    /**
     * Same rule as the category helper, for items. ItemListQueries.queryByIds runs each lookup
     * through the given lambda, which builds a DaoLoader with IN_QUERY_LIMIT over the reader. List
     * ids are deduplicated before the sales point query.
     */
    public static LinkedList<String> collectItemIdsForItemLists(SQLiteDatabase db, LinkedList<String> itemIds) throws ServiceException {
        LinkedList<String> realItemIds = new LinkedList<>();
        final QueryResult itemListBindings = ItemListQueries.Companion.queryByIds(db, itemIds, (SQLiteDatabase db1, String query, List<Object> params) -> {
            ItemListBindingRetriever bindingReader = new ItemListBindingRetriever(db1);
            DaoLoader reader = new DaoLoader(bindingReader, IN_QUERY_LIMIT);
            return reader.findByIds(null, query, params);
        });
        LinkedList<String> realItemListIds = new LinkedList<>();
        for (ItemListBinding itemListBinding : (Collection<ItemListBinding>) itemListBindings.getRecords()) {
            if (!realItemListIds.contains(itemListBinding.getIdItemList()))
                realItemListIds.add(itemListBinding.getIdItemList());
        }
        final QueryResult itemListSalesPoints =
                ItemListQueries.Companion.queryByIds(db, realItemListIds, (SQLiteDatabase db1, String query, List<Object> params) -> {
                    ItemListSalesPointSqliteDao salesPointReader = new ItemListSalesPointSqliteDao(db1);
                    DaoLoader reader = new DaoLoader(salesPointReader, IN_QUERY_LIMIT);
                    return reader.findByIds(null, query, params);
                });
        if (itemListBindings.getTotalCount() > 0) {
            for (ItemListBinding itemListBinding : (Collection<ItemListBinding>) itemListBindings.getRecords()) {
                if (itemListBinding.getLive() && itemListBinding.getItemList().getLive()) {
                    for (ItemListSalesPoint itemListSalesPoint : (Collection<ItemListSalesPoint>) itemListSalesPoints.getRecords()) {
                        if (itemListSalesPoint.getIdItemList().equals(itemListBinding.getIdItemList()) && itemListSalesPoint.getLive()) {
                            realItemIds.add(itemListBinding.getIdItem());
                            break;
                        }
                    }
                }
            }
        }
        return realItemIds;
    }

    /**
     * Sets inItemList to true on the given categories, writing only that column. Lists longer than
     * IN_QUERY_LIMIT are split into batches. Example: 1900 ids give k = 2 with remainder 100, so k
     * becomes 3, covering [0, 900), [900, 1800) and [1800, 1900). A list of 900 or fewer ids takes
     * one update.
     */
    public static void markCategoriesInItemList(SQLiteDatabase db, LinkedList<String> categoryIds) throws DataAccessException {

        ItemSearchFilter dc = new ItemSearchFilter();
        FieldSelection fs = new FieldSelection();
        fs.put("inItemList", true);

        CategorySqliteManager cat = new CategorySqliteManager(db);
        DAOCategoryImpl daoCategory = new DAOCategoryImpl();
        daoCategory.inItemList = true;

        if (categoryIds.size() > IN_QUERY_LIMIT) {
            //mi faccio dei gruppi pari al LIMIT
            int k = categoryIds.size() / IN_QUERY_LIMIT;
            int mod = categoryIds.size() % IN_QUERY_LIMIT;
            if (mod > 0)
                k++;
            for (int j = 0; j < k; j++) {
                int start = j * IN_QUERY_LIMIT;
                int end;
                if (j == k - 1) {
                    end = categoryIds.size();
                } else {
                    end = (j + 1) * IN_QUERY_LIMIT;
                }
                // Every batch reuses the same filter object and replaces its ids, while a fresh
                // DAO row carrying inItemList=true is built per batch.
                dc.ids = categoryIds.subList(start, end).toArray(new String[0]);
                DAOCategoryImpl id = new DAOCategoryImpl();
                id.inItemList = true;
                cat.updateCategory(dc, id, fs);
            }
        } else {
            dc.ids = categoryIds.toArray(new String[0]);
            DAOCategoryImpl id = new DAOCategoryImpl();
            id.inItemList = true;
            cat.updateCategory(dc, id, fs);
        }
    }

    /**
     * Same batching as markCategoriesInItemList, but writes inItemList false. applyResponse passes
     * the touched categories that are no longer in any active list.
     */
    public static void unmarkCategoriesInItemList(SQLiteDatabase db, LinkedList<String> categoryIds) throws DataAccessException {
        ItemSearchFilter dc = new ItemSearchFilter();
        FieldSelection fs = new FieldSelection();
        fs.put("inItemList", true);

        CategorySqliteManager cat = new CategorySqliteManager(db);
        DAOCategoryImpl daoCategory = new DAOCategoryImpl();
        daoCategory.inItemList = false;

        if (categoryIds.size() > IN_QUERY_LIMIT) {
            //mi faccio dei gruppi pari al LIMIT
            int k = categoryIds.size() / IN_QUERY_LIMIT;
            int mod = categoryIds.size() % IN_QUERY_LIMIT;
            if (mod > 0)
                k++;
            for (int j = 0; j < k; j++) {
                int start = j * IN_QUERY_LIMIT;
                int end;
                if (j == k - 1) {
                    end = categoryIds.size();
                } else {
                    end = (j + 1) * IN_QUERY_LIMIT;
                }
                dc.ids = categoryIds.subList(start, end).toArray(new String[0]);
                DAOCategoryImpl id = new DAOCategoryImpl();
                id.inItemList = false;
                cat.updateCategory(dc, id, fs);
            }
        } else {
            dc.ids = categoryIds.toArray(new String[0]);
            DAOCategoryImpl id = new DAOCategoryImpl();
            id.inItemList = false;
            cat.updateCategory(dc, id, fs);
        }
    }

    /**
     * Sets inItemList to true on items, batched in chunks of IN_QUERY_LIMIT through
     * ItemSqliteManager. Only that column is written.
     */
    public static void markItemsInItemList(SQLiteDatabase db, LinkedList<String> itemIds) throws DataAccessException {
        ItemDetailFilter itf = new ItemDetailFilter();
        FieldSelection fs = new FieldSelection();
        fs.put("inItemList", true);

        ItemSqliteManager cat = new ItemSqliteManager(db);
        DAOItemImpl daoItem = new DAOItemImpl();
        daoItem.inItemList = true;

        if (itemIds.size() > IN_QUERY_LIMIT) {
            //mi faccio dei gruppi pari al LIMIT
            int k = itemIds.size() / IN_QUERY_LIMIT;
            int mod = itemIds.size() % IN_QUERY_LIMIT;
            if (mod > 0)
                k++;
            for (int j = 0; j < k; j++) {
                int start = j * IN_QUERY_LIMIT;
                int end;
                if (j == k - 1) {
                    end = itemIds.size();
                } else {
                    end = (j + 1) * IN_QUERY_LIMIT;
                }
                // The final batch ends at the list size, so a remainder smaller than the limit
                // still gets its own update.
                itf.ids = itemIds.subList(start, end).toArray(new String[0]);
                DAOItemImpl id = new DAOItemImpl();
                id.inItemList = true;
                cat.update(itf, id, fs);
            }
        } else {
            itf.ids = itemIds.toArray(new String[0]);
            DAOItemImpl id = new DAOItemImpl();
            id.inItemList = true;
            cat.update(itf, id, fs);
        }
    }

    /**
     * Clears inItemList on items with the same batching; applyResponse calls it for touched items
     * that the active-list check did not keep.
     */
    public static void unmarkItemsInItemList(SQLiteDatabase db, LinkedList<String> itemIds) throws DataAccessException {
        ItemDetailFilter itf = new ItemDetailFilter();
        FieldSelection fs = new FieldSelection();
        fs.put("inItemList", true);

        ItemSqliteManager cat = new ItemSqliteManager(db);
        DAOItemImpl daoItem = new DAOItemImpl();
        daoItem.inItemList = false;

        if (itemIds.size() > IN_QUERY_LIMIT) {
            //mi faccio dei gruppi pari al LIMIT
            int k = itemIds.size() / IN_QUERY_LIMIT;
            int mod = itemIds.size() % IN_QUERY_LIMIT;
            if (mod > 0)
                k++;
            for (int j = 0; j < k; j++) {
                int start = j * IN_QUERY_LIMIT;
                int end;
                if (j == k - 1) {
                    end = itemIds.size();
                } else {
                    end = (j + 1) * IN_QUERY_LIMIT;
                }
                itf.ids = itemIds.subList(start, end).toArray(new String[0]);
                DAOItemImpl id = new DAOItemImpl();
                id.inItemList = false;
                cat.update(itf, id, fs);
            }
        } else {
            itf.ids = itemIds.toArray(new String[0]);
            DAOItemImpl id = new DAOItemImpl();
            id.inItemList = false;
            cat.update(itf, id, fs);
        }
    }
}
