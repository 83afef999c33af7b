/*
 * One paged query that takes the fields to read, a sort order and a filter, and may throw
 * ServiceException.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.SkuOptionValueFilterImpl;

import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import service.ServiceException;

/**
 * Finds the option values of skus.
 */
public interface SkuOptionValueProvider {

    PagedResult loadSkuOptionValues(FieldSelection fieldSelection, SortOrder sortOrder, SkuOptionValueFilterImpl filter) throws ServiceException;
}
