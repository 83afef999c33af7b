/*
 * Declares retrieveSorted, which reads records matching a DeviceCriteria with a field selection
 * and an optional sort order, returning a PagedResult or throwing DataAccessException.
 */
package retrieval;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dataaccess.DataAccessException;
import criteria.DeviceCriteria;
import query.FieldSelection;
import query.SortOrder;
import paging.PagedResult;

public interface RetrieverWithSort {
    @NonNull
    PagedResult retrieveSorted(@NonNull FieldSelection fieldSelection, @Nullable SortOrder sortOrder, @NonNull DeviceCriteria criteria) throws DataAccessException;
}
