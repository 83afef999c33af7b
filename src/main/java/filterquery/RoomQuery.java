/*
 * Fetches rooms matching a RoomFilterImpl, limited to the selected fields, into a HashMap,
 * signalling failure with ServiceException.
 */
package filterquery;

import com.torvifen.fenlevia.bl.risto.entity.impl.RoomFilterImpl;

import service.ServiceException;

import query.FieldSelection;

import java.util.HashMap;

public interface RoomQuery {
    HashMap fetchRooms(final FieldSelection aFieldSelection, final RoomFilterImpl aRoomFilter) throws ServiceException;
}
