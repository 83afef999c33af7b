/*
 * Converts business-layer entities and filter objects into the DAO rows and filter structures of
 * the data-access layer, and forwards writes to a storage object held as an untyped delegate.
 * Static toDao methods copy getter values field by field into new DAO implementation objects,
 * bridging enums by constant name and, for most row types, applying clock, last update and live
 * through a chained setter call. Static filter-data methods copy filter fields into the criteria
 * objects the stores accept. An instance pairs a delegate with an integer type: selectFields uses
 * the type to trim a requested field selection to one entity's field names, while the save and
 * query methods cast the delegate to the store they need, convert value and filter, and pass them
 * on, wrapping DataAccessException in ServiceException. An instance can therefore serve only the
 * methods whose casts its delegate satisfies.
 */
package dao.mapping;

import storage.BillItemCourseSkuOptionValueStoreBase;
import app.billitem.store.BillItemCourseSkuOptionValueTable;
import dataaccess.DataAccessException;
import app.dal.filter.ItemTagFilter2;
import app.dal.filter.QuantityFilter;
import app.dal.filter.StockMovementFilter2;
import app.dal.filter.StockStatusFilter2;
import app.dal.filter.TaxCriteria;
import app.dao2.BillItemOptionValueSqliteManager;
import app.dao2.PresetVariationWriter;
import app.db.payment.PaymentSqliteDao;
import store.DeferredInvoiceBillStoreBase;
import app.documents.DocumentNumberingPeriodStoreBase;
import app.documents2.DocumentNumberingPeriodWriter;
import app.model.IdFilter;
import filter.CustomPaymentFilterData;
import filter.PaymentFilter;
import filter.TicketOptionFilter2;
import app.filters.ItemImageFilterArrays;
import app.filters.ItemTagFilterArrays;
import app.filters.ItemImageFilterValues;
import dc.InvoiceStorage;
import app.dal.items.repository.BillItemOptionValueRepository;
import store.PresetVariationStoreBase;
import criteria.BindingFilter;
import app.talrotix.filter.CustomerAuthenticatorBindingFilterData;
import app.payment.handler.PaymentDao;
import app.payment.handler.TicketOptionHandler;
import receiptstore.ReceiptStoreBase;
import app.receipt.sqlite.SqliteReceiptWriter;
import app.search.filter.MultiValueFilter;
import app.search.filter.RangeFilter;
import app.search.filter.StringListFilter;
import query.FieldSelection;
import query.FieldSelections;
import app.selection.ids.IdSelection;
import service.ServiceException;
import db.billinvoice.InvoiceBillWriter;
import db.invoice.InvoiceSqliteDao;
import filter.BillItemCourseSkuFilter;
import filter.PrinterSearchFilter;
import filter.department.DepartmentFilter2;
import filter.reconciliation.ReconciliationTaxDepartmentFilter;
import locale2.LocalizedStringStore;
import persistence.reservation.ReservationAnswerHandler;
import persistence.reservation.ReservationQuestionHandler;
import persistence.reservation.ReservationTableHandler;
import query.ListCriteria;
import query.SearchCriteria;
import filter.DaltaVelFilter;
import welsarex.ReconciliationTaxDao;
import welsarex.ReconciliationTaxDepartmentDao;
import sync.FenteMexItemCriteria;

import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBill;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl.DeferredInvoiceBillFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumberingPeriod;
import com.torvifen.fenlevia.bl.documents.entity.DocumentsCounts;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingPeriodFilterImpl;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;
import com.torvifen.fenlevia.bl.invoice.entity.impl.InvoiceFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.BillItemOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.CustomerAuthenticatorBinding;
import com.torvifen.fenlevia.bl.talrotix.entity.SalesPointCircuitBinding;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.CustomerAuthenticatorBindingFilterImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.SalesPointCircuitBindingFilterImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.FenteMexItem;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexItemFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.Ticket;
import com.torvifen.fenlevia.bl.payment.entity.TicketOption;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.TicketOptionFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.impl.DaltaVelFilterImpl;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.bl.receipt.entity.impl.ReceiptFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.reconciliation.entity.SalesAccount;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxDepartmentFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.SalesAccountFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswer;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswerFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestion;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestionFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationTable;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationTableFilter;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl.DAODeferredInvoiceBillImpl;
import com.torvifen.fenlevia.dal.documents.entity.DAODocumentNumbering;
import com.torvifen.fenlevia.dal.documents.entity.DAODocumentNumberingPeriod;
import com.torvifen.fenlevia.dal.documents.entity.DAODocumentsCounts;
import com.torvifen.fenlevia.dal.documents.entity.impl.DAODocumentNumberingImpl;
import com.torvifen.fenlevia.dal.documents.entity.impl.DAODocumentNumberingPeriodImpl;
import com.torvifen.fenlevia.dal.documents.entity.impl.DAODocumentsCountsImpl;
import com.torvifen.fenlevia.dal.invoice.entity.impl.DAOInvoiceImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOPresetVariation;
import com.torvifen.fenlevia.dal.items.entity.DAOStockMovement;
import com.torvifen.fenlevia.dal.items.entity.DAOStockStatus;
import com.torvifen.fenlevia.dal.items.entity.DAOTax;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOMovementType;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOUserType;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOBillItemOptionValueImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOPresetVariationImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOStockMovementImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOStockStatusImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOTaxImpl;
import com.torvifen.fenlevia.dal.locale.entity.DAOLocalizedString;
import com.torvifen.fenlevia.dal.locale.entity.impl.DAOLocalizedStringImpl;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOBillItemCourseSkuImpl;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOBillItemCourseSkuOptionValueImpl;
import com.torvifen.fenlevia.dal.talrotix.entity.DAOCustomerAuthenticatorBinding;
import com.torvifen.fenlevia.dal.talrotix.entity.DAOSalesPointCircuitBinding;
import com.torvifen.fenlevia.dal.talrotix.entity.impl.DAOCustomerAuthenticatorBindingImpl;
import com.torvifen.fenlevia.dal.talrotix.entity.impl.DAOSalesPointCircuitBindingImpl;
import com.torvifen.fenlevia.dal.fentemex.entity.DAOFenteMexItem;
import com.torvifen.fenlevia.dal.fentemex.entity.impl.DAOFenteMexItemImpl;
import com.torvifen.fenlevia.dal.payment.entity.DAOCustomPayment;
import com.torvifen.fenlevia.dal.payment.entity.DAOTicket;
import com.torvifen.fenlevia.dal.payment.entity.DAOTicketOption;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOCollectableType;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.payment.entity.impl.DAOCustomPaymentImpl;
import com.torvifen.fenlevia.dal.payment.entity.impl.DAOPaymentImpl;
import com.torvifen.fenlevia.dal.payment.entity.impl.DAOTicketImpl;
import com.torvifen.fenlevia.dal.payment.entity.impl.DAOTicketOptionImpl;
import com.torvifen.fenlevia.dal.printer.entity.DAODaltaVel;
import com.torvifen.fenlevia.dal.printer.entity.impl.DAODaltaVelImpl;
import com.torvifen.fenlevia.dal.receipt.entity.impl.DAOReceiptImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOSalesAccount;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOSalesAccountType;
import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxDepartmentImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxPaymentImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOSalesAccountImpl;
import com.torvifen.fenlevia.dal.reservation.entity.DAOReservation;
import com.torvifen.fenlevia.dal.reservation.entity.DAOReservationQuestion;
import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationQuestionType;
import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationSource;
import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationStatus;
import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationAnswerImpl;
import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationImpl;
import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationQuestionImpl;
import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationTableImpl;

/**
 * Final, with public final fields, so an instance's delegate and type are fixed once it is built.
 * The static converters need no instance at all; selectFields reads type, and the save and query
 * methods read delegate and, through selectFields, type as well.
 */
public final class DaoConverter {

    /**
     * Storage object that the save and query methods cast to their concrete store, DAO or handler
     * type. Because it is held as Object, a mismatch shows up only when a method runs, as a
     * ClassCastException, and that exception is not wrapped in ServiceException since the methods
     * catch DataAccessException alone.
     */
    public final Object delegate;

    // Selects which entity's field list selectFields applies.
    public final int type;

    /**
     * Stores both arguments without validation. A null delegate passes the later casts, because
     * casting null succeeds in Java, and then fails with NullPointerException at the method call
     * on it; an out-of-range selector is accepted and simply reaches the default case of
     * selectFields.
     */
    public DaoConverter(Object delegate, int base) {
        super();
        // The base argument becomes the selectFields switch key: values 0 to 28 pick a listed
        // case, and any other int, negative or larger, falls to the default case with the
        // reservation table names.
        type = base;
        this.delegate = delegate;
    }

    /**
     * Builds a new DAOReconciliationTaxDepartmentImpl by direct field assignment from the entity's
     * getters. There is no null guard, so a null argument throws NullPointerException on getId.
     * Nothing is validated, rounded or summed; each amount is carried over exactly as the entity
     * returns it.
     */
    public static DAOReconciliationTaxDepartmentImpl toDaoReconciliationTaxDepartment(
            ReconciliationTaxDepartment reconciliationtaxdepartment) {
        DAOReconciliationTaxDepartmentImpl result = new DAOReconciliationTaxDepartmentImpl();
        result.id = reconciliationtaxdepartment.getId();
        result.idReconciliationTax = reconciliationtaxdepartment.getIdReconciliationTax();
        result.idDepartment = reconciliationtaxdepartment.getIdDepartment();
        // The original-prefixed amounts and the unprefixed amounts are separate fields copied
        // independently; this method neither derives one from the other nor compares them, so any
        // relation between them has to be maintained by whatever fills the entity.
        result.originalReceiptsAmount = reconciliationtaxdepartment.getOriginalReceiptsAmount();
        result.originalNotCashedAmount = reconciliationtaxdepartment.getOriginalNotCashedAmount();
        result.originalInvoicesAmount = reconciliationtaxdepartment.getOriginalInvoicesAmount();
        result.originalReceiptsCanceledAmount = reconciliationtaxdepartment.getOriginalReceiptsCanceledAmount();
        result.originalCreditNotesAmount = reconciliationtaxdepartment.getOriginalCreditNotesAmount();
        result.originalCashAmount = reconciliationtaxdepartment.getOriginalCashAmount();
        result.originalElectronicAmount = reconciliationtaxdepartment.getOriginalElectronicAmount();
        result.originalDiscountOnPaymentAmount = reconciliationtaxdepartment.getOriginalDiscountOnPaymentAmount();
        result.originalTicketsAmount = reconciliationtaxdepartment.getOriginalTicketsAmount();
        result.originalDeferredReceiptsAmount = reconciliationtaxdepartment.getOriginalDeferredReceiptsAmount();
        result.receiptsAmount = reconciliationtaxdepartment.getReceiptsAmount();
        result.notCashedAmount = reconciliationtaxdepartment.getNotCashedAmount();
        result.invoicesAmount = reconciliationtaxdepartment.getInvoicesAmount();
        result.receiptsCanceledAmount = reconciliationtaxdepartment.getReceiptsCanceledAmount();
        result.creditNotesAmount = reconciliationtaxdepartment.getCreditNotesAmount();
        result.cashAmount = reconciliationtaxdepartment.getCashAmount();
        result.electronicAmount = reconciliationtaxdepartment.getElectronicAmount();
        result.discountOnPaymentAmount = reconciliationtaxdepartment.getDiscountOnPaymentAmount();
        result.ticketsAmount = reconciliationtaxdepartment.getTicketsAmount();
        result.deferredReceiptsAmount = reconciliationtaxdepartment.getDeferredReceiptsAmount();
        // These three original totals are copied after the unprefixed block; the assignments touch
        // independent fields, so their order has no effect on the result.
        result.originalBillsAmount = reconciliationtaxdepartment.getOriginalBillsAmount();
        result.originalBillsCanceledAmount = reconciliationtaxdepartment.getOriginalBillsCanceledAmount();
        result.originalInvoicesCanceledAmount = reconciliationtaxdepartment.getOriginalInvoicesCanceledAmount();
        return result;
    }

    /**
     * Same pattern as the department converter, for the per-tax row: a new
     * DAOReconciliationTaxImpl receives the entity's identifiers and amounts directly, with no
     * null guard. Instead of a department id it carries idReconciliation and idTax, and it adds
     * pending-goods, not-cashed-services and not-cashed-gifts amounts.
     */
    public static DAOReconciliationTaxImpl toDaoReconciliationTax(
            ReconciliationTax reconciliationtax) {
        DAOReconciliationTaxImpl result = new DAOReconciliationTaxImpl();
        result.id = reconciliationtax.getId();
        result.idReconciliation = reconciliationtax.getIdReconciliation();
        result.idTax = reconciliationtax.getIdTax();
        result.originalReceiptsAmount = reconciliationtax.getOriginalReceiptsAmount();
        result.originalNotCashedAmount = reconciliationtax.getOriginalNotCashedAmount();
        result.originalInvoicesAmount = reconciliationtax.getOriginalInvoicesAmount();
        result.originalReceiptsCanceledAmount = reconciliationtax.getOriginalReceiptsCanceledAmount();
        result.originalCreditNotesAmount = reconciliationtax.getOriginalCreditNotesAmount();
        // The pending-goods, not-cashed-services and not-cashed-gifts pairs exist on this row but
        // not on the department row; the same extra names appear in selectFields case 23 and not
        // in case 22.
        result.originalPendingGoodsAmount = reconciliationtax.getOriginalPendingGoodsAmount();
        result.originalNotCashedServicesAmount = reconciliationtax.getOriginalNotCashedServicesAmount();
        result.originalDeferredReceiptsAmount = reconciliationtax.getOriginalDeferredReceiptsAmount();
        result.originalNotCashedGiftsAmount = reconciliationtax.getOriginalNotCashedGiftsAmount();
        result.originalCashAmount = reconciliationtax.getOriginalCashAmount();
        result.originalElectronicAmount = reconciliationtax.getOriginalElectronicAmount();
        result.originalDiscountOnPaymentAmount = reconciliationtax.getOriginalDiscountOnPaymentAmount();
        result.originalTicketsAmount = reconciliationtax.getOriginalTicketsAmount();
        result.receiptsAmount = reconciliationtax.getReceiptsAmount();
        result.notCashedAmount = reconciliationtax.getNotCashedAmount();
        result.invoicesAmount = reconciliationtax.getInvoicesAmount();
        result.receiptsCanceledAmount = reconciliationtax.getReceiptsCanceledAmount();
        result.creditNotesAmount = reconciliationtax.getCreditNotesAmount();
        result.cashAmount = reconciliationtax.getCashAmount();
        result.electronicAmount = reconciliationtax.getElectronicAmount();
        result.discountOnPaymentAmount = reconciliationtax.getDiscountOnPaymentAmount();
        result.ticketsAmount = reconciliationtax.getTicketsAmount();
        result.pendingGoodsAmount = reconciliationtax.getPendingGoodsAmount();
        result.notCashedServicesAmount = reconciliationtax.getNotCashedServicesAmount();
        result.deferredReceiptsAmount = reconciliationtax.getDeferredReceiptsAmount();
        result.notCashedGiftsAmount = reconciliationtax.getNotCashedGiftsAmount();
        result.originalBillsAmount = reconciliationtax.getOriginalBillsAmount();
        result.originalBillsCanceledAmount = reconciliationtax.getOriginalBillsCanceledAmount();
        result.originalInvoicesCanceledAmount = reconciliationtax.getOriginalInvoicesCanceledAmount();
        return result;
    }

