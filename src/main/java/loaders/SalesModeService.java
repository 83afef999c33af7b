/*
 * Offers a map lookup and a paged, sorted query over sales modes. The map lookup needs the
 * concrete filter class, while the paged query accepts any SalesModeFilter.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.SalesModeFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;

import java.util.HashMap;

import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import service.ServiceException;

/**
 * Finds sales modes, or looks them up by id.
 */
public interface SalesModeService {

    HashMap mapSalesModesById(FieldSelection fieldSelection, SalesModeFilterImpl filter) throws ServiceException;

    PagedResult fetchSalesModes(FieldSelection fieldSelection, SortOrder sortOrder, SalesModeFilter filter) throws ServiceException;
}
