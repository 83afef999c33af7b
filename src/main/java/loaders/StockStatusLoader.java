/*
 * One lookup that takes the fields to read and a filter and returns an untyped HashMap.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusFilterImpl;

import java.util.HashMap;

import query.FieldSelection;
import service.ServiceException;

/**
 * Looks up stock statuses by id.
 */
public interface StockStatusLoader {

    HashMap getStockStatusesById(FieldSelection fields, StockStatusFilterImpl filter) throws ServiceException;
}
