/*
 * A single paged query that takes selected fields, a sort order and a filter, and returns a
 * PagedResult.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.StockConfigFilterImpl;

import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import service.ServiceException;

/**
 * Finds stock configurations.
 */
public interface StockConfigSource {

    PagedResult fetchStockConfigs(FieldSelection fields, SortOrder sort, StockConfigFilterImpl filter) throws ServiceException;
}
