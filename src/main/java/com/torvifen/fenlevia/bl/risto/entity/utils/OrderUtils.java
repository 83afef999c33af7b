/*
 * Compares two orders field by field over identifiers, course counters, times, amounts, tranches,
 * variations and flags, returning FALSE at the first mismatch and TRUE only if every check passes.
 * The two-argument entry point supplies deep as TRUE, and the three-argument method answers that
 * with a RuntimeException before reading any field. Results therefore come only from callers that
 * pass FALSE.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.utils.ReservationUtils;
import com.torvifen.fenlevia.bl.risto.entity.Order;

import app.util.equality.DeepEquals;

public class OrderUtils {
    /**
     * Because this passes deep as TRUE, every call through this overload ends in the
     * RuntimeException thrown at the top of the three-argument method.
     */
    public static Boolean equals(final Order me, final Order other) {
		return OrderUtils.equals(me,other,Boolean.TRUE);
    }
    
	/**
	 * deep is unboxed by each if(deep), so it must be non-null; me and other are dereferenced
	 * without a guard, so a null order throws NullPointerException.
	 */
	public static Boolean equals(final Order me, final Order other, final Boolean deep) {
		if(deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
		// Values that are the same object, or both null, move on to the next check; otherwise me's
		// value decides through equals. For boxed values 4 and 4 held in separate objects, the !=
		// test is true but equals passes, while null against 4 returns FALSE.
		if(me.getSeatsBusy() != other.getSeatsBusy() && (me.getSeatsBusy() == null || !me.getSeatsBusy().equals(other.getSeatsBusy()))) return Boolean.FALSE;
		// Checks run in the order written and stop at the first mismatch, so getters of later
		// fields are not called once an earlier field differs.
		if(me.getCurrentCourse() != other.getCurrentCourse() && (me.getCurrentCourse() == null || !me.getCurrentCourse().equals(other.getCurrentCourse()))) return Boolean.FALSE;
		if(me.getIdUser() != other.getIdUser() && (me.getIdUser() == null || !me.getIdUser().equals(other.getIdUser()))) return Boolean.FALSE;
		me.getUser();
		other.getUser();
		// The trailing throw null makes this branch always end in an exception (a
		// NullPointerException if deepEqual returns).
		if(deep) { DeepEquals.deepEqual(); throw null; }
		// The opening time, lastServiceTime, created, clock and lastUpdate all take part in
		// equality. So two orders whose fields differ only in one of these times compare unequal.
		if(me.getOpeningTime() != other.getOpeningTime() && (me.getOpeningTime() == null || !me.getOpeningTime().equals(other.getOpeningTime()))) return Boolean.FALSE;
		if(me.getLastServiceTime() != other.getLastServiceTime() && (me.getLastServiceTime() == null || !me.getLastServiceTime().equals(other.getLastServiceTime()))) return Boolean.FALSE;
		if(me.getStatus() != other.getStatus() && (me.getStatus() == null || !me.getStatus().equals(other.getStatus()))) return Boolean.FALSE;
		if(me.getOrderTicketStatus() != other.getOrderTicketStatus() && (me.getOrderTicketStatus() == null || !me.getOrderTicketStatus().equals(other.getOrderTicketStatus()))) return Boolean.FALSE;
		if(me.getNote() != other.getNote() && (me.getNote() == null || !me.getNote().equals(other.getNote()))) return Boolean.FALSE;
		// amount, paidAmount and unpaidAmount are each compared as stored, and none is recomputed
		// from the others, so each must match on its own.
		if(me.getAmount() != other.getAmount() && (me.getAmount() == null || !me.getAmount().equals(other.getAmount()))) return Boolean.FALSE;
		if(me.getMaxCourse() != other.getMaxCourse() && (me.getMaxCourse() == null || !me.getMaxCourse().equals(other.getMaxCourse()))) return Boolean.FALSE;
		if(me.getIdCoverCharge() != other.getIdCoverCharge() && (me.getIdCoverCharge() == null || !me.getIdCoverCharge().equals(other.getIdCoverCharge()))) return Boolean.FALSE;
		// With deep FALSE, the table, cover charge, order summary, sales mode, lock, collector
		// user, preset variation, reservation, customer and organization are matched only through
		// id checks such as this one on idTable.
		if(me.getIdTable() != other.getIdTable() && (me.getIdTable() == null || !me.getIdTable().equals(other.getIdTable()))) return Boolean.FALSE;
		if(deep && !TableUtils.equals(me.getRistoTable(),other.getRistoTable())) return Boolean.FALSE;
		if(me.getWaitCourse() != other.getWaitCourse() && (me.getWaitCourse() == null || !me.getWaitCourse().equals(other.getWaitCourse()))) return Boolean.FALSE;
		if(deep && !CoverChargeUtils.equals(me.getCoverCharge(),other.getCoverCharge())) return Boolean.FALSE;
		if(me.getPaingTranche() != other.getPaingTranche() && (me.getPaingTranche() == null || !me.getPaingTranche().equals(other.getPaingTranche()))) return Boolean.FALSE;
		if(me.getTranches() != other.getTranches() && (me.getTranches() == null || !me.getTranches().equals(other.getTranches()))) return Boolean.FALSE;
		if(me.getPaidCovers() != other.getPaidCovers() && (me.getPaidCovers() == null || !me.getPaidCovers().equals(other.getPaidCovers()))) return Boolean.FALSE;
		if(me.getPaidTranches() != other.getPaidTranches() && (me.getPaidTranches() == null || !me.getPaidTranches().equals(other.getPaidTranches()))) return Boolean.FALSE;
		if(me.getIdOrderSummary() != other.getIdOrderSummary() && (me.getIdOrderSummary() == null || !me.getIdOrderSummary().equals(other.getIdOrderSummary()))) return Boolean.FALSE;
		if(me.getPaidAmount() != other.getPaidAmount() && (me.getPaidAmount() == null || !me.getPaidAmount().equals(other.getPaidAmount()))) return Boolean.FALSE;
		if(deep && !OrderSummaryUtils.equals(me.getOrderSummary(),other.getOrderSummary())) return Boolean.FALSE;
		if(me.getCreated() != other.getCreated() && (me.getCreated() == null || !me.getCreated().equals(other.getCreated()))) return Boolean.FALSE;
		me.getSalesMode();
		other.getSalesMode();
		if(deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
		if(me.getIdSalesMode() != other.getIdSalesMode() && (me.getIdSalesMode() == null || !me.getIdSalesMode().equals(other.getIdSalesMode()))) return Boolean.FALSE;
		if(me.getNextMenuNumber() != other.getNextMenuNumber() && (me.getNextMenuNumber() == null || !me.getNextMenuNumber().equals(other.getNextMenuNumber()))) return Boolean.FALSE;
		// Since the lock id is compared, an order whose lock id is null on one side and set on the
		// other is reported unequal.
		if(me.getIdOrderLock() != other.getIdOrderLock() && (me.getIdOrderLock() == null || !me.getIdOrderLock().equals(other.getIdOrderLock()))) return Boolean.FALSE;
		if(me.getIdCollectorUser() != other.getIdCollectorUser() && (me.getIdCollectorUser() == null || !me.getIdCollectorUser().equals(other.getIdCollectorUser()))) return Boolean.FALSE;
		if(me.getOrderPlaceholder() != other.getOrderPlaceholder() && (me.getOrderPlaceholder() == null || !me.getOrderPlaceholder().equals(other.getOrderPlaceholder()))) return Boolean.FALSE;
		if(me.getTakeAway() != other.getTakeAway() && (me.getTakeAway() == null || !me.getTakeAway().equals(other.getTakeAway()))) return Boolean.FALSE;
		if(deep && !OrderLockUtils.equals(me.getOrderLock(),other.getOrderLock())) return Boolean.FALSE;
		me.getCollectorUser();
		other.getCollectorUser();
		if(deep) { DeepEquals.deepEqual(); throw null; }
		// Flags such as visible, takeAway and live use the same null-safe test. A null value on
		// one side and a non-null one on the other count as different whichever side holds the
		// null, given that x.equals(null) is false under the equals contract.
		if(me.getVisible() != other.getVisible() && (me.getVisible() == null || !me.getVisible().equals(other.getVisible()))) return Boolean.FALSE;
		if(me.getCode() != other.getCode() && (me.getCode() == null || !me.getCode().equals(other.getCode()))) return Boolean.FALSE;
		if(me.getPaymentEmail() != other.getPaymentEmail() && (me.getPaymentEmail() == null || !me.getPaymentEmail().equals(other.getPaymentEmail()))) return Boolean.FALSE;
		if(me.getPaymentDocumentType() != other.getPaymentDocumentType() && (me.getPaymentDocumentType() == null || !me.getPaymentDocumentType().equals(other.getPaymentDocumentType()))) return Boolean.FALSE;
		if(me.getPostponedProduction() != other.getPostponedProduction() && (me.getPostponedProduction() == null || !me.getPostponedProduction().equals(other.getPostponedProduction()))) return Boolean.FALSE;
		if(me.getVariation() != other.getVariation() && (me.getVariation() == null || !me.getVariation().equals(other.getVariation()))) return Boolean.FALSE;
		if(me.getPercentageVariation() != other.getPercentageVariation() && (me.getPercentageVariation() == null || !me.getPercentageVariation().equals(other.getPercentageVariation()))) return Boolean.FALSE;
		if(me.getVariationType() != other.getVariationType() && (me.getVariationType() == null || !me.getVariationType().equals(other.getVariationType()))) return Boolean.FALSE;
		if(me.getIdPresetVariation() != other.getIdPresetVariation() && (me.getIdPresetVariation() == null || !me.getIdPresetVariation().equals(other.getIdPresetVariation()))) return Boolean.FALSE;
		me.getPresetVariation();
		other.getPresetVariation();
		if(deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
		if(me.getIdReservation() != other.getIdReservation() && (me.getIdReservation() == null || !me.getIdReservation().equals(other.getIdReservation()))) return Boolean.FALSE;
		if(deep && !ReservationUtils.equals(me.getReservation(),other.getReservation())) return Boolean.FALSE;
		if(me.getIdCustomer() != other.getIdCustomer() && (me.getIdCustomer() == null || !me.getIdCustomer().equals(other.getIdCustomer()))) return Boolean.FALSE;
		me.getCustomer();
		other.getCustomer();
		// The trailing throw null makes this branch always end in an exception (a
		// NullPointerException if deepEqual returns).
		if(deep) { DeepEquals.deepEqual(); throw null; }
		if(me.getIdOrganization() != other.getIdOrganization() && (me.getIdOrganization() == null || !me.getIdOrganization().equals(other.getIdOrganization()))) return Boolean.FALSE;
		me.getOrganization();
		other.getOrganization();
		if(deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
		if(me.getUnpaidAmount() != other.getUnpaidAmount() && (me.getUnpaidAmount() == null || !me.getUnpaidAmount().equals(other.getUnpaidAmount()))) return Boolean.FALSE;
		if(me.getClock() != other.getClock() && (me.getClock() == null || !me.getClock().equals(other.getClock()))) return Boolean.FALSE;
		if(me.getLastUpdate() != other.getLastUpdate() && (me.getLastUpdate() == null || !me.getLastUpdate().equals(other.getLastUpdate()))) return Boolean.FALSE;
		if(me.getLive() != other.getLive() && (me.getLive() == null || !me.getLive().equals(other.getLive()))) return Boolean.FALSE;
		if(me.getIdSalesPoint() != other.getIdSalesPoint() && (me.getIdSalesPoint() == null || !me.getIdSalesPoint().equals(other.getIdSalesPoint()))) return Boolean.FALSE;
		// The id is compared last, so two orders with different ids still run every earlier check
		// before this line returns FALSE. Matching ids alone never make two orders equal.
		if(me.getId() != other.getId() && (me.getId() == null || !me.getId().equals(other.getId()))) return Boolean.FALSE;
		// Returns TRUE only when all 44 field checks above pass.
		return Boolean.TRUE;
    }
}
