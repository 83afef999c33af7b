/*
 * Compares two Table objects by value across twelve scalar fields. These are name and
 * seatsAvailable, the idOrder, idRoom and idParent links, visible, externalId, and the clock,
 * lastUpdate, live, idSalesPoint and id fields. Two nulls count as equal, and otherwise the
 * field's own equals decides. The first difference returns Boolean.FALSE, while Boolean.TRUE means
 * all twelve matched.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.utils.ReservationUtils;
import com.torvifen.fenlevia.bl.risto.entity.Table;

public class TableUtils {
	public static Boolean equals(Table o1, Table o2) {
		return equals(o1, o2, Boolean.TRUE);
	}
	
	/**
	 * o1 and o2 must be non-null, because the flag check and then getName on both sides come
	 * before anything else.
	 */
	public static Boolean equals(Table o1, Table o2, Boolean checkReferencedEntities) {
		// A TRUE flag raises a RuntimeException here and a null flag fails on unboxing, so only
		// FALSE leads to the field checks.
		if(checkReferencedEntities) throw new RuntimeException("Deep equal is not yet fully implemented.");
		
		// Names "T4" and "T4" held in distinct String objects fail the reference test but pass
		// equals. "T4" against null returns FALSE, and so does null against "T4" through the
		// left-null test.
		if(o1.getName() != o2.getName() && (o1.getName() == null || !o1.getName().equals(o2.getName()))) return Boolean.FALSE;
		if(o1.getSeatsAvailable() != o2.getSeatsAvailable() && (o1.getSeatsAvailable() == null || !o1.getSeatsAvailable().equals(o2.getSeatsAvailable()))) return Boolean.FALSE;
		if(o1.getIdOrder() != o2.getIdOrder() && (o1.getIdOrder() == null || !o1.getIdOrder().equals(o2.getIdOrder()))) return Boolean.FALSE;
		// The room is compared through idRoom, just as the order is compared through idOrder on
		// the line above.
		if(o1.getIdRoom() != o2.getIdRoom() && (o1.getIdRoom() == null || !o1.getIdRoom().equals(o2.getIdRoom()))) return Boolean.FALSE;
		if(checkReferencedEntities && !RoomUtils.equals(o1.getRoom(), o2.getRoom())) return Boolean.FALSE;
		if(checkReferencedEntities && !TableStatusUtils.equals(o1.getTableStatus(), o2.getTableStatus())) return Boolean.FALSE;
		if(checkReferencedEntities && !OrderUtils.equals(o1.getOrder(), o2.getOrder())) return Boolean.FALSE;
		if(o1.getVisible() != o2.getVisible() && (o1.getVisible() == null || !o1.getVisible().equals(o2.getVisible()))) return Boolean.FALSE;
		if(o1.getIdParent() != o2.getIdParent() && (o1.getIdParent() == null || !o1.getIdParent().equals(o2.getIdParent()))) return Boolean.FALSE;
		if(o1.getExternalId() != o2.getExternalId() && (o1.getExternalId() == null || !o1.getExternalId().equals(o2.getExternalId()))) return Boolean.FALSE;
		if(checkReferencedEntities && !TableUtils.equals(o1.getParentTable(), o2.getParentTable())) return Boolean.FALSE;
		if(checkReferencedEntities && !ReservationUtils.equals(o1.getNextReservation(), o2.getNextReservation())) return Boolean.FALSE;
		if(o1.getClock() != o2.getClock() && (o1.getClock() == null || !o1.getClock().equals(o2.getClock()))) return Boolean.FALSE;
		if(o1.getLastUpdate() != o2.getLastUpdate() && (o1.getLastUpdate() == null || !o1.getLastUpdate().equals(o2.getLastUpdate()))) return Boolean.FALSE;
		if(o1.getLive() != o2.getLive() && (o1.getLive() == null || !o1.getLive().equals(o2.getLive()))) return Boolean.FALSE;
		if(o1.getIdSalesPoint() != o2.getIdSalesPoint() && (o1.getIdSalesPoint() == null || !o1.getIdSalesPoint().equals(o2.getIdSalesPoint()))) return Boolean.FALSE;
		// The id is compared last, after every descriptive and bookkeeping field.
		if(o1.getId() != o2.getId() && (o1.getId() == null || !o1.getId().equals(o2.getId()))) return Boolean.FALSE;
		
		return Boolean.TRUE;
	}
}
