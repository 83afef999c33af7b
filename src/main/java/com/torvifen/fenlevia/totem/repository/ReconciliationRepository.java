/*
 * Runs the day closing on a caller's emitter and shares the newest stored reconciliation through
 * statusRelay, an RxJava subject fed by both the closing path and the loader.
 * ReconciliationRequest runs as an Action to load the last record into the relay; as a
 * CompletableObserver it forwards a failure to that relay. emitReconciliations reports BUSY, then
 * IDLE or ERROR. It pushes the new reconciliation into the relay only if the relay already exists.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import android.util.Pair;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationFilterImpl;
import com.torvifen.fenlevia.self.commons.manager.OperatorManager;

import java.util.Collection;

import javax.inject.Inject;

import app.reconciliation.ReconciliationUtils;
import io.reactivex.CompletableObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.Subject;
import query.QueryResult;
import query.SortOrder;

/**
 * Closes the day (the reconciliation printed on the receipt printer and stored) and publishes the
 * last stored reconciliation.
 */
public class ReconciliationRepository {

    @Inject
    Application mApplication;

    @Inject
    OperatorManager mOperatorManager;

    /**
     * The last stored reconciliation, shared by every settings screen; created by the first view
     * model that loads it.
     */
    public Subject statusRelay;

    @Inject
    public ReconciliationRepository() {
    }

    public enum ReconciliationStatus {
        IDLE,
        BUSY,
        ERROR
    }

    /**
     * Reads the last stored reconciliation into the relay. Nothing is published while none exists.
     */
    public static final class ReconciliationRequest implements Action, CompletableObserver {
        public final Subject relay;

        public ReconciliationRequest(Subject relay) {
            this.relay = relay;
        }

        @Override
        public final void run() throws Exception {
            // A null result means nothing is stored yet; the relay then gets no value, and its
            // subscribers keep whatever they last received.
            Reconciliation last = loadLastReconciliation();
            if (last != null) {
                relay.onNext(last);
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void onError(Throwable error) {
            // Forwarding the error terminates the subject, so after one failed load the shared
            // relay delivers no further reconciliations to anyone.
            relay.onError(error);
        }
    }

    /**
     * The most recent reconciliation by date, or null when none is stored.
     */
    public static Reconciliation loadLastReconciliation() throws Exception {
        // The -1 on date puts the newest reconciliation first; only live ones are queried, and
        // only the first record returned is used.
        SortOrder order = new SortOrder();
        order.put("date", -1);
        ReconciliationFilterImpl filter = new ReconciliationFilterImpl();
        filter.live = Boolean.TRUE;
        QueryResult result = ReconciliationUtils.queryReconciliations(filter, null, order, 0, 1);
        Collection records = result.getRecords();
        // A null collection and an empty one both give null.
        return records == null || records.isEmpty() ? null : (Reconciliation) records.iterator().next();
    }

    public final void startReconciliation(ObservableEmitter<ReconciliationStatus> emitter) {
        emitReconciliations(this, emitter);
    }

    /**
     * Reports BUSY, closes the reconciliation as the current operator, then reports IDLE (the new
     * reconciliation is published as the last one) or ERROR (not closed: demo activation, no
     * receipt printer, printer error or a storage failure).
     */
    public static void emitReconciliations(ReconciliationRepository repository, ObservableEmitter<ReconciliationStatus> emitter) {
        // BUSY goes out before the blocking close, so a subscriber can show progress meanwhile.
        // Nothing here moves the work off the calling thread.
        emitter.onNext(ReconciliationStatus.BUSY);
        ReconciliationStatus status;
        try {
            Pair result = ReconciliationUtils.closeReconciliation(repository.mApplication, repository.mOperatorManager.getCurrentUser());
            // A null second in the pair means success; a non-null one only selects ERROR, and its
            // content is not passed on.
            if (result.second == null) {
                // The relay stays null until some view model creates it. A success whose first is
                // null still reports IDLE without publishing anything.
                if (repository.statusRelay != null && result.first != null) {
                    repository.statusRelay.onNext(result.first);
                }
                status = ReconciliationStatus.IDLE;
            } else {
                status = ReconciliationStatus.ERROR;
            }
        } catch (Exception e) {
            // Any exception becomes ERROR, so the emitter always receives a status followed by
            // onComplete and never onError.
            status = ReconciliationStatus.ERROR;
        }
        emitter.onNext(status);
        emitter.onComplete();
    }
}
