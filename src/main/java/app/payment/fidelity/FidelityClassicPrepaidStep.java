/*
 * Posts the fidelity card amount to the classic fidelity prepaid account as a negative amount.
 * markNotHandled reads the card amount from BillTotals and, if there is one, hands the step to
 * GaldatecExecutor, where getValue posts the bill's prepaid transaction. On success the response
 * replaces the bill's transaction, and the bill and its first fidelity card payment are tagged
 * FENLEVIA with the account, identifier and transaction ids. setValue then moves to
 * DrameLorStartProcedure, and a StepError fails the flow. When the step does not apply, it moves
 * there directly.
 */
package app.payment.fidelity;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.BillPromoApplier;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;

import app.galdatec.FidelityPrepaidTransactionGaldaTec;
import app.bill.BillTotals;
import app.bill.ReceiptUtils;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import service.ServiceException;

import java.math.BigDecimal;
import java.util.Iterator;

import util.async.GaldatecExecutor;
import util.async.ValueHolder;

/**
 * Posts a classic fidelity prepaid transaction for the card amount on the bill, then continues to
 * DrameLorStartProcedure.
 */
public final class FidelityClassicPrepaidStep extends ProcedureStep implements ValueHolder {
    /**
     * Card amount from BillTotals.getFidelityCardAmount, set by markNotHandled before the executor
     * runs.
     */
    public BigDecimal amount;

    @Override
    public final void setValue(Object obj) {
        StepError stepError = (StepError) obj;
        if (stepError == null) {
            moveTo(createNextStep());
        } else {
            fail(stepError);
        }
    }

    public FidelityClassicPrepaidStep(ProcedureFlow baseProcedure, Context context) {
        super(baseProcedure, context);
    }

    @Override
    public final ProcedureStep createNextStep() {
        return new DrameLorStartProcedure(procedure, context);
    }

    /**
     * Runs through GaldatecExecutor and returns null on success or a StepError carrying the
     * exception code.
     */
    @Override
    public final Object getValue() {
        Bundle bundle = new Bundle();
        Bill bill = this.bill;
        FidelityPrepaidTransaction fidelityPrepayedTransaction = bill.getFidelityPrepayedTransaction();
        // The amount is negated, so a card amount of 15 is posted as -15. The bill's own
        // transaction object is changed, so it keeps the negative amount even when the post
        // returns an error.
        fidelityPrepayedTransaction.setAmount(this.amount.negate());
        bundle.putParcelable("com.torvifen.fenlevia.galdatec:arg_transaction", fidelityPrepayedTransaction);
        FidelityPrepaidTransactionGaldaTec fidelityPrepaidTransactionGaldaTec = new FidelityPrepaidTransactionGaldaTec();
        BaseBundle buildResult = FidelityPrepaidTransactionGaldaTec.postPrepaidTransaction(bundle);
        // The exception code string is used directly as the error message.
        if (buildResult.containsKey("com.torvifen.fenlevia.galdatec:result_exception_code")) {
            StepErrorImpl stepErrorImpl = new StepErrorImpl();
            stepErrorImpl.message = buildResult.getString("com.torvifen.fenlevia.galdatec:result_exception_code");
            return stepErrorImpl;
        }
        FidelityPrepaidTransaction fidelityPrepaidTransaction = (FidelityPrepaidTransaction) buildResult.get("com.torvifen.fenlevia.galdatec:result_fidelity_prepaid_transaction");
        // The old updated balance must be read before setFidelityPrepayedTransaction replaces the
        // bill's transaction with the response.
        fidelityPrepaidTransaction.setUpdatedBalance(bill.getFidelityPrepayedTransaction().getUpdatedBalance());
        bill.setFidelityPrepayedTransaction(fidelityPrepaidTransaction);
        bill.setFidelitySystem(FidelitySystem.FENLEVIA);
        BillPromoApplier billPromoApplier = BillPromoApplier.getInstance();
        Long idFidelityAccount;
        // A failed sales point lookup leaves the fidelity account unset.
        synchronized (billPromoApplier) {
            try {
                FidelitySalesPoint fidelitySalesPoint = ActivationManager.getInstance().getFidelitySalesPoint();
                idFidelityAccount = fidelitySalesPoint.getIdFidelityAccount();
            } catch (ServiceException e) {
                idFidelityAccount = null;
            }
        }
        bill.setIdFidelityAccount(idFidelityAccount != null ? idFidelityAccount.toString() : null);
        bill.setIdFidelityIdentifier(fidelityPrepaidTransaction.getIdFidelityIdentifier() != null ? fidelityPrepaidTransaction.getIdFidelityIdentifier().toString() : null);
        // Null payments skip tagging. Otherwise only the first fidelity card payment gets the
        // transaction, account and identifier ids, each null when its source is null.
        if (bill.getPayments() != null) {
            Iterator<Payment> it = bill.getPayments().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Payment next = it.next();
                if (next.getPaymentType().equals(PaymentType.FIDELITYCARD)) {
                    next.setIdFidelityTransaction(fidelityPrepaidTransaction.getId() != null ? fidelityPrepaidTransaction.getId().toString() : null);
                    next.setIdFidelityAccount(idFidelityAccount != null ? idFidelityAccount.toString() : null);
                    next.setIdFidelityIdentifier(fidelityPrepaidTransaction.getIdFidelityIdentifier() != null ? fidelityPrepaidTransaction.getIdFidelityIdentifier().toString() : null);
                    next.setFidelitySystem(FidelitySystem.FENLEVIA);
                    break;
                }
            }
        }
        return null;
    }

    @Override
    public final void markNotHandled() {
        Boolean bool = Boolean.FALSE;
        this.handled = bool;
        // Because of && short-circuiting, amount is reassigned only when isPrepaid returns false
        // and the classic module is on; otherwise it keeps its earlier value. A null card amount
        // also skips the step.
        if (!com.bugsnag.android.n_2.isPrepaid(this.bill) && ReceiptUtils.isModuleEnabled(ModuleName.fidelity_classic.toString()) && (this.amount = BillTotals.getFidelityCardAmount(this.bill)) != null) {
            bool = Boolean.TRUE;
        }
        // bool doubles as the run flag and is TRUE only when all three checks pass.
        if (bool.booleanValue()) {
            markHandled();
            GaldatecExecutor.execute(this);
        } else {
            moveTo(createNextStep());
        }
    }
}
