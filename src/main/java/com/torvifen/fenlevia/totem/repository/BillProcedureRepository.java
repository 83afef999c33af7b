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
import model.PaymentStepState;
import optional.EmptyOptional;
import optional.PresentOptional;
import optional.Resource;
import subject.StateSubject;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs one billing procedure at a time and republishes its callbacks through stateSubject as
 * PaymentStepState values. An empty value means no procedure is running.
 */
@Singleton
public class BillProcedureRepository {
    @Inject
    Application mApplication;

    @Inject
    CashinfinityManager mCashinfinityManager;

    /**
     * Replaced by each start call, so listener callbacks always read the newest procedure. After
     * cancellation it is null, and any later callback on the old procedure would throw.
     */
    public ProcedureFlow procedure;

    /**
     * Each state carries the ticket number and result as they are at the moment of the callback,
     * so subscribers do not need to read procedure themselves.
     */
    public final AsyncCallback listener = new AsyncCallback() {

        @Override
        public void onFinished() {
            stateSubject.onNext(new PresentOptional<>(
                    new PaymentStepState(ProcedureStepStatus.FINISH, EmptyOptional.INSTANCE,
                            EmptyOptional.INSTANCE, procedure.printedTicketNumber, procedure.procedureResult)));
        }

        @Override
        public void onStepInput(ProcedureStep step, Bundle state) {
            stateSubject.onNext(new PresentOptional<>(
                    new PaymentStepState(ProcedureStepStatus.STEPINPUT, new PresentOptional<>(step),
                            EmptyOptional.INSTANCE, procedure.printedTicketNumber, procedure.procedureResult)));
        }

        @Override
        public void onStepWarning(ProcedureStep step, StepError error) {
            // Warnings and failures require an error; a null one throws here instead of publishing
            // a state without it.
            stateSubject.onNext(new PresentOptional<>(
                    new PaymentStepState(ProcedureStepStatus.STEPWARNING, new PresentOptional<>(step),
                            new PresentOptional<>(Objects.requireNonNull(error)), procedure.printedTicketNumber, procedure.procedureResult)));
        }

        @Override
        public void onStepFailed(ProcedureStep step, StepError error) {
            stateSubject.onNext(new PresentOptional<>(
                    new PaymentStepState(ProcedureStepStatus.STEPFAILURE, new PresentOptional<>(step),
                            new PresentOptional<>(Objects.requireNonNull(error)), procedure.printedTicketNumber, procedure.procedureResult)));
        }

        @Override
        public void onCancelled() {
            // Detaches first, so the cancelled procedure cannot report again after procedure is
            // cleared below.
            procedure.listeners.remove(listener);
            stateSubject.onNext(new PresentOptional<>(
                    new PaymentStepState(ProcedureStepStatus.CANCELED, EmptyOptional.INSTANCE,
                            EmptyOptional.INSTANCE, procedure.printedTicketNumber, procedure.procedureResult)));
            // an empty value marks that no procedure is running anymore
            stateSubject.onNext(EmptyOptional.INSTANCE);
            // Cleared last, because the CANCELED state above still reads printedTicketNumber and
            // procedureResult from it.
            procedure = null;
        }

        @Override
        public void onStepFinished(ProcedureStep step) {
            stateSubject.onNext(new PresentOptional<>(
                    new PaymentStepState(ProcedureStepStatus.STEPFINISH, new PresentOptional<>(step),
                            EmptyOptional.INSTANCE, procedure.printedTicketNumber, procedure.procedureResult)));
        }

        @Override
        public void onStepStarted(ProcedureStep step) {
            stateSubject.onNext(new PresentOptional<>(
                    new PaymentStepState(ProcedureStepStatus.STEPSTART, new PresentOptional<>(step),
                            EmptyOptional.INSTANCE, procedure.printedTicketNumber, procedure.procedureResult)));
        }
    };

    /**
     * Starts empty, so a subscriber arriving before any procedure sees "not running".
     */
    public final StateSubject<Resource<PaymentStepState>> stateSubject = StateSubject.withInitial(EmptyOptional.INSTANCE);

    @Inject
    public BillProcedureRepository() {
    }

    /**
     * The listener is attached before resume(), so the first step events are not lost.
     */
    public final void startNetworkProcedure(Bill bill, TotemNetworkRepository networkRepository, Order order) {
        procedure = new NetworkBillProcedure(bill, mApplication, mCashinfinityManager, networkRepository, order);
        procedure.addListener(listener);
        procedure.resume();
    }

    public final void startLocalProcedure(Bill bill){
        // Builds a local receipt procedure, passing null for its second argument.
        procedure = new ReceiptProcedure(bill, null, mApplication, mCashinfinityManager);
        procedure.addListener(listener);
        procedure.resume();
    }
}
