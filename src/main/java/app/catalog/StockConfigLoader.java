/*
 * Loads stock configurations and attaches their stock status. fetchStockConfigs copies the request
 * filter onto a StockConfigFilter, keeps only known field and sort names, queries the DAO, and
 * passes the records to attachStockStatus. When stockStatusLoader is set and the stockStatus field
 * is selected, that method collects distinct record ids, fetches the matching stock statuses in
 * batches, and builds one StockConfig per record, falling back to a status that holds only the id.
 * dao and batchSize are fixed at construction; stockStatusLoader is assigned afterwards and may
 * stay null.
 */
package app.catalog;

import app.dao2.StockConfigSqliteDao;
import filter.StockConfigFilter;
import loaders.StockConfigSource;
import loaders.StockStatusLoader;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.items.entity.impl.StockConfigFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockConfigImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOStockConfig;
import dao.StockConfigDao;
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
import java.util.List;

public final class StockConfigLoader implements StockConfigSource {
    public StockStatusLoader stockStatusLoader;

    public final StockConfigDao dao;
    public final Integer batchSize;

    /**
     * batchSize may be null, in which case attachStockStatus fetches all ids in a single call.
     */
    public StockConfigLoader(StockConfigSqliteDao dao, Integer batchSize) {
        this.dao = dao;
        this.batchSize = batchSize;
    }

    @Override
    public final PagedResult<StockConfig> fetchStockConfigs(FieldSelection fields, SortOrder sort, StockConfigFilterImpl filter) throws ServiceException {
        StockConfigFilter filter_ = new StockConfigFilter();
        // filter must not be null; its clock bounds become clockEquals, clockGreaterThan,
        // clockLessThan and clockAfter, in that pairing.
        filter_.ids = filter.ids;
        filter_.idSkus = filter.idStockStatuses;
        filter_.live = filter.live;
        filter_.clockEquals = filter.clock;
        filter_.clockGreaterThan = filter.clockFrom;
        filter_.clockLessThan = filter.clockTo;
        filter_.clockAfter = filter.zeroClock;

        FieldSelection fields_ = null;
        if (fields != null) {
            fields_ = new FieldSelection();
            if (FieldSelections.isSelected("idSku", fields)) fields_.put("idSku", true);
            // Selecting stockStatus requests the id column, the key attachStockStatus uses to look
            // the statuses up.
            if (FieldSelections.isSelected("stockStatus", fields)) fields_.put("id", true);
            if (FieldSelections.isSelected("warningLevel", fields)) fields_.put("warningLevel", true);
            if (FieldSelections.isSelected("clock", fields)) fields_.put("clock", true);
            if (FieldSelections.isSelected("lastUpdate", fields)) fields_.put("lastUpdate", true);
            if (FieldSelections.isSelected("live", fields)) fields_.put("live", true);
            if (FieldSelections.isSelected("id", fields)) fields_.put("id", true);
        }

        SortOrder sort_ = null;
        if (sort != null) {
            sort_ = new SortOrder();
            for (String key : sort.keySet()) {
                if (key.equals("idSku")) sort_.put("idSku", sort.get("idSku"));
                if (key.equals("warningLevel")) sort_.put("warningLevel", sort.get("warningLevel"));
                if (key.equals("clock")) sort_.put("clock", sort.get("clock"));
                if (key.equals("lastUpdate")) sort_.put("lastUpdate", sort.get("lastUpdate"));
                if (key.equals("live")) sort_.put("live", sort.get("live"));
                if (key.equals("id")) sort_.put("id", sort.get("id"));
            }
        }

        try {
            QueryResult pagedResult = dao.find(fields_, sort_, filter_);
            return new PagedResult<>(pagedResult.totalCount, this.attachStockStatus(pagedResult.records, fields));
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }

    /**
     * The result has the same size and order as dS, one StockConfig per record.
     */
    public final ArrayList<StockConfig> attachStockStatus(Collection<DAOStockConfig> dS, FieldSelection fields) throws ServiceException {
        HashMap<String, StockStatus> stockStatusByID = null;
        // Without a loader, or without stockStatus selected, no lookup happens and the map stays
        // null.
        if (this.stockStatusLoader != null && FieldSelections.isSelected("stockStatus", fields)) {
            final ArrayList<String> stockStatusIDs = new ArrayList<>();
            for (DAOStockConfig dS_ : dS) {
                // Ids are deduplicated in first-seen order, so a repeated id is fetched once, and
                // null ids are skipped.
                if (dS_.getId() != null && !stockStatusIDs.contains(dS_.getId())) {
                    stockStatusIDs.add(dS_.getId());
                }
            }
            // When no record has an id, the loader is never called and the map stays null.
            if (stockStatusIDs.size() > 0) {
                FieldSelection fieldsStockStatus = FieldSelections.subSelection("stockStatus", fields);
                StockStatusFilterImpl filterStockStatus = new StockStatusFilterImpl();
                Integer batchSize = this.batchSize;
                Integer offsetBatch = 0;
                stockStatusByID = new HashMap<>();
                // Load the stock statuses in batches; without a batch size all at once
                do {
                    // A null batch size becomes the full id count, so the loop runs once.
                    if (batchSize == null) batchSize = stockStatusIDs.size();
                    // The end index is clamped to the list size: with 5 ids, batch size 2 and
                    // offset 4, the batch is the range from 4 to 5.
                    List<String> batch = stockStatusIDs.subList(offsetBatch, offsetBatch + batchSize > stockStatusIDs.size() ? stockStatusIDs.size() : offsetBatch + batchSize);
                    filterStockStatus.ids = batch.toArray(new String[batch.size()]);
                    // Results of all batches are merged into one map; on an equal key a later
                    // batch replaces an earlier one.
                    stockStatusByID.putAll(this.stockStatusLoader.getStockStatusesById(fieldsStockStatus, filterStockStatus));
                    // The loop goes on while the offset returned by nextOffset stays below the id
                    // count.
                    offsetBatch = android.support.v4.media.a_2.nextOffset(batchSize, offsetBatch);
                } while (offsetBatch < stockStatusIDs.size());
            }
        }
        ArrayList<StockConfig> stockConfigs = new ArrayList<>(dS.size());
        StockConfig stockConfig;
        StockStatus stockStatus;
        for (DAOStockConfig dS_ : dS) {
            stockConfig = new StockConfigImpl().setIdSku(dS_.getIdSku());
            stockStatus = null;
            // A status found in the map is used. If the id was not loaded, because no lookup ran
            // or the loader returned nothing for it, a StockStatusImpl with only the id is used
            // instead; a null id leaves the status null.
            if (dS_.getId() != null && stockStatusByID != null) {
                stockStatus = stockStatusByID.get(dS_.getId());
            }
            if (stockStatus == null && dS_.getId() != null) {
                stockStatus = (StockStatus) new StockStatusImpl().setId(dS_.getId());
            }
            // The remaining columns are copied straight from the record, and the config's id is
            // set to the same value used as the status key.
            stockConfigs.add((StockConfig) stockConfig.setStockStatus(stockStatus)
                    .setWarningLevel(dS_.getWarningLevel())
                    .setClock(dS_.getClock())
                    .setLastUpdate(dS_.getLastUpdate())
                    .setLive(dS_.getLive())
                    .setId(dS_.getId())
            );
        }
        return stockConfigs;
    }

}
