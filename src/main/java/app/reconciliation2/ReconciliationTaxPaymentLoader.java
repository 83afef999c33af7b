/*
 * Answers paged queries for reconciliation tax-payment rows. execute turns the business filter and
 * requested fields into the DAO's filter and field set, queries the finder, and passes the records
 * to attachCustomPayments. That method builds business objects and, when the nested customPayment
 * was requested and customPaymentService is set, fills each custom payment from one id lookup.
 * customPaymentService is a public field assigned outside the constructor, and while it is null
 * custom payments are only id stubs. A DataAccessException from the finder surfaces as a
 * ServiceException.
 */
package app.reconciliation2;

import app.filters.ItemIdFilterArrays;
import app.payment3.PaymentQuery;
import app.reconciliation.query.TaxPaymentFilterQuery;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxPaymentFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxPaymentImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliationTaxPayment;

import dal.reconciliation.sqlite.SqliteReconciliationTaxPaymentReader;
import paging.PagedResult;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import welsarex.ReconciliationTaxPaymentFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReconciliationTaxPaymentLoader implements TaxPaymentFilterQuery {

    /**
     * Typed as the finder interface, but the constructor only accepts the SQLite reader, so that
     * is the object queried.
     */
    public final ReconciliationTaxPaymentFinder dataSource;
    /**
     * Optional. When null, attachCustomPayments skips the lookup and builds custom payments
     * holding only their id.
     */
    public PaymentQuery customPaymentService;
    public ReconciliationTaxPaymentLoader(final SqliteReconciliationTaxPaymentReader dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The DAO total count is passed through unchanged. The unmapped selection goes to
     * attachCustomPayments, because mapping turns "customPayment" into "idCustomPayment".
     */
    @Override
    public final PagedResult<ReconciliationTaxPayment> execute(FieldSelection fieldSelection, ReconciliationTaxPaymentFilterImpl filter) throws ServiceException {
        ItemIdFilterArrays daoFilter = new ItemIdFilterArrays();
        // ItemIdFilterArrays slots are filled from the filter's firstValues and secondValues as
        // they stand. The array references are assigned, not copied.
        daoFilter.ids = filter.firstValues;
        daoFilter.idItems = filter.secondValues;
        FieldSelection daoFields = null;
        // A null selection leaves daoFields null instead of producing an empty selection.
        if(fieldSelection != null) daoFields = this.mapFieldSelection(fieldSelection);
        try {
            PagedResult queryResult = dataSource.find(daoFields, null, daoFilter);
            Integer total = queryResult.totalCount;
            Collection<DAOReconciliationTaxPayment> daoTaxPayments = queryResult.records;
            return new PagedResult<>(total, this.attachCustomPayments(daoTaxPayments, fieldSelection));
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }

    /**
     * Only the listed keys reach the DAO, and every other selected key is dropped.
     */
    private FieldSelection mapFieldSelection(FieldSelection source) {
        FieldSelection target = new FieldSelection();
        if(FieldSelections.isSelected("idReconciliationTax", source)) target.put("idReconciliationTax", true);
        if(FieldSelections.isSelected("paymentType", source)) target.put("paymentType", true);
        if(FieldSelections.isSelected("idCustomPayment", source)) target.put("idCustomPayment", true);
        if(FieldSelections.isSelected("originalReceiptsAmount", source)) target.put("originalReceiptsAmount", true);
        if(FieldSelections.isSelected("receiptsAmount", source)) target.put("receiptsAmount", true);
        if(FieldSelections.isSelected("originalReceiptsCanceledAmount", source)) target.put("originalReceiptsCanceledAmount", true);
        if(FieldSelections.isSelected("receiptsCanceledAmount", source)) target.put("receiptsCanceledAmount", true);
        if(FieldSelections.isSelected("originalBillsAmount", source)) target.put("originalBillsAmount", true);
        if(FieldSelections.isSelected("originalBillsCanceledAmount", source)) target.put("originalBillsCanceledAmount", true);
        if(FieldSelections.isSelected("originalInvoicesAmount", source)) target.put("originalInvoicesAmount", true);
        if(FieldSelections.isSelected("originalInvoicesCanceledAmount", source)) target.put("originalInvoicesCanceledAmount", true);
        // A request for the nested custom payment loads its id column, which the lookup in
        // attachCustomPayments depends on.
        if(FieldSelections.isSelected("customPayment", source)) target.put("idCustomPayment", true);
        if(FieldSelections.isSelected("id", source)) target.put("id", true);
        return target;
    }

    /**
     * Declares no checked exception. The output keeps the input's iteration order and size, with
     * one business object per record.
     */
    public final ArrayList<ReconciliationTaxPayment> attachCustomPayments(Collection<DAOReconciliationTaxPayment> daoTaxPayments, FieldSelection fieldSelection) {
        List<String> idDaoCustomPaymentsRequired = null;
        Map<String, CustomPayment> idCustomPaymentEntityMap = null;
        if(this.customPaymentService != null && FieldSelections.isSelected("customPayment", fieldSelection)) {
            idDaoCustomPaymentsRequired = new ArrayList();
            for(DAOReconciliationTaxPayment daoTaxPayment : daoTaxPayments) {
                // Null ids are skipped, and contains keeps each id once, so a shared custom
                // payment is requested a single time.
                if(daoTaxPayment.getIdCustomPayment() != null && !idDaoCustomPaymentsRequired.contains(daoTaxPayment.getIdCustomPayment())) {
                    idDaoCustomPaymentsRequired.add(daoTaxPayment.getIdCustomPayment());
                }
            }
            if(idDaoCustomPaymentsRequired.size() > 0) {
                FieldSelection customPaymentFieldSelection = FieldSelections.getNested("customPayment", fieldSelection);
                CustomPaymentFilterImpl customPaymentFilter = new CustomPaymentFilterImpl();
                Integer listOffset = 0;
                idCustomPaymentEntityMap = new HashMap<>();
                Integer sqliteListMaxSize = null;
                do {
                    // The batch size equals the full id count, so the do-while makes one pass.
                    // With 4 ids: subList(0, 4), offset becomes 4, and the loop ends.
                    if(sqliteListMaxSize == null) sqliteListMaxSize = idDaoCustomPaymentsRequired.size();
                    List<String> fromCurrentIndex = idDaoCustomPaymentsRequired.subList(
                            listOffset,
                            listOffset + sqliteListMaxSize > idDaoCustomPaymentsRequired.size() ? idDaoCustomPaymentsRequired.size() : listOffset + sqliteListMaxSize
                    );
                    customPaymentFilter.ids = fromCurrentIndex.toArray(new String[fromCurrentIndex.size()]);
                    // The caller's nested "customPayment" selection decides which fields
                    // findPayments fills. Ids it does not return stay absent from the map.
                    Map<String, CustomPayment> customPaymentQueryResult = this.customPaymentService.findPayments(customPaymentFieldSelection, customPaymentFilter);
                    idCustomPaymentEntityMap.putAll(customPaymentQueryResult);
                    listOffset += sqliteListMaxSize;
                } while(listOffset < idDaoCustomPaymentsRequired.size());

            }
        }
        ArrayList<ReconciliationTaxPayment> taxPayments = new ArrayList(daoTaxPayments.size());
        for(DAOReconciliationTaxPayment daoTaxPayment : daoTaxPayments) {
            ReconciliationTaxPayment taxPayment = new ReconciliationTaxPaymentImpl()
                    .setIdReconciliationTax(daoTaxPayment.getIdReconciliationTax())
                    .setPaymentType(daoTaxPayment.getPaymentType() != null ? PaymentType.valueOf(daoTaxPayment.getPaymentType().name()) : null)
                    .setIdCustomPayment(daoTaxPayment.getIdCustomPayment())
                    .setOriginalReceiptsAmount(daoTaxPayment.getOriginalReceiptsAmount())
                    .setReceiptsAmount(daoTaxPayment.getReceiptsAmount())
                    .setOriginalReceiptsCanceledAmount(daoTaxPayment.getOriginalReceiptsCanceledAmount())
                    .setReceiptsCanceledAmount(daoTaxPayment.getReceiptsCanceledAmount())
                    .setOriginalBillsAmount(daoTaxPayment.getOriginalBillsAmount())
                    .setOriginalBillsCanceledAmount(daoTaxPayment.getOriginalBillsCanceledAmount())
                    .setOriginalInvoicesAmount(daoTaxPayment.getOriginalInvoicesAmount())
                    .setOriginalInvoicesCanceledAmount(daoTaxPayment.getOriginalInvoicesCanceledAmount());
                String idCustomPayment = daoTaxPayment.getIdCustomPayment();
                CustomPayment customPayment = null;
                if(idCustomPayment != null && idCustomPaymentEntityMap != null) {
                    customPayment = idCustomPaymentEntityMap.get(idCustomPayment);
                }
                // A missed or skipped lookup falls back to a CustomPaymentImpl holding only the
                // id. A non-null idCustomPayment always gets a non-null custom payment, and a null
                // id leaves it null.
                if(customPayment == null && idCustomPayment != null) {
                    CustomPaymentImpl customPaymentEntity = new CustomPaymentImpl();
                    customPayment = (CustomPayment) customPaymentEntity.setId(idCustomPayment);
                }
                taxPayment.setCustomPayment(customPayment);
            // id is set after the custom payment, outside the main setter chain.
            taxPayment.setId(daoTaxPayment.getId());
            taxPayments.add(taxPayment);
        }
        return taxPayments;
    }

}
