/*
 * Loads pages of departments in the same way: fetchPage fills null criteria from defaultFilter,
 * copies them into a DepartmentFilter2, keeps only known field and sort names, runs dao.find, and
 * hands the records to the subclass's buildDepartments. findDepartmentsById calls fetchPage with
 * no sort and indexes the built departments by id. A DataAccessException from the DAO reaches
 * callers as a ServiceException.
 */
package app.catalog;

import app.dal.filter.DepartmentFilter2;
import loaders.CategoryLookup;
import loaders.ProductLoader;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.DepartmentFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import dao.DepartmentDao;
import paging.PagedResult;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class DepartmentLoader implements CategoryLookup {

    public DepartmentDao dao;
    public ProductLoader productLoader;
    public DepartmentFilter defaultFilter;
    public Integer pageSize;

    @Override
    public final HashMap findDepartmentsById(FieldSelection fields, DepartmentFilterImpl filter) throws ServiceException {
        HashMap byId = new HashMap<>();
        Collection<Department> objects = this.fetchPage(fields, null, filter).getRecords();
        for (Department o : objects) {
            byId.put(o.getId(), o);
        }
        return byId;
    }

    /**
     * The page total comes straight from the DAO's totalCount, while the records are whatever
     * buildDepartments returns for the caller's original fields.
     */
    public final PagedResult<Department> fetchPage(FieldSelection fields, SortOrder sort, DepartmentFilter filter) throws ServiceException {
        // Criteria left unset fall back to the default filter
        if (this.defaultFilter != null) {
            // Each criterion is taken from the default only when the caller left it null, and the
            // caller's filter object keeps the filled-in values after the call.
            if (filter.getId() == null) filter.setId(defaultFilter.getId());
            if (filter.getIdCategory() == null) filter.setIdCategory(defaultFilter.getIdCategory());
            if (filter.getDescription() == null) filter.setDescription(defaultFilter.getDescription());
            if (filter.getStarred() == null) filter.setStarred(defaultFilter.getStarred());
            if (filter.getLive() == null) filter.setLive(defaultFilter.getLive());
            if (filter.getClock() == null) filter.setClock(defaultFilter.getClock());
            if (filter.getClockFrom() == null) filter.setClockFrom(defaultFilter.getClockFrom());
            if (filter.getClockTo() == null) filter.setClockTo(defaultFilter.getClockTo());
            if (filter.getZeroClock() == null) filter.setZeroClock(defaultFilter.getZeroClock());
            if (filter.getIdTax() == null) filter.setIdTax(defaultFilter.getIdTax());
            if (filter.getExternalId() == null) filter.setExternalId(defaultFilter.getExternalId());
            if (filter.getLocal() == null) filter.setLocal(defaultFilter.getLocal());
        }
        // The DAO filter is built on every call, so filter must not be null here; a filter with
        // every criterion null still produces an object whose fields are all null.
        DepartmentFilter2 filter_ = new DepartmentFilter2();
        // Names change on the way to the DAO: getId goes to ids, getIdTax to taxIds and
        // getExternalId to externalIds, while the remaining criteria keep their names.
        filter_.ids = filter.getId();
        filter_.description = filter.getDescription();
        filter_.starred = filter.getStarred();
        filter_.live = filter.getLive();
        filter_.clock = filter.getClock();
        filter_.clockFrom = filter.getClockFrom();
        filter_.clockTo = filter.getClockTo();
        filter_.zeroClock = filter.getZeroClock();
        filter_.taxIds = filter.getIdTax();
        filter_.externalIds = filter.getExternalId();
        filter_.local = filter.getLocal();

        FieldSelection fields_ = null;
        if (fields != null) {
            fields_ = new FieldSelection();
            // Names outside this list are dropped, and a null selection is passed on as null.
            if (FieldSelections.isSelected("idTax", fields)) fields_.put("idTax", true);
            if (FieldSelections.isSelected("description", fields)) fields_.put("description", true);
            if (FieldSelections.isSelected("descriptionLabel", fields)) fields_.put("descriptionLabel", true);
            if (FieldSelections.isSelected("descriptionReceipt", fields)) fields_.put("descriptionReceipt", true);
            if (FieldSelections.isSelected("color", fields)) fields_.put("color", true);
            if (FieldSelections.isSelected("starred", fields)) fields_.put("starred", true);
            if (FieldSelections.isSelected("local", fields)) fields_.put("local", true);
            // Selecting the tax relation asks the DAO for the idTax column, so the records handed
            // to buildDepartments carry the tax key even when idTax itself was not selected.
            if (FieldSelections.isSelected("tax", fields)) fields_.put("idTax", true);
            if (FieldSelections.isSelected("externalId", fields)) fields_.put("externalId", true);
            if (FieldSelections.isSelected("amountLimit", fields)) fields_.put("amountLimit", true);
            if (FieldSelections.isSelected("position", fields)) fields_.put("position", true);
            if (FieldSelections.isSelected("salesType", fields)) fields_.put("salesType", true);
            if (FieldSelections.isSelected("localizedDescription", fields)) fields_.put("localizedDescription", true);
            if (FieldSelections.isSelected("localizedDescriptionLabel", fields)) fields_.put("localizedDescriptionLabel", true);
            if (FieldSelections.isSelected("clock", fields)) fields_.put("clock", true);
            if (FieldSelections.isSelected("lastUpdate", fields)) fields_.put("lastUpdate", true);
            if (FieldSelections.isSelected("live", fields)) fields_.put("live", true);
            if (FieldSelections.isSelected("id", fields)) fields_.put("id", true);
        }

        SortOrder sort_ = null;
        if (sort != null) {
            sort_ = new SortOrder();
            // Only the listed keys survive, in the caller's key order with their direction values;
            // tax is not accepted here, so sorting by tax needs the idTax key.
            for (String key : sort.keySet()) {
                if (key.equals("idTax")) sort_.put("idTax", sort.get("idTax"));
                if (key.equals("description")) sort_.put("description", sort.get("description"));
                if (key.equals("descriptionLabel")) sort_.put("descriptionLabel", sort.get("descriptionLabel"));
                if (key.equals("descriptionReceipt")) sort_.put("descriptionReceipt", sort.get("descriptionReceipt"));
                if (key.equals("color")) sort_.put("color", sort.get("color"));
                if (key.equals("starred")) sort_.put("starred", sort.get("starred"));
                if (key.equals("local")) sort_.put("local", sort.get("local"));
                if (key.equals("externalId")) sort_.put("externalId", sort.get("externalId"));
                if (key.equals("amountLimit")) sort_.put("amountLimit", sort.get("amountLimit"));
                if (key.equals("position")) sort_.put("position", sort.get("position"));
                if (key.equals("salesType")) sort_.put("salesType", sort.get("salesType"));
                if (key.equals("localizedDescription")) sort_.put("localizedDescription", sort.get("localizedDescription"));
                if (key.equals("localizedDescriptionLabel")) sort_.put("localizedDescriptionLabel", sort.get("localizedDescriptionLabel"));
                if (key.equals("clock")) sort_.put("clock", sort.get("clock"));
                if (key.equals("lastUpdate")) sort_.put("lastUpdate", sort.get("lastUpdate"));
                if (key.equals("live")) sort_.put("live", sort.get("live"));
                if (key.equals("id")) sort_.put("id", sort.get("id"));
            }
        }

        try {
            // A DataAccessException is rethrown as ServiceException, while exceptions from
            // buildDepartments pass through as they are.
            QueryResult pagedResult_ = dao.find(fields_, sort_, filter_);
            return new PagedResult<>(pagedResult_.totalCount, this.buildDepartments(pagedResult_.records, fields));
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }

    /**
     * Builds Department objects from raw records; fields is the untranslated caller selection.
     */
    public abstract ArrayList<Department> buildDepartments(Collection records, FieldSelection fields) throws ServiceException;

}
