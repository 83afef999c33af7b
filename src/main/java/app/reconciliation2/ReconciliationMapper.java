/*
 * Converts a business Reconciliation into a DAOReconciliationImpl for the data layer. Most fields
 * are assigned straight from the getter of the same name. The three enum-valued fields are
 * translated by constant name, and both invoicesFromReceiptsAmount fields are set to zero instead
 * of being read from the source. Clock, last update and live flag are applied last through chained
 * setters. The result is checked to be non-null before it is returned.
 */
package app.reconciliation2;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOSdiStatus;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliation;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOEReconciliationStatus;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOReconciliationType;
import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationImpl;

import java.math.BigDecimal;

import z0.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ReconciliationMapper extends BaseMapper {

    /**
     * The source must be non-null, because every field is read from it without a check. Amounts,
     * counts and ids are assigned as the same references the getters return, in the order the DAO
     * fields are declared.
     */
    public final DAOReconciliation toDaoReconciliation(Reconciliation source) {
        DAOReconciliationImpl target = new DAOReconciliationImpl();
        target.id = source.getId();
        target.number = source.getNumber();
        target.serialNumber = source.getSerialNumber();
        // Stays null unless the source carries an SDI status, which is resolved further down just
        // before sdiStatus is assigned.
        DAOSdiStatus daoSdiStatus = null;
        // valueOf(name()) needs the business and DAO enums to share constant names. A name missing
        // on the DAO side throws IllegalArgumentException, while a null type maps to null.
        target.reconciliationType = source.getReconciliationType() != null ? DAOReconciliationType.valueOf(source.getReconciliationType().name()) : null;
        target.originalReceiptsCount = source.getOriginalReceiptsCount();
        target.originalReceiptsAmount = source.getOriginalReceiptsAmount();
        target.originalNotCashedAmount = source.getOriginalNotCashedAmount();
        target.originalFirstInvoice = source.getOriginalFirstInvoice();
        target.originalLastInvoice = source.getOriginalLastInvoice();
        target.originalInvoicesCount = source.getOriginalInvoicesCount();
        // Takes no value from the source: it is always BigDecimal.ZERO, just like
        // invoicesFromReceiptsAmount further down.
        target.originalInvoicesFromReceiptsAmount = BigDecimal.ZERO;
        target.originalInvoicesAmount = source.getOriginalInvoicesAmount();
        target.originalCreditNotesCount = source.getOriginalCreditNotesCount();
        target.originalCreditNotesAmount = source.getOriginalCreditNotesAmount();
        target.originalReceiptsCanceledCount = source.getOriginalReceiptsCanceledCount();
        target.originalReceiptsCanceledAmount = source.getOriginalReceiptsCanceledAmount();
        target.originalCashAmount = source.getOriginalCashAmount();
        target.originalElectronicAmount = source.getOriginalElectronicAmount();
        target.originalDiscountOnPaymentAmount = source.getOriginalDiscountOnPaymentAmount();
        target.originalTicketsAmount = source.getOriginalTicketsAmount();
        target.originalTicketsCount = source.getOriginalTicketsCount();
        target.originalDeferredReceiptsAmount = source.getOriginalDeferredReceiptsAmount();
        target.receiptsCount = source.getReceiptsCount();
        target.receiptsAmount = source.getReceiptsAmount();
        target.notCashedAmount = source.getNotCashedAmount();
        target.firstInvoice = source.getFirstInvoice();
        target.lastInvoice = source.getLastInvoice();
        target.invoicesCount = source.getInvoicesCount();
        target.invoicesFromReceiptsAmount = BigDecimal.ZERO;
        target.invoicesAmount = source.getInvoicesAmount();
        target.creditNotesCount = source.getCreditNotesCount();
        target.creditNotesAmount = source.getCreditNotesAmount();
        target.receiptsCanceledCount = source.getReceiptsCanceledCount();
        target.receiptsCanceledAmount = source.getReceiptsCanceledAmount();
        target.cashAmount = source.getCashAmount();
        target.electronicAmount = source.getElectronicAmount();
        target.discountOnPaymentAmount = source.getDiscountOnPaymentAmount();
        target.ticketsAmount = source.getTicketsAmount();
        target.ticketsCount = source.getTicketsCount();
        target.deferredReceiptsAmount = source.getDeferredReceiptsAmount();
        target.originalBillsCount = source.getOriginalBillsCount();
        target.originalBillsAmount = source.getOriginalBillsAmount();
        target.originalBillsCanceledCount = source.getOriginalBillsCanceledCount();
        target.originalBillsCanceledAmount = source.getOriginalBillsCanceledAmount();
        target.originalInvoicesCanceledCount = source.getOriginalInvoicesCanceledCount();
        target.originalInvoicesCanceledAmount = source.getOriginalInvoicesCanceledAmount();
        target.idWorkshift = source.getIdWorkshift();
        target.idSalesAccount = source.getIdSalesAccount();
        target.idUserApp = source.getIdUserApp();
        target.idUserFO = source.getIdUserFO();
        target.referenceDate = source.getReferenceDate();
        target.date = source.getDate();
        target.idDevice = source.getIdDevice();
        // Uses the same name-based enum translation as reconciliationType, so the same
        // IllegalArgumentException and null rules apply.
        target.eReconciliationStatus = source.getEReconciliationStatus() != null ? DAOEReconciliationStatus.valueOf(source.getEReconciliationStatus().name()) : null;
        if (source.getSdiStatus() != null) daoSdiStatus = DAOSdiStatus.valueOf(source.getSdiStatus().name());
        target.sdiStatus = daoSdiStatus;
        // The chained setters return a wider type, so the result is cast back to
        // DAOReconciliation. These three values are set on the same target that already holds
        // every field above.
        DAOReconciliation updated = (DAOReconciliation) target.setClock(source.getClock()).setLastUpdate(source.getLastUpdate()).setLive(source.getLive());
        // Throws NullPointerException if the setter chain yields null, so the method never returns
        // null.
        Intrinsics.checkNotNull(updated);
        return updated;
    }

    /**
     * The view argument is handed unchanged to the BaseMapper constructor.
     */
    public ReconciliationMapper(Object view) {
        super(view);
    }

}