    /**
     * Converts a per-payment reconciliation row. Apart from the payment type, which crosses from
     * the business enum to DAOPaymentType by constant name, every assignment is a plain copy; no
     * null guard, so a null row throws NullPointerException.
     */
    public static DAOReconciliationTaxPaymentImpl toDaoReconciliationTaxPayment(
            ReconciliationTaxPayment reconciliationtaxpayment) {
        DAOReconciliationTaxPaymentImpl result = new DAOReconciliationTaxPaymentImpl();
        result.id = reconciliationtaxpayment.getId();
        result.idReconciliationTax = reconciliationtaxpayment.getIdReconciliationTax();
        // Enum bridging by name: a business constant named X becomes DAOPaymentType.X through
        // valueOf, so both enums must declare the same names or valueOf throws
        // IllegalArgumentException. The null check keeps a missing type as null instead of failing
        // on name().
        result.paymentType = (reconciliationtaxpayment.getPaymentType() != null) ? DAOPaymentType.valueOf(reconciliationtaxpayment.getPaymentType().name()) : null;
        result.idCustomPayment = reconciliationtaxpayment.getIdCustomPayment();
        result.originalReceiptsAmount = reconciliationtaxpayment.getOriginalReceiptsAmount();
        result.receiptsAmount = reconciliationtaxpayment.getReceiptsAmount();
        result.originalReceiptsCanceledAmount = reconciliationtaxpayment.getOriginalReceiptsCanceledAmount();
        result.receiptsCanceledAmount = reconciliationtaxpayment.getReceiptsCanceledAmount();
        result.originalBillsAmount = reconciliationtaxpayment.getOriginalBillsAmount();
        result.originalBillsCanceledAmount = reconciliationtaxpayment.getOriginalBillsCanceledAmount();
        result.originalInvoicesAmount = reconciliationtaxpayment.getOriginalInvoicesAmount();
        result.originalInvoicesCanceledAmount = reconciliationtaxpayment.getOriginalInvoicesCanceledAmount();
        return result;
    }

    /**
     * Returns the DAO interface type rather than the Impl because the returned object is whatever
     * the chained clock, last-update and live setters hand back, cast to DAOSalesAccount.
     */
    public static DAOSalesAccount toDaoSalesAccount(SalesAccount salesaccount) {
        DAOSalesAccountImpl result = new DAOSalesAccountImpl();
        result.id = salesaccount.getId();
        result.description = salesaccount.getDescription();
        // Same by-name bridge as the payment type in the previous converter, here into
        // DAOSalesAccountType; a null account type stays null.
        result.salesAccountType = (salesaccount.getSalesAccountType() != null) ? DAOSalesAccountType.valueOf(salesaccount.getSalesAccountType().name()) : null;
        // setClock, setLastUpdate and setLive run after the direct assignments, and the last
        // call's return value is cast; if that value were not a DAOSalesAccount the cast would
        // throw ClassCastException.
        return (DAOSalesAccount) result.setClock(salesaccount.getClock()).setLastUpdate(salesaccount.getLastUpdate())
                .setLive(salesaccount.getLive());
    }

    /**
     * Null-tolerant converter: a null receipt yields null instead of an exception, which lets
     * queryReceipts pass a null value through to the writer's update.
     */
    public static DAOReceiptImpl toDaoReceipt(Receipt receipt) {
        DAOReceiptImpl result = null;
        // A DAOReceiptImpl is created only inside this guard; the eight names copied are the same
        // ones selectFields lists for case 21, and no clock-related setter is applied.
        if (receipt != null) {
            result = new DAOReceiptImpl();
            result.id = receipt.getId();
            result.idBill = receipt.getIdBill();
            result.idPrinter = receipt.getIdPrinter();
            result.number = receipt.getNumber();
            result.taxCode = receipt.getTaxCode();
            result.vatNumber = receipt.getVatNumber();
            result.zNumber = receipt.getZNumber();
            result.lotteryCode = receipt.getLotteryCode();
        }
        return result;
    }

