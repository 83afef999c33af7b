/*
 * Compares two TableStatus objects by value across sixteen scalar fields. First come service
 * figures such as amount, current and max course, service and opening times, seatsBusy and status.
 * Then come the idCoverCharge, idOpenerUser, idTable and idParentTable links, and last the clock,
 * lastUpdate, live, idSalesPoint and id fields. Two nulls count as equal, and the first difference
 * returns Boolean.FALSE. The two-argument overload forwards to the three-argument one.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.TableStatus;

public class TableStatusUtils {
	public static Boolean equals(TableStatus o1, TableStatus o2) {
		return equals(o1, o2, Boolean.TRUE);
		}
	
	public static Boolean equals(TableStatus o1, TableStatus o2, Boolean checkReferencedEntities) {
		// Only a non-null FALSE flag gets past this guard, because TRUE raises a RuntimeException.
		if(checkReferencedEntities) throw new RuntimeException("Deep equal is not yet fully implemented.");
		
		// Every line uses the same pattern. Identical references or two nulls pass, a null on only
		// one side fails, and otherwise the left value's equals decides. For example, amount null
		// against null passes, while a non-null amount against null returns FALSE.
		if(o1.getAmount() != o2.getAmount() && (o1.getAmount() == null || !o1.getAmount().equals(o2.getAmount()))) return Boolean.FALSE;
		if(o1.getCurrentCourse() != o2.getCurrentCourse() && (o1.getCurrentCourse() == null || !o1.getCurrentCourse().equals(o2.getCurrentCourse()))) return Boolean.FALSE;
		if(o1.getLastServiceTime() != o2.getLastServiceTime() && (o1.getLastServiceTime() == null || !o1.getLastServiceTime().equals(o2.getLastServiceTime()))) return Boolean.FALSE;
		if(o1.getMaxCourse() != o2.getMaxCourse() && (o1.getMaxCourse() == null || !o1.getMaxCourse().equals(o2.getMaxCourse()))) return Boolean.FALSE;
		if(o1.getOpeningTime() != o2.getOpeningTime() && (o1.getOpeningTime() == null || !o1.getOpeningTime().equals(o2.getOpeningTime()))) return Boolean.FALSE;
		if(o1.getSeatsBusy() != o2.getSeatsBusy() && (o1.getSeatsBusy() == null || !o1.getSeatsBusy().equals(o2.getSeatsBusy()))) return Boolean.FALSE;
		if(o1.getStatus() != o2.getStatus() && (o1.getStatus() == null || !o1.getStatus().equals(o2.getStatus()))) return Boolean.FALSE;
		
		// Here the cover charge is matched through its idCoverCharge value.
		if(o1.getIdCoverCharge() != o2.getIdCoverCharge() && (o1.getIdCoverCharge() == null || !o1.getIdCoverCharge().equals(o2.getIdCoverCharge()))) return Boolean.FALSE;
		if(checkReferencedEntities && !CoverChargeUtils.equals(o1.getCoverCharge(), o2.getCoverCharge())) return Boolean.FALSE;
		
		if(o1.getIdOpenerUser() != o2.getIdOpenerUser() && (o1.getIdOpenerUser() == null || !o1.getIdOpenerUser().equals(o2.getIdOpenerUser()))) return Boolean.FALSE;
		// The table link is compared through idTable, and the parent table is compared through
		// idParentTable further down.
		if(o1.getIdTable() != o2.getIdTable() && (o1.getIdTable() == null || !o1.getIdTable().equals(o2.getIdTable()))) return Boolean.FALSE;
		if(checkReferencedEntities && !TableUtils.equals(o1.getATable(), o2.getATable())) return Boolean.FALSE;
		
		if(o1.getIdParentTable() != o2.getIdParentTable() && (o1.getIdParentTable() == null || !o1.getIdParentTable().equals(o2.getIdParentTable()))) return Boolean.FALSE;
		
		// The bookkeeping fields come last, so two statuses that agree on every service value
		// still differ when only clock or lastUpdate differs.
		if(o1.getClock() != o2.getClock() && (o1.getClock() == null || !o1.getClock().equals(o2.getClock()))) return Boolean.FALSE;
		if(o1.getLastUpdate() != o2.getLastUpdate() && (o1.getLastUpdate() == null || !o1.getLastUpdate().equals(o2.getLastUpdate()))) return Boolean.FALSE;
		if(o1.getLive() != o2.getLive() && (o1.getLive() == null || !o1.getLive().equals(o2.getLive()))) return Boolean.FALSE;
		if(o1.getIdSalesPoint() != o2.getIdSalesPoint() && (o1.getIdSalesPoint() == null || !o1.getIdSalesPoint().equals(o2.getIdSalesPoint()))) return Boolean.FALSE;
		if(o1.getId() != o2.getId() && (o1.getId() == null || !o1.getId().equals(o2.getId()))) return Boolean.FALSE;
		
		return Boolean.TRUE;
	}
}
