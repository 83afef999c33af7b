/*
 * Compares two TableMap objects by value across fourteen fields, from idTable and idRoomMap
 * through size, position, shape, rotation and seats to the clock, lastUpdate, live, idSalesPoint
 * and id fields. It returns Boolean.FALSE at the first field that differs and Boolean.TRUE only
 * when all fourteen match. Two nulls count as equal, and otherwise the field type's own equals
 * decides. The two-argument overload forwards to the three-argument one.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.TableMap;

public class TableMapUtils {
	public static Boolean equals(TableMap o1, TableMap o2) {
		return equals(o1, o2, Boolean.TRUE);
	}
	
	public static Boolean equals(TableMap o1, TableMap o2, Boolean checkReferencedEntities) {
		// Only a FALSE flag lets the comparison run. TRUE raises a RuntimeException, and a null
		// flag fails when it is unboxed for the if.
		if(checkReferencedEntities) throw new RuntimeException("Deep equal is not yet fully implemented.");
		
		// Equal references, including two nulls, pass at once. Otherwise a null on the left, or a
		// left value whose equals rejects the right one, counts as a difference. With idTable "T1"
		// against null, the reference test fails and "T1".equals(null) is false, so FALSE is
		// returned.
		if(o1.getIdTable() != o2.getIdTable() && (o1.getIdTable() == null || !o1.getIdTable().equals(o2.getIdTable()))) return Boolean.FALSE;
		if(o1.getIdRoomMap() != o2.getIdRoomMap() && (o1.getIdRoomMap() == null || !o1.getIdRoomMap().equals(o2.getIdRoomMap()))) return Boolean.FALSE;
		if(o1.getTableWidth() != o2.getTableWidth() && (o1.getTableWidth() == null || !o1.getTableWidth().equals(o2.getTableWidth()))) return Boolean.FALSE;
		if(o1.getTableHeight() != o2.getTableHeight() && (o1.getTableHeight() == null || !o1.getTableHeight().equals(o2.getTableHeight()))) return Boolean.FALSE;
		if(o1.getPositionX() != o2.getPositionX() && (o1.getPositionX() == null || !o1.getPositionX().equals(o2.getPositionX()))) return Boolean.FALSE;
		if(o1.getPositionY() != o2.getPositionY() && (o1.getPositionY() == null || !o1.getPositionY().equals(o2.getPositionY()))) return Boolean.FALSE;
		if(o1.getTableShape() != o2.getTableShape() && (o1.getTableShape() == null || !o1.getTableShape().equals(o2.getTableShape()))) return Boolean.FALSE;
		if(o1.getRotation() != o2.getRotation() && (o1.getRotation() == null || !o1.getRotation().equals(o2.getRotation()))) return Boolean.FALSE;
		if(o1.getSeatsAvailable() != o2.getSeatsAvailable() && (o1.getSeatsAvailable() == null || !o1.getSeatsAvailable().equals(o2.getSeatsAvailable()))) return Boolean.FALSE;
		// Clock and lastUpdate are part of the comparison, so two maps that agree on layout but
		// differ only in these values are unequal.
		if(o1.getClock() != o2.getClock() && (o1.getClock() == null || !o1.getClock().equals(o2.getClock()))) return Boolean.FALSE;
		if(o1.getLastUpdate() != o2.getLastUpdate() && (o1.getLastUpdate() == null || !o1.getLastUpdate().equals(o2.getLastUpdate()))) return Boolean.FALSE;
		if(o1.getLive() != o2.getLive() && (o1.getLive() == null || !o1.getLive().equals(o2.getLive()))) return Boolean.FALSE;
		if(o1.getIdSalesPoint() != o2.getIdSalesPoint() && (o1.getIdSalesPoint() == null || !o1.getIdSalesPoint().equals(o2.getIdSalesPoint()))) return Boolean.FALSE;
		// The id is checked last, so two maps whose other fields all match still differ when their
		// ids differ.
		if(o1.getId() != o2.getId() && (o1.getId() == null || !o1.getId().equals(o2.getId()))) return Boolean.FALSE;
		
		return Boolean.TRUE;
	}
}
