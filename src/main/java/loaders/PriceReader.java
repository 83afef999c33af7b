/*
 * A paged read that takes a field selection, a sort order and a filter, and reports failure as
 * ServiceException.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;

import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import service.ServiceException;

/**
 * Finds the prices of items and skus.
 */
public interface PriceReader {

    PagedResult fetchPrices(FieldSelection fieldSelection, SortOrder sortOrder, PriceFilterImpl filter) throws ServiceException;
}
