/*
 * Converts a batch of DAODepartment records into Department business objects, adding related data
 * as the FieldSelection asks. buildDepartments first builds id-keyed lookups for localized
 * descriptions and localized description labels through the LocalizedStringSource grouper. It also
 * builds a tax map, loaded in pageSize batches through productLoader. It then copies each record
 * into a DepartmentImpl, resolving its tax from that map, and attaches both localized lists in a
 * second pass.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import app.dao2.DepartmentSqliteDao;
import service.ServiceException;
import app.locale.filter.LocalizedStringFilterMapper;
import app.locale.query.LocalizedStringSource;
import query.FieldSelection;
import query.FieldSelections;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.enumeration.SalesType;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.dal.items.entity.DAODepartment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DepartmentConverter extends DepartmentLoader implements LocalizedStringSource {
    /**
     * Optional; when null, both localized lookups are empty maps and departments get null
     * localized lists.
     */
    public LocalizedStringFilterMapper localizer;

    /**
     * Delegates with no default filter and a null pageSize.
     */
    public DepartmentConverter(DepartmentSqliteDao departmentDAO) {
        this(departmentDAO, null, null);
    }

    @Override
    public final ArrayList buildDepartments(Collection daoRecords, FieldSelection fields) throws ServiceException {
        HashMap taxes;
        Intrinsics.checkNotNullParameter(daoRecords, "daoRecords");
        LocalizedStringFilterMapper repository = this.localizer;
        Integer batchSize = pageSize != null ? this.pageSize : null;
        Map localizedDescriptions = repository != null && FieldSelections.has("localizedDescriptions", fields) ?
                LocalizedStringSource.LocalizedStringGrouper.groupByIds(
                        this, FieldSelections.get("localizedDescriptions", fields),
                        batchSize,
                        new DepartmentDescriptionPairs(daoRecords))
                : new HashMap();
        // Built like the description map, but from each record's localized description label and
        // the localizedDescriptionLabels selection.
        Map localizedDescriptionLabels = this.localizer != null && FieldSelections.has("localizedDescriptionLabels", fields) ?
                LocalizedStringSource.LocalizedStringGrouper.groupByIds(
                        this, FieldSelections.get("localizedDescriptionLabels", fields),
                        batchSize,
                        new DepartmentDescriptionLabelPairs(daoRecords))
                : new HashMap();
        if (productLoader == null || !FieldSelections.has("tax", fields)) {
            taxes = null;
        } else {
            // Distinct, non-null tax ids in first-seen order; departments without a tax add
            // nothing.
            List taxIds = new ArrayList();
            for (Object item : daoRecords) {
                DAODepartment it = (DAODepartment) item;
                if (!(it.getIdTax() == null || taxIds.contains(it.getIdTax()))) {
                    taxIds.add(it.getIdTax());
                }
            }
            // When no department references a tax, no query runs and taxes stays null.
            if (taxIds.size() > 0) {
                FieldSelection taxFields = FieldSelections.get("tax", fields);
                TaxFilterImpl taxFilter = new TaxFilterImpl();
                Integer taxBatchSize = pageSize != null ? this.pageSize : null;
                HashMap result = new HashMap();
                int i = 0;
                // load the taxes in batches of pageSize ids, or all at once when no page size is set
                do {
                    if (taxBatchSize == null) {
                        taxBatchSize = taxIds.size();
                    }
                    // Clamped slice: with 3 tax ids and a pageSize of 2 the batches are [0,2) and
                    // [2,3); a null pageSize gives one batch covering all ids.
                    List subList = taxIds.subList(i, taxBatchSize.intValue() + i > taxIds.size() ? taxIds.size() : i + taxBatchSize.intValue());
                    taxFilter.ids = (String[]) subList.toArray(new String[subList.size()]);
                    // Merges each batch's id-keyed result into one lookup.
                    result.putAll(productLoader.mapById(taxFields, taxFilter));
                    i += taxBatchSize.intValue();
                } while (i < taxIds.size());
                taxes = result;
            } else {
                taxes = null;
            }
        }
        Iterable<DAODepartment> records = daoRecords;
        Collection departments = new ArrayList(daoRecords.size());
        for (DAODepartment record : records) {
            Tax tax;
            Department department = new DepartmentImpl()
                    .setIdTax(record.getIdTax())
                    .setDescription(record.getDescription())
                    .setDescriptionLabel(record.getDescriptionLabel())
                    .setDescriptionReceipt(record.getDescriptionReceipt())
                    .setColor(record.getColor())
                    .setStarred(record.getStarred())
                    .setLocal(record.getLocal());
            // A tax is taken from the map when one was loaded for this id; a null idTax leaves tax
            // null and skips the fallback below.
            String idTax = record.getIdTax();
            if (idTax == null || taxes == null) {
                tax = null;
            } else {
                tax = (Tax) taxes.get(record.getIdTax());
            }
            // a tax that was not loaded is still referenced by its id
            if (tax == null && idTax != null) {
                tax = (Tax) new TaxImpl().setId(idTax);
            }
            Department build = (Department) department.setTax(tax)
                    .setExternalId(record.getExternalId())
                    .setAmountLimit(record.getAmountLimit())
                    .setPosition(record.getPosition())
                    .setSalesType(record.getSalesType() != null ? SalesType.valueOf(record.getSalesType().name()) : null)
                    .setLocalizedDescription(record.getLocalizedDescription())
                    .setLocalizedDescriptionLabel(record.getLocalizedDescriptionLabel())
                    .setClock(record.getClock())
                    .setLastUpdate(record.getLastUpdate())
                    .setLive(record.getLive())
                    .setId(record.getId());
            departments.add(build);
        }
        Iterable<Department> departmentList = departments;
        Collection localizedDepartments = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(departmentList, 10));
        for (Department department : departmentList) {
            department.setLocalizedDescriptions((List) localizedDescriptions.get(department.getId()));
            // Labels come from their own lookup; a missing id leaves the list null.
            department.setLocalizedDescriptionLabels((List) localizedDescriptionLabels.get(department.getId()));
            localizedDepartments.add(department);
        }
        return new ArrayList<>((List) localizedDepartments);
    }

    @Override
    public final LocalizedStringFilterMapper getRepository() {
        return this.localizer;
    }

    /**
     * Here the caller supplies the page size; null means one query for all tax ids.
     */
    public DepartmentConverter(DepartmentSqliteDao departmentDAO, DepartmentFilterImpl defaultFilter, Integer pageSize) {
        this.dao = departmentDAO;
        this.defaultFilter = defaultFilter;
        this.pageSize = pageSize;
    }
}
