/*
 * Routes bill payments that belong to an external payment system through a nested
 * ExternalPaymentProcedure, one at a time. markNotHandled picks the first such payment by id that
 * matches nothing already processed and finds the payment devices whose live mappings use its
 * custom payment. It then resumes the inner procedure with that payment, or saves state when more
 * than one device qualifies. onCancelled marks the inner procedure's payment as processed, swaps
 * it on the bill for payments rebuilt from the inner procedure's items, and continues to
 * FidelityEntryStep. procedure.visitedSteps holds the processed payments that markNotHandled reads
 * and onCancelled extends.
 */
package app.billing.workflow;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;
import com.torvifen.fenlevia.manager.CustomPaymentManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import app.db.payment.CustomPaymentReader;
import app.payment.fidelity.FidelityEntryStep;
import app.payment.model.EPPayment;
import app.database.SharedDatabase;
import externalpayment.ExternalPaymentProcedure;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import payment.mapping.AbstractCustomPaymentLoader;
import payment.mapping.DefaultCustomPaymentLoader;
import utils.CollectionUtils;

public abstract class PaymentStep
extends NestedProcedureStep {
    /**
     * Payment currently handed to the inner procedure; set only when a pending payment is found.
     */
    public Payment mPayment;
    /**
     * Devices whose live mappings match mPayment's custom payment; cleared on every markNotHandled
     * so earlier matches don't carry over.
     */
    public final ArrayList<AlroVio> selectedDevices = new ArrayList<>();

    public PaymentStep(ProcedureFlow baseProcedure, Context context) {
        super(baseProcedure, context);
    }

    @Override
    public final void onCancelled() {
        // Recording the payment before removing it keeps markNotHandled from picking it again, or
        // another payment with the same type and system.
        this.procedure.visitedSteps.add(((ExternalPaymentProcedure) getInnerProcedure()).getExternalPayment());
        bill.getPayments().remove(((ExternalPaymentProcedure) getInnerProcedure()).getExternalPayment());
        List payments = bill.getPayments();
        // Each item of the inner procedure becomes a new bill payment.
        ArrayList epPayments = ((ExternalPaymentProcedure) getInnerProcedure()).items;
        ArrayList collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(epPayments, 10));
        for (EPPayment ePPayment : (ArrayList<EPPayment>) epPayments) {
            String idCustomPayment = ePPayment.idCustomPayment;
            String customPaymentId = null;
            CustomPayment customPayment;
            if (idCustomPayment != null) {
                // The lookup holds the CustomPaymentManager.INSTANCE lock and acquires the shared
                // database, releasing it inside the block; with limit 1, at most one record is
                // read.
                synchronized (CustomPaymentManager.INSTANCE) {
                    SQLiteDatabase database = SharedDatabase.getInstance().acquire();
                    CustomPaymentReader reader = new CustomPaymentReader(database);
                    AbstractCustomPaymentLoader loader = new DefaultCustomPaymentLoader(reader);
                    Integer offset = 0;
                    Integer limit = 1;
                    CustomPaymentFilterImpl customPaymentFilterImpl = new CustomPaymentFilterImpl();
                    customPaymentFilterImpl.ids = new String[]{idCustomPayment};
                    Collection records = loader.queryCustomPayments(offset, limit, null, customPaymentFilterImpl).getRecords();
                    if (records != null) {
                        // An unknown id gives a null custom payment rather than an error.
                        customPayment = (CustomPayment) CollectionsKt.firstOrNull((Iterable) records);
                    } else {
                        customPayment = null;
                    }
                    SharedDatabase.getInstance().release();
                }
            } else {
                customPayment = null;
            }
            PaymentImpl paymentImpl = new PaymentImpl();
            // Every rebuilt payment gets a fresh random id, so none reuses the cancelled payment's
            // id.
            paymentImpl.setId(UUID.randomUUID().toString());
            paymentImpl.setIdBill(bill.getId());
            // The item's type name must match a PaymentType constant, or valueOf throws
            // IllegalArgumentException.
            paymentImpl.setPaymentType(PaymentType.valueOf(ePPayment.paymentType.toString()));
            paymentImpl.setAmount(ePPayment.amount);
            paymentImpl.setChange(ePPayment.change);
            paymentImpl.setNote(ePPayment.note);
            if (customPayment != null) {
                customPaymentId = customPayment.getId();
            }
            paymentImpl.setIdCustomPayment(customPaymentId);
            paymentImpl.setCustomPayment(customPayment);
            paymentImpl.setIdTicket(ePPayment.idTicket);
            paymentImpl.setIdTicketOption(ePPayment.idTicketOption);
            paymentImpl.setTicketNumber(ePPayment.ticketNumber);
            collection.add(paymentImpl);
        }
        payments.addAll(collection);
        // The fidelity step is built from this step's procedure and context.
        this.moveTo(new FidelityEntryStep(this.procedure, this.context));
    }

    @Override
    public final void markNotHandled() {
        super.markNotHandled();
        ArrayList<AlroVio> selectedDevices = this.selectedDevices;
        selectedDevices.clear();
        Bill bill = this.bill;
        // Bills for which isPrepaid returns true skip external payments and go straight to the
        // next step.
        if (!com.bugsnag.android.n_2.isPrepaid(bill)) {
            List<Payment> payments = bill.getPayments();
            Iterable iterable = (Iterable) CollectionsKt.sortedWith(payments, new PaymentIdComparator<>());
            ArrayList positivePayments = new ArrayList<>();
            for (Object object : iterable) {
                // Zero and negative amounts are never sent to an external system.
                if (((Payment) object).getAmount().compareTo(BigDecimal.ZERO) > 0) {
                    positivePayments.add(object);
                }
            }
            // Only payments handled by an external payment system
            ArrayList externalPayments = new ArrayList<>();
            for (Object object : positivePayments) {
                String paymentSystem = null;
                CustomPayment customPayment = ((Payment) object).getCustomPayment();
                if (customPayment != null) {
                    paymentSystem = customPayment.getPaymentSystem();
                }
                // A payment qualifies only when its custom payment names a payment system.
                if (paymentSystem != null) {
                    externalPayments.add(object);
                }
            }
            ProcedureFlow procedure = this.procedure;
            ArrayList processed = procedure.visitedSteps;
            SamePaymentSystemPredicate predicate = SamePaymentSystemPredicate.INSTANCE;
            // Skip payments matching one that was already processed
            ArrayList pendingPayments = new ArrayList<>();
            for (Object object : externalPayments) {
                boolean alreadyProcessed = false;
                if (!processed.isEmpty()) {
                    for (Object processedPayment : processed) {
                        // Matching uses SamePaymentSystemPredicate, not identity: once a payment
                        // through a system is processed, a second payment of the same type and
                        // system is skipped too.
                        if ((Boolean) predicate.invoke(object, processedPayment)) {
                            alreadyProcessed = true;
                            break;
                        }
                    }
                }
                if (!alreadyProcessed) {
                    pendingPayments.add(object);
                }
            }
            // Only the first pending payment, in id order, is handled per call; a later call finds
            // the next one.
            Payment payment = (Payment) CollectionsKt.firstOrNull(pendingPayments);
            if (payment == null) {
                this.moveTo(this.createNextStep());
                return;
            }
            this.mPayment = payment;
            // A device is selected once if any of its live mappings has the same custom payment
            // id; Intrinsics.areEqual also matches two null ids. Devices with no mapping list or
            // no live mapping are skipped.
            for (AlroVio device : (List<AlroVio>) CollectionUtils.getPaymentDevices()) {
                List<AlroVioMap> alroVioMap = device.getAlroVioMap();
                if (alroVioMap != null) {
                    ArrayList liveMaps = new ArrayList<>();
                    for (AlroVioMap map : alroVioMap) {
                        Boolean live = map.getLive();
                        if (live) {
                            liveMaps.add(map);
                        }
                    }
                    if (liveMaps.isEmpty()) {
                        continue;
                    }
                    for (AlroVioMap map : (ArrayList<AlroVioMap>) liveMaps) {
                        String idCustomPayment = map.getIdCustomPayment();
                        if (Intrinsics.areEqual(idCustomPayment, this.mPayment.getIdCustomPayment())) {
                            selectedDevices.add(device);
                            break;
                        }
                    }
                }
            }
            // With several candidate devices the inner procedure is not resumed here; the state is
            // saved with selectedDevices filled in.
            if (selectedDevices.size() > 1) {
                this.markHandled();
                procedure.saveState(null);
                return;
            }
            // With exactly one device it is assigned to the inner procedure; with none, alroVio is
            // left as it was.
            if (selectedDevices.size() == 1) {
                ((ExternalPaymentProcedure) this.getInnerProcedure()).alroVio = selectedDevices.get(0);
            }
            ExternalPaymentProcedure innerProcedure = (ExternalPaymentProcedure) this.getInnerProcedure();
            // The payment is set before resume so the inner procedure starts with it.
            innerProcedure.externalPayment = this.mPayment;
            this.markHandled();
            ((ExternalPaymentProcedure) this.getInnerProcedure()).resume();
            return;
        }
        this.moveTo(this.createNextStep());
    }

    @Override
    public final BillProcedure createInnerProcedure() {
        // The inner procedure works on the outer procedure's bill and is given its
        // procedureResult, stepName and printerSetting.
        ProcedureFlow procedure = this.procedure;
        Bill bill = procedure.bill;
        Context context = this.context;
        ExternalPaymentProcedure innerProcedure = new ExternalPaymentProcedure(context, bill);
        innerProcedure.procedureResult = procedure.procedureResult;
        innerProcedure.stepName = procedure.stepName;
        innerProcedure.printerSetting = procedure.printerSetting;
        return innerProcedure;
    }
}
