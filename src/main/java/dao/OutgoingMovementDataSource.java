/*
 * Declares search, which takes selections, order and an AmountFilter and returns a PagedResult
 * typed to DAOOutgoingMovementImpl, unlike the raw results elsewhere.
 */
package dao;

import app.db.filter.AmountFilter;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOOutgoingMovementImpl;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by OutgoingMovementReader.java
 */
public interface OutgoingMovementDataSource {
    PagedResult<DAOOutgoingMovementImpl> search(FieldSelection selections, SortOrder order, AmountFilter filter) throws DataAccessException;
}
