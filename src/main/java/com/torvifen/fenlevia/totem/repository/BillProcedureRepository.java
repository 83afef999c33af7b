/*
 * Runs one bill payment procedure at a time and turns its listener callbacks into PaymentStepState
 * values on stateSubject. A start method builds a network or a local procedure in the shared
 * procedure field, attaches the single listener and resumes it. Each callback maps to one status
 * and copies the procedure's current stepLabel and procedureResult. The procedure field must
 * therefore still be set whenever a callback fires.
 */
package com.torvifen.fenlevia.totem.repository;

import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import app.payment.fidelity.ReceiptProcedure;
import remote.NetworkBillProcedure;

import android.app.Application;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.totem.entity.ProcedureStepStatus;

import util.async.AsyncCallback;
import state.PaymentStepState;
import com.google.common.base.Optional;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BillProcedureRepository {
    @Inject
    Application mApplication;

    @Inject
    CashinfinityManager mCashinfinityManager;

    public ProcedureFlow procedure;

    public final AsyncCallback listener = new AsyncCallback() {

        @Override
        public void onCompleted() {
            // Completion emits FINISH but leaves the procedure in place, so late subscribers still
            // see the finished state.
            stateSubject.onNext(Optional.of(
                    new PaymentStepState(ProcedureStepStatus.FINISH, Optional.absent(),
                            Optional.absent(), procedure.stepLabel, procedure.procedureResult)));
        }

        @Override
        public void onRestored(ProcedureStep step, Bundle state) {
            stateSubject.onNext(Optional.of(
                    new PaymentStepState(ProcedureStepStatus.STEPINPUT, Optional.of(step),
                            Optional.absent(), procedure.stepLabel, procedure.procedureResult)));
        }

        @Override
        public void onFailed(ProcedureStep step, StepError error) {
            // A warning, like a failure, requires an error; a null error makes requireNonNull
            // throw instead of being emitted.
            stateSubject.onNext(Optional.of(
                    new PaymentStepState(ProcedureStepStatus.STEPWARNING, Optional.of(step),
                            Optional.of(Objects.requireNonNull(error)), procedure.stepLabel, procedure.procedureResult)));
        }

        @Override
        public void onError(ProcedureStep step, StepError error) {
            stateSubject.onNext(Optional.of(
                    new PaymentStepState(ProcedureStepStatus.STEPFAILURE, Optional.of(step),
                            Optional.of(Objects.requireNonNull(error)), procedure.stepLabel, procedure.procedureResult)));
        }

        @Override
        public void onCancelled() {
            // Detaching first stops the cancelled procedure from reporting again. CANCELED is
            // emitted while procedure is still set, because the state reads its fields, and the
            // field is cleared only after the empty value.
            procedure.listeners.remove(listener);
            stateSubject.onNext(Optional.of(
                    new PaymentStepState(ProcedureStepStatus.CANCELED, Optional.absent(),
                            Optional.absent(), procedure.stepLabel, procedure.procedureResult)));
            // an empty value marks that no procedure is running anymore
            stateSubject.onNext(Optional.absent());
            procedure = null;
        }

        @Override
        public void onResumed(ProcedureStep step) {
            stateSubject.onNext(Optional.of(
                    new PaymentStepState(ProcedureStepStatus.STEPFINISH, Optional.of(step),
                            Optional.absent(), procedure.stepLabel, procedure.procedureResult)));
        }

        @Override
        public void onStarted(ProcedureStep step) {
            stateSubject.onNext(Optional.of(
                    new PaymentStepState(ProcedureStepStatus.STEPSTART, Optional.of(step),
                            Optional.absent(), procedure.stepLabel, procedure.procedureResult)));
        }
    };

    /**
     * Starts empty, so a subscriber arriving before any procedure sees "not running". Steps report
     * from the executor and from the main thread (a drawer's status): the subject takes them one at
     * a time, so that none is lost.
     */
    public final Subject<Optional<PaymentStepState>> stateSubject = BehaviorSubject.createDefault(Optional.<PaymentStepState>absent()).toSerialized();

    @Inject
    public BillProcedureRepository() {
    }

    public final void startNetworkProcedure(Bill bill, TotemNetworkRepository networkRepository, Order order) {
        procedure = new NetworkBillProcedure(bill, mApplication, mCashinfinityManager, networkRepository, order);
        // The listener is attached before resume so that callbacks raised during resume reach
        // stateSubject. The new procedure replaces the field, so only the latest one is tracked.
        procedure.addListener(listener);
        procedure.resume();
    }

    public final void startLocalProcedure(Bill bill){
        // Follows the same sequence as the network procedure, with a receipt procedure built from
        // the bill.
        procedure = new ReceiptProcedure(bill, null, mApplication, mCashinfinityManager);
        procedure.addListener(listener);
        procedure.resume();
    }
}
