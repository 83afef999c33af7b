/*
 * Fetches orders matching an OrderFilterImpl, limited to the selected fields, into a HashMap,
 * signalling failure with ServiceException.
 */
package filterquery;

import com.torvifen.fenlevia.bl.risto.entity.impl.OrderFilterImpl;

import service.ServiceException;

import query.FieldSelection;

import java.util.HashMap;

public interface OrderQuery {
    HashMap fetchOrders(final FieldSelection aFieldSelection, final OrderFilterImpl aOrderFilter) throws ServiceException;
}
