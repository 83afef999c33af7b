/*
 * One read operation that takes the fields to fetch, a sort order and a filter, and returns a page
 * of results or throws ServiceException.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingFilterImpl;

import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import service.ServiceException;

/**
 * Finds option bindings.
 */
public interface CategoryItemLoader {

    PagedResult query(FieldSelection projection, SortOrder sortBy, OptionBindingFilterImpl filter) throws ServiceException;
}
