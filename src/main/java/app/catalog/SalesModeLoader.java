/*
 * Loads sales modes by translating a SalesModeFilter, field selection and sort order into the
 * query terms of salesModeSource, then converting the returned records in loadDepartments. When
 * departmentLoader is set and department is selected, the distinct department ids of the records
 * are resolved through the CategoryLookup with the whole id list as the batch. Each sales mode is
 * linked to its department, with id-only placeholders for any department not returned.
 * mapSalesModesById wraps fetchSalesModes for callers that need sales modes keyed by id.
 */
package app.catalog;

import app.dao2.SalesModeReader;
import app.dal.filter.ModifierFilter;
import loaders.CategoryLookup;
import loaders.SalesModeService;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.SalesModeFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOSalesMode;
import datasource.SalesModeSource;
import paging.PagedResult;
import query.QueryResult;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SalesModeLoader implements SalesModeService {
    /**
     * This field is public and is not set by the constructor; while it is null no departments are
     * loaded, and each sales mode with a department id gets only a DepartmentImpl placeholder.
     */
    @Nullable
    public CategoryLookup departmentLoader;
    @NotNull
    public final SalesModeSource salesModeSource;
    /**
     * Runs fetchSalesModes with no sort order and keys the records by id; if two records share an
     * id, the later one replaces the earlier in the map.
     */
    @Override
    @NotNull
    public final HashMap mapSalesModesById(@Nullable FieldSelection fieldSelection, @NotNull SalesModeFilterImpl filter) throws ServiceException {
        HashMap<String, SalesMode> result = new HashMap<String, SalesMode>();
        for(Object next : this.fetchSalesModes(fieldSelection, null, filter).getRecords()) {
            SalesMode it = (SalesMode)next;
            result.put(it.getId(), it);
        }
        return result;
    }
    /**
     * Converts sales mode records in record order; each record must be a DAOSalesMode, as it is
     * cast without a check.
     */
    public final ArrayList loadDepartments(Collection daoRecords, FieldSelection fieldSelection) throws ServiceException {
        Map<String, Department> departments = null;
        if (this.departmentLoader != null && FieldSelections.isSelected("department", fieldSelection)) {
            ArrayList<String> departmentIds = new ArrayList<String>();
            for (Object obj : daoRecords) {
                // Collects distinct non-null department ids in first-seen order, so each one is
                // requested once.
                if (((DAOSalesMode)obj).getIdDepartment() != null && !departmentIds.contains(((DAOSalesMode)obj).getIdDepartment())) {
                    departmentIds.add(((DAOSalesMode)obj).getIdDepartment());
                }
            }
            // With no ids nothing is requested and departments stays null.
            if (departmentIds.size() > 0) {
                FieldSelection sl = FieldSelections.subSelection("department", fieldSelection);
                DepartmentFilterImpl filter = new DepartmentFilterImpl();
                Map<String, Department> allDepartments = new HashMap<String, Department>();
                Integer i = 0;
                Integer batchSize = null;
                // With no batch size every department is loaded in one request
                do {
                    // batchSize starts null on every call, so the first pass sets it to the list
                    // size and the slice covers every id.
                    batchSize = batchSize == null ? departmentIds.size() : batchSize;
                    List slice = departmentIds.subList(i, (i + batchSize <= departmentIds.size()) ? (i + batchSize) : departmentIds.size());
                    filter.id = (String[])slice.toArray(new String[slice.size()]);
                    // The lookup's results, sub-selected by the department entry of the field
                    // selection, are merged into a map keyed by department id.
                    allDepartments.putAll(departmentLoader.findDepartmentsById(sl, filter));
                    // advance the offset by the batch size
                    i = android.support.v4.media.a_2.nextOffset(batchSize, i);
                } while (i < departmentIds.size());
                departments = allDepartments;
            }
        }
        ArrayList<SalesMode> all = new ArrayList<SalesMode>(daoRecords.size());
        for (Object dao : daoRecords) {
            SalesMode sm = new SalesModeImpl().setSalesModeType(((DAOSalesMode)dao).getSalesModeType())
                    .setDescription(((DAOSalesMode)dao).getDescription())
                    .setLocal(((DAOSalesMode)dao).getLocal())
                    .setIdDepartment(((DAOSalesMode)dao).getIdDepartment());
            Department department;
            String idDepartment = ((DAOSalesMode)dao).getIdDepartment();
            if (idDepartment != null && departments != null) {
                department = departments.get(idDepartment);
            } else {
                department = null;
            }
            // A department id with no loaded entry gets a DepartmentImpl holding only that id; a
            // null id leaves the department null.
            if (department == null && idDepartment != null) {
                department = (Department)new DepartmentImpl().setId(idDepartment);
            }
            all.add((SalesMode) sm.setDepartment(department)
                    .setExternalId(((DAOSalesMode)dao).getExternalId())
                    .setClock(((DAOSalesMode)dao).getClock())
                    .setLastUpdate(((DAOSalesMode)dao).getLastUpdate())
                    .setLive(((DAOSalesMode)dao).getLive())
                    .setId(((DAOSalesMode)dao).getId())
            );
        }
        return all;
    }
    /**
     * A null filter is passed to the data source as null; a null selection or sort order likewise
     * stays null.
     */
    public final PagedResult fetchSalesModes(@Nullable FieldSelection fieldSelection, @Nullable SortOrder sortOrder, @Nullable SalesModeFilter filter) throws ServiceException {
        QueryResult result = null;
        SortOrder daoSortOrder = null;
        ModifierFilter daoFilter = null;
        if (filter != null) {
            // Only id, live, clock, clockFrom, clockTo, zeroClock and salesModeType are carried
            // over, into ModifierFilter fields with other names, such as live into active.
            daoFilter = new ModifierFilter();
            daoFilter.ids = filter.getId();
            daoFilter.active = filter.getLive();
            daoFilter.fromPrice = filter.getClock();
            daoFilter.toPrice = filter.getClockFrom();
            daoFilter.fromQuantity = filter.getClockTo();
            daoFilter.toQuantity = filter.getZeroClock();
            daoFilter.names = filter.getSalesModeType();
        }
        FieldSelection daoFieldSelection = null;
        if (fieldSelection != null) {
            FieldSelection selection = new FieldSelection();
            if(FieldSelections.isSelected("salesModeType", fieldSelection)) selection.put("salesModeType", true);
            if(FieldSelections.isSelected("description", fieldSelection)) selection.put("description", true);
            if(FieldSelections.isSelected("local", fieldSelection)) selection.put("local", true);
            if(FieldSelections.isSelected("idDepartment", fieldSelection)) selection.put("idDepartment", true);
            // Selecting department also requests idDepartment, the key loadDepartments uses to
            // look departments up.
            if(FieldSelections.isSelected("department", fieldSelection)) selection.put("idDepartment", true);
            if(FieldSelections.isSelected("externalId", fieldSelection)) selection.put("externalId", true);
            if(FieldSelections.isSelected("clock", fieldSelection)) selection.put("clock", true);
            if(FieldSelections.isSelected("lastUpdate", fieldSelection)) selection.put("lastUpdate", true);
            if(FieldSelections.isSelected("live", fieldSelection)) selection.put("live", true);
            if(FieldSelections.isSelected("id", fieldSelection)) selection.put("id", true);
            daoFieldSelection = selection;
        }
        // Only keys that name sales mode columns are copied with their direction; any other key,
        // including department, is dropped.
        if (sortOrder != null) {
            SortOrder order = new SortOrder();
            for (String it : sortOrder.keySet()) {
                if (it.equals("salesModeType")) {
                    order.put("salesModeType", sortOrder.get("salesModeType"));
                }
                if (it.equals("description")) {
                    order.put("description", sortOrder.get("description"));
                }
                if (it.equals("local")) {
                    order.put("local", sortOrder.get("local"));
                }
                if (it.equals("idDepartment")) {
                    order.put("idDepartment", sortOrder.get("idDepartment"));
                }
                if (it.equals("externalId")) {
                    order.put("externalId", sortOrder.get("externalId"));
                }
                if (it.equals("clock")) {
                    order.put("clock", sortOrder.get("clock"));
                }
                if (it.equals("lastUpdate")) {
                    order.put("lastUpdate", sortOrder.get("lastUpdate"));
                }
                if (it.equals("live")) {
                    order.put("live", sortOrder.get("live"));
                }
                if (it.equals("id")) {
                    order.put("id", sortOrder.get("id"));
                }
            }
            daoSortOrder = order;
        }
        
        
        try {
            result = this.salesModeSource.query(daoFieldSelection, daoSortOrder, daoFilter);
            // The caller's original fieldSelection is passed so loadDepartments can test the
            // department key and take its sub-selection; the total count comes from the query.
            return new PagedResult(result.totalCount, this.loadDepartments(result.records, fieldSelection));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }
    /**
     * Takes a SalesModeReader and keeps it as the SalesModeSource that every query goes through.
     */
    public SalesModeLoader(@NotNull SalesModeReader salesModeSource) {
        this.salesModeSource = salesModeSource;
    }
}
