/*
 * Serves paged searches for customer display features. search turns the caller's filter, field
 * selection and sort order into the reader's query types and runs one query. toFeatures then turns
 * each returned row into a business entity. The dao field is typed by the query interface but is
 * filled from the SQLite reader given to the constructor. Only the six known field names pass into
 * the selection and the sort, and data access failures come back wrapped in ServiceException.
 */
package app.customerdisplay.loader;

import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeature;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeatureFilter;
import com.torvifen.fenlevia.bl.customerdisplay.entity.enumeration.FeatureType;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFeatureImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplayFeature;

import app.customerdisplay.dao.CustomerDisplayFeatureQuery;
import app.customerdisplay.search.CustomerDisplayFeatureSearch;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;
import app.receipt.model.ReceiptRangeFilter;
import app.sqlite.dao.SqliteCustomerDisplayFeatureReader;

import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CustomerDisplayFeatureLoader implements CustomerDisplayFeatureSearch {
    public final CustomerDisplayFeatureQuery dao;

    public CustomerDisplayFeatureLoader(SqliteCustomerDisplayFeatureReader dao) {
        this.dao = dao;
    }

    /**
     * Builds a list the same size as the input, in iteration order, with one new feature entity
     * per row. The cast to DAOCustomerDisplayFeature throws ClassCastException on any other
     * element type.
     */
    public static ArrayList toFeatures(Collection features) {
        ArrayList result = new ArrayList(features.size());
        DAOCustomerDisplayFeature src;
        // The body assigns src from the iterator and the update clause then builds and appends the
        // entity, so each element is converted right after it is read. A null stored feature stays
        // null; any other name must match a FeatureType constant or valueOf throws
        // IllegalArgumentException.
        for (Iterator itr = features.iterator(); itr.hasNext();
             result.add((CustomerDisplayFeature) new CustomerDisplayFeatureImpl().setIdCustomerDisplay(src.getIdCustomerDisplay()).setFeature(src.getFeature() == null ? null : FeatureType.valueOf(src.getFeature())).setClock(src.getClock()).setLastUpdate(src.getLastUpdate()).setLive(src.getLive()).setId(src.getId()))) {
            src = (DAOCustomerDisplayFeature) itr.next();
        }

        return result;
    }

    @Override
    public final PagedResult search(Integer start, Integer length, FieldSelection fields, SortOrder sort, CustomerDisplayFeatureFilter filter) throws ServiceException {
        // The filter must not be null, since its getters are called without a check. Its values
        // are copied onto the receipt range fields as written: the clock value goes to fromNumber
        // and the zero clock value goes to toZNumber.
        ReceiptRangeFilter query = new ReceiptRangeFilter();
        query.ids = filter.getId();
        query.billIds = filter.getIdCustomerDisplay();
        query.fromNumber = filter.getClock();
        query.toNumber = filter.getClockFrom();
        query.fromZNumber = filter.getClockTo();
        query.toZNumber = filter.getZeroClock();
        // A null fields argument leaves select null, and it is passed on as null. Otherwise select
        // is a new map holding only those of the six names that the caller selected, so unknown
        // names are dropped.
        FieldSelection select = null;
        if (fields != null) {
            select = new FieldSelection();
            if (FieldSelections.isSelected("idCustomerDisplay", fields)) {
                select.put("idCustomerDisplay", true);
            }

            if (FieldSelections.isSelected("feature", fields)) {
                select.put("feature", true);
            }

            if (FieldSelections.isSelected("clock", fields)) {
                select.put("clock", true);
            }

            if (FieldSelections.isSelected("lastUpdate", fields)) {
                select.put("lastUpdate", true);
            }

            if (FieldSelections.isSelected("live", fields)) {
                select.put("live", true);
            }

            if (FieldSelections.isSelected("id", fields)) {
                select.put("id", true);
            }
        }

        // Sort keys are copied with their direction in the caller's key-set iteration order. Keys
        // outside the six names are skipped, and a null sort stays null.
        SortOrder order = null;
        if (sort != null) {
            order = new SortOrder();
            Iterator itr = sort.keySet().iterator();

            while (itr.hasNext()) {
                String itrKey = (String) itr.next();
                if (itrKey.equals("idCustomerDisplay")) {
                    order.put("idCustomerDisplay", sort.get("idCustomerDisplay"));
                }

                if (itrKey.equals("feature")) {
                    order.put("feature", sort.get("feature"));
                }

                if (itrKey.equals("clock")) {
                    order.put("clock", sort.get("clock"));
                }

                if (itrKey.equals("lastUpdate")) {
                    order.put("lastUpdate", sort.get("lastUpdate"));
                }

                if (itrKey.equals("live")) {
                    order.put("live", sort.get("live"));
                }

                if (itrKey.equals("id")) {
                    order.put("id", sort.get("id"));
                }
            }
        }

        try {
            // start and length reach the reader unchanged, and the reader's total count is kept
            // alongside the converted records.
            QueryResult result = this.dao.query(start, length, select, order, query);
            return new PagedResult(result.totalCount, toFeatures(result.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }
}
