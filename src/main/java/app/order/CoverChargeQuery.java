package app.order;

import app.dao.DataAccess;
import app.sqlite.CoverChargeSqliteRetriever;
import loaders.CategoryLookup;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;
import com.torvifen.fenlevia.bl.risto.entity.CoverChargeFilter;
import com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeImpl;
import com.torvifen.fenlevia.dal.risto.entity.DAOCoverCharge;
import query.CoverChargeCriteria;
import paging.PagedResult;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Base query for cover charges. Subclasses must set dataSource to a CoverChargeSqliteRetriever,
 * because fetchCoverCharges casts it to that type. departmentQuery may be null, and then
 * department objects are not loaded.
 */
public abstract class CoverChargeQuery {
    /**
     * Typed as DataAccess, but fetchCoverCharges throws ClassCastException unless this is a
     * CoverChargeSqliteRetriever.
     */
    public DataAccess dataSource;
    public CategoryLookup departmentQuery;
    public CoverChargeFilter filter;
    /**
     * Caps how many department ids go into one lookup. Null means all ids are sent in a single
     * lookup.
     */
    public Integer batchSize;

    /**
     * Converts the supplied {@link DAOCoverCharge} records into
     * {@link CoverCharge} instances and attaches their {@link Department} objects.
     */
    public final ArrayList attachDepartments(Collection daos, FieldSelection fields) throws ServiceException {
        // This stays null unless departments were requested and a lookup ran. The mapping loop
        // below treats null as "no departments found".
        HashMap departmentMap = null;

        // Departments are fetched only when a lookup exists and the caller asked for the
        // "department" field. Otherwise records get id-only placeholder departments.
        if ((departmentQuery != null) &&
                FieldSelections.contains("department", fields)) {
            Integer index;
            Integer size;
            ArrayList keyList = new ArrayList();
            for (DAOCoverCharge dao : (Collection<DAOCoverCharge>) daos) {
                // Null ids are skipped and duplicates removed, so each department id is queried
                // once. The contains check is linear, so deduplication is quadratic in the number
                // of distinct ids.
                if ((dao.getIdDepartment() != null) && !keyList.contains(dao.getIdDepartment())) {
                    keyList.add(dao.getIdDepartment());
                }
            }
            // With no ids, no query runs and departmentMap stays empty but non-null.
            if (keyList.size() > 0) {
                FieldSelection selection = FieldSelections.subSelection("department", fields);
                // One filter object is reused for every batch. Its id array is replaced before
                // each lookup.
                DepartmentFilterImpl filter = new DepartmentFilterImpl();
                index = 0;
                size = batchSize;
                if (size == null)
                    size = null;
                departmentMap = new HashMap();
                do {
                    // A null batch size means one batch covering every key.
                    if (size == null)
                        size = keyList.size();
                    Integer endIndex;
                    ArrayList list = keyList;
                    Integer batchEnd = index + size;
                    // Clamps the last batch to the list end. For example, with 5 keys, index 4 and
                    // size 2, batchEnd is 6, so endIndex becomes 5.
                    if (batchEnd > keyList.size()) {
                        endIndex = keyList.size();
                    } else {
                        endIndex = index + size;
                    }
                    // subList is a view over keyList. It is copied into an array at once, so it
                    // does not outlive this iteration.
                    List<String> batch = (List<String>) list.subList(index, endIndex);
                    filter.id = batch.toArray(new String[batch.size()]);
                    HashMap records = departmentQuery.findDepartmentsById(selection, filter);
                    // Results of all batches accumulate in one map. If a later batch returns a key
                    // again, it overwrites the earlier entry.
                    departmentMap.putAll(records);
                    index = android.support.v4.media.a_2.nextOffset(size, index);
                } while (index < keyList.size());
            }
        }
        // Output order follows the iteration order of daos.
        ArrayList result = new ArrayList(daos.size());
        for (DAOCoverCharge dao : (Collection<DAOCoverCharge>) daos) {

            CoverChargeImpl record = new CoverChargeImpl();
            record.setDescription(dao.getDescription());
            record.setPrice(dao.getPrice());
            record.setIdDepartment(dao.getIdDepartment());
            Department department = null;
            String key = dao.getIdDepartment();
            if ((key != null) && (departmentMap != null)) {
                department = (Department) departmentMap.get(key);
            }
            // An id that was not found, or not fetched at all, still yields a Department carrying
            // only that id. So getDepartment() is null only when the record has no department id.
            if ((department == null) && (key != null)) {
                DepartmentImpl departmentImpl = new DepartmentImpl();
                departmentImpl.setId(key);
                department = departmentImpl;
            }
            record.setDepartment(department);

            record.setLocalizedDescription(dao.getLocalizedDescription());
            record.setClock(dao.getClock());
            record.setLastUpdate(dao.getLastUpdate());
            record.setLive(dao.getLive());
            record.setId(dao.getId());

            result.add(record);
        }
        return result;
    }

