/*
 * Reads stock status records through a retriever and returns them as StockStatusImpl entities,
 * either as a paged list or indexed by id. fetchStockStatuses copies the caller's filter into a
 * data-layer filter, forwards the selected field names and accepted sort keys, queries the
 * retriever, and converts each record with toStockStatuses. getStockStatusesById reuses
 * fetchStockStatuses without ordering.
 */
package app.catalog;

import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOStockStatus;

import app.dao2.StockStatusRetriever;
import app.dal.filter.StockStatusFilter2;
import dataaccess.DataAccessException;
import retrieval.Retriever;
import service.ServiceException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;
import loaders.StockStatusLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/** Loads stock statuses from the data layer and maps them to business entities. */
public final class StockStatusRepository implements StockStatusLoader {

    /**
     * Set once by the constructor and shared by every query. It is typed as the general Retriever,
     * although the constructor accepts only a StockStatusRetriever.
     */
    public final Retriever dataSource;

    public StockStatusRepository(StockStatusRetriever dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Builds the id map from an unordered fetch. A later record with the same id replaces an
     * earlier one, and an empty result gives an empty map.
     */
    @Override
    public final HashMap getStockStatusesById(final FieldSelection fields,
            final StockStatusFilterImpl filter) throws ServiceException {
        final HashMap byId = new HashMap();
        final Collection statuses = this.fetchStockStatuses(fields, null, filter).getRecords();
        for (final Iterator iterator = statuses.iterator(); iterator.hasNext();) {
            final StockStatus status = (StockStatus) iterator.next();
            byId.put(status.getId(), status);
        }
        return byId;
    }

    /**
     * Unlike fields and order, filter is read without a null check, so a null filter fails at the
     * first copy. Its eight criteria are copied field for field, with no defaults applied.
     */
    public final PagedResult fetchStockStatuses(final FieldSelection fields, final SortOrder order,
            final StockStatusFilterImpl filter) throws ServiceException {
        final StockStatusFilter2 daoFilter = new StockStatusFilter2();
        daoFilter.ids = filter.ids;
        daoFilter.externalIds = filter.externalIds;
        daoFilter.live = filter.live;
        daoFilter.clock = filter.clock;
        daoFilter.clockFrom = filter.clockFrom;
        daoFilter.clockTo = filter.clockTo;
        daoFilter.zeroClock = filter.zeroClock;
        daoFilter.date = filter.date;
        // Only the eleven stock fields below are forwarded, and only when selected. A null fields
        // argument sends a null selection, and any other names are dropped.
        final FieldSelection selection = (fields != null) ? new FieldSelection() : null;
        if (fields != null) {
            if (FieldSelections.isSelected("stockLevel", fields)) {
                selection.put("stockLevel", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("stockLevelDelta", fields)) {
                selection.put("stockLevelDelta", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("incomingQuantity", fields)) {
                selection.put("incomingQuantity", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("incomingQuantityDelta", fields)) {
                selection.put("incomingQuantityDelta", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("outgoingQuantity", fields)) {
                selection.put("outgoingQuantity", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("outgoingQuantityDelta", fields)) {
                selection.put("outgoingQuantityDelta", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("ristoOutcomingQuantity", fields)) {
                selection.put("ristoOutcomingQuantity", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("clock", fields)) {
                selection.put("clock", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("lastUpdate", fields)) {
                selection.put("lastUpdate", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("live", fields)) {
                selection.put("live", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("id", fields)) {
                selection.put("id", Boolean.TRUE);
            }
        }
        // Sort keys outside the same eleven names are dropped; each accepted key keeps the
        // direction value the caller gave.
        final SortOrder sortOrder = (order != null) ? new SortOrder() : null;
        if (order != null) {
            for (final Iterator iterator = order.keySet().iterator(); iterator.hasNext();) {
                final String key = (String) iterator.next();
                if (key.equals("stockLevel")) {
                    sortOrder.put("stockLevel", order.get("stockLevel"));
                }
                if (key.equals("stockLevelDelta")) {
                    sortOrder.put("stockLevelDelta", order.get("stockLevelDelta"));
                }
                if (key.equals("incomingQuantity")) {
                    sortOrder.put("incomingQuantity", order.get("incomingQuantity"));
                }
                if (key.equals("incomingQuantityDelta")) {
                    sortOrder.put("incomingQuantityDelta", order.get("incomingQuantityDelta"));
                }
                if (key.equals("outgoingQuantity")) {
                    sortOrder.put("outgoingQuantity", order.get("outgoingQuantity"));
                }
                if (key.equals("outgoingQuantityDelta")) {
                    sortOrder.put("outgoingQuantityDelta", order.get("outgoingQuantityDelta"));
                }
                if (key.equals("ristoOutcomingQuantity")) {
                    sortOrder.put("ristoOutcomingQuantity", order.get("ristoOutcomingQuantity"));
                }
                if (key.equals("clock")) {
                    sortOrder.put("clock", order.get("clock"));
                }
                if (key.equals("lastUpdate")) {
                    sortOrder.put("lastUpdate", order.get("lastUpdate"));
                }
                if (key.equals("live")) {
                    sortOrder.put("live", order.get("live"));
                }
                if (key.equals("id")) {
                    sortOrder.put("id", order.get("id"));
                }
            }
        }
        // Data-layer failures are rethrown as ServiceException. The total count is passed through
        // unchanged while the records are converted.
        try {
            final PagedResult records = this.dataSource.retrieve(selection, sortOrder, daoFilter);
            return new PagedResult<>(records.totalCount,
                    toStockStatuses(records.records));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Each record must be a DAOStockStatus, or the cast throws ClassCastException. All eleven
     * values are copied regardless of the field selection, so unselected values are whatever the
     * record holds. The output keeps input order and is sized up front to the record count; a null
     * collection fails at size().
     */
    public static ArrayList toStockStatuses(final Collection records) {
        final ArrayList out = new ArrayList(records.size());
        for (final Iterator iterator = records.iterator(); iterator.hasNext();) {
            final DAOStockStatus rec = (DAOStockStatus) iterator.next();
            out.add(new StockStatusImpl()
                    .setStockLevel(rec.getStockLevel())
                    .setStockLevelDelta(rec.getStockLevelDelta())
                    .setIncomingQuantity(rec.getIncomingQuantity())
                    .setIncomingQuantityDelta(rec.getIncomingQuantityDelta())
                    .setOutgoingQuantity(rec.getOutgoingQuantity())
                    .setOutgoingQuantityDelta(rec.getOutgoingQuantityDelta())
                    .setRistoOutcomingQuantity(rec.getRistoOutcomingQuantity())
                    .setClock(rec.getClock())
                    .setLastUpdate(rec.getLastUpdate())
                    .setLive(rec.getLive())
                    .setId(rec.getId()));
        }
        return out;
    }
}
