/*
 * Runs a payment procedure whose only step sends the order through the network repository and
 * waits for the reply on the main thread. The procedure keeps the repository and the order so the
 * step can reach them through its procedure reference. The bill, context and drawer manager go to
 * ProcedureFlow, with null as its second argument.
 */
package remote;

import android.content.Context;

import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.totem.repository.TotemNetworkRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import util.either.Either;

/**
 * Payment at the cash desk: the order is sent to the cash register on the network, which takes the
 * payment; the procedure ends once the cash register has accepted the order.
 */
public final class NetworkBillProcedure extends ProcedureFlow {
    public TotemNetworkRepository networkRepository;
    public Order order;

    public NetworkBillProcedure(Bill bill, Context context, CashinfinityManager drawerManager,
                                TotemNetworkRepository networkRepository, Order order) {
        super(bill, null, context, drawerManager);
        this.networkRepository = networkRepository;
        this.order = order;
    }

    @Override
    public final ProcedureStep createFirstStep() {
        // The flow starts with this single step; its next step is null, so the procedure ends
        // after it.
        return new SendOrderStep(this, context);
    }

    /**
     * Sends the order when it becomes the current step; a refused order (the cash register's error
     * code) fails the step, an accepted one ends the procedure.
     */
    public static final class SendOrderStep extends ProcedureStep {
        public Disposable request;

        public SendOrderStep(NetworkBillProcedure procedure, Context context) {
            super(procedure, context);
        }

        @Override
        public final void markNotHandled() {
            super.markNotHandled();
            NetworkBillProcedure networkProcedure = (NetworkBillProcedure) procedure;
            // The send starts after the base bookkeeping. The Disposable is kept so that cancel
            // can stop the pending reply.
            request = networkProcedure.networkRepository.sendOrder(networkProcedure.order)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        Object outcome = result;
                        // The reply is read as an Either whose right side carries the refusal. A
                        // present right value fails the step with its text; any other reply,
                        // including one that is not an Either, counts as accepted.
                        if (outcome instanceof Either && ((Either) outcome).right.isPresent()) {
                            fail(new StepErrorImpl(String.valueOf(((Either) outcome).right.get())));
                        } else {
                            markHandled();
                            // Paused, the flow reports the end with no next step as completed
                            // (as the receipt procedure's last receipt step does), not cancelled.
                            procedure.paused = true;
                            // createNextStep returns null, so this move ends the procedure.
                            moveTo(createNextStep());
                        }
                    }, error -> fail(new StepErrorImpl(error.getMessage())));
        }

        @Override
        public final ProcedureStep createNextStep() {
            return null;
        }

        @Override
        public final void cancel() {
            if (request != null) {
                // Disposing stops delivery of the reply, so neither fail nor moveTo runs after
                // cancellation; a step whose send never started has nothing to dispose.
                request.dispose();
            }
            super.cancel();
        }
    }
}
