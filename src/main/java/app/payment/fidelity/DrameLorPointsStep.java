/*
 * Sends a points-campaign transaction to DrameLor for the first positive fidelity card payment
 * when the bill's DrameLor transaction is a points campaign. It then writes the DrameLor account
 * and card ids to the bill and to that payment and lowers the stored updated balance.
 * markNotHandled chooses the amount and either hands the step to GaldatecExecutor or moves on at
 * once. setValue continues to FidelityClassicBillStep on a null result or fails with the given
 * StepError. The step works like DrameLorDiscountStep except for the campaign type it accepts and
 * the step it leads to.
 */
package app.payment.fidelity;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorTransactionParam;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl.DrameLorTransactionParamImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import app.bill.ReceiptUtils;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import app.helpers.LicenseUtils;
import app.resources2.StringResources;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import dramelor.DrameLorTransactionBundler;
import util.async.GaldatecExecutor;
import util.async.ValueHolder;

/**
 * Sends a DrameLor points campaign transaction for the fidelity card amount; it is the last
 * DrameLor step before the classic bill step.
 */
public final class DrameLorPointsStep extends ProcedureStep implements ValueHolder {
    /**
     * Fidelity card amount set by markNotHandled, or null when no points transaction is due.
     */
    public BigDecimal amount;

    @Override
    public final void setValue(Object obj) {
        // Null is success; anything else is cast to StepError and ends the flow through fail.
        StepError stepError = (StepError) obj;
        if (stepError == null) {
            moveTo(createNextStep());
        } else {
            fail(stepError);
        }
    }

    public DrameLorPointsStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
    }

    @Override
    public final ProcedureStep createNextStep() {
        return new FidelityClassicBillStep(procedure, context);
    }

    @Override
    public final Object getValue() {
        Bill bill = this.bill;
        // Only a points campaign is read here, the same type markNotHandled checked before
        // starting the executor.
        DrameLorTransactionParam drameLorTransactionParam = !bill.getDramelorPrepayedTransaction().getCampaignType().equals("points") ? null : bill.getDramelorPrepayedTransaction();
        Bundle bundle = new Bundle();
        // A new parameter object is built from the bill's transaction, so the stored transaction's
        // own amount is not overwritten by setAmount below.
        DrameLorTransactionParamImpl drameLorTransactionParamImpl = new DrameLorTransactionParamImpl();
        drameLorTransactionParamImpl.setToken(drameLorTransactionParam.getToken());
        drameLorTransactionParamImpl.setIdCampaign(drameLorTransactionParam.getIdCampaign());
        drameLorTransactionParamImpl.setIdMemberCard(drameLorTransactionParam.getIdMemberCard());
        drameLorTransactionParamImpl.setCardValue(drameLorTransactionParam.getCardValue());
        if (drameLorTransactionParam.getIdPromotion() != null) {
            drameLorTransactionParamImpl.setIdPromotion(drameLorTransactionParam.getIdPromotion());
        }
        drameLorTransactionParamImpl.setAmount(this.amount);
        // A new random value per request is sent as the duplication check.
        drameLorTransactionParamImpl.setDuplicationCheck(LicenseUtils.randomUuid());
        bundle.putParcelable("com.torvifen.fenlevia:nicecardtransaction", drameLorTransactionParamImpl);
        DrameLorTransactionBundler drameLorTransactionBundler = new DrameLorTransactionBundler();
        BaseBundle buildResult = DrameLorTransactionBundler.buildResult(bundle);
        // Success is the absence of the exception-code key; on failure the user gets the generic
        // DrameLor message.
        if (!buildResult.containsKey("com.torvifen.fenlevia:exception_code")) {
            bill.setFidelitySystem(FidelitySystem.DRAMELOR);
            // The config account id and the member card id are read once and reused for the
            // payment, so bill and payment agree.
            String idAccount = StorageHandle.getInstance().loadDrameLorFidelityConfig().getIdAccount();
            bill.setIdFidelityAccount(idAccount != null ? idAccount : null);
            String idMemberCard = bill.getDramelorPrepayedTransaction().getIdMemberCard();
            bill.setIdFidelityIdentifier(idMemberCard);
            if (bill.getDramelorPrepayedTransaction() != null) {
                BigDecimal updatedBalance = bill.getDramelorPrepayedTransaction().getUpdatedBalance();
                // Subtracts the absolute amount: an updated balance of 120 with an amount of 30
                // leaves 90, and an amount of -30 gives the same 90. Skipped when the stored
                // amount or the updated balance is null.
                if (bill.getDramelorPrepayedTransaction().getAmount() != null && updatedBalance != null) {
                    bill.getDramelorPrepayedTransaction().setUpdatedBalance(updatedBalance.subtract(this.amount.abs()));
                }
            }
            if (bill.getPayments() != null) {
                Iterator<Payment> it = bill.getPayments().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Payment next = it.next();
                    // Only the first fidelity card payment is tagged, matching the payment the
                    // amount came from.
                    if (next.getPaymentType().equals(PaymentType.FIDELITYCARD)) {
                        next.setIdFidelityAccount(idAccount);
                        next.setIdFidelityIdentifier(idMemberCard);
                        next.setFidelitySystem(FidelitySystem.DRAMELOR);
                        break;
                    }
                }
            }
            return null;
        }
        StepErrorImpl stepErrorImpl = new StepErrorImpl();
        stepErrorImpl.message = this.context.getString(StringResources.info_dialog_nice_card_generic_error);
        return stepErrorImpl;
    }

    @Override
    public final void markNotHandled() {
        // handled stays false unless markHandled runs below.
        this.handled = Boolean.FALSE;
        BigDecimal fidelityAmount = null;
        // A bill for which isPrepaid returns true, or a disabled DrameLor module, sends nothing
        // and moves on directly.
        if (!com.bugsnag.android.n_2.isPrepaid(this.bill) && ReceiptUtils.isModuleEnabled(ModuleName.fidelity_dramelor.toString())) {
            List<Payment> payments = this.bill.getPayments();
            boolean isPoints = this.bill.getDramelorPrepayedTransaction() != null && this.bill.getDramelorPrepayedTransaction().getCampaignType().equals("points");
            Iterator<Payment> it = payments.iterator();
            // Only the first fidelity card payment is considered.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Payment next = it.next();
                if (next.getPaymentType().compareTo(PaymentType.FIDELITYCARD) == 0) {
                    BigDecimal bigDecimal = BigDecimal.ZERO;
                    BigDecimal amount = next.getAmount();
                    // For example, a fidelity card payment of 30 under a points campaign gives
                    // amount 30, while a payment of 0 leaves amount null and skips the step.
                    if (amount.compareTo(bigDecimal) > 0 && isPoints) {
                        fidelityAmount = next.getAmount();
                    }
                    break;
                }
            }
            this.amount = fidelityAmount;
            if (fidelityAmount != null) {
                markHandled();
                // Returns here so the step does not advance twice; setValue moves on after the
                // executor finishes.
                GaldatecExecutor.execute(this);
                return;
            }
        }
        moveTo(createNextStep());
    }
}
