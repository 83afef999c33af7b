/*
 * Posts the points a bill earns on the customer's selected fidelity programs and decides how the
 * procedure continues. getValue computes the amount that earns points, builds one ACHIEVEMENT
 * transaction per qualifying selected program, and posts them in one request. It stores the
 * returned per-program totals on the bill as BillCampaign entries, and setValue then reads the
 * response. The bill's fidelityTransactionDone flag links the two: getValue sets it when at least
 * one transaction was built, and setValue checks it first.
 */
package app.billing.workflow;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillCampaign;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillCampaignImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsAccountResponse;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsTransactionEntity;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityPointsTransactionType;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPointsTransactionEntityImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPointsTransactionImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.PointsTransactionImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.LinkedList;

import app.resources2.StringResources;
import app.bill.ReceiptUtils;
import service.ServiceApiHolder;
import service.ServiceException;
import util.async.ValueHolder;

public final class FidelityPointsTask implements ValueHolder {
    /**
     * The owning step: its bill is read and changed, and its moveTo and fail end the task.
     */
    public final FidelityCampaignStep step;

    public FidelityPointsTask(FidelityCampaignStep step) {
        this.step = step;
    }

    @Override
    public final void setValue(Object result) {
        FidelityPointsAccountResponse response = (FidelityPointsAccountResponse) result;
        ProcedureStep step = this.step;
        // No qualifying program means no points were due, so the response is not checked and the
        // procedure moves on.
        if (!step.bill.getFidelityTransactionDone()) {
            step.moveTo(step.createNextStep());
        } else {
            Bill bill = step.bill;
            if (bill.getCustomer().getCampaign() != null && bill.getCustomer().getCampaign().size() != 0) {
                // A null response, as after a ServiceException in getValue, or a zero total count
                // counts as failure and shows the generic fidelity error.
                if (response != null && response.getTotalCount().intValue() != 0) {
                    // The first identifier and the fidelity account are copied to the bill only
                    // when present; the step advances either way.
                    if (bill.getCustomer().getFidelityCustomer() != null
                            && bill.getCustomer().getFidelityCustomer().getFidelityIdentifiers() != null
                            && bill.getCustomer().getFidelityCustomer().getFidelityIdentifiers().get(0) != null) {
                        bill.setIdFidelityIdentifier((bill.getCustomer().getFidelityCustomer()
                                .getFidelityIdentifiers().get(0)).getId().toString());
                        bill.setIdFidelityAccount(bill.getCustomer().getFidelityCustomer().getIdFidelityAccount().toString());
                        bill.setFidelitySystem(FidelitySystem.FENLEVIA);
                    }
                    step.moveTo(step.createNextStep());
                } else {
                    StepErrorImpl stepError = new StepErrorImpl();
                    stepError.message = step.context.getString(StringResources.info_dialog_fidelity_generic_error);
                    step.fail(stepError);
                }
            } else {
                step.moveTo(step.createNextStep());
            }
        }
    }

