/*
 * Declares a paged lookup of item images by filter, returned fields and sort order, which can fail
 * with ServiceException.
 */
package item.image.provider;

import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemImageFilterImpl;

import query.FieldSelection;
import query.SortOrder;

import paging.PagedResult;
import service.ServiceException;

public interface ItemImageProvider
{
	public PagedResult fetchItemImages ( FieldSelection selection, SortOrder sortOrder, ItemImageFilterImpl filter )
			throws ServiceException;
}
