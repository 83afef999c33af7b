/*
 * Sends a discount-campaign transaction to DrameLor when the bill's DrameLor transaction is a
 * discount campaign and its first fidelity card payment is positive, then copies the DrameLor
 * account and card ids onto the bill and onto that payment. markNotHandled decides whether there
 * is work. If there is, it stores the amount and hands the step to GaldatecExecutor, and getValue
 * builds and posts the request. setValue turns a null result into a move to DrameLorPointsStep and
 * a StepError into a failure. With nothing to send, the step moves on at once, so it always sits
 * between DrameLorGiftStep and DrameLorPointsStep in the flow.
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
 * Sends a DrameLor discount campaign transaction for the fidelity card payment amount, then hands
 * over to the points step.
 */
public final class DrameLorDiscountStep extends ProcedureStep implements ValueHolder {
    /**
     * Fidelity card amount chosen by markNotHandled, or null when no discount is due; getValue
     * sends it and subtracts its absolute value from the updated balance.
     */
    public BigDecimal amount;

    @Override
    public final void setValue(Object obj) {
        // A null value means the transaction went through; any StepError stops the flow through
        // fail instead of advancing.
        StepError stepError = (StepError) obj;
        if (stepError == null) {
            moveTo(createNextStep());
        } else {
            fail(stepError);
        }
    }

    public DrameLorDiscountStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
    }

    @Override
    public final ProcedureStep createNextStep() {
        return new DrameLorPointsStep(procedure, context);
    }

    @Override
    public final Object getValue() {
        Bill bill = this.bill;
        // Only a discount campaign is read here, the same type markNotHandled required before
        // starting the executor.
        DrameLorTransactionParam drameLorTransactionParam = !bill.getDramelorPrepayedTransaction().getCampaignType().equals("discount") ? null : bill.getDramelorPrepayedTransaction();
        Bundle bundle = new Bundle();
        // A fresh parameter object is filled from the bill's transaction, so setAmount below does
        // not change the bill's stored transaction, unlike in the gift step; only token, campaign,
        // member card, card value and an optional promotion are carried over.
        DrameLorTransactionParamImpl drameLorTransactionParamImpl = new DrameLorTransactionParamImpl();
        drameLorTransactionParamImpl.setToken(drameLorTransactionParam.getToken());
        drameLorTransactionParamImpl.setIdCampaign(drameLorTransactionParam.getIdCampaign());
        drameLorTransactionParamImpl.setIdMemberCard(drameLorTransactionParam.getIdMemberCard());
        drameLorTransactionParamImpl.setCardValue(drameLorTransactionParam.getCardValue());
        if (drameLorTransactionParam.getIdPromotion() != null) {
            drameLorTransactionParamImpl.setIdPromotion(drameLorTransactionParam.getIdPromotion());
        }
        drameLorTransactionParamImpl.setAmount(this.amount);
        // Each request gets a new random value from randomUuid as its duplication check.
        drameLorTransactionParamImpl.setDuplicationCheck(LicenseUtils.randomUuid());
        bundle.putParcelable("com.torvifen.fenlevia:nicecardtransaction", drameLorTransactionParamImpl);
        DrameLorTransactionBundler drameLorTransactionBundler = new DrameLorTransactionBundler();
        BaseBundle buildResult = DrameLorTransactionBundler.buildResult(bundle);
        // Success is judged only by the absence of the exception-code key in the result bundle.
        if (!buildResult.containsKey("com.torvifen.fenlevia:exception_code")) {
            bill.setFidelitySystem(FidelitySystem.DRAMELOR);
            // The account id comes from the stored DrameLor fidelity config and the identifier
            // from the transaction's member card; both are reused for the payment below, so bill
            // and payment carry the same ids.
            String idAccount = StorageHandle.getInstance().loadDrameLorFidelityConfig().getIdAccount();
            bill.setIdFidelityAccount(idAccount != null ? idAccount : null);
            String idMemberCard = bill.getDramelorPrepayedTransaction().getIdMemberCard();
            bill.setIdFidelityIdentifier(idMemberCard);
            if (bill.getDramelorPrepayedTransaction() != null) {
                BigDecimal updatedBalance = bill.getDramelorPrepayedTransaction().getUpdatedBalance();
                // The balance is reduced by the absolute amount, so the sign does not matter: an
                // updated balance of 50 with an amount of 12.50 becomes 37.50. Nothing changes if
                // the stored amount or the updated balance is null.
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
                    // Only the first fidelity card payment is tagged, the same one markNotHandled
                    // took the amount from.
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
        // The exception code is dropped and the user sees a generic DrameLor error string instead.
        stepErrorImpl.message = this.context.getString(StringResources.info_dialog_nice_card_generic_error);
        return stepErrorImpl;
    }

    @Override
    public final void markNotHandled() {
        // handled is reset first, and markHandled sets it again only when a transaction is to be
        // sent.
        this.handled = Boolean.FALSE;
        BigDecimal fidelityAmount = null;
        // Nothing is sent when isPrepaid returns true for the bill or the DrameLor fidelity module
        // is off; the step then goes straight to the next one.
        if (!com.bugsnag.android.n_2.isPrepaid(this.bill) && ReceiptUtils.isModuleEnabled(ModuleName.fidelity_dramelor.toString())) {
            List<Payment> payments = this.bill.getPayments();
            // getCampaignType must not be null when a DrameLor transaction is present.
            boolean isDiscount = this.bill.getDramelorPrepayedTransaction() != null && this.bill.getDramelorPrepayedTransaction().getCampaignType().equals("discount");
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
                    // A zero or negative card amount, or a non-discount campaign, leaves
                    // fidelityAmount null. With payments of cash 20 and fidelity card 15 under a
                    // discount campaign the amount is 15, but a fidelity card amount of 0 skips
                    // the step.
                    if (amount.compareTo(bigDecimal) > 0 && isDiscount) {
                        fidelityAmount = next.getAmount();
                    }
                    break;
                }
            }
            this.amount = fidelityAmount;
            if (fidelityAmount != null) {
                markHandled();
                // The executor takes over from here, so this method returns without moving on; the
                // move happens later in setValue.
                GaldatecExecutor.execute(this);
                return;
            }
        }
        moveTo(createNextStep());
    }
}
