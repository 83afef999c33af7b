/*
 * Posts the bill's stored classic fidelity prepaid transaction, unchanged, when the classic
 * fidelity module is on, the bill has no fidelity card amount and a prepaid transaction exists. On
 * success the response transaction replaces the stored one but keeps the old updated balance. The
 * bill is then marked FENLEVIA with the sales point's account and the transaction's identifier,
 * and the first FENLEVIA item gets the transaction id. setValue moves to DrameLorGiftProcedure or
 * fails on a StepError; with nothing to post, the step moves there at once.
 */
package app.payment.fidelity;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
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

import java.util.Iterator;

import util.async.GaldatecExecutor;
import util.async.ValueHolder;

/**
 * Posts the bill's existing classic fidelity transaction when no fidelity card amount was paid,
 * then continues to DrameLorGiftProcedure.
 */
public final class FidelityClassicBillStep extends ProcedureStep implements ValueHolder {
    public FidelityClassicBillStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
    }

    @Override
    public final ProcedureStep createNextStep() {
        return new DrameLorGiftProcedure(procedure, context);
    }

    @Override
    public final Object getValue() {
        Bundle bundle = new Bundle();
        Bill bill = this.bill;
        // The stored transaction is sent as it is; unlike FidelityClassicPrepaidStep, no amount is
        // set on it here.
        bundle.putParcelable("com.torvifen.fenlevia.galdatec:arg_transaction", bill.getFidelityPrepayedTransaction());
        FidelityPrepaidTransactionGaldaTec fidelityPrepaidTransactionGaldaTec = new FidelityPrepaidTransactionGaldaTec();
        BaseBundle buildResult = FidelityPrepaidTransactionGaldaTec.postPrepaidTransaction(bundle);
        StepError stepError = null;
        // The exception code string itself becomes the error message.
        if (buildResult.containsKey("com.torvifen.fenlevia.galdatec:result_exception_code")) {
            StepErrorImpl stepErrorImpl = new StepErrorImpl();
            stepErrorImpl.message = buildResult.getString("com.torvifen.fenlevia.galdatec:result_exception_code");
            return stepErrorImpl;
        }
        FidelityPrepaidTransaction fidelityPrepaidTransaction = (FidelityPrepaidTransaction) buildResult.get("com.torvifen.fenlevia.galdatec:result_fidelity_prepaid_transaction");
        // The updated balance is read from the stored transaction before it is replaced, and the
        // value returned by setUpdatedBalance is what ends up on the bill.
        bill.setFidelityPrepayedTransaction(fidelityPrepaidTransaction.setUpdatedBalance(bill.getFidelityPrepayedTransaction().getUpdatedBalance()));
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
        // Ids are stored as strings, and a null account or identifier is stored as null.
        bill.setIdFidelityAccount(idFidelityAccount != null ? idFidelityAccount.toString() : null);
        bill.setIdFidelityIdentifier(fidelityPrepaidTransaction.getIdFidelityIdentifier() != null ? fidelityPrepaidTransaction.getIdFidelityIdentifier().toString() : null);
        // Only the first item tagged with the FENLEVIA system gets the transaction id. getItems
        // must not return null here.
        Iterator<BillItem> it = bill.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            BillItem next = it.next();
            // Items with no fidelity system are skipped rather than compared.
            if (next.getFidelitySystem() != null && next.getFidelitySystem().compareTo(FidelitySystem.FENLEVIA) == 0) {
                next.setIdFidelityTransaction(fidelityPrepaidTransaction.getId() != null ? fidelityPrepaidTransaction.getId().toString() : null);
                break;
            }
        }
        // stepError is still null at this point, so success returns null to setValue.
        return stepError;
    }

    @Override
    public final void markNotHandled() {
        boolean shouldPost = false;
        this.handled = Boolean.FALSE;
        if (ReceiptUtils.isModuleEnabled(ModuleName.fidelity_classic.toString())) {
            Bill bill = this.bill;
            // The step posts only when no card amount exists and a transaction is present; unlike
            // the other steps, it does not check isPrepaid.
            if (BillTotals.getFidelityCardAmount(bill) == null && bill.getFidelityPrepayedTransaction() != null) {
                shouldPost = true;
            }
        }
        if (shouldPost) {
            markHandled();
            GaldatecExecutor.execute(this);
        } else {
            moveTo(createNextStep());
        }
    }

    @Override
    public final void setValue(Object obj) {
        StepError stepError = (StepError) obj;
        if (stepError == null) {
            moveTo(createNextStep());
        } else {
            fail(stepError);
        }
    }
}