    /**
     * Trims a requested field selection to the field names known for the entity picked by type.
     * Names are tested one at a time with FieldSelections.contains and copied with value true into
     * a fresh FieldSelection, so unrecognised names drop out and the caller's selection is not
     * written to by this method. A null request yields null; a non-null request with no known
     * names yields an empty selection. Example: type 25 with a request naming description, live
     * and color returns a selection holding description and live.
     */
    public final FieldSelection selectFields(FieldSelection queryfields) {
        FieldSelection result = null;
        // Cases 1 to 12 and 15 delegate to private static helpers, and the remaining cases build
        // their list inline; the bodies differ in nothing but the names they test.
        switch (type) {
            // Case 0 keeps id, idBill and idInvoice, the same three fields
            // toDaoDeferredInvoiceBill fills.
            case 0: {
                // The null check comes before allocation so that a null request leaves result
                // null; this is the path taken by every call of selectFields(null) in this class,
                // whatever the type.
                if (queryfields != null) {
                    result = new FieldSelection();
                    // contains decides membership in the caller's selection; a name that is not
                    // tested in the chosen case is not copied, even when the caller requested it.
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                    if (FieldSelections.contains("idBill", queryfields))
                        result.put("idBill", true);
                    if (FieldSelections.contains("idInvoice", queryfields))
                        result.put("idInvoice", true);
                }
                // Every case ends in break, so no case falls through and mixes its names with the
                // next case's list.
                break;
            }
            // Helper cases pass the request straight through; each helper repeats the null check
            // itself, so a null request still yields null here.
            case 1:
                result = documentNumberingFields(queryfields); break;
            case 2:
                result = documentNumberingPeriodFields(queryfields); break;
            case 3:
                result = documentsCountsFields(queryfields); break;
            case 4:
                result = invoiceFields(queryfields); break;
            case 5:
                result = billItemOptionValueFields(queryfields); break;
            case 6:
                result = presetVariationFields(queryfields); break;
            case 7:
                result = stockMovementFields(queryfields); break;
            case 8:
                result = stockStatusFields(queryfields); break;
            case 9:
                result = taxFields(queryfields); break;
            case 10:
                result = localizedStringFields(queryfields); break;
            case 11:
                result = billItemCourseSkuFields(queryfields); break;
            case 12:
                result = billItemCourseSkuOptionValueFields(queryfields); break;
            // Case 13 matches the fields toDaoCustomerAuthenticatorBinding sets directly,
            // idCustomer and idAuthenticator, plus the clock, lastUpdate and live values that
            // converter applies through setters, and id.
            case 13: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("idCustomer", queryfields))
                        result.put("idCustomer", true);
                    if (FieldSelections.contains("idAuthenticator", queryfields))
                        result.put("idAuthenticator", true);
                    if (FieldSelections.contains("clock", queryfields))
                        result.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", queryfields))
                        result.put("lastUpdate", true);
                    if (FieldSelections.contains("live", queryfields))
                        result.put("live", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 14 mirrors toDaoSalesPointCircuitBinding: idCircuit, idWallet, idAuthenticator
            // and idSalesPoint, the three setter-applied values, and id.
            case 14: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("idCircuit", queryfields))
                        result.put("idCircuit", true);
                    if (FieldSelections.contains("idWallet", queryfields))
                        result.put("idWallet", true);
                    if (FieldSelections.contains("idAuthenticator", queryfields))
                        result.put("idAuthenticator", true);
                    if (FieldSelections.contains("clock", queryfields))
                        result.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", queryfields))
                        result.put("lastUpdate", true);
                    if (FieldSelections.contains("live", queryfields))
                        result.put("live", true);
                    if (FieldSelections.contains("idSalesPoint", queryfields))
                        result.put("idSalesPoint", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 15 goes to fenteMexItemFields, whose names match the fields toDaoFenteMexItem
            // writes.
            case 15:
                result = fenteMexItemFields(queryfields); break;
            // Case 16 lists the custom payment fields written by toDaoCustomPayment, including
            // collectableType, which that converter bridges by enum name, and
            // localizedDescription.
            case 16: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("description", queryfields))
                        result.put("description", true);
                    if (FieldSelections.contains("changeEnabled", queryfields))
                        result.put("changeEnabled", true);
                    if (FieldSelections.contains("collectableType", queryfields))
                        result.put("collectableType", true);
                    if (FieldSelections.contains("local", queryfields))
                        result.put("local", true);
                    if (FieldSelections.contains("externalId", queryfields))
                        result.put("externalId", true);
                    if (FieldSelections.contains("paymentSystem", queryfields))
                        result.put("paymentSystem", true);
                    if (FieldSelections.contains("paymentGateway", queryfields))
                        result.put("paymentGateway", true);
                    if (FieldSelections.contains("localizedDescription", queryfields))
                        result.put("localizedDescription", true);
                    if (FieldSelections.contains("clock", queryfields))
                        result.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", queryfields))
                        result.put("lastUpdate", true);
                    if (FieldSelections.contains("live", queryfields))
                        result.put("live", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 17 lists the payment fields filled by toDaoPayment; it carries no clock,
            // lastUpdate or live names, and that converter sets none of them either.
            case 17: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                    if (FieldSelections.contains("idBill", queryfields))
                        result.put("idBill", true);
                    if (FieldSelections.contains("idPurchaseDocument", queryfields))
                        result.put("idPurchaseDocument", true);
                    if (FieldSelections.contains("paymentType", queryfields))
                        result.put("paymentType", true);
                    if (FieldSelections.contains("amount", queryfields))
                        result.put("amount", true);
                    if (FieldSelections.contains("idFidelityIdentifier", queryfields))
                        result.put("idFidelityIdentifier", true);
                    if (FieldSelections.contains("idFidelityAccount", queryfields))
                        result.put("idFidelityAccount", true);
                    if (FieldSelections.contains("idFidelityTransaction", queryfields))
                        result.put("idFidelityTransaction", true);
                    if (FieldSelections.contains("fidelitySystem", queryfields))
                        result.put("fidelitySystem", true);
                    if (FieldSelections.contains("note", queryfields))
                        result.put("note", true);
                    if (FieldSelections.contains("bankAccountHolder", queryfields))
                        result.put("bankAccountHolder", true);
                    if (FieldSelections.contains("bankAccountInstitute", queryfields))
                        result.put("bankAccountInstitute", true);
                    if (FieldSelections.contains("bankAccountIBAN", queryfields))
                        result.put("bankAccountIBAN", true);
                    if (FieldSelections.contains("change", queryfields))
                        result.put("change", true);
                    if (FieldSelections.contains("idCustomPayment", queryfields))
                        result.put("idCustomPayment", true);
                    if (FieldSelections.contains("idTicket", queryfields))
                        result.put("idTicket", true);
                    if (FieldSelections.contains("idTicketOption", queryfields))
                        result.put("idTicketOption", true);
                    if (FieldSelections.contains("ticketNumber", queryfields))
                        result.put("ticketNumber", true);
                    if (FieldSelections.contains("idOrder", queryfields))
                        result.put("idOrder", true);
                }
                break;
            }
            // Case 18 is the ticket list: description and local, which toDaoTicket copies
            // directly, the three setter-applied values, and id.
            case 18: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("description", queryfields))
                        result.put("description", true);
                    if (FieldSelections.contains("local", queryfields))
                        result.put("local", true);
                    if (FieldSelections.contains("clock", queryfields))
                        result.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", queryfields))
                        result.put("lastUpdate", true);
                    if (FieldSelections.contains("live", queryfields))
                        result.put("live", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 19 covers ticket options. With type 19, queryTicketOptions keeps amount and
            // idTicket from a request that also names description, and drops description because
            // it belongs to case 18.
            case 19: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("amount", queryfields))
                        result.put("amount", true);
                    if (FieldSelections.contains("idTicket", queryfields))
                        result.put("idTicket", true);
                    if (FieldSelections.contains("local", queryfields))
                        result.put("local", true);
                    if (FieldSelections.contains("clock", queryfields))
                        result.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", queryfields))
                        result.put("lastUpdate", true);
                    if (FieldSelections.contains("live", queryfields))
                        result.put("live", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 20 holds the fields toDaoDaltaVel writes, including value and the paymentType
            // it bridges by name.
            case 20: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("idPrinter", queryfields))
                        result.put("idPrinter", true);
                    if (FieldSelections.contains("paymentType", queryfields))
                        result.put("paymentType", true);
                    if (FieldSelections.contains("idCustomPayment", queryfields))
                        result.put("idCustomPayment", true);
                    if (FieldSelections.contains("value", queryfields))
                        result.put("value", true);
                    if (FieldSelections.contains("clock", queryfields))
                        result.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", queryfields))
                        result.put("lastUpdate", true);
                    if (FieldSelections.contains("live", queryfields))
                        result.put("live", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 21 lists the eight names toDaoReceipt copies, with no clock-related entries.
            case 21: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                    if (FieldSelections.contains("idBill", queryfields))
                        result.put("idBill", true);
                    if (FieldSelections.contains("idPrinter", queryfields))
                        result.put("idPrinter", true);
                    if (FieldSelections.contains("number", queryfields))
                        result.put("number", true);
                    if (FieldSelections.contains("taxCode", queryfields))
                        result.put("taxCode", true);
                    if (FieldSelections.contains("vatNumber", queryfields))
                        result.put("vatNumber", true);
                    if (FieldSelections.contains("zNumber", queryfields))
                        result.put("zNumber", true);
                    if (FieldSelections.contains("lotteryCode", queryfields))
                        result.put("lotteryCode", true);
                }
                break;
            }
            // Case 22 enumerates the reconciliation tax department amounts in the order
            // toDaoReconciliationTaxDepartment assigns them, with id tested last instead of first.
            case 22: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("idReconciliationTax", queryfields))
                        result.put("idReconciliationTax", true);
                    if (FieldSelections.contains("idDepartment", queryfields))
                        result.put("idDepartment", true);
                    if (FieldSelections.contains("originalReceiptsAmount", queryfields))
                        result.put("originalReceiptsAmount", true);
                    if (FieldSelections.contains("originalNotCashedAmount", queryfields))
                        result.put("originalNotCashedAmount", true);
                    if (FieldSelections.contains("originalInvoicesAmount", queryfields))
                        result.put("originalInvoicesAmount", true);
                    if (FieldSelections.contains("originalReceiptsCanceledAmount", queryfields))
                        result.put("originalReceiptsCanceledAmount", true);
                    if (FieldSelections.contains("originalCreditNotesAmount", queryfields))
                        result.put("originalCreditNotesAmount", true);
                    if (FieldSelections.contains("originalCashAmount", queryfields))
                        result.put("originalCashAmount", true);
                    if (FieldSelections.contains("originalElectronicAmount", queryfields))
                        result.put("originalElectronicAmount", true);
                    if (FieldSelections.contains("originalDiscountOnPaymentAmount", queryfields))
                        result.put("originalDiscountOnPaymentAmount", true);
                    if (FieldSelections.contains("originalTicketsAmount", queryfields))
                        result.put("originalTicketsAmount", true);
                    if (FieldSelections.contains("originalDeferredReceiptsAmount", queryfields))
                        result.put("originalDeferredReceiptsAmount", true);
                    if (FieldSelections.contains("receiptsAmount", queryfields))
                        result.put("receiptsAmount", true);
                    if (FieldSelections.contains("notCashedAmount", queryfields))
                        result.put("notCashedAmount", true);
                    if (FieldSelections.contains("invoicesAmount", queryfields))
                        result.put("invoicesAmount", true);
                    if (FieldSelections.contains("receiptsCanceledAmount", queryfields))
                        result.put("receiptsCanceledAmount", true);
                    if (FieldSelections.contains("creditNotesAmount", queryfields))
                        result.put("creditNotesAmount", true);
                    if (FieldSelections.contains("cashAmount", queryfields))
                        result.put("cashAmount", true);
                    if (FieldSelections.contains("electronicAmount", queryfields))
                        result.put("electronicAmount", true);
                    if (FieldSelections.contains("discountOnPaymentAmount", queryfields))
                        result.put("discountOnPaymentAmount", true);
                    if (FieldSelections.contains("ticketsAmount", queryfields))
                        result.put("ticketsAmount", true);
                    if (FieldSelections.contains("deferredReceiptsAmount", queryfields))
                        result.put("deferredReceiptsAmount", true);
                    if (FieldSelections.contains("originalBillsAmount", queryfields))
                        result.put("originalBillsAmount", true);
                    if (FieldSelections.contains("originalBillsCanceledAmount", queryfields))
                        result.put("originalBillsCanceledAmount", true);
                    if (FieldSelections.contains("originalInvoicesCanceledAmount", queryfields))
                        result.put("originalInvoicesCanceledAmount", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 23 is the per-tax list; it holds the pending-goods and not-cashed services and
            // gifts names that case 22 lacks, uses idReconciliation and idTax instead of
            // idDepartment, and tests creditNotesAmount after deferredReceiptsAmount.
            case 23: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("idReconciliation", queryfields))
                        result.put("idReconciliation", true);
                    if (FieldSelections.contains("idTax", queryfields))
                        result.put("idTax", true);
                    if (FieldSelections.contains("originalReceiptsAmount", queryfields))
                        result.put("originalReceiptsAmount", true);
                    if (FieldSelections.contains("originalNotCashedAmount", queryfields))
                        result.put("originalNotCashedAmount", true);
                    if (FieldSelections.contains("originalInvoicesAmount", queryfields))
                        result.put("originalInvoicesAmount", true);
                    if (FieldSelections.contains("originalReceiptsCanceledAmount", queryfields))
                        result.put("originalReceiptsCanceledAmount", true);
                    if (FieldSelections.contains("originalCreditNotesAmount", queryfields))
                        result.put("originalCreditNotesAmount", true);
                    if (FieldSelections.contains("originalPendingGoodsAmount", queryfields))
                        result.put("originalPendingGoodsAmount", true);
                    if (FieldSelections.contains("originalNotCashedServicesAmount", queryfields))
                        result.put("originalNotCashedServicesAmount", true);
                    if (FieldSelections.contains("originalNotCashedGiftsAmount", queryfields))
                        result.put("originalNotCashedGiftsAmount", true);
                    if (FieldSelections.contains("originalCashAmount", queryfields))
                        result.put("originalCashAmount", true);
                    if (FieldSelections.contains("originalElectronicAmount", queryfields))
                        result.put("originalElectronicAmount", true);
                    if (FieldSelections.contains("originalDiscountOnPaymentAmount", queryfields))
                        result.put("originalDiscountOnPaymentAmount", true);
                    if (FieldSelections.contains("originalTicketsAmount", queryfields))
                        result.put("originalTicketsAmount", true);
                    if (FieldSelections.contains("originalDeferredReceiptsAmount", queryfields))
                        result.put("originalDeferredReceiptsAmount", true);
                    if (FieldSelections.contains("receiptsAmount", queryfields))
                        result.put("receiptsAmount", true);
                    if (FieldSelections.contains("notCashedAmount", queryfields))
                        result.put("notCashedAmount", true);
                    if (FieldSelections.contains("invoicesAmount", queryfields))
                        result.put("invoicesAmount", true);
                    if (FieldSelections.contains("receiptsCanceledAmount", queryfields))
                        result.put("receiptsCanceledAmount", true);
                    if (FieldSelections.contains("cashAmount", queryfields))
                        result.put("cashAmount", true);
                    if (FieldSelections.contains("electronicAmount", queryfields))
                        result.put("electronicAmount", true);
                    if (FieldSelections.contains("discountOnPaymentAmount", queryfields))
                        result.put("discountOnPaymentAmount", true);
                    if (FieldSelections.contains("ticketsAmount", queryfields))
                        result.put("ticketsAmount", true);
                    if (FieldSelections.contains("deferredReceiptsAmount", queryfields))
                        result.put("deferredReceiptsAmount", true);
                    if (FieldSelections.contains("creditNotesAmount", queryfields))
                        result.put("creditNotesAmount", true);
                    if (FieldSelections.contains("pendingGoodsAmount", queryfields))
                        result.put("pendingGoodsAmount", true);
                    if (FieldSelections.contains("notCashedServicesAmount", queryfields))
                        result.put("notCashedServicesAmount", true);
                    if (FieldSelections.contains("notCashedGiftsAmount", queryfields))
                        result.put("notCashedGiftsAmount", true);
                    if (FieldSelections.contains("originalBillsAmount", queryfields))
                        result.put("originalBillsAmount", true);
                    if (FieldSelections.contains("originalBillsCanceledAmount", queryfields))
                        result.put("originalBillsCanceledAmount", true);
                    if (FieldSelections.contains("originalInvoicesCanceledAmount", queryfields))
                        result.put("originalInvoicesCanceledAmount", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 24 lists the per-payment reconciliation fields; paymentType is kept as a plain
            // name here even though toDaoReconciliationTaxPayment converts its value between
            // enums.
            case 24: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("idReconciliationTax", queryfields))
                        result.put("idReconciliationTax", true);
                    if (FieldSelections.contains("paymentType", queryfields))
                        result.put("paymentType", true);
                    if (FieldSelections.contains("idCustomPayment", queryfields))
                        result.put("idCustomPayment", true);
                    if (FieldSelections.contains("originalReceiptsAmount", queryfields))
                        result.put("originalReceiptsAmount", true);
                    if (FieldSelections.contains("receiptsAmount", queryfields))
                        result.put("receiptsAmount", true);
                    if (FieldSelections.contains("originalReceiptsCanceledAmount", queryfields))
                        result.put("originalReceiptsCanceledAmount", true);
                    if (FieldSelections.contains("receiptsCanceledAmount", queryfields))
                        result.put("receiptsCanceledAmount", true);
                    if (FieldSelections.contains("originalBillsAmount", queryfields))
                        result.put("originalBillsAmount", true);
                    if (FieldSelections.contains("originalBillsCanceledAmount", queryfields))
                        result.put("originalBillsCanceledAmount", true);
                    if (FieldSelections.contains("originalInvoicesAmount", queryfields))
                        result.put("originalInvoicesAmount", true);
                    if (FieldSelections.contains("originalInvoicesCanceledAmount", queryfields))
                        result.put("originalInvoicesCanceledAmount", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 25 covers sales accounts: description and salesAccountType, which
            // toDaoSalesAccount assigns, the three values it applies through setters, and id.
            case 25: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("description", queryfields))
                        result.put("description", true);
                    if (FieldSelections.contains("salesAccountType", queryfields))
                        result.put("salesAccountType", true);
                    if (FieldSelections.contains("clock", queryfields))
                        result.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", queryfields))
                        result.put("lastUpdate", true);
                    if (FieldSelections.contains("live", queryfields))
                        result.put("live", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 26 lists reservation answer fields. When type is 26 and queryReservationAnswers
            // calls selectFields(null), this case is entered but the null check skips the list and
            // null is returned.
            case 26: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                    if (FieldSelections.contains("idReservation", queryfields))
                        result.put("idReservation", true);
                    if (FieldSelections.contains("idReservationQuestion", queryfields))
                        result.put("idReservationQuestion", true);
                    if (FieldSelections.contains("response", queryfields))
                        result.put("response", true);
                }
                break;
            }
            // Case 27 is the reservation list, twenty-three names in all: the nineteen fields
            // toDaoReservation assigns directly, including status and source, plus clock,
            // lastUpdate, live and id.
            case 27: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("name", queryfields))
                        result.put("name", true);
                    if (FieldSelections.contains("email", queryfields))
                        result.put("email", true);
                    if (FieldSelections.contains("phone", queryfields))
                        result.put("phone", true);
                    if (FieldSelections.contains("idCustomer", queryfields))
                        result.put("idCustomer", true);
                    if (FieldSelections.contains("idOrganization", queryfields))
                        result.put("idOrganization", true);
                    if (FieldSelections.contains("guests", queryfields))
                        result.put("guests", true);
                    if (FieldSelections.contains("idShift", queryfields))
                        result.put("idShift", true);
                    if (FieldSelections.contains("status", queryfields))
                        result.put("status", true);
                    if (FieldSelections.contains("referenceDate", queryfields))
                        result.put("referenceDate", true);
                    if (FieldSelections.contains("startDatetime", queryfields))
                        result.put("startDatetime", true);
                    if (FieldSelections.contains("startDate", queryfields))
                        result.put("startDate", true);
                    if (FieldSelections.contains("endDatetime", queryfields))
                        result.put("endDatetime", true);
                    if (FieldSelections.contains("endDate", queryfields))
                        result.put("endDate", true);
                    if (FieldSelections.contains("source", queryfields))
                        result.put("source", true);
                    if (FieldSelections.contains("note", queryfields))
                        result.put("note", true);
                    if (FieldSelections.contains("idRequestedRoom", queryfields))
                        result.put("idRequestedRoom", true);
                    if (FieldSelections.contains("tablesCompositionConfirmed", queryfields))
                        result.put("tablesCompositionConfirmed", true);
                    if (FieldSelections.contains("walkIn", queryfields))
                        result.put("walkIn", true);
                    if (FieldSelections.contains("idNoShow", queryfields))
                        result.put("idNoShow", true);
                    if (FieldSelections.contains("clock", queryfields))
                        result.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", queryfields))
                        result.put("lastUpdate", true);
                    if (FieldSelections.contains("live", queryfields))
                        result.put("live", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // Case 28 holds the reservation question fields, questionOrder and
            // reservationQuestionType among them, which queryReservationQuestions keeps when its
            // instance has type 28.
            case 28: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("reservationQuestion", queryfields))
                        result.put("reservationQuestion", true);
                    if (FieldSelections.contains("questionOrder", queryfields))
                        result.put("questionOrder", true);
                    if (FieldSelections.contains("reservationQuestionType", queryfields))
                        result.put("reservationQuestionType", true);
                    if (FieldSelections.contains("clock", queryfields))
                        result.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", queryfields))
                        result.put("lastUpdate", true);
                    if (FieldSelections.contains("live", queryfields))
                        result.put("live", true);
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                }
                break;
            }
            // The default case serves the reservation table fields. It is reached by type 29 and
            // by any negative or larger value alike, so a selector outside 0 to 28 still gets this
            // list rather than an error.
            default: {
                if (queryfields != null) {
                    result = new FieldSelection();
                    if (FieldSelections.contains("id", queryfields))
                        result.put("id", true);
                    if (FieldSelections.contains("idReservation", queryfields))
                        result.put("idReservation", true);
                    if (FieldSelections.contains("idTable", queryfields))
                        result.put("idTable", true);
                    if (FieldSelections.contains("idRoom", queryfields))
                        result.put("idRoom", true);
                    if (FieldSelections.contains("seats", queryfields))
                        result.put("seats", true);
                    if (FieldSelections.contains("fullyReserved", queryfields))
                        result.put("fullyReserved", true);
                }
                break;
            }
        }
        // Null when the request was null, otherwise a new selection that may be empty.
        return result;
    }

    /**
     * Field list for document numbering rows, matching toDaoDocumentNumbering: prefix, suffix,
     * documentType, visibility and the clock, lastUpdate and live values, plus id. Private and
     * static, and reached through selectFields case 1.
     */
    private static FieldSelection documentNumberingFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("prefix", queryfields))
                result.put("prefix", true);
            if (FieldSelections.contains("suffix", queryfields))
                result.put("suffix", true);
            if (FieldSelections.contains("documentType", queryfields))
                result.put("documentType", true);
            if (FieldSelections.contains("visibility", queryfields))
                result.put("visibility", true);
            if (FieldSelections.contains("clock", queryfields))
                result.put("clock", true);
            if (FieldSelections.contains("lastUpdate", queryfields))
                result.put("lastUpdate", true);
            if (FieldSelections.contains("live", queryfields))
                result.put("live", true);
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
        }
        return result;
    }

    /**
     * Case 2 list for document numbering periods; idDocumentNumbering, documentType, lastNumber
     * and year match the fields toDaoDocumentNumberingPeriod copies before its setter chain.
     */
    private static FieldSelection documentNumberingPeriodFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("idDocumentNumbering", queryfields))
                result.put("idDocumentNumbering", true);
            if (FieldSelections.contains("documentType", queryfields))
                result.put("documentType", true);
            if (FieldSelections.contains("lastNumber", queryfields))
                result.put("lastNumber", true);
            if (FieldSelections.contains("year", queryfields))
                result.put("year", true);
            if (FieldSelections.contains("clock", queryfields))
                result.put("clock", true);
            if (FieldSelections.contains("lastUpdate", queryfields))
                result.put("lastUpdate", true);
            if (FieldSelections.contains("live", queryfields))
                result.put("live", true);
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
        }
        return result;
    }

    /**
     * Case 3 list: the year and month keys plus the sale and purchase counters and
     * saleDocumentsDelta, the same values toDaoDocumentsCounts passes through its setter chain,
     * followed by the clock-related names and id.
     */
    private static FieldSelection documentsCountsFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("year", queryfields))
                result.put("year", true);
            if (FieldSelections.contains("month", queryfields))
                result.put("month", true);
            if (FieldSelections.contains("saleDeferredInvoices", queryfields))
                result.put("saleDeferredInvoices", true);
            if (FieldSelections.contains("saleInvoices", queryfields))
                result.put("saleInvoices", true);
            if (FieldSelections.contains("saleReceipts", queryfields))
                result.put("saleReceipts", true);
            if (FieldSelections.contains("saleBills", queryfields))
                result.put("saleBills", true);
            if (FieldSelections.contains("saleReceiptForDeferredInvoices", queryfields))
                result.put("saleReceiptForDeferredInvoices", true);
            if (FieldSelections.contains("saleCreditNotes", queryfields))
                result.put("saleCreditNotes", true);
            if (FieldSelections.contains("saleOrders", queryfields))
                result.put("saleOrders", true);
            if (FieldSelections.contains("saleDdts", queryfields))
                result.put("saleDdts", true);
            if (FieldSelections.contains("saleQuotations", queryfields))
                result.put("saleQuotations", true);
            if (FieldSelections.contains("purchaseInvoices", queryfields))
                result.put("purchaseInvoices", true);
            if (FieldSelections.contains("purchaseOrders", queryfields))
                result.put("purchaseOrders", true);
            if (FieldSelections.contains("purchaseDdts", queryfields))
                result.put("purchaseDdts", true);
            if (FieldSelections.contains("saleDocumentsDelta", queryfields))
                result.put("saleDocumentsDelta", true);
            if (FieldSelections.contains("clock", queryfields))
                result.put("clock", true);
            if (FieldSelections.contains("lastUpdate", queryfields))
                result.put("lastUpdate", true);
            if (FieldSelections.contains("live", queryfields))
                result.put("live", true);
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
        }
        return result;
    }

    /**
     * Case 4 list for invoices: the carrier, destination, due-date and extra-data names mirror the
     * fields toDaoInvoice copies, and no clock-related names appear, matching that converter which
     * applies none.
     */
    private static FieldSelection invoiceFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
            if (FieldSelections.contains("idBill", queryfields))
                result.put("idBill", true);
            if (FieldSelections.contains("idPrinter", queryfields))
                result.put("idPrinter", true);
            if (FieldSelections.contains("deferred", queryfields))
                result.put("deferred", true);
            if (FieldSelections.contains("number", queryfields))
                result.put("number", true);
            if (FieldSelections.contains("payed", queryfields))
                result.put("payed", true);
            if (FieldSelections.contains("shipping", queryfields))
                result.put("shipping", true);
            if (FieldSelections.contains("internalWorkflowStatus", queryfields))
                result.put("internalWorkflowStatus", true);
            if (FieldSelections.contains("packages", queryfields))
                result.put("packages", true);
            if (FieldSelections.contains("weight", queryfields))
                result.put("weight", true);
            if (FieldSelections.contains("transporter", queryfields))
                result.put("transporter", true);
            if (FieldSelections.contains("appearance", queryfields))
                result.put("appearance", true);
            if (FieldSelections.contains("carrierName", queryfields))
                result.put("carrierName", true);
            if (FieldSelections.contains("carrierFirstname", queryfields))
                result.put("carrierFirstname", true);
            if (FieldSelections.contains("carrierLastname", queryfields))
                result.put("carrierLastname", true);
            if (FieldSelections.contains("carrierVatNumber", queryfields))
                result.put("carrierVatNumber", true);
            if (FieldSelections.contains("carrierCountry", queryfields))
                result.put("carrierCountry", true);
            if (FieldSelections.contains("destinationStreet", queryfields))
                result.put("destinationStreet", true);
            if (FieldSelections.contains("destinationCity", queryfields))
                result.put("destinationCity", true);
            if (FieldSelections.contains("destinationZipcode", queryfields))
                result.put("destinationZipcode", true);
            if (FieldSelections.contains("destinationDistrict", queryfields))
                result.put("destinationDistrict", true);
            if (FieldSelections.contains("destinationCountry", queryfields))
                result.put("destinationCountry", true);
            if (FieldSelections.contains("dueDate", queryfields))
                result.put("dueDate", true);
            if (FieldSelections.contains("dueDateTime", queryfields))
                result.put("dueDateTime", true);
            if (FieldSelections.contains("idDocumentNumbering", queryfields))
                result.put("idDocumentNumbering", true);
            if (FieldSelections.contains("splitPayment", queryfields))
                result.put("splitPayment", true);
            if (FieldSelections.contains("extraDataNature", queryfields))
                result.put("extraDataNature", true);
            if (FieldSelections.contains("extraDataDocumentId", queryfields))
                result.put("extraDataDocumentId", true);
            if (FieldSelections.contains("extraDataDate", queryfields))
                result.put("extraDataDate", true);
            if (FieldSelections.contains("extraDataCCC", queryfields))
                result.put("extraDataCCC", true);
            if (FieldSelections.contains("extraDataCUP", queryfields))
                result.put("extraDataCUP", true);
            if (FieldSelections.contains("extraDataCIG", queryfields))
                result.put("extraDataCIG", true);
        }
        return result;
    }

    /**
     * Case 5 keeps the five bill item option value fields that toDaoBillItemOptionValue assigns; a
     * request naming live gets nothing for it, because this row type lists no clock-related names.
     */
    private static FieldSelection billItemOptionValueFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
            if (FieldSelections.contains("idOptionValue", queryfields))
                result.put("idOptionValue", true);
            if (FieldSelections.contains("idBillItem", queryfields))
                result.put("idBillItem", true);
            if (FieldSelections.contains("price", queryfields))
                result.put("price", true);
            if (FieldSelections.contains("percentagePrice", queryfields))
                result.put("percentagePrice", true);
        }
        return result;
    }

    /**
     * Case 6 list for preset variations, covering both descriptions, percentageVariation and
     * variation, localizedDescription, the clock-related names and id.
     */
    private static FieldSelection presetVariationFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("description", queryfields))
                result.put("description", true);
            if (FieldSelections.contains("descriptionReceipt", queryfields))
                result.put("descriptionReceipt", true);
            if (FieldSelections.contains("percentageVariation", queryfields))
                result.put("percentageVariation", true);
            if (FieldSelections.contains("variation", queryfields))
                result.put("variation", true);
            if (FieldSelections.contains("localizedDescription", queryfields))
                result.put("localizedDescription", true);
            if (FieldSelections.contains("clock", queryfields))
                result.put("clock", true);
            if (FieldSelections.contains("lastUpdate", queryfields))
                result.put("lastUpdate", true);
            if (FieldSelections.contains("live", queryfields))
                result.put("live", true);
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
        }
        return result;
    }

    /**
     * Case 7 list for stock movements, including quantityDelta and quantityDeltaSyncPending, the
     * two user ids, movementType and userType, all of which toDaoStockMovement also copies.
     */
    private static FieldSelection stockMovementFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("idStockStatus", queryfields))
                result.put("idStockStatus", true);
            if (FieldSelections.contains("idUserApp", queryfields))
                result.put("idUserApp", true);
            if (FieldSelections.contains("idUserFo", queryfields))
                result.put("idUserFo", true);
            if (FieldSelections.contains("quantity", queryfields))
                result.put("quantity", true);
            if (FieldSelections.contains("quantityDelta", queryfields))
                result.put("quantityDelta", true);
            if (FieldSelections.contains("quantityDeltaSyncPending", queryfields))
                result.put("quantityDeltaSyncPending", true);
            if (FieldSelections.contains("movementType", queryfields))
                result.put("movementType", true);
            if (FieldSelections.contains("userType", queryfields))
                result.put("userType", true);
            if (FieldSelections.contains("date", queryfields))
                result.put("date", true);
            if (FieldSelections.contains("note", queryfields))
                result.put("note", true);
            if (FieldSelections.contains("datetime", queryfields))
                result.put("datetime", true);
            if (FieldSelections.contains("cost", queryfields))
                result.put("cost", true);
            if (FieldSelections.contains("clock", queryfields))
                result.put("clock", true);
            if (FieldSelections.contains("lastUpdate", queryfields))
                result.put("lastUpdate", true);
            if (FieldSelections.contains("live", queryfields))
                result.put("live", true);
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
        }
        return result;
    }

    /**
     * Case 8 list for stock status rows: stockLevel, incomingQuantity and outgoingQuantity with
     * their delta counterparts, ristoOutcomingQuantity, the three setter-applied values and id.
     */
    private static FieldSelection stockStatusFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("stockLevel", queryfields))
                result.put("stockLevel", true);
            if (FieldSelections.contains("stockLevelDelta", queryfields))
                result.put("stockLevelDelta", true);
            if (FieldSelections.contains("incomingQuantity", queryfields))
                result.put("incomingQuantity", true);
            if (FieldSelections.contains("incomingQuantityDelta", queryfields))
                result.put("incomingQuantityDelta", true);
            if (FieldSelections.contains("outgoingQuantity", queryfields))
                result.put("outgoingQuantity", true);
            if (FieldSelections.contains("outgoingQuantityDelta", queryfields))
                result.put("outgoingQuantityDelta", true);
            if (FieldSelections.contains("ristoOutcomingQuantity", queryfields))
                result.put("ristoOutcomingQuantity", true);
            if (FieldSelections.contains("clock", queryfields))
                result.put("clock", true);
            if (FieldSelections.contains("lastUpdate", queryfields))
                result.put("lastUpdate", true);
            if (FieldSelections.contains("live", queryfields))
                result.put("live", true);
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
        }
        return result;
    }

    /**
     * Case 9 list for taxes; names such as atecoCode and ventilazione are matched as literal
     * strings, so a request has to use exactly these spellings for the fields to be kept.
     */
    private static FieldSelection taxFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("description", queryfields))
                result.put("description", true);
            if (FieldSelections.contains("rate", queryfields))
                result.put("rate", true);
            if (FieldSelections.contains("local", queryfields))
                result.put("local", true);
            if (FieldSelections.contains("externalId", queryfields))
                result.put("externalId", true);
            if (FieldSelections.contains("nature", queryfields))
                result.put("nature", true);
            if (FieldSelections.contains("noFiscalPrint", queryfields))
                result.put("noFiscalPrint", true);
            if (FieldSelections.contains("noFiscalPrintOnMixedReceipt", queryfields))
                result.put("noFiscalPrintOnMixedReceipt", true);
            if (FieldSelections.contains("atecoCode", queryfields))
                result.put("atecoCode", true);
            if (FieldSelections.contains("ventilazione", queryfields))
                result.put("ventilazione", true);
            if (FieldSelections.contains("clock", queryfields))
                result.put("clock", true);
            if (FieldSelections.contains("lastUpdate", queryfields))
                result.put("lastUpdate", true);
            if (FieldSelections.contains("live", queryfields))
                result.put("live", true);
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
        }
        return result;
    }

    /**
     * Case 10 list for localized strings: locale and value plus the clock-related names and id.
     */
    private static FieldSelection localizedStringFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("locale", queryfields))
                result.put("locale", true);
            if (FieldSelections.contains("value", queryfields))
                result.put("value", true);
            if (FieldSelections.contains("clock", queryfields))
                result.put("clock", true);
            if (FieldSelections.contains("lastUpdate", queryfields))
                result.put("lastUpdate", true);
            if (FieldSelections.contains("live", queryfields))
                result.put("live", true);
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
        }
        return result;
    }

    /**
     * Case 11 list for bill item course SKU rows: the eight id names through idOutgoingMovement
     * and the quantity and price names; like toDaoBillItemCourseSku it has no clock-related names.
     */
    private static FieldSelection billItemCourseSkuFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
            if (FieldSelections.contains("idBillItem", queryfields))
                result.put("idBillItem", true);
            if (FieldSelections.contains("idCourse", queryfields))
                result.put("idCourse", true);
            if (FieldSelections.contains("idSku", queryfields))
                result.put("idSku", true);
            if (FieldSelections.contains("idItem", queryfields))
                result.put("idItem", true);
            if (FieldSelections.contains("idCategory", queryfields))
                result.put("idCategory", true);
            if (FieldSelections.contains("idDepartment", queryfields))
                result.put("idDepartment", true);
            if (FieldSelections.contains("idTax", queryfields))
                result.put("idTax", true);
            if (FieldSelections.contains("idStockMovement", queryfields))
                result.put("idStockMovement", true);
            if (FieldSelections.contains("idOutgoingMovement", queryfields))
                result.put("idOutgoingMovement", true);
            if (FieldSelections.contains("quantity", queryfields))
                result.put("quantity", true);
            if (FieldSelections.contains("price", queryfields))
                result.put("price", true);
            if (FieldSelections.contains("multiplier", queryfields))
                result.put("multiplier", true);
            if (FieldSelections.contains("componentPrice", queryfields))
                result.put("componentPrice", true);
        }
        return result;
    }

    /**
     * Case 12 keeps at most four names: idBillItemCourseSku, idOptionValue, price and id.
     */
    private static FieldSelection billItemCourseSkuOptionValueFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("idBillItemCourseSku", queryfields))
                result.put("idBillItemCourseSku", true);
            if (FieldSelections.contains("idOptionValue", queryfields))
                result.put("idOptionValue", true);
            if (FieldSelections.contains("price", queryfields))
                result.put("price", true);
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
        }
        return result;
    }

    /**
     * Case 15 list holding the same names toDaoFenteMexItem writes, salesType and composition
     * included, followed by the clock-related names and id.
     */
    private static FieldSelection fenteMexItemFields(FieldSelection queryfields) {
        FieldSelection result = null;
        if (queryfields != null) {
            result = new FieldSelection();
            if (FieldSelections.contains("idFenteMex", queryfields))
                result.put("idFenteMex", true);
            if (FieldSelections.contains("idDepartment", queryfields))
                result.put("idDepartment", true);
            if (FieldSelections.contains("idTax", queryfields))
                result.put("idTax", true);
            if (FieldSelections.contains("idCategory", queryfields))
                result.put("idCategory", true);
            if (FieldSelections.contains("idItem", queryfields))
                result.put("idItem", true);
            if (FieldSelections.contains("idSalesMode", queryfields))
                result.put("idSalesMode", true);
            if (FieldSelections.contains("idSku", queryfields))
                result.put("idSku", true);
            if (FieldSelections.contains("rowNumber", queryfields))
                result.put("rowNumber", true);
            if (FieldSelections.contains("packages", queryfields))
                result.put("packages", true);
            if (FieldSelections.contains("quantity", queryfields))
                result.put("quantity", true);
            if (FieldSelections.contains("price", queryfields))
                result.put("price", true);
            if (FieldSelections.contains("percentageVariation", queryfields))
                result.put("percentageVariation", true);
            if (FieldSelections.contains("variation", queryfields))
                result.put("variation", true);
            if (FieldSelections.contains("subtotal", queryfields))
                result.put("subtotal", true);
            if (FieldSelections.contains("menu", queryfields))
                result.put("menu", true);
            if (FieldSelections.contains("note", queryfields))
                result.put("note", true);
            if (FieldSelections.contains("printed", queryfields))
                result.put("printed", true);
            if (FieldSelections.contains("idPresetVariation", queryfields))
                result.put("idPresetVariation", true);
            if (FieldSelections.contains("idUserRisto", queryfields))
                result.put("idUserRisto", true);
            if (FieldSelections.contains("salesType", queryfields))
                result.put("salesType", true);
            if (FieldSelections.contains("composition", queryfields))
                result.put("composition", true);
            if (FieldSelections.contains("clock", queryfields))
                result.put("clock", true);
            if (FieldSelections.contains("lastUpdate", queryfields))
                result.put("lastUpdate", true);
            if (FieldSelections.contains("live", queryfields))
                result.put("live", true);
            if (FieldSelections.contains("id", queryfields))
                result.put("id", true);
        }
        return result;
    }

    /**
     * Builds the preset variation DAO with no null guard, copying both descriptions, the
     * percentage and absolute variation and the localized description, then applies clock, last
     * update and live through the setter chain whose cast result is returned.
     */
    public static DAOPresetVariation toDaoPresetVariation(PresetVariation presetvariation) {
        DAOPresetVariationImpl result = new DAOPresetVariationImpl();
        result.id = presetvariation.getId();
        result.description = presetvariation.getDescription();
        result.descriptionReceipt = presetvariation.getDescriptionReceipt();
        result.percentageVariation = presetvariation.getPercentageVariation();
        result.variation = presetvariation.getVariation();
        result.localizedDescription = presetvariation.getLocalizedDescription();
        return (DAOPresetVariation) result.setClock(presetvariation.getClock())
                .setLastUpdate(presetvariation.getLastUpdate()).setLive(presetvariation.getLive());
    }

    /**
     * Null-tolerant like toDaoReceipt: a null invoice gives null, which saveInvoice and
     * queryInvoices then hand to the DAO unchanged.
     */
    public static DAOInvoiceImpl toDaoInvoice(Invoice invoice) {
        DAOInvoiceImpl result = null;
        // Inside the guard the invoice fields are copied as they are; no date, amount or flag is
        // converted, and no clock-related setter is called, matching invoiceFields.
        if (invoice != null) {
            result = new DAOInvoiceImpl();
            result.id = invoice.getId();
            result.idBill = invoice.getIdBill();
            result.idPrinter = invoice.getIdPrinter();
            result.deferred = invoice.getDeferred();
            result.number = invoice.getNumber();
            result.payed = invoice.getPayed();
            result.shipping = invoice.getShipping();
            result.internalWorkflowStatus = invoice.getInternalWorkflowStatus();
            result.packages = invoice.getPackages();
            result.weight = invoice.getWeight();
            result.transporter = invoice.getTransporter();
            result.appearance = invoice.getAppearance();
            result.carrierName = invoice.getCarrierName();
            result.carrierFirstname = invoice.getCarrierFirstname();
            result.carrierLastname = invoice.getCarrierLastname();
            result.carrierVatNumber = invoice.getCarrierVatNumber();
            result.carrierCountry = invoice.getCarrierCountry();
            result.destinationStreet = invoice.getDestinationStreet();
            result.destinationCity = invoice.getDestinationCity();
            result.destinationZipcode = invoice.getDestinationZipcode();
            result.destinationDistrict = invoice.getDestinationDistrict();
            result.destinationCountry = invoice.getDestinationCountry();
            result.dueDate = invoice.getDueDate();
            result.dueDateTime = invoice.getDueDateTime();
            result.idDocumentNumbering = invoice.getIdDocumentNumbering();
            result.splitPayment = invoice.getSplitPayment();
            result.extraDataNature = invoice.getExtraDataNature();
            result.extraDataDocumentId = invoice.getExtraDataDocumentId();
            result.extraDataDate = invoice.getExtraDataDate();
            result.extraDataCCC = invoice.getExtraDataCCC();
            result.extraDataCUP = invoice.getExtraDataCUP();
            result.extraDataCIG = invoice.getExtraDataCIG();
        }
        return result;
    }

    /**
     * Reservation converter with no null guard; status and source are bridged by enum name, the
     * contact, date and flag fields are copied, then the setter chain adds clock, last update and
     * live.
     */
    public static DAOReservation toDaoReservation(Reservation reservation) {
        DAOReservationImpl result = new DAOReservationImpl();
        result.id = reservation.getId();
        result.name = reservation.getName();
        result.email = reservation.getEmail();
        result.phone = reservation.getPhone();
        result.idCustomer = reservation.getIdCustomer();
        result.idOrganization = reservation.getIdOrganization();
        result.guests = reservation.getGuests();
        result.idShift = reservation.getIdShift();
        // Status goes through DAOReservationStatus.valueOf on the constant name; a business status
        // whose name the DAO enum lacks throws IllegalArgumentException, and a null status stays
        // null.
        result.status = (reservation.getStatus() != null) ? DAOReservationStatus.valueOf(reservation.getStatus().name()) : null;
        result.referenceDate = reservation.getReferenceDate();
        result.startDatetime = reservation.getStartDatetime();
        result.startDate = reservation.getStartDate();
        result.endDatetime = reservation.getEndDatetime();
        result.endDate = reservation.getEndDate();
        // Source is bridged the same way into DAOReservationSource, with null preserved.
        result.source = (reservation.getSource() != null) ? DAOReservationSource.valueOf(reservation.getSource().name()) : null;
        result.note = reservation.getNote();
        result.idRequestedRoom = reservation.getIdRequestedRoom();
        result.tablesCompositionConfirmed = reservation.getTablesCompositionConfirmed();
        result.walkIn = reservation.getWalkIn();
        result.idNoShow = reservation.getIdNoShow();
        return (DAOReservation) result.setClock(reservation.getClock()).setLastUpdate(reservation.getLastUpdate())
                .setLive(reservation.getLive());
    }

    /**
     * Question converter used by queryReservationQuestions: question text and questionOrder are
     * copied, reservationQuestionType is bridged by name into DAOReservationQuestionType, and the
     * returned object is the setter chain's result cast to DAOReservationQuestion.
     */
    public static DAOReservationQuestion toDaoReservationQuestion(
            ReservationQuestion reservationquestion) {
        DAOReservationQuestionImpl result = new DAOReservationQuestionImpl();
        result.id = reservationquestion.getId();
        result.reservationQuestion = reservationquestion.getReservationQuestion();
        result.questionOrder = reservationquestion.getQuestionOrder();
        result.reservationQuestionType = (reservationquestion.getReservationQuestionType() != null) ? DAOReservationQuestionType.valueOf(reservationquestion.getReservationQuestionType().name()) : null;
        return (DAOReservationQuestion) result.setClock(reservationquestion.getClock())
                .setLastUpdate(reservationquestion.getLastUpdate()).setLive(reservationquestion.getLive());
    }

    /**
     * Answer converter with no null guard, so queryReservationAnswers throws NullPointerException
     * for a null answer even though it accepts a null filter.
     */
    public static DAOReservationAnswerImpl toDaoReservationAnswer(ReservationAnswer reservationanswer) {
        DAOReservationAnswerImpl result = new DAOReservationAnswerImpl();
        result.id = reservationanswer.getId();
        result.idReservation = reservationanswer.getIdReservation();
        result.idReservationQuestion = reservationanswer.getIdReservationQuestion();
        result.response = reservationanswer.getResponse();
        return result;
    }

    /**
     * Table converter used by queryReservationTables; copies the ids, seats and fullyReserved, and
     * applies no clock-related values, matching the default case of selectFields. A null table
     * throws NullPointerException.
     */
    public static DAOReservationTableImpl toDaoReservationTable(
            ReservationTable reservationtable) {
        DAOReservationTableImpl result = new DAOReservationTableImpl();
        result.id = reservationtable.getId();
        result.idReservation = reservationtable.getIdReservation();
        result.idTable = reservationtable.getIdTable();
        result.idRoom = reservationtable.getIdRoom();
        result.seats = reservationtable.getSeats();
        result.fullyReserved = reservationtable.getFullyReserved();
        return result;
    }

    /**
     * Returns null for a null entity; otherwise copies the identifiers, quantity, price,
     * multiplier and componentPrice into a new DAOBillItemCourseSkuImpl.
     */
    public static DAOBillItemCourseSkuImpl toDaoBillItemCourseSku(
            BillItemCourseSku billitemcourseSku) {
        DAOBillItemCourseSkuImpl result = null;
        if (billitemcourseSku != null) {
            result = new DAOBillItemCourseSkuImpl();
            result.id = billitemcourseSku.getId();
            result.idBillItem = billitemcourseSku.getIdBillItem();
            result.idCourse = billitemcourseSku.getIdCourse();
            result.idSku = billitemcourseSku.getIdSku();
            result.idItem = billitemcourseSku.getIdItem();
            result.idCategory = billitemcourseSku.getIdCategory();
            result.idDepartment = billitemcourseSku.getIdDepartment();
            result.idTax = billitemcourseSku.getIdTax();
            result.idStockMovement = billitemcourseSku.getIdStockMovement();
            result.quantity = billitemcourseSku.getQuantity();
            result.price = billitemcourseSku.getPrice();
            result.multiplier = billitemcourseSku.getMultiplier();
            result.componentPrice = billitemcourseSku.getComponentPrice();
            // idOutgoingMovement is assigned after the price fields rather than beside
            // idStockMovement; the assignments are independent, so the position has no effect.
            result.idOutgoingMovement = billitemcourseSku.getIdOutgoingMovement();
        }
        return result;
    }

    /**
     * Null-tolerant; the non-null path copies the four option value fields, and
     * queryBillItemCourseSkuOptionValues passes a null value on as a null row.
     */
    public static DAOBillItemCourseSkuOptionValueImpl toDaoBillItemCourseSkuOptionValue(
            BillItemCourseSkuOptionValue billitemcourseskuoptionvalue) {
        DAOBillItemCourseSkuOptionValueImpl result = null;
        if (billitemcourseskuoptionvalue != null) {
            result = new DAOBillItemCourseSkuOptionValueImpl();
            result.id = billitemcourseskuoptionvalue.getId();
            result.idBillItemCourseSku = billitemcourseskuoptionvalue.getIdBillItemCourseSku();
            result.idOptionValue = billitemcourseskuoptionvalue.getIdOptionValue();
            result.price = billitemcourseskuoptionvalue.getPrice();
        }
        return result;
    }

    /**
     * Binding converter: copies id, customer id and authenticator id, then the clock-related
     * setters; a null binding throws NullPointerException.
     */
    public static DAOCustomerAuthenticatorBinding toDaoCustomerAuthenticatorBinding(
            CustomerAuthenticatorBinding customerauthenticatorbinding) {
        DAOCustomerAuthenticatorBindingImpl result = new DAOCustomerAuthenticatorBindingImpl();
        result.id = customerauthenticatorbinding.getId();
        result.idCustomer = customerauthenticatorbinding.getIdCustomer();
        result.idAuthenticator = customerauthenticatorbinding.getIdAuthenticator();
        return (DAOCustomerAuthenticatorBinding) result.setClock(customerauthenticatorbinding.getClock())
                .setLastUpdate(customerauthenticatorbinding.getLastUpdate())
                .setLive(customerauthenticatorbinding.getLive());
    }

    /**
     * Same shape for sales point circuit bindings, with sales point, circuit, wallet and
     * authenticator ids copied before the clock-related setters.
     */
    public static DAOSalesPointCircuitBinding toDaoSalesPointCircuitBinding(
            SalesPointCircuitBinding salespointcircuitbinding) {
        DAOSalesPointCircuitBindingImpl result = new DAOSalesPointCircuitBindingImpl();
        result.id = salespointcircuitbinding.getId();
        result.idSalesPoint = salespointcircuitbinding.getIdSalesPoint();
        result.idCircuit = salespointcircuitbinding.getIdCircuit();
        result.idWallet = salespointcircuitbinding.getIdWallet();
        result.idAuthenticator = salespointcircuitbinding.getIdAuthenticator();
        return (DAOSalesPointCircuitBinding) result.setClock(salespointcircuitbinding.getClock())
                .setLastUpdate(salespointcircuitbinding.getLastUpdate()).setLive(salespointcircuitbinding.getLive());
    }

    /**
     * Converts a FenteMexItem with no null guard: the ids, row number, quantities, price and
     * variation values, subtotal, menu, note, printed and composition are copied directly,
     * salesType is bridged by enum name into DAOSalesType, and the clock-related setters run last.
     */
    public static DAOFenteMexItem toDaoFenteMexItem(FenteMexItem parkedbillitem) {
        DAOFenteMexItemImpl result = new DAOFenteMexItemImpl();
        result.id = parkedbillitem.getId();
        result.idFenteMex = parkedbillitem.getIdFenteMex();
        result.idSku = parkedbillitem.getIdSku();
        result.idDepartment = parkedbillitem.getIdDepartment();
        result.idTax = parkedbillitem.getIdTax();
        result.idCategory = parkedbillitem.getIdCategory();
        result.idItem = parkedbillitem.getIdItem();
        result.idSalesMode = parkedbillitem.getIdSalesMode();
        result.rowNumber = parkedbillitem.getRowNumber();
        result.quantity = parkedbillitem.getQuantity();
        result.packages = parkedbillitem.getPackages();
        result.price = parkedbillitem.getPrice();
        result.percentageVariation = parkedbillitem.getPercentageVariation();
        result.variation = parkedbillitem.getVariation();
        result.subtotal = parkedbillitem.getSubtotal();
        result.menu = parkedbillitem.getMenu();
        result.note = parkedbillitem.getNote();
        result.printed = parkedbillitem.getPrinted();
        result.idPresetVariation = parkedbillitem.getIdPresetVariation();
        result.idUserRisto = parkedbillitem.getIdUserRisto();
        // A null salesType stays null; otherwise DAOSalesType must declare a constant of the same
        // name or valueOf throws IllegalArgumentException.
        result.salesType = (parkedbillitem.getSalesType() != null) ? DAOSalesType.valueOf(parkedbillitem.getSalesType().name()) : null;
        result.composition = parkedbillitem.getComposition();
        return (DAOFenteMexItem) result.setClock(parkedbillitem.getClock())
                .setLastUpdate(parkedbillitem.getLastUpdate()).setLive(parkedbillitem.getLive());
    }

    /**
     * Custom payment converter: collectableType is bridged by name into DAOCollectableType, while
     * the description, flags, external id, payment system, gateway and localized description are
     * copied as they are.
     */
    public static DAOCustomPayment toDaoCustomPayment(CustomPayment custompayment) {
        DAOCustomPaymentImpl result = new DAOCustomPaymentImpl();
        result.id = custompayment.getId();
        result.description = custompayment.getDescription();
        result.changeEnabled = custompayment.getChangeEnabled();
        result.collectableType = (custompayment.getCollectableType() != null) ? DAOCollectableType.valueOf(custompayment.getCollectableType().name()) : null;
        result.local = custompayment.getLocal();
        result.externalId = custompayment.getExternalId();
        result.paymentSystem = custompayment.getPaymentSystem();
        result.paymentGateway = custompayment.getPaymentGateway();
        result.localizedDescription = custompayment.getLocalizedDescription();
        return (DAOCustomPayment) result.setClock(custompayment.getClock())
                .setLastUpdate(custompayment.getLastUpdate()).setLive(custompayment.getLive());
    }

    /**
     * Ticket converter: description and local are copied, then clock, last update and live are
     * applied through the chain and its cast result is returned.
     */
    public static DAOTicket toDaoTicket(Ticket ticket) {
        DAOTicketImpl result = new DAOTicketImpl();
        result.id = ticket.getId();
        result.description = ticket.getDescription();
        result.local = ticket.getLocal();
        return (DAOTicket) result.setClock(ticket.getClock()).setLastUpdate(ticket.getLastUpdate())
                .setLive(ticket.getLive());
    }

    /**
     * Ticket option converter used by queryTicketOptions; amount, idTicket and local are copied
     * without checks, so a null option throws NullPointerException before the handler is reached.
     */
    public static DAOTicketOption toDaoTicketOption(TicketOption ticketoption) {
        DAOTicketOptionImpl result = new DAOTicketOptionImpl();
        result.id = ticketoption.getId();
        result.amount = ticketoption.getAmount();
        result.idTicket = ticketoption.getIdTicket();
        result.local = ticketoption.getLocal();
        return (DAOTicketOption) result.setClock(ticketoption.getClock()).setLastUpdate(ticketoption.getLastUpdate())
                .setLive(ticketoption.getLive());
    }

    /**
     * Null-tolerant payment converter shared by savePayment and queryPayments; two enum fields are
     * bridged by name and the bank, fidelity, ticket and order fields are copied unchanged.
     */
    public static DAOPaymentImpl toDaoPayment(Payment payment) {
        DAOPaymentImpl result = null;
        if (payment != null) {
            result = new DAOPaymentImpl();
            result.id = payment.getId();
            result.idBill = payment.getIdBill();
            result.idPurchaseDocument = payment.getIdPurchaseDocument();
            // paymentType maps into DAOPaymentType by constant name, with null preserved.
            result.paymentType = (payment.getPaymentType() != null) ? DAOPaymentType.valueOf(payment.getPaymentType().name()) : null;
            result.amount = payment.getAmount();
            result.idFidelityIdentifier = payment.getIdFidelityIdentifier();
            result.idFidelityAccount = payment.getIdFidelityAccount();
            result.idFidelityTransaction = payment.getIdFidelityTransaction();
            // fidelitySystem maps into DAOFidelitySystem the same way; an unknown name raises
            // IllegalArgumentException, which savePayment does not turn into ServiceException
            // because it catches DataAccessException alone.
            result.fidelitySystem = (payment.getFidelitySystem() != null) ? DAOFidelitySystem.valueOf(payment.getFidelitySystem().name()) : null;
            result.note = payment.getNote();
            result.bankAccountHolder = payment.getBankAccountHolder();
            result.bankAccountInstitute = payment.getBankAccountInstitute();
            result.bankAccountIBAN = payment.getBankAccountIBAN();
            result.change = payment.getChange();
            result.idCustomPayment = payment.getIdCustomPayment();
            result.idTicket = payment.getIdTicket();
            result.idTicketOption = payment.getIdTicketOption();
            result.ticketNumber = payment.getTicketNumber();
            result.idOrder = payment.getIdOrder();
        }
        return result;
    }

    /**
     * DaltaVel converter: idPrinter, idCustomPayment and value are copied, paymentType is bridged
     * by name, then the clock-related chain produces the returned object.
     */
    public static DAODaltaVel toDaoDaltaVel(
            DaltaVel daltavel) {
        DAODaltaVelImpl result = new DAODaltaVelImpl();
        result.id = daltavel.getId();
        result.idPrinter = daltavel.getIdPrinter();
        result.paymentType = (daltavel.getPaymentType() != null) ? DAOPaymentType.valueOf(daltavel.getPaymentType().name()) : null;
        result.idCustomPayment = daltavel.getIdCustomPayment();
        result.value = daltavel.getValue();
        return (DAODaltaVel) result.setClock(daltavel.getClock())
                .setLastUpdate(daltavel.getLastUpdate()).setLive(daltavel.getLive());
    }

    /**
     * Declares the result as the interface type and builds a separate Impl, because the value
     * returned by the setter chain is what gets returned; a null movement yields null.
     */
    public static DAOStockMovement toDaoStockMovement(StockMovement stockmovement) {
        DAOStockMovement result = null;
        if (stockmovement != null) {
            DAOStockMovementImpl impl = new DAOStockMovementImpl();
            impl.id = stockmovement.getId();
            impl.idStockStatus = stockmovement.getIdStockStatus();
            impl.idUserApp = stockmovement.getIdUserApp();
            impl.idUserFo = stockmovement.getIdUserFo();
            impl.quantity = stockmovement.getQuantity();
            impl.quantityDelta = stockmovement.getQuantityDelta();
            impl.quantityDeltaSyncPending = stockmovement.getQuantityDeltaSyncPending();
            // Two enums here, movementType and userType, each bridged by name into its DAO enum
            // with null preserved.
            impl.movementType = (stockmovement.getMovementType() != null) ? DAOMovementType.valueOf(stockmovement.getMovementType().name()) : null;
            impl.userType = (stockmovement.getUserType() != null) ? DAOUserType.valueOf(stockmovement.getUserType().name()) : null;
            impl.date = stockmovement.getDate();
            impl.datetime = stockmovement.getDatetime();
            impl.note = stockmovement.getNote();
            impl.cost = stockmovement.getCost();
            // The clock, last update and live setters run last, after the field copies, and their
            // return value, cast to DAOStockMovement, becomes the result.
            result = (DAOStockMovement) impl.setClock(stockmovement.getClock())
                    .setLastUpdate(stockmovement.getLastUpdate()).setLive(stockmovement.getLive());
        }
        return result;
    }

    /**
     * Same structure as toDaoStockMovement for stock status rows: null in, null out; otherwise the
     * level and quantity fields with their delta counterparts are copied before the setter chain.
     */
    public static DAOStockStatus toDaoStockStatus(StockStatus stockstatus) {
        DAOStockStatus result = null;
        if (stockstatus != null) {
            DAOStockStatusImpl impl = new DAOStockStatusImpl();
            impl.id = stockstatus.getId();
            impl.stockLevel = stockstatus.getStockLevel();
            impl.stockLevelDelta = stockstatus.getStockLevelDelta();
            impl.incomingQuantity = stockstatus.getIncomingQuantity();
            impl.incomingQuantityDelta = stockstatus.getIncomingQuantityDelta();
            impl.outgoingQuantity = stockstatus.getOutgoingQuantity();
            impl.outgoingQuantityDelta = stockstatus.getOutgoingQuantityDelta();
            impl.ristoOutcomingQuantity = stockstatus.getRistoOutcomingQuantity();
            result = (DAOStockStatus) impl.setClock(stockstatus.getClock())
                    .setLastUpdate(stockstatus.getLastUpdate()).setLive(stockstatus.getLive());
        }
        return result;
    }

    /**
     * Tax converter without a null guard; copies description, rate, local, externalId, nature, the
     * two noFiscalPrint flags, atecoCode and ventilazione unchanged, then the setter chain.
     */
    public static DAOTax toDaoTax(Tax tax) {
        DAOTaxImpl result = new DAOTaxImpl();
        result.id = tax.getId();
        result.description = tax.getDescription();
        result.rate = tax.getRate();
        result.local = tax.getLocal();
        result.externalId = tax.getExternalId();
        result.nature = tax.getNature();
        result.noFiscalPrint = tax.getNoFiscalPrint();
        result.noFiscalPrintOnMixedReceipt = tax.getNoFiscalPrintOnMixedReceipt();
        result.atecoCode = tax.getAtecoCode();
        result.ventilazione = tax.getVentilazione();
        return (DAOTax) result.setClock(tax.getClock()).setLastUpdate(tax.getLastUpdate()).setLive(tax.getLive());
    }

    /**
     * Null-tolerant option value converter; saveBillItemOptionValue and queryBillItemOptionValues
     * both go through it, so a null value reaches their DAO calls as null.
     */
    public static DAOBillItemOptionValueImpl toDaoBillItemOptionValue(
            BillItemOptionValue billitemoptionvalue) {
        DAOBillItemOptionValueImpl result = null;
        if (billitemoptionvalue != null) {
            result = new DAOBillItemOptionValueImpl();
            result.id = billitemoptionvalue.getId();
            result.idOptionValue = billitemoptionvalue.getIdOptionValue();
            result.idBillItem = billitemoptionvalue.getIdBillItem();
            result.price = billitemoptionvalue.getPrice();
            result.percentagePrice = billitemoptionvalue.getPercentagePrice();
        }
        return result;
    }

    /**
     * Localized string converter: locale and value, then the chain; a null string throws
     * NullPointerException, so queryLocalizedStrings requires a non-null value.
     */
    public static DAOLocalizedString toDaoLocalizedString(LocalizedString localizedstring) {
        DAOLocalizedStringImpl result = new DAOLocalizedStringImpl();
        result.id = localizedstring.getId();
        result.locale = localizedstring.getLocale();
        result.value = localizedstring.getValue();
        return (DAOLocalizedString) result.setClock(localizedstring.getClock())
                .setLastUpdate(localizedstring.getLastUpdate()).setLive(localizedstring.getLive());
    }

    /**
     * Unlike the other converters, here every value goes through a chained setter instead of
     * direct assignment, starting with setId and ending with setLive.
     */
    public static DAODocumentsCounts toDaoDocumentsCounts(DocumentsCounts documentscounts) {
        DAODocumentsCountsImpl result = new DAODocumentsCountsImpl();
        // The chain depends on each setter returning an object that accepts the next setter; the
        // final value is cast to DAODocumentsCounts. There is no null guard, so a null source
        // fails on getId.
        return (DAODocumentsCounts) result.setId(documentscounts.getId()).setYear(documentscounts.getYear()).setMonth(documentscounts.getMonth()).setSaleDeferredInvoices(documentscounts.getSaleDeferredInvoices()).setSaleInvoices(documentscounts.getSaleInvoices()).setSaleReceipts(documentscounts.getSaleReceipts()).setSaleBills(documentscounts.getSaleBills()).setSaleReceiptForDeferredInvoices(documentscounts.getSaleReceiptForDeferredInvoices()).setSaleCreditNotes(documentscounts.getSaleCreditNotes()).setSaleOrders(documentscounts.getSaleOrders()).setSaleDdts(documentscounts.getSaleDdts()).setSaleQuotations(documentscounts.getSaleQuotations()).setPurchaseInvoices(documentscounts.getPurchaseInvoices()).setPurchaseOrders(documentscounts.getPurchaseOrders()).setPurchaseDdts(documentscounts.getPurchaseDdts()).setSaleDocumentsDelta(documentscounts.getSaleDocumentsDelta()).setClock(documentscounts.getClock()).setLastUpdate(documentscounts.getLastUpdate()).setLive(documentscounts.getLive());
    }

    /**
     * Document numbering converter: prefix, suffix, documentType and visibility are copied, then
     * the clock-related chain; a null source throws NullPointerException.
     */
    public static DAODocumentNumbering toDaoDocumentNumbering(
            DocumentNumbering documentnumbering) {
        DAODocumentNumberingImpl result = new DAODocumentNumberingImpl();
        result.id = documentnumbering.getId();
        result.prefix = documentnumbering.getPrefix();
        result.suffix = documentnumbering.getSuffix();
        result.documentType = documentnumbering.getDocumentType();
        result.visibility = documentnumbering.getVisibility();
        return (DAODocumentNumbering) result.setClock(documentnumbering.getClock())
                .setLastUpdate(documentnumbering.getLastUpdate()).setLive(documentnumbering.getLive());
    }

    /**
     * Period converter used by queryDocumentNumberingPeriods; idDocumentNumbering, documentType,
     * lastNumber and year are copied without checks, then clock, last update and live via the
     * chain.
     */
    public static DAODocumentNumberingPeriod toDaoDocumentNumberingPeriod(
            DocumentNumberingPeriod documentnumberingperiod) {
        DAODocumentNumberingPeriodImpl result = new DAODocumentNumberingPeriodImpl();
        result.id = documentnumberingperiod.getId();
        result.idDocumentNumbering = documentnumberingperiod.getIdDocumentNumbering();
        result.documentType = documentnumberingperiod.getDocumentType();
        result.lastNumber = documentnumberingperiod.getLastNumber();
        result.year = documentnumberingperiod.getYear();
        return (DAODocumentNumberingPeriod) result.setClock(documentnumberingperiod.getClock())
                .setLastUpdate(documentnumberingperiod.getLastUpdate()).setLive(documentnumberingperiod.getLive());
    }

    /**
     * Assigns the filter implementation's id fields directly to a new BillItemCourseSkuFilter
     * without conversion; a null filter throws NullPointerException on the first field read.
     */
    public static BillItemCourseSkuFilter toBillItemCourseSkuFilterData(
            BillItemCourseSkuFilterImpl billitemcourseskufilterimpl) {
        BillItemCourseSkuFilter result = new BillItemCourseSkuFilter();
        result.ids = billitemcourseskufilterimpl.ids;
        result.idBillItems = billitemcourseskufilterimpl.idBillItems;
        result.idCourses = billitemcourseskufilterimpl.idCourses;
        result.idSkus = billitemcourseskufilterimpl.idSkus;
        result.idItems = billitemcourseskufilterimpl.idItems;
        result.idCategories = billitemcourseskufilterimpl.idCategories;
        result.idDepartments = billitemcourseskufilterimpl.idDepartments;
        result.idTaxes = billitemcourseskufilterimpl.idTaxes;
        result.idStockMovements = billitemcourseskufilterimpl.idStockMovements;
        return result;
    }

    /**
     * Builds the FenteMexItem criteria from the filter's ids, SKU ids, live flag and clock values;
     * no other filter fields are read.
     */
    public static FenteMexItemCriteria toFenteMexItemFilterData(
            FenteMexItemFilterImpl parkedbillitemfilterimpl) {
        FenteMexItemCriteria result = new FenteMexItemCriteria();
        // The parked bill item DAO filters neither on parked bill, item nor printed.
        result.ids = parkedbillitemfilterimpl.ids;
        result.idSkus = parkedbillitemfilterimpl.idSkus;
        result.live = parkedbillitemfilterimpl.live;
        // The clock values change names on the way: clock becomes exactClock, clockFrom becomes
        // minClock, clockTo becomes maxClock and zeroClock becomes clockGreaterThan.
        result.exactClock = parkedbillitemfilterimpl.clock;
        result.minClock = parkedbillitemfilterimpl.clockFrom;
        result.maxClock = parkedbillitemfilterimpl.clockTo;
        result.clockGreaterThan = parkedbillitemfilterimpl.zeroClock;
        return result;
    }

    /**
     * Builds a DaltaVelFilter; the payment type arrives as a constant name and is turned into
     * DAOPaymentType here, while the ids, live flag and clock values are assigned directly.
     */
    public static DaltaVelFilter toDaltaVelFilterData(
            DaltaVelFilterImpl paymentprintermapfilterimpl) {
        DaltaVelFilter result = new DaltaVelFilter();
        result.id = paymentprintermapfilterimpl.id;
        result.idPrinter = paymentprintermapfilterimpl.idPrinter;
        // A null name gives a null filter type; a name that DAOPaymentType lacks throws
        // IllegalArgumentException from valueOf.
        result.paymentType = paymentprintermapfilterimpl.paymentType == null ? null : DAOPaymentType.valueOf(paymentprintermapfilterimpl.paymentType);
        result.idCustomPayment = paymentprintermapfilterimpl.idCustomPayment;
        result.live = paymentprintermapfilterimpl.live;
        result.fromClock = paymentprintermapfilterimpl.clockFrom;
        result.toClock = paymentprintermapfilterimpl.clockTo;
        result.clockGreaterThan = paymentprintermapfilterimpl.zeroClock;
        result.clock = paymentprintermapfilterimpl.clock;
        return result;
    }

    /**
     * Copies the tax filter into TaxCriteria field for field, keeping every name unchanged, clock
     * values and externalIds included.
     */
    public static TaxCriteria toTaxFilterData(
            TaxFilterImpl taxfilterimpl) {
        TaxCriteria result = new TaxCriteria();
        result.ids = taxfilterimpl.ids;
        result.description = taxfilterimpl.description;
        result.live = taxfilterimpl.live;
        result.clock = taxfilterimpl.clock;
        result.clockFrom = taxfilterimpl.clockFrom;
        result.clockTo = taxfilterimpl.clockTo;
        result.zeroClock = taxfilterimpl.zeroClock;
        result.externalIds = taxfilterimpl.externalIds;
        result.local = taxfilterimpl.local;
        return result;
    }

    /**
     * Copies five values into CustomPaymentFilterData; externalIds and live are read from the
     * m-prefixed fields of the filter implementation, the rest from unprefixed ones.
     */
    public static CustomPaymentFilterData toCustomPaymentFilterData(
            CustomPaymentFilterImpl custompaymentfilterimpl) {
        CustomPaymentFilterData result = new CustomPaymentFilterData();
        result.ids = custompaymentfilterimpl.ids;
        result.externalIds = custompaymentfilterimpl.mExternalIds;
        result.local = custompaymentfilterimpl.local;
        result.live = custompaymentfilterimpl.mLive;
        result.clock = custompaymentfilterimpl.clock;
        return result;
    }

    /**
     * Copies the stock movement filter, including the datetime range and the
     * quantityDeltaSyncPending flag, into StockMovementFilter2 under the same names and without
     * conversion.
     */
    public static StockMovementFilter2 toStockMovementFilterData(
            StockMovementFilterImpl stockmovementfilterimpl) {
        StockMovementFilter2 result = new StockMovementFilter2();
        result.ids = stockmovementfilterimpl.ids;
        result.idStockStatuses = stockmovementfilterimpl.idStockStatuses;
        result.idUserApps = stockmovementfilterimpl.idUserApps;
        result.idPurchaseDocuments = stockmovementfilterimpl.idPurchaseDocuments;
        result.datetimeFrom = stockmovementfilterimpl.datetimeFrom;
        result.datetimeTo = stockmovementfilterimpl.datetimeTo;
        result.live = stockmovementfilterimpl.live;
        result.clock = stockmovementfilterimpl.clock;
        result.clockFrom = stockmovementfilterimpl.clockFrom;
        result.clockTo = stockmovementfilterimpl.clockTo;
        result.zeroClock = stockmovementfilterimpl.zeroClock;
        result.quantityDeltaSyncPending = stockmovementfilterimpl.quantityDeltaSyncPending;
        return result;
    }

    /**
     * Binding filter mapping: singular-named source fields feed plural-named target fields, and
     * the live and clock values keep their names.
     */
    public static BindingFilter toSalesPointCircuitBindingFilterData(
            SalesPointCircuitBindingFilterImpl salespointcircuitbindingfilterimpl) {
        BindingFilter result = new BindingFilter();
        result.ids = salespointcircuitbindingfilterimpl.id;
        result.idSalesPoints = salespointcircuitbindingfilterimpl.idSalesPoint;
        result.idCircuits = salespointcircuitbindingfilterimpl.idCircuit;
        result.idWallets = salespointcircuitbindingfilterimpl.idWallet;
        result.idAuthenticators = salespointcircuitbindingfilterimpl.idAuthenticator;
        result.live = salespointcircuitbindingfilterimpl.live;
        result.clock = salespointcircuitbindingfilterimpl.clock;
        result.clockFrom = salespointcircuitbindingfilterimpl.clockFrom;
        result.clockTo = salespointcircuitbindingfilterimpl.clockTo;
        result.zeroClock = salespointcircuitbindingfilterimpl.zeroClock;
        return result;
    }

    /**
     * Builds an ItemImageFilterValues from the sales account filter; ids and the clock, clockFrom
     * and clockTo values keep their names.
     */
    public static ItemImageFilterValues toSalesAccountFilterData(
            SalesAccountFilterImpl salesaccountfilterimpl) {
        ItemImageFilterValues result = new ItemImageFilterValues();
        result.ids = salesaccountfilterimpl.ids;
        result.urls = salesaccountfilterimpl.salesAccountTypes;
        result.zeroClock = salesaccountfilterimpl.live;
        result.clock = salesaccountfilterimpl.clock;
        result.clockFrom = salesaccountfilterimpl.clockFrom;
        result.clockTo = salesaccountfilterimpl.clockTo;
        return result;
    }

    /**
     * Converts the value and inserts it through the delegate, which has to be a
     * BillItemOptionValueSqliteManager; a null value converts to null and is passed to insert as
     * such.
     */
    public final void saveBillItemOptionValue(BillItemOptionValue value) throws ServiceException {
        try {
            DAOBillItemOptionValueImpl data = toDaoBillItemOptionValue(value);
            ((BillItemOptionValueSqliteManager) delegate).insert(data);
        } catch (DataAccessException e) {
            // DataAccessException is wrapped in ServiceException; a ClassCastException from the
            // cast or a runtime exception from the converter propagates unwrapped.
            throw new ServiceException(e);
        }
    }

    /**
     * Builds a PaymentFilter from the filter implementation, converts the payment and calls update
     * on the delegate viewed as PaymentSqliteDao.
     */
    public final void queryPayments(PaymentFilterImpl filter, Payment value) throws ServiceException {
        try {
            // The delegate is cast first to PaymentDao and then to PaymentSqliteDao, so it has to
            // satisfy both casts.
            PaymentDao manager = (PaymentDao) delegate;
            PaymentFilter matcher = new PaymentFilter();
            matcher.ids = filter.ids;
            matcher.billIds = filter.externalIds;
            matcher.purchaseDocumentIds = filter.paymentSystems;
            matcher.orderIds = filter.documentTypes;
            DAOPaymentImpl data = toDaoPayment(value);
            // selectFields(null) returns null whatever the type, so update receives a null field
            // selection.
            FieldSelection queryfields = selectFields(null);
            ((PaymentSqliteDao) manager).update(matcher, data, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Builds a TicketOptionFilter2 from ids, ticket ids and the live flag, converts the option and
     * passes both, with the trimmed field selection, to the handler's computeOptionValue.
     */
    public final void queryTicketOptions(TicketOptionFilterImpl filter, TicketOption value,
            FieldSelection requestfields) throws ServiceException {
        try {
            TicketOptionHandler handler = (TicketOptionHandler) delegate;
            TicketOptionFilter2 queryfilter = new TicketOptionFilter2();
            queryfilter.id = filter.ids;
            queryfilter.idTicket = filter.idTickets;
            queryfilter.live = filter.live;
            DAOTicketOption dao = toDaoTicketOption(value);
            // Unlike most methods here, the caller's requested fields go through selectFields, so
            // the handler sees only names from the case chosen by type; with type 19, a request
            // for amount, live and description keeps amount and live.
            FieldSelection queryfields = selectFields(requestfields);
            handler.computeOptionValue(queryfilter, dao, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Builds an IdFilter from receipt ids and bill ids, converts the receipt and calls update on
     * the delegate as SqliteReceiptWriter, after first casting it to ReceiptStoreBase.
     */
    public final void queryReceipts(ReceiptFilterImpl filter, Receipt value) throws ServiceException {
        try {
            ReceiptStoreBase store = (ReceiptStoreBase) delegate;
            IdFilter queryfilter = new IdFilter();
            queryfilter.ids = filter.ids;
            queryfilter.billIds = filter.idBills;
            // A null receipt converts to null rather than throwing, so update may receive a null
            // row alongside a null field selection.
            DAOReceiptImpl dao = toDaoReceipt(value);
            FieldSelection queryfields = selectFields(null);
            ((SqliteReceiptWriter) store).update(queryfilter, dao, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Inserts the converted payment through the delegate as PaymentSqliteDao; a null payment
     * becomes a null row passed to insert.
     */
    public final void savePayment(Payment value) throws ServiceException {
        try {
            DAOPaymentImpl data = toDaoPayment(value);
            ((PaymentSqliteDao) delegate).insert(data);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Fills an ItemTagFilterArrays from the department filter, converts the row and calls save on
     * the delegate with a null field selection.
     */
    public final void queryReconciliationTaxDepartments(
            ReconciliationTaxDepartmentFilterImpl filter, ReconciliationTaxDepartment value)
            throws ServiceException {
        try {
            ReconciliationTaxDepartmentDao manager = (ReconciliationTaxDepartmentDao) delegate;
            ItemTagFilterArrays queryfilter = new ItemTagFilterArrays();
            queryfilter.ids = filter.ids;
            queryfilter.idTags = filter.idReconciliationTaxes;
            queryfilter.names = filter.idDepartments;
            DAOReconciliationTaxDepartmentImpl dao = toDaoReconciliationTaxDepartment(value);
            FieldSelection queryfields = selectFields(null);
            // Here the delegate call is save rather than update; a null value has already failed
            // in the converter with NullPointerException before this point.
            manager.save(queryfilter, dao, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Per-tax variant: an ItemImageFilterArrays receives values from the filter's ids,
     * reconciliation ids and tax ids, then save gets the converted row and a null selection.
     */
    public final void queryReconciliationTaxes(ReconciliationTaxFilterImpl filter,
            ReconciliationTax value) throws ServiceException {
        try {
            ReconciliationTaxDao manager = (ReconciliationTaxDao) delegate;
            ItemImageFilterArrays queryfilter = new ItemImageFilterArrays();
            queryfilter.ids = filter.ids;
            queryfilter.idItems = filter.idReconciliations;
            queryfilter.urls = filter.idTaxes;
            DAOReconciliationTaxImpl dao = toDaoReconciliationTax(value);
            FieldSelection queryfields = selectFields(null);
            manager.save(queryfilter, dao, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Copies a reservation filter's getters into the filters package type of the same simple name;
     * the fully qualified name is needed because the imported ReservationFilter already claims the
     * simple name.
     */
    public static filters.ReservationFilter toReservationFilterData(ReservationFilter
    		reservationfilter) {
        filters.ReservationFilter result = null;
        // A null filter yields null; otherwise the id, name, customer, contact, status, date and
        // clock values and the live flag are copied without conversion.
        if (reservationfilter != null) {
            result = new filters.ReservationFilter();
            result.id = reservationfilter.getId();
            result.name = reservationfilter.getName();
            result.idCustomer = reservationfilter.getIdCustomer();
            result.contact = reservationfilter.getContact();
            result.status = reservationfilter.getStatus();
            result.startFrom = reservationfilter.getStartFrom();
            result.startTo = reservationfilter.getStartTo();
            result.endTo = reservationfilter.getEndTo();
            result.referenceDateFrom = reservationfilter.getReferenceDateFrom();
            result.clock = reservationfilter.getClock();
            result.clockFrom = reservationfilter.getClockFrom();
            result.clockTo = reservationfilter.getClockTo();
            result.zeroClock = reservationfilter.getZeroClock();
            result.live = reservationfilter.getLive();
        }
        return result;
    }

    /**
     * Builds a RangeFilter from the question filter's getters, converts the question and calls the
     * handler's insert with the request trimmed by selectFields.
     */
    public final void queryReservationQuestions(ReservationQuestionFilter filter,
            ReservationQuestion value, FieldSelection requestfields) throws ServiceException {
        try {
            ReservationQuestionHandler handler = (ReservationQuestionHandler) delegate;
            RangeFilter queryfilter = new RangeFilter();
            queryfilter.keys = filter.getId();
            queryfilter.minFrom = filter.getClock();
            queryfilter.minTo = filter.getClockFrom();
            queryfilter.maxFrom = filter.getClockTo();
            queryfilter.maxTo = filter.getZeroClock();
            queryfilter.flagged = filter.getLive();
            DAOReservationQuestion dao = toDaoReservationQuestion(value);
            // As in queryTicketOptions, the caller's request is trimmed rather than replaced by
            // null; with type 28 the kept names come from the reservation question list.
            FieldSelection queryfields = selectFields(requestfields);
            handler.insert(queryfilter, dao, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Builds a StringListFilter when a filter is given, converts the answer and calls the
     * handler's update with a null field selection.
     */
    public final void queryReservationAnswers(ReservationAnswerFilter filter,
            ReservationAnswer value) throws ServiceException {
        try {
            ReservationAnswerHandler handler = (ReservationAnswerHandler) delegate;
            StringListFilter queryfilter = null;
            // A null filter is allowed and forwarded as null, while a null answer is not, because
            // toDaoReservationAnswer dereferences it.
            if (filter != null) {
                queryfilter = new StringListFilter();
                queryfilter.ids = filter.getId();
                queryfilter.names = filter.getIdReservation();
                queryfilter.codes = filter.getIdReservationQuestion();
            }
            DAOReservationAnswerImpl dao = toDaoReservationAnswer(value);
            FieldSelection queryfields = selectFields(null);
            handler.update(queryfilter, dao, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Table variant: a MultiValueFilter is filled from id, reservation, table and room when a
     * filter is present, and the handler's insert gets it with the converted table row.
     */
    public final void queryReservationTables(ReservationTableFilter reservationtablefilter,
            ReservationTable value) throws ServiceException {
        try {
            ReservationTableHandler handler = (ReservationTableHandler) delegate;
            MultiValueFilter queryfilter = null;
            // As in queryReservationAnswers, the filter may be null but the table may not.
            if (reservationtablefilter != null) {
                queryfilter = new MultiValueFilter();
                queryfilter.first = reservationtablefilter.getId();
                queryfilter.second = reservationtablefilter.getIdReservation();
                queryfilter.third = reservationtablefilter.getIdTable();
                queryfilter.fourth = reservationtablefilter.getIdRoom();
            }
            DAOReservationTableImpl dao = toDaoReservationTable(value);
            FieldSelection queryfields = selectFields(null);
            handler.insert(queryfilter, dao, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Fills a PrinterSearchFilter from the filter's id, course SKU id and option value id,
     * converts the value, with null passing through as null, and calls update on the delegate as
     * BillItemCourseSkuOptionValueTable.
     */
    public final void queryBillItemCourseSkuOptionValues(
            BillItemCourseSkuOptionValueFilterImpl filter, BillItemCourseSkuOptionValue value)
            throws ServiceException {
        try {
            BillItemCourseSkuOptionValueStoreBase manager = (BillItemCourseSkuOptionValueStoreBase) delegate;
            PrinterSearchFilter matcher = new PrinterSearchFilter();
            matcher.ids = filter.id;
            matcher.names = filter.idBillItemCourseSku;
            matcher.kMonitorIds = filter.idOptionValue;
            DAOBillItemCourseSkuOptionValueImpl data = toDaoBillItemCourseSkuOptionValue(value);
            FieldSelection queryfields = selectFields(null);
            ((BillItemCourseSkuOptionValueTable) manager).update(matcher, data, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Fills an ItemTagFilter2 with the filter's ids and bill item ids and calls update on the
     * delegate, which has to be both a BillItemOptionValueRepository and a
     * BillItemOptionValueSqliteManager.
     */
    public final void queryBillItemOptionValues(BillItemOptionValueFilterImpl filter,
            BillItemOptionValue value) throws ServiceException {
        try {
            BillItemOptionValueRepository manager = (BillItemOptionValueRepository) delegate;
            ItemTagFilter2 matcher = new ItemTagFilter2();
            matcher.ids = filter.id;
            matcher.names = filter.idBillItem;
            DAOBillItemOptionValueImpl data = toDaoBillItemOptionValue(value);
            FieldSelection queryfields = selectFields(null);
            ((BillItemOptionValueSqliteManager) manager).update(matcher, data, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final void queryDocumentNumberingPeriods(DocumentNumberingPeriodFilterImpl filter,
            DocumentNumberingPeriod value) throws ServiceException {
        try {
            DocumentNumberingPeriodStoreBase store = (DocumentNumberingPeriodStoreBase) delegate;
            // The criteria are built before the row, so a null filter throws NullPointerException
            // before the value is examined.
            ListCriteria criteria = toDocumentNumberingPeriodFilterData(filter);
            DAODocumentNumberingPeriod dao = toDaoDocumentNumberingPeriod(value);
            ((DocumentNumberingPeriodWriter) store).update(criteria, dao, selectFields(null));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Private helper for queryDocumentNumberingPeriods; each ListCriteria slot takes one getter's
     * value unchanged, and a null filter throws NullPointerException.
     */
    private static ListCriteria toDocumentNumberingPeriodFilterData(
            DocumentNumberingPeriodFilterImpl documentnumberingperiodfilterimpl) {
        ListCriteria result = new ListCriteria();
        result.ids = documentnumberingperiodfilterimpl.getId();
        result.names = documentnumberingperiodfilterimpl.getIdDocumentNumbering();
        result.offset = documentnumberingperiodfilterimpl.getClock();
        result.label = documentnumberingperiodfilterimpl.getDocumentType();
        result.limit = documentnumberingperiodfilterimpl.getYear();
        result.enabled = documentnumberingperiodfilterimpl.getIsNullIdDocumentNumbering();
        return result;
    }

    /**
     * Builds a QuantityFilter from the preset variation filter's id, live and clock getters,
     * converts the variation and calls update on the delegate as PresetVariationWriter after a
     * PresetVariationStoreBase cast.
     */
    public final void queryPresetVariations(PresetVariationFilterImpl filter,
            PresetVariation value) throws ServiceException {
        try {
            PresetVariationStoreBase manager = (PresetVariationStoreBase) delegate;
            QuantityFilter matcher = new QuantityFilter();
            matcher.ids = filter.getId();
            matcher.active = filter.getLive();
            matcher.fromQuantity = filter.getClock();
            matcher.toQuantity = filter.getClockFrom();
            matcher.fromPrice = filter.getClockTo();
            matcher.toPrice = filter.getZeroClock();
            DAOPresetVariation data = toDaoPresetVariation(value);
            FieldSelection queryfields = selectFields(null);
            ((PresetVariationWriter) manager).update(matcher, data, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Builds an IdSelection, converts the string and calls insert on the LocalizedStringStore
     * delegate; this method needs no second cast.
     */
    public final void queryLocalizedStrings(LocalizedStringFilterImpl filter,
            LocalizedString value) throws ServiceException {
        try {
            LocalizedStringStore store = (LocalizedStringStore) delegate;
            IdSelection criteria = toIdSelection(filter);
            DAOLocalizedString dao = toDaoLocalizedString(value);
            FieldSelection requestFields = selectFields(null);
            store.insert(criteria, dao, requestFields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Copies ids, the negated flag and excludedIds by direct assignment; no merging or subtraction
     * of the id lists happens here.
     */
    private static IdSelection toIdSelection(LocalizedStringFilterImpl localizedstringfilterimpl) {
        IdSelection result = new IdSelection();
        result.ids = localizedstringfilterimpl.ids;
        result.negated = localizedstringfilterimpl.negated;
        result.excludedIds = localizedstringfilterimpl.excludedIds;
        return result;
    }

    /**
     * Fills a DepartmentFilter2 from the invoice filter's ids, bill ids and deferred flag,
     * converts the invoice, with null staying null, and calls update on the delegate as
     * InvoiceSqliteDao.
     */
    public final void queryInvoices(InvoiceFilterImpl filter, Invoice value) throws ServiceException {
        try {
            InvoiceStorage manager = (InvoiceStorage) delegate;
            DepartmentFilter2 matcher = new DepartmentFilter2();
            matcher.ids = filter.ids;
            matcher.departmentIds = filter.idBills;
            matcher.live = filter.deferred;
            DAOInvoiceImpl data = toDaoInvoice(value);
            FieldSelection queryfields = selectFields(null);
            ((InvoiceSqliteDao) manager).update(matcher, data, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Inserts the converted invoice through the delegate as InvoiceSqliteDao; a null invoice
     * reaches insert as a null row.
     */
    public final void saveInvoice(Invoice value) throws ServiceException {
        try {
            DAOInvoiceImpl data = toDaoInvoice(value);
            ((InvoiceSqliteDao) delegate).insert(data);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Converts the value first, then casts the delegate and fills a
     * ReconciliationTaxDepartmentFilter from the id, bill id and invoice id lists before calling
     * update on an InvoiceBillWriter.
     */
    public final void queryDeferredInvoiceBills(DeferredInvoiceBillFilterImpl
    		deferredinvoicebillfilterimpl, DeferredInvoiceBill deferredinvoicebill) throws ServiceException {
        try {
            // Because the converter is null-tolerant and runs first, a null value does not fail in
            // this method, whereas a null filter does, at its first field read.
            DAODeferredInvoiceBillImpl dao = toDaoDeferredInvoiceBill(deferredinvoicebill);
            DeferredInvoiceBillStoreBase store = (DeferredInvoiceBillStoreBase) delegate;
            ReconciliationTaxDepartmentFilter queryfilter = new ReconciliationTaxDepartmentFilter();
            queryfilter.ids = deferredinvoicebillfilterimpl.id;
            queryfilter.idReconciliationTaxes = deferredinvoicebillfilterimpl.idBill;
            queryfilter.idDepartments = deferredinvoicebillfilterimpl.idInvoice;
            FieldSelection queryfields = selectFields(null);
            ((InvoiceBillWriter) store).update(queryfilter, dao, queryfields);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Private null-tolerant converter used by queryDeferredInvoiceBills, copying id, idBill and
     * idInvoice into a new DAODeferredInvoiceBillImpl.
     */
    private static DAODeferredInvoiceBillImpl toDaoDeferredInvoiceBill(
            DeferredInvoiceBill deferredinvoicebill) {
        DAODeferredInvoiceBillImpl result = null;
        if (deferredinvoicebill != null) {
            result = new DAODeferredInvoiceBillImpl();
            result.id = deferredinvoicebill.getId();
            result.idBill = deferredinvoicebill.getIdBill();
            result.idInvoice = deferredinvoicebill.getIdInvoice();
        }
        return result;
    }

    /**
     * Copies document numbering filter getters into SearchCriteria slots, one each and
     * unconverted; a null filter throws NullPointerException.
     */
    public static SearchCriteria toDocumentNumberingFilterData(
            DocumentNumberingFilterImpl documentnumberingfilterimpl) {
        SearchCriteria result = new SearchCriteria();
        result.ids = documentnumberingfilterimpl.getId();
        result.offset = documentnumberingfilterimpl.getClock();
        result.name = documentnumberingfilterimpl.getPrefix();
        result.type = documentnumberingfilterimpl.getSuffix();
        result.status = documentnumberingfilterimpl.getDocumentType();
        result.active = documentnumberingfilterimpl.getIsNullPrefix();
        result.deleted = documentnumberingfilterimpl.getIsNullSuffix();
        result.archived = documentnumberingfilterimpl.getLive();
        return result;
    }

    /**
     * Copies the stock status filter, including externalIds and date, into StockStatusFilter2
     * under the same names.
     */
    public static StockStatusFilter2 toStockStatusFilterData(
            StockStatusFilterImpl stockstatusfilterimpl) {
        StockStatusFilter2 result = new StockStatusFilter2();
        result.ids = stockstatusfilterimpl.ids;
        result.externalIds = stockstatusfilterimpl.externalIds;
        result.live = stockstatusfilterimpl.live;
        result.clock = stockstatusfilterimpl.clock;
        result.clockFrom = stockstatusfilterimpl.clockFrom;
        result.clockTo = stockstatusfilterimpl.clockTo;
        result.zeroClock = stockstatusfilterimpl.zeroClock;
        result.date = stockstatusfilterimpl.date;
        return result;
    }

    /**
     * Copies the binding filter into CustomerAuthenticatorBindingFilterData; zeroClock is the one
     * value renamed, becoming clockAfter.
     */
    public static CustomerAuthenticatorBindingFilterData toCustomerAuthenticatorBindingFilterData(
            CustomerAuthenticatorBindingFilterImpl customerauthenticatorbindingfilterimpl) {
        CustomerAuthenticatorBindingFilterData result = new CustomerAuthenticatorBindingFilterData();
        result.ids = customerauthenticatorbindingfilterimpl.ids;
        result.idCustomers = customerauthenticatorbindingfilterimpl.idCustomers;
        result.idAuthenticators = customerauthenticatorbindingfilterimpl.idAuthenticators;
        result.live = customerauthenticatorbindingfilterimpl.live;
        result.clock = customerauthenticatorbindingfilterimpl.clock;
        result.clockFrom = customerauthenticatorbindingfilterimpl.clockFrom;
        result.clockTo = customerauthenticatorbindingfilterimpl.clockTo;
        result.clockAfter = customerauthenticatorbindingfilterimpl.zeroClock;
        return result;
    }

}
