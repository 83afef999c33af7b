package app.receipt.fetch;

import app.context.ReconciliationCriteria;

import dataaccess.DataAccessException;

import paging.PagedResult;

import query.FieldSelection;
import query.SortOrder;

/**
 * Source of receipt records driven by reconciliation criteria, returning the total together with
 * the rows.
 */
public interface ReceiptFetcher {

    /**
     * Fetches records according to the specified field selection, sort order and criteria.
     *
     * @param operation the field selection to use
     * @param sortOrders the sort order to use
     * @param criteria the criteria to use
     *
     * @throws DataAccessException if the data access fails
     *
     * @return the total count of records together with the fetched records
     */
    PagedResult fetch(FieldSelection operation, SortOrder sortOrders, ReconciliationCriteria criteria) throws DataAccessException;

}
