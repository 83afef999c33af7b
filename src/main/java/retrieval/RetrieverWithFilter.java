/*
 * Declares one operation that reads records matching a DeviceMapCriteria, projected by a field
 * selection and optionally sorted, returning a PagedResult or throwing DataAccessException.
 */
package retrieval;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dataaccess.DataAccessException;
import criteria.DeviceMapCriteria;
import query.FieldSelection;
import query.SortOrder;
import paging.PagedResult;

public interface RetrieverWithFilter {
    @NonNull
    PagedResult retrieve(@NonNull FieldSelection fieldSelection, @Nullable SortOrder sortOrder, @NonNull DeviceMapCriteria criteria) throws DataAccessException;
}
