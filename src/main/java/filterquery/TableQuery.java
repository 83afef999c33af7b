/*
 * Looks up tables matching a TableFilterImpl in two forms: a sorted search returning a
 * PagedResult, and an unsorted fetch of the selected fields into a HashMap.
 */
package filterquery;

import com.torvifen.fenlevia.bl.risto.entity.impl.TableFilterImpl;

import paging.PagedResult;

import service.ServiceException;

import query.FieldSelection;
import query.SortOrder;

import java.util.HashMap;

public interface TableQuery {
    PagedResult searchTables(final FieldSelection aFieldSelection, final SortOrder aSortOrder, final TableFilterImpl aTableFilter) throws ServiceException;
    HashMap fetchTables(final FieldSelection aFieldSelection, final TableFilterImpl aTableFilter) throws ServiceException;
}
