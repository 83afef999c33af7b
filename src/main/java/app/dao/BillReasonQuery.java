/*
 * Contract for a paged read filtered by a SharedBillReasonDto rather than a dedicated filter
 * class, shaped by a field selection and a sort order.
 */
package app.dao;

import app.dto.SharedBillReasonDto;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Shared bill reasons as stored; implemented by app.sqlite.BillReasonReader.
 */
public interface BillReasonQuery {
    PagedResult query(FieldSelection fields, SortOrder order, SharedBillReasonDto filter) throws DataAccessException;
}
