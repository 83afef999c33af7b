/*
 * Offers a raw HashMap lookup and a paged, sorted query. The lookup needs the concrete filter
 * class, while the query accepts any SkuFilter.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.SkuFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;

import java.util.HashMap;

import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import service.ServiceException;

/**
 * Finds skus, or looks them up by id.
 */
public interface SkuReader {

    HashMap mapById(FieldSelection fields, SkuFilterImpl filter) throws ServiceException;

    PagedResult query(FieldSelection fields, SortOrder order, SkuFilter filter) throws ServiceException;
}