    /**
     * Fetches a collection of {@link CoverCharge} records that match the
     * supplied filters and returns them in a {@link PagedResult}.
     */
    public final PagedResult fetchCoverCharges(FieldSelection fields, SortOrder sorting, CoverChargeFilterImpl filter) throws ServiceException {
        // the default filter might be null, but if that's not the case
        // we copy its properties in any null property of the supplied
        // filter

        CoverChargeFilter defaultFilter = this.filter;
        if (defaultFilter != null) {
            if (filter.getId() == null) {
                filter.setId(defaultFilter.getId());
            }
            if (filter.getIdDepartment() == null) {
                filter.setIdDepartment(defaultFilter.getIdDepartment());
            }
            if (filter.getClock() == null) {
                filter.setClock(defaultFilter.getClock());
            }
            if (filter.getClockFrom() == null) {
                filter.setClockFrom(defaultFilter.getClockFrom());
            }
            if (filter.getClockTo() == null) {
                filter.setClockTo(defaultFilter.getClockTo());
            }
            if (filter.getZeroClock() == null) {
                filter.setZeroClock(defaultFilter.getZeroClock());
            }
            if (filter.getLive() == null) {
                filter.setLive(defaultFilter.getLive());
            }

        }

        // create a criteria object to describe the filter
        CoverChargeCriteria where = new CoverChargeCriteria();
        where.ids = filter.getId();
        where.departmentIds = filter.getIdDepartment();
        where.minClock = filter.getClock();
        where.sinceClock = filter.getClockFrom();
        where.maxClock = filter.getClockTo();
        where.clock = filter.getZeroClock();
        where.live = filter.getLive();

        // we translate field selection to the criteria
        // FieldSelection object with the appropriate
        // DAO property names.

        FieldSelection selection = null;
        // A null field selection is passed on as null rather than as an empty selection.
        if (fields != null) {
            selection = new FieldSelection();
            // convert the description property to description
            if (FieldSelections.contains("description", fields)) {
                selection.put("description", Boolean.TRUE);
            }
            // convert the price property to price
            if (FieldSelections.contains("price", fields)) {
                selection.put("price", Boolean.TRUE);
            }
            // convert the idDepartment property to idDepartment
            if (FieldSelections.contains("idDepartment", fields)) {
                selection.put("idDepartment", Boolean.TRUE);
            }
            // convert the department property to idDepartment
            if (FieldSelections.contains("department", fields)) {
                selection.put("idDepartment", Boolean.TRUE);
            }
            // convert the localizedDescription property to localizedDescription
            if (FieldSelections.contains("localizedDescription", fields)) {
                selection.put("localizedDescription", Boolean.TRUE);
            }
            // convert the clock property to clock
            if (FieldSelections.contains("clock", fields)) {
                selection.put("clock", Boolean.TRUE);
            }
            // convert the lastUpdate property to lastUpdate
            if (FieldSelections.contains("lastUpdate", fields)) {
                selection.put("lastUpdate", Boolean.TRUE);
            }
            // convert the live property to live
            if (FieldSelections.contains("live", fields)) {
                selection.put("live", Boolean.TRUE);
            }
            // convert the id property to id
            if (FieldSelections.contains("id", fields)) {
                selection.put("id", Boolean.TRUE);
            }
        }

        // we translate the sort order object in a similar way as
        // we do it for the field selection object

        SortOrder ordering = null;
        // Only known property names are copied into the sort order; unknown keys are dropped.
        // Entries follow the key set's iteration order.
        if (sorting != null) {
            ordering = new SortOrder();
            Iterator<String> iterator = sorting.keySet().iterator();
            String property;
            while (iterator.hasNext()) {
                property = iterator.next();
                // convert the description property to description
                if (property.equals("description")) {
                    ordering.put("description", sorting.get("description"));
                }
                // convert the price property to price
                if (property.equals("price")) {
                    ordering.put("price", sorting.get("price"));
                }
                // convert the idDepartment property to idDepartment
                if (property.equals("idDepartment")) {
                    ordering.put("idDepartment", sorting.get("idDepartment"));
                }
                // convert the localizedDescription property to localizedDescription
                if (property.equals("localizedDescription")) {
                    ordering.put("localizedDescription", sorting.get("localizedDescription"));
                }
                // convert the clock property to clock
                if (property.equals("clock")) {
                    ordering.put("clock", sorting.get("clock"));
                }
                // convert the lastUpdate property to lastUpdate
                if (property.equals("lastUpdate")) {
                    ordering.put("lastUpdate", sorting.get("lastUpdate"));
                }
                // convert the live property to live
                if (property.equals("live")) {
                    ordering.put("live", sorting.get("live"));
                }
                // convert the id property to id
                if (property.equals("id")) {
                    ordering.put("id", sorting.get("id"));
                }
            }
        }

        try {

            // we pass control to the CoverChargeDAO that will perform
            // the actual data access logic and returns DAO objects
            // (CoverCharge), that we should not expose the consumer
            // but translate them in Business Object objects (CoverCharge)
            CoverChargeSqliteRetriever retriever = (CoverChargeSqliteRetriever) dataSource;
            PagedResult paged = retriever.retrieve(selection, ordering, where);

            // we attach the department objects
            ArrayList records = attachDepartments(paged.records, fields);

            // we build the necessary PagedResult objects

            return new PagedResult<>(paged.totalCount, records);
        } catch (DataAccessException e) {
            // Data-layer failures are wrapped so callers only deal with ServiceException.
            throw new ServiceException(e);
        }
    }

    /**
     * Runs an unsorted fetch and indexes the results by id. If two records share an id, the later
     * one wins. A null id is kept under the null key.
     */
    public final HashMap getCoverChargesById(FieldSelection fields, CoverChargeFilterImpl filter) throws ServiceException {
        HashMap resultMap = new HashMap();
        PagedResult result = fetchCoverCharges(fields, null, filter);
        for (CoverCharge record : (Collection<CoverCharge>) result.getRecords()) {
            resultMap.put(record.getId(), record);
        }
        return resultMap;
    }

}
