/*
 * Base loader for options. query merges the caller's filter with a default filter, then turns that
 * filter, the requested fields and the sort order into their DAO forms. It runs the repository
 * query and hands the raw records to the subclass's toOptions. mapById runs the same query without
 * ordering and indexes the resulting options by id. dao must be set before a query, while filter
 * may stay null.
 */
package app.catalog;

import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;

import repository.OptionRepository;
import dataaccess.DataAccessException;
import app.dal.filter.DepartmentFilter3;
import service.ServiceException;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import loaders.OptionReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public abstract class OptionLoader implements OptionReader {

    public OptionRepository dao;
    /**
     * Default filter whose values fill in whatever the caller's filter leaves null; when it is
     * null, no merge happens.
     */
    public OptionFilter filter;
    public Integer limit;
    
    /**
     * Builds an id-to-option map from a query with no sort order. When two records share an id,
     * the later one in iteration order replaces the earlier.
     */
    @Override
    public final HashMap mapById(FieldSelection fields, OptionFilterImpl filter)
            throws ServiceException {
        final HashMap map = new HashMap();
        final Collection options = this.query(fields, null, filter).getRecords();
        final Iterator iter = options.iterator();
        while (iter.hasNext()) {
            final Option option = (Option)iter.next();
            map.put(option.getId(), option);
        }
        return map;
    }

    /**
     * Subclasses turn raw DAO records into option objects; fields is the caller's original
     * selection, not the translated one.
     */
    public abstract ArrayList toOptions(Collection daoOptions, FieldSelection fields) throws ServiceException;

    public final PagedResult query(FieldSelection fields, SortOrder order, OptionFilterImpl filter)
            throws ServiceException {
        DepartmentFilter3 criteria;
        OptionFilter defaultFilter;

        /* completa i campi non impostati con il filtro di default */
        defaultFilter = this.filter;
        // Null fields of the caller's filter are filled in place, so the passed object keeps the
        // defaults after the call. Example: the caller's live is null and the default's live is
        // true, so filter.live becomes true and reaches the DAO as criteria.active. filter must
        // not be null, since its fields are read below in any case.
        if (defaultFilter != null) {
            if (filter.ids == null) {
                filter.ids = defaultFilter.getId();
            }
            if (filter.live == null) {
                filter.live = defaultFilter.getLive();
            }
            if (filter.isDefault == null) {
                filter.isDefault = defaultFilter.getIsDefault();
            }
            if (filter.local == null) {
                filter.local = defaultFilter.getLocal();
            }
            if (filter.clock == null) {
                filter.clock = defaultFilter.getClock();
            }
            if (filter.externalIds == null) {
                filter.externalIds = defaultFilter.getExternalId();
            }
        }
        // Field names change on the way to the DAO filter: live becomes active, isDefault visible,
        // local enabled, clock sortOrder and externalIds names.
        criteria = new DepartmentFilter3();
        criteria.ids = filter.ids;
        criteria.active = filter.live;
        criteria.visible = filter.isDefault;
        criteria.enabled = filter.local;
        criteria.sortOrder = filter.clock;
        criteria.names = filter.externalIds;

        FieldSelection daoFields = null;

        // A null selection stays null for the DAO. Otherwise only the eight names checked below
        // are copied, so a selection of description and foo yields just description.
        if (fields != null) {
            daoFields = new FieldSelection();
            if (FieldSelections.contains("description", fields)) {
                daoFields.put("description", true);
            }
            if (FieldSelections.contains("local", fields)) {
                daoFields.put("local", true);
            }
            if (FieldSelections.contains("externalId", fields)) {
                daoFields.put("externalId", true);
            }
            if (FieldSelections.contains("localizedDescription", fields)) {
                daoFields.put("localizedDescription", true);
            }
            if (FieldSelections.contains("clock", fields)) {
                daoFields.put("clock", true);
            }
            if (FieldSelections.contains("lastUpdate", fields)) {
                daoFields.put("lastUpdate", true);
            }
            if (FieldSelections.contains("live", fields)) {
                daoFields.put("live", true);
            }
            if (FieldSelections.contains("id", fields)) {
                daoFields.put("id", true);
            }
        }
        SortOrder daoOrder = null;
        // Only known keys pass through with their direction, and keys such as foo are dropped. An
        // order holding only unknown keys becomes an empty, non-null SortOrder.
        if (order != null) {
            daoOrder = new SortOrder();
            final Iterator it = order.keySet().iterator();
            while (it.hasNext()) {
                final String key = (String)it.next();
                if (key.equals("description")) {
                    daoOrder.put("description", order.get("description"));
                }
                if (key.equals("local")) {
                    daoOrder.put("local", order.get("local"));
                }
                if (key.equals("externalId")) {
                    daoOrder.put("externalId", order.get("externalId"));
                }
                if (key.equals("localizedDescription")) {
                    daoOrder.put("localizedDescription", order.get("localizedDescription"));
                }
                if (key.equals("clock")) {
                    daoOrder.put("clock", order.get("clock"));
                }
                if (key.equals("lastUpdate")) {
                    daoOrder.put("lastUpdate", order.get("lastUpdate"));
                }
                if (key.equals("live")) {
                    daoOrder.put("live", order.get("live"));
                }
                if (key.equals("id")) {
                    daoOrder.put("id", order.get("id"));
                }
            }
        }
        try {
            final PagedResult result = this.dao.query(daoFields, daoOrder, criteria);
            // The total count comes straight from the DAO result, while the records are converted
            // by toOptions.
            return new PagedResult<>(result.totalCount, toOptions(result.records, fields));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }
}
