/*
 * Answers paged queries for reconciliation tax-department rows. execute translates the business
 * filter and the requested fields into the DAO's filter and field set, queries the finder, and
 * passes the records to attachDepartments. That method builds business objects and, when the
 * caller asked for the nested department and departmentService is set, fills each department from
 * one id lookup. departmentService is a public field assigned outside the constructor, and while
 * it is null every department is only an id stub. A DataAccessException from the finder surfaces
 * as a ServiceException.
 */
package app.reconciliation2;

import app.filters.ItemTagFilterArrays;
import app.reconciliation.query.TaxDepartmentFilterQuery;

import loaders.CategoryLookup;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxDepartmentFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxDepartmentImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliationTaxDepartment;

import dal.reconciliation.sqlite.ReconciliationTaxDepartmentSqliteDao2;
import paging.PagedResult;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import welsarex.ReconciliationTaxDepartmentFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReconciliationTaxDepartmentLoader implements TaxDepartmentFilterQuery {

    /**
     * Typed as the finder interface, but the constructor only accepts the SQLite DAO, so that is
     * always the object queried here.
     */
    public final ReconciliationTaxDepartmentFinder dataSource;
    /**
     * Optional. When null, attachDepartments skips the lookup and builds departments that hold
     * only their id.
     */
    public CategoryLookup departmentService;
    public ReconciliationTaxDepartmentLoader(final ReconciliationTaxDepartmentSqliteDao2 dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The total count from the DAO result is passed through unchanged, while only the records are
     * converted. The caller's field selection is mapped before the query and used unmapped
     * afterwards.
     */
    @Override
    public final PagedResult<ReconciliationTaxDepartment> execute(FieldSelection fieldSelection, ReconciliationTaxDepartmentFilterImpl filter) throws ServiceException {
        ItemTagFilterArrays daoFilter = new ItemTagFilterArrays();
        // The DAO filter reuses ItemTagFilterArrays slots: ids keep their meaning, idTags carries
        // idReconciliationTaxes and names carries idDepartments. The array references are
        // assigned, not copied.
        daoFilter.ids = filter.ids;
        daoFilter.idTags = filter.idReconciliationTaxes;
        daoFilter.names = filter.idDepartments;
        FieldSelection daoFields = null;
        // A null selection leaves daoFields null instead of producing an empty selection.
        if(fieldSelection != null) daoFields = this.mapFieldSelection(fieldSelection);
        try {
            PagedResult queryResult = dataSource.find(daoFields, null, daoFilter);
            Integer total = queryResult.totalCount;
            Collection<DAOReconciliationTaxDepartment> daoTaxDepartments = queryResult.records;
            // Gets the original fieldSelection, not daoFields, because mapFieldSelection folds
            // "department" into "idDepartment". Only the original still tells whether the nested
            // entity was requested.
            return new PagedResult<>(total, this.attachDepartments(daoTaxDepartments, fieldSelection));
        } catch (DataAccessException ex) {
            // Wraps the data-layer failure with its cause, so callers only handle
            // ServiceException.
            throw new ServiceException(ex);
        }
    }

    /**
     * Builds a fresh selection holding only the listed keys, so anything else the caller selected
     * is dropped before reaching the DAO.
     */
    private FieldSelection mapFieldSelection(FieldSelection source) {
        FieldSelection target = new FieldSelection();
        if(FieldSelections.isSelected("idReconciliationTax", source)) target.put("idReconciliationTax", true);
        if(FieldSelections.isSelected("idDepartment", source)) target.put("idDepartment", true);
        // A request for the nested department loads the idDepartment column, since
        // attachDepartments needs that id to look the department up.
        if(FieldSelections.isSelected("department", source)) target.put("idDepartment", true);
        if(FieldSelections.isSelected("originalReceiptsAmount", source)) target.put("originalReceiptsAmount", true);
        if(FieldSelections.isSelected("originalNotCashedAmount", source)) target.put("originalNotCashedAmount", true);
        if(FieldSelections.isSelected("originalInvoicesAmount", source)) target.put("originalInvoicesAmount", true);
        if(FieldSelections.isSelected("originalReceiptsCanceledAmount", source)) target.put("originalReceiptsCanceledAmount", true);
        if(FieldSelections.isSelected("originalCreditNotesAmount", source)) target.put("originalCreditNotesAmount", true);
        if(FieldSelections.isSelected("originalCashAmount", source)) target.put("originalCashAmount", true);
        if(FieldSelections.isSelected("originalElectronicAmount", source)) target.put("originalElectronicAmount", true);
        if(FieldSelections.isSelected("originalDiscountOnPaymentAmount", source)) target.put("originalDiscountOnPaymentAmount", true);
        if(FieldSelections.isSelected("originalTicketsAmount", source)) target.put("originalTicketsAmount", true);
        if(FieldSelections.isSelected("originalDeferredReceiptsAmount", source)) target.put("originalDeferredReceiptsAmount", true);
        if(FieldSelections.isSelected("receiptsAmount", source)) target.put("receiptsAmount", true);
        if(FieldSelections.isSelected("notCashedAmount", source)) target.put("notCashedAmount", true);
        if(FieldSelections.isSelected("invoicesAmount", source)) target.put("invoicesAmount", true);
        if(FieldSelections.isSelected("receiptsCanceledAmount", source)) target.put("receiptsCanceledAmount", true);
        if(FieldSelections.isSelected("creditNotesAmount", source)) target.put("creditNotesAmount", true);
        if(FieldSelections.isSelected("cashAmount", source)) target.put("cashAmount", true);
        if(FieldSelections.isSelected("electronicAmount", source)) target.put("electronicAmount", true);
        if(FieldSelections.isSelected("discountOnPaymentAmount", source)) target.put("discountOnPaymentAmount", true);
        if(FieldSelections.isSelected("ticketsAmount", source)) target.put("ticketsAmount", true);
        if(FieldSelections.isSelected("deferredReceiptsAmount", source)) target.put("deferredReceiptsAmount", true);
        if(FieldSelections.isSelected("originalBillsAmount", source)) target.put("originalBillsAmount", true);
        if(FieldSelections.isSelected("originalBillsCanceledAmount", source)) target.put("originalBillsCanceledAmount", true);
        if(FieldSelections.isSelected("originalInvoicesCanceledAmount", source)) target.put("originalInvoicesCanceledAmount", true);
        if(FieldSelections.isSelected("id", source)) target.put("id", true);
        return target;
    }

    /**
     * Returns one business object per DAO record, in the same iteration order. The department
     * lookup runs only when departmentService is set and "department" is selected.
     */
    public final ArrayList<ReconciliationTaxDepartment> attachDepartments(Collection<DAOReconciliationTaxDepartment> daoTaxDepartments, FieldSelection fieldSelection) throws ServiceException {
        List<String> idDaoDepartmentsRequired = null;
        Map<String, Department> idDepartmentEntityMap = null;
        if(this.departmentService != null && FieldSelections.isSelected("department", fieldSelection)) {
            idDaoDepartmentsRequired = new ArrayList();
            for(DAOReconciliationTaxDepartment daoTaxDepartment : daoTaxDepartments) {
                // Null ids are skipped, and the contains check keeps each id once. A department
                // shared by several rows is therefore requested a single time.
                if(daoTaxDepartment.getIdDepartment() != null && !idDaoDepartmentsRequired.contains(daoTaxDepartment.getIdDepartment())) {
                    idDaoDepartmentsRequired.add(daoTaxDepartment.getIdDepartment());
                }
            }
            // If no row carries a department id, no lookup runs and the map stays null.
            if(idDaoDepartmentsRequired.size() > 0) {
                // The caller's nested selection under "department" decides which department fields
                // the lookup fills.
                FieldSelection departmentFieldSelection = FieldSelections.getNested("department", fieldSelection);
                DepartmentFilterImpl departmentFilter = new DepartmentFilterImpl();
                Integer listOffset = 0;
                idDepartmentEntityMap = new HashMap();
                Integer sqliteListMaxSize = null;
                do {
                    // The batch size is set to the full id count, so the loop makes one pass. With
                    // 3 ids: subList(0, 3), offset becomes 3, and 3 < 3 ends the loop.
                    if(sqliteListMaxSize == null) sqliteListMaxSize = idDaoDepartmentsRequired.size();
                    // The end index is clamped to the list size, so the last slice never runs past
                    // the end.
                    List<String> fromCurrentIndex = idDaoDepartmentsRequired.subList(
                            listOffset,
                            listOffset + sqliteListMaxSize > idDaoDepartmentsRequired.size() ? idDaoDepartmentsRequired.size() : listOffset + sqliteListMaxSize
                    );
                    departmentFilter.id = fromCurrentIndex.toArray(new String[fromCurrentIndex.size()]);
                    Map<String, Department> departmentQueryResult = this.departmentService.findDepartmentsById(departmentFieldSelection, departmentFilter);
                    // putAll merges each batch's results into one id-keyed map. Ids the service
                    // does not return are simply absent.
                    idDepartmentEntityMap.putAll(departmentQueryResult);
                    listOffset += sqliteListMaxSize;
                } while(listOffset < idDaoDepartmentsRequired.size());

            }
        }
        ArrayList<ReconciliationTaxDepartment> taxDepartments = new ArrayList(daoTaxDepartments.size());
        for(DAOReconciliationTaxDepartment daoTaxDepartment : daoTaxDepartments) {
            ReconciliationTaxDepartment taxDepartment = new ReconciliationTaxDepartmentImpl()
                    .setIdReconciliationTax(daoTaxDepartment.getIdReconciliationTax())
                    .setIdDepartment(daoTaxDepartment.getIdDepartment());
                String idDepartment = daoTaxDepartment.getIdDepartment();
                Department department = null;
                // The map is only consulted when a lookup actually ran. Otherwise department stays
                // null here.
                if(idDepartment != null && idDepartmentEntityMap != null) {
                    department = idDepartmentEntityMap.get(idDepartment);
                }
                // A missed or skipped lookup falls back to a DepartmentImpl holding only the id. A
                // non-null idDepartment therefore always yields a non-null department, and a null
                // id leaves it null.
                if(department == null && idDepartment != null) {
                    DepartmentImpl departmentEntity = new DepartmentImpl();
                    department = (Department) departmentEntity.setId(idDepartment);
                }
                taxDepartment.setDepartment(department);
            // All amounts are copied one by one, and id is set last in the same chain.
            taxDepartment
                    .setOriginalReceiptsAmount(daoTaxDepartment.getOriginalReceiptsAmount())
                    .setOriginalNotCashedAmount(daoTaxDepartment.getOriginalNotCashedAmount())
                    .setOriginalInvoicesAmount(daoTaxDepartment.getOriginalInvoicesAmount())
                    .setOriginalReceiptsCanceledAmount(daoTaxDepartment.getOriginalReceiptsCanceledAmount())
                    .setOriginalCreditNotesAmount(daoTaxDepartment.getOriginalCreditNotesAmount())
                    .setOriginalCashAmount(daoTaxDepartment.getOriginalCashAmount())
                    .setOriginalElectronicAmount(daoTaxDepartment.getOriginalElectronicAmount())
                    .setOriginalDiscountOnPaymentAmount(daoTaxDepartment.getOriginalDiscountOnPaymentAmount())
                    .setOriginalTicketsAmount(daoTaxDepartment.getOriginalTicketsAmount())
                    .setOriginalDeferredReceiptsAmount(daoTaxDepartment.getOriginalDeferredReceiptsAmount())
                    .setReceiptsAmount(daoTaxDepartment.getReceiptsAmount())
                    .setNotCashedAmount(daoTaxDepartment.getNotCashedAmount())
                    .setInvoicesAmount(daoTaxDepartment.getInvoicesAmount())
                    .setReceiptsCanceledAmount(daoTaxDepartment.getReceiptsCanceledAmount())
                    .setCreditNotesAmount(daoTaxDepartment.getCreditNotesAmount())
                    .setCashAmount(daoTaxDepartment.getCashAmount())
                    .setElectronicAmount(daoTaxDepartment.getElectronicAmount())
                    .setDiscountOnPaymentAmount(daoTaxDepartment.getDiscountOnPaymentAmount())
                    .setTicketsAmount(daoTaxDepartment.getTicketsAmount())
                    .setDeferredReceiptsAmount(daoTaxDepartment.getDeferredReceiptsAmount())
                    .setOriginalBillsAmount(daoTaxDepartment.getOriginalBillsAmount())
                    .setOriginalBillsCanceledAmount(daoTaxDepartment.getOriginalBillsCanceledAmount())
                    .setOriginalInvoicesCanceledAmount(daoTaxDepartment.getOriginalInvoicesCanceledAmount())
                    .setId(daoTaxDepartment.getId());
            taxDepartments.add(taxDepartment);
        }
        return taxDepartments;
    }

}