    @Override
    public final Object getValue() {
        ProcedureStep step = this.step;
        // Entries for the request; the list stays empty when no program qualifies.
        LinkedList<FidelityPointsTransactionEntity> entities = new LinkedList<>();
        FidelityPointsAccountResponse response = null;
        Throwable error;
        try {
            Bill bill = step.bill;
            // Starts as the full bill amount and is reduced only when a prepaid transaction exists
            // and the bill has no FIDELITYCARD payment.
            BigDecimal amount = bill.getAmount();
            FidelityPrepaidTransaction fidelityPrepayedTransaction = bill.getFidelityPrepayedTransaction();
            // Amounts already paid with prepaid credit earn no points
            if ((fidelityPrepayedTransaction != null || bill.getTalrotixPrepayedTransaction() != null)
                    && !ReceiptUtils.hasPaymentType(bill, PaymentType.FIDELITYCARD)) {
                if (bill.getFidelityPrepayedTransaction() != null) {
                    if (bill.getFidelityPrepayedTransaction().getBonus() != null) {
                        // Example: amount 100, prepaid amount -30 and bonus 5 give 100 - (30 - 5)
                        // = 75; without a bonus the result would be 70. abs makes the sign of the
                        // stored amounts irrelevant.
                        amount = bill.getAmount()
                                .subtract(bill.getFidelityPrepayedTransaction().getAmount().abs()
                                .subtract(bill.getFidelityPrepayedTransaction().getBonus().abs()));
                    } else {
                        amount = bill.getAmount().subtract(bill.getFidelityPrepayedTransaction().getAmount().abs());
                    }
                }
                if (bill.getTalrotixPrepayedTransaction() != null) {
                    // This replaces any fidelity prepaid result instead of subtracting further, so
                    // only the talrotix amount counts when both exist.
                    amount = bill.getAmount().subtract(bill.getTalrotixPrepayedTransaction().getAmount().abs());
                }
            }
            // Reset before the loop so the flag reflects only this run.
            bill.setFidelityTransactionDone(Boolean.FALSE);
            Device device = StorageHandle.getInstance().getDevice();
            for (FidelityPointsProgram program : bill.getCustomer().getCampaign()) {
                // A program qualifies only when it is selected and the amount reaches its currency
                // conversion factor; for example, amount 9 with factor 10 earns nothing.
                if (program.getSelected() && amount.compareTo(program.getCurrencyConversionFactor()) >= 0) {
                    bill.setFidelityTransactionDone(Boolean.TRUE);
                    FidelityPointsTransaction transaction = new FidelityPointsTransactionImpl();
                    // Objects.toString with a null default keeps a missing id as null rather than
                    // the text "null".
                    transaction.setIdFidelityPointsAccount(java.util.Objects.toString(bill.getCustomer().getFidelityCustomer().getIdFidelityAccount(), null));
                    transaction.setIdFidelityIdentifier(java.util.Objects.toString((bill.getCustomer().getFidelityCustomer()
                            .getFidelityIdentifiers().get(0)).getId(), null));
                    transaction.setIdBill(bill.getId());
                    transaction.setIdUserApp(bill.getIdUserApp());
                    transaction.setIdDevice(device.getId());
                    transaction.setIdFidelitySalesPoint(ActivationManager.getInstance().getSalesPoint().getId());
                    transaction.setDate(new Date());
                    transaction.setFidelityPointsTransactionType(FidelityPointsTransactionType.ACHIEVEMENT);
                    transaction.setIdDevice(device.getId());
                    // Points are the whole part of amount divided by the currency factor (rounded
                    // HALF_UP to two decimals first), times the integer part of the points factor;
                    // for example, 75 / 10 = 7.50, whole part 7, times 2 gives 14.
                    transaction.setAmount(new BigDecimal(amount.divide(program.getCurrencyConversionFactor(), 2,
                            RoundingMode.HALF_UP).toBigInteger()
                            .multiply(program.getPointsConversionFactor().toBigInteger())));
                    FidelityPointsTransactionEntity entity = new FidelityPointsTransactionEntityImpl();
                    entity.setFidelityPointsTransaction(transaction);
                    entity.setIdFidelityPointsProgram(program.getId());
                    entities.add(entity);
                }
            }
            Long idDevice = device.getId();
            String idCustomer = bill.getCustomer().getId();
            // wasScanned is true only when the customer carries a sales point id.
            Boolean wasScanned = bill.getCustomer().getIdSalesPoint() != null;
            PointsTransactionImpl pointsTransactionImpl = new PointsTransactionImpl(0);
            pointsTransactionImpl.idDevice = idDevice;
            pointsTransactionImpl.idCustomer = idCustomer;
            pointsTransactionImpl.wasScanned = wasScanned;
            pointsTransactionImpl.transactions = entities;
            // Sent even with no entries; a ServiceException here returns null.
            response = ServiceApiHolder.getInstance().postPointsTransaction(pointsTransactionImpl);
            LinkedList<BillCampaign> billCampaigns = new LinkedList<>();
            // Each returned account is matched to a campaign program by id, compared as text; an
            // account with no matching program is dropped, and the first match wins.
            for (FidelityPointsAccount account : response.getRecords()) {
                String idProgram = account.getIdFidelityPointsProgram().toString();
                for (FidelityPointsProgram program : bill.getCustomer().getCampaign()) {
                    if (idProgram.equals(program.getId().toString())) {
                        String name = program.getName();
                        BigDecimal points = account.getAmount();
                        BillCampaignImpl billCampaign = new BillCampaignImpl(0);
                        billCampaign.name = name;
                        billCampaign.amount = points;
                        billCampaigns.add(billCampaign);
                        break;
                    }
                }
            }
            // Replaces any earlier BillCampaign list on the bill.
            bill.setBillCampaign(billCampaigns);
            return response;
        }
        catch (ServiceException serviceException) {
            error = serviceException;
        }
        // Reached only after a ServiceException. response stays null if the post failed, and
        // because the flag was already set when programs qualified, setValue then reports the
        // generic error.
        error.printStackTrace();
        return response;
    }
}
