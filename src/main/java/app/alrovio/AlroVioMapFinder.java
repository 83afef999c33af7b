/*
 * Declares one lookup that returns a paged result for a field selection, a sort order and a
 * filter, and fails with ServiceException.
 */
package app.alrovio;

import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapFilterImpl;

import paging.PagedResult;
import service.ServiceException;
import query.FieldSelection;
import query.SortOrder;

public interface AlroVioMapFinder {
    PagedResult find(FieldSelection fieldSelection, SortOrder sortOrder, AlroVioMapFilterImpl alroVioMapFilterImpl) throws ServiceException;
}
